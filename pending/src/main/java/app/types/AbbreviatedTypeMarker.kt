/*
 * Member-free KotlinTypeMarker subtype; TypeSystemContext reads its abbreviation and expanded
 * type.
 */
package app.types

interface AbbreviatedTypeMarker : KotlinTypeMarker
