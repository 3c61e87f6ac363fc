/*
 * Displays images from a shared list in a swipeable ViewPager, and keeps a title, a download icon
 * and save state in step with the page on screen. onCreate takes the start index from the intent
 * extras, gives the pager StatusImagesFragment.images, and reads names and paths from
 * ImageAdapter.images. After that, onPageSelected refreshes currentPath, fileName, savedFile, the
 * title and the icon. Downloads copies one item into saveDir, registers it with the media store
 * and sets AppUtils.downloadsChanged. Back, share, WhatsApp share and download clicks all go
 * through ImageActionListener objects that carry this activity and an action code.
 */
package com.welravan.allformathdvideoplayer.wp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.AnalyticsLogger;
import com.welravan.allformathdvideoplayer.AdManager;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.ImageActionListener;
import com.welravan.allformathdvideoplayer.ImageAdapter;
import com.welravan.allformathdvideoplayer.ImagePagerAdapter;
import com.welravan.allformathdvideoplayer.MediaRecord;
import com.welravan.allformathdvideoplayer.StatusImagesFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ImageActivity extends Activity implements ViewPager.OnPageChangeListener {
    /**
     * Raw list of MediaRecord entries, assigned from ImageAdapter.images in onCreate only when the
     * intent has extras. Downloads indexes it by currentPosition and onPageSelected by page
     * position.
     */
    public ArrayList items;
    public String currentPath;
    public File savedFile;
    public LinearLayout downloadButton;
    public LinearLayout shareWhatsAppButton;
    public ImageView downloadIcon;
    public LinearLayout shareButton;
    public TextView titleView;
    /**
     * Starts at the intent's "Position" value and then follows onPageScrolled, so Downloads copies
     * whichever item this points to when it runs.
     */
    public int currentPosition = 0;
    /**
     * Read from AppUtils.wpDownloadDir once, when the activity object is constructed; later
     * changes to that static field are not seen here.
     */
    public File saveDir = AppUtils.wpDownloadDir;
    /**
     * The saved copy the download button checks for (saveDir/fileName).
     */
    public File currentFile;
    public String fileName;
    public final File statusesDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
    public Uri imageUri;

    /**
     * For a directory, creates destination, copies the current item's entry, then shows a toast,
     * sets downloadsChanged and refreshes the icon. For a file, streams bytes across and registers
     * the copy with the media store. Any read or write failure propagates as IOException.
     */
    public final void Downloads(File source, File destination) throws IOException {
        // The directory branch copies one entry only: it recurses once with the current item's
        // name on both sides, so the nested call takes the file branch. Example: a source folder
        // S, destination saveDir and item name a.jpg copy S/a.jpg to saveDir/a.jpg.
        if (source.isDirectory()) {
            if (!destination.exists()) {
                destination.mkdirs();
            }

            Downloads(new File(source, ((MediaRecord) ImageActivity.this.items.get(this.currentPosition)).name), new File(destination, ((MediaRecord) ImageActivity.this.items.get(this.currentPosition)).name));
            Toast.makeText(this, getResources().getString(R.string.download_toast), Toast.LENGTH_SHORT).show();
            AppUtils.downloadsChanged = true;
            // Rebuilt from saveDir and fileName, the last selected page, rather than from
            // destination.
            savedFile = new File(this.saveDir, fileName);
            if (savedFile.exists()) {
                // An alpha of 128 out of 255 dims the icon to about half opacity to mark an item
                // already saved; the drawable itself is left as it was.
                this.downloadIcon.setAlpha(128);
                return;
            }
            this.downloadIcon.setAlpha(255);
            this.downloadIcon.setImageResource(R.drawable.ic_download_2);

        } else {
            // Copies in 1024-byte chunks. read returns -1 at end of stream, which fails the read >
            // 0 test and leads to closing both streams.
            InputStream fileInputStream = new FileInputStream(source);
            OutputStream fileOutputStream = new FileOutputStream(destination);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileInputStream.close();
                    fileOutputStream.close();
                    // Register the copied image with the media store
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.TITLE, "Title");
                    contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Description");
                    contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    // BUCKET_ID is the hash of the lower-cased full destination path, and
                    // BUCKET_DISPLAY_NAME is the lower-cased file name alone; for example,
                    // Photo.JPG becomes photo.jpg.
                    contentValues.put(MediaStore.Images.Media.BUCKET_ID, destination.toString().toLowerCase(Locale.US).hashCode());
                    contentValues.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, destination.getName().toLowerCase(Locale.US));
                    contentValues.put("_data", destination.getAbsolutePath());
                    ContentResolver contentResolver = getContentResolver();
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    return;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));

        setContentView(R.layout.imagerecent_story_activity);


        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));
        // Clear the light navigation bar and light status bar flags
        View decorView = getWindow().getDecorView();
        // -17 is ~16 and -8193 is ~8192, so each mask clears one bit and keeps all others. The
        // second call reads the same decor view after the first change, so both bits end up
        // cleared.
        getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
        getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        downloadButton = findViewById(R.id.img_download);
        shareButton = findViewById(R.id.img_share);
        shareWhatsAppButton = findViewById(R.id.img_share_wp);
        downloadIcon = findViewById(R.id.downloadicon);
        titleView = findViewById(R.id.title);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));


        AdManager.showAd(this, "image_act_onCreat");
        App.analytics.logEvent(new Bundle(), "image_act_onCreat");
        Bundle extras = getIntent().getExtras();
        // Without extras, the pager gets no adapter, and items, fileName and currentPath stay
        // null.
        if (extras != null) {
            this.currentPosition = extras.getInt("Position");
            ViewPager viewPager = findViewById(R.id.view_pager);
            ((ImageView) findViewById(R.id.backbtn)).setOnClickListener(new ImageActionListener(this, 0));
            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
            // The pager shows StatusImagesFragment.images, while name and path come from
            // ImageAdapter.images; StatusImagesFragment hands the same list to both.
            imagePagerAdapter.items = StatusImagesFragment.images;
            imagePagerAdapter.context = this;
            imagePagerAdapter.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            viewPager.setAdapter(imagePagerAdapter);
            // The listener is added after the jump to the start page, so no onPageSelected call
            // reaches this activity for it; the lines below set fileName and currentPath by hand
            // instead.
            viewPager.setCurrentItem(this.currentPosition);
            viewPager.addOnPageChangeListener(this);
            // getCurrentItem gives the index the pager settled on, which ViewPager keeps within
            // the adapter's range; for example, Position 7 with five images gives 4.
            int currentItem = viewPager.getCurrentItem();
            this.fileName = ((MediaRecord) ImageAdapter.images.get(currentItem)).name;
            this.currentPath = ((MediaRecord) ImageAdapter.images.get(currentItem)).path;
            this.items = ImageAdapter.images;
        }
        // Same save check as in onPageSelected: a copy already in saveDir dims the icon; otherwise
        // the icon is shown at full opacity with ic_download_2.
        this.savedFile = new File(this.saveDir, this.fileName);
        File file = this.savedFile;
        this.titleView.setText(file.getName());
        if (this.savedFile.exists()) {
            this.downloadIcon.setAlpha(128);
        } else {
            this.downloadIcon.setAlpha(255);
            this.downloadIcon.setImageResource(R.drawable.ic_download_2);
        }
        // These buttons and the back button share one listener class, and the code picks the
        // action: 0 back, 1 share, 2 WhatsApp share, 3 download.
        this.shareButton.setOnClickListener(new ImageActionListener(this, 1));
        this.shareWhatsAppButton.setOnClickListener(new ImageActionListener(this, 2));
        this.downloadButton.setOnClickListener(new ImageActionListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.showAd(this, "image_act_Back");
        AnalyticsLogger.logEvent(App.analytics, "image_act_onBack");
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the leftmost visible page during a drag, so this follows the swipe and
        // ends on the settled page.
        this.currentPosition = position;
    }

    @Override
    public final void onPageSelected(int position) {
        // Reads from items, the ImageAdapter.images list, and repeats the onCreate refresh for the
        // newly selected page.
        this.currentPath = ((MediaRecord) this.items.get(position)).path;
        this.fileName = ((MediaRecord) this.items.get(position)).name;
        this.savedFile = new File(this.saveDir, this.fileName);
        File file = this.savedFile;
        this.titleView.setText(file.getName());
        if (this.savedFile.exists()) {
            this.downloadIcon.setAlpha(128);
        } else {
            this.downloadIcon.setAlpha(255);
            this.downloadIcon.setImageResource(R.drawable.ic_download_2);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(App.analytics, "image_act_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "image_act_onResume");
    }
}
