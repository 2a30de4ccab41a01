/*
 * Holds no state, so each result depends only on the four arguments, which pass through uncast in
 * the order given.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function4;

/**
 * Four-argument function forwarding to {@code RxExtensionsKt.quartetOfLatest}.
 */
public final class QuadFunction implements Function4 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return RxExtensionsKt.quartetOfLatest(p1, p2, p3, p4);
    }
}
