/*
 * Packs many unrelated adapters into one class: the int type and the untyped target fixed at
 * construction pick the role, and each method casts target to what its role needs, so a method
 * called under another role throws ClassCastException. Roles include RecyclerView layout-manager
 * geometry, Glide stream buffering and loader factories, protobuf field writing, WebView
 * support-library messaging, analytics events, Room migrations, playlists and playback speed. The
 * type-5 constructor stores this bridge in the writer, so nested messages are written back through
 * it. Stream use runs in order: construct (which marks), loadData to rewind, then cleanup.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.migration.Migration;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

// Bridge hub — cross-class event/adapter routing
// (Its CoordinatorLayout window-insets role is left out: it only calls the package-private setWindowInsets.)
public class ViewBridge implements
        WebMessageListenerBoundaryInterface, ContentQueryer, RecyclerBinder, ListAdapterHost, ItemTouchHandler, ValueSupplier, DownloadCallback, DataSupplier, DataReader, FeatureProvider, DataSource2, ViewCallback, OnSeekChangeListener {
    /**
     * Role number fixed at construction; only createFactory reads it, where 14 picks the
     * MediaStore thumbnail loader, while every other method trusts that target already holds the
     * matching kind of object.
     */
    public final int type;
    /**
     * The object the current role works on; setTarget can replace it after construction, and a
     * value of the wrong kind surfaces only when a method casts it.
     */
    public Object target;

    /**
     * Leaves target null and ignores the flag, so target must be assigned before any method that
     * casts it is called.
     */
    public ViewBridge(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 13 wraps the raw stream in a pooled, markable buffer so that loadData can rewind it to
     * the first byte.
     */
    public ViewBridge(InputStream inputStream, ArrayPool arrayPool) {
        this.type = 13;
        RecyclableBufferedInputStream markableStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        this.target = markableStream;
        // The mark limit is 5242880 bytes (5 MiB); once more than that has been read, reset in
        // loadData can fail with an IOException.
        markableStream.mark(5242880);
    }

    public ViewBridge(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 5 stores itself in output.bridge, which writeMessageField and writeGroupField hand to
     * the codec, so nested fields loop back into the same writer.
     */
    public ViewBridge(CodedOutputWriter output) {
        this.type = 5;
        // Fails with a NullPointerException carrying the message "output" before any field is set.
        Objects.requireNonNull(output, "output");
        this.target = output;
        output.bridge = this;
    }

    /**
     * Types 15 and 20 start with an empty HashMap or an insertion-ordered LinkedHashMap;
     * addMigrations needs the type-20 LinkedHashMap, and any other type leaves target null.
     */
    public ViewBridge(int type) {
        this.type = type;
        switch (type) {
            case 15:
                this.target = new HashMap();
                break;
            case 20:
                this.target = new LinkedHashMap();
                break;
            default:
                this.target = null;
                break;
        }
    }

    /**
     * Builds an object with "name" set to videoPageUrl and "parameters" holding every bundle key;
     * for example a bundle {id=7} with name "page" yields {"name":"page","parameters":{"id":7}},
     * and put throws JSONException for a non-finite number value.
     */
    public static String bundleToJson(Bundle bundle, String videoPageUrl) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        root.put("name", videoPageUrl);
        root.put("parameters", parameters);
        return root.toString();
    } // bundleToJson


    /**
     * Asks the WebView provider factory held in target for the features it supports.
     */
    @Override
    public String[] getFeatureNames() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Outer left edge of a child: decorated left minus the left margin, so decorated left 40 with
     * leftMargin 8 gives 32; the view must carry RecyclerView.LayoutParams.
     */
    @Override
    public int getLeftEdge(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - params.leftMargin;
    }

    /**
     * Hands the type-13 buffer back to the ArrayPool it was drawn from, the last step after
     * loadData.
     */
    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) this.target).release();
    } // cleanup

    /**
     * Installs the EventSink that postEvent reads; passing null turns postEvent into a no-op.
     */
    @Override
    public void setTarget(EventSink target) {
        this.target = target;
    }

    /**
     * Rewinds to the mark set in the constructor and returns the same stream object, so every call
     * restarts at byte 0.
     */
    @Override
    public Object loadData() throws IOException {
        RecyclableBufferedInputStream markableStream = (RecyclableBufferedInputStream) this.target;
        markableStream.reset();
        return markableStream;
    } // loadData

    /**
     * Builds a fresh CurvePair from the holder's first and second values; an element of another
     * type throws ClassCastException.
     */
    @Override
    public Object getValue() {
        CurveHolder data = (CurveHolder) this.target;
        return new CurvePair((CurveValue) data.first, (ShapeCurve) data.second);
    } // getValue

    @Override
    public int getLayoutPaddingLeft() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Sends the bundle as an analytics line through the sink's CrashLogger, off the calling
     * thread.
     */
    @Override
    public void postEvent(Bundle bundle, String videoPageUrl) {
        EventSink eventSink = (EventSink) this.target;
        if (eventSink != null) {
            try {
                // The "$A$:" prefix is prepended ahead of the JSON body of the event.
                StringBuilder builder = new StringBuilder("$A$:");
                builder.append(bundleToJson(bundle, videoPageUrl));
                CrashLogger logger = eventSink.logger;
                // Milliseconds since the logger's startTime, e.g. startTime 1000 and current time
                // 4500 give 3500; the task then runs on the logger's executor, and a JSONException
                // drops the event silently.
                long elapsed = System.currentTimeMillis() - logger.startTime;
                ((Executor) logger.taskHolder.target).execute(new LogEventTask(logger, elapsed, builder.toString(), 0));
            } catch (JSONException ignored) {
            }
        }
    } // postEvent

    /**
     * Type 14 treats target as a Context and ignores the factory argument; every other type treats
     * target as Resources and asks the factory for a Uri-to-AssetFileDescriptor loader to delegate
     * to.
     */
    @Override
    public ModelLoader createFactory(MultiModelLoaderFactory context) {
        switch (this.type) {
            case 14:
                return new MediaStoreImageThumbLoader((Context) this.target);
            default:
                return new ResourceLoader((Resources) this.target, context.build(Uri.class, AssetFileDescriptor.class));
        }
    } // createFactory

    /**
     * Points the listener activity's save folder at the shared download directory from AppUtils.
     */
    @Override
    public void onComplete2() {
        ((ImageActionListener) this.target).activity.saveDir = AppUtils.wpDownloadDir;
    }

    /**
     * Right edge of the content area: width minus right padding, so width 1080 with paddingRight
     * 24 gives 1056.
     */
    @Override
    public int getVisibleWidth() {
        RecyclerView.LayoutManager recyclerView = (RecyclerView.LayoutManager) this.target;
        return recyclerView.getWidth() - recyclerView.getPaddingRight();
    }

    /**
     * The single column read from MediaStore: "_data", the file path of each thumbnail.
     */
    public static final String[] projection = {"_data"};

    /**
     * Finds thumbnails of kind 1 (MINI_KIND) whose video_id equals the URI's last path segment,
     * e.g. a URI ending in /42 queries video_id 42; the caller owns the returned Cursor and closes
     * it.
     */
    @Override
    public Cursor queryVideoThumbnail(Uri videoUri) {
        return ((ContentResolver) this.target).query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                projection,
                "kind = 1 AND video_id = ?",
                new String[]{videoUri.getLastPathSegment()},
                null);
    } // queryVideoThumbnail

    /**
     * Only the first item is inspected: a standalone first item yields a SingleItemPlaylist even
     * when the list holds more items, and an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public Playlist createPlaylist() {
        ArrayList list = (ArrayList) this.target;
        if (((PlaylistItem) list.get(0)).isStandalone()) {
            return new SingleItemPlaylist(1, list);
        }
        return new MultiItemPlaylist(list);
    } // createPlaylist

    /**
     * The entry carries a percentage, e.g. 150 becomes 1.5f and shows as "1.5X"; both labels are
     * updated, then the player, then the saved preference.
     */
    public void applyPlaybackSpeed(GradientTypeAdapter speedEntry) {
        float speed = ((float) speedEntry.stopCount) / 100.0f;
        PvideoActivity videoActivity = ((ActionClickListener3) this.target).activity;
        videoActivity.speedTextTop.setText(speed + "X");
        videoActivity.speedText.setText(speed + "X");
        videoActivity.playerHolder.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
        AppPrefs.getInstance(videoActivity.getApplicationContext()).setPlaybackSpeed(speed);
    } // applyPlaybackSpeed

    /** Type 17: the first player screen's speed bar (percent, 25 to 400) sets the speed. */
    @Override
    public void onSeeking(SeekParams seekParams) {
        applyPlaybackSpeed(new GradientTypeAdapter(seekParams.progress));
    }

    /**
     * Returns the very ArrayList held in target, so changes made through it also affect
     * createPlaylist and isSingleItem.
     */
    @Override
    public List getItems() {
        return (ArrayList) this.target;
    }

    /**
     * The index counts currently attached child views, not adapter positions.
     */
    @Override
    public View getChildView(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * True only for exactly one standalone item; for an empty list, the size check short-circuits
     * before get can throw.
     */
    @Override
    public boolean isSingleItem() {
        ArrayList list = (ArrayList) this.target;
        return list.size() == 1 && ((PlaylistItem) list.get(0)).isStandalone();
    }

    /**
     * Outer right edge of a child: decorated right plus the right margin, so 300 with rightMargin
     * 8 gives 308.
     */
    @Override
    public int getRightEdge(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + params.rightMargin;
    }

    /**
     * Passes the artist name under "ARTIST_NAME"; requireActivity throws IllegalStateException if
     * the fragment is detached, before any navigation happens.
     */
    public void openArtistFragment(View view, ArtistEntry artistEntry) {
        ArtistDetailFragment detailFragment = new ArtistDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARTIST_NAME", artistEntry.name);
        detailFragment.setArguments(arguments);
        ArtistsFragment containerFragment = (ArtistsFragment) this.target;
        ((MainActivity) containerFragment.requireActivity()).showFragment(detailFragment, containerFragment.getActivity(), view);
    }

    /**
     * Does nothing when target is null.
     */
    public void focusView() {
        View rootView = (View) this.target;
        if (rootView == null) {
            return;
        }
        View activeView;
        // In edit mode or for a text editor, target itself takes focus; otherwise the window's
        // focused view is used, falling back to the content view.
        if (!rootView.isInEditMode() && !rootView.onCheckIsTextEditor()) {
            activeView = rootView.getRootView().findFocus();
        } else {
            rootView.requestFocus();
            activeView = rootView;
        }
        if (activeView == null) {
            activeView = rootView.getRootView().findViewById(android.R.id.content);
        }
        // The FocusRunnable is posted only when that view's window has focus, and it runs later on
        // the UI thread.
        if (activeView != null && activeView.hasWindowFocus()) {
            activeView.post(new FocusRunnable(activeView, 1));
        }
    } // focusView

    public void hideKeyboard() {
        View rootView = (View) this.target;
        if (rootView != null) {
            // "input_method" is the input method service; the keyboard is hidden for the window
            // that target is attached to.
            InputMethodManager inputMethodManager = (InputMethodManager) rootView.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    } // hideKeyboard

    /**
     * Builds a two-level index, startVersion to (endVersion to Migration); e.g. migrations 1→2 and
     * 1→3 share one TreeMap under key 1, sorted as 2 then 3.
     */
    public void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap map = (LinkedHashMap) this.target;
            Integer key = startVersion;
            Object existing = map.get(key);
            if (existing == null) {
                // The TreeMap keeps end versions in ascending order.
                existing = new TreeMap<>();
                map.put(key, existing);
            }
            TreeMap targetMap = (TreeMap) existing;
            int endVersion = migration.endVersion;
            // a migration for the same versions is replaced
            if (targetMap.containsKey(endVersion)) {
                Objects.toString(targetMap.get(Integer.valueOf(endVersion)));
                migration.toString();
            }
            targetMap.put(endVersion, migration);
        }
    }

    /**
     * Takes the last index whose path matches videoPath ignoring case, because later matches
     * overwrite earlier ones; with no match, savedPosition keeps its earlier value.
     */
    public void playSelected(String videoPath) {
        PlaylistFragment fragment = (PlaylistFragment) this.target;
        for (int i = 0; i < PlaylistFragment.videoList.size(); i++) {
            if (((MediaRecord) PlaylistFragment.videoList.get(i)).path.equalsIgnoreCase(videoPath)) {
                fragment.savedPosition = i;
            }
        }
        // The service controller gets the whole list and the selected item, with playback position
        // reset to 0.
        ServiceController manager = ServiceController.INSTANCE;
        manager.pendingItems = PlaylistFragment.videoList;
        // Throws IndexOutOfBoundsException if savedPosition is outside the list.
        manager.sessionHolder = manager.pendingItems.get(fragment.savedPosition);
        manager.position = 0L;
        // Skipped entirely when no player exists; when nothing is playing, playback starts and the
        // full-screen player opens; otherwise overlay permission is requested through the host
        // activity, which must implement OverlayActivity.
        if (manager.getPlayer() != null) {
            if (!manager.isPlaying()) {
                manager.service.startPlayback(false);
                // The current foreground activity is closed before the player screen launches, and
                // any failure is only logged so the launch still goes ahead.
                if (AppUtils.appActive) {
                    Activity currentActivity = AppUtils.currentActivity;
                    if (currentActivity != null) {
                        try {
                            currentActivity.finish();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                fragment.startActivity(new Intent(fragment.activity, PvideoActivity.class));
                // With the full-screen player open, any popup player the service holds is
                // released.
                VideoService service = ServiceController.INSTANCE.service;
                if (service != null) {
                    service.releasePopup();
                }
            } else {
                ((OverlayActivity) fragment.activity).requestOverlayPermission(fragment.activity);
            }
            try {
                ((MediaRecord) PlaylistFragment.videoList.get(fragment.savedPosition)).getClass();
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
    } // playSelected

    public void writeMessage(int fieldNum, ByteString data) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeBytes(fieldNum, data);
    }

    public void writeBool(int fieldNum, boolean value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeBool(fieldNum, value);
    }

    /**
     * Raw bits keep NaN payloads as they are; the double goes out as a 64-bit fixed field.
     */
    public void writeDouble(int fieldNum, double value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeFixed64(fieldNum, Double.doubleToRawLongBits(value));
    }

    public void writeFixed32(int fieldNum, int value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeFixed32(fieldNum, value);
    }

    public void writeInt32(int fieldNum, int value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeInt32(fieldNum, value);
    }

    public void writeFixed64(int fieldNum, long value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeFixed64(fieldNum, value);
    }

    /**
     * The float is written as its raw 32-bit pattern in a fixed32 field.
     */
    public void writeFloat(int fieldNum, float value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeFixed32(fieldNum, Float.floatToRawIntBits(value));
    }

    /**
     * The size is written before the body, so getSerializedSize must agree with what codec.writeTo
     * then emits, or the stream becomes corrupt.
     */
    public void writeMessageField(int fieldNum, Object value, MessageCodec codec) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        MessageValue message = (MessageValue) value;
        // wire type 2: length-delimited
        output.writeTag(fieldNum, 2);
        output.writeUInt32NoTag(message.getSerializedSize(codec));
        codec.writeTo(message, output.bridge);
    }

    /**
     * Groups carry no length: the body sits between a start tag and an end tag that use the same
     * field number.
     */
    public void writeGroupField(int fieldNum, Object value, MessageCodec codec) throws IOException {
        MessageValue message = (MessageValue) value;
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        // wire types 3 and 4: start and end of a group
        output.writeTag(fieldNum, 3);
        codec.writeTo(message, output.bridge);
        output.writeTag(fieldNum, 4);
    }

    /**
     * Writes the same thing as writeInt32.
     */
    public void writeInt32Field(int fieldNum, int value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeInt32(fieldNum, value);
    }

    public void writeUInt64(int fieldNum, long value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeUInt64(fieldNum, value);
    }

    /**
     * Writes the same thing as writeFixed32.
     */
    public void writeFixedInt(int fieldNum, int value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeFixed32(fieldNum, value);
    }

    public void writeFixed64Field(int fieldNum, long value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeFixed64(fieldNum, value);
    }

    /**
     * Examples: 0→0, -1→1, 1→2, -2→3; the shift by 63 is all ones for negative values, so small
     * magnitudes stay short varints.
     */
    public void writeSInt64(int fieldNum, long value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        // zig-zag encoding
        output.writeUInt64(fieldNum, value >> 63 ^ (value << 1));
    }

    /**
     * The 32-bit form of the same mapping, e.g. -3 becomes 5 and 3 becomes 6.
     */
    public void writeSInt32(int fieldNum, int value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        // zig-zag encoding
        output.writeUInt32(fieldNum, value >> 31 ^ (value << 1));
    }

    public void writeUInt32(int fieldNum, int value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeUInt32(fieldNum, value);
    }

    /**
     * Writes the same thing as writeUInt64.
     */
    public void writeUInt64Field(int fieldNum, long value) throws IOException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        output.writeUInt64(fieldNum, value);
    }

    /**
     * The factory returns a raw invocation handler, which is wrapped in a typed
     * WebViewProviderBoundaryInterface proxy.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Wraps the factory's statics handler the same way.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * Advertises a fixed pair of features whatever target holds, with a new array on each call.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Each incoming port handler is wrapped in a WebMessagePortImpl in the same order.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler jsReplyProxy) {
        WebMessageBoundaryInterface boundaryMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] portHandlers = boundaryMessage.getPorts();
        // One compat port per incoming handler; a message without ports gets an empty array.
        WebMessagePortCompat[] ports = new WebMessagePortCompat[portHandlers.length];
        for (int i = 0; i < portHandlers.length; i++) {
            ports[i] = new WebMessagePortImpl(portHandlers[i]);
        }

        // With array-buffer support, payload type 0 is read as a string and 1 as an array buffer;
        // any other type leaves payload null, so the listener is never called.
        boolean arrayBufferSupported = WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupported();
        WebMessageCompat payload;
        if (arrayBufferSupported) {
            WebMessagePayloadBoundaryInterface payloadBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
            int payloadType = payloadBoundary.getType();
            switch (payloadType) {
                case 0:
                    payload = new WebMessageCompat(payloadBoundary.getAsString(), ports);
                    break;
                case 1:
                    payload = new WebMessageCompat(payloadBoundary.getAsArrayBuffer(), ports);
                    break;
                default:
                    payload = null;
                    break;
            }
        } else {
            // Without that support, only the string data is read.
            payload = new WebMessageCompat(boundaryMessage.getData(), ports);
        }

        // Target must be a WebViewCompat.WebMessageListener, which receives the view, message,
        // origin, main-frame flag and reply peer.
        if (payload != null) {
            // forInvocationHandler reuses the peer already tied to this proxy rather than making a
            // new one each message.
            JavaScriptReplyProxy replyPeer = JavaScriptReplyProxyImpl.forInvocationHandler(jsReplyProxy);
            ((WebViewCompat.WebMessageListener) this.target).onPostMessage(
                    view,
                    payload,
                    sourceOrigin,
                    isMainFrame,
                    replyPeer);
        }
    }
}
