/*
 * Opens a SharedPreferences file, encrypted with an Android keystore master key when asked, and
 * falls back to a plain file when encryption fails. Subclasses expose stored values as Kotlin
 * delegated properties through the inner Preference class. Its getValue picks a typed getter from
 * the default value's type. Its setValue writes through the single shared editor and then pushes
 * the key and new value onto the changes relay. observePref turns a one-shot read into a stream
 * that starts with that read and then follows later changes published for the same key.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import logging.logError
import logging.logInfo
import relay.EventRelay
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import rx.Observable
import kotlin.reflect.KProperty

abstract class PreferenceStore(
    context: Context,
    prefName: String,
    useEncryptedPreferences: Boolean
) {
    /**
     * Opened in the superclass constructor, so the file is ready before any subclass property or
     * init block runs.
     */
    protected val preferences = openPreferences(context, prefName, useEncryptedPreferences)
    /**
     * One editor serves all writes, so each apply() commits every put queued on it so far,
     * including puts made directly by subclasses.
     */
    val editor = preferences.edit()
    private val valueCache = mutableMapOf<String, Any?>()

    /**
     * The underlying preferences, for reading every stored key.
     */
    val sharedPreferences: SharedPreferences
        get() = preferences

    private fun openPreferences(
        context: Context,
        prefName: String,
        encrypted: Boolean
    ): SharedPreferences {
        if (!encrypted) {
            return context.getSharedPreferences(prefName, MODE_PRIVATE)
        }
        return try {
            // Reading every entry once makes values that can't be decrypted fail here, inside the
            // try, rather than on some later read.
            createEncryptedPrefs(context, prefName).apply { all }
        } catch (e: GeneralSecurityException) {
            // The master key is corrupted, so the preferences are recreated
            return try {
                // Both the file and the key are removed first, so the following create builds a
                // new master key and an empty file; the stored values are lost.
                deleteCorruptedPrefs(context, prefName)
                createEncryptedPrefs(context, prefName)
            } catch (e: Exception) {
                logError("Preferences", "Failed recovering from corrupted master key", e)
                // Falls back to an unencrypted file under the same name, so the store still works.
                return context.getSharedPreferences(prefName, MODE_PRIVATE)
            }
        } catch (e: Exception) {
            logError("Preferences", "Encrypted preferences is not supported", e)
            return context.getSharedPreferences(prefName, MODE_PRIVATE)
        }
    }

    companion object {
        private fun createEncryptedPrefs(
            context: Context,
            prefName: String
        ): SharedPreferences {
            // Key names are encrypted with AES256_SIV, which is deterministic, so the same name
            // always maps to the same stored entry; values use AES256_GCM.
            return EncryptedSharedPreferences.create(
                context,
                prefName,
                MasterKey.Builder(context).apply {
                    setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                }.build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        private fun deleteCorruptedPrefs(context: Context, prefName: String) {
            // Delete prefs file
            context.getSharedPreferences(prefName, MODE_PRIVATE)
                .edit()
                .clear()
                .commit()
            // The app's data directory is the parent of filesDir, so for prefName
            // "user_preferences_v2" this points at shared_prefs/user_preferences_v2.xml.
            val commonDir = context.filesDir.parent
            val prefsFile = File("$commonDir/shared_prefs/$prefName.xml")
            if (prefsFile.exists()) {
                prefsFile.delete()
                logInfo("Preferences")
            } else {
                logInfo("Preferences")
            }

            // Delete the master key
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before its entries can be read or
            // deleted.
            keyStore.load(null)
            // With the alias gone, the next MasterKey build generates a new key.
            keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS) // Fun fact, the default DEFAULT_MASTER_KEY_ALIAS is "_androidx_security_master_key_"
        }

        /**
         * A null default sends getValue down the getString branch.
         */
        fun stringPref(
            store: PreferenceStore,
            key: String? = null
        ) = store.Preference<String?>(key, defaultValue = null)

        fun stringSetPref(
            store: AppPreferences,
            key: String? = null
        ) = store.Preference<Set<String>>(key, defaultValue = HashSet())

        fun booleanPref(
            store: PreferenceStore,
            key: String? = null,
            default: Boolean = false
        ) = store.Preference(key, default)

        /**
         * Chooses the put call from the value's runtime type. For null, putString with null
         * removes the key. A Set is assumed to hold Strings, and any other type, such as Double,
         * throws.
         */
        fun SharedPreferences.Editor.putAny(key: String, value: Any?) = when (value) {
            null -> putString(key, null)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Set<*> -> @Suppress("UNCHECKED_CAST") putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("$value is not a valid Pref type")
        }
    }

    /**
     * The delegates of a subclass's own properties, bound to this store (see the companion's forms).
     */
    protected fun booleanPref(key: String? = null, default: Boolean = false) = booleanPref(this, key, default)

    protected fun stringSetPref(key: String? = null) = Preference<Set<String>>(key, defaultValue = HashSet())

    inner class Preference<T : Any?>(
        private val key: String?,
        private val defaultValue: T
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Without an explicit key the property name is used, so a property named flag is
            // stored under "flag".
            val key = key ?: property.name
            @Suppress("UNCHECKED_CAST")
            val value = when (defaultValue) {
                // The branch follows the default's type, not the stored value's. A default of -1
                // reads with getInt and 0L with getLong. If the stored entry has a different type,
                // the platform getter throws ClassCastException.
                null, is String? -> preferences.getString(key, defaultValue as String?)
                is Long -> preferences.getLong(key, defaultValue)
                is Int -> preferences.getInt(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is Set<*> ->  preferences.getStringSet(key, defaultValue as Set<String>)
                else -> throw IllegalArgumentException("$defaultValue is not a valid Pref type")
            }
            valueCache[key] = defaultValue
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        @SuppressLint("CommitPrefEdits") // The changes are applied asynchronously
        operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // Uses the same key rule as getValue, so both directions reach the same entry.
            editor.putAny(key ?: property.name, value).apply()
            // Observers are notified right after apply(); apply updates memory at once, so a read
            // in the observer already sees the new value.
            changes.onNext(Pair(key ?: property.name, value))
        }
    }

    /**
     * Only writes that emit here reach observePref streams; puts made directly on the editor stay
     * silent.
     */
    protected val changes = EventRelay.create<Pair<String, Any?>>()
    protected val reloadSignal = EventRelay.create<Unit>()

    /** Emits when the stored values were cleared ([reloadSignal]). */
    val clearEvents: EventRelay<Unit>
        get() = reloadSignal

    /**
     * switchMap restarts for each initial value. A stream reading "a" emits "a", and after a write
     * of "b" to that key it emits "b"; writes to other keys are ignored.
     */
    fun <T : Any?> Observable<T>.observePref(prefKey: String): Observable<T> =
        switchMap { initialValue ->
            changes
                .filter { it.first == prefKey }
                .map {
                    @Suppress("UNCHECKED_CAST")
                    it.second as T
                }
                .startWith(initialValue)
        }
}
