// Stand-in for Realm's RealmQuery: it filters the objects of one class. Each field path is resolved
// through io.realm.internal.fields.DynamicFieldDescriptor, as Realm's queries are (README).
package io.realm;

import android.text.TextUtils;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<RealmModel> objects;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<RealmModel> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    /** Keeps the objects whose field equals value. */
    public RealmQuery<E> equalTo(String field, int value) {
        FieldDescriptor descriptor = descriptor(field);
        // Only an Integer value can match, where Realm also matches long fields.
        conditions.add(object -> Integer.valueOf(value).equals(value(descriptor, object)));
        return this;
    }

    /** Keeps the objects whose field is neither null nor empty. */
    public RealmQuery<E> isNotEmpty(String field) {
        FieldDescriptor descriptor = descriptor(field);
        conditions.add(object -> !TextUtils.isEmpty((CharSequence) value(descriptor, object)));
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (RealmModel object : objects) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                results.add((E) object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private FieldDescriptor descriptor(String field) {
        FieldDescriptor descriptor = FieldDescriptor.createFieldDescriptor(new Table(clazz), field, EnumSet.of(RealmFieldType.OBJECT));
        descriptor.getColumnIndices(); // resolves the path now: a bad field throws here, as Realm's queries do
        return descriptor;
    }

    private static Object value(FieldDescriptor descriptor, Object object) {
        for (long column : descriptor.getColumnIndices()) {
            object = object == null ? null : new Table(object.getClass()).getValue(column, object);
        }
        return object;
    }
}
