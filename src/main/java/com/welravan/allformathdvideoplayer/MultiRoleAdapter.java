/*
 * One class plays many callback roles: the kind chosen at construction decides what value holds,
 * and each interface method casts value to the type its role expects. Calling a method meant for
 * another kind therefore fails with a ClassCastException. The int-only constructor allocates a
 * map, latch, main-thread handler, list or set, and the other constructors wrap builder entries,
 * app meta-data, a crash report, a ViewModelProvider or a list of WorkManager constraint
 * controllers. The callbacks then read or drive that object: the latch is counted down by task
 * callbacks, the controllers filter work specs, and the loaders build Glide fetchers.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.work.Logger;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public final class MultiRoleAdapter implements OnApplyWindowInsetsListener, DataReader, LayoutAccessor, DataSupplier, OnSuccessListener, OnFailureListener, OnCanceledListener, SuccessContinuation, ConstraintFilter, PlaybackMarker2, MenuBuilder.Callback, LoaderFactory, UriResolver, OnSeekChangeListener {
    public static volatile MultiRoleAdapter sInstance;
    public static final SharedLock sLock = new SharedLock(1);
    /**
     * Selects the role; several methods branch on it, and the constructors below fix it at 10, 12,
     * 6, 23 or 24.
     */
    public final int kind;
    /**
     * The one object behind the role; its type depends on kind.
     */
    public final Object value;

    /**
     * The kind and value are stored as given, so the caller must pair them: for example kind 3
     * with an AssetManager, 18 with Resources, 4 with a ByteBuffer.
     */
    public MultiRoleAdapter(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 10 keeps an unmodifiable snapshot of the builder's entries, so later changes to the
     * builder do not show here.
     */
    public MultiRoleAdapter(MapBuilder builder) {
        this.kind = 10;
        Map entries = builder.entries;
        this.value = Collections.unmodifiableMap(new HashMap(entries));
    }

    /**
     * Kind 12 reads the app's meta-data (flag 128 is PackageManager.GET_META_DATA), and a missing
     * bundle becomes Bundle.EMPTY so getFirebaseSessionsEnabled can always read it.
     */
    public MultiRoleAdapter(Context context) {
        this.kind = 12;
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.value = bundle == null ? Bundle.EMPTY : bundle;
        } catch (PackageManager.NameNotFoundException e) {
            // The constructor cannot declare the checked NameNotFoundException, so rethrow lets it
            // escape unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Kind 6 keeps the crash report that then() uses; the string is ignored.
     */
    public MultiRoleAdapter(CrashReport crashReport, String str) {
        this.kind = 6;
        this.value = crashReport;
    }

    public MultiRoleAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = new HashMap();
                return;
            case 5:
                this.value = new CountDownLatch(1);
                return;
            case 8:
                this.value = createAsyncHandler(Looper.getMainLooper());
                return;
            case 11:
                this.value = new ArrayList();
                return;
            // Every kind not listed, kind 0 included, gets a HashSet.
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * Kind 23 wraps a ViewModelProvider built with empty creation extras; getViewModel reads it.
     */
    public MultiRoleAdapter(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.kind = 23;
        Intrinsics.checkNotNullParameter(store, "store");
        CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        this.value = new ViewModelProvider(store, factory, extras);
    }

    /**
     * Kind 24 holds seven controllers, and the four network ones share a single network-state
     * tracker.
     */
    public MultiRoleAdapter(Trackers configCallbackHolder) {
        this.kind = 24;
        Intrinsics.checkNotNullParameter(configCallbackHolder, "trackers");
        ConstraintTracker networkTracker;
        List list = CollectionsKt.listOf(new ConstraintController[]{new BatteryChargingController(configCallbackHolder.getBatteryChargingTracker()), new BatteryNotLowController(configCallbackHolder.getBatteryNotLowTracker()), new StorageNotLowController(configCallbackHolder.getStorageNotLowTracker()), new NetworkConnectedController(networkTracker = configCallbackHolder.getNetworkStateTracker()), new NetworkUnmeteredController(networkTracker), new NetworkNotRoamingController(networkTracker), new NetworkMeteredController(networkTracker)});
        this.value = list;
    }

    // Asynchronous main-thread handler: API 28 factory, else the hidden constructor through reflection.
    private static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        // Below API 28 the hidden asynchronous constructor is tried; the true flag asks for
        // asynchronous messages.
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // If reflection cannot reach that constructor, an ordinary synchronous handler is used
            // instead.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // An exception thrown by the constructor itself is unwrapped and rethrown unchanged,
            // and only a checked cause is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (!(cause instanceof RuntimeException)) {
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                throw new RuntimeException(cause);
            }
            throw ((RuntimeException) cause);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private final void noOpFirst() {
    }

    private final void noOpSecond() {
    }

    /**
     * Returns null when the key is absent, so an unset flag stays distinct from false.
     */
    public Boolean getFirebaseSessionsEnabled() {
        if (((Bundle) this.value).containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(((Bundle) this.value).getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    /**
     * Nothing is released for any kind.
     */
    @Override
    public void cleanup() {
        int i = this.kind;
    }

    /**
     * Returns true only when no controller reports the spec as constrained; an empty controller
     * list also gives true. For example, if only the battery-not-low controller is constrained,
     * the list has one entry and the result is false.
     */
    public boolean filterAndDispatch(WorkSpec target) {
        List list = (List) this.value;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ConstraintController controller = (ConstraintController) obj;
            controller.getClass();
            if (controller.isConstrained(target)) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            Logger logger = Logger.get();
            CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", (Function1) item -> item.getClass().getSimpleName());
            logger.getClass();
        }
        return arrayList.isEmpty();
    }

    @Override
    public Object loadData() {
        Object obj = this.value;
        switch (this.kind) {
            // Kind 4 rewinds the buffer to position 0 so each load reads from the start; the
            // Buffer cast keeps the call valid on runtimes where ByteBuffer.position has no
            // covariant override.
            case 4:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ((Buffer) byteBuffer).position(0);
                return byteBuffer;
            default:
                return obj;
        }
    }

    /**
     * The key joins the default prefix with the class's qualified name, so the same class returns
     * the same instance from the store. Local and anonymous classes have no qualified name and are
     * rejected.
     */
    public ViewModel getViewModel(Class cls) {
        Class jClass = cls;
        String qualifiedName = ClassReference.Companion.getClassQualifiedName(jClass);
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return ((ViewModelProvider) this.value).get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), jClass);
    }

    @Override
    public ModelLoader createLoader(MultiModelLoaderFactory configCallbackHolder) {
        // Kind 3 loads from assets and kind 18 from resources; any other kind fetches uris
        // through this adapter.
        switch (this.kind) {
            case 3:
                // openAsset serves as the factory that turns each asset path into a stream
                // fetcher.
                return new AssetUriLoader((AssetManager) this.value, this::openAsset);
            case 18:
                return new ResourceLoader((Resources) this.value, UnitModelLoader.getInstance());
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Value must be a ContentResolver; the returned fetcher opens the uri as a file descriptor.
     */
    @Override
    public DataFetcher resolve(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.value, uri);
    }

    @Override
    public DataFetcher openAsset(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * stopCount is a percentage: 150 gives 1.5, which both labels show as "1.5X". The same value
     * is applied to the player and saved in AppPrefs, and value must be a
     * PlayerControlClickListener.
     */
    public void setPlaybackSpeed(GradientTypeAdapter adapter) {
        float f = adapter.stopCount / 100.0f;
        NewPvideoActivity newPvideoActivity = ((PlayerControlClickListener) this.value).activity;
        newPvideoActivity.speedLabel.setText(f + "X");
        newPvideoActivity.speedValueView.setText(f + "X");
        newPvideoActivity.playbackController.getPlayer().setPlaybackParameters(new PlaybackParameters(f));
        AppPrefs.getInstance(newPvideoActivity.getApplicationContext()).getClass();
        AppPrefs.setPlaybackSpeed(f);
    }

    /** Type 14: the second player screen's speed bar (percent, 25 to 400) sets the speed. */
    @Override
    public void onSeeking(SeekParams seekParams) {
        setPlaybackSpeed(new GradientTypeAdapter(seekParams.progress));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsImpl) {
        int originalTop = insetsImpl.getSystemWindowInsetTop();
        DecorDelegate delegate = (DecorDelegate) this.value;
        delegate.getClass();
        int i = 0;
        boolean showStatusGuard = false;
        int newTop = insetsImpl.getSystemWindowInsetTop();
        View view2 = delegate.actionModeView;
        if (view2 != null && (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean layoutChanged = true;
            // Only a shown action-mode view follows the insets; a hidden one just has its top
            // margin reset to 0.
            if (delegate.actionModeView.isShown()) {
                // Both rects are created once and reused on later inset passes.
                if (delegate.tempRect == null) {
                    delegate.tempRect = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect rect = delegate.tempRect;
                Rect rect2 = delegate.tempRect2;
                rect.set(insetsImpl.getSystemWindowInsetLeft(), insetsImpl.getSystemWindowInsetTop(), insetsImpl.getSystemWindowInsetRight(), insetsImpl.getSystemWindowInsetBottom());
                ViewUtils.computeFitSystemWindows(delegate.subDecor, rect, rect2);
                int rectTop = rect.top;
                int rectLeft = rect.left;
                int rectRight = rect.right;
                ViewGroup viewGroup = delegate.subDecor;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(viewGroup);
                int insetLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int insetRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Margins are written only when they differ, and layoutChanged stops
                // setLayoutParams from being called when nothing changed.
                if (marginLayoutParams.topMargin != rectTop || marginLayoutParams.leftMargin != rectLeft || marginLayoutParams.rightMargin != rectRight) {
                    marginLayoutParams.topMargin = rectTop;
                    marginLayoutParams.leftMargin = rectLeft;
                    marginLayoutParams.rightMargin = rectRight;
                } else {
                    layoutChanged = false;
                }
                Context context = delegate.context;
                // The guard is created once, at the first positive top inset. It is sized to the
                // top margin, anchored top-left (gravity 51 is TOP | LEFT), inset sideways by the
                // root insets and added hidden.
                if (rectTop > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = new View(context);
                    delegate.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = insetLeft;
                    layoutParams.rightMargin = insetRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, layoutParams);
                } else {
                    View view4 = delegate.statusGuard;
                    if (view4 != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view4.getLayoutParams();
                        int guardHeight = marginLayoutParams2.height;
                        int marginTop = marginLayoutParams.topMargin;
                        if (guardHeight != marginTop || marginLayoutParams2.leftMargin != insetLeft || marginLayoutParams2.rightMargin != insetRight) {
                            marginLayoutParams2.height = marginTop;
                            marginLayoutParams2.leftMargin = insetLeft;
                            marginLayoutParams2.rightMargin = insetRight;
                            delegate.statusGuard.setLayoutParams(marginLayoutParams2);
                        }
                    }
                }
                View view5 = delegate.statusGuard;
                showStatusGuard = view5 != null;
                if (showStatusGuard && view5.getVisibility() != View.VISIBLE) {
                    View view6 = delegate.statusGuard;
                    // Flag 8192 is the light-status-bar flag, which selects the light guard color.
                    if ((view6.getWindowSystemUiVisibility() & 8192) != 0) {
                        i = ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light);
                    } else {
                        i = ContextCompat.getColor(context, R.color.abc_decor_view_status_guard);
                    }
                    view6.setBackgroundColor(i);
                }
                // Zeroing the top stops content below from padding again under the guard; overlay
                // action mode keeps the inset.
                if (!delegate.overlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
            } else {
                layoutChanged = false;
            }
            if (layoutChanged) {
                delegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        View view7 = delegate.statusGuard;
        if (view7 != null) {
            // 8 is GONE and 0 is VISIBLE: the guard is hidden whenever the action-mode view is
            // absent or not shown.
            view7.setVisibility(!showStatusGuard ? 8 : 0);
        }
        // New insets are built only when the top changed; otherwise the originals pass through.
        return ViewCompat.onApplyWindowInsets(view, originalTop != newTop ? insetsImpl.replaceSystemWindowInsets(insetsImpl.getSystemWindowInsetLeft(), newTop, insetsImpl.getSystemWindowInsetRight(), insetsImpl.getSystemWindowInsetBottom()) : insetsImpl);
    }

    /**
     * Success, failure and cancel each count the kind-5 latch down; its count is 1, so whichever
     * comes first releases the waiter.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // No menu item is handled here.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // 108 is Window.FEATURE_ACTION_BAR. An open overflow menu is reported closed, and
        // otherwise the panel is reported opened only if preparing it succeeds.
        MenuHost menuHost = (MenuHost) this.value;
        boolean overflowMenuShowing = menuHost.toolbar.isOverflowMenuShowing();
        Window.Callback callback = menuHost.callback;
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public Task then(Object obj) {
        Task task;
        SettingsData settings = (SettingsData) obj;
        // Missing settings give an already-completed task with a null result. Otherwise report
        // sending and upload start together, and whenAll completes when both finish.
        if (settings == null) {
            task = Tasks.forResult(null);
        } else {
            CrashHandler controller = ((CrashReport) this.value).controller;
            task = Tasks.whenAll(controller.startReports(), controller.uploader.upload(null, (Executor) controller.executorHolder.value));
        }
        return task;
    }
}
