package listeners

/** What [ListenerHolder] holds; its callers call no member of it. */
interface Listener
