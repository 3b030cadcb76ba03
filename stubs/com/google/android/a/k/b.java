/* Replaces the media library's codec data helper, for the parsers in com.google.android.a.l. */
package com.google.android.a.k;

/** Builds codec initialization data. */
public final class b {

    /** The given bytes as one NAL unit: the start code, then the bytes. */
    public static byte[] a(byte[] data, int offset, int length) {
        byte[] unit = new byte[i.a_4.length + length];
        System.arraycopy(i.a_4, 0, unit, 0, i.a_4.length);
        System.arraycopy(data, offset, unit, i.a_4.length, length);
        return unit;
    }
}
