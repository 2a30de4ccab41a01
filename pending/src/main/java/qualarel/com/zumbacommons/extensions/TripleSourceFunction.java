package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function1;

/**
 * Passes its argument, together with three captured sources, to
 * {@code RxExtensionsKt.combineFirstOfThree}.
 */
public final class TripleSourceFunction implements Function1 {
    public final rx.Observable firstSource;
    public final rx.Observable secondSource;
    public final rx.Observable thirdSource;

    public TripleSourceFunction(rx.Observable firstSource, rx.Observable secondSource, rx.Observable thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    @Override
    public final Object invoke(Object argument) {
        // The three captured sources go first, in constructor order, and the incoming argument
        // goes last.
        return RxExtensionsKt.combineFirstOfThree(
                this.firstSource,
                this.secondSource,
                this.thirdSource,
                argument);
    }
}
