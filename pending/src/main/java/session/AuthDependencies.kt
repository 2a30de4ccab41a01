package session

import android.content.Context

/**
 * Holds the context and UI scheduler passed in at construction.
 */
class AuthDependencies(
        private val context: Context,
        private val uiScheduler: zc.h_2)
