/*
 * Carries a single Logger2 passed in at construction and has no behavior.
 */
package app.music.player

import app.logging.Logger2

class LoggerHolder(
    val logger: Logger2,
)
