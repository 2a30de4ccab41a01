package app.cache.functions;

/**
 * Callbacks that do nothing.
 */
public final class EmptyActions {
    /** Ignores its call, with or without an argument. */
    @SuppressWarnings("rawtypes")
    public static final Empty EMPTY = new Empty();

    private EmptyActions() {
    }

    @SuppressWarnings("rawtypes")
    public static final class Empty implements Action0, Action1 {
        @Override
        public void call() {
        }

        @Override
        public void call_2(Object o) {
        }
    }
}
