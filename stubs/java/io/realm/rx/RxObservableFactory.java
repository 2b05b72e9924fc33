// Stand-in for Realm's Rx observable factory type, implemented by io.realm.rx.RealmObservableFactory (README).
package io.realm.rx;

public interface RxObservableFactory {
}
