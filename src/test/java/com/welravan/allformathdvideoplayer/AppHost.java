/*
 * Drives the app under Robolectric as the system and a user would, one screen at a time. open
 * takes each started activity through setup, then settle lets the clock run and picks up the next
 * activity the app starts in its own package; screens left open go on the below stack that back
 * and finished return to. idle is the heartbeat of every action: each 50 ms step delivers service
 * starts, advances the main looper, may draw a frame and sleeps briefly for real worker threads.
 * Set preferences and permissions before start, since the first screen reads them during setup.
 */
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
    /**
     * Both the per-type media permissions of Android 13 and the older storage pair, so one grant
     * serves whichever SDK the test runs on.
     */
    static final String[] MEDIA_PERMISSIONS = {
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The Application Robolectric built; all shadow lookups below go through it.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controller of the screen on top, null until the first open.
     */
    ActivityController<? extends Activity> current;
    /** Called each time a started activity is shown. */
    Runnable onShown;
    /** Answer the app's permission requests with Allow. */
    boolean grantRequests;

    /** As if the user had granted the media permissions before (or in the system dialog). */
    void grantMediaPermissions() {
        // The shadow application then reports these as granted to permission checks, with no
        // request shown.
        shadowOf(app).grantPermissions(MEDIA_PERMISSIONS);
    }

    /** As if a language had been chosen on an earlier start. */
    void languageChosen(String code) {
        // commit writes synchronously, so the values are there when the first screen reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("umvpsetvalueee", true).putString("umvpsetLunnn", code).commit();
    }

    /** Starts the app from its launcher and follows it until it rests on a screen. */
    Activity start() {
        // Needs a launcher activity in the manifest; the package manager resolves it from the
        // package name.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity of this intent (as the system would) and follows the app from there. */
    Activity open(Intent intent) {
        Intent next = intent;
        // Each pass shows one activity; a splash that starts the main screen and finishes is
        // destroyed on the next pass, which leaves the main screen current.
        while (next != null) {
            if (current != null) {
                current.pause().stop();
                // Finishing screens are destroyed; the rest stay below so Back can return to them.
                if (current.get().isFinishing()) {
                    current.destroy();
                } else {
                    // push adds at the head of the deque and pop takes from it, so the most
                    // recently covered screen comes back first.
                    below.push(current);
                }
            }
            Class<? extends Activity> type;
            try {
                // The intent must name its component; a class that cannot be found fails the test.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // setup takes the activity through create, start, post-create, resume and visible, so
            // it is attached and shown.
            current = Robolectric.buildActivity(type, next).setup();
            if (onShown != null) {
                onShown.run();
            }
            // null ends the loop and leaves this activity current.
            next = settle();
        }
        return current.get();
    }

    /** Screens left open under the current one, the last one first (what Back returns to). */
    private final java.util.Deque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();

    /** The user presses Back: the screen handles it; if it finishes, the screen under it comes back.
     *  Returns the screen shown now. */
    Activity back() {
        current.get().onBackPressed();
        // Gives a finish() or fragment pop triggered by the press time to run.
        idle(300);
        // With nothing below, a finishing screen stays current, as there is no screen to return
        // to.
        if (current.get().isFinishing() && !below.isEmpty()) {
            current.pause().stop().destroy();
            current = below.pop();
            // restart then resume gives onRestart, onStart and onResume, as a screen uncovered by
            // Back gets.
            current.restart().resume();
        }
        // follow also catches an activity started in answer to Back.
        return follow();
    }

    /** The current screen finished by itself (after a result, ...): as Android does, it goes and the
     *  screen under it comes back. Returns the screen shown now. */
    Activity finished() {
        if (!current.get().isFinishing() || below.isEmpty()) {
            throw new AssertionError("not finished, or nothing under " + describe());
        }
        current.pause().stop().destroy();
        current = below.pop();
        current.restart().resume();
        return follow();
    }

    /** Runs the current screen a while; returns the next activity of the app it starts, or null. */
    Intent settle() {
        // At most 40 steps of 250 ms, so ten seconds of looper clock; each step answers an open
        // permission request when grantRequests is on.
        for (int step = 0; step < 40; step++) {
            idle(250);
            answerPermissionRequest();
            // getNextStartedActivity consumes the intent, so starts outside the app, or without a
            // component, are dropped once seen.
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

    /** The system sends this PendingIntent's broadcast (a notification button). An explicit one
     *  reaches only the receiver the manifest declares, a new instance, as on a device (receivers
     *  the app registered at run time, even of that class, do not get it). */
    void sendBroadcast(android.app.PendingIntent pending) {
        // The intent the PendingIntent was created with.
        Intent intent = shadowOf(pending).getSavedIntent();
        if (intent.getComponent() == null) {
            // Implicit: delivered to the receivers registered with the application.
            app.sendBroadcast(intent);
        } else {
            // Explicit: a fresh receiver made through its public no-argument constructor, called
            // on this thread before the idle.
            try {
                ((android.content.BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
                        .getDeclaredConstructor().newInstance()).onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        idle(300);
    }

    /** The system's alarm clock: fires the app's alarms whose time has come (wall-clock time for
     *  RTC alarms, the time since boot for ELAPSED ones). */
    void fireDueAlarms() {
        org.robolectric.shadows.ShadowAlarmManager alarms =
                shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        // Iterates a copy, since a fired alarm's receiver may set or cancel alarms.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            boolean wallClock = alarm.getType() == android.app.AlarmManager.RTC
                    || alarm.getType() == android.app.AlarmManager.RTC_WAKEUP;
            // Each alarm is compared with its own clock: an ELAPSED alarm set for 5000 fires once
            // elapsedRealtime reaches 5000, whatever the wall clock says.
            long now = wallClock ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
            if (alarm.getTriggerAtMs() <= now) {
                alarms.fireAlarm(alarm);
            }
        }
        idle(50);
    }

    /** The device turns to the orientation the current screen asked for (setRequestedOrientation):
     *  a screen that handles orientation changes itself hears onConfigurationChanged, others are
     *  recreated. */
    void turnToRequestedOrientation() {
        int requested = current.get().getRequestedOrientation();
        boolean landscape = requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                || requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        boolean portrait = requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                || requested == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        // Other requests, such as unspecified or sensor, leave the display as it is.
        if (landscape || portrait) {
            // Copied before setQualifiers changes the app's resources, so the diff and the kept
            // locales come from what was shown.
            android.content.res.Configuration shown = new android.content.res.Configuration(
                    current.get().getResources().getConfiguration());
            // Only the orientation qualifier changes; the rest of the runtime configuration stays.
            RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
            // The screen keeps the language the app set on it; only the display turned.
            android.content.res.Configuration turned = new android.content.res.Configuration(app.getResources().getConfiguration());
            turned.setLocales(shown.getLocales());
            // The diff between shown and turned names only what the turn changed, and that decides
            // between onConfigurationChanged and recreation.
            current.configurationChange(turned, app.getResources().getDisplayMetrics(), shown.diff(turned));
            idle(300);
        }
    }

    /** The app's services that the system created, by class name. */
    final Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Increases with every start delivered, across all services.
     */
    private int startId;

    /** Creates the services the app started and hands them their start commands, as the system does;
     *  a created service also answers the app's bindService with its binder. */
    void deliverServiceStarts() {
        Intent started;
        // Drains the queue; starts of other packages' services are taken off and ignored.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            // Flags are 0, as for a plain first delivery.
            service(started.getComponent().getClassName()).get().onStartCommand(started, 0, ++startId);
        }
    }

    org.robolectric.android.controller.ServiceController<? extends Service> service(String className) {
        // The map keeps one controller per class, so repeated starts reach the same instance, as
        // on a device; it is built once: created, then its onBind answer registered for an intent
        // naming just its component.
        return services.computeIfAbsent(className, name -> {
            try {
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                org.robolectric.android.controller.ServiceController<? extends Service> controller =
                        Robolectric.buildService(type).create();
                ComponentName component = new ComponentName(app, type);
                // Each service answers the binds of its own intent (a service without a binder
                // must not take the others' answer).
                Intent bindIntent = new Intent().setComponent(component);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bindIntent, component,
                        controller.get().onBind(bindIntent));
                // As on a device: an app unbinding hears no onServiceDisconnected (only a dying
                // service process reports that).
                shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
                return controller;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Draw the screen after each step of the clock, as the display does: what moves on only as it
     *  is drawn (the drawer sliding open or shut, scrollers) then runs. */
    boolean drawFrames;
    private android.graphics.Canvas frame;

    /** Draws the current screen once, as the display would. */
    private void drawFrame() {
        // No screen, or a decor view not laid out yet (zero size), draws nothing, as a zero-size
        // bitmap cannot be created.
        View decor = current == null ? null : current.get().getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        // The bitmap is reused until the decor view's size changes, for instance after a turn.
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(),
                    decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        }
        decor.draw(frame);
    }

    /** Lets the clock run ms on the main looper, giving the app's worker threads time too. */
    void idle(long ms) {
        // Runs in 50 ms steps, rounding up: idle(120) advances 150 ms, and idle(0) only runs what
        // is already due.
        for (long t = 0; t < ms; t += 50) {
            // Services started in the last step get their start command before the clock moves on.
            deliverServiceStarts();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (drawFrames) {
                drawFrame();
            }
            try {
                // The looper clock is simulated; these 2 ms of real time let the app's own threads
                // make progress.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs the tasks due at the current time without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen until the condition holds, giving the app's worker threads (AsyncTasks,
     *  executors) real time, up to 10 s; fails with the screen's texts otherwise. */
    void until(java.util.function.BooleanSupplier condition) {
        // At most 500 rounds, each 50 ms of looper clock and a little over 22 ms of real sleep.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("waited in vain on " + describe());
        }
    }

    /**
     * The last request already answered, so settle's repeated polling does not answer the same one
     * twice; refusePermissionRequest marks it too.
     */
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
        // Granted before the callback so the screen's own permission checks agree; a new int array
        // is all zeros, which is PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** The user leaves for the system screen the app opened for a result (the app's settings page,
     *  ...) and comes back: as Android does, the screen stops, then gets the result and resumes in one
     *  step; returns the screen shown after (the app may move on). */
    Activity comeBack(int resultCode, Intent data) {
        // Needs a start for result on the current screen; its intent is taken and answered between
        // stop and restart.
        current.pause().stop();
        org.robolectric.shadows.ShadowActivity screen = shadowOf(current.get());
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, resultCode, data);
        current.restart().resume();
        return follow();
    }

    /** The user answers the app's last permission request with Deny ("Don't allow" in the system
     *  dialog); the system then reports the refusal to the screen that asked. */
    void refusePermissionRequest() {
        Activity activity = current.get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            throw new AssertionError("no permission request on " + describe());
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        // Every permission of the request is refused; permissions granted earlier stay granted.
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(300);
    }

    /** Another app is installed that takes shares (ACTION_SEND) of this mime type, e.g. "video/*". */
    void installShareTarget(String mimeType) {
        // An activity of another package, added to the shadow package manager so intent resolution
        // for a share finds it.
        ComponentName target = new ComponentName("com.example.messenger", "com.example.messenger.ShareActivity");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(target);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        // Implicit activity starts only match filters with the DEFAULT category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(mimeType);
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(target, filter);
    }

    /** The view with this id on the shown dialog, else on the current screen. */
    View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A shown dialog is searched first; if it lacks the id, the screen under it is searched.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : current.get().findViewById(id);
    }

    /** Taps the shown view with this id and lets the app react. */
    void tap(int id) {
        View view = find(id);
        // isShown requires the view and all its ancestors to be visible and attached.
        if (view == null || !view.isShown()) {
            throw new AssertionError("no shown view " + app.getResources().getResourceEntryName(id)
                    + " on " + describe());
        }
        // performClick calls the click listener directly, without touch events.
        view.performClick();
        idle(300);
    }

    /** Taps the entry with this id in the popup menu the app shows (the list of an AppCompat popup). */
    void tapMenuItem(int itemId) {
        // Popup menus live in their own windows, so every root view of the window manager is
        // searched.
        org.robolectric.shadows.ShadowWindowManagerImpl windows =
                org.robolectric.shadow.api.Shadow.extract(current.get().getWindowManager());
        for (View root : windows.getViews()) {
            android.widget.ListView list = findList(root);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                Object entry = list.getItemAtPosition(i);
                if (entry instanceof android.view.MenuItem && ((android.view.MenuItem) entry).getItemId() == itemId) {
                    // Clicked by position and id; no item view is passed.
                    list.performItemClick(null, i, list.getItemIdAtPosition(i));
                    idle(300);
                    return;
                }
            }
        }
        // Reached when no shown list holds a MenuItem with this id.
        throw new AssertionError("no shown popup entry " + app.getResources().getResourceEntryName(itemId));
    }

    /**
     * Depth-first; returns the first ListView that is shown, or null.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView && view.isShown()) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The system activity the app last started for a result (the folder picker, ...) answers;
     *  the result goes to the app's screen as the system delivers it. Returns the app's request. */
    Intent answer(int resultCode, Intent data) {
        org.robolectric.shadows.ShadowActivity screen = shadowOf(current.get());
        // Consumes that start, so a second answer needs a second request.
        Intent request = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(request, resultCode, data);
        idle(300);
        return request;
    }

    /** The user answers the system confirmation the app last asked for (a MediaStore delete
     *  request): its result goes to the app's screen. */
    void answerIntentSender(int resultCode) {
        org.robolectric.shadows.ShadowActivity screen = shadowOf(current.get());
        // The result carries no data intent, only the request code of the last
        // startIntentSenderForResult.
        screen.callOnActivityResult(screen.getLastIntentSenderRequest().requestCode, resultCode, null);
        idle(300);
    }

    /**
     * Static so every test in the JVM shares one folder; null until the first mount.
     */
    private static java.nio.file.Path storage;

    /** Mounts the device's shared storage: one folder for the JVM (the app's static paths outlive a
     *  test), holding the public folders (Download, Movies, ...) as on a device. */
    static java.io.File mountStorage() {
        try {
            if (storage == null) {
                storage = java.nio.file.Files.createTempDirectory("storage");
                // Deleted only when the JVM exits, by the shutdown hook.
                Runtime.getRuntime().addShutdownHook(new Thread(() -> delete(storage.toFile())));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Set again on every call, since shadow state is reset between tests while the folder
        // lives on.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        return storage.toFile();
    }

    /** Deletes a file or a folder with its content. */
    static void delete(java.io.File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first so
        // each folder is empty when deleted.
        java.io.File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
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
        // Texts Videos, then a dialog showing OK, give "screen SplashActivity: Videos | | dialog:
        // | OK".
        return "screen " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
    }

    static void collect(View view, List<String> texts) {
        // A view that is hidden, or under a hidden parent, is skipped with its whole subtree.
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
        // Under Robolectric, SDK_INT is the SDK the test is configured for.
        return Build.VERSION.SDK_INT >= 33;
    }
}
