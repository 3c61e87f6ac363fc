package com.welravan.allformathdvideoplayer;

public interface FetcherGenerator {
    FlowStep getData();

    /**
     * Takes a continuation and returns Object, in the style of a suspend function.
     */
    Object startNext(BiFunction biFunction, ContinuationImpl continuationImpl);
}
