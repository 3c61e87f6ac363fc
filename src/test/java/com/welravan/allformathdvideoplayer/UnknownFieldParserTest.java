/*
 * Checks UnknownFieldParser and UnknownFieldSet. Raw protobuf fields are encoded with
 * CodedOutputStream and read back one at a time through a CodedInputReader. They must come out
 * with their tags and values in order, groups as nested frozen sets, and the same serialized size.
 * It also covers a mismatched group end and the growth and freezing of the set's arrays.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class UnknownFieldParserTest {

    /**
     * Lets a lambda write with methods that throw IOException.
     */
    private interface Body {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        body.write(out);
        // CodedOutputStream buffers, so without flush the array would miss the tail.
        out.flush();
        return bytes.toByteArray();
    }

    private static UnknownFieldSet parse(byte[] bytes) throws IOException {
        UnknownFieldSet set = UnknownFieldParser.newFieldSet();
        CodedInputReader reader = new CodedInputReader(CodedInputStream.newInstance(bytes));
        // peekTag gives Integer.MAX_VALUE at the end of input. Each call parses one whole field, a
        // group together with everything it holds.
        while (reader.peekTag() != Integer.MAX_VALUE) {
            UnknownFieldParser.parseUnknownField(set, reader);
        }
        return set;
    }

    @Test
    public void everyWireTypeIsStoredInArrivalOrderAndSizedAsEncoded() throws IOException {
        byte[] bytes = encode(out -> {
            out.writeUInt64(1, 150L);
            out.writeFixed64(2, 0x1122334455667788L);
            out.writeBytes(3, ByteString.copyFromUtf8("hi"));
            out.writeTag(4, 3);
            out.writeUInt64(1, 7L);
            out.writeTag(4, 4);
            out.writeFixed32(5, 42);
        });

        UnknownFieldSet set = parse(bytes);

        // A tag is the field number shifted by 3 plus the wire type: 1<<3|0 = 8, 2<<3|1 = 17,
        // 3<<3|2 = 26, 4<<3|3 = 35, 5<<3|5 = 45. The end-group tag 36 is not stored.
        assertArrayEquals(new int[] {8, 17, 26, 35, 45}, Arrays.copyOf(set.tags, set.size));
        assertEquals(150L, set.values[0]);
        assertEquals(0x1122334455667788L, set.values[1]);
        assertEquals(ByteString.copyFromUtf8("hi"), set.values[2]);
        assertEquals(42, set.values[4]);
        UnknownFieldSet group = (UnknownFieldSet) set.values[3];
        assertArrayEquals(new int[] {8}, Arrays.copyOf(group.tags, group.size));
        assertEquals(7L, group.values[0]);
        assertFalse(group.mutable);
        assertEquals(bytes.length, set.getSerializedSize());
    }

    @Test
    public void groupClosedWithAnotherFieldNumberIsRejected() throws IOException {
        byte[] bytes = encode(out -> {
            out.writeTag(4, 3);
            out.writeUInt64(1, 7L);
            // The group opened as field 4 but closes as field 6.
            out.writeTag(6, 4);
        });

        try {
            parse(bytes);
            fail();
        } catch (BaseException expected) {
        }
    }

    @Test
    public void storeFieldGrowsPastCapacityAndFrozenSetRejectsIt() {
        UnknownFieldSet set = UnknownFieldSet.newInstance();
        for (int i = 1; i <= 13; i++) {
            set.storeField(i << 3, (long) i);
            // Capacity starts at 8 and grows by half each time it runs out: 8, 12, then 18.
            assertEquals(i <= 8 ? 8 : i <= 12 ? 12 : 18, set.tags.length);
        }
        assertEquals(13, set.size);
        assertEquals(13L, set.values[12]);

        set.mutable = false;
        try {
            set.storeField(8, 1L);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
