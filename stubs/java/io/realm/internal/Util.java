// Stand-in for Realm's internal Util (README).
package io.realm.internal;

import io.realm.B;

public class Util {
    /** The model class of an object's class: this stand-in makes no proxy subclasses, so itself. */
    public static Class<? extends B> a(Class<? extends B> clazz) {
        return clazz;
    }
}
