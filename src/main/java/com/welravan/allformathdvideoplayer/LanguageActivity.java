package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welravan.allformathdvideoplayer.ads.App;

import java.util.Objects;

/**
 * Language picker. It also marks an interstitial as pending and shows or requests the shared
 * native ad.
 */
public class LanguageActivity extends BaseActivity {
    public static boolean adLoading;    // is a native ad is loading or not
    public static LanguageActivity instance;    // instance of the activity
    public static boolean adShown;  // is the ad already shown or not
    public static NativeAd nativeAd;    // instance of the native ad

    public LinearLayout arabicLayout;  // linear layout of arabic language
    public LinearLayout bengaliLayout; // linear layout of bengali language
    public LinearLayout chineseLayout; // linear layout of chinese language
    public LinearLayout doneLayout;    // linear layout button for done
    public LinearLayout englishLayout; // linear layout of english language
    public LinearLayout frenchLayout;  // linear layout of french language
    public LinearLayout germanLayout;  // linear layout of german language
    public LinearLayout hindiLayout;   // linear layout of hindi language
    public LinearLayout japaneseLayout;    // linear layout of japanese language
    public LinearLayout portugueseLayout;  // linear layout of portuguese language
    public LinearLayout russianLayout; // linear layout of russian language
    public LinearLayout spanishLayout; // linear layout of spanish language
    public LinearLayout urduLayout;    // linear layout of urdu language

    public String selectedLanguage;    // selected language to be used
    public static RelativeLayout adLayout;  // relative layout for the native ad
    public static TextView spaceText;   // placeholder text hidden once the native ad is shown
    public static FrameLayout adContainer;  // frame layout for native ad

    /**
     * Loads a native ad.
     *
     * @param activity The activity in which the ad should be loaded.
     * @param adUnitId The ad unit id for the native ad.
     */
    public static void loadNativeAd(BaseActivity activity, String adUnitId) {
        // return if native ad is already shown or is loading now
        if (adShown || adLoading) return;

        // set is ad loading to true to indicate that ad is trying to load now
        adLoading = true;
        // Ad results arrive later through LanguageAdLoadedListener and AdCallback, which receive
        // the activity.
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        Bundle extras = new Bundle();
        // The content rating limit goes to the AdMob adapter as a network extra on this request
        // only.
        extras.putString("max_ad_content_rating", AppUtils.maxAdContentRating);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        builder.forNativeAd(new LanguageAdLoadedListener(activity))
                .withAdListener(new AdCallback())
                .build()
                .loadAd(adRequest);
    }

    /**
     * Shows the loaded Google's native ad in an activity.
     *
     * @param activity The activity in which the ad is to be loaded.
     * @param container The view in which the ad is to be loaded.
     */
    public static void showNativeAd(BaseActivity activity, FrameLayout container) {
        // The placeholder is hidden first so it is gone even before the ad view is attached.
        if (spaceText != null) spaceText.setVisibility(View.GONE);
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_banner_google_lan, null);
        // Reads the static ad, which must be non-null; callers check this before calling.
        NativeAd nativeAd = LanguageActivity.nativeAd;
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // INVISIBLE keeps the body's space so the layout does not shift; the icon below uses GONE
        // to drop its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Bound only after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Cleared first so repeated calls leave only one ad view in the container.
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    /**
     * Hook that perform when back button is pressed
     */
    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(App.analytics, "lun_onBack");
        // when launchedFromLanguage is set, only close this screen
        if (AppUtils.launchedFromLanguage) {
            // Cleared before closing so the next creation goes through the normal path again,
            // which queues the interstitial.
            AppUtils.launchedFromLanguage = false;
            finish();
            return;
        }
        // Otherwise continue to MainActivity and drop this screen from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being
     *                           shut down then this Bundle contains the data it most recently
     *                           supplied in {@link Activity#onSaveInstanceState(Bundle)}.
     *                           Otherwise, it is null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved locale is applied before setContentView so the layout inflates with localized
        // strings.
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));
        setContentView(R.layout.activity_language);

        // sets some properties of the window
        try {
            int flags;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_bg));
            View decorView = getWindow().getDecorView();
            flags = decorView.getSystemUiVisibility();
            // -17 is ~16, so this clears only bit 0x10 and keeps every other flag.
            getWindow().getDecorView().setSystemUiVisibility(flags & -17);
            flags = decorView.getSystemUiVisibility();
            // The flags are re-read after the first change; -8193 is ~0x2000 and clears only that
            // bit.
            decorView.setSystemUiVisibility(flags & -8193);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Publishes this activity through a static field for code outside it.
        instance = this;
        // Reopening from the language setting skips the interstitial. The ad itself loads only
        // when ads are not disabled.
        if (!AppUtils.launchedFromLanguage) {
            AppUtils.interstitialPending = true;
            if (!AppUtils.adsDisabled) {
                AdManager.loadAd(this);
            }
        }

        adLayout = (RelativeLayout) findViewById(R.id.add_lay);
        spaceText = (TextView) findViewById(R.id.text_space);
        adContainer = (FrameLayout) findViewById(R.id.frame);
        // When this preference is set, the ad area is hidden whatever the native ad setting says.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("umvpsetvalueee", false)) {
            adLayout.setVisibility(View.GONE);
        } else {
            // nativeAdSetting must be non-null here, since equals is called on it.
            if (AppUtils.nativeEnabled.equals("yes")) {
                adLayout.setVisibility(View.VISIBLE);
                Objects.toString(nativeAd);
                // An ad already shown is reused instead of requested again. A new request is made
                // only when none is in flight.
                if (nativeAd != null && adShown) {
                    showNativeAd(this, adContainer);
                } else if (!adLoading) {
                    loadNativeAd(this, AppUtils.nativeAdUnitId1);
                }
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
        App.analytics.logEvent(new Bundle(), "lun_oncreat");

        // initialize the layouts for the language buttons
        this.englishLayout = (LinearLayout) findViewById(R.id.lay_1);
        this.hindiLayout = (LinearLayout) findViewById(R.id.lay_2);
        this.urduLayout = (LinearLayout) findViewById(R.id.lay_3);
        this.bengaliLayout = (LinearLayout) findViewById(R.id.lay_4);
        this.chineseLayout = (LinearLayout) findViewById(R.id.lay_5);
        this.arabicLayout = (LinearLayout) findViewById(R.id.lay_6);
        this.japaneseLayout = (LinearLayout) findViewById(R.id.lay_7);
        this.russianLayout = (LinearLayout) findViewById(R.id.lay_8);
        this.spanishLayout = (LinearLayout) findViewById(R.id.lay_9);
        this.frenchLayout = (LinearLayout) findViewById(R.id.lay_10);
        this.portugueseLayout = (LinearLayout) findViewById(R.id.lay_11);
        this.germanLayout = (LinearLayout) findViewById(R.id.lay_12);
        this.doneLayout = (LinearLayout) findViewById(R.id.lay_done);

        // read the current language and highlight its layout
        this.selectedLanguage = AppUtils.getLanguage(this);
        String lang = AppUtils.getLanguage(this);
        // A code matching none of these leaves every option without the highlight.
        if (lang.equals("en")) {    // if the preferred language is English
            this.englishLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("hi")) { // if the preferred language is Hindi
            this.hindiLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("ur")) { // if the preferred language is Urdu
            this.urduLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("bn")) { // if the preferred language is Bengali
            this.bengaliLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("zh")) { // if the preferred language is Chinese
            this.chineseLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("ar")) { // if the preferred language is Arabic
            this.arabicLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("ja")) { // if the preferred language is Japanese
            this.japaneseLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("ru")) { // if the preferred language is Russian
            this.russianLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("es")) { // if the preferred language is Spanish
            this.spanishLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("fr")) { // if the preferred language is French
            this.frenchLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("pt")) { // if the preferred language is Portuguese
            this.portugueseLayout.setBackgroundResource(R.drawable.l_selected_bg);
        } else if (lang.equals("de")) { // if the preferred language is German
            this.germanLayout.setBackgroundResource(R.drawable.l_selected_bg);
        }

        // set listeners for the layouts
        this.englishLayout.setOnClickListener(new LanguageOptionClickListener(this, 4));
        this.hindiLayout.setOnClickListener(new LanguageOptionClickListener(this, 5));
        this.urduLayout.setOnClickListener(new LanguageOptionClickListener(this, 6));
        this.bengaliLayout.setOnClickListener(new LanguageOptionClickListener(this, 7));
        this.chineseLayout.setOnClickListener(new LanguageOptionClickListener(this, 8));
        this.arabicLayout.setOnClickListener(new LanguageOptionClickListener(this, 9));
        this.japaneseLayout.setOnClickListener(new LanguageOptionClickListener(this, 10));
        this.russianLayout.setOnClickListener(new LanguageOptionClickListener(this, 11));
        this.spanishLayout.setOnClickListener(new LanguageOptionClickListener(this, 12));
        this.frenchLayout.setOnClickListener(new LanguageOptionClickListener(this, 0));
        this.portugueseLayout.setOnClickListener(new LanguageOptionClickListener(this, 1));
        this.germanLayout.setOnClickListener(new LanguageOptionClickListener(this, 2));
        this.doneLayout.setOnClickListener(new LanguageOptionClickListener(this, 3));
    }
}
