// Stand-in for Realm's Java API: a small in-memory store (the real library's native part does not load on the JVM).
// All instances share one static store that lives as long as the class loader, like a database file.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * The context is ignored in this stub, unlike Realm, where init must run before any instance
     * can be opened.
     */
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Each call gives a fresh object in this stub. Realm instead caches instances per thread and
     * counts references until close.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        // No write transaction is opened in this stub, so an exception thrown by the body leaves
        // every change in place. Realm cancels the transaction in that case.
        transaction.execute(this);
    }

    // Reads a JSON array and stores one object per element; each key sets the field of that name
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        // Realm allows this call only inside a write transaction, but this stub does not check
        // that.
        List<E> created = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAll(in));
            for (int i = 0; i < array.length(); i++) {
                created.add(fromJson(clazz, array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IOException("Bad JSON for " + clazz.getSimpleName(), e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getSimpleName(), e);
        }
        synchronized (STORE) {
            rows(clazz).addAll(created);
        }
    }

    public void close() {
    }

    // A copy of the stored objects of that class (the objects themselves are shared)
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) rows(clazz));
        }
    }

    // The non-static field of that name in the class or a superclass, or null
    static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    private static <E extends RealmObject> E fromJson(Class<E> clazz, JSONObject json)
            throws JSONException, ReflectiveOperationException {
        Constructor<E> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        E object = constructor.newInstance();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Field field = findField(clazz, key);
            if (field == null || json.isNull(key)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == long.class || type == Long.class) {
                field.set(object, json.getLong(key));
            } else if (type == int.class || type == Integer.class) {
                field.set(object, json.getInt(key));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(object, json.getBoolean(key));
            } else if (type == String.class) {
                field.set(object, json.getString(key));
            } else {
                throw new IllegalArgumentException("Unsupported field type " + type.getSimpleName()
                        + " of " + clazz.getSimpleName() + "." + key);
            }
        }
        return object;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream input = in) {
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
