/*
 * Holds no state; the three arguments reach the helper uncast and in the same order, and its
 * result is returned directly.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument function forwarding to {@code RxExtensionsKt.pairLatestValues}.
 */
public final class TripleFunction implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return RxExtensionsKt.pairLatestValues(p1, p2, p3);
    }
}
