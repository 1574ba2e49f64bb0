/*
 * Stand-in for the Firebase Realtime Database client (no registry serves it here). The database is
 * the JSON tree in <stubs.data>/database.json (system property stubs.data, default stubs/data),
 * held in memory: writes change the tree and reach the listeners, not the file.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final String folder;
    /** The tree: maps (sorted in Firebase key order), String, Long, Double or Boolean. */
    Object root;
    final List<DatabaseReference.Listening> listenings = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(String folder) {
        this.folder = folder;
        File file = new File(folder, "database.json");
        try {
            root = file.exists() ? fromJson(new JSONObject(
                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))) : null;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** One database per data folder. */
    public static synchronized FirebaseDatabase getInstance() {
        String folder = System.getProperty("stubs.data", "stubs/data");
        if (instance == null || !instance.folder.equals(folder)) {
            instance = new FirebaseDatabase(folder);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Firebase's key order: keys that are integers first, by value, then the others as text. */
    static TreeMap<String, Object> newNode() {
        return new TreeMap<>((a, b) -> {
            Long x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        });
    }

    private static Long asInt(String key) {
        return key.matches("-?[0-9]{1,9}") ? Long.valueOf(key) : null;
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            TreeMap<String, Object> node = newNode();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object child = fromJson(object.get(key));
                if (child != null) node.put(key, child);
            }
            return node.isEmpty() ? null : node;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            TreeMap<String, Object> node = newNode();
            for (int i = 0; i < array.length(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (json == JSONObject.NULL) return null;
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json;
    }

    /** Converts a value handed to setValue into the tree's own form. */
    static Object fromValue(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = fromValue(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        // A List or any other object is stored unchanged here. Firebase instead turns a list into
        // index-keyed children and an object into children from its fields and getters.
        return value;
    }

    static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : split(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        String[] keys = split(path);
        if (keys.length == 0) {
            root = fromValue(value);
        } else {
            if (!(root instanceof Map)) root = newNode();
            Map<String, Object> node = (Map<String, Object>) root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (int i = 0; i < keys.length - 1; i++) {
                parents.add(node);
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = newNode();
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            Object converted = fromValue(value);
            if (converted == null) node.remove(keys[keys.length - 1]);
            else node.put(keys[keys.length - 1], converted);
            // a node left without children is gone, as in Firebase
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys[i]);
                node = parents.get(i);
            }
            if (((Map<String, Object>) root).isEmpty()) root = null;
        }
        // Every listener at, above or under the path is called on each write, even when the value
        // did not change, whereas Firebase reports only actual changes.
        for (DatabaseReference.Listening listening : new ArrayList<>(listenings)) {
            String at = listening.path;
            if (at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/") || at.isEmpty() || path.isEmpty()) {
                deliver(listening.reference, listening.listener);
            }
        }
    }

    /** Callbacks run on the main thread, as the real client's do. */
    void deliver(final DatabaseReference reference, final ValueEventListener listener) {
        // onCancelled is never called here, while Firebase calls it when a read is refused, for
        // example by security rules.
        mainThread.post(() -> listener.onDataChange(
                new DataSnapshot(reference.getKey(), read(reference.path))));
    }
}
