// Stand-in for Realm's internal Util (README).
package io.realm.internal;

import io.realm.RealmModel;

public class Util {
    /** The model class of an object's class: this stand-in makes no proxy subclasses, so itself. */
    public static Class<? extends RealmModel> getOriginalModelClass(Class<? extends RealmModel> clazz) {
        // Realm's own version returns the superclass when it is handed a generated proxy class.
        return clazz;
    }
}
