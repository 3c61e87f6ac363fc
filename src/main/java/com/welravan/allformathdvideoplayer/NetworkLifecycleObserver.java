/*
 * Ties default-network monitoring to lifecycle start and stop by adding or removing a listener in
 * the shared O000o0oO instance for the application context. Both methods lock that instance, so
 * the listener set and the isInitializing flag change together. The callback is registered when a
 * start finds isInitializing false, and unregistered when a stop empties the set while the flag is
 * true. onDestroy does nothing, so teardown depends on onStop.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

// 随生命周期注册/注销默认网络回调。
public final class NetworkLifecycleObserver implements LifecycleCallbacks {
    public final Context context;
    public final NetworkStateListener listener;

    public NetworkLifecycleObserver(Context context, NetworkStateListener listener) {
        // Storing the application context rather than the one passed in keeps the observer from
        // retaining the caller's context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        O000o0oO requestTracker = O000o0oO.getInstance(this.context);
        NetworkStateListener listener = this.listener;
        synchronized (requestTracker) {
            requestTracker.pendingRequests.add(listener);
            // The isEmpty test is always false right after the add, so only isInitializing gates
            // registration; a listener added while already registered just joins the set.
            if (!requestTracker.isInitializing && !requestTracker.pendingRequests.isEmpty()) {
                DefaultNetworkMonitor monitor = (DefaultNetworkMonitor) requestTracker.requests;
                CachedSupplier supplier = (CachedSupplier) monitor.connectivityManager;
                Network activeNetwork = ((ConnectivityManager) supplier.get()).getActiveNetwork();
                boolean registered = false;
                // connected is seeded from the active network before registering, so it has a
                // value even if registration throws.
                monitor.connected = activeNetwork != null;
                try {
                    ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) monitor.networkCallback);
                    registered = true;
                } catch (RuntimeException e) {
                    // 注册失败时保持未注册状态
                }
                // On failure isInitializing stays false, so the next onStart tries to register
                // again.
                requestTracker.isInitializing = registered;
            }
        }
    }

    @Override
    public final void onStop() {
        O000o0oO requestTracker = O000o0oO.getInstance(this.context);
        NetworkStateListener listener = this.listener;
        synchronized (requestTracker) {
            requestTracker.pendingRequests.remove(listener);
            // Unregistering needs both a successful earlier registration and no listeners left, so
            // one stop among several starts keeps the callback.
            if (requestTracker.isInitializing && requestTracker.pendingRequests.isEmpty()) {
                DefaultNetworkMonitor monitor = (DefaultNetworkMonitor) requestTracker.requests;
                ((ConnectivityManager) ((CachedSupplier) monitor.connectivityManager).get()).unregisterNetworkCallback((DefaultNetworkCallback) monitor.networkCallback);
                requestTracker.isInitializing = false;
            }
        }
    }
}
