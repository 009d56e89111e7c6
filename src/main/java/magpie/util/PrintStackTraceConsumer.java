package magpie.util;

import io.reactivex.functions.Consumer;

final class PrintStackTraceConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The error is only printed, never rethrown.
        throwable.printStackTrace();
    }
}
