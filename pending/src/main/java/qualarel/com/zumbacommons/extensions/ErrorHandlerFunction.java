package qualarel.com.zumbacommons.extensions;

import kotlin.jvm.functions.Function1;

/**
 * Error handler that passes the captured policy and retry count, together with
 * the received {@code Throwable}, to {@code RxExtensionsKt.countRetryError}.
 */
public final class ErrorHandlerFunction implements Function1 {
    public final retry.RetryPolicy policy;
    public final int retryCount;

    public ErrorHandlerFunction(retry.RetryPolicy policy, int retryCount) {
        this.policy = policy;
        this.retryCount = retryCount;
    }

    @Override
    public final Object invoke(Object argument) {
        // Policy and count are fixed per instance. A non-Throwable argument fails the cast with
        // ClassCastException.
        return RxExtensionsKt.countRetryError(
                this.policy, this.retryCount, (Throwable) argument);
    }
}
