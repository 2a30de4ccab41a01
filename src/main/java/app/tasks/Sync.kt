package app.tasks

/**
 * Something whose syncing can be switched off in its settings (ResultFunction kind 3 tests
 * settings.isEnabled()).
 */
interface Sync {
    val settings: Settings

    interface Settings {
        fun isEnabled(): Boolean
    }
}
