/*
 * A single Parcelable.Creator whose type, fixed in the constructor, chooses which parcelable class
 * it reads and which array type it allocates. Most types delegate to that class's own CREATOR.
 * Type 1 reads an IntentSenderRequest field by field, type 3 converts a framework
 * MediaDescription, and type 8 calls ParcelableVolumeInfo's parcel constructor. Any value outside
 * 0 to 10 means ResultReceiver in both methods.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import kotlin.jvm.internal.Intrinsics;

public final class CompatParcelCreator implements Parcelable.Creator {
    /**
     * Codes 0 to 10 map to classes in the same order in both switches, so a change to one must be
     * repeated in the other.
     */
    public final int type;

    public CompatParcelCreator(int i) {
        this.type = i;
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 1:
                // Throws at once if the parcel itself is null.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // Fields are read in the order IntentSenderRequest writes them: the IntentSender,
                // an optional fill-in Intent, then two ints used as flagsMask and flagsValues.
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // A null sender throws here, while a null fill-in Intent is accepted.
                Intrinsics.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                return new IntentSenderRequest(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 2:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 3:
                // Reads the framework description and converts it. A null read returns null.
                // The conversion takes the media URI out of the extras (falling back to the
                // framework description's own) and drops extras that cannot be unparcelled.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 4:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 5:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 6:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 7:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 8:
                // No CREATOR is used here; the parcel constructor reads the fields directly.
                return new ParcelableVolumeInfo(parcel);
            case 9:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 10:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            default:
                // Reached for 11 and every other code, negative ones included.
                return ResultReceiver.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new IntentSenderRequest[i];
            case 2:
                return new MediaBrowserCompat.MediaItem[i];
            case 3:
                return new MediaDescriptionCompat[i];
            case 4:
                return new MediaMetadataCompat[i];
            case 5:
                return new MediaSessionCompat.QueueItem[i];
            case 6:
                return new MediaSessionCompat.Token[i];
            case 7:
                return new ParcelImpl[i];
            case 8:
                return new ParcelableVolumeInfo[i];
            case 9:
                return new PlaybackStateCompat[i];
            case 10:
                return new RatingCompat[i];
            default:
                return new ResultReceiver[i];
        }
    }
}
