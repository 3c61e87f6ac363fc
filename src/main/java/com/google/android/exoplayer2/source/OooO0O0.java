/*
 * Supplies a value lazily from one stored Object whose type depends on the selector. With 0 it is
 * a Class passed to DelegateFactoryLoader.OooO0OO, and otherwise it is a DelegateFactoryLoader
 * passed to OooO0O0.
 */
package com.google.android.exoplayer2.source;

import com.welravan.allformathdvideoplayer.ValueProvider;

public final class OooO0O0 implements ValueProvider {
    public final int OooOO0O;
    public final Object OooOO0o;

    public OooO0O0(Object obj, int i) {
        this.OooOO0O = i;
        this.OooOO0o = obj;
    }

    @Override // com.welravan.allformathdvideoplayer.ValueProvider
    public final Object get() {
        if (this.OooOO0O != 0) {
            return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0O0((DefaultMediaSourceFactory.DelegateFactoryLoader) this.OooOO0o);
        }
        return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0OO((Class) this.OooOO0o);
    }
}
