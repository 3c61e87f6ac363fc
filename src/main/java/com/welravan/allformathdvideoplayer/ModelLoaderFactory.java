/*
 * Pairs a data class with building a DataSupplier for a model object.
 */
package com.welravan.allformathdvideoplayer;

public interface ModelLoaderFactory {
    Class getDataClass();

    DataSupplier buildLoader(Object obj);
}
