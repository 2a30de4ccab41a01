/*
 * Type constructor marker for type parameters, adding nothing to TypeConstructorMarker.
 */
package app.types

interface TypeParameterMarker : TypeConstructorMarker
