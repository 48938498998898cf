/*
 * Transformer that pairs each upstream item with the latest item from a second observable. Through
 * combineLatest, a new Pair is emitted whenever either source emits, once both have emitted at
 * least once.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class LatestPairTransformer<S, T> implements ObservableTransformer<S, Pair<S, T>> {
    @NonNull
    private final Observable<T> secondSource;

    public LatestPairTransformer(@NonNull Observable<T> secondSource) {
        this.secondSource = secondSource;
    }

    @Override
    public ObservableSource<Pair<S, T>> apply(Observable<S> upstream) {
        // Pair::new puts the upstream item first and the secondSource item second.
        return Observable.combineLatest(upstream, secondSource, Pair::new);
    }
}
