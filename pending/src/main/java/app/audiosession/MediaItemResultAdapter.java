package app.audiosession;

import app.player3.PlaybackSession;

/**
 * Each method only casts its argument, so a wrong argument type throws ClassCastException.
 */
public final class MediaItemResultAdapter implements Ec.g_2, F0.n_2.a_2 {
  @Override
  public Object call(Object item) {
    return ((PlaybackSession) item).getPlaybackState();
  }

  @Override
  public void invoke(Object item) {
    // only checks the listener for null
    ((M0.b_2) item).getClass();
  }
}
