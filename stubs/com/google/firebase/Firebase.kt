// Stand-in for Firebase's entry object.
package com.google.firebase

object Firebase
