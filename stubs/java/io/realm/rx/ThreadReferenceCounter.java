// Stand-in for Realm's per-thread counters of the results, lists and objects that
// io.realm.rx.RealmObservableFactory observes; each thread's starts empty (README).
package io.realm.rx;

class ThreadReferenceCounter<K> extends ThreadLocal<RealmObservableFactory.StrongReferenceCounter<K>> {
    final RealmObservableFactory factory;

    ThreadReferenceCounter(RealmObservableFactory factory) {
        this.factory = factory;
    }

    @Override
    protected RealmObservableFactory.StrongReferenceCounter<K> initialValue() {
        return new RealmObservableFactory.StrongReferenceCounter<>();
    }
}
