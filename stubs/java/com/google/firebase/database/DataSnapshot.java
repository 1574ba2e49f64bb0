/*
 * Stand-in for the Firebase Realtime Database client: the value at one path when it was read.
 */
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * String, Long, Double and Boolean (a number converts to Long or Double), or a class
     * with public fields, each filled from the child named by @PropertyName or by the field name.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType == String.class) {
            if (!(value instanceof String)) throw new DatabaseException("cannot convert " + value + " to String");
            return (T) value;
        }
        if (valueType == Long.class || valueType == Double.class) {
            Number number;
            if (value instanceof Number) number = (Number) value;
            else throw new DatabaseException("cannot convert " + value + " to " + valueType.getSimpleName());
            return (T) (valueType == Long.class ? (Object) number.longValue() : (Object) number.doubleValue());
        }
        if (valueType == Boolean.class) {
            if (value instanceof Boolean) return (T) value;
            throw new DatabaseException("cannot convert " + value + " to Boolean");
        }
        // Integer, Float and primitive types such as int also reach this throw when a value is
        // present, while Firebase converts numbers to them.
        if (!(value instanceof Map)) {
            throw new DatabaseException("cannot convert " + value + " to " + valueType.getName());
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            Map<?, ?> node = (Map<?, ?>) value;
            List<String> used = new ArrayList<>();
            // Only public fields are filled here, whereas Firebase also fills properties through
            // public setters.
            for (Field field : valueType.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                PropertyName name = field.getAnnotation(PropertyName.class);
                String childKey = name != null ? name.value() : field.getName();
                used.add(childKey);
                Object child = new DataSnapshot(childKey, node.get(childKey))
                        .getValue(field.getType());
                if (child != null) field.set(object, child);
            }
            if (valueType.getAnnotation(IgnoreExtraProperties.class) == null) {
                for (Object childKey : node.keySet()) {
                    if (!used.contains(childKey)) {
                        Log.w("DataSnapshot", "No field for " + childKey + " on " + valueType.getName());
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("cannot build " + valueType.getName() + ": " + e);
        }
    }
}
