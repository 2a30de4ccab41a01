/*
 * Combines a Playlist and a List into a kotlin Pair in that order; both casts throw
 * ClassCastException for arguments of other types.
 */
package app.cache.callbacks;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import zumba.com.syncplay.api.model.Playlist;

public final class PlaylistPairMapper implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Playlist playlist = (Playlist) p1;
        List list = (List) p2;
        return new Pair<>(playlist, list);
    }
}
