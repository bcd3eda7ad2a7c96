// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx): the receiver of the
// Firebase Kotlin extensions (Firebase.remoteConfig).
package com.google.firebase.ktx

object Firebase
