/*
 * Holds the work database instance and a kind number, both fixed at construction.
 */
package com.welravan.allformathdvideoplayer;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Helper built for the work database when TypedWrapper wraps it; kind tells which helper.
 */
public final class WorkDatabaseHelper {
    public final WorkDatabase_Impl database;
    public final int kind;

    public WorkDatabaseHelper(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
