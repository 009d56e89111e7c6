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
     * delaySecond is measured in timeUnit, so it means seconds only with SECONDS. Errors are
     * printed and otherwise dropped.
     */
    public static Disposable delay(long delaySecond, TimeUnit timeUnit,
                            Consumer<Long> success) {
        return Observable.timer(delaySecond, timeUnit)
                .compose(ioMainScheduler())
                .subscribe(success, new PrintStackTraceConsumer());
    }

    /**
     * This overload is the same delay, but errors go to the caller's handler instead of being
     * printed.
     */
    public static Disposable delay(long delaySecond, TimeUnit timeUnit,
                            Consumer<Long> success, Consumer<Throwable> error) {
        return Observable.timer(delaySecond, timeUnit)
                .compose(ioMainScheduler())
                .subscribe(success, error);
    }

    /**
     * A new transformer is created on each call.
     */
    public static <T> ObservableTransformer<T, T> ioMainScheduler() {
        return new IoMainTransformer();
    }
}
