/*
 * Reserved analytics event names, built once at class load and wrapped unmodifiable, so any
 * attempt to add or remove a name throws UnsupportedOperationException.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Names of internal analytics events that are never forwarded to connector listeners (the set the
 * analytics connector of play-services-measurement-api keeps).
 */
public abstract class AnalyticsEventFilter {
    public static final Set<String> excludedEventNames = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire")));
}
