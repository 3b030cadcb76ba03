/* Replaces the media library's NAL unit helper, for the parsers in com.google.android.a.l. */
package com.google.android.a.k;

/** H.264 NAL units: the start code and the sequence parameter set (ITU-T H.264, 7.3.2.1.1). */
public final class i {

    /** The start code that comes before each NAL unit. */
    public static final byte[] a_4 = {0, 0, 0, 1};

    /** Sample aspect ratios by aspect_ratio_idc (table E-1); index 0 is unspecified. */
    private static final int[][] ASPECT_RATIOS = {{1, 1}, {1, 1}, {12, 11}, {10, 11}, {16, 11},
            {40, 33}, {24, 11}, {20, 11}, {32, 11}, {80, 33}, {18, 11}, {15, 11}, {64, 33},
            {160, 99}, {4, 3}, {3, 2}, {2, 1}};
    private static final int EXTENDED_SAR = 255;

    /** What a sequence parameter set tells of the picture. */
    public static final class b {
        public final int b;
        public final int c;
        public final float d;

        b(int width, int height, float pixelWidthHeightRatio) {
            this.b = width;
            this.c = height;
            this.d = pixelWidthHeightRatio;
        }
    }

    /**
     * Parses the sequence parameter set whose NAL header byte is at offset and which ends at
     * limit.
     */
    public static b a(byte[] data, int offset, int limit) {
        Bits bits = new Bits(unescape(data, offset + 1, limit));
        int profileIdc = bits.read(8);
        bits.read(16); // constraint flags and level_idc
        bits.ue(); // seq_parameter_set_id
        int chromaFormatIdc = 1;
        boolean separateColourPlane = false;
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                || profileIdc == 128 || profileIdc == 138 || profileIdc == 139
                || profileIdc == 134 || profileIdc == 135) {
            chromaFormatIdc = bits.ue();
            if (chromaFormatIdc == 3) {
                separateColourPlane = bits.read(1) == 1;
            }
            bits.ue(); // bit_depth_luma_minus8
            bits.ue(); // bit_depth_chroma_minus8
            bits.read(1); // qpprime_y_zero_transform_bypass_flag
            if (bits.read(1) == 1) { // seq_scaling_matrix_present_flag
                int lists = chromaFormatIdc != 3 ? 8 : 12;
                for (int list = 0; list < lists; list++) {
                    if (bits.read(1) == 1) {
                        skipScalingList(bits, list < 6 ? 16 : 64);
                    }
                }
            }
        }
        bits.ue(); // log2_max_frame_num_minus4
        int picOrderCntType = bits.ue();
        if (picOrderCntType == 0) {
            bits.ue(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            bits.read(1); // delta_pic_order_always_zero_flag
            bits.se(); // offset_for_non_ref_pic
            bits.se(); // offset_for_top_to_bottom_field
            int cycle = bits.ue();
            for (int n = 0; n < cycle; n++) {
                bits.se(); // offset_for_ref_frame
            }
        }
        bits.ue(); // max_num_ref_frames
        bits.read(1); // gaps_in_frame_num_value_allowed_flag
        int widthInMbs = bits.ue() + 1;
        int heightInMapUnits = bits.ue() + 1;
        boolean frameMbsOnly = bits.read(1) == 1;
        if (!frameMbsOnly) {
            bits.read(1); // mb_adaptive_frame_field_flag
        }
        bits.read(1); // direct_8x8_inference_flag
        int width = widthInMbs * 16;
        int height = (frameMbsOnly ? 1 : 2) * heightInMapUnits * 16;
        if (bits.read(1) == 1) { // frame_cropping_flag
            int left = bits.ue();
            int right = bits.ue();
            int top = bits.ue();
            int bottom = bits.ue();
            int chromaArrayType = separateColourPlane ? 0 : chromaFormatIdc;
            int cropUnitX = chromaArrayType == 1 || chromaArrayType == 2 ? 2 : 1;
            int cropUnitY = (chromaArrayType == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
            width -= (left + right) * cropUnitX;
            height -= (top + bottom) * cropUnitY;
        }
        float pixelWidthHeightRatio = 1;
        if (bits.read(1) == 1 && bits.read(1) == 1) { // VUI, then aspect_ratio_info_present_flag
            int aspectRatioIdc = bits.read(8);
            if (aspectRatioIdc == EXTENDED_SAR) {
                int sarWidth = bits.read(16);
                int sarHeight = bits.read(16);
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                }
            } else if (aspectRatioIdc > 0 && aspectRatioIdc < ASPECT_RATIOS.length) {
                pixelWidthHeightRatio =
                        (float) ASPECT_RATIOS[aspectRatioIdc][0] / ASPECT_RATIOS[aspectRatioIdc][1];
            }
        }
        // Only the cropped size and the pixel aspect ratio are returned. The media library's
        // parsed result also carries other fields of the set, such as seq_parameter_set_id, which
        // this stub reads and discards.
        return new b(width, height, pixelWidthHeightRatio);
    }

    private static void skipScalingList(Bits bits, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int j = 0; j < size; j++) {
            if (nextScale != 0) {
                nextScale = (lastScale + bits.se() + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    /** The payload without its emulation prevention bytes (the 3 in each 0, 0, 3). */
    private static byte[] unescape(byte[] data, int from, int limit) {
        byte[] out = new byte[limit - from];
        int length = 0;
        int zeros = 0;
        for (int p = from; p < limit; p++) {
            if (zeros >= 2 && data[p] == 3) {
                zeros = 0;
                continue;
            }
            zeros = data[p] == 0 ? zeros + 1 : 0;
            out[length++] = data[p];
        }
        return java.util.Arrays.copyOf(out, length);
    }

    /** Reads bits, most significant first, and exp-Golomb codes. */
    private static final class Bits {
        private final byte[] data;
        private int bit;

        Bits(byte[] data) {
            this.data = data;
        }

        int read(int count) {
            int value = 0;
            for (int n = 0; n < count; n++, bit++) {
                value = (value << 1) | ((data[bit >> 3] >> (7 - (bit & 7))) & 1);
            }
            return value;
        }

        int ue() {
            int leadingZeros = 0;
            while (read(1) == 0) {
                leadingZeros++;
            }
            return (1 << leadingZeros) - 1 + read(leadingZeros);
        }

        int se() {
            int code = ue();
            return (code & 1) == 1 ? (code + 1) / 2 : -(code / 2);
        }
    }
}
