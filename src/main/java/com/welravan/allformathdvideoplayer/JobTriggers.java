/*
 * Static pass-throughs that return the content URIs and authorities recorded on JobParameters as
 * having triggered the job.
 */
package com.welravan.allformathdvideoplayer;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {

    public static Uri[] getUris(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }

    public static String[] getAuthorities(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentAuthorities();
    }

}
