/*
 * Holds no message, cause or fields; it is only a Throwable type.
 */
package app.repository

class ApiException2(): Throwable()
