/*
 * Keeps a sorted map in two parts: up to maxArraySize SortedMapEntry objects in an ascending list
 * searched by binary search, and any further entries in a TreeMap overflow. putEntry pushes the
 * list's largest entry into the overflow when the list is full, and removeArrayEntry refills the
 * list with the overflow's smallest entry. Together these keep every overflow key larger than
 * every list key and let the overflow hold entries only while the list is full. Lookups try the
 * list first, then the overflow.
 */
package com.welravan.allformathdvideoplayer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps up to {@code maxArraySize} entries in a sorted list and
 * spills the rest into a {@link TreeMap}.
 */
public final class HybridSortedMap extends AbstractMap {
   public static final int MOD_COUNT_START;
   /**
    * Checked by checkMutable; once true, put, remove, clear and entry writes throw
    * UnsupportedOperationException.
    */
   public boolean immutable;
   /**
    * Built on the first entrySet call and reused afterwards.
    */
   public volatile EntrySetView entrySetCache;
   public final int maxArraySize;
   /**
    * Ascending by key; starts as the shared empty list and becomes an ArrayList sized maxArraySize
    * on the first insert.
    */
   public List arrayEntries;
   /**
    * Starts as the empty map and is swapped for a TreeMap by ensureOverflow the first time an
    * entry spills.
    */
   public Map overflow;
   public Map descendingOverflow;

   static {
      MOD_COUNT_START = 0;
   }

   public HybridSortedMap(int maxArraySize) {
      this.maxArraySize = maxArraySize;
      this.arrayEntries = Collections.emptyList();
      this.overflow = Collections.emptyMap();
      this.descendingOverflow = Collections.emptyMap();
   }

   /** Returns the index of the key in the list, or -(insertion point + 1) if absent. */
   public final int binarySearch(Comparable key) {
      int size = this.arrayEntries.size();
      int high = size - 1;
      int cmp;
      // Checks the last entry first, so a key beyond the list end returns -(size + 1) after one
      // compare; with keys [2, 5, 9], key 12 gives -4.
      if (high >= 0) {
         cmp = key.compareTo(((SortedMapEntry)this.arrayEntries.get(high)).key);
         if (cmp > 0) {
            return -(size + 1);
         }

         if (cmp == 0) {
            return high;
         }
      }

      int low = 0;

      while(low <= high) {
         int mid = (low + high) / 2;
         cmp = key.compareTo(((SortedMapEntry)this.arrayEntries.get(mid)).key);
         if (cmp < 0) {
            high = mid - 1;
         } else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      // With keys [2, 5, 9] and key 7 the loop ends at low 2, high 1, giving -3, which putEntry
      // turns back into insert index 2.
      return -(low + 1);
   }

   public final void checkMutable() {
      if (this.immutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final Map.Entry getArrayEntry(int index) {
      return (Map.Entry)this.arrayEntries.get(index);
   }

   public final Iterable getOverflowEntries() {
      Iterable entries;
      if (this.overflow.isEmpty()) {
         entries = Collections.emptySet();
      } else {
         entries = this.overflow.entrySet();
      }

      return entries;
   }

   public final Object putEntry(Comparable key, Object value) {
      this.checkMutable();
      int index = this.binarySearch(key);
      if (index >= 0) {
         return ((SortedMapEntry)this.arrayEntries.get(index)).setValue(value);
      } else {
         int shifted = index + 1;
         this.checkMutable();
         // Replaces the shared empty list only once; an empty ArrayList left by clear is kept.
         if (this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
            this.arrayEntries = new ArrayList(this.maxArraySize);
         }

         int insertAt = -shifted;
         // A key that would land past the list's last slot goes straight to the overflow, which
         // also replaces the value if that key is already stored there.
         if (insertAt >= this.maxArraySize) {
            return this.ensureOverflow().put(key, value);
         } else {
            // With maxArraySize 3 and keys [2, 5, 9], putting 7 moves 9 into the overflow and
            // inserts 7 at index 2, giving [2, 5, 7].
            if (this.arrayEntries.size() == this.maxArraySize) {
               SortedMapEntry evicted = (SortedMapEntry)this.arrayEntries.remove(this.maxArraySize - 1);
               this.ensureOverflow().put(evicted.key, evicted.value);
            }

            this.arrayEntries.add(insertAt, new SortedMapEntry(this, key, value));
            return null;
         }
      }
   }

   public final SortedMap ensureOverflow() {
      this.checkMutable();
      // Switches to a TreeMap once; after that the same TreeMap is returned even when it is empty.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflow = treeMap;
         this.descendingOverflow = treeMap.descendingMap();
      }

      return (SortedMap)this.overflow;
   }

   public final Object removeArrayEntry(int index) {
      this.checkMutable();
      Object removedValue = ((SortedMapEntry)this.arrayEntries.remove(index)).value;
      if (!this.overflow.isEmpty()) {
         // Move the smallest overflow entry into the list.
         Iterator iterator = this.ensureOverflow().entrySet().iterator();
         Map.Entry first = (Map.Entry)iterator.next();
         // Appending at the end keeps the list sorted because every overflow key is larger than
         // all list keys.
         this.arrayEntries.add(new SortedMapEntry(this, (Comparable)first.getKey(), first.getValue()));
         iterator.remove();
      }

      return removedValue;
   }

   @Override
   public final void clear() {
      this.checkMutable();
      // Only the contents are cleared; an ArrayList or TreeMap already created stays in place.
      if (!this.arrayEntries.isEmpty()) {
         this.arrayEntries.clear();
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      Comparable comparableKey = (Comparable)key;
      boolean contains;
      if (this.binarySearch(comparableKey) < 0 && !this.overflow.containsKey(comparableKey)) {
         contains = false;
      } else {
         contains = true;
      }

      return contains;
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetCache == null) {
         this.entrySetCache = new EntrySetView(this, 2);
      }

      return this.entrySetCache;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HybridSortedMap)) {
         return super.equals(other);
      } else {
         HybridSortedMap otherMap = (HybridSortedMap)other;
         int size = this.size();
         if (size != otherMap.size()) {
            return false;
         } else {
            int listSize = this.arrayEntries.size();
            if (listSize != otherMap.arrayEntries.size()) {
               // Different list sizes, for instance from different maxArraySize values, are
               // handled by comparing the whole entry sets.
               return this.entrySet().equals(otherMap.entrySet());
            } else {
               // Equal list sizes let the sorted lists be compared pair by pair in key order.
               for (int i = 0; i < listSize; ++i) {
                  if (!this.getArrayEntry(i).equals(otherMap.getArrayEntry(i))) {
                     return false;
                  }
               }

               // Entries beyond the list live in the overflow, so only then are the overflow maps
               // compared.
               if (listSize != size) {
                  return this.overflow.equals(otherMap.overflow);
               }

               return true;
            }
         }
      }
   }

   @Override
   public final Object get(Object key) {
      Comparable comparableKey = (Comparable)key;
      int index = this.binarySearch(comparableKey);
      Object value;
      if (index >= 0) {
         value = ((SortedMapEntry)this.arrayEntries.get(index)).value;
      } else {
         value = this.overflow.get(comparableKey);
      }

      return value;
   }

   @Override
   public final int hashCode() {
      int i = 0;
      int size = this.arrayEntries.size();

      int hash;
      // Sums the entry hashes as the Map contract requires, so equal maps hash alike; the
      // overflow's own hashCode adds its entries the same way.
      for(hash = 0; i < size; ++i) {
         hash += ((SortedMapEntry)this.arrayEntries.get(i)).hashCode();
      }

      if (this.overflow.size() > 0) {
         hash += this.overflow.hashCode();
      }

      return hash;
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putEntry((Comparable)key, value);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparableKey = (Comparable)key;
      int index = this.binarySearch(comparableKey);
      if (index >= 0) {
         return this.removeArrayEntry(index);
      } else {
         return this.overflow.isEmpty() ? null : this.overflow.remove(comparableKey);
      }
   }

   @Override
   public final int size() {
      return this.arrayEntries.size() + this.overflow.size();
   }
}
