package z3;

/**
 * Stand-in for the Google Play services ObjectWrapper (play-services-ads is not served).
 */
public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
