/*
 * Adds no members; implementing it means implementing all of TypeSystemContext.
 */
package app.types

interface TypeSystemContextImpl : TypeSystemContext
