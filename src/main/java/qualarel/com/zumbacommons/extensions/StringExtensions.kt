package qualarel.com.zumbacommons.extensions

/**
 *
 * Extension to provide fallback in case when string is nullOrEmpty
 *
 */

fun String?.ifNullOrEmpty(defaultValue : String) : String = if (this.isNullOrEmpty()) defaultValue else this!!
