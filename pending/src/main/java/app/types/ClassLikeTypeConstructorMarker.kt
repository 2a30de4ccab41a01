/*
 * TypeConstructorMarker subtype without members; TypeSystemContext.getTypeAlias looks up its
 * alias.
 */
package app.types

interface ClassLikeTypeConstructorMarker : TypeConstructorMarker
