// Stand-in for Google Mobile Ads' AdSize (not served here): the two banner sizes the app picks from.
package com.google.android.gms.ads;

public class AdSize {
    /** A 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** A banner as wide as the screen (-1). */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
