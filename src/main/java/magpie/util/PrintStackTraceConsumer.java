package magpie.util;

final class PrintStackTraceConsumer implements c.a.d.f_2<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The error is only printed, never rethrown.
        throwable.printStackTrace();
    }
}
