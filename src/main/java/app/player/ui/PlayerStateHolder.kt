/*
 * A stateless singleton whose string form ErrorHandler puts into its log messages.
 */
package app.player.ui

object PlayerStateHolder
