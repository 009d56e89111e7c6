package magpie.util;

final class IoMainTransformer implements c.a.s {
    @Override
    public c.a.m a(c.a.m upstream) {
        // subscribeOn chooses where the upstream runs, and observeOn chooses where the downstream
        // callbacks run.
        return upstream.subscribeOn(c.a.i.b_2.b())
                       .observeOn(c.a.a.b.b_2.a());
    }
}
