// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database): a path in the
// in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(new ArrayList<>(path)));
    }

    /** Slash-separated paths are allowed, e.g. child("a/b"). */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(LocalTree.split(pathString));
        return new DatabaseReference(childPath);
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(PushIdGenerator.next());
    }

    /** The last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        LocalTree.write(path, ValueMapper.serialize(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        LocalTree.write(path, null);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "local:/" + String.join("/", path);
    }
}
