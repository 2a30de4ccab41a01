package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function1;

/**
 * Passes its argument and the captured flag to {@code RxExtensionsKt.constantPassIfTrue}.
 */
public final class BooleanFlagFunction implements Function1 {
    public final boolean flag;

    public BooleanFlagFunction(boolean flag) { this.flag = flag; }
    /**
     * The flag is fixed at construction, so every call passes the same value.
     */
    @Override public final Object invoke(Object argument) { return RxExtensionsKt.constantPassIfTrue(argument, this.flag); }
}
