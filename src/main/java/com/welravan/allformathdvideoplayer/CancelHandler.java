package com.welravan.allformathdvideoplayer;

// 取消时的回调节点：kind 0 释放所持句柄，其余转发给回调。
public final class CancelHandler implements MarkerInterface2, OneArgCallback {

    public final int kind;
    public final Object target;

    public CancelHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 calls OooO0Oo on the held target; any other kind passes the throwable, possibly null,
     * to the callback.
     */
    public final void cancel(Throwable th) {
        switch (this.kind) {
            case 0:
                ((oO0OO00O) this.target).OooO0Oo();
                return;
            default:
                ((OneArgCallback) this.target).invoke(th);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                cancel((Throwable) obj);
                return oOOO0Oo0.OooO00o;
            default:
                cancel((Throwable) obj);
                return oOOO0Oo0.OooO00o;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "DisposeOnCancel[" + ((oO0OO00O) this.target) + "]";
            default:
                return "InvokeOnCancel[" + ((OneArgCallback) this.target).getClass().getSimpleName() + "@" + oO0o0o.OooOOO(this) + "]";
        }
    }
}
