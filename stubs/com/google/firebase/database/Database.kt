// Stand-in for the Kotlin extensions of Firebase Realtime Database (firebase-database ktx):
// a query's values as a Flow, over the in-memory tree of this stand-in.
package com.google.firebase.database

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/** The current value at once, then a new snapshot after every change; the listener goes on close. */
val Query.snapshots: Flow<DataSnapshot>
    get() = callbackFlow {
        val listener = this@snapshots.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(message = "Error getting Query snapshot", cause = error.toException())
            }
        })
        awaitClose { this@snapshots.removeEventListener(listener) }
    }.buffer(Channel.UNLIMITED)
