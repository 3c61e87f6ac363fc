/*
 * Routes clicks from the main screen's buttons, drawer entries, dialogs and bottom sheets to their
 * actions. Each MenuActionListener is built with an integer action code, and onClick runs the
 * branch for that code. Most branches read or change static state in MainActivity, AppUtils and
 * OpenSplashAds, such as the song list and index, the selected videos and the ad flags, so that
 * state has to be set up before the click arrives. Several branches hand follow-up work to other
 * listeners or a delayed task that receive this listener and their own codes. The grid and list
 * branches end by rebuilding the open tab through reloadOpenList.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.ads.OpenSplashAds;
import com.welravan.allformathdvideoplayer.wp.StoryActivity;

import java.io.File;
import java.util.List;

/**
 * One class serves many views: each view gets its own instance, and the action code chosen at
 * construction fixes what a click on that view does.
 */
public final class MenuActionListener implements View.OnClickListener {
   /**
    * Selects the onClick branch. Codes 0 to 28 have their own cases; any other value, including a
    * negative one, falls to the add-to-playlist dialog in default.
    */
   public final int action;

   /**
    * Host screen whose drawer, dialogs, buttons, fragment manager and launchers the branches use;
    * it is also passed on to the helper listeners created here.
    */
   public final MainActivity activity;

   public MenuActionListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;

   }

   @Override
   public final void onClick(View view) {
      // Every branch runs on the UI thread inside the click, so dialogs, toasts and fragment
      // transactions can be issued directly.
      switch (action) {
         case 0: {
            // A null selection and an empty selection both end in the same toast, so the delete
            // dialog only opens when at least one video is selected.
            if (AppUtils.selectedItems != null) {
               if (AppUtils.selectedItems.size() > 0) {
                  // The dialog is not cancelable, so Back and outside taps do nothing and only its
                  // two buttons close it. setLayout(-1, -2) gives full width and wrapped height,
                  // and the ColorDrawable(0) background is transparent, so the layout's own shape
                  // shows.
                  Dialog dialog = new Dialog(activity);
                  dialog.setContentView(R.layout.delete_dialog1);
                  dialog.getWindow().setGravity(Gravity.CENTER);
                  dialog.getWindow().setLayout(-1, -2);
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                  dialog.setCancelable(false);
                  dialog.show();
                  CheckBox checkBox = dialog.findViewById(R.id.d_check);
                  TextView cancelButton = dialog.findViewById(R.id.d_cancle);
                  TextView okButton = dialog.findViewById(R.id.d_ok);
                  cancelButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                  // The checkbox is passed along so the OK handler (code 6) can read its state
                  // when the user confirms, not when the dialog opens.
                  okButton.setOnClickListener(new ActivityOwner(this, dialog, checkBox, 6));
               } else {
                  Toast.makeText(activity, "First select video", Toast.LENGTH_SHORT).show();
               }
            } else {
               Toast.makeText(activity, "First select video", Toast.LENGTH_SHORT).show();
            }
            break;
         }
         case 1: {
            //share
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), new File(((Song) MainActivity.songList.get(MainActivity.songIndex)).path));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // A chooser is used, so the user picks the target app each time and the click does not
            // depend on a default handler.
            activity.startActivity(Intent.createChooser(shareIntent, "Share Via"));
            break;
         }
         case 2: {
            PopupMenu popup = new PopupMenu(view.getContext(), view, 8388613);
            popup.getMenuInflater().inflate(R.menu.m_more, popup.getMenu());
            popup.show();
            // Item clicks go to VideoMenuItemListener, which gets this listener and so can reach
            // the activity and the action code.
            popup.setOnMenuItemClickListener(new VideoMenuItemListener(this));
            break;
         }
         case 3: {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.MyDialog);
            final View containerView = activity.getLayoutInflater().inflate(R.layout.play_queue_dialog, null);
            // The show listener (code 3) runs after the sheet is displayed; content is set before
            // show so the queue view exists at that point.
            dialog.setOnShowListener(new DialogShowListener(3));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(containerView);
            dialog.show();
            // selectedItems is a shared static list, so clearing it drops whatever another screen
            // had put in it before the queue is rebuilt.
            MainActivity.selectedItems.clear();
            // queue holds the current song and every song after it
            for (int position = MainActivity.songIndex; position <= MainActivity.songList.size() - 1; position++) {
               // Each entry is a new Song built from the source fields, so the adapter holds its
               // own objects. duration.longValue() throws NullPointerException if a song has no
               // duration.
               MainActivity.selectedItems.add(new Song(((Song) MainActivity.songList.get(position)).title, ((Song) MainActivity.songList.get(position)).artist,
                       ((Song) MainActivity.songList.get(position)).album, ((Song) MainActivity.songList.get(position)).path, ((Song) MainActivity.songList.get(position)).date,
                       ((Song) MainActivity.songList.get(position)).duration.longValue()));
            }
            MainActivity.songRecycler = containerView.findViewById(R.id.queueRecycler);
            MainActivity.songRecycler.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter receives the dialog, and it is stored in the static photoAdapter field
            // so other code can refresh the queue list while the sheet is open.
            MainActivity.photoAdapter = new MultiViewAdapter(activity, MainActivity.selectedItems,dialog);
            MainActivity.songRecycler.setAdapter(MainActivity.photoAdapter);
            break;
         }
         case 4: {
            // getClass() on the static controller throws NullPointerException here when no
            // controller exists, before the static toggle runs.
            MainActivity.playbackController.getClass();
            PlaybackController.togglePlayPause(activity);
            break;
         }
         case 5: {
            // Same play/pause toggle as the previous branch, for a second control.
            MainActivity.playbackController.getClass();
            PlaybackController.togglePlayPause(activity);
            break;
         }
         case 6: {
            activity.drawerLayout.closeDrawers();
            break;
         }
         case 7: {
            // Opens the start drawer. openDrawer throws IllegalArgumentException instead of ignoring
            // the click when the layout has no drawer at this gravity.
            activity.drawerLayout.openDrawer(Gravity.START);
            break;
         }
         // The share text is built from the app's package name, so the link points at this app's
         // store listing.
         case 8: {
            activity.drawerLayout.closeDrawers();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            String packageName = null;

            String url = null;

            // If the lookup throws, the exception is only printed and packageName keeps its null
            // value.
            try {
               packageName = App.instance.getApplicationContext().getPackageName();
            } catch (Exception e) {
               e.printStackTrace();
            }
            url = "\n"+"Download Video Player Free App Now !"+"\n\n"
                    + "https://play.google.com/store/apps/details?id=" + packageName;
            intent.putExtra(Intent.EXTRA_TEXT, url);
            activity.startActivity(Intent.createChooser(intent, "choose one"));
            break;
         }
         case 9: {
            activity.drawerLayout.closeDrawers();
            activity.startActivity(new Intent(activity, RestoreActivity.class));
            break;
         }
         case 10: {
            activity.drawerLayout.closeDrawers();
            // From API 30 the status folder is read through a saved tree URI stored under
            // "pathUWPvideo"; with none saved, the permission dialog is shown instead of opening
            // StoryActivity.
            if (Build.VERSION.SDK_INT >= 30) {
               SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), 0);
               if (preferences.getString("pathUWPvideo", "").length() != 0) {
                  // StoryActivity gets the folder through the static AppUtils.selectedUri, so it
                  // must be set before startActivity.
                  AppUtils.selectedUri = Uri.parse(preferences.getString("pathUWPvideo", ""));
                  activity.startActivity(new Intent(activity, StoryActivity.class));
               } else {
                  activity.showWpPermissionDialog();
               }
            } else {
               activity.startActivity(new Intent(activity, StoryActivity.class));
            }
            break;
         }
         case 11: {
            activity.drawerLayout.closeDrawers();
            activity.bottomNavigation.setSelectedItemId(R.id.music);
            // A new MusicFragment replaces the container only when none is tagged "my_music" or
            // the tagged one is hidden; tapping while it is already showing only syncs the bottom
            // bar.
            if (activity.fragmentManager.findFragmentByTag("my_music") == null) {
               activity.currentFragment = new MusicFragment();
               activity.fragmentManager.getClass();
               // addToBackStack means Back returns to the previous tab instead of leaving the
               // activity.
               activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "my_music").addToBackStack(null).commit();
            } else if (!activity.fragmentManager.findFragmentByTag("my_music").isVisible()) {
               activity.currentFragment = new MusicFragment();
               activity.fragmentManager.getClass();
               activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "my_music").addToBackStack(null).commit();
            }
            break;
         }
         case 12: {
            activity.drawerLayout.closeDrawers();
            activity.bottomNavigation.setSelectedItemId(R.id.video);
            // Same rule as the music branch, keyed on the "videolist" tag.
            if (activity.fragmentManager.findFragmentByTag("videolist") == null) {
               activity.currentFragment = new VideoListFragment();
               activity.fragmentManager.getClass();
               activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "videolist").addToBackStack(null).commit();
            } else if (!activity.fragmentManager.findFragmentByTag("videolist").isVisible()) {
               activity.currentFragment = new VideoListFragment();
               activity.fragmentManager.getClass();
               activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "videolist").addToBackStack(null).commit();
            }
            break;
         }
         case 13: {
            activity.drawerLayout.closeDrawers();
            // The market: scheme needs a store app; if none handles it, ActivityNotFoundException
            // moves on to the web listing.
            final Intent marketIntent = new Intent("android.intent.action.VIEW",Uri.parse("market://details?id=" + activity.getPackageName()));
            try {
               activity.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            break;
         }
         case 14: {
            activity.drawerLayout.closeDrawers();
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home")));
            break;
         }
         case 15: {
            // Grid mode: the grid button hides and the list button shows, so the visible button
            // always offers the other layout.
            activity.gridImageButton.setVisibility(View.GONE);
            activity.listImageButton.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("ALBUM_GRID", true);
            // apply() updates the in-memory preferences at once, so the rebuilt fragment sees the
            // new ALBUM_GRID value even though the disk write is asynchronous.
            editor.apply();
            reloadOpenList(activity);
            break;
         }
         case 16: {
            activity.gridImageButton.setVisibility(View.VISIBLE);
            activity.listImageButton.setVisibility(View.GONE);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("ALBUM_GRID", false);
            editor.apply();
            reloadOpenList(activity);
            break;
         }
         case 17: {
            // The flag is set before the launch so it is already in place when LanguageActivity
            // starts.
            AppUtils.launchedFromLanguage = true;
            activity.drawerLayout.closeDrawers();
            activity.startActivity(new Intent(activity, LanguageActivity.class));
            break;
         }
         case 18: {
            activity.wpPermissionDialog.dismiss();
            break;
         }
         case 19: {
            // The same private preferences file holds the saved tree URI used by the API 30 branch
            // above.
            SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), 0);
            String savedTreeUri = preferences.getString("pathUWPvideo", "");
            List<UriPermission> uriPermissions = activity.getContentResolver().getPersistedUriPermissions();
            Boolean isPermissionGiven = false;
            // isPermissionGiven turns true only when a persisted grant matches the document URI
            // built from whatsappStatusPath and allows reading; the loop stops at the first match.
            for (int index = 0; index < uriPermissions.size(); ++index) {
               if (uriPermissions.get(index)
                       .getUri()
                       .equals(
                               DocumentsContract.buildDocumentUri(
                                       "com.android.externalstorage.documents", activity.whatsappStatusPath))
                       && uriPermissions.get(index).isReadPermission()) {
                  isPermissionGiven = Boolean.TRUE;
                  break;
               }
            }

            // No matching grant plus a saved tree URI reuses that URI and opens the story view
            // directly; in every other case the folder picker is launched.
            if (!isPermissionGiven && savedTreeUri.length() != 0) {
               activity.selectedUri =
                       Uri.parse(preferences.getString("pathUWPvideo", ""));
               activity.openStatusStory();
            } else {
               activity.selectedUri =
                       DocumentsContract.buildDocumentUri(
                               "com.android.externalstorage.documents", activity.whatsappStatusPath);
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
               // INITIAL_URI asks the system picker to start in the status folder; the result
               // comes back through activityLauncher on the activity.
               activity.activityLauncher.launch(
                       intent.putExtra(
                               "android.provider.extra.INITIAL_URI",
                               DocumentsContract.buildDocumentUri(
                                       "com.android.externalstorage.documents", activity.whatsappStatusPath)));
            }

            activity.wpPermissionDialog.dismiss();
            // The dialog is dismissed first; DelayedControlsTask (code 15) runs 300 ms later on
            // the Handler of the calling thread, which is the UI thread.
            new Handler().postDelayed(new DelayedControlsTask(this, 15), 300L);
            break;
         }
         case 20: {
            activity.storagePermissionDialog.dismiss();
            // finishAffinity closes this activity and every activity below it in the same task.
            activity.finishAffinity();
            break;
         }
         case 21: {
            activity.storagePermissionDialog.dismiss();
            activity.getClass();
            boolean allCheck = false;

            // From API 33 the three READ_MEDIA permissions are checked; below that, read and write
            // external storage. A result of 0 means PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT >= 33) {
               if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                  allCheck = true;
               }
            } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
               allCheck = true;
            }

            if(!allCheck){
               Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
               // Any missing permission opens this app's details page; request code 1001 marks the
               // result when the user returns to the activity.
               activity.startActivityForResult(settingsIntent, 1001);
            }else{
                  Intent intent = new Intent();
                  // With all permissions granted, the notification settings page opens instead.
                  // The package name goes in both the plain "app_package" key and the provider
                  // extra key.
                  intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                  intent.putExtra("app_package", activity.getPackageName());
                  intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                  activity.startActivity(intent);
            }
            break;
         }
         case 22: {
            // The sheet may be null or already hidden, so it is dismissed only when showing; the
            // same check guards the next three branches.
            if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
               activity.bottomSheetDialog.dismiss();
            }
            // Clearing the held app-open ad before finishing means a later launch has to load a
            // new one.
            OpenSplashAds.appOpenAd = null;
            activity.finishAffinity();
            break;
         }
         case 23: {
            if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
               activity.bottomSheetDialog.dismiss();
            }
            break;
         }
         case 24: {
            // Besides clearing the ad, both splash flags are reset so the next start behaves as a
            // first launch.
            OpenSplashAds.splashShown = false;
            OpenSplashAds.isShowing = false;
            OpenSplashAds.appOpenAd = null;

            if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
               activity.bottomSheetDialog.dismiss();
            }
            activity.finishAffinity();
            break;
         }
         case 25: {
            if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
               activity.bottomSheetDialog.dismiss();
            }
            String packageName = activity.getPackageName();
            // Unlike the drawer rating branch, this goes straight to the https listing with no
            // market: attempt.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            break;
         }
         case 26: {
            MainActivity.slidedUpLayout.setVisibility(View.VISIBLE);
            // Lock mode 1 keeps the drawer locked closed while the slid-up layout covers the
            // screen; the next branch sets 0 to unlock it again.
            activity.drawerLayout.setDrawerLockMode(1);
            break;
         }
         case 27: {
            activity.drawerLayout.setDrawerLockMode(0);
            MainActivity.slidedUpLayout.setVisibility(View.GONE);
            break;
         }
         case 28: {
            if (AppUtils.currentVideoList != null) {
               if (AppUtils.currentVideoList.size() > 0) {
                  int position;
                  // allSelected decides the direction of the toggle and is flipped before the
                  // loop, so the next tap does the opposite.
                  if (AppUtils.allSelected) {
                     AppUtils.allSelected = false;

                     // Only records of the current list are removed, so selections made in other
                     // lists stay in selectedPaths and selectedItems.
                     for (position = 0; position < AppUtils.currentVideoList.size(); position++) {
                        MediaRecord record = (MediaRecord) AppUtils.currentVideoList.get(position);
                        if (AppUtils.selectedPaths.contains(record.path)) {
                           // Removal from selectedItems relies on MediaRecord equality matching
                           // the stored record.
                           AppUtils.selectedItems.remove(record);
                           AppUtils.selectedPaths.remove(record.path);
                           MainActivity.selectedCountText.setText("" + AppUtils.selectedPaths.size());
                           if (AppUtils.selectedPaths.size() == 0) {
                              AppUtils.videoListFragment.adapter.notifyDataSetChanged();
                           }
                           AppUtils.videoListFragment.adapter.notifyDataSetChanged();
                        }
                     }

                     MainActivity.addPlaylistButton.setImageResource(R.drawable.ic_select_all);
                     Toast.makeText(activity, "UnSelect All", Toast.LENGTH_SHORT).show();
                  } else {
                     AppUtils.allSelected = true;

                     // Records already selected are skipped, so paths are never duplicated. With
                     // three records and one selected, two are added and the count shows 3.
                     for (position = 0; position < AppUtils.currentVideoList.size(); position++) {
                        MediaRecord record = (MediaRecord) AppUtils.currentVideoList.get(position);
                        if (!AppUtils.selectedPaths.contains(record.path)) {
                           AppUtils.selectedPaths.add(record.path);
                           AppUtils.selectedItems.add(record);
                           MainActivity.selectedCountText.setText("" + AppUtils.selectedPaths.size());
                           AppUtils.videoListFragment.adapter.notifyDataSetChanged();
                        }
                     }

                     MainActivity.addPlaylistButton.setImageResource(R.drawable.ic_selected_item);
                     Toast.makeText(activity, "Select All", Toast.LENGTH_SHORT).show();
                  }
               }
            }

            // return leaves onClick the same way break would; with a null or empty list nothing
            // changes and no toast appears.
            return;
         }
         default: {
            if (AppUtils.selectedItems != null) {
               if (AppUtils.selectedItems.size() > 0) {
                  // Same non-cancelable centered dialog as the delete branch, built from the
                  // add_play_dialog layout.
                  Dialog dialog = new Dialog(activity);
                  dialog.setContentView(R.layout.add_play_dialog);
                  dialog.getWindow().setGravity(Gravity.CENTER);
                  dialog.getWindow().setLayout(-1, -2);
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                  dialog.setCancelable(false);
                  dialog.show();
                  TextView cancelButton = dialog.findViewById(R.id.d_cancle);
                  TextView okButton = dialog.findViewById(R.id.d_ok);
                  cancelButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                  // Confirming goes to ActionClickListener with code 3, which gets this listener
                  // and the dialog so it can reach the selection and close the dialog.
                  okButton.setOnClickListener(new ActionClickListener(3, this, dialog));
               } else {
                  Toast.makeText(activity, "First select video", Toast.LENGTH_SHORT).show();
               }
            } else {
               Toast.makeText(activity, "First select video", Toast.LENGTH_SHORT).show();
            }
            break;
         }
      }
   }

   /**
    * Rebuilds the view of the open tab (video, folder or playlist list), which reads ALBUM_GRID
    * when it is created, so the new layout shows at once.
    */
   private static void reloadOpenList(MainActivity activity) {
      // The open tab is whatever fragment currently fills the add_fragment container; if it is
      // empty, nothing is rebuilt.
      androidx.fragment.app.Fragment open = activity.fragmentManager.findFragmentById(R.id.add_fragment);
      if (open != null) {
         // Detach destroys the fragment's view and attach creates it again, so the view is
         // rebuilt; attach alone on an attached fragment would not do this. commitNow runs each
         // step at once, and these steps are not added to the back stack.
         activity.fragmentManager.beginTransaction().detach(open).commitNow();
         activity.fragmentManager.beginTransaction().attach(open).commitNow();
      }
   }
}
