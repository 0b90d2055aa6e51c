package app.rx.operators;

/**
 * Base class for operators that wrap an upstream source.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
public abstract class UpstreamOperator<T, U> extends v7.a_2<U> {

    /**
     * Source that each operator subclass wraps with its own observer.
     */
    public final v7.a_2<T> upstream;

    public UpstreamOperator(v7.a_2<T> upstream) {
        this.upstream = upstream;
    }
}
