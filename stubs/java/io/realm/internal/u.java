// Stand-in for Realm's proxy mediator base, with the members that the mediators in
// io.realm.internal.b override (README).
package io.realm.internal;

import io.realm.B;
import io.realm.Realm;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class u {
    public abstract <E extends B> E a(Realm realm, E obj, boolean update, Map<B, t> cache);

    public abstract <E extends B> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    public abstract c_2 a(Class<? extends B> clazz, OsSchemaInfo schemaInfo);

    public abstract Map<Class<? extends B>, OsObjectSchemaInfo> a();

    /** The model classes of this mediator. */
    public abstract Set<Class<? extends B>> b();

    public abstract boolean c();

    /** The internal (table) name of a model class. */
    public String c(Class<? extends B> clazz) {
        return d(clazz);
    }

    protected abstract String d(Class<? extends B> clazz);
}
