// Stand-in for Realm's per-thread counter of the objects that io.realm.rx.RealmObservableFactory observes; each thread's
// starts empty (README).
package io.realm.rx;

import io.realm.RealmModel;

class ObjectRefs extends ThreadLocal<RealmObservableFactory.StrongReferenceCounter<RealmModel>> {
    final RealmObservableFactory factory;

    ObjectRefs(RealmObservableFactory factory) {
        this.factory = factory;
    }

    @Override
    protected RealmObservableFactory.StrongReferenceCounter<RealmModel> initialValue() {
        return new RealmObservableFactory.StrongReferenceCounter<>();
    }
}
