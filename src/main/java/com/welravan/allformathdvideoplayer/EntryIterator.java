/*
 * Walks a HybridSortedMap's entries in key order, first through the sorted list by position and
 * then through the overflow map with an iterator created only when first needed. index starts at
 * -1, so the first next reads position 0, and once index passes the list size, calls go to the
 * overflow iterator. remove deletes the entry last returned, from whichever part held it.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
   public boolean canRemove;
   public Iterator overflowIterator;
   public final HybridSortedMap owner;
   public int index;

   public EntryIterator(HybridSortedMap owner) {
      this.owner = owner;
      this.index = -1;
   }

   public final Iterator getOverflowIterator() {
      if (this.overflowIterator == null) {
         this.overflowIterator = this.owner.overflow.entrySet().iterator();
      }

      return this.overflowIterator;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      // Testing overflow.isEmpty first avoids creating an overflow iterator while nothing has
      // spilled.
      if (this.index + 1 >= this.owner.arrayEntries.size() && (this.owner.overflow.isEmpty() || !this.getOverflowIterator().hasNext())) {
         hasMore = false;
      } else {
         hasMore = true;
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      this.canRemove = true;
      ++this.index;
      return this.index < this.owner.arrayEntries.size() ? (Map.Entry)this.owner.arrayEntries.get(this.index) : (Map.Entry)this.getOverflowIterator().next();
   }

   @Override
   public final void remove() {
      // canRemove allows one remove for each call to next.
      if (!this.canRemove) {
         throw new IllegalStateException("remove() was called before next()");
      } else {
         this.canRemove = false;
         int modCountStart = HybridSortedMap.MOD_COUNT_START;
         this.owner.checkMutable();
         if (this.index < this.owner.arrayEntries.size()) {
            HybridSortedMap map = this.owner;
            // Stepping index back makes the following next read the entry that shifted into the
            // removed slot.
            int removeIndex = this.index--;
            map.removeArrayEntry(removeIndex);
         } else {
            this.getOverflowIterator().remove();
         }

      }
   }
}
