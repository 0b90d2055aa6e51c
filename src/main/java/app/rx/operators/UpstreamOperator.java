package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base class for operators that wrap an upstream source.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
public abstract class UpstreamOperator<T, U> extends Observable<U> {

    /**
     * Source that each operator subclass wraps with its own observer.
     */
    public final ObservableSource<T> upstream;

    public UpstreamOperator(ObservableSource<T> upstream) {
        this.upstream = upstream;
    }
}
