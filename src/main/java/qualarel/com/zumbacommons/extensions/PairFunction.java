/*
 * Holds no state; both arguments are forwarded uncast and in order, and the helper's return value
 * is passed back.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function forwarding to {@code RxExtensionsKt.firstOfHoldEmission}.
 */
public final class PairFunction implements Function2 {
    @Override public final Object invoke(Object left, Object right) { return RxExtensionsKt.firstOfHoldEmission(left, right); }
}
