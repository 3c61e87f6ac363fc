/*
 * Opens the folder-selection screen, logs its creation to analytics, and gives the OK text view a
 * ClickHandler with action code 10 that receives this activity. Unlike the other screens, the
 * locale is set after the layout is inflated.
 */
package com.welravan.allformathdvideoplayer.wp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.ClickHandler;
import com.welravan.allformathdvideoplayer.AppUtils;

public class SelectFolderActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_folder);
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));

        App.analytics.logEvent(new Bundle(), "sfolder_act_onCreat");
        ((TextView) findViewById(R.id.status_saver_folder_ok)).setOnClickListener(new ClickHandler(this, 10));
    }
}
