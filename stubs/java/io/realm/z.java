// Stand-in for Realm's RealmList, named only by io.realm.a.d_2 (README).
package io.realm;

public class z {
}
