package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: starts the app from its launcher intent, runs the main looper
 * (with the clock) and the app's background threads, and follows every activity the app starts, as
 * Android would. Also what a user does: taps, and answering the system permission request.
 */
final class AppHost {
    static final String[] MEDIA_PERMISSIONS = {
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends Activity> current;
    /** Answer the app's permission requests with Allow. */
    boolean grantRequests;

    /** As if the user had granted the media permissions before (or in the system dialog). */
    void grantMediaPermissions() {
        shadowOf(app).grantPermissions(MEDIA_PERMISSIONS);
    }

    /** As if a language had been chosen on an earlier start. */
    void languageChosen(String code) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("umvpsetvalueee", true).putString("umvpsetLunnn", code).commit();
    }

    /** Starts the app from its launcher and follows it until it rests on a screen. */
    Activity start() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity of this intent (as the system would) and follows the app from there. */
    Activity open(Intent intent) {
        Intent next = intent;
        while (next != null) {
            if (current != null) {
                current.pause().stop();
                if (current.get().isFinishing()) {
                    current.destroy();
                }
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            current = Robolectric.buildActivity(type, next).setup();
            next = settle();
        }
        return current.get();
    }

    /** Runs the current screen a while; returns the next activity of the app it starts, or null. */
    Intent settle() {
        for (int step = 0; step < 40; step++) {
            idle(250);
            answerPermissionRequest();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(app.getPackageName())) {
                return started;
            }
        }
        return null;
    }

    /** Follows an activity the app started after a tap, if any; returns the screen shown now. */
    Activity follow() {
        Intent next = settle();
        return next == null ? current.get() : open(next);
    }

    /** The app's services that the system created, by class name. */
    final Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** Creates the services the app started and hands them their start commands, as the system does;
     *  a created service also answers the app's bindService with its binder. */
    void deliverServiceStarts() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            service(started.getComponent().getClassName()).get().onStartCommand(started, 0, ++startId);
        }
    }

    org.robolectric.android.controller.ServiceController<? extends Service> service(String className) {
        return services.computeIfAbsent(className, name -> {
            try {
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                org.robolectric.android.controller.ServiceController<? extends Service> controller =
                        Robolectric.buildService(type).create();
                ComponentName component = new ComponentName(app, type);
                shadowOf(app).setComponentNameAndServiceForBindService(component,
                        controller.get().onBind(new Intent().setComponent(component)));
                return controller;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Lets the clock run ms on the main looper, giving the app's worker threads time too. */
    void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            deliverServiceStarts();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    private void answerPermissionRequest() {
        if (!grantRequests || current == null) {
            return;
        }
        Activity activity = current.get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** The view with this id on the shown dialog, else on the current screen. */
    View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : current.get().findViewById(id);
    }

    /** Taps the shown view with this id and lets the app react. */
    void tap(int id) {
        View view = find(id);
        if (view == null || !view.isShown()) {
            throw new AssertionError("no shown view " + app.getResources().getResourceEntryName(id)
                    + " on " + describe());
        }
        view.performClick();
        idle(300);
    }

    /** Activity class and visible texts of the current screen and its shown dialog. */
    String describe() {
        Activity activity = current.get();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return "screen " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static boolean isApi33() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
