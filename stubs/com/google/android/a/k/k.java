/* Replaces the media library's byte reader, for the parsers in com.google.android.a.l. */
package com.google.android.a.k;

/** Reads big-endian values from a_4, starting at position b. */
public final class k {

    public final byte[] a_4;
    public int b;

    public k(byte[] data) {
        this.a_4 = data;
    }

    /** Moves to the given position. */
    public void c(int position) {
        if (position < 0 || position > a_4.length) {
            throw new ArrayIndexOutOfBoundsException(position);
        }
        b = position;
    }

    /** Skips the given number of bytes. */
    public void d(int count) {
        c(b + count);
    }

    /** Reads an unsigned byte. */
    public int d() {
        return a_4[b++] & 0xFF;
    }

    /** Reads an unsigned 16-bit value. */
    public int e() {
        return (d() << 8) | d();
    }
}
