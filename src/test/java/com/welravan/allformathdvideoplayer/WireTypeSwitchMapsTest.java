/*
 * Checks the two int tables in WireTypeSwitchMaps, which are indexed by enum ordinal.
 * FIELD_TYPE_MAP gives the eighteen listed FieldTypes the cases 1 to 18 in that list's order and 0
 * to the rest. JAVA_TYPE_MAP gives every ProtoFieldType its ordinal plus one.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.FieldType;

import org.junit.Test;

public class WireTypeSwitchMapsTest {

    @Test
    public void scalarFieldTypesGetCasesOneToEighteenAndOthersZero() {
        FieldType[] cased = {FieldType.DOUBLE, FieldType.FLOAT, FieldType.INT64, FieldType.UINT64,
                FieldType.INT32, FieldType.FIXED64, FieldType.FIXED32, FieldType.BOOL, FieldType.GROUP,
                FieldType.MESSAGE, FieldType.STRING, FieldType.BYTES, FieldType.UINT32, FieldType.SFIXED32,
                FieldType.SFIXED64, FieldType.SINT32, FieldType.SINT64, FieldType.ENUM};
        for (int i = 0; i < cased.length; i++) {
            // For example INT64, third in the list, must read 3 at its own ordinal; the type's
            // name is the failure message.
            assertEquals(cased[i].name(), i + 1, WireTypeSwitchMaps.FIELD_TYPE_MAP[cased[i].ordinal()]);
        }
        // One slot per FieldType, so every ordinal indexes inside the table.
        assertEquals(FieldType.values().length, WireTypeSwitchMaps.FIELD_TYPE_MAP.length);
        assertEquals(0, WireTypeSwitchMaps.FIELD_TYPE_MAP[FieldType.DOUBLE_LIST.ordinal()]);
        assertEquals(0, WireTypeSwitchMaps.FIELD_TYPE_MAP[FieldType.MAP.ordinal()]);
    }

    @Test
    public void javaTypesGetCasesOneToNineInDeclarationOrder() {
        ProtoFieldType[] types = ProtoFieldType.values();
        assertEquals(types.length, WireTypeSwitchMaps.JAVA_TYPE_MAP.length);
        for (ProtoFieldType type : types) {
            assertEquals(type.name(), type.ordinal() + 1, WireTypeSwitchMaps.JAVA_TYPE_MAP[type.ordinal()]);
        }
    }
}
