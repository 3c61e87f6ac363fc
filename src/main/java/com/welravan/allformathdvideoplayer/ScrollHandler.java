/*
 * Listens to RecyclerView scrolls and does one of two jobs, chosen by the type given to the
 * constructor. Type 0 recomputes a FastScroller's bar visibility, thumb positions and lengths, and
 * moves it between states 0 and 1. Any other type drives a vertically paged video list: it scales
 * each visible child by its place against an edge band. When the offset crosses into a new page,
 * it releases the previous player, binds that page's views and starts a new ExoPlayer for the
 * item. Both paths write fields of the target directly.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;

import java.io.File;

public final class ScrollHandler extends RecyclerView.OnScrollListener {

    /**
     * 0 selects the fast-scroller path; any other value selects the video paging path.
     */
    public final int type;
    /**
     * Cast to FastScroller for type 0 and to VideoActivitywp otherwise, so it must match the type
     * given.
     */
    public final Object target;

    public ScrollHandler(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    private final void dispatchScroll(RecyclerView recyclerView, int dx) {

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (type) {
            case 0: {
                FastScroller scroller = (FastScroller) this.target;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
                int viewHeight = scroller.viewHeight;
                // A bar shows only when the content is longer than the view and the view is at
                // least scrollThreshold long; content exactly as long as the view hides it.
                scroller.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= scroller.scrollThreshold;
                int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
                int viewWidth = scroller.viewWidth;
                boolean horizontalVisible;
                if (horizontalRange - viewWidth > 0 && viewWidth >= scroller.scrollThreshold) {
                    horizontalVisible = true;
                } else {
                    horizontalVisible = false;
                }

                scroller.horizontalVisible = horizontalVisible;
                if (scroller.verticalVisible || scroller.horizontalVisible) {
                    if (scroller.verticalVisible) {
                        float height = (float) viewHeight;
                        // Thumb position is the offset plus half the view, scaled by view over
                        // range; height 1000, range 4000 and offset 1000 give (500 + 1000) * 1000
                        // / 4000 = 375.
                        scroller.verticalThumbPosition = (int) ((height / 2.0F + (float) verticalOffset) * height / (float) verticalRange);
                        // Thumb length is the visible share of the view in integer arithmetic,
                        // capped at the view height; the same numbers give 1000 * 1000 / 4000 =
                        // 250.
                        scroller.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
                    }

                    if (scroller.horizontalVisible) {
                        float width = (float) viewWidth;
                        scroller.horizontalThumbPosition = (int) ((width / 2.0F + (float) horizontalOffset) * width / (float) horizontalRange);
                        scroller.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
                    }

                    int state = scroller.state;
                    // From state 0 or 1 the scroller is set to 1 and the method returns; any other
                    // state is left as it is while a bar is visible.
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                        return;
                    }
                } else if (scroller.state != 0) {
                    scroller.setState(0);
                }

                return;
            }
            default: {
                VideoActivitywp videoActivity = (VideoActivitywp) target;
                int childCount = videoActivity.recyclerView.getChildCount();
                // Needs at least one child. Half the width not taken by the first child becomes
                // the edge that is compared with child tops below.
                int childWidth = videoActivity.recyclerView.getChildAt(0).getWidth();
                int recyclerViewHeight = (videoActivity.recyclerView.getWidth() - childWidth) / 2;
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    // Children whose top is at or above the edge shrink from 1.0 toward 0.9 as
                    // more of them passes it.
                    if (childAt.getTop() <= recyclerViewHeight) {
                        float ratioTop;
                        float ratioBottom = 1.0f;

                        if (childAt.getTop() >= recyclerViewHeight - childAt.getHeight()) {
                            // Fraction of the child above the edge: edge 100, height 400 and top
                            // -100 give 200 / 400 = 0.5, so the scale is 0.95. A child wholly
                            // above the edge gets 1 and a scale of 0.9.
                            ratioTop = (recyclerViewHeight - childAt.getTop()) / (float) childAt.getHeight();
                        } else {
                            ratioTop = 1.0f;
                        }

                        ratioBottom -= 0.1f * ratioTop;
                        childAt.setScaleX(ratioBottom);
                        childAt.setScaleY(ratioBottom);
                    } else {
                        // Children below the edge start at 0.9 and grow as their top rises above
                        // the RecyclerView height minus the edge; a lower top keeps 0.9.
                        float ratioTop = recyclerView.getHeight() - recyclerViewHeight;
                        float ratioBottom;
                        if (childAt.getTop() > ratioTop) {
                            ratioBottom = 0.0f;
                        } else {
                            // Height 2000, edge 100, child height 1900 and top 500 give 1400 /
                            // 1900 ≈ 0.737 and a scale of about 0.974.
                            ratioBottom = (recyclerView.getHeight() - recyclerViewHeight - childAt.getTop()) / (float) childAt.getHeight();
                        }

                        float scale = 0.9f + 0.1f * ratioBottom;
                        childAt.setScaleX(scale);
                        childAt.setScaleY(scale);
                    }
                }
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                // Integer division treats each page as one RecyclerView height tall; offset 4100
                // with height 2000 gives page 2.
                int i = verticalScrollOffset / recyclerView.getHeight();
                // Everything below runs only when the page changes, so scrolling within a page
                // never rebuilds the player.
                if (i != videoActivity.currentIndex) {
                    videoActivity.currentIndex = i;
                    if (videoActivity.player != null) {
                        // The listener is removed before release so the activity stops receiving
                        // the old player's events.
                        videoActivity.player.removeListener(videoActivity);
                        videoActivity.player.release();
                    }
                    final int currentIndex = videoActivity.currentIndex;
                    // Views are found inside the new page's item view and kept on the activity for
                    // later handlers.
                    View childAt = videoActivity.layoutManager.findViewByPosition(currentIndex);
                    videoActivity.playerView = childAt.findViewById(R.id.videoview);
                    videoActivity.titleText = childAt.findViewById(R.id.title);
                    videoActivity.playerContainer = childAt.findViewById(R.id.layout);
                    videoActivity.playIcon = childAt.findViewById(R.id.exo_play);
                    // The item's file name. (From API 30 the path is a document URI, whose text
                    // after the last '/' is the encoded document id, not the name.)
                    String name = videoActivity.videoList.get(currentIndex).name;
                    videoActivity.titleText.setText(name);
                    videoActivity.currentItem = videoActivity.videoList.get(currentIndex);
                    VideoActivitywp.fileNames.clear();
                    // After this, the static list holds only the current item's last path segment.
                    VideoActivitywp.fileNames.add(videoActivity.currentItem.path.substring(videoActivity.currentItem.path.lastIndexOf("/") + 1));
                    // A file with the item's name already in wpDownloadDir dims the download icon
                    // to half alpha; otherwise the icon is opaque and shows the download drawable.
                    File destFile = new File(AppUtils.wpDownloadDir, videoActivity.currentItem.name);
                    if (destFile.exists()) {
                        videoActivity.downloadIcon.setAlpha(128);
                    } else {
                        videoActivity.downloadIcon.setAlpha(255);
                        videoActivity.downloadIcon.setImageResource(R.drawable.ic_download_2);
                    }
                    final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    videoActivity.dataSourceFactory = new DefaultDataSourceFactory(videoActivity, Util.getUserAgent(videoActivity, videoActivity.getString(R.string.app_name)));
                    final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(videoActivity).build();
                    // From API 30 the stored path is parsed as a URI as it stands; below that, the
                    // file path is turned into a FileProvider content URI under the app's
                    // authority.
                    if (Build.VERSION.SDK_INT >= 30) {
                        videoActivity.shareUri = Uri.parse(videoActivity.videoList.get(currentIndex).path);
                    } else {
                        videoActivity.shareUri = FileProvider.getUriForFile(videoActivity, videoActivity.getString(R.string.file_provider_authority), new File(videoActivity.videoList.get(currentIndex).path));
                    }
                    // If any step here throws, the remaining steps are skipped, but the action
                    // buttons below are still wired.
                    try {
                        MediaItem mediaItem = new MediaItem.Builder().setUri(videoActivity.shareUri).build();
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(videoActivity.dataSourceFactory).createMediaSource(mediaItem);
                        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoActivity);
                        // Video track selection is capped at standard definition.
                        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());
                        videoActivity.exoPlayer = new ExoPlayer.Builder(videoActivity).setTrackSelector(trackSelector).build();
                        // The activity's player is this one from now on, so the next page change
                        // releases it and pause, focus and share act on the video in view.
                        videoActivity.player = videoActivity.exoPlayer;
                        videoActivity.playerView.setPlayer(videoActivity.exoPlayer);
                        videoActivity.exoPlayer.setMediaSource(mediaSource);
                        videoActivity.exoPlayer.prepare();
                        // Playback starts on its own only when audio focus is granted; otherwise
                        // the player stays prepared but paused and playRequested is not set.
                        if (videoActivity.exoPlayer != null && videoActivity.gainAudioFocus()) {
                            videoActivity.playRequested = true;
                            videoActivity.exoPlayer.setPlayWhenReady(true);
                        }
                        // The activity receives this player's events until the next page change
                        // removes the listener.
                        videoActivity.exoPlayer.addListener(videoActivity);
                        videoActivity.playIcon.setOnClickListener(new VideoControlClickListener(videoActivity, 1));
                        videoActivity.playerContainer.setOnClickListener(new VideoControlClickListener(videoActivity, 2));
                    } catch (Exception e) {
                    }
                    // Each action listener captures currentIndex, so codes 0, 1 and 2 (download,
                    // WhatsApp share and share) act on this page's item.
                    videoActivity.downloadButton.setOnClickListener(new VideoActionClickListener(videoActivity, currentIndex, 0));
                    videoActivity.whatsappShareButton.setOnClickListener(new VideoActionClickListener(videoActivity, currentIndex, 1));
                    videoActivity.shareButton.setOnClickListener(new VideoActionClickListener(videoActivity, currentIndex, 2));
                }
                return;
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
    }


}
