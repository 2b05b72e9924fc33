// Stand-in for the Realm database: its engine is native Android code that can't run here. It keeps
// the objects of each class in a list, writes them in write transactions, and saves them at each
// commit to one file in the app's files folder (README).
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    /**
     * The data being written, from beginTransaction() until commitTransaction(); null outside a
     * write transaction.
     */
    private Map<Class<?>, List<RealmModel>> transaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Returns a new instance on each call, never cached or closed; with no default configuration
     * set it holds null, whereas Realm.init already sets a default configuration.
     */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, objects(clazz));
    }

    /** Begins a write transaction; refused while one is open, as the real database does. */
    public void beginTransaction() {
        if (transaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        transaction = copy(stored());
    }

    /** Commits the write transaction and saves it. */
    public void commitTransaction() {
        configuration.data = transaction;
        transaction = null;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(configuration.data);
        } catch (IOException e) {
            throw new RealmException("Could not save " + file(), e);
        }
    }

    /** Drops the write transaction, leaving the stored data as it was. */
    public void cancelTransaction() {
        transaction = null;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        transaction.remove(clazz);
    }

    /** Inserts the object, or replaces the stored one with the same id. */
    public void insertOrUpdate(RealmModel object) {
        // Outside a write transaction this fails with a NullPointerException on the null
        // transaction, where Realm throws an IllegalStateException. Matching goes by a field named
        // id, not by a declared primary key.
        List<RealmModel> objects = transaction.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        Table table = new Table(object.getClass());
        long id = table.getColumnIndex("id");
        for (int i = 0; i < objects.size(); i++) {
            if (table.getValue(id, objects.get(i)).equals(table.getValue(id, object))) {
                objects.set(i, object);
                return;
            }
        }
        objects.add(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    private List<RealmModel> objects(Class<?> clazz) {
        Map<Class<?>, List<RealmModel>> data = transaction != null ? transaction : stored();
        return data.getOrDefault(clazz, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, List<RealmModel>> stored() {
        if (configuration.data == null) {
            Map<Class<?>, List<RealmModel>> data = new HashMap<>();
            if (file().exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
                    data = (Map<Class<?>, List<RealmModel>>) in.readObject();
                } catch (IOException | ClassNotFoundException | ClassCastException e) {
                    if (!configuration.deleteIfUnreadable) {
                        throw new RealmException("Could not read " + file(), e);
                    }
                    file().delete();
                }
            }
            configuration.data = data;
        }
        return configuration.data;
    }

    private static Map<Class<?>, List<RealmModel>> copy(Map<Class<?>, List<RealmModel>> data) {
        Map<Class<?>, List<RealmModel>> copy = new HashMap<>();
        data.forEach((clazz, objects) -> copy.put(clazz, new ArrayList<>(objects)));
        return copy;
    }

    private static File file() {
        return new File(context.getFilesDir(), "default.realm");
    }
}
