/*
 * Walks an ArrayMap's slots from index 0 while cursor stays below size, yielding entries, keys or
 * values depending on kind. The map, cursor, lastIndex and advance() come from ArrayMapCursor. The
 * constructor calls advance() once to position on the first slot, and each next() calls it again
 * after returning a slot.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayMapIterator extends ArrayMapCursor implements Iterator {
    /**
     * 0 yields ArrayMapEntry views, 1 yields keys, and any other value yields values.
     */
    public final int kind;

    public ArrayMapIterator(ArrayMap arrayMap, int kind) {
        this.kind = kind;
        Preconditions2.checkNotNullParameter(arrayMap, "map");
        this.map = arrayMap;
        // -1 means next() has not yet returned a slot.
        this.lastIndex = -1;
        advance();
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                int i = this.cursor;
                ArrayMap arrayMap = (ArrayMap) this.map;
                // Indices at or past size are empty, so running out throws instead of reading
                // them.
                if (i >= arrayMap.size) throw new NoSuchElementException();
                this.cursor = i + 1;
                // lastIndex keeps the slot just returned before advance() moves the cursor on.
                this.lastIndex = i;
                ArrayMapEntry arrayMapEntry = new ArrayMapEntry(arrayMap, i);
                advance();
                return arrayMapEntry;
            case 1:
                int i2 = this.cursor;
                ArrayMap arrayMap2 = (ArrayMap) this.map;
                if (i2 >= arrayMap2.size) throw new NoSuchElementException();
                this.cursor = i2 + 1;
                this.lastIndex = i2;
                Object obj = arrayMap2.keys[i2];
                advance();
                return obj;
            default:
                int i3 = this.cursor;
                ArrayMap arrayMap3 = (ArrayMap) this.map;
                if (i3 >= arrayMap3.size) throw new NoSuchElementException();
                this.cursor = i3 + 1;
                this.lastIndex = i3;
                Object[] objArr = arrayMap3.values;
                Preconditions2.checkNotNull(objArr);
                // lastIndex equals i3 here, so this is the slot that was just passed.
                Object obj2 = objArr[this.lastIndex];
                advance();
                return obj2;
        }
    }
}
