package com.welravan.allformathdvideoplayer;

/**
 * Joins FlowStep and FlowCollector into one type and adds no members.
 */
public interface CombinedListener extends FlowStep, FlowCollector {
}
