package app.adapters;

import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import outcomes.Outcome;

import zumba.com.syncplay.api.model.CreatePlaylistResponse;

/**
 * Holds no target, so type alone decides the result.
 */
public final class PairFunction implements Function2 {
    public final int type;

    public PairFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (type) {
            case 0:
                {
                    CreatePlaylistResponse response = (CreatePlaylistResponse) first;
                    String name = (String) second;
                    Long id = response.getId();
                    // For example, response id 42 and name "Mix" give Pair(42, "Mix").
                    return new Pair<>(id, name);
                }
            default:
                // Every type other than 0 combines two Outcome.Entry values.
                return RxExtensionsKt.combine((Outcome.Entry) first, (Outcome.Entry) second);
        }
    }
}
