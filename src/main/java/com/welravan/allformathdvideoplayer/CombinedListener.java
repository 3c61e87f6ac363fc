/*
 * Interface that joins FlowStep with a kotlinx coroutines FlowCollector and declares no members of
 * its own.
 */
package com.welravan.allformathdvideoplayer;

import kotlinx.coroutines.flow.FlowCollector;

public interface CombinedListener extends FlowStep, FlowCollector {
}
