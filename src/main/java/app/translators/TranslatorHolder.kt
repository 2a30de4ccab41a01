/*
 * Wraps a list of Translator objects in a single holder object.
 */
package app.translators

class TranslatorHolder(val translators: List<Translator>)
