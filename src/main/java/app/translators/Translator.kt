package app.translators

/** What [TranslatorHolder] keeps; its callers call no member of it. */
interface Translator
