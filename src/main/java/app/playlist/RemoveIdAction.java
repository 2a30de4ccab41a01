/*
 * Removes the decimal text of id from the preferences' playlist-to-check set and always returns
 * Unit.
 */
package app.playlist;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.preferences.AppPreferences;

public final class RemoveIdAction implements Function1 {
  public final PlaylistViewModel owner;
  public final long id;

  public RemoveIdAction(PlaylistViewModel owner, long id) {
    this.owner = owner;
    this.id = id;
  }

  @Override
  public final Object invoke(Object p1) {
    Set ignored = (Set) p1;
    AppPreferences appPreferences = owner.getAppPreferences();
    Set current = appPreferences.getPlaylistToCheckIfFullyDownloaded();
    // The stored set is copied into a new HashSet, and the copy is written back even when id was
    // not in it.
    HashSet updated = new HashSet<>(current);
    String elementToRemove = String.valueOf(id);
    if (updated.contains(elementToRemove)) {
      updated.remove(elementToRemove);
    }
    appPreferences.setPlaylistToCheckIfFullyDownloaded(updated);
    return Unit.INSTANCE;
  }
}
