/*
 * Reads and writes versioned fields in an Android Parcel, each stored as a size int, an id int and
 * then the field data. beginField writes a header with a zero size and fills in the previous
 * field's size once the next field starts. seekToField walks those headers between startPosition
 * and endPosition until it reaches the requested id. createChild opens a nested instance on the
 * same parcel that shares the three caches.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelVersionedParcel extends VersionedParcel {
    public int currentId;
    /**
     * Id of the field most recently begun for writing; -1 until beginField runs. Its header offset
     * is kept in positions so its size can be patched later.
     */
    public int lastKey;
    public int position;

    public final String indent;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;

    /**
     * Maps a written field id to the parcel offset of that field's size int.
     */
    public final SparseIntArray positions;

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String indent, ViewCache readCache, ViewCache writeCache, ViewCache sizeCache) {
        super(readCache, writeCache, sizeCache);
        this.positions = new SparseIntArray();
        this.lastKey = -1;
        this.currentId = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = start;
        this.indent = indent;
    }

    /**
     * Covers the parcel from its current data position to its data size, with an empty indent and
     * fresh caches.
     */
    public ParcelVersionedParcel(Parcel parcel){
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ViewCache(), new ViewCache(), new ViewCache());
    }


    /**
     * The child starts at the parcel's current data position. It ends at this.position, the start
     * of the field after the one last sought. If no field has been read yet, it keeps the parent's
     * end instead. Its indent is the parent's plus two spaces.
     */
    @Override
    public final ParcelVersionedParcel createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int endPosition = this.position == this.startPosition ? this.endPosition : this.position;
        String childIndent = AnalyticsLogger.joinParts(new StringBuilder(), this.indent, "  ");
        return new ParcelVersionedParcel(parcel, dataPosition, endPosition, childIndent, this.readCache, this.writeCache, this.sizeCache);
    }

    /**
     * Each step reads a size and an id at position, then moves position by size, which includes
     * the header itself. Ids are compared as decimal strings, so reading id 7 while seeking 12
     * stops with false, because "7" sorts after "12". At the end of the range, the result is true
     * only if the last id read matches.
     */
    @Override
    public final boolean seekToField(int fieldId) {
        while (true) {
            if (this.position >= this.endPosition) {
                if (this.currentId == fieldId) {
                    return true;
                }
                return false;
            } else if (currentId == fieldId) {
                return true;
            } else if (String.valueOf(this.currentId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // each field starts with its size, followed by its id
                int i = this.position;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(i);
                int size = parcel.readInt();
                this.currentId = parcel.readInt();
                this.position = i + size;
            }
        }
    }

    /**
     * For example, field 5 begun at offset 100 writes 0 at 100 and 5 at 104. After 8 bytes of
     * data, beginField(7) runs at 116 and writes 116 - 100 = 16 back at offset 100, so a reader at
     * 100 jumps straight to 116.
     */
    @Override
    public final void beginField(int fieldId) {
        int i = this.lastKey;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        if (i >= 0) {
            int putInt = sparseIntArray.get(i);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(putInt);
            parcel.writeInt(dataPosition - putInt);
            parcel.setDataPosition(dataPosition);
        }
        this.lastKey = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
