package h4;

/**
 * Stand-in for a Mobile Ads internal value holder (play-services-ads is not served).
 */
public final class p01 {
    public final int value;

    public p01(int value) {
        this.value = value;
    }
}
