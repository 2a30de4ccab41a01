/*
 * Wraps an integer level. As a plain class, two instances are equal only by identity.
 */
package app.dispatch3

class Priority(val level: Int)
