package app.audiosession;

import com.meldetor.player.audio.model.PlayerMedia;

/**
 * Checks that an event is a PlayerMedia and passes it on. (Library-internal lambdas that the
 * build merged in here, a media3 session task, an ExoPlayer analytics listener event and a
 * visibility callback, are not kept: the libraries run them inside their own classes.)
 */
public final class PlayerMediaMapper implements rx.functions.Func1<Object, Object> {
  @Override
  public Object call(Object event) {
    // This is only a cast, so any non-PlayerMedia event throws ClassCastException.
    Object it = (PlayerMedia) event;
    return it;
  }
}
