/*
 * Wraps one mediator and exposes only a chosen subset of its model classes. The constructor
 * intersects the requested classes with the delegate's. Every per-class call first passes
 * checkSchemaHasClass, then forwards unchanged to the delegate. Schema-wide calls filter the
 * delegate's answer or, for transformerApplied, pass it through.
 */
package io.realm.internal.modules;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterableMediator extends RealmProxyMediator {
    /**
     * Fixed at construction to the requested classes the delegate also lists. The set is read-only
     * and getModelClasses returns it as is.
     */
    private final Set<Class<? extends RealmModel>> allowedClasses;
    /**
     * May be null; the constructor and transformerApplied allow for that.
     */
    private final RealmProxyMediator originalMediator;

    /**
     * Keeps only allowed classes the delegate actually has; others are dropped without error. With
     * a null delegate the set is empty, so every checked call throws.
     */
    public FilterableMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.originalMediator = delegate;
        Set<Class<? extends RealmModel>> set = new HashSet<>();
        if (delegate != null) {
            Set<Class<? extends RealmModel>> availableClasses = delegate.getModelClasses();
            // allowedClasses is read only when delegate is non-null. Example from the test: the
            // delegate lists FormItem and the request is FormItem and LawContent, so the result is
            // FormItem alone.
            for (Class<? extends RealmModel> clazz : allowedClasses) {
                if (availableClasses.contains(clazz)) {
                    set.add(clazz);
                }
            }
        }
        this.allowedClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Runs before every delegated call. Unlike CompositeMediator, an unknown class here throws
     * IllegalArgumentException.
     */
    private void checkSchemaHasClass(Class<? extends RealmModel> clazz) {
        // The same check guards getSimpleClassNameImpl, so asking for a dropped class's name fails
        // the same way as copying one of its objects.
        if (!this.allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // As in CompositeMediator, obj's class goes through Util.getOriginalModelClass before the
        // check, so it is matched against model classes.
        checkSchemaHasClass(Util.getOriginalModelClass(obj.getClass()));
        return this.originalMediator.copyOrUpdate(realm, obj, update, cache);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkSchemaHasClass(clazz);
        return this.originalMediator.newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkSchemaHasClass(clazz);
        return this.originalMediator.createColumnInfo(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> filteredList = new HashMap<>();
        // The delegate's schema map, filtered to the allowed set. A new map is built on each call.
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : this.originalMediator.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (this.allowedClasses.contains(entry.getKey())) {
                filteredList.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredList;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return this.allowedClasses;
    }

    /**
     * A null delegate counts as true.
     */
    @Override
    public boolean transformerApplied() {
        RealmProxyMediator inner = this.originalMediator;
        // Example from the test: with a null delegate this returns true, even though the test's
        // Module itself would return false.
        return inner == null || inner.transformerApplied();
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        return this.originalMediator.getSimpleClassName(clazz);
    }
}
