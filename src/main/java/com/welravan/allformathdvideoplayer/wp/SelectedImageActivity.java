/*
 * Shows a set of chosen images in a ViewPager and lets the user go back, delete or share the one
 * on screen. The list arrives as a JSON string in the intent and is parsed with Gson into the
 * static selectedItems, which feeds both the pager and the title updates in onPageSelected.
 * requestDelete asks the system to confirm deletion on API 30 and later. A confirmed result comes
 * back to onActivityResult, which sets AppUtils.reloadDownloads, shows a toast and closes the
 * screen. Button clicks go to SelectedImageClickListener2 with an action code.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.AnalyticsLogger;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.ImagePagerAdapter;
import com.welravan.allformathdvideoplayer.MediaRecord;
import com.welravan.allformathdvideoplayer.SelectedImageClickListener2;

import java.io.File;
import java.util.ArrayList;

public class SelectedImageActivity extends Activity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so it outlives this activity and is shared by every instance; when a later launch
     * has no extras, the list from the previous launch is shown.
     */
    public static ArrayList selectedItems;
    public LinearLayout deleteButton;
    public int currentPosition = 0;
    public LinearLayout shareButton;
    public final Uri imageCollectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public ImageView backButton;
    public String currentPath;
    public ArrayList uriList;
    public Uri currentUri;
    public TextView titleView;

    /**
     * Builds a system delete-confirmation request for the given URIs and launches it with
     * AppUtils.deleteRequestCode, so the answer returns to onActivityResult. context must be an
     * Activity because of the cast. Below API 30 nothing happens, and a SendIntentException is
     * only printed.
     */
    public final void requestDelete(Context context, ArrayList<Uri> arrayList) {
        if (Build.VERSION.SDK_INT >= 30) {
            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(context.getContentResolver(), arrayList);
            try {
                ((Activity) context).startIntentSenderForResult(createDeleteRequest.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. A cancelled dialog leaves this screen open and reloadDownloads untouched.
        if (resultCode == -1 && requestCode == AppUtils.deleteRequestCode) {
            AppUtils.reloadDownloads = true;

            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, getResources().getString(R.string.delete_toast), 0).show();
            // Closing through onBackPressed also logs the back event.
            onBackPressed();

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AnalyticsLogger.logEvent(App.analytics, "select_img_act_onBack");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));
        setContentView(R.layout.image_activity);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));

        // Clear the light navigation bar and light status bar flags
        View decorView = getWindow().getDecorView();
        getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
        getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        backButton = findViewById(R.id.backbtn);
        deleteButton = findViewById(R.id.img_delete);
        shareButton = findViewById(R.id.img_share);
        titleView = findViewById(R.id.title);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));


        App.analytics.logEvent(new Bundle(), "select_img_act_onCreat");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.currentPosition = extras.getInt("Position");
            String string = extras.getString("list_as_string");
            // The anonymous TypeToken subclass keeps the element type, so Gson builds MediaRecord
            // objects rather than generic maps.
            selectedItems = (ArrayList) new Gson().fromJson(string, new TypeToken<ArrayList<MediaRecord>>() {
            }.getType());
            // Position indexes into the parsed list, so it must be below the list's size or get
            // throws IndexOutOfBoundsException.
            this.currentPath = ((MediaRecord) selectedItems.get(this.currentPosition)).path;
            this.titleView.setText(new File(this.currentPath).getName());

        }


        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(this, selectedItems));
        // setCurrentItem runs before the listener is added, so the title for the start page comes
        // from the extras block above rather than from onPageSelected.
        viewPager.setCurrentItem(this.currentPosition);
        viewPager.addOnPageChangeListener(this);
        viewPager.getCurrentItem();
        // Action codes for the shared listener class: 0 back, 1 delete, 2 share.
        this.backButton.setOnClickListener(new SelectedImageClickListener2(this, 0));


        this.deleteButton.setOnClickListener(new SelectedImageClickListener2(this, 1));


        this.shareButton.setOnClickListener(new SelectedImageClickListener2(this, 2));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Tracks the leftmost visible page while a swipe is in progress, ending on the page that
        // settles.
        this.currentPosition = position;
    }

    @Override
    public final void onPageSelected(int position) {
        // Sets the title to the last segment of the selected path; for example, /x/y/pic.jpg shows
        // pic.jpg.
        this.currentPath = ((MediaRecord) selectedItems.get(position)).path;
        this.titleView.setText(new File(this.currentPath).getName());
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(App.analytics, "select_img_act_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "select_img_act_onResume");
    }
}
