// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the calls the app makes, kept in this process. A custom token signs the user in locally;
// no Firebase server is contacted.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * The listener hears the current state at once, then every sign-in and sign-out.
     */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val user = FirebaseUser(uidOf(token), token)
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        if (currentUser != null) {
            currentUser = null
            notifyListeners()
        }
    }

    private fun notifyListeners() {
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    /**
     * A custom token is a JWT whose payload names the uid; any other token is its own uid.
     */
    private fun uidOf(token: String): String {
        val parts = token.split('.')
        if (parts.size == 3) {
            try {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                val uid = JSONObject(payload).optString("uid")
                if (uid.isNotEmpty()) return uid
            } catch (e: Exception) {
                // not a JWT: fall through
            }
        }
        return token
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance
    }
}
