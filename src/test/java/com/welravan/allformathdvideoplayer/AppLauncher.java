package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does it here: Robolectric creates the Application from the
 * manifest, this starts SplashActivity, lets the main looper run, follows every activity that is
 * started and prints each screen it reaches (activity class and visible texts).
 * Run: mvn -B -ntp test -Dtest=AppLauncher [-Dlauncher.grant=true] [-Dlauncher.clicks=id,id,...]
 * [-Dlauncher.starts=2]. grant answers the system permission request with Allow; clicks taps the views
 * with these resource ids, in order, as each appears; starts launches the app again after the first run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean grant = Boolean.getBoolean("launcher.grant");
        Deque<String> clicks = new ArrayDeque<>();
        String clickList = System.getProperty("launcher.clicks", "");
        if (!clickList.isEmpty()) {
            clicks.addAll(Arrays.asList(clickList.split(",")));
        }
        int starts = Integer.getInteger("launcher.starts", 1);
        for (int run = 1; run <= starts; run++) {
            System.out.println("== start " + run);
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<?> current = null;
            while (next != null) {
                if (current != null) {
                    current.pause().stop();
                    if (current.get().isFinishing()) {
                        current.destroy();
                    }
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup();
                next = settle(app, current.get(), grant, clicks);
            }
        }
    }

    /** Runs the screen until it starts another activity or goes quiet; returns the next one or null. */
    private static Intent settle(Application app, Activity activity, boolean grant, Deque<String> clicks)
            throws InterruptedException {
        String shown = null;
        for (int step = 0; step < 40; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
            if (grant) {
                answerPermissionRequest(app, activity);
            }
            String screen = describe(activity);
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(app.getPackageName())) {
                return started;
            }
            if (!clicks.isEmpty() && click(activity, clicks.peek())) {
                System.out.println("   (tap " + clicks.poll() + ")");
                step = 0;
            }
        }
        return null;
    }

    private static ShadowActivity.PermissionsRequest answered;

    private static void answerPermissionRequest(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        System.out.println("   (permissions allowed: " + String.join(", ", request.requestedPermissions) + ")");
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static boolean click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null || !view.isShown()) {
            return false;
        }
        return view.performClick();
    }

    private static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return "screen " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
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
}
