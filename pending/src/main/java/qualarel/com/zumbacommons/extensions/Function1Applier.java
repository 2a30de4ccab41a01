package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function1;

import loading.LoadResult;

/**
 * Binds a captured {@code LoadResult} and a transform function, and passes both
 * with the incoming {@code LoadResult} to {@code RxExtensionsKt.applyFilterOnSuccess}.
 */
public final class Function1Applier implements Function1 {
    public final Function1 transform;
    public final LoadResult value;

    public Function1Applier(Function1 transform, LoadResult value) {
        this.transform = transform;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        // The captured value goes before the incoming one. A non-null input that is not a
        // LoadResult throws ClassCastException.
        return RxExtensionsKt.applyFilterOnSuccess(
                this.transform,
                this.value,
                (LoadResult) input);
    }
}
