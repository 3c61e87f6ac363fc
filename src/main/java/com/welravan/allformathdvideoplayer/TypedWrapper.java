/*
 * One class that stands in for many callback, reader and loader interfaces. Each instance keeps a
 * type code and one target object, and every method casts the target to the class it needs and
 * forwards to it. Which methods can be called therefore depends on how the instance was built;
 * calling one that expects another class throws ClassCastException. The type code is read only by
 * createLoader, and the int constructor uses it to choose an empty list or deque as the target.
 * The stream methods build on each other: readInt uses readShort, and all of them read from the
 * wrapped InputStream.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import net.cachapa.expandablelayout.ExpandableLayout;

public final class TypedWrapper implements DataReader, LayoutAccessor, StreamReader, ContentLoader, ValueSupplier, DownloadCallback, AccessibilityViewCommand, FetcherGenerator, FloatConsumer, DataSource2, OnCompleteListener, UriResolver, VideoLoadCallback, ExpandableLayout.OnExpansionUpdateListener {
    /**
     * Chooses the loader in createLoader: 3 is an asset loader, 17 is a resource loader, and
     * anything else is a UriLoader. The other methods rely only on the target's class.
     */
    public final int type;
    /**
     * The wrapped object each method casts before use; constructors that take no target leave it
     * null until it is assigned from outside.
     */
    public Object target;


    /**
     * Sets only the type, so target stays null here.
     */
    public TypedWrapper(int i, boolean z) {
        this.type = i;
    }

    /**
     * General form: the caller picks the type and supplies a target that must match the methods
     * that will be called on it.
     */
    public TypedWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 0 wrapper whose target is the work database.
     */
    public TypedWrapper(WorkDatabase_Impl workDatabase) {
        this.type = 0;
        this.target = workDatabase;
        new WorkDatabaseHelper(workDatabase, 3);
    }

    /**
     * Type 19. On API 30 and above the target is a KeyboardController with its root view set;
     * below that it is a ViewBridge, so callers must not assume one class.
     */
    public TypedWrapper(View view) {
        this.type = 19;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardController keyboardController = new KeyboardController(view, 21);
            keyboardController.rootView = view;
            this.target = keyboardController;
        } else {
            this.target = new ViewBridge(view, 21);
        }
    }

    /**
     * Also type 19, but built from an insets controller with no view.
     */
    public TypedWrapper(WindowInsetsController windowInsetsController) {
        this.type = 19;
        KeyboardController keyboardController = new KeyboardController(null, 21);
        keyboardController.insetsController = windowInsetsController;
        this.target = keyboardController;
    }

    /**
     * Type 5 gets an empty ArrayList, the list drawPaths reads. Every other type gets an empty
     * ArrayDeque, the pool that recycle offers into.
     */
    public TypedWrapper(int i) {
        this.type = i;
        switch (i) {
            case 5:
                this.target = new ArrayList();
                return;
            default:
                this.target = new ArrayDeque(0);
                return;
        }
    }

    /**
     * Wraps a platform CollectionInfo as type 1. The platform obtain takes hierarchical before
     * selectionMode, the reverse of this method's parameter order.
     */
    public static TypedWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new TypedWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 1);
    }

    /**
     * Dismisses the progress dialog only when it exists and is showing, and its activity exists
     * and is not finishing; the error is then printed either way.
     */
    @Override
    public void onError(Exception e) {
        VideoListFragment videoListFragment = (VideoListFragment) this.target;
        Dialog dialog = videoListFragment.progressDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                if (videoListFragment.getActivity() != null) {
                    if (!videoListFragment.getActivity().isFinishing()) {
                        videoListFragment.progressDialog.dismiss();
                    }
                }
            }
        }
        e.printStackTrace();
    }

    @Override
    public int getDecoratedTopWithMargin(View view) {
        // The view's layout params must be RecyclerView.LayoutParams. The result is the decorated
        // top minus the top margin, so a decorated top of 40 with a margin of 8 gives 32.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - marginLayoutParams.topMargin;
    }

    @Override
    public long skip(long j) throws IOException {
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        // InputStream.skip may return 0 before the end, so one read() probes for end of stream and
        // counts as one skipped byte.
        while (j2 > 0) {
            long skip = ((InputStream) this.target).skip(j2);
            if (skip > 0) {
                j2 -= skip;
            } else {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                j2--;
            }
        }
        // Returns the bytes actually skipped: asking for 10 with 6 left ends with j2 = 4 and
        // returns 6.
        return j - j2;
    }

    /**
     * Maps a 0..1 fraction to 0..180 degrees, so 0.5 turns the button 90 degrees; the target must
     * be a PvideoActivity.
     */
    @Override
    public void accept(float f) {
        ((PvideoActivity) this.target).expandControlButton.setRotation(f * 180.0f);
    }

    /**
     * Type 15, the player screens' extra-controls row: the expand button turns with the row,
     * half a turn when fully open.
     */
    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        // Any target that is not a NewPvideoActivity goes through accept, which casts it to
        // PvideoActivity.
        if (this.target instanceof NewPvideoActivity) {
            ((NewPvideoActivity) this.target).expandControlButton.setRotation(expansionFraction * 180.0f);
        } else {
            accept(expansionFraction);
        }
    }

    @Override
    public int readInt() throws IOException {
        // Operands are evaluated left to right, so the first byte read is the high byte: 0x12 then
        // 0x34 gives 0x1234. The result stays within 0..65535.
        return readShort() << 8 | readShort();
    }

    @Override
    public Object getValue() {
        // Reads the group's fields and passes them to ShapeModel in its own order: start, both
        // controls, end, then the edges and the curve.
        ShapeGroup shapeGroup = (ShapeGroup) this.target;
        PathSegment start = (PathSegment) shapeGroup.start;
        ShapeEdge topEdge = (ShapeEdge) shapeGroup.topEdge;
        ShapeEdge bottomEdge = (ShapeEdge) shapeGroup.bottomEdge;
        PathSegment control1 = (PathSegment) shapeGroup.control1;
        PathSegment control2 = (PathSegment) shapeGroup.control2;
        PathSegment end = (PathSegment) shapeGroup.end;
        ShapeCurve curve = (ShapeCurve) shapeGroup.curve;
        return new ShapeModel(start, control1, control2, end, topEdge, bottomEdge, curve);
    }

    @Override
    public int getRecyclerPaddingTop() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public final Object startNext(Function2 transformBlock, ContinuationImpl continuationHandle) {
        CoroutineWrapper coroutineWrapper = new CoroutineWrapper(transformBlock, null);
        return ((FetcherGenerator) this.target).startNext(coroutineWrapper, continuationHandle);
    }

    @Override
    public final ModelLoader createLoader(MultiModelLoaderFactory configCallbackHolder) {
        // Type 3 builds an asset URI loader whose fetchers come from createAssetFetcher. Type 17
        // asks the factory for a Uri-to-InputStream loader and wraps it with the resources. Any
        // other type passes this wrapper to UriLoader.
        int i = this.type;
        switch (i) {
            case 3:
                AssetManager assets = (AssetManager) this.target;
                return new AssetUriLoader(assets, this::createAssetFetcher);
            case 17:
                ModelLoader singleFactory = configCallbackHolder.build(Uri.class, InputStream.class);
                Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, singleFactory);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void onComplete2() {
        ItemClickListener fileState = (ItemClickListener) this.target;
        File file = AppUtils.wpDownloadDir;
        ImageAdapter fileInfo = (ImageAdapter) fileState.owner;
        fileInfo.downloadDir = file;
        fileInfo.fileName = ((MediaRecord) ImageAdapter.images.get(fileState.position)).name;
        fileInfo.targetFile = new File(fileInfo.downloadDir, fileInfo.fileName);
        fileInfo.targetFile.getAbsolutePath();
        boolean exists = fileInfo.targetFile.exists();
        ImageViewHolder viewHolderRef = (ImageViewHolder) fileState.item;
        if (exists) {
            viewHolderRef.downloadLayout.setVisibility(View.GONE);
        } else {
            viewHolderRef.downloadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRecyclerContentHeight() {
        // Bottom of the usable area: a height of 1000 with bottom padding of 24 gives 976.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final DataFetcher resolve(Uri uri) {
        return new AssetFileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public final DataFetcher createAssetFetcher(AssetManager assetManager, String str) {
        return new FileDescriptorAssetPathFetcher(assetManager, str);
    }

    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public int readBytes(int length, byte[] buffer) throws IOException {
        int i = 0;
        int read = 0;
        // Loops because read may return fewer bytes than asked for; it stops at length or at end
        // of stream.
        while (i < length && (read = ((InputStream) this.target).read(buffer, i, length - i)) != -1) {
            i += read;
        }
        // Only an immediate end of stream throws. A partial read returns its count, so 3 of 8
        // bytes returns 3, and a length of 0 returns 0.
        if (i == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return i;
    }

    @Override
    public View getChildAt2(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Applies the same dialog guard as onError. cachedVideos is the same list object as the
     * fragment's list, so the in-place sorts below reorder it too, while currentVideoList is a
     * separate copy that keeps load order.
     */
    @Override
    public void onSuccess(ArrayList arrayList) {
        VideoListFragment videoListFragment = (VideoListFragment) this.target;
        Dialog dialog = videoListFragment.progressDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                if (videoListFragment.getActivity() != null) {
                    if (!videoListFragment.getActivity().isFinishing()) {
                        videoListFragment.progressDialog.dismiss();
                    }
                }
            }
        }
        videoListFragment.videoList = arrayList;
        AppUtils.cachedVideos = arrayList;
        AppUtils.currentVideoList = new ArrayList();
        AppUtils.currentVideoList = new ArrayList(arrayList);
        // Modes 1 and 2 sort in place with comparators 20 and 19. Mode 3 replaces the list with
        // the result of sortItemsDescending. Any other mode keeps load order, and a null or empty
        // list is never sorted.
        int sortOrder = AppUtils.sortMode;
        if (sortOrder == 1) {
            ArrayList arrayList2 = videoListFragment.videoList;
            if (arrayList2 != null && arrayList2.size() > 0) {
                ArrayList arrayList3 = videoListFragment.videoList;
                Collections.sort(arrayList3, new SortComparator(20));
                videoListFragment.videoList = arrayList3;
            }
        } else if (sortOrder == 2) {
            ArrayList arrayList4 = videoListFragment.videoList;
            if (arrayList4 != null && arrayList4.size() > 0) {
                ArrayList arrayList5 = videoListFragment.videoList;
                Collections.sort(arrayList5, new SortComparator(19));
                videoListFragment.videoList = arrayList5;
            }
        } else if (sortOrder == 3) {
            ArrayList arrayList6 = videoListFragment.videoList;
            if (arrayList6 != null && arrayList6.size() > 0) {
                videoListFragment.videoList = videoListFragment.sortItemsDescending();
            }
        } else if (AppUtils.sortMode == 4) {
            ArrayList arrayList7 = videoListFragment.videoList;
            if (arrayList7 != null) {
                arrayList7.size();
            }
        }
        // Each success builds a new adapter and replaces the one on the recycler.
        videoListFragment.adapter = new ListAdapter(videoListFragment.getActivity(), videoListFragment.videoList);
        videoListFragment.recyclerView.setAdapter(videoListFragment.adapter);
    }

    @Override
    public int getDecoratedBottomWithMargin(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds the bottom margin, mirroring getDecoratedTopWithMargin.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + marginLayoutParams.bottomMargin;
    }

    /**
     * The target must be a list of TrimPathContent. Visible trims are applied from last to first;
     * start and end are percentages scaled to 0..1 and the offset is scaled by 360, so a start of
     * 25 and an offset of 90 both give 0.25.
     */
    public final void drawPaths(Path path) {
        ArrayList arrayList = (ArrayList) this.target;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPathContent trimItem = (TrimPathContent) arrayList.get(size);
            if (trimItem != null && !trimItem.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) trimItem.getStart()).getFloatValue() / 100.0f,
                        ((FloatKeyframeAnimation) trimItem.getEnd()).getFloatValue() / 100.0f,
                        ((FloatKeyframeAnimation) trimItem.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * Builds a new encoder from the wrapped builder on each call.
     */
    public final String toJsonString(Object obj) {
        // The encoder writes to a StringWriter and flushes it before it is read.
        return ((JsonDataEncoderBuilder) this.target).build().encode(obj);
    }

    /**
     * Holds the handler's lock for the whole report, so crashes on several threads are handled one
     * at a time.
     */
    public final void uncaughtException(CrashContext crashContext, Thread thread, Throwable th) {
        CrashHandler crashHandler = (CrashHandler) this.target;
        synchronized (crashHandler) {
            Objects.toString(th);
            thread.getName();
            long currentTimeMillis = System.currentTimeMillis();
            TaskManager taskManager = (TaskManager) crashHandler.taskHolder.target;
            CrashReport crashReport = new CrashReport(crashHandler, currentTimeMillis, th, thread, crashContext);
            Task task;
            // The report is chained after the pending task under the manager's lock, so reports
            // run in order on its executor, and the new task becomes the tail that the next report
            // follows.
            synchronized (taskManager.lock) {
                task = taskManager.pendingTask = taskManager.pendingTask.continueWithTask(taskManager.executor, new TaskContinuation(crashReport, 5));
            }
            try {
                // Blocks this thread until the report task ends; any exception from the wait is
                // swallowed so the crash path does not throw again.
                TaskUtils.awaitTask(task);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Clears the parser before pooling it so a reused one starts empty; synchronized because
     * ArrayDeque is not thread-safe.
     */
    public final synchronized void recycle(GifHeaderParser poolItem) {
        poolItem.clear();
        ((ArrayDeque) this.target).offer(poolItem);
    }

    @Override
    public final FlowStep getData() {
        return ((FetcherGenerator) this.target).getData();
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation awaitContinuation = (CancellableContinuation) this.target;
        if (exception == null) {
            if (task.isCanceled()) {
                awaitContinuation.cancel(null);
                return;
            } else {
                awaitContinuation.resumeWith(task.getResult());
                return;
            }
        }
        awaitContinuation.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments actionArguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }
}
