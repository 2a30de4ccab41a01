/*
 * Acts as an Rx mapping that turns a PlaybackSession into its playback state. It is also a
 * listener-set event whose invoke throws if the item is not an AnalyticsListener.
 */
package app.audiosession;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.player3.PlaybackSession;
import rx.functions.Func1;

public final class MediaItemResultAdapter implements Func1<Object, Object>, ListenerSet.Event<Object> {
  @Override
  public Object call(Object item) {
    return ((PlaybackSession) item).getPlaybackState();
  }

  @Override
  public void invoke(Object item) {
    // only checks the listener for null
    ((AnalyticsListener) item).getClass();
  }
}
