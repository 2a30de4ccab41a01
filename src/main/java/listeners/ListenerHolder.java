/*
 * A single shared instance holds one Listener in an AtomicReference that starts as null.
 */
package listeners;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerHolder {
  public static final ListenerHolder INSTANCE;
  public final AtomicReference<Listener> listenerRef;

  static {
    ListenerHolder holder = new ListenerHolder();
    INSTANCE = holder;
  }

  public ListenerHolder() {
    listenerRef = new AtomicReference<>();
  }
}
