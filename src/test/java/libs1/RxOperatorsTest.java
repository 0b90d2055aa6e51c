/*
 * Checks three operators that each wrap a source Observable with a function: each is subscribed
 * through test(), and its emitted values and its ending are asserted. The last test feeds
 * PublishSubjects by hand to show that a throwing predicate, or a null result from a mapper, ends
 * the stream with that error and unsubscribes from the source.
 */
package libs1;

import app.rx.operators.FilterOperator;
import app.rx.operators.MapOperator;
import app.rx.operators.TakeWhileOperator;

import static org.junit.Assert.assertFalse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import org.junit.Test;

public class RxOperatorsTest {

    @Test
    public void filterPassesOnlyAcceptedValues() {
        new FilterOperator<>(Observable.range(1, 6), v -> v % 2 == 0)
                .test()
                .assertResult(2, 4, 6);
    }

    @Test
    public void mapProjectsEachValue() {
        new MapOperator<Integer, String>(Observable.just(1, 2, 3), v -> "#" + v)
                .test()
                .assertResult("#1", "#2", "#3");
    }

    @Test
    public void takeUntilEmitsTheMatchingValueThenCompletes() {
        // Despite the name, it stops after the first match: 1 and 2 fail v == 3, 3 is emitted, and
        // 4 and 5 never are.
        new TakeWhileOperator<>(Observable.just(1, 2, 3, 4, 5), v -> v == 3)
                .test()
                .assertResult(1, 2, 3);
    }

    @Test
    public void aFailingPredicateOrMapperDisposesTheUpstreamAndEndsWithTheError() {
        PublishSubject<Integer> filterSource = PublishSubject.create();
        PublishSubject<Integer> mapSource = PublishSubject.create();
        TestObserver<Integer> filtered = new FilterOperator<Integer>(filterSource, v -> {
            throw new IllegalStateException();
        }).test();
        TestObserver<Integer> mapped = new MapOperator<Integer, Integer>(mapSource, v -> null).test();
        filterSource.onNext(1);
        mapSource.onNext(1);
        filtered.assertError(IllegalStateException.class).assertNoValues();
        mapped.assertError(NullPointerException.class).assertNoValues();
        // With no observers left, each operator has disposed its upstream on the error.
        assertFalse(filterSource.hasObservers());
        assertFalse(mapSource.hasObservers());
    }
}
