/*
 * Creates a state source and two item sources from a ConfigBuilder, registers all three with a
 * SourceRegistry and subscribes itself to each one. refresh forwards to every added listener in
 * the order they were added, and onChanged has an empty body.
 */
package com.welravan.allformathdvideoplayer;

import java.util.ArrayList;
import java.util.List;

public final class ListCoordinator implements Observer, Refreshable {
    public final StateSource sourceOne;
    public final StateSource sourceTwo;
    public final StateSource stateSource;
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final ListMode mode;

    @Override
    public final void refresh() {
        // The size is read on each pass, so a listener added during a refresh is also called in
        // that same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Refreshable) this.listeners.get(i)).refresh();
        }
    }

    public ListCoordinator(SourceRegistry registry, ConfigBuilder configBuilder) {
        this.enabled = configBuilder.enabled;
        // The casts need mode to be a ListMode and both item configs to be ItemSource, or
        // construction throws ClassCastException.
        this.mode = (ListMode) configBuilder.mode;
        this.stateSource = configBuilder.stateConfig.createSource();
        this.sourceOne = ((ItemSource) configBuilder.firstConfig).createSource();
        this.sourceTwo = ((ItemSource) configBuilder.secondConfig).createSource();
        registry.addSource(this.stateSource);
        registry.addSource(this.sourceOne);
        registry.addSource(this.sourceTwo);
        this.stateSource.subscribe(this);
        this.sourceOne.subscribe(this);
        this.sourceTwo.subscribe(this);
    }

    @Override
    public final void onChanged(List list, List list2) {
    }

    public final void addListener(Refreshable refreshable) {
        this.listeners.add(refreshable);
    }
}
