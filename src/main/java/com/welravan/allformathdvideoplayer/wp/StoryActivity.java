/*
 * Hosts a tabbed ViewPager whose pages come from StoryPagerAdapter, plus a back button, a WhatsApp
 * launch button and an optional banner ad. onCreate styles the window and decides on the banner
 * from AppUtils.bannerAdsEnabled. It checks which of three WhatsApp packages are installed, passes
 * the results to WhatsAppLauncher, and replaces the static handler with one bound to this
 * instance. A confirmed delete result is forwarded to the fragment stored in
 * AppUtils.deleteRequestFragment. onResume refreshes the pages once whenever
 * AppUtils.downloadsChanged has been set, for example by ImageActivity after a save.
 */
package com.welravan.allformathdvideoplayer.wp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.ActionMessageHandler;
import com.welravan.allformathdvideoplayer.AdManager;
import com.welravan.allformathdvideoplayer.AnalyticsLogger;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.BaseActivity;
import com.welravan.allformathdvideoplayer.ClickHandler;
import com.welravan.allformathdvideoplayer.StoryPageListener;
import com.welravan.allformathdvideoplayer.StoryPagerAdapter;
import com.welravan.allformathdvideoplayer.WhatsAppLauncher;

public class StoryActivity extends BaseActivity {
    /**
     * Static and reassigned on every onCreate, so code reaching it through the class uses the
     * handler of the most recently created StoryActivity.
     */
    public static Handler handler = new Handler();
    public FrameLayout bannerContainer;
    public FrameLayout bannerText;
    public LinearLayout backButton;
    public LinearLayout whatsAppButton;
    public StoryPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout adsLayout;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results (-1 is RESULT_OK) for the delete request code are forwarded, and
        // only when a fragment has been registered; anything else stops at super.
        if (resultCode == -1 && requestCode == AppUtils.deleteRequestCode && AppUtils.deleteRequestFragment != null) {
            AppUtils.deleteRequestFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.showAd(this, "StoryActivity_Back");
        AnalyticsLogger.logEvent(App.analytics, "story_act_onBAck");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));
        setContentView(R.layout.activity_recent_story);
        try {
            Window window = getWindow();
            // Integer.MIN_VALUE is 0x80000000, the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit, which
            // lets the window paint the bar colors set next; a color of 0 makes both bars fully
            // transparent over main_bg.
            window.addFlags(Integer.MIN_VALUE);
            Window window2 = getWindow();
            window2.setStatusBarColor(0);
            Window window3 = getWindow();
            window3.setNavigationBarColor(0);
            Window window4 = getWindow();
            window4.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_bg));
            // Clear the light navigation bar and light status bar flags
            View decorView = getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.bannerText = findViewById(R.id.banner_txt);
        this.bannerContainer = findViewById(R.id.ll_banner);
        this.adsLayout = (LinearLayout) findViewById(R.id.lay_ads);
        AdManager.showAd(this, "StoryActivity_Create");
        // bannerAdsEnabled must be non-null, and only the exact string "yes" shows the banner.
        if (AppUtils.bannerAdsEnabled.equals("yes")) {
            this.adsLayout.setVisibility(View.VISIBLE);
            AppUtils.loadBannerAd(this, AppUtils.bannerAdUnitId, this.bannerContainer, this.bannerText);
        } else {
            this.adsLayout.setVisibility(View.GONE);
        }

        App.analytics.logEvent(new Bundle(), "story_act_onCreat");
        this.backButton = findViewById(R.id.lay_back);
        this.whatsAppButton = findViewById(R.id.lay_wa);
        this.viewPager = findViewById(R.id.viewpager_wp);
        this.tabLayout = findViewById(R.id.simpleTabLayout);

        this.backButton.setOnClickListener(new ClickHandler(this, 11));

        // Check which WhatsApp variants are installed
        PackageManager packageManager = getPackageManager();
        // The GB flag starts true and is cleared on failure, while the other two start false and
        // are set on success; each ends up true exactly when getPackageInfo finds its package.
        // Flag 1 is PackageManager.GET_ACTIVITIES.
        boolean hasGbWhatsApp = true;
        boolean hasWhatsApp = false;
        boolean hasWhatsAppBusiness = false;
        try {
            packageManager.getPackageInfo("com.whatsapp", 1);
            hasWhatsApp = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        PackageManager packageManager2 = getPackageManager();
        try {
            packageManager2.getPackageInfo("com.whatsapp.w4b", 1);
            hasWhatsAppBusiness = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        PackageManager packageManager3 = getPackageManager();
        try {
            packageManager3.getPackageInfo("com.gbwhatsapp", 1);
        } catch (PackageManager.NameNotFoundException e) {
            hasGbWhatsApp = false;
        }
        this.whatsAppButton.setOnClickListener(new WhatsAppLauncher(this, hasWhatsApp, hasWhatsAppBusiness, hasGbWhatsApp));

        // Replaces the class-level handler, so messages sent to it are handled by an
        // ActionMessageHandler holding this activity and code 5.
        handler = new Handler(new ActionMessageHandler(this, 5));
        StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(getSupportFragmentManager());
        // The adapter gets its activity through a field after construction, before it is attached
        // to the pager.
        storyPagerAdapter.activity = this;
        this.pagerAdapter = storyPagerAdapter;
        this.viewPager.setAdapter(this.pagerAdapter);
        // Called after setAdapter so the tabs are created from the adapter's pages.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new StoryPageListener(this));
        ViewGroup tabStrip = (ViewGroup) this.tabLayout.getChildAt(0);
        int childCount = tabStrip.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int tabChildCount = tabView.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View childAt = tabView.getChildAt(j);
                if (childAt instanceof TextView) {
                    TextView textView = (TextView) childAt;
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(App.analytics, "story_act_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "story_act_onResume");
        // Cleared right after the refresh, so the pages reload once per change rather than on
        // every resume.
        if (AppUtils.downloadsChanged) {
            this.pagerAdapter.refreshData();
            AppUtils.downloadsChanged = false;
        }
    }
}
