package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument function that prepends a captured value before forwarding
 * to {@code RxExtensionsKt.quartetOfValues}.
 */
public final class CapturedFunction implements Function3 {
    public final Object captured;

    public CapturedFunction(Object captured) { this.captured = captured; }
    /**
     * The captured value is always the first of four arguments, and the three call arguments
     * follow in order.
     */
    @Override public final Object invoke(Object first, Object second, Object third) { return RxExtensionsKt.quartetOfValues(this.captured, first, second, third); }
}
