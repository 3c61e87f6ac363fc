/*
 * Supplies a value lazily by calling one of three static DelegateFactoryLoader methods with the
 * stored loader and Class, chosen by the selector each time get runs.
 */
package com.google.android.exoplayer2.source;

import com.welravan.allformathdvideoplayer.ValueProvider;

public final class OooO00o implements ValueProvider {
    public final int OooOO0O;
    public final DefaultMediaSourceFactory.DelegateFactoryLoader OooOO0o;
    public final Class OooOOO0;

    public OooO00o(DefaultMediaSourceFactory.DelegateFactoryLoader delegateFactoryLoader, Class cls, int i) {
        this.OooOO0O = i;
        this.OooOO0o = delegateFactoryLoader;
        this.OooOOO0 = cls;
    }

    @Override // com.welravan.allformathdvideoplayer.ValueProvider
    public final Object get() {
        int i = this.OooOO0O;
        if (i == 0) {
            return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO00o(this.OooOO0o, this.OooOOO0);
        }
        // The checks test 0 first and then not-1, so selector 1 reaches the last return while
        // values such as 2 or -1 take this one.
        if (i != 1) {
            return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0Oo(this.OooOO0o, this.OooOOO0);
        }
        return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0o0(this.OooOO0o, this.OooOOO0);
    }
}
