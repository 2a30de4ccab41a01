/*
 * KotlinTypeMarker subtype without members; TypeEqualityChecker.isSameType takes two of them.
 */
package app.types

interface SimpleTypeMarker : KotlinTypeMarker
