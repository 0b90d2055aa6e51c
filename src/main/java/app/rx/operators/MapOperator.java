package app.rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.internal.observers.BasicFuseableObserver;

import java.util.Objects;

/**
 * Map each upstream item into another value to be emitted towards
 * the downstream of this operator.
 *
 * @param <T> The upstream value type
 * @param <U> The value type of the projected values
 */
public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    public final Function<? super T, ? extends U> mapper;

    /**
     * @param upstream the source
     * @param mapper   the function that receives an upstream item and should
     *                 return a value which will be emitted to downstream
     */
    public MapOperator(ObservableSource<T> upstream, Function<? super T, ? extends U> mapper) {
        super(upstream);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        // Each subscription gets its own MapObserver wrapping the given observer.
        upstream.subscribe(new MapObserver<>(observer, mapper));
    }

    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapObserver(Observer<? super U> downstream, Function<? super T, ? extends U> mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T value) {
            // Once done is set, later values are ignored and the mapper is not called.
            if (done) {
                return;
            }
            U v;
            try {
                v = mapper.apply(value);
                // A null result becomes a NullPointerException inside the try, so it takes the
                // same error path as a throwing mapper.
                Objects.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            // Emitting outside the try keeps exceptions thrown downstream from being reported as
            // mapper failures.
            downstream.onNext(v);
        }

        /**
         * onNext above has no queue-drain branch, so this observer takes part in no fusion mode.
         */
        @Override
        public int requestFusion(int mode) {
            return QueueFuseable.NONE;
        }

        /**
         * Never called, because requestFusion grants no fusion mode.
         */
        @Override
        public U poll() {
            return null;
        }
    }
}
