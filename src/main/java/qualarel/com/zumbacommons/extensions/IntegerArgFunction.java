package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function whose first argument is an {@code Integer}.
 */
public final class IntegerArgFunction implements Function2 {
    /**
     * Left must be an Integer or null, else ClassCastException.
     */
    @Override public final Object invoke(Object left, Object right) { return RxExtensionsKt.incrementEventCount((Integer)left, right); }
}
