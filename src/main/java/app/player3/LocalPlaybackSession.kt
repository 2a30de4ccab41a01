/*
 * Marks a PlaybackSession as local without adding members, so holders can tell sessions apart by
 * type.
 */
package app.player3

interface LocalPlaybackSession : PlaybackSession
