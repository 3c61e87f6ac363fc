/*
 * Keeps the user on this screen until media access is granted, then opens MainActivity. On Android
 * 13 and later it asks for image, video, audio and notification permissions; on older versions it
 * asks for external storage write and read. A tap on the allow layout starts a request, and
 * onRequestPermissionsResult either moves on, asks again while the system still offers a
 * rationale, or shows a full-screen dialog that leads to the app's settings page. The
 * returnedFromSettings flag links onPause, onActivityResult and onResume, so grants are checked
 * again once after the user comes back from settings.
 */
package com.welravan.allformathdvideoplayer;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.ads.OpenSplashAds;

public class PermissionActivity extends BaseActivity {

    /**
     * The view whose tap starts the permission request; it is bound in onCreate.
     */
    public LinearLayout allowLayout;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until showPermissionDialog first runs, and each later call replaces it with a new
     * Dialog; the callbacks read isShowing on it to avoid opening a second dialog.
     */
    public Dialog storageDialog;
    /**
     * Set in onPause while the settings dialog is visible, and cleared by onResume or
     * onActivityResult, whichever handles the return first.
     */
    public boolean returnedFromSettings = false;

    @Override
    public final void onBackPressed() {
        // Back skips the request and opens MainActivity without checking grants; finish removes
        // this screen from the back stack.
        App.analytics.logEvent(new Bundle(), "permission_onBack");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView, so this order must stay if the
        // layout is to use it.
        String noti_mode = AppUtils.getLanguage(this);
        AppUtils.setAppLocale(this, noti_mode);
        setContentView(R.layout.activity_permition2);
        // Only Resources.NotFoundException is caught, which getDrawable can throw for main_bg;
        // other exceptions still propagate.
        try {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(0);
            getWindow().setNavigationBarColor(0);
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_bg));
            View decorView = getWindow().getDecorView();
            // Clearing the LIGHT bar bits asks the system to draw light icons on the transparent
            // status and navigation bars.
            getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // These are shared static fields of OpenSplashAds, written each time this screen is
        // created.
        OpenSplashAds.splashShown = true;
        OpenSplashAds.isShowing = true;
        OpenSplashAds.appOpenAd = null;


        allowLayout = findViewById(R.id.permission_allow);


        AnalyticsLogger.logEvent(App.analytics, "permission_oncreate");

        // Each tap issues a new request; if the permissions are already blocked, the result
        // arrives at once as denied.
        allowLayout.setOnClickListener(v -> {
            requestStoragePermissions();
        });

    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(App.analytics, "permission_onPause");

        // Mark that we're going to return from settings
        if (storageDialog != null && storageDialog.isShowing()) {
            // A pause while the dialog is hidden, such as one caused by the system permission
            // prompt, leaves the flag false.
            returnedFromSettings = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "permission_onResume");

        // Check if we're returning from settings
        if (returnedFromSettings) {
            // The flag is cleared first, so later resumes do nothing until another trip to
            // settings sets it again.
            returnedFromSettings = false;
            if (hasAllPermissions()) {
                if (storageDialog != null && storageDialog.isShowing()) {
                    storageDialog.dismiss();
                }
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (storageDialog == null || !storageDialog.isShowing()) {
                requestStoragePermissions();
            }
        }
    }

    public final void requestStoragePermissions() {
        // The rationale checks do not change the outcome; the permissions are always requested
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_MEDIA_IMAGES)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, READ_MEDIA_VIDEO)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, READ_MEDIA_AUDIO)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, POST_NOTIFICATIONS);
            }
            // The order of this array fixes the grantResults indexes 0 to 3 that
            // onRequestPermissionsResult reads; request code 1011 is the one that method accepts.
            ActivityCompat.requestPermissions(this, new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO, POST_NOTIFICATIONS}, 1011);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE);
            }
            // WRITE comes first here, so grantResults[0] in the result handler is the write
            // permission.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 1011);
        }
    }

    public final void showPermissionDialog() {
        // A fresh Dialog is built on every call, and the field then points to it.
        storageDialog = new Dialog(this);
        storageDialog.setContentView(R.layout.storage_permission);
        storageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable and ignores outside touches, so it closes only through its
        // buttons or the dismiss in onResume.
        storageDialog.setCancelable(false);
        storageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        storageDialog.setCanceledOnTouchOutside(false);
        storageDialog.getWindow().setGravity(Gravity.CENTER);
        storageDialog.show();
        storageDialog.setOnDismissListener(dialogInterface -> {
        });
        LinearLayout layoutSetting = storageDialog.findViewById(R.id.lay_setting);
        LinearLayout btnCancel = storageDialog.findViewById(R.id.btnCancel);
        // Cancel asks again. If the system will no longer prompt, the denied result brings this
        // dialog back through the rationale check.
        btnCancel.setOnClickListener(view -> {
            storageDialog.dismiss();
            requestStoragePermissions();
        });

        // The dialog stays visible while settings open, so the pause that follows sets
        // returnedFromSettings; code 1001 sends the return to onActivityResult.
        layoutSetting.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 1001);
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the request code matches the one we used
        if (requestCode == 1011) {
            // Check if grantResults is not empty
            if (grantResults.length == 0) {
                // The request was cancelled
                return;
            }
            // Example on Android 13: results {0,0,0,-1} with notifications denied go to the else
            // branch. After a first denial the notification rationale is true, so the request
            // repeats. After a permanent denial all four rationales are false and the dialog
            // appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    String tag = AppUtils.appTag;
                    Toast.makeText(this, getResources().getString(R.string.per_toast), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    boolean imagePermissionRationale = shouldShowRequestPermissionRationale(READ_MEDIA_IMAGES);
                    boolean videoPermissionRationale = shouldShowRequestPermissionRationale(READ_MEDIA_VIDEO);
                    boolean audioPermissionRationale = shouldShowRequestPermissionRationale(READ_MEDIA_AUDIO);
                    boolean notificationPermissionRationale = shouldShowRequestPermissionRationale(POST_NOTIFICATIONS);

                    // A single true rationale is enough to ask the system again instead of showing
                    // the settings dialog.
                    if (imagePermissionRationale || videoPermissionRationale || audioPermissionRationale || notificationPermissionRationale) {
                        // Request the permissions again
                        requestStoragePermissions();
                    } else {
                        // A new dialog is made only when none is currently showing, so two are
                        // never stacked.
                        if (storageDialog != null) {
                            if (!storageDialog.isShowing()) {
                                showPermissionDialog();
                            }
                        } else {
                            showPermissionDialog();
                        }
                    }
                }
            } else {
                // Only the first result, the write permission, decides success here; the read
                // result at index 1 is not checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The permission was granted
                    Toast.makeText(this, getResources().getString(R.string.per_toast), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    // The user denied the permission request

                    // Determine whether to show the permission dialog again
                    boolean showDialog = true;
                    // The rationale is true only after an earlier denial that was not made
                    // permanent, so the system prompt can still appear.
                    boolean writePermissionRationale = shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE);
                    boolean readPermissionRationale = shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE);
                    if (writePermissionRationale || readPermissionRationale) {
                        // Request the permissions again
                        showDialog = false;
                        requestStoragePermissions();
                    }

                    // Reached only when neither rationale is true, meaning the system will not
                    // prompt again and only the settings page can grant access.
                    if (showDialog) {
                        if (storageDialog != null) {
                            if (!storageDialog.isShowing()) {
                                showPermissionDialog();
                            }
                        } else {
                            showPermissionDialog();
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the same set that requestStoragePermissions asks for on this version. It returns true
     * only if every one is granted, which on Android 13 and later includes notifications.
     */
    public final boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int imagePermission = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES);
            int videoPermission = ContextCompat.checkSelfPermission(this, READ_MEDIA_VIDEO);
            int audioPermission = ContextCompat.checkSelfPermission(this, READ_MEDIA_AUDIO);
            int notificationPermission = ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS);
            return imagePermission == PackageManager.PERMISSION_GRANTED
                    && videoPermission == PackageManager.PERMISSION_GRANTED
                    && audioPermission == PackageManager.PERMISSION_GRANTED
                    && notificationPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int readPermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED
                    && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code used when showPermissionDialog opens the app's settings page.
        if (requestCode == 1001) {
            // This result is the return from settings: the onResume that follows must not handle
            // it again (a second MainActivity or a second request).
            returnedFromSettings = false;
            // With all permissions granted it moves on; otherwise it asks again, which brings back
            // the dialog if the permissions stay blocked.
            if (hasAllPermissions()) {
                String tag = AppUtils.appTag;
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                requestStoragePermissions();
            }
        }
    }

}
