// Stand-in for Firebase Authentication's AuthResult, not the real library.
// The result of a stand-in sign-in: the user that was signed in.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
