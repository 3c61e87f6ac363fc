/*
 * Acts as the callback object for three MainActivity flows: the result of an activity launched for
 * a URI, the Play review-info request and the Play app-update info query. Only the update path
 * reads mode: 0 resumes an immediate update already in progress, and any other value offers a
 * flexible update. Each path reads or writes activity state (selectedUri, the static reviewInfo,
 * appUpdateManager, permissionRequestCode), so the update path needs appUpdateManager set before
 * the query completes.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class MainActivityCallback implements OnSuccessListener, ActivityResultCallback, OnCompleteListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // -1 is Activity.RESULT_OK; a cancelled result leaves selectedUri and the preferences
        // unchanged.
        if (((ActivityResult) result).getResultCode() == -1) {
            mainActivity.selectedUri = null;
            Intent data = ((ActivityResult) result).getData();
            // A successful result without a data Intent throws NullPointerException here instead
            // of storing a null URI.
            Objects.requireNonNull(data);
            mainActivity.selectedUri = data.getData();
            // Only a URI whose text contains .Statuses is accepted; any other URI reopens the
            // permission dialog.
            if (String.valueOf(mainActivity.selectedUri).contains(".Statuses")) {
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so read access to the URI saved under
                // pathUWPvideo persists across restarts.
                mainActivity.getContentResolver().takePersistableUriPermission(mainActivity.selectedUri, 1);
                // Mode 0 is MODE_PRIVATE, and the preferences file is named after the package.
                SharedPreferences.Editor edit = mainActivity.getSharedPreferences(mainActivity.getPackageName(), 0).edit();
                edit.putString("pathUWPvideo", mainActivity.selectedUri.toString());
                edit.apply();
                mainActivity.openStatusStory();
                return;
            }
            mainActivity.showWpPermissionDialog();
        }
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Stored statically before the checks below, so MainActivity.reviewInfo is set even
            // when the launch is skipped.
            MainActivity.reviewInfo = (ReviewInfo) task.getResult();
            MainActivity mainActivity = this.activity;
            // The review flow is not launched over a finishing activity or while
            // AdManager.adVisible is set.
            if (!mainActivity.isFinishing() && !AdManager.adVisible) {
                ReviewInfo reviewInfo = MainActivity.reviewInfo;
                if (reviewInfo != null) {
                    // The flow's end needs no action. (Its listener was ComponentFactory(22), whose
                    // onComplete did nothing; that class stays out of the build.)
                    MainActivity.reviewManager.launchReviewFlow(mainActivity, reviewInfo).addOnCompleteListener(flow -> {
                    });
                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Availability 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, and update type 1
                // (IMMEDIATE) resumes that flow with permissionRequestCode as the request code.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, mainActivity, mainActivity.permissionRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // Install status 11 (DOWNLOADED) is checked whether or not the resume above was
                // attempted.
                if (appUpdateInfo.installStatus() == 11) {
                    mainActivity.showUpdateSnackbar();
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // Availability 2 is UPDATE_AVAILABLE; the flow starts if either immediate (1) or
                // flexible (0) updates are allowed, and it then requests flexible type 0.
                if (appUpdateInfo.updateAvailability() == 2 && (appUpdateInfo.isUpdateTypeAllowed(1) || appUpdateInfo.isUpdateTypeAllowed(0))) {
                    try {
                        mainActivity2.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, mainActivity2, AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(true).build(), mainActivity2.permissionRequestCode);
                        return;
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
