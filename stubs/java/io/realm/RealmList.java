// Stand-in for Realm's RealmList, named only by io.realm.rx.RealmObservableFactory (README).
package io.realm;

/**
 * Empty here, where Realm's RealmList is a List of objects.
 */
public class RealmList {
}
