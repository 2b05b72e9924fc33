package io.realm.internal.b;

import io.realm.B;
import io.realm.Realm;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.u;
import io.realm.internal.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a_2 extends u {
    private final Map<String, Class<? extends B>> b = new HashMap<>();
    private final Map<Class<? extends B>, u> a;

    /**
     * A null modules array leaves both maps empty. A class listed by several modules maps to the
     * last one seen. Two different classes with one internal name throw IllegalStateException.
     */
    public a_2(u... modules) {
        Map<Class<? extends B>, u> classToModule = new HashMap<>();
        if (modules != null) {
            for (u module : modules) {
                for (Class<? extends B> cls : module.b()) {
                    String internalName = module.c(cls);
                    Class<? extends B> existingClass = this.b.get(internalName);
                    if (existingClass == null || existingClass.equals(cls)) {
                        classToModule.put(cls, module);
                        this.b.put(internalName, cls);
                    } else {
                        throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", existingClass, cls, classToModule.get(existingClass), module, internalName));
                    }
                }
            }
        }
        // The map is read-only, so b() can hand out its key set directly.
        this.a = Collections.unmodifiableMap(classToModule);
    }

    /**
     * Finds the module owning clazz. A class outside every module throws RealmException rather
     * than returning null.
     */
    private u e(Class<? extends B> clazz) {
        u module = this.a.get(clazz);
        if (module != null) {
            return module;
        }
        throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
    }

    @Override
    public <E extends B> E a(Realm realm, E obj, boolean update, Map<B, io.realm.internal.t> cache) {
        return e(Util.a(obj.getClass())).a(realm, obj, update, cache);
    }

    @Override
    public <E extends B> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return e(clazz).a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public c_2 a(Class<? extends B> clazz, OsSchemaInfo schemaInfo) {
        return e(clazz).a(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends B>, OsObjectSchemaInfo> a() {
        Map<Class<? extends B>, OsObjectSchemaInfo> modelSchemas = new HashMap<>();
        // If two modules list the same class, the module visited later in HashMap order wins.
        for (u module : this.a.values()) {
            modelSchemas.putAll(module.a());
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends B>> b() {
        return this.a.keySet();
    }

    /**
     * True only if every module returns true. With no modules it returns true.
     */
    @Override
    public boolean c() {
        for (Map.Entry<Class<? extends B>, u> entry : this.a.entrySet()) {
            if (!entry.getValue().c()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String d(Class<? extends B> clazz) {
        return e(clazz).c(clazz);
    }
}
