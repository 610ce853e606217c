// Stand-in for Firebase Firestore (not served by any registry here): how the in-memory document
// database stores, copies, reads by field path and orders document values.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    static final Object MISSING = new Object();

    private Values() {
    }

    /** Converts a value written by the app into the form a document holds (what a read gives back). */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof FieldValue) {
            // Firestore fills a server timestamp from the server's clock and by default reads a
            // still-pending one back as null; this stub stores the device's current time at once.
            return Timestamp.now();
        }
        if (value instanceof Date) {
            long millis = ((Date) value).getTime();
            return new Timestamp(Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1000000);
        }
        if (value instanceof Map) {
            return normalizeMap((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                // Firestore rejects an array placed directly inside another array, but this stub
                // stores such nested lists as they are.
                list.add(normalize(item));
            }
            return list;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return normalizeObject(value);
    }

    static HashMap<String, Object> normalizeMap(Map<?, ?> map) {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), normalize(entry.getValue()));
        }
        return result;
    }

    /** A model object becomes a map of its fields, as the app's models are plain fields with getters and setters. */
    private static HashMap<String, Object> normalizeObject(Object object) {
        HashMap<String, Object> result = new HashMap<>();
        // This stub reads every declared field that is not static or transient directly, private
        // fields without getters included. Firestore's class mapper goes through public getters
        // and public fields and honours annotations such as @Exclude.
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || result.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    result.put(field.getName(), normalize(field.get(object)));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("Could not serialize object: " + e.getMessage(), e);
                }
            }
        }
        return result;
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                result.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return result;
        }
        if (value instanceof List) {
            ArrayList<Object> result = new ArrayList<>();
            for (Object item : (List<?>) value) {
                result.add(copy(item));
            }
            return result;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> copyMap(Map<String, Object> map) {
        return map == null ? null : (HashMap<String, Object>) copy(map);
    }

    static String[] fieldPath(String path) {
        if (path == null) {
            throw new NullPointerException("Provided field path must not be null.");
        }
        // Firestore also rejects the characters ~ * / [ ] in a dotted field path, but this stub
        // rejects only empty segments.
        String[] segments = path.split("\\.", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path (" + path
                        + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
            }
        }
        return segments;
    }

    /** The value at a field path, or MISSING when the document has no such field. */
    static Object get(Map<String, Object> data, String[] path) {
        Object current = data;
        for (String segment : path) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static void set(Map<String, Object> data, String[] path, Object value) {
        Map<String, Object> current = data;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = current.get(path[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                current.put(path[i], next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(path[path.length - 1], value);
    }

    private static int typeOrder(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof List) {
            return 5;
        }
        return 6;
    }

    static boolean sameType(Object a, Object b) {
        return typeOrder(a) == typeOrder(b);
    }

    static boolean equal(Object a, Object b) {
        return sameType(a, b) && compare(a, b) == 0;
    }

    /** Orders values as the database does: by type first (null, boolean, number, timestamp, string, array, map), then by value. */
    static int compare(Object a, Object b) {
        int order = Integer.compare(typeOrder(a), typeOrder(b));
        if (order != 0) {
            return order;
        }
        if (a == null) {
            return 0;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            // Through Double.compare, NaN sorts after every other number here, whereas Firestore
            // orders NaN before all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof List) {
            List<?> left = (List<?>) a;
            List<?> right = (List<?>) b;
            for (int i = 0; i < left.size() && i < right.size(); i++) {
                int itemOrder = compare(left.get(i), right.get(i));
                if (itemOrder != 0) {
                    return itemOrder;
                }
            }
            return Integer.compare(left.size(), right.size());
        }
        Iterator<Map.Entry<String, Object>> left = sorted((Map<?, ?>) a).entrySet().iterator();
        Iterator<Map.Entry<String, Object>> right = sorted((Map<?, ?>) b).entrySet().iterator();
        while (left.hasNext() && right.hasNext()) {
            Map.Entry<String, Object> l = left.next();
            Map.Entry<String, Object> r = right.next();
            int keyOrder = l.getKey().compareTo(r.getKey());
            if (keyOrder != 0) {
                return keyOrder;
            }
            int valueOrder = compare(l.getValue(), r.getValue());
            if (valueOrder != 0) {
                return valueOrder;
            }
        }
        return Boolean.compare(left.hasNext(), right.hasNext());
    }

    private static TreeMap<String, Object> sorted(Map<?, ?> map) {
        TreeMap<String, Object> result = new TreeMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), entry.getValue());
        }
        return result;
    }
}
