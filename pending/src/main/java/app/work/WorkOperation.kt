/*
 * Declares an Operation type with no members of its own.
 */
package app.work

class WorkOperation: Operation
