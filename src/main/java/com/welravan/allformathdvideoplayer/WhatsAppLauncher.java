package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

/**
 * Opens the first enabled target in a fixed order: com.whatsapp, then com.whatsapp.w4b, then
 * com.gbwhatsapp. With no flag set, it opens the store listing instead.
 */
public final class WhatsAppLauncher implements View.OnClickListener {
    public final StoryActivity activity;
    public final boolean gbWhatsApp;
    public final boolean whatsApp;
    public final boolean whatsAppBusiness;

    public WhatsAppLauncher(StoryActivity storyActivity, boolean z, boolean z2, boolean z3) {
        this.activity = storyActivity;
        this.whatsApp = z;
        this.whatsAppBusiness = z2;
        this.gbWhatsApp = z3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With all three flags set, this opens the same package as the single-flag branch below.
        if (this.whatsApp && this.whatsAppBusiness && this.gbWhatsApp) {
            StoryActivity storyActivity = this.activity;
            storyActivity.startActivity(storyActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            return;
        }
        if (this.whatsApp) {
            StoryActivity storyActivity2 = this.activity;
            storyActivity2.startActivity(storyActivity2.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            return;
        }
        if (this.whatsAppBusiness) {
            StoryActivity storyActivity3 = this.activity;
            storyActivity3.startActivity(storyActivity3.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
        } else if (this.gbWhatsApp) {
            StoryActivity storyActivity4 = this.activity;
            storyActivity4.startActivity(storyActivity4.getPackageManager().getLaunchIntentForPackage("com.gbwhatsapp"));
        } else {
            Context storyActivity5 = this.activity;
            // The store page is reached through a VIEW intent on the https listing URL.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
            storyActivity5.startActivity(intent);
        }
    }
}
