/*
 * Adapts one cancellation action to the Function1 shape: invoke casts its argument to Throwable,
 * routes it through cancel and returns Unit, while toString labels the node by kind. The meaning
 * of target depends on kind, so a mismatched pair fails with ClassCastException when it is first
 * used.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

// 取消时的回调节点：kind 0 释放所持句柄，其余转发给回调。
public final class CancelHandler implements MarkerInterface2, Function1 {

    /**
     * Selects the branch in every switch: 0 means target must be a DisposableHandle, and any other
     * value means target must be a Function1.
     */
    public final int kind;
    public final Object target;

    public CancelHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 calls dispose on the held target; any other kind passes the throwable, possibly null,
     * to the callback.
     */
    public final void cancel(Throwable th) {
        switch (this.kind) {
            case 0:
                ((DisposableHandle) this.target).dispose();
                return;
            default:
                ((Function1) this.target).invoke(th);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches run the same code; null passes the cast, but any other non-Throwable
        // argument throws.
        switch (this.kind) {
            case 0:
                cancel((Throwable) obj);
                return Unit.INSTANCE;
            default:
                cancel((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "DisposeOnCancel[" + ((DisposableHandle) this.target) + "]";
            default:
                // The identity hash is taken from this node, not from the callback, so two nodes
                // wrapping the same callback print differently.
                return "InvokeOnCancel[" + ((Function1) this.target).getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "]";
        }
    }
}
