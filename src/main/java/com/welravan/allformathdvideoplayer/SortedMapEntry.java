/*
 * Mutable key-value pair held in HybridSortedMap's sorted list. It orders by key alone, but equals
 * and hashCode follow the Map.Entry contract, comparing key and value with null checks and hashing
 * as keyHash ^ valueHash. It therefore matches any other Map.Entry, such as a TreeMap entry, with
 * the same key and value. setValue consults the owning map first, so entries of an immutable map
 * reject writes.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
   public final HybridSortedMap owner;
   public final Comparable key;
   public Object value;

   public SortedMapEntry(HybridSortedMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // Values are ignored; an argument that is not a SortedMapEntry throws ClassCastException.
      return this.key.compareTo(((SortedMapEntry)other).key);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (!(other instanceof Map.Entry)) {
         return false;
      }

      Map.Entry entry = (Map.Entry)other;
      Object otherKey = entry.getKey();
      Comparable ownKey = this.key;
      if (ownKey == null ? otherKey == null : ownKey.equals(otherKey)) {
         Object ownValue = this.value;
         Object otherValue = entry.getValue();
         if (ownValue == null ? otherValue == null : ownValue.equals(otherValue)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      int valueHash = 0;
      int keyHash;
      if (this.key == null) {
         keyHash = 0;
      } else {
         keyHash = this.key.hashCode();
      }

      if (this.value != null) {
         valueHash = this.value.hashCode();
      }

      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      // Throws UnsupportedOperationException before the value changes when the owner is immutable.
      this.owner.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      return this.key + "=" + this.value;
   }
}
