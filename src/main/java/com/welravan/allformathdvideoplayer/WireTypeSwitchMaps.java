/*
 * Builds two lookup tables when the class loads that turn an enum constant's ordinal into a fixed
 * case number: 1 to 18 for protobuf FieldType and 1 to 9 for ProtoFieldType. A switch can then
 * test these numbers and not the ordinals, which change whenever an enum's constants are
 * reordered. Each assignment is caught alone, so a constant missing at runtime raises
 * NoSuchFieldError only for its own line and the others still load. Any constant with no line
 * here, or whose line failed, keeps the array's default 0.
 */
package com.welravan.allformathdvideoplayer;

import com.google.protobuf.FieldType;

// Ordinal lookup tables used by switch statements over FieldType and ProtoFieldType (JavaType)
public abstract class WireTypeSwitchMaps {
    /**
     * Sized to however many FieldType constants exist at runtime, so each ordinal indexes inside
     * the array.
     */
    public static final int[] FIELD_TYPE_MAP = new int[FieldType.values().length];
    /**
     * Left unassigned here and set in the static block, after FIELD_TYPE_MAP is filled.
     */
    public static final int[] JAVA_TYPE_MAP;

    static {
        try {
            FIELD_TYPE_MAP[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_MAP[FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Built the same way as FIELD_TYPE_MAP: INT maps to 1 and so on through MESSAGE to 9, and
        // any other ordinal reads 0.
        JAVA_TYPE_MAP = new int[ProtoFieldType.values().length];
        try {
            JAVA_TYPE_MAP[ProtoFieldType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_MAP[ProtoFieldType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
