package com.welravan.allformathdvideoplayer;

import java.util.ArrayList;

public abstract class WorkChainBuilder {

    /**
     * Subclasses turn a raw list of work requests into one ProgressData.
     */
    public abstract ProgressData buildChain(ArrayList workRequests);
}
