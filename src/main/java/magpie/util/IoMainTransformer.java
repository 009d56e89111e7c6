package magpie.util;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class IoMainTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public Observable<T> apply(Observable<T> upstream) {
        // subscribeOn chooses where the upstream runs, and observeOn chooses where the downstream
        // callbacks run.
        return upstream.subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread());
    }
}
