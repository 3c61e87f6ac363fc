/*
 * Wraps a DocumentFile opened on a granted tree and turns its children into StatusFile entries for
 * the status lists.
 */
package com.welravan.allformathdvideoplayer;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder opened by Preconditions2.openFolder from a granted document-tree URI.
 */
public final class StatusFolder {
    public final DocumentFile folder;

    public StatusFolder(DocumentFile folder) {
        this.folder = folder;
    }

    /**
     * The folder's children, each with its name and document URI. A folder that cannot be read
     * gives an empty list (DocumentFile logs the failed query).
     */
    public final List<StatusFile> listFiles() {
        List<StatusFile> list = new ArrayList<>();
        // Every child is taken in the order listFiles returns, folders included, with no sorting
        // or filtering; getName may give null.
        for (DocumentFile file : this.folder.listFiles()) {
            list.add(new StatusFile(file.getName(), file.getUri().toString()));
        }
        return list;
    }
}
