// Stand-in for Firebase's network failure.
package com.google.firebase

class FirebaseNetworkException(message: String) : FirebaseException(message)
