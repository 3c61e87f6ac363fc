/*
 * Screen that lists media records saved in default shared preferences under "mydeletelist". On
 * creation it applies the saved locale, makes the system bars transparent and requests ads. It
 * then decodes the Gson list into the shared AppUtils.deleteList and gives that same list to a
 * VideoRestoreAdapter. When a request with AppUtils.deleteRequestCode returns OK, the entry at
 * AppUtils.pendingDeleteIndex is removed, the list is saved back under the same key, and the
 * adapter is refreshed.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravan.allformathdvideoplayer.ads.App;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RestoreActivity extends OverlayActivity {

    public ImageView backImage;
    public RecyclerView recyclerView;
    public LinearLayout emptyView, adsLayout;
    public FrameLayout bannerLayout, bannerTextLayout;

    public VideoRestoreAdapter videoRestoreAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the locale is in place before the layout is inflated.
        AppUtils.setAppLocale(RestoreActivity.this, AppUtils.getLanguage(RestoreActivity.this));

        setContentView(R.layout.activity_restore);

        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(RestoreActivity.this, R.drawable.main_bg));
            View decor = getWindow().getDecorView();
            // Both masks clear light-bar flags, so the system draws light icons over the
            // transparent bars. A missing main_bg drawable is caught and logged instead of
            // aborting creation.
            getWindow().getDecorView().setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        bannerTextLayout = findViewById(R.id.banner_txt);
        bannerLayout = findViewById(R.id.ll_banner);
        adsLayout = findViewById(R.id.lay_ads);

        // The tag names this screen and moment; onBackPressed makes the same call with the "_Back"
        // tag.
        AdManager.showAd(this, "RestoreActivity_Create");

        // Only the exact string "yes" shows the banner container. The list checks below may hide
        // it again once the list size is known.
        if (AppUtils.bannerAdsEnabled.equals("yes")) {
            adsLayout.setVisibility(View.VISIBLE);
            AppUtils.loadBannerAd(this, AppUtils.bannerAdUnitId, bannerLayout, bannerTextLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }

        backImage = findViewById(R.id.backImg);

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RestoreActivity.this);
        Gson gson = new Gson();
        // With the empty default, Gson returns null instead of throwing, and the null check below
        // turns that into a fresh list.
        String json = pref.getString("mydeletelist", "");
        // The anonymous TypeToken subclass keeps the generic ArrayList<MediaRecord> type, so Gson
        // builds MediaRecord objects rather than generic maps.
        Type type = new TypeToken<ArrayList<MediaRecord>>() {
        }.getType();
        AppUtils.deleteList = gson.fromJson(json, type);

        // A missing or empty list hides ads and shows the empty view. A single entry also keeps
        // ads hidden. Two or more entries show the container only when banners are enabled: size 3
        // with "yes" is visible, size 1 with "yes" is gone.
        if (AppUtils.deleteList == null || AppUtils.deleteList.size() <= 0) {
            adsLayout.setVisibility(View.GONE);
            // Replacing null with an empty list keeps AppUtils.deleteList non-null for the adapter
            // and for the later remove and save.
            AppUtils.deleteList = new ArrayList<>();
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (AppUtils.deleteList.size() > 1) {
                if (AppUtils.bannerAdsEnabled.equals("yes")) {
                    adsLayout.setVisibility(View.VISIBLE);
                } else {
                    adsLayout.setVisibility(View.GONE);
                }
            } else {
                adsLayout.setVisibility(View.GONE);
            }

            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        videoRestoreAdapter = new VideoRestoreAdapter();
        videoRestoreAdapter.mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        videoRestoreAdapter.activity = RestoreActivity.this;
        // Assigning the reference shares one list object between adapter and AppUtils, so a
        // removal in onActivityResult shows after notifyDataSetChanged.
        videoRestoreAdapter.videos = AppUtils.deleteList;
        LayoutInflater.from(RestoreActivity.this);
        recyclerView.setAdapter(videoRestoreAdapter);

        backImage.setOnClickListener(view -> finish());
        AnalyticsLogger.logEvent(App.analytics, "restore_act_onCreat");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or that were not OK, are ignored entirely. The
        // needsScan flag is raised only on this path.
        if (resultCode == RESULT_OK && requestCode == AppUtils.deleteRequestCode) {
            AppUtils.needsScan = true;
            Toast.makeText(RestoreActivity.this, getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
            // A value of -1 means nothing is pending. Resetting it after removal means a repeated
            // OK result cannot remove a second entry.
            if (AppUtils.pendingDeleteIndex != -1) {
                AppUtils.deleteList.remove(AppUtils.pendingDeleteIndex);
                AppUtils.pendingDeleteIndex = -1;
            }
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RestoreActivity.this);
            SharedPreferences.Editor editor = pref.edit();
            Gson gson = new Gson();
            String json = gson.toJson(AppUtils.deleteList);
            editor.putString("mydeletelist", json);
            // commit writes synchronously, so the stored JSON matches the in-memory list before
            // the adapter redraws.
            editor.commit();

            videoRestoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackPressed() {
        // The ad is requested after super.onBackPressed, which by default finishes the activity.
        super.onBackPressed();
        AdManager.showAd(this, "RestoreActivity_Back");
    }
}
