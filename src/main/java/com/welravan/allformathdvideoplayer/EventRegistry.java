/*
 * Keeps handlers in a map from class to a concurrent map of event source to handler. register
 * files every handler under the DeletedItemsStore.class key, whatever the source, and creates that
 * inner map on first use. Registering the same source again replaces its handler.
 */
package com.welravan.allformathdvideoplayer;

import com.google.firebase.events.EventHandler;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * <p>Manager of incoming listener subscriptions.</p>
 */
public final class EventRegistry implements EventSubscriber, EventPublisher {

    public final HashMap listeners = new HashMap<Class, ConcurrentHashMap<Object, EventHandler>>();
    public ArrayDeque pendingEvents = new ArrayDeque<>();

    public EventRegistry(Executor executorSource) {
    }

    /**
     * Synchronized so two first registrations cannot both create the inner map and lose one of
     * them.
     */
    public final synchronized void register(EventHandler handler, EventSource eventPublisher) {
        // add the handler (creates the map if necessary)
        if (!listeners.containsKey(DeletedItemsStore.class)) {
            listeners.put(DeletedItemsStore.class, new ConcurrentHashMap<Object, EventHandler>());
        }
        ConcurrentHashMap handlers = (ConcurrentHashMap) listeners.get(DeletedItemsStore.class);
        handlers.put(eventPublisher, handler);
    }


}
