/*
 * Holds no state; the helper receives the three arguments uncast and in order, and its return
 * value is passed straight back.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument function forwarding to {@code RxExtensionsKt.tripleLatestValues}.
 */
public final class TripleLatestValuesFunction implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return RxExtensionsKt.tripleLatestValues(p1, p2, p3);
    }
}
