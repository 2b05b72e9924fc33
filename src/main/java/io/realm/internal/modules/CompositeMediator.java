/*
 * Combines several proxy mediators into one, so each model class is served by the module that
 * declares it. The constructor builds two maps: internal name to class, used only to catch two
 * classes sharing a name, and class to owning module. Every per-class call goes through
 * getMediator on the second map, while schema-wide calls merge or check the results of all
 * modules. Both maps are filled once and never changed afterwards.
 */
package io.realm.internal.modules;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeMediator extends RealmProxyMediator {
    /**
     * Filled only during construction. A second, different class arriving under a name already
     * here is the collision the constructor rejects.
     */
    private final Map<String, Class<? extends RealmModel>> internalClassNames = new HashMap<>();
    /**
     * Read-only map from each model class to the module that declares it. Its key set is the class
     * set this mediator reports.
     */
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators;

    /**
     * A null modules array leaves both maps empty. A class listed by several modules maps to the
     * last one seen. Two different classes with one internal name throw IllegalStateException.
     */
    public CompositeMediator(RealmProxyMediator... modules) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> classToModule = new HashMap<>();
        if (modules != null) {
            for (RealmProxyMediator module : modules) {
                for (Class<? extends RealmModel> cls : module.getModelClasses()) {
                    String internalName = module.getSimpleClassName(cls);
                    Class<? extends RealmModel> existingClass = this.internalClassNames.get(internalName);
                    // Example: if modules A and B both list class X under name "x", the lookup
                    // finds X itself, so X is re-mapped to B without error. If B instead listed Y
                    // under "x", the lookup finds X, not Y, and the constructor throws.
                    if (existingClass == null || existingClass.equals(cls)) {
                        classToModule.put(cls, module);
                        this.internalClassNames.put(internalName, cls);
                    } else {
                        // classToModule.get(existingClass) names the module that registered the
                        // earlier class. A class is always mapped in the same step its name is
                        // recorded.
                        throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", existingClass, cls, classToModule.get(existingClass), module, internalName));
                    }
                }
            }
        }
        // The map is read-only, so getModelClasses() can hand out its key set directly.
        this.mediators = Collections.unmodifiableMap(classToModule);
    }

    /**
     * Finds the module owning clazz. A class outside every module throws RealmException rather
     * than returning null.
     */
    private RealmProxyMediator getMediator(Class<? extends RealmModel> clazz) {
        RealmProxyMediator module = this.mediators.get(clazz);
        if (module != null) {
            return module;
        }
        throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The lookup uses the class that Util.getOriginalModelClass returns for obj's runtime
        // class, because only model classes are keys in the map.
        return getMediator(Util.getOriginalModelClass(obj.getClass())).copyOrUpdate(realm, obj, update, cache);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return getMediator(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return getMediator(clazz).createColumnInfo(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> modelSchemas = new HashMap<>();
        // If two modules list the same class, the module visited later in HashMap order wins.
        for (RealmProxyMediator module : this.mediators.values()) {
            modelSchemas.putAll(module.getExpectedObjectSchemaInfoMap());
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return this.mediators.keySet();
    }

    /**
     * True only if every module returns true. With no modules it returns true.
     */
    @Override
    public boolean transformerApplied() {
        // Entries are per class, so a module owning several classes is asked once per class; the
        // answer is the same each time.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : this.mediators.entrySet()) {
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // An unknown class throws RealmException here; the test calling getSimpleClassName with
        // LawContent expects exactly that.
        return getMediator(clazz).getSimpleClassName(clazz);
    }
}
