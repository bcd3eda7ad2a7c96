// Part of the Firebase Realtime Database stand-in: the process-wide in-memory tree (maps of
// String keys in Firebase key order; leaves are String, Long, Double or Boolean) and its value
// listeners. Writes copy the maps along their path, so a snapshot never changes.
package com.google.firebase.database;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalTree {

    /** Firebase key order: 32-bit integer keys first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static final Object LOCK = new Object();
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    // Events go out in the order the writes happened, one at a time; a write made from inside a
    // listener is delivered after that listener returns.
    private static final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private static boolean draining;

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    private LocalTree() {
    }

    static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    /**
     * Segments are not checked, unlike Firebase, which throws DatabaseException for keys holding .
     * # $ [ or ].
     */
    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    static Object read(Object node, List<String> segments) {
        Object current = node;
        for (String segment : segments) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    static DataSnapshot snapshot(DatabaseReference ref) {
        synchronized (LOCK) {
            return new DataSnapshot(ref, read(root, ref.path));
        }
    }

    static void addListener(Query query, ValueEventListener listener) {
        DatabaseReference ref = query.getRef();
        synchronized (LOCK) {
            Registration registration = new Registration(ref, listener);
            registrations.add(registration);
            enqueue(registration, new DataSnapshot(ref, read(root, ref.path)));
        }
        drain();
    }

    static void removeListener(List<String> path, ValueEventListener listener) {
        synchronized (LOCK) {
            registrations.removeIf(r -> r.listener == listener && r.ref.path.equals(path));
        }
    }

    /** Puts value (already a tree, or null to delete) at path and tells the listeners it changes. */
    static void write(List<String> path, Object value) {
        synchronized (LOCK) {
            Object oldRoot = root;
            root = set(root, path, 0, value);
            for (Registration registration : registrations) {
                List<String> at = registration.ref.path;
                if (!isPrefix(at, path) && !isPrefix(path, at)) {
                    continue;
                }
                Object after = read(root, at);
                if (!Objects.equals(read(oldRoot, at), after)) {
                    enqueue(registration, new DataSnapshot(registration.ref, after));
                }
            }
        }
        // Listeners have already run when write returns, unless it was called from inside a
        // listener; Firebase instead posts its events to the main thread to run later.
        drain();
    }

    static void reset() {
        synchronized (LOCK) {
            root = null;
            registrations.clear();
            pending.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        String key = path.get(index);
        Object child = set(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    // Called with LOCK held.
    private static void enqueue(Registration registration, DataSnapshot snapshot) {
        pending.add(() -> {
            boolean active;
            synchronized (LOCK) {
                active = registrations.contains(registration);
            }
            if (active) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    /**
     * Listeners run on the thread that wrote or registered, not on the main thread where Firebase
     * delivers them.
     */
    private static void drain() {
        synchronized (LOCK) {
            if (draining) {
                return;
            }
            draining = true;
        }
        boolean finished = false;
        try {
            while (true) {
                Runnable next;
                synchronized (LOCK) {
                    next = pending.poll();
                    if (next == null) {
                        draining = false;
                        finished = true;
                        return;
                    }
                }
                next.run();
            }
        } finally {
            if (!finished) {
                synchronized (LOCK) {
                    draining = false;
                }
            }
        }
    }
}
