/*
 * One-argument function whose type picks one of five results: a blank-text test, an equals-3 test,
 * wrapping the value as a cache response, a 0.9 threshold, or a Boolean converted through
 * RxExtensionsKt.
 */
package app.adapters;

import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import sync.cache.Data;
import sync.cache.RequestType;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PredicateFunction implements Function1 {
    public final int type;

    public PredicateFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0:
                {
                    String text = (String) value;
                    // Null counts as blank, so both null and "  " give true.
                    return text == null || StringsKt.isBlank(text);
                }
            case 1:
                {
                    Integer number = (Integer) value;
                    // Null gives false instead of throwing on unboxing.
                    return number != null && number.intValue() == 3;
                }
            case 2:
                return new Data.Response<>(value, RequestType.CACHE);
            case 3:
                // The float is widened to double before comparing, so 0.9f (about 0.8999999762)
                // gives false while 0.91f gives true. A null value throws NullPointerException.
                return ((Float) value).floatValue() >= 0.9;
            default:
                return RxExtensionsKt.toData((Boolean) value);
        }
    }
}
