package magpie.util;

import java.util.concurrent.TimeUnit;

/**
 * 延时任务辅助方法
 */
public class DelayUtil {

    /**
     * delaySecond is measured in timeUnit, so it means seconds only with SECONDS. Errors are
     * printed and otherwise dropped.
     */
    public static c.a.b.b_2 delay(long delaySecond, TimeUnit timeUnit,
                            c.a.d.f_2<Long> success) {
        return c.a.m.timer(delaySecond, timeUnit)
                .compose(ioMainScheduler())
                .subscribe(success, new PrintStackTraceConsumer());
    }

    /**
     * This overload is the same delay, but errors go to the caller's handler instead of being
     * printed.
     */
    public static c.a.b.b_2 delay(long delaySecond, TimeUnit timeUnit,
                            c.a.d.f_2<Long> success, c.a.d.f_2<Throwable> error) {
        return c.a.m.timer(delaySecond, timeUnit)
                .compose(ioMainScheduler())
                .subscribe(success, error);
    }

    /**
     * A new transformer is created on each call.
     */
    public static <T> c.a.s<T, T> ioMainScheduler() {
        return new IoMainTransformer();
    }
}
