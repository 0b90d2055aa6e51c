package app.rx.operators;

/**
 * Emit values from upstream until the predicate returns true for one;
 * that value is still emitted, then the sequence completes.
 *
 * @param <T> the value type
 */
public final class TakeWhileOperator<T> extends UpstreamOperator<T, T> {

    public final x7.d_2<? super T> predicate;

    /**
     * @param upstream  the upstream to take values from
     * @param predicate the function that ends the sequence once it returns true
     */
    public TakeWhileOperator(v7.a_2<T> upstream, x7.d_2<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public void h(v7.b_2<? super T> observer) {
        upstream.g(new TakeWhileObserver<>(observer, predicate));
    }

    /**
     * Emits each value, then ends the sequence after the first value the predicate accepts. The
     * done flag makes sure only one terminal event reaches downstream.
     */
    public static final class TakeWhileObserver<T> implements v7.b_2<T>, w7.a_2 {

        public final v7.b_2<? super T> downstream;

        public final x7.d_2<? super T> predicate;

        public w7.a_2 disposable;

        public boolean done;

        public TakeWhileObserver(v7.b_2<? super T> downstream, x7.d_2<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        /**
         * Needs d to have run first; before that, disposable is still null.
         */
        @Override
        public void b() {
            this.disposable.b();
        }

        @Override
        public void c(Throwable e) {
            // Only the first terminal event reaches downstream. Errors arriving after completion
            // or an earlier error go to e8.a_2.a instead.
            if (!done) {
                done = true;
                downstream.c(e);
            } else {
                e8.a_2.a(e);
            }
        }

        @Override
        public void d(w7.a_2 d) {
            // The handle is stored, and this observer is handed downstream, only when y7.a_2.f
            // accepts d.
            if (y7.a_2.f(this.disposable, d)) {
                this.disposable = d;
                downstream.d(this);
            }
        }

        @Override
        public void e() {
            if (!done) {
                done = true;
                downstream.e();
            }
        }

        @Override
        public void f(T value) {
            if (!done) {
                // The value is emitted before the predicate runs, so the value that ends the
                // sequence is still delivered.
                downstream.f(value);

                boolean b;

                try {
                    b = predicate.c(value);
                } catch (Throwable ex) {
                    e.a_2.k(ex);
                    // done is still false here, so the following c call forwards the predicate's
                    // error downstream.
                    disposable.b();
                    c(ex);
                    return;
                }

                if (b) {
                    // done is set before disposing and completing, so values or terminal events
                    // that arrive later are ignored.
                    done = true;
                    this.disposable.b();
                    downstream.e();
                }
            }
        }
    }
}
