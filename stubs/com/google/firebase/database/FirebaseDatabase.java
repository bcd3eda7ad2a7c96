// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database):
// one in-memory tree per process instead of Firebase's servers.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Test hook: empties the tree and drops every listener. */
    public static void resetForTests() {
        LocalTree.reset();
    }
}
