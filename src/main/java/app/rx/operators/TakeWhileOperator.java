package app.rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Emit values from upstream until the predicate returns true for one;
 * that value is still emitted, then the sequence completes.
 *
 * @param <T> the value type
 */
public final class TakeWhileOperator<T> extends UpstreamOperator<T, T> {

    public final Predicate<? super T> predicate;

    /**
     * @param upstream  the upstream to take values from
     * @param predicate the function that ends the sequence once it returns true
     */
    public TakeWhileOperator(ObservableSource<T> upstream, Predicate<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new TakeWhileObserver<>(observer, predicate));
    }

    /**
     * Emits each value, then ends the sequence after the first value the predicate accepts. The
     * done flag makes sure only one terminal event reaches downstream.
     */
    public static final class TakeWhileObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Disposable disposable;

        public boolean done;

        public TakeWhileObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        /**
         * Needs onSubscribe to have run first; before that, disposable is still null.
         */
        @Override
        public void dispose() {
            this.disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.disposable.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            // Only the first terminal event reaches downstream. Errors arriving after completion
            // or an earlier error go to RxJavaPlugins.onError instead.
            if (!done) {
                done = true;
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The handle is stored, and this observer is handed downstream, only when
            // DisposableHelper.validate accepts d.
            if (DisposableHelper.validate(this.disposable, d)) {
                this.disposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void onNext(T value) {
            if (!done) {
                // The value is emitted before the predicate runs, so the value that ends the
                // sequence is still delivered.
                downstream.onNext(value);

                boolean stop;

                try {
                    stop = predicate.test(value);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // done is still false here, so the following onError call forwards the predicate's
                    // error downstream.
                    disposable.dispose();
                    onError(ex);
                    return;
                }

                if (stop) {
                    // done is set before disposing and completing, so values or terminal events
                    // that arrive later are ignored.
                    done = true;
                    this.disposable.dispose();
                    downstream.onComplete();
                }
            }
        }
    }
}
