/*
 * Serves two roles depending on which constructor built the instance. Built with an EventTime and
 * two PositionInfo values, it is a ListenerSet event that reports a position discontinuity. Built
 * with a DefaultTrackSelector, its Parameters, a renderer index and a TrackGroupArray, it is a
 * dialog callback that writes the user's choice back into the selector. The shared fields are
 * loosely typed and each role casts them, so calling the other role's method fails at a cast.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.common.primitives.Ints;

import java.util.Map;

public final class TrackSelectionEvent implements ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final Object target;
    public final int index;
    public final Bundleable first;
    public final Bundleable second;

    /**
     * In the selector role, the int is the renderer index later passed to the parameter update,
     * and second holds that renderer's track groups.
     */
    public TrackSelectionEvent(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, int i, TrackGroupArray trackGroupArray) {
        this.target = defaultTrackSelector;
        this.first = parameters;
        this.index = i;
        this.second = trackGroupArray;
    }

    /**
     * Index comes last here; invoke passes it on as the discontinuity reason.
     */
    public TrackSelectionEvent(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.target = eventTime;
        this.index = i;
        this.first = positionInfo;
        this.second = positionInfo2;
    }


    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object o) {
        AnalyticsListener analyticsListener = (AnalyticsListener) o;
        // Both discontinuity overloads are called, the reason-only one first and then the one
        // carrying the old and new positions, so listeners that override either form are notified.
        analyticsListener.onPositionDiscontinuity((EventTime) this.target, this.index);
        analyticsListener.onPositionDiscontinuity((EventTime) this.target, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, this.index);
    }

    @Override // com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.DialogCallback
    public void onTracksSelected(boolean z, Map map) {


        // The values captured at construction are passed along with the dialog's flag and first
        // selected override, which is turned into a selection override of the renderer's groups.
        TrackGroupArray trackGroups = (TrackGroupArray) this.second;
        // An empty map passes a null override. Otherwise only the first entry in the map's
        // iteration order is used. That entry's group position is found with indexOf on the
        // captured TrackGroupArray, and its track indices become an int array. For example, a
        // group at position 2 with tracks [0, 3] gives SelectionOverride(2, {0, 3}), and the
        // boolean is passed on as the renderer's disabled flag.
        TrackSelectionOverride override = map.isEmpty() ? null : (TrackSelectionOverride) map.values().iterator().next();
        ((DefaultTrackSelector) this.target).setParameters(TrackSelectionUtil.updateParametersWithOverride((DefaultTrackSelector.Parameters) this.first, this.index, trackGroups, z,
                override == null ? null : new DefaultTrackSelector.SelectionOverride(trackGroups.indexOf(override.mediaTrackGroup), Ints.toArray(override.trackIndices))));
    }
}
