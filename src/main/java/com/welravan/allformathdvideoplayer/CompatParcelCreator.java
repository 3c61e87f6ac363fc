package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

/**
 * One Creator for many Parcelable types, selected by type. createFromParcel and newArray must use
 * the same numbering. Any value other than 0 to 10 falls to ResultReceiver.
 */
public final class CompatParcelCreator implements Parcelable.Creator {
    public final int type;

    public CompatParcelCreator(int i) {
        this.type = i;
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new ActivityResult(parcel);
            case 1:
                Preconditions2.checkParameterNotNull(parcel, "inParcel");
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // A null IntentSender fails here instead of building a request without a sender.
                Preconditions2.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                // Java evaluates arguments left to right, so the reads run intent, then the first
                // int, then the second. That order must match how the request was written.
                return new IntentSenderRequest(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 2:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 3:
                // Reads the framework description and converts it. A null read returns null.
                Object descr = MediaDescription.CREATOR.createFromParcel(parcel);
                if (descr != null) {
                    MediaDescription parcelable = (MediaDescription) descr;
                    String mediaId = MediaDescriptionUtils2.getMediaId(parcelable);
                    CharSequence sq1 = MediaDescriptionUtils2.getTitle(parcelable);
                    CharSequence sq2 = MediaDescriptionUtils2.getSubtitle(parcelable);
                    CharSequence sq3 = MediaDescriptionUtils2.getDescription(parcelable);
                    Bitmap icon = MediaDescriptionUtils2.getIconBitmap(parcelable);
                    Uri iconUri = MediaDescriptionUtils2.getIconUri(parcelable);
                    Bundle extras2 = MediaDescriptionUtils2.getExtras(parcelable);
                    if (extras2 != null) {
                        int flags = MediaSessionHelper.flags;
                        // The class loader is set before the bundle is first touched so that
                        // compat classes can resolve.
                        extras2.setClassLoader(MediaSessionHelper.class.getClassLoader());
                        // touching the bundle forces unparcelling, which fails on unknown classes
                        try {
                            extras2.isEmpty();
                        } catch (BadParcelableException e) {
                            // Extras that cannot be unparcelled are dropped as a whole instead of
                            // throwing.
                            extras2 = null;
                        }
                    }
                    Uri uri = null;
                    if (extras2 != null) {
                        uri = (Uri) extras2.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (uri != null) {
                        // If the bundle holds only the URI and the null-bundle marker (size 2), no
                        // caller extras remain, so null is used. Otherwise only those two keys are
                        // stripped.
                        if (extras2.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras2.size() == 2) {
                            extras2 = null;
                        } else {
                            extras2.remove("android.support.v4.media.description.MEDIA_URI");
                            extras2.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Falls back to the framework description's own media URI when the extras
                    // carried none.
                    descr = new MediaDescriptionCompat(mediaId, sq1, sq2, sq3, icon, iconUri, extras2, uri == null ? MediaDescriptionUtils.getMediaUri(parcelable) : uri);
                    ((MediaDescriptionCompat) descr).OooOOoo = parcelable;
                    return ((MediaDescriptionCompat) descr);
                }
                return null;
            case 4:
                return new MediaMetadataCompat(parcel);
            case 5:
                return new MediaSessionCompat$QueueItem(parcel);
            case 6:
                // A null class loader means the framework default loader reads the token.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 7:
                return new ParcelImpl(parcel);
            case 8:
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // Five ints are read in fixed order, which must match the writer's order.
                info.OooOO0O = parcel.readInt();
                info.OooOOO0 = parcel.readInt();
                info.OooOOO = parcel.readInt();
                info.OooOOOO = parcel.readInt();
                info.OooOO0o = parcel.readInt();
                return info;
            case 9:
                return new PlaybackStateCompat(parcel);
            case 10:
                // Reads the rating style int first, then the float value.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            default:
                // A local binder from the same process is used directly; otherwise a proxy wraps
                // the remote binder. A null binder leaves the receiver's binder null.
                ResultReceiver xc = new ResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                int transactionId = ResultReceiverStub.transactionId;
                ResultReceiverBinder receiverBinder = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ResultReceiverBinder) {
                        receiverBinder = (ResultReceiverBinder) localInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiverBinder = proxy;
                        proxy.remote = binder;
                    }
                }
                xc.OooOO0O = receiverBinder;
                return xc;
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
                return new MediaBrowserCompat$MediaItem[i];
            case 3:
                return new MediaDescriptionCompat[i];
            case 4:
                return new MediaMetadataCompat[i];
            case 5:
                return new MediaSessionCompat$QueueItem[i];
            case 6:
                return new MediaSessionCompat$Token[i];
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
