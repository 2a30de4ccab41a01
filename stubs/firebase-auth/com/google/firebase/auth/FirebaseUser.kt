// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the calls the app makes, kept in this process. A custom token signs the user in locally;
// no Firebase server is contacted.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String, private val token: String) {

    /**
     * The user's ID token: here, the token the user signed in with.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(token))
}
