package state

/**
 * Marks the list items that stand for a playlist of a particular kind; PlaylistFunctionRouter
 * kind 3 tests items for it.
 */
interface PlaylistSubtypeMarker
