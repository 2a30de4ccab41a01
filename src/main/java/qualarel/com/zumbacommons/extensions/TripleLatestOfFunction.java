/*
 * Holds no state, so each call depends only on its four arguments, which are forwarded uncast in
 * their given order.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function4;

/**
 * Four-argument function forwarding to {@code RxExtensionsKt.tripleLatestOf}.
 */
public final class TripleLatestOfFunction implements Function4 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return RxExtensionsKt.tripleLatestOf(p1, p2, p3, p4);
    }
}
