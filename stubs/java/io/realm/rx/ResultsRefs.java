// Stand-in for Realm's per-thread counter of the results that io.realm.rx.RealmObservableFactory observes; each thread's
// starts empty (README).
package io.realm.rx;

import io.realm.RealmResults;

class ResultsRefs extends ThreadLocal<RealmObservableFactory.StrongReferenceCounter<RealmResults>> {
    final RealmObservableFactory factory;

    ResultsRefs(RealmObservableFactory factory) {
        this.factory = factory;
    }

    @Override
    protected RealmObservableFactory.StrongReferenceCounter<RealmResults> initialValue() {
        return new RealmObservableFactory.StrongReferenceCounter<>();
    }
}
