/*
 * Builds AVC and HEVC decoder configuration records byte by byte, passes each one to a.a or c.a
 * and checks the result. For AVC that is the parameter set units with a four-byte start code in
 * front, the length size, and the picture size and aspect ratio the SPS encodes. For HEVC it is
 * one buffer holding every unit. bits and nal turn an annotated bit string into an escaped NAL
 * unit, and the record builders wrap each unit in a 16-bit length. Records cut short, and a length
 * size of three, are expected to throw.
 */
package com.google.android.a.l;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.android.a.k.k;
import com.google.android.a.n;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

/** AVC and HEVC decoder configuration records, built by hand from ISO/IEC 14496-15. */
public class DecoderConfigTest {

    private static final byte[] START = {0, 0, 0, 1};
    private static final byte[] PPS = {0x68, (byte) 0xCE, 0x38, (byte) 0x80};

    /** A bit string, with the RBSP stop bit and zero padding, as bytes. */
    private static byte[] bits(String text) {
        // The appended 1 is the stop bit. Bits are packed most significant first, and the rest of
        // the last byte stays zero: for example "0" becomes "01", which is the single byte 0x40.
        String all = text.replace(" ", "") + "1";
        byte[] out = new byte[(all.length() + 7) / 8];
        for (int bit = 0; bit < all.length(); bit++) {
            if (all.charAt(bit) == '1') {
                out[bit / 8] |= 0x80 >> (bit % 8);
            }
        }
        return out;
    }

    /** A NAL unit: its header byte, then the payload with emulation prevention bytes put in. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            // After two zero bytes, a byte from 0 to 3 gets a 3 put in before it, so 00 00 01
            // becomes 00 00 03 01. The zero count restarts after the inserted byte.
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            // Any nonzero byte ends the run of zeros.
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** Baseline SPS: 320x240 (20x15 macroblocks), VUI with the extended sample aspect ratio 4:3. */
    private static final byte[] SPS = nal(0x67, bits("01000010 11000000 00011110" // profile 66, level 30
            + " 1 1 1 1 010 0" // ids, frame num, POC type 0 and its lsb, 1 ref frame, no gaps
            + " 000010100 0001111 1 1 0" // width 20 MBs, height 15, frame_mbs_only, 8x8, no crop
            + " 1 1 11111111 0000000000000100 0000000000000011")); // VUI, Extended_SAR 4:3

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] length16(byte[] unit) {
        // The length is two bytes, big-endian, so a unit must stay under 65536 bytes.
        return concat(new byte[] {(byte) (unit.length >> 8), (byte) unit.length}, unit);
    }

    private static byte[] avcRecord(int lengthSizeByte) {
        // The header is version 1, then profile 66, the constraint byte and level 30 as in the
        // SPS, then the length-size byte, whose low two bits are the length size minus one. 0xE1
        // follows, and its low five bits give one SPS. After the SPS comes a count of one PPS.
        return concat(new byte[] {1, 66, (byte) 0xC0, 30, (byte) lengthSizeByte, (byte) 0xE1},
                length16(SPS), new byte[] {1}, length16(PPS));
    }

    @Test
    public void avcRecordGivesItsUnitsLengthSizeAndPictureFromTheSps() throws n {
        // The low two bits of 0xFF give 3 + 1 = 4 as the length size.
        a config = a.a(new k(avcRecord(0xFF)));
        assertEquals(2, config.a.size());
        assertArrayEquals(concat(START, SPS), config.a.get(0));
        assertArrayEquals(concat(START, PPS), config.a.get(1));
        assertEquals(4, config.b_3);
        // 20 by 15 macroblocks of 16 pixels each give 320 by 240.
        assertEquals(320, config.c);
        assertEquals(240, config.d);
        assertEquals(4f / 3, config.e, 1e-6);
    }

    @Test
    public void avcSpsIsReadAfterItsStartCodeWhateverTheLengthSize() throws n {
        // The low two bits of 0xFD give 1 + 1 = 2. The picture values still match, so the SPS is
        // read the same way whatever the length size.
        a config = a.a(new k(avcRecord(0xFD)));
        assertEquals(2, config.b_3);
        assertEquals(320, config.c);
        assertEquals(240, config.d);
        assertEquals(4f / 3, config.e, 1e-6);
    }

    @Test
    public void avcRecordsWithALengthSizeOfThreeOrCutShortAreRefused() {
        // 0xFE would mean a length size of 2 + 1 = 3.
        assertThrows(IllegalStateException.class, () -> a.a(new k(avcRecord(0xFE))));
        byte[] record = avcRecord(0xFF);
        // Dropping the last two bytes leaves the PPS shorter than its stated length.
        assertThrows(n.class, () -> a.a(new k(Arrays.copyOf(record, record.length - 2))));
    }

    private static final byte[] VPS = {0x40, 0x01, 0x0C};
    private static final byte[] HEVC_SPS = {0x42, 0x01, 0x01};
    private static final byte[] HEVC_PPS = {0x44, 0x01};

    private static byte[] hevcRecord(byte[]... arrays) {
        // The 21 zero bytes fill the fields before the length-size byte. The low two bits of 0xF1
        // give a length size of 1 + 1 = 2, and the next byte is the number of arrays.
        return concat(new byte[21], new byte[] {(byte) 0xF1, (byte) arrays.length}, concat(arrays));
    }

    @Test
    public void hevcRecordGivesOneBufferOfStartCodePrefixedUnits() throws n {
        // Each array starts with a type byte and a 16-bit unit count: one unit in the first array,
        // two in the second.
        byte[] record = hevcRecord(concat(new byte[] {(byte) 0xA0, 0, 1}, length16(VPS)),
                concat(new byte[] {(byte) 0xA1, 0, 2}, length16(HEVC_SPS), length16(HEVC_PPS)));
        c config = c.a(new k(record));
        assertEquals(2, config.b);
        assertEquals(1, config.a.size());
        // All three units from both arrays end up in one buffer, in record order.
        assertArrayEquals(concat(START, VPS, START, HEVC_SPS, START, HEVC_PPS), config.a.get(0));

        // A record one byte short is refused.
        assertThrows(n.class, () -> c.a(new k(Arrays.copyOf(record, record.length - 1))));
    }

    @Test
    public void hevcRecordWithoutUnitsGivesNoData() throws n {
        assertNull(c.a(new k(hevcRecord())).a);
        // An array that states zero units also gives null.
        assertNull(c.a(new k(hevcRecord(new byte[] {(byte) 0xA0, 0, 0}))).a);
    }
}
