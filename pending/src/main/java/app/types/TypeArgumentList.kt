/*
 * Growable list of type arguments, presized to capacity, usable as a TypeArgumentListMarker.
 */
package app.types

class TypeArgumentList(capacity: Int) : ArrayList<TypeArgumentMarker>(capacity), TypeArgumentListMarker
