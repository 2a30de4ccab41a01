package qualarel.com.zumbacommons.extensions;

import functions.TripleArgFunction;

/**
 * Three-argument function forwarding to {@code RxExtensionsKt.tripleLatestValues}.
 */
public final class TripleLatestValuesFunction implements TripleArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // All three arguments are forwarded uncast, keeping the order p1, p2, p3.
        return RxExtensionsKt.tripleLatestValues(p1, p2, p3);
    }
}
