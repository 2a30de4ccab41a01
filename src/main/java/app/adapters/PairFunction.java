/*
 * Two-argument function whose type chooses between pairing a created playlist's id with a name and
 * merging two Outcome values into one.
 */
package app.adapters;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import rxresponse.Outcome;

import zumba.com.syncplay.api.model.CreatePlaylistResponse;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PairFunction implements Function2 {
    // Only 0 has its own branch; every other value takes the Outcome path.
    public final int type;

    public PairFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (type) {
            case 0:
                {
                    // Both casts throw ClassCastException if the arguments have other classes.
                    CreatePlaylistResponse response = (CreatePlaylistResponse) first;
                    String name = (String) second;
                    Long id = response.getId();
                    return new Pair<>(id, name);
                }
            default:
                {
                    // Every type other than 0 combines two outcomes: two data give a Pair of both,
                    // otherwise the first error is kept.
                    Outcome left = (Outcome) first;
                    Outcome right = (Outcome) second;
                    // Left is checked first, so when both sides are errors only the left one
                    // survives. For example, (error A, error B) gives Outcome(null, A).
                    if (!left.isData()) {
                        return new Outcome<>(null, left.error());
                    }
                    if (!right.isData()) {
                        return new Outcome<>(null, right.error());
                    }
                    return new Outcome<>(new Pair<>(left.data(), right.data()), null);
                }
        }
    }
}
