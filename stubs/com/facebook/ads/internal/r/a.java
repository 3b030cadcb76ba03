/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.r;

/** Ad error kinds. */
public enum a {
    MISSING_DEPENDENCIES_ERROR
}
