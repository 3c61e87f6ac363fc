/*
 * Shows the images from a list passed in the intent as swipeable pages, opening at the chosen
 * index. onCreate decodes the list into the static imageList, sets the title to the file name and
 * attaches ImagePagerAdapter. onPageSelected keeps the title in step and steps past entries whose
 * path contains ".mp4", moving in the swipe direction. requestDelete asks the system to delete
 * given URIs. onActivityResult, once the delete is approved, flags AppUtils.reloadDownloads, shows
 * a toast and closes the screen.
 */
package com.welravan.allformathdvideoplayer.wp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravan.allformathdvideoplayer.AdManager;
import com.welravan.allformathdvideoplayer.AnalyticsLogger;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.ImagePagerAdapter;
import com.welravan.allformathdvideoplayer.MediaRecord;
import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.SelectedImageClickListener;
import com.welravan.allformathdvideoplayer.ads.App;

import java.io.File;
import java.util.ArrayList;

public class WpSelectedImageActivity extends Activity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so it outlives the activity instance; each onCreate with extras replaces it, and the
     * page callbacks read it.
     */
    public static ArrayList imageList;
    public final Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public LinearLayout shareWpButton, deleteButton, shareButton;
    public TextView titleView;
    /**
     * The page used to judge swipe direction in onPageSelected; set at creation and otherwise only
     * when a video page is skipped.
     */
    public int lastPosition;
    public int currentPosition;
    public ArrayList items;
    public Uri currentUri;
    public String currentPath;
    public ViewPager viewPager;
    public ImageView backButton;
    /**
     * On API 30 and later, builds a MediaStore delete request for the given content URIs and
     * launches its confirmation with AppUtils.deleteRequestCode, so the answer arrives in
     * onActivityResult. On older versions it does nothing. The context must be an Activity or the
     * cast throws.
     */
    public final void requestDelete(Context context, ArrayList uris) {
        // MediaStore delete requests need Android 11 (API 30) or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(),
                    uris);
            try {
                ((Activity) context).startIntentSenderForResult(pendingIntent.getIntentSender(),
                        AppUtils.deleteRequestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an approved request carrying the delete code marks the downloads for reload; a
        // cancelled dialog leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == AppUtils.deleteRequestCode) {
            AppUtils.reloadDownloads = true;
            Toast.makeText(this, getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
            // Closing through onBackPressed also shows the back ad and logs the back event.
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.showAd(this, "WpSelectedImageActivity_Back");
        AnalyticsLogger.logEvent(App.analytics, "wselect_img_act_onBack");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String currentTheme = AppUtils.getLanguage(this);
        AppUtils.setAppLocale(this, currentTheme);

        // Set content view
        setContentView(R.layout.image_activity);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));

        backButton = findViewById(R.id.backbtn);
        deleteButton = findViewById(R.id.img_delete);
        shareWpButton = findViewById(R.id.img_share_wp);
        shareButton = findViewById(R.id.img_share);
        titleView = findViewById(R.id.title);


        AdManager.showAd(this, "WpSelectedImageActivity_Create");
        App.analytics.logEvent(new Bundle(), "wselect_img_act_onCreat");

        // Read the selected position and the item list from the intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key here is "Position" with a capital P; a missing value gives 0.
            currentPosition = bundle.getInt("Position");
            String listAsString = bundle.getString("list_as_string");
            imageList = new Gson().fromJson(listAsString, new TypeToken<ArrayList<MediaRecord>>() {
            }.getType());
            currentPath = ((MediaRecord) imageList.get(currentPosition)).path;
            File file = new File(currentPath);
            titleView.setText(file.getName());
            lastPosition = currentPosition;
        }

        viewPager = findViewById(R.id.view_pager);
        // Without extras, the adapter gets whatever imageList holds from an earlier launch, or
        // null.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // The start page is set before the listener is added, so this jump does not reach
        // onPageSelected; the title was already set above.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(this);

        backButton.setOnClickListener(new SelectedImageClickListener(this, 0));

        deleteButton.setOnClickListener(new SelectedImageClickListener(this, 1));

        shareWpButton.setOnClickListener(new SelectedImageClickListener(this, 2));

        shareButton.setOnClickListener(new SelectedImageClickListener(this, 3));

    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Tracks the page at the left edge while dragging, for example 3 while moving from page 3
        // toward 4, until the new page settles.
        currentPosition = position;
    }

    @Override
    public final void onPageSelected(int position) {
        // An image page just updates the title. A video page moves on in the same direction. For
        // example, with lastPosition 2, selecting video page 3 sets lastPosition to 3 and jumps to
        // 4. Selecting video page 4 from lastPosition 5 goes to 3. Direction is compared with the
        // start page or the last skipped video, not the page just left.
        currentPath = ((MediaRecord) imageList.get(position)).path;
        // Matches ".mp4" anywhere in the path, with case, so other video types or upper-case
        // extensions stay on the image branch.
        if (!currentPath.contains(".mp4")) {
            File file = new File(currentPath);
            titleView.setText(file.getName());
        } else if (lastPosition < position) {
            // Skip videos by moving on in the same direction
            lastPosition = position;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } else {
            lastPosition = position;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(App.analytics, "wselect_img_act_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "wselect_img_act_onResume");
    }
}
