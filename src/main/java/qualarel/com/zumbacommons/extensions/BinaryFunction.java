/*
 * Holds no state; both arguments pass through uncast and in order, and the helper's result is
 * returned as is.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function forwarding to {@code RxExtensionsKt.secondOfLatest}.
 */
public final class BinaryFunction implements Function2 {
    @Override
    public final Object invoke(Object left, Object right) {
        return RxExtensionsKt.secondOfLatest(left, right);
    }
}
