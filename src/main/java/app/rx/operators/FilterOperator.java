package app.rx.operators;

/**
 * Filter values that match a predicate.
 *
 * @param <T> the value type
 */
public final class FilterOperator<T> extends UpstreamOperator<T, T> {

    public final x7.d_2<? super T> predicate;

    /**
     * @param upstream  the upstream to filter
     * @param predicate the function to check values with; returning true will pass
     *                  the value downstream
     */
    public FilterOperator(v7.a_2<T> upstream, x7.d_2<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public void h(v7.b_2<? super T> observer) {
        // Each subscription gets its own FilterObserver, so no state is shared between observers.
        upstream.g(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> extends b8.a_2<T, T> {
        public final x7.d_2<? super T> predicate;

        public FilterObserver(v7.b_2<? super T> downstream, x7.d_2<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void f(T value) {
            boolean shouldRun;
            try {
                // A throwing predicate ends handling of this value: the exception goes to c and
                // the value is never forwarded.
                shouldRun = predicate.c(value);
            } catch (Throwable ex) {
                e.a_2.k(ex);
                s.b();
                c(ex);
                return;
            }
            // Only values the predicate accepted are forwarded; the rest are dropped without any
            // signal.
            if (shouldRun) {
                r.f(value);
            }
        }
    }
}
