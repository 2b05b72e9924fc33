// Stand-in for Realm's per-thread counter of the lists that io.realm.rx.RealmObservableFactory observes; each thread's
// starts empty (README).
package io.realm.rx;

import io.realm.RealmList;

class ListRefs extends ThreadLocal<RealmObservableFactory.StrongReferenceCounter<RealmList>> {
    final RealmObservableFactory factory;

    ListRefs(RealmObservableFactory factory) {
        this.factory = factory;
    }

    @Override
    protected RealmObservableFactory.StrongReferenceCounter<RealmList> initialValue() {
        return new RealmObservableFactory.StrongReferenceCounter<>();
    }
}
