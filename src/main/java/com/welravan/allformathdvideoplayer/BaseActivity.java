package com.welravan.allformathdvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Each screen applies its own saved settings in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
