package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public final class RxUtils {
    private RxUtils() {
    }

    public static <S,T> LatestPairTransformer<S,T> wrapObservable(@NonNull Observable<T> observable) {
        return new LatestPairTransformer<>(observable);
    }
}
