package io.realm.internal.b;

import io.realm.B;
import io.realm.Realm;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.u;
import io.realm.internal.v;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b_2 extends u {
    private final Set<Class<? extends B>> b;
    private final u a;

    /**
     * Keeps only allowed classes the delegate actually has; others are dropped without error. With
     * a null delegate the set is empty, so every checked call throws.
     */
    public b_2(u delegate, Collection<Class<? extends B>> allowedClasses) {
        this.a = delegate;
        Set<Class<? extends B>> set = new HashSet<>();
        if (delegate != null) {
            Set<Class<? extends B>> availableClasses = delegate.b();
            for (Class<? extends B> clazz : allowedClasses) {
                if (availableClasses.contains(clazz)) {
                    set.add(clazz);
                }
            }
        }
        this.b = Collections.unmodifiableSet(set);
    }

    /**
     * Runs before every delegated call. Unlike a_2, an unknown class here throws
     * IllegalArgumentException.
     */
    private void e(Class<? extends B> clazz) {
        if (!this.b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends B> E a(Realm realm, E obj, boolean update, Map<B, io.realm.internal.t> cache) {
        e(Util.a(obj.getClass()));
        return this.a.a(realm, obj, update, cache);
    }

    @Override
    public <E extends B> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        e(clazz);
        return this.a.a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public c_2 a(Class<? extends B> clazz, OsSchemaInfo schemaInfo) {
        e(clazz);
        return this.a.a(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends B>, OsObjectSchemaInfo> a() {
        Map<Class<? extends B>, OsObjectSchemaInfo> filteredList = new HashMap<>();
        // The delegate's schema map, filtered to the allowed set. A new map is built on each call.
        for (Map.Entry<Class<? extends B>, OsObjectSchemaInfo> entry : this.a.a().entrySet()) {
            if (this.b.contains(entry.getKey())) {
                filteredList.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredList;
    }

    @Override
    public Set<Class<? extends B>> b() {
        return this.b;
    }

    /**
     * A null delegate counts as true.
     */
    @Override
    public boolean c() {
        u inner = this.a;
        return inner == null || inner.c();
    }

    @Override
    protected String d(Class<? extends B> clazz) {
        e(clazz);
        return this.a.c(clazz);
    }
}
