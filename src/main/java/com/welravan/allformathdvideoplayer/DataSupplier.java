/*
 * A contract that pairs loadData, which may throw IOException, with cleanup.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;

public interface DataSupplier {
    void cleanup();

    Object loadData() throws IOException;
}
