// Stand-in for Realm's Rx observable factory type, implemented by io.realm.a.d_2 (README).
package io.realm.a;

public interface e_2 {
}
