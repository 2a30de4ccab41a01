/*
 * A result is either a Response carrying a value with its RequestType source, or Empty.
 */
package sync.cache

sealed class Data<out R> {

    class Response<R>(val data: R, val source: RequestType): Data<R>()
    class Empty<R>: Data<R>()
}
