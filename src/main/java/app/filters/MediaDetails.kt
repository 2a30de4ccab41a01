/*
 * Describes a media item by name, subtitle, keywords and release date.
 */
package app.filters

interface MediaDetails {


    val keywords: List<String>

    val name : String
    val subtitle : String
    val releaseDate: Int


}
