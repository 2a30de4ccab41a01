/*
 * Runs one of two tasks chosen by kind. A nonzero kind runs the Runnable in first, then calls l
 * with null on the outer instance of the wrapper in second, or m with the exception if the
 * Runnable throws. Kind zero waits on the future in second and stores its result as the
 * AudioSession's mediaSession.
 */
package app.audiosession;

import X6.m_2$a;

import java.util.concurrent.ExecutionException;

public final class ControllerFutureTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public ControllerFutureTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    int k = kind;
    if (k != 0) {
      Runnable action = (Runnable) first;
      m_2$a wrapper = (m_2$a) second;
      y.a_2 owner = wrapper.this$0;
      try {
        action.run();
        owner.l(null);
        return;
      } catch (Exception error) {
        owner.m(error);
        return;
      }
    }
    AudioSession session = (AudioSession) first;
    t6.a_2 future = (K1.q_2) second;
    androidx.media3.session.j_2 activeMediaSession = null;
    try {
      // get blocks until the future completes; on failure the cause is logged and mediaSession is
      // set to null.
      activeMediaSession = (androidx.media3.session.j_2) future.get();
    } catch (ExecutionException error) {
      session.logger.d("AudioSession", "Media3 controller failed", error.getCause());
    } catch (InterruptedException error) {
      // Interruption is rethrown unchecked, so mediaSession is left unchanged.
      throw sneakyThrow(error);
    }
    session.mediaSession = activeMediaSession;
    return;
  }

  // rethrows the throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
