/*
 * Maps every Entry argument to the empty string; neither the cast nor the static flag read changes
 * the result.
 */
package app.cache.util;

import db.Entry;

import kotlin.jvm.functions.Function1;

public final class EmptyStringMapper implements Function1 {
    public static final EmptyStringMapper INSTANCE = new EmptyStringMapper();

    @Override
    public final Object invoke(Object p) {
        Entry it = (Entry) p;
        int i = PlayerStateHolder.stateFlags;
        return "";
    }
}
