/*
 * Enumerates protobuf field kinds, each carrying the default value returned by getDefaultDefault.
 * ENUM and MESSAGE carry null, so callers must handle a null default.
 */
package com.welravan.allformathdvideoplayer;

import com.google.protobuf.ByteString;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    private final Object defaultDefault;

    ProtoFieldType(Object defaultDefault) {
        this.defaultDefault = defaultDefault;
    }

    public Object getDefaultDefault() {
        return this.defaultDefault;
    }
}
