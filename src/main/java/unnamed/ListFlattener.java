/*
 * RxJava function that turns a list into an Observable of its elements, used with flatMap to emit
 * raw contact ids one at a time.
 */
package unnamed;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListFlattener<T, R> implements Func1 {

    public static final ListFlattener INSTANCE = new ListFlattener();

    public final Observable<Integer> toObservable(List<Integer> rawIds) {
        return Observable.from(rawIds);
    }

    @Override
    public Object call(Object obj) {
        return toObservable((List) obj);
    }

}
