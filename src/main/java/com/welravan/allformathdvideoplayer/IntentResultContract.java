/*
 * Abstract base for getting a result from another activity: subclasses build the Intent from an
 * input and turn the result code and returned Intent into an output.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

public abstract class IntentResultContract {
    public abstract Intent createIntent(FragmentActivity context, Object input);

    /**
     * Default gives no synchronous result; subclasses can override it to answer from the input
     * alone.
     */
    public ActivityResultContract.SynchronousResult getSynchronousResult(FragmentActivity context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
