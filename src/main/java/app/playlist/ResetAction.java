package app.playlist;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
  public final PlaylistDetailsFragment owner;

  public ResetAction(PlaylistDetailsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Emits null on the presenter's refreshSubject, and the caller always gets true back.
    owner.getPresenter().getRefreshSubject().call(null);
    return Boolean.TRUE;
  }
}
