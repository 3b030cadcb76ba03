package com.google.android.a.l;

import com.google.android.a.k.i;
import com.google.android.a.k.k;
import com.google.android.a.n;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析H.264视频
 */
public final class a {

    public final List<byte[]> a;//[sps,pps,]
    public final int b_3; // NAL前缀长度
    public final int c; // width
    public final int d; // height
    public final float e; // pixel width/height ratio

    /**
     * Parses AVC configuration data.
     *
     * @param data A {@link k} with {@link k#b} set to the
     *             start of the AVC configuration data.
     * @return A parsed representation of the AVC configuration data.
     * @throws n If the data could not be parsed.
     */
    public static a a(k data) throws n {
        try {
            // Skips the four header bytes that come before the byte holding the length-field size.
            data.d(4);
            // The low two bits hold the prefix length minus one. For example, 0xFF gives 3 + 1 =
            // 4, so valid sizes are 1, 2 or 4.
            int nalUnitLengthFieldLength = (data.d() & 0x03) + 1;
            // A 3-byte prefix is rejected. IllegalStateException is not caught below, so it
            // reaches the caller unchecked.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<byte[]>();
            // Only the low five bits hold the count of sequence parameter sets.
            int numSequenceParameterSets = data.d() & 0x1F;//sps
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            int numPictureParameterSets = data.d();
            for (int i = 0; i < numPictureParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            // With no sequence parameter set, width and height stay -1 and the ratio stays 1.
            if (numSequenceParameterSets > 0) {
                // Parse the first sequence parameter set to obtain the format data. Its NAL
                // header follows the start code that readNalUnit() put before it.
                byte[] spsNalBuffer = initializationData.get(0);
                i.b sps = i.a(spsNalBuffer,
                        i.a_4.length, spsNalBuffer.length);
                width = sps.b;
                height = sps.c;
                pixelWidthHeightRatio = sps.d;
            }
            return new a(initializationData, nalUnitLengthFieldLength,
                    width, height, pixelWidthHeightRatio);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new n("Error parsing AVC config", e);
        }
    }

    private a(List<byte[]> initializationData, int nalUnitLengthFieldLength,
              int width, int height, float pixelWidthHeightRatio) {
        this.a = initializationData;
        this.b_3 = nalUnitLengthFieldLength;
        this.c = width;
        this.d = height;
        this.e = pixelWidthHeightRatio;
    }

    /**
     * Reads one length-prefixed entry. The position is taken after the length field, so the result
     * excludes those bytes.
     */
    private static byte[] readNalUnit(k data) {
        int length = data.e();
        int position = data.b;
        data.d(length);
        return com.google.android.a.k.b.a(data.a_4, position, length);
    }

}
