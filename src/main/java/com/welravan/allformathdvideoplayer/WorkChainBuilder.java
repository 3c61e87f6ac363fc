package com.welravan.allformathdvideoplayer;

import androidx.work.Data;

import java.util.ArrayList;

public abstract class WorkChainBuilder {

    /**
     * Subclasses turn a raw list of work requests into one Data.
     */
    public abstract Data buildChain(ArrayList workRequests);
}
