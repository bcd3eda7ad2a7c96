// Stand-in for Firebase Realtime Database's Query (firebase-database): reads and listens to the
// in-memory tree at one path.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class Query {

    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** Fires at once with the current value, then after every change under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.addListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(LocalTree.snapshot(getRef()));
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalTree.removeListener(path, listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(LocalTree.snapshot(getRef()));
    }
}
