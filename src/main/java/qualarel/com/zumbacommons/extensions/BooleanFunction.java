package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function whose second argument is a {@code Boolean}.
 */
public final class BooleanFunction implements Function2 {
    /**
     * Right must be a Boolean or null, else ClassCastException.
     */
    @Override public final Object invoke(Object left, Object right) { return RxExtensionsKt.pairWithTrue(left, (Boolean)right); }
}
