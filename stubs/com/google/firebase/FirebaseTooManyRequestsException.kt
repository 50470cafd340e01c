// Stand-in for Firebase's rate-limit failure.
package com.google.firebase

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)
