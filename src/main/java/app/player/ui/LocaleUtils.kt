package app.player.ui

import java.util.Locale

object LocaleUtils {

    /** The locale segment of the site's URLs for the current locale ([getSupportedLocaleTag]). */
    fun currentLocale(): String = getSupportedLocaleTag()

    /** The site language tag for the current locale ([getSupportedLocaleTag]). */
    fun language(): String = getSupportedLocaleTag()

    fun getSupportedLocaleTag(): String {
        val current = Locale.getDefault().toLanguageTag()
        return when {
            // Only the language prefix is compared, so regional variants such as pt-PT still map
            // to pt-BR; unmatched languages get en-US.
            current.startsWith("pt") -> "pt-BR"
            current.startsWith("de") -> "de-DE"
            current.startsWith("fr") -> "fr-FR"
            current.startsWith("id") -> "id-ID"
            current.startsWith("ko") -> "ko-KR"
            current.startsWith("it") -> "it-IT"
            current.startsWith("es") -> "es-ES"
            current.startsWith("en") -> "en-US"
            else -> "en-US"
        }
    }
}
