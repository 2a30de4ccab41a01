/*
 * Holds three rx.d_2 values fixed at construction and reuses them on every call, so only the
 * argument changes between calls.
 */
package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function1;

/**
 * Passes its argument, together with three captured sources, to
 * {@code RxExtensionsKt.combineFirstOfThree}.
 */
public final class TripleSourceFunction implements Function1 {
    public final rx.d_2 firstSource;
    public final rx.d_2 secondSource;
    public final rx.d_2 thirdSource;

    public TripleSourceFunction(rx.d_2 firstSource, rx.d_2 secondSource, rx.d_2 thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    @Override
    public final Object invoke(Object argument) {
        // The sources go in constructor order with the argument last, and the helper's result
        // comes back unchanged.
        return RxExtensionsKt.combineFirstOfThree(
                this.firstSource,
                this.secondSource,
                this.thirdSource,
                argument);
    }
}
