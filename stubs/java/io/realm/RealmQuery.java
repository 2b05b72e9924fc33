// Stand-in for Realm's RealmQuery: it filters the objects of one class. Each field path is resolved
// through io.realm.internal.a.b_2, as Realm's queries are (README).
package io.realm;

import android.text.TextUtils;

import io.realm.internal.Table;
import io.realm.internal.a.c_2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends B> {
    private final Class<E> clazz;
    private final List<B> objects;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<B> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    /** Keeps the objects whose field equals value. */
    public RealmQuery<E> a(String field, int value) {
        c_2 descriptor = descriptor(field);
        conditions.add(object -> Integer.valueOf(value).equals(value(descriptor, object)));
        return this;
    }

    /** Keeps the objects whose field is neither null nor empty. */
    public RealmQuery<E> a(String field) {
        c_2 descriptor = descriptor(field);
        conditions.add(object -> !TextUtils.isEmpty((CharSequence) value(descriptor, object)));
        return this;
    }

    @SuppressWarnings("unchecked")
    public G<E> findAll() {
        G<E> results = new G<>();
        for (B object : objects) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                results.add((E) object);
            }
        }
        return results;
    }

    public E findFirst() {
        G<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private c_2 descriptor(String field) {
        c_2 descriptor = c_2.a(new Table(clazz), field, EnumSet.of(RealmFieldType.OBJECT));
        descriptor.b(); // resolves the path now: a bad field throws here, as Realm's queries do
        return descriptor;
    }

    private static Object value(c_2 descriptor, Object object) {
        for (long column : descriptor.b()) {
            object = object == null ? null : new Table(object.getClass()).a(column, object);
        }
        return object;
    }
}
