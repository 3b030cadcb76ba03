package com.google.android.a.l;

import com.google.android.a.k.k;
import com.google.android.a.n;

import java.util.Collections;
import java.util.List;

/**
 * 解析H.265视频
 */
public final class c {

    public final List<byte[]> a;// 所有NAL单元拼接成的单个缓冲区
    public final int b;// NAL前缀长度

    /**
     * Parses HEVC configuration data.
     *
     * @param data A parsable array of HEVC configuration data.
     * @return A parsed representation of the HEVC configuration data.
     * @throws n If the data could not be parsed.
     */
    public static c a(k data) throws n {
        try {
            // Skips the 21 fixed header bytes that come before the length-size byte.
            data.d(21);
            int nalUnitLengthFieldLength = 1 + (data.d() & 0x03);
            int numberOfArrays = data.d();
            int csdLength = 0;
            // Saves the position so the arrays can be walked twice: once to size the buffer, once
            // to copy.
            int arraysStartPosition = data.b;
            for (int i = 0; i < numberOfArrays; i++) {
                data.d(1); // NAL unit type
                int numberOfNalus = data.e();
                for (int j = 0; j < numberOfNalus; j++) {
                    int naluLength = data.e();
                    // For example, two units of 10 and 20 bytes give 14 + 24 = 38.
                    csdLength += 4 + naluLength; // add 4 for the start code prefix bytes below
                    data.d(naluLength);
                }
            }

            // Concatenate data for the stream header.
            data.c(arraysStartPosition);
            byte[] csdBuffer = new byte[csdLength];
            int csdBufferPosition = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                data.d(1); // NAL unit type
                int numberOfNalus = data.e();
                for (int j = 0; j < numberOfNalus; j++) {
                    int naluLength = data.e();
                    System.arraycopy(com.google.android.a.k.i.a_4, 0, csdBuffer,
                            csdBufferPosition, com.google.android.a.k.i.a_4.length);
                    csdBufferPosition += com.google.android.a.k.i.a_4.length;
                    System.arraycopy(data.a_4, data.b, csdBuffer,
                            csdBufferPosition, naluLength);
                    csdBufferPosition += naluLength;
                    data.d(naluLength);
                }
            }
            // With no NAL units the result is null, not an empty list.
            List<byte[]> initializationData = csdLength == 0 ? null
                    : Collections.singletonList(csdBuffer);
            return new c(initializationData, nalUnitLengthFieldLength);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new n("Error parsing HEVC config", e);
        }
    }

    private c(List<byte[]> initializationData, int nalUnitLengthFieldLength) {
        this.a = initializationData;
        this.b = nalUnitLengthFieldLength;
    }
}
