/*
 * Handles taps on a language picker. Each listener is built with a fixed position, and a tap
 * either picks one of twelve languages or, at position 3, confirms the choice. Picking writes a
 * language code into the activity's selectedLanguage field, gives that language's row the selected
 * background and gives every other row the plain one. Confirming saves a flag and the chosen code
 * to default shared preferences, shows a toast, starts MainActivity and finishes the picker.
 * Listeners share state only through the activity's fields, so the last pick made before
 * confirming is what gets stored.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

/**
 * Holds no selection state of its own; every write goes to the activity, so any number of
 * instances agree on the current choice.
 */
public final class LanguageOptionClickListener  implements View.OnClickListener {
    /**
     * Fixed at construction and used only as the switch key: 0 to 2 and 4 to 11 pick a language, 3
     * confirms, and any other value, such as 12 or -1, picks Spanish.
     */
    public final int position;
    /**
     * The picker whose fields are read and written on each tap. All twelve layout fields must be
     * non-null by then, since every language branch calls setBackgroundResource on each of them.
     */
    public final LanguageActivity activity;

    public LanguageOptionClickListener (LanguageActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick (View v) {
        // The default label sits in the middle, but Java matches every listed case first, so
        // positions 0, 1, 2 and 3 still reach their own branches below it.
        switch (position) {
            // Position 4 picks English. Each language branch sets the code and then all twelve
            // backgrounds, so the previous highlight is cleared however many taps came before.
            case 4:
                activity.selectedLanguage = "en";
                activity.englishLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                // Every break matters: without it, position 4 would run on into the Hindi branch
                // and end with selectedLanguage set to hi and the Hindi row highlighted.
                break;
            // Position 5 sets selectedLanguage to hi, so a later confirm at position 3 stores hi
            // under the umvpsetLunnn key.
            case 5:
                activity.selectedLanguage = "hi";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 6 picks Urdu, code ur; the order of the background calls is the same in
            // every branch, and only the selected row differs.
            case 6:
                activity.selectedLanguage = "ur";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 7 picks Bengali, code bn. For example, tapping 4 and then 7 leaves bn
            // chosen and only the Bengali row highlighted.
            case 7:
                activity.selectedLanguage = "bn";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 8 picks Chinese, code zh; tapping it twice changes nothing, as both runs
            // write the same values.
            case 8:
                activity.selectedLanguage = "zh";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 9 picks Arabic, code ar; only the code string later reaches preferences,
            // and the backgrounds affect display only.
            case 9:
                activity.selectedLanguage = "ar";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 10 picks Japanese, code ja.
            case 10:
                activity.selectedLanguage = "ja";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 11 picks Russian, code ru; it is the highest position with its own case.
            case 11:
                activity.selectedLanguage = "ru";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Every position without a case lands here and picks Spanish, code es; for example 12,
            // 100 or -1 all select the Spanish row.
            default:
                activity.selectedLanguage = "es";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 0 picks French, code fr, even though this case follows default in the
            // source.
            case 0:
                activity.selectedLanguage = "fr";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 1 picks Portuguese, code pt.
            case 1:
                activity.selectedLanguage = "pt";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_selected_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_bg);
                break;
            // Position 2 picks German, code de.
            case 2:
                activity.selectedLanguage = "de";
                activity.englishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.hindiLayout.setBackgroundResource (R.drawable.l_bg);
                activity.urduLayout.setBackgroundResource (R.drawable.l_bg);
                activity.bengaliLayout.setBackgroundResource (R.drawable.l_bg);
                activity.chineseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.arabicLayout.setBackgroundResource (R.drawable.l_bg);
                activity.japaneseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.russianLayout.setBackgroundResource (R.drawable.l_bg);
                activity.spanishLayout.setBackgroundResource (R.drawable.l_bg);
                activity.frenchLayout.setBackgroundResource (R.drawable.l_bg);
                activity.portugueseLayout.setBackgroundResource (R.drawable.l_bg);
                activity.germanLayout.setBackgroundResource (R.drawable.l_selected_bg);
                break;
            // Position 3 confirms rather than picks: no background changes, and selectedLanguage
            // is only read. If no language was picked first, whatever value the activity already
            // holds is stored.
            case 3:
                String appTag = AppUtils.appTag;

                // Both editors point at the same default preferences file, so the flag and the
                // code are stored side by side.
                SharedPreferences umvdPrefset = PreferenceManager.getDefaultSharedPreferences (activity);
                SharedPreferences.Editor mvpSetEditor = umvdPrefset.edit ();
                mvpSetEditor.putBoolean ("umvpsetvalueee", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity can read both values as soon as it starts.
                mvpSetEditor.apply ();

                // Read from the activity because the picking taps may have come through other
                // listener instances.
                String selectedLun = activity.selectedLanguage;

                SharedPreferences umvdPrefsetLun = PreferenceManager.getDefaultSharedPreferences (activity);
                SharedPreferences.Editor mvpSetLun = umvdPrefsetLun.edit ();
                // If selectedLanguage is null here, putString with null removes the key instead of
                // storing a value.
                mvpSetLun.putString ("umvpsetLunnn", selectedLun);
                mvpSetLun.apply ();

                Toast.makeText (activity, activity.getResources ().getString (R.string.set_lun), Toast.LENGTH_SHORT).show ();
                // Both branches open MainActivity and finish the picker. The pending branch also
                // consumes AppUtils.languageChangePending, clearing it and setting
                // languageChanged, so a second confirm would take the else branch.
                if (AppUtils.languageChangePending) {
                    AppUtils.languageChangePending = false;
                    AppUtils.languageChanged = true;
                    activity.startActivity (new Intent (activity, MainActivity.class));
                    // finish closes the picker, so pressing back from MainActivity does not land
                    // on it again.
                    activity.finish ();
                } else {
                    activity.startActivity (new Intent (activity, MainActivity.class));
                    activity.finish ();
                }
                break;
        }
    }
}
