/* Replaces the media library's parser error, for the parsers in com.google.android.a.l. */
package com.google.android.a;

/** Thrown when media data cannot be parsed. */
public class n extends Exception {

    public n(String message, Throwable cause) {
        super(message, cause);
    }
}
