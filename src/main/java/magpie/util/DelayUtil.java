package magpie.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 延时任务辅助方法
 */
public class DelayUtil {

    /**
     * delay is measured in timeUnit. Errors are printed and otherwise dropped.
     */
    public static Disposable delay(long delay, TimeUnit timeUnit,
                            Consumer<Long> success) {
        return Observable.timer(delay, timeUnit)
                .compose(ioMainScheduler())
                .subscribe(success, new PrintStackTraceConsumer());
    }

    /**
     * This overload is the same delay, but errors go to the caller's handler instead of being
     * printed.
     */
    public static Disposable delay(long delay, TimeUnit timeUnit,
                            Consumer<Long> success, Consumer<Throwable> error) {
        return Observable.timer(delay, timeUnit)
                .compose(ioMainScheduler())
                .subscribe(success, error);
    }

    /**
     * A new transformer is created on each call.
     */
    public static <T> ObservableTransformer<T, T> ioMainScheduler() {
        return new IoMainTransformer<>();
    }
}
