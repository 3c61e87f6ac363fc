/*
 * Plain mutable record with no behaviour. SortComparator reads its four fields to order the tasks.
 */
package com.welravan.allformathdvideoplayer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A pending prefetch task of a RecyclerView, as SortComparator mode 10 orders it: tasks that still
 * have their recyclerView first, then pinned ones, then higher priority, then lower order.
 */
public final class LayoutItem {
    /** Null once the task has been cleared. */
    public RecyclerView recyclerView;
    public boolean pinned;
    public int priority;
    public int order;
}
