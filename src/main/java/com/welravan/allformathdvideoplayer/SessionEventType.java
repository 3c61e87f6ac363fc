/*
 * Numbered enum of session event types; getNumber returns a fixed code, 0 for unknown and 1 for
 * session start.
 */
package com.welravan.allformathdvideoplayer;

import com.google.firebase.encoders.json.NumberedEnum;

public enum SessionEventType
        implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1),
    ;

    private final int number;

    private SessionEventType(int value) {
        number = value;
    }

    @Override
    public int getNumber() {
        return number;
    }

}
