// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the calls the app makes, kept in this process. A custom token signs the user in locally;
// no Firebase server is contacted.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
