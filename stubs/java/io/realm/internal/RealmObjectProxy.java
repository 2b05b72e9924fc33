// Stand-in for Realm's RealmObjectProxy, named by the mediators in io.realm.internal.modules (README).
package io.realm.internal;

public interface RealmObjectProxy {
}
