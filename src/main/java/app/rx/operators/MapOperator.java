package app.rx.operators;

import java.util.Objects;

/**
 * Map each upstream item into another value to be emitted towards
 * the downstream of this operator.
 *
 * @param <T> The upstream value type
 * @param <U> The value type of the projected values
 */
public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    public final x7.c_2<? super T, ? extends U> mapper;

    /**
     * @param upstream the source
     * @param mapper   the function that receives an upstream item and should
     *                 return a value which will be emitted to downstream
     */
    public MapOperator(v7.a_2<T> upstream, x7.c_2<? super T, ? extends U> mapper) {
        super(upstream);
        this.mapper = mapper;
    }

    @Override
    public void h(v7.b_2<? super U> observer) {
        // Each subscription gets its own MapObserver wrapping the given observer.
        upstream.g(new MapObserver<>(observer, mapper));
    }

    public static final class MapObserver<T, U> extends b8.a_2<T, U> {
        public final x7.c_2<? super T, ? extends U> mapper;

        public MapObserver(v7.b_2<? super U> downstream, x7.c_2<? super T, ? extends U> mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void f(T value) {
            // Once u is set, later values are ignored and the mapper is not called.
            if (u) {
                return;
            }
            U v;
            try {
                v = mapper.a(value);
                // A null result becomes a NullPointerException inside the try, so it takes the
                // same error path as a throwing mapper.
                Objects.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                e.a_2.k(ex);
                s.b();
                c(ex);
                return;
            }
            // Emitting outside the try keeps exceptions thrown downstream from being reported as
            // mapper failures.
            r.f(v);
        }
    }
}
