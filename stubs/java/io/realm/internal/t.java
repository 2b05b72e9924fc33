// Stand-in for Realm's RealmObjectProxy.CacheData, named by the mediators in io.realm.internal.b (README).
package io.realm.internal;

public class t {
}
