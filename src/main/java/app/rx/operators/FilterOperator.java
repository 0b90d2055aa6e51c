package app.rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.internal.observers.BasicFuseableObserver;

/**
 * Filter values that match a predicate.
 *
 * @param <T> the value type
 */
public final class FilterOperator<T> extends UpstreamOperator<T, T> {

    public final Predicate<? super T> predicate;

    /**
     * @param upstream  the upstream to filter
     * @param predicate the function to check values with; returning true will pass
     *                  the value downstream
     */
    public FilterOperator(ObservableSource<T> upstream, Predicate<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own FilterObserver, so no state is shared between observers.
        upstream.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {
        public final Predicate<? super T> predicate;

        public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T value) {
            boolean shouldRun;
            try {
                // A throwing predicate ends handling of this value: the exception goes to onError and
                // the value is never forwarded.
                shouldRun = predicate.test(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            // Only values the predicate accepted are forwarded; the rest are dropped without any
            // signal.
            if (shouldRun) {
                downstream.onNext(value);
            }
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
        public T poll() {
            return null;
        }
    }
}
