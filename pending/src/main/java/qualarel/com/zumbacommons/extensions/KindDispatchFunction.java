/*
 * Chooses one of two helper calls from the kind fixed at construction, casting the two captured
 * objects to suit that call.
 */
package qualarel.com.zumbacommons.extensions;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import loading.LoadResult;

/**
 * Function whose behaviour is selected by the constructor {@code kind}. */
public final class KindDispatchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindDispatchFunction(int kind, Object first, Object second) { this.kind = kind; this.first = first; this.second = second; }
    @Override public final Object invoke(Object argument) {
        switch (this.kind) {
            // Kind 0 needs an AtomicBoolean, a Function1 and a LoadResult argument; otherwise a
            // cast throws ClassCastException.
            case 0: return RxExtensionsKt.runOnFirstSuccess(
                    (AtomicBoolean)this.first,
                    (Function1)this.second,
                    (LoadResult)argument);
            // Any kind other than 0, such as 1 or -3, lands here.
            default: return RxExtensionsKt.combineFirstWithLatest(
                    (rx.d_2)this.first,
                    (rx.d_2)this.second,
                    argument);
        }
    }
}
