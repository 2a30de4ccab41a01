/*
 * Ignores the error it is handed and writes value for key into the repository's cache; a null key
 * throws.
 */
package favorites

class CacheUpdateAction(
        val repository: FavoritesRepository<*>,
        val key: String?,
        val value: Boolean
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val cache = this.repository.getCache()
        cache.setSelected(key!!, value)
    }
}
