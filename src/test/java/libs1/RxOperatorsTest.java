package libs1;

import app.rx.operators.FilterOperator;
import app.rx.operators.MapOperator;
import app.rx.operators.TakeWhileOperator;

import io.reactivex.rxjava3.core.Observable;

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
        new TakeWhileOperator<>(Observable.just(1, 2, 3, 4, 5), v -> v == 3)
                .test()
                .assertResult(1, 2, 3);
    }
}
