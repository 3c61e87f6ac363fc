/*
 * Turns touch gestures on a video player screen into control toggles, volume and brightness
 * changes, and seeks. Kind chooses between two behaviours, and host is cast to the matching
 * activity type. onDown marks a new gesture, and the first onScroll after it fixes, for the whole
 * gesture, whether the swipe is horizontal and which half of the screen it began on. Vertical
 * swipes set the music stream volume or the window brightness from the swipe's share of the
 * container height; horizontal swipes seek the player. Single taps show or hide the controls
 * through flags kept on the host. Brightness is also kept in AppUtils so later gestures start from
 * it.
 */
package com.welravan.allformathdvideoplayer;

import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 selects the behaviour for a NewPvideoActivity host; any other value selects
     * PvideoActivity, and host is cast to that type in every callback.
     */
    public final int kind;
    public final BaseActivity host;
    /**
     * Set by onDown and cleared by the first onScroll, so direction and side are chosen once per
     * gesture.
     */
    public boolean gestureStart;
    /**
     * Fixed for the whole gesture: horizontal swipes seek, vertical ones change volume or
     * brightness.
     */
    public boolean horizontalScroll;
    /**
     * For vertical swipes, picks volume over brightness; it is set from the x where the gesture
     * began.
     */
    public boolean volumeGesture;

    public PlayerGestureListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Both kinds do the same thing here: mark a new gesture for onScroll.
        switch (this.kind) {
            case 0:
                gestureStart = true;
                return super.onDown(motionEvent);
            default:

                this.gestureStart = true;
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                final NewPvideoActivity newActivity = ((NewPvideoActivity) this.host);
                // Immersive full screen
                newActivity.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(3846);
                // The controls are hidden before the flag is checked, so the showing branch always
                // starts from a hidden state.
                NewPvideoActivity.hideControls(newActivity);
                // True means the controls count as hidden, so this tap shows them and clears the
                // flag; false means this tap hides them and sets it.
                if (newActivity.controlsAutoHide) {
                    newActivity.controlsAutoHide = false;
                    if (newActivity.controlView != null) {
                        // Records the touch time on the host before the controls are shown.
                        newActivity.recordTouchTime();

                        newActivity.controlView.show();
                        newActivity.showAllButton.setVisibility(View.VISIBLE);

                        newActivity.hideIconLayout.setVisibility(View.GONE);

                        // Layout flags only, system bars visible
                        newActivity.getWindow()
                                .getDecorView()
                                .setSystemUiVisibility(1792);
                    }


                    // Each showing tap posts its own DelayedControlsTask 4 s later on a new
                    // Handler; earlier posts stay queued.
                    new Handler().postDelayed(new DelayedControlsTask(this, 17), 4000);


                } else {
                    // Same immersive flags as above; the controls are hidden and the next tap will
                    // show them.
                    newActivity.getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(3846);
                    NewPvideoActivity.hideControls(newActivity);
                    newActivity.controlsAutoHide = true;
                }

                return true;
            default:
                final PvideoActivity p = ((PvideoActivity) this.host);
                p.getRequestedOrientation();
                // scrubbing plays the same role as controlsAutoHide: true means this tap shows the
                // controls.
                if (p.scrubbing) {
                    p.scrubbing = false;
                    if (p.playerControlView != null) {
                        p.updateLastTouchTime();
                        p.playerControlView.show();
                        p.showAllButton.setVisibility(View.VISIBLE);
                        p.hideIcon.setVisibility(View.GONE);

                        p.getWindow()
                                .getDecorView()
                                .setSystemUiVisibility(1792);
                    }


                    // Restart the pending hide of the controls
                    if (p.uiHandler != null && p.playerPanel != null) {
                        p.uiHandler.removeCallbacks(p.playerPanel);
                    }
                    // A new Handler replaces the old one, and the task is kept in playerPanel so
                    // the next showing tap can remove it before it runs.
                    p.uiHandler = new Handler();
                    p.uiHandler.postDelayed(p.playerPanel = new ControlsHideTask(this, 1), 5000);


                } else {
                    p.getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(3846);
                    // Hides the controls through hideControlsIfIdle and marks them hidden for the
                    // next tap.
                    PvideoActivity.hideControlsIfIdle(p);
                    p.scrubbing = true;
                }
                // Both kinds report the tap as consumed.
                return true;
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:

                // Only reads the tap position; a double tap triggers no action
                try {
                    final NewPvideoActivity p = ((NewPvideoActivity) this.host);


                    int screenWidth;

                    screenWidth = p.getResources().getDisplayMetrics().widthPixels;
                    float XS = motionEvent.getX();

                } catch (Exception e) {
                }
                return true;
            default:

                // Mirrors the case above for a PvideoActivity host; any exception, including a
                // failed cast, is swallowed and the double tap is still reported as handled.
                try {
                    final PvideoActivity p2 = ((PvideoActivity) this.host);


                    int screenWidth;

                    screenWidth = p2.getResources().getDisplayMetrics().widthPixels;
                    float XS = motionEvent.getX();

                } catch (Exception e) {
                }
                return true;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX,
                                  float distanceY) {
        switch (this.kind) {
            case 0: {
                // motionEvent is the gesture's down event and motionEvent2 the current one, so x
                // is where the swipe began and y its total upward travel: a finger moved from
                // y=800 to y=500 gives y = 300.
                float x = motionEvent.getX();
                float y = motionEvent.getY() - motionEvent2.getY();
                final NewPvideoActivity activity = ((NewPvideoActivity) this.host);
                final boolean firstScroll = this.gestureStart;
                if (this.gestureStart) {
                    // Ties count as horizontal; this first step alone decides the mode until the
                    // next onDown.
                    this.horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                    // Right half of the screen controls the volume, left half the brightness
                    this.volumeGesture = !(x <= activity.getResources().getDisplayMetrics().widthPixels * 0.5f);
                    this.gestureStart = false;
                }

                if (!horizontalScroll) {
                    // Share of the container height swiped, positive upward: 300 px on a 1000 px
                    // container gives 0.3.
                    float deltaPerc = y / activity.mainContainer.getHeight();

                    if (volumeGesture) {

                        // -1 marks that no base is cached; the stream volume read here becomes the
                        // base for the swipe, and a negative reading becomes 0.
                        if (activity.currentVolume == -1) {
                            activity.currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (activity.currentVolume < 0) {
                                activity.currentVolume = 0;
                            }
                        }

                        int maxVolume = activity.maxVolume;

                        // The total swipe share is added to a fixed base, not to the last value
                        // set, so successive events do not compound the change.
                        int valueBefore = activity.currentVolume;

                        // Truncates toward zero: with maxVolume 15, base 5 and deltaPerc 0.5 the
                        // change is (int)7.5 = 7, giving 12.
                        int valueModify = (int) (deltaPerc * maxVolume);

                        int value = valueBefore + valueModify;

                        if (value > maxVolume) {
                            value = maxVolume;
                        } else if (value < 0) {
                            value = 0;
                        }


                        // Flags 0 sets the volume without showing the system volume panel.
                        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);

                        // The label maps the full range to 200%: value 12 of 15 gives 160%, which
                        // shows the high icon, while exactly 0 shows "off" and the mute icon.
                        int progressPercent = (int) (value / (double) maxVolume * 200.0);
                        String sound = progressPercent + "%";
                        if (progressPercent == 0) {
                            sound = "off";
                        }
                        if (progressPercent >= 130) {
                            activity.soundIcon.setImageResource(R.drawable.ic_baseline_volume_high);
                        } else {
                            if (progressPercent == 0) {
                                activity.soundIcon.setImageResource(R.drawable.ic_baseline_volume_mute);
                            } else {
                                activity.soundIcon.setImageResource(R.drawable.ic_baseline_volume);
                            }
                        }
                        // Only one of the two value boxes is visible at a time.
                        activity.brightnessBox.setVisibility(View.GONE);
                        activity.soundBox.setVisibility(View.VISIBLE);

                        activity.soundValueView.setText(sound);

                    } else {
                        try {
                            // The base is read at the gesture's first event, where a positive
                            // saved brightness takes priority over the window's own value.
                            if (firstScroll) {
                                if (AppUtils.savedBrightness > 0) {
                                    activity.brightnessValue = AppUtils.savedBrightness;

                                } else {
                                    activity.brightnessValue = activity.getWindow().getAttributes().screenBrightness;
                                }
                                // A negative window value means no brightness override is set; the
                                // saved value is tried next, then 0.5 as a default.
                                if (activity.brightnessValue < 0) {
                                    activity.brightnessValue = AppUtils.savedBrightness;
                                    if (activity.brightnessValue <= 0) {
                                        activity.brightnessValue = 0.5f;
                                    } else if (activity.brightnessValue < 0.01f) {
                                        activity.brightnessValue = 0.01f;
                                    }
                                }
                            }
                            activity.soundBox.setVisibility(View.GONE);
                            activity.brightnessBox.setVisibility(View.VISIBLE);


                            // The offset is added to the base chosen at the first event: base 0.5
                            // and deltaPerc 0.2 give the window 0.7 and the label 70%.
                            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                            lp.screenBrightness = activity.brightnessValue + deltaPerc;

                            // The clamp to 0.01..1 keeps the value positive, since the window
                            // reads a negative brightness as no override.
                            if (lp.screenBrightness > 1) {
                                lp.screenBrightness = 1;
                            } else if (lp.screenBrightness < 0.01f) {
                                lp.screenBrightness = 0.01f;
                            }

                            // The low icon appears only when the value was clamped to exactly
                            // 0.01.
                            if (lp.screenBrightness >= 0.85f) {
                                activity.brightnessIcon.setImageResource(R.drawable.ic_baseline_brightness_high);

                            } else if (lp.screenBrightness == 0.01f) {

                                activity.brightnessIcon.setImageResource(R.drawable.ic_baseline_brightness_low);
                            } else {
                                activity.brightnessIcon.setImageResource(R.drawable.ic_baseline_brightness);

                            }

                            // Stored on AppUtils, so the next gesture starts from this value.
                            AppUtils.brightnessPercent = (int) (lp.screenBrightness * 100);


                            AppUtils.savedBrightness = lp.screenBrightness;

                            activity.brightnessValueView.setText((int) (lp.screenBrightness * 100) + "%");

                            // The new brightness takes effect only once the attributes are written
                            // back to the window.
                            activity.getWindow().setAttributes(lp);
                        } catch (Exception e) {
                            // Any failure in the brightness path is logged and reported in the
                            // brightness label instead of propagating.
                            e.printStackTrace();
                            activity.brightnessValueView.setText("Player Not Support");
                        }
                    }
                } else {
                    // distanceX is the previous x minus the current x, so a positive value means
                    // the finger moved left since the last event; each event seeks a fixed 1 s,
                    // regardless of the distance.
                    if (distanceX > 0) {


                        // Seeks back only while the target stays above 1000 ms: from 5000 ms it
                        // goes to 4000 ms and shows "- " with that time, but from 1800 ms the 800
                        // ms target is skipped.
                        long seekPos = activity.playbackController.getPlayer().getCurrentPosition() - 1000;

                        if (seekPos > 1000) {

                            activity.playbackController.getPlayer().seekTo(seekPos);
                            activity.scrollLayout.setVisibility(View.VISIBLE);
                            activity.scrollTitleView.setText("- " + NewPvideoActivity.formatTime(activity, seekPos));
                        }
                    } else {
                        // Forward seeks stop once the target would reach the duration.
                        long seekPos = activity.playbackController.getPlayer().getCurrentPosition() + 1000;
                        if (seekPos < activity.playbackController.getPlayer().getDuration()) {

                            activity.playbackController.getPlayer().seekTo(seekPos);
                            activity.scrollLayout.setVisibility(View.VISIBLE);
                            activity.scrollTitleView.setText("+ " + NewPvideoActivity.formatTime(activity, seekPos));
                        }
                    }

                }

                // SimpleOnGestureListener returns false here, so each case returns the base class
                // result.
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            }
            default: {
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY() - motionEvent2.getY();
                // Start x minus current x, so this is negative for a swipe to the right.
                float deltaX = x2 - motionEvent2.getX();
                final PvideoActivity activity = ((PvideoActivity) this.host);
                final boolean firstScroll = this.gestureStart;
                if (this.gestureStart) {
                    this.horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                    // Same half-screen split as the other kind.
                    this.volumeGesture = !(x2 <= activity.getResources().getDisplayMetrics().widthPixels * 0.5f);
                    this.gestureStart = false;
                }

                if (!horizontalScroll) {
                    float deltaPerc = y2 / activity.mainContainer.getHeight();

                    if (volumeGesture) {

                        // Same cached-base volume logic as the other kind, with initialVolume as
                        // the base and the same 200% label scale below.
                        if (activity.initialVolume == -1) {
                            activity.initialVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (activity.initialVolume < 0) {
                                activity.initialVolume = 0;
                            }
                        }

                        int maxVolume = activity.maxVolume;

                        int valueBefore = activity.initialVolume;

                        int valueModify = (int) (deltaPerc * maxVolume);

                        int value = valueBefore + valueModify;

                        if (value > maxVolume) {
                            value = maxVolume;
                        } else if (value < 0) {
                            value = 0;
                        }


                        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);

                        int progressPercent = (int) (value / (double) maxVolume * 200.0);
                        String sound = progressPercent + "%";
                        if (progressPercent == 0) {
                            sound = "off";
                        }
                        if (progressPercent >= 130) {
                            activity.soundIcon.setImageResource(R.drawable.ic_baseline_volume_high);
                        } else {
                            if (progressPercent == 0) {
                                activity.soundIcon.setImageResource(R.drawable.ic_baseline_volume_mute);
                            } else {
                                activity.soundIcon.setImageResource(R.drawable.ic_baseline_volume);
                            }
                        }
                        activity.brightnessBox.setVisibility(View.GONE);
                        activity.soundBox.setVisibility(View.VISIBLE);

                        activity.soundText.setText(sound);

                    } else {
                        try {
                            // Same base selection as the other kind, stored in brightness.
                            if (firstScroll) {
                                if (AppUtils.savedBrightness > 0) {
                                    activity.brightness = AppUtils.savedBrightness;

                                } else {
                                    activity.brightness = activity.getWindow().getAttributes().screenBrightness;
                                }
                                if (activity.brightness < 0) {
                                    activity.brightness = AppUtils.savedBrightness;
                                    if (activity.brightness <= 0) {
                                        activity.brightness = 0.5f;
                                    } else if (activity.brightness < 0.01f) {
                                        activity.brightness = 0.01f;
                                    }
                                }
                            }
                            activity.soundBox.setVisibility(View.GONE);
                            activity.brightnessBox.setVisibility(View.VISIBLE);


                            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                            lp.screenBrightness = activity.brightness + deltaPerc;

                            if (lp.screenBrightness > 1) {
                                lp.screenBrightness = 1;
                            } else if (lp.screenBrightness < 0.01f) {
                                lp.screenBrightness = 0.01f;
                            }

                            if (lp.screenBrightness >= 0.85f) {
                                activity.brightnessIcon.setImageResource(R.drawable.ic_baseline_brightness_high);

                            } else if (lp.screenBrightness == 0.01f) {

                                activity.brightnessIcon.setImageResource(R.drawable.ic_baseline_brightness_low);
                            } else {
                                activity.brightnessIcon.setImageResource(R.drawable.ic_baseline_brightness);

                            }

                            AppUtils.brightnessPercent = (int) (lp.screenBrightness * 100);


                            AppUtils.savedBrightness = lp.screenBrightness;

                            activity.brightnessText.setText((int) (lp.screenBrightness * 100) + "%");

                            activity.getWindow().setAttributes(lp);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.brightnessText.setText("Player Not Support");
                        }
                    }
                } else {
                    // The rightward swipe as a share of the container width: a 270 px swipe right
                    // on 1080 px gives 0.25.
                    float span = (-deltaX / activity.mainContainer.getWidth());

                    final ServiceController playbackController = activity.playerHolder;

                    long currentPosition = playbackController.getPlayer().getCurrentPosition();
                    long duration = playbackController.getPlayer().getDuration();


                    // Seek by a share of at most 100 seconds, scaled by the swipe width
                    long seekRange = 100000;

                    // The range never exceeds the time available in the swipe's direction; for
                    // example, 0.25 of 100000 ms seeks 25 s when at least that much remains.
                    seekRange = Math.min(seekRange, span < 0 ? currentPosition : (duration - currentPosition));

                    // With position 60000 ms, duration 600000 ms and span 0.25 the range stays
                    // 100000, the delta is 25000 and the target is 85000; a left swipe of 0.5 at
                    // 30000 ms caps the range at 30000, giving a delta of -15000 and a target of
                    // 15000.
                    long seekTimeDelta = (long) (seekRange * span);

                    // The delta covers the whole swipe since the down event and is added to the
                    // position read now, which already includes seeks made by earlier events of
                    // the same swipe.
                    long seekTime = currentPosition + seekTimeDelta;


                    activity.seekTarget = seekTime;

                    // Clamps the target to 0..duration; when it hits 0 the delta becomes the full
                    // rewind, so the check below still sees the jump.
                    if (activity.seekTarget > duration) {
                        activity.seekTarget = duration;

                    } else if (activity.seekTarget <= 0) {
                        activity.seekTarget = 0;

                        seekTimeDelta = -currentPosition;

                    }
                    // The cast applies before the division, and deltas under one second give 0, so
                    // no seek happens and no label is shown (for example, 800 ms).
                    int seekTimeDeltaSeconds = (int) seekTimeDelta / 1000;

                    if (seekTimeDeltaSeconds != 0) {
                        activity.scrollLayout.setVisibility(View.VISIBLE);
                        // Unlike the other kind's signed offset, this label shows the target time
                        // over the total duration.
                        activity.scrollTitle.setText(PvideoActivity.formatTime(activity.seekTarget) + " / " + PvideoActivity.formatTime(duration));
                        playbackController.getPlayer().seekTo(activity.seekTarget);

                    }


                }


                // Posts ControlsHideTask with code 0 half a second after every scroll event of
                // this kind, vertical or horizontal, each on a new Handler.
                new Handler().postDelayed(new ControlsHideTask(this, 0), 500);

                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            }
        }
    }
}
