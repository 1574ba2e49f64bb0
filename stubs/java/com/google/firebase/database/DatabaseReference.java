/*
 * Stand-in for the Firebase Realtime Database client: a path in the tree of FirebaseDatabase.
 */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Delivers the value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(this, listener);
    }

    /** Delivers the value now and again on each change at or under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listenings.add(new Listening(this, listener));
        }
        database.deliver(this, listener);
        return listener;
    }

    /** Stops the deliveries to a listener that addValueEventListener added. */
    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listenings.removeIf(listening -> listening.listener == listener);
        }
    }

    /** Replaces the value here; null removes the node. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    static class Listening {
        final DatabaseReference reference;
        final String path;
        final ValueEventListener listener;

        Listening(DatabaseReference reference, ValueEventListener listener) {
            this.reference = reference;
            this.path = reference.path;
            this.listener = listener;
        }
    }
}
