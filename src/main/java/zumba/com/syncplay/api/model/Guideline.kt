/*
 * Immutable title and URL pair with value equality and copy from the data class.
 */
package zumba.com.syncplay.api.model

data class Guideline(
        val title: String,
        val url: String
)
