package app.cast2

import googlecast.CastSessionHolder

/**
 * castContext is the holder CastManager obtained and may be null.
 */
class CastContextWrapper(val castContext: CastSessionHolder?) {
}
