/*
 * Click handler that opens one WhatsApp variant, chosen from three flags given at construction.
 * When no flag is set, it opens the WhatsApp listing on Google Play.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

public final class WhatsAppLauncher implements View.OnClickListener {
    public final StoryActivity activity;
    public final boolean gbWhatsApp;
    public final boolean whatsApp;
    public final boolean whatsAppBusiness;

    public WhatsAppLauncher(StoryActivity storyActivity, boolean whatsApp, boolean whatsAppBusiness, boolean gbWhatsApp) {
        this.activity = storyActivity;
        this.whatsApp = whatsApp;
        this.whatsAppBusiness = whatsAppBusiness;
        this.gbWhatsApp = gbWhatsApp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With all three flags set the standard app wins; this gives the same result as the next
        // branch.
        if (this.whatsApp && this.whatsAppBusiness && this.gbWhatsApp) {
            this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            return;
        }
        if (this.whatsApp) {
            this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            return;
        }
        // The order is standard, then Business, then GB; for example, flags (false, true, true)
        // launch com.whatsapp.w4b.
        if (this.whatsAppBusiness) {
            this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
        } else if (this.gbWhatsApp) {
            this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("com.gbwhatsapp"));
        } else {
            // Reached only when all three flags are false; the VIEW intent on the store URL lets
            // the system pick the app that opens it.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
            this.activity.startActivity(intent);
        }
    }
}
