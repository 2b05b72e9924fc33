/*
 * Builds Realm Rx observables, and treats every instance as equal to every other. It holds three
 * per-thread reference counters, one each for results, lists and objects, and each is created with
 * this factory.
 */
package io.realm.rx;

import io.reactivex.BackpressureStrategy;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.IdentityHashMap;
import java.util.Map;

public class RealmObservableFactory implements RxObservableFactory {
    /**
     * Under LATEST a slow subscriber receives only the newest undelivered item; older ones are
     * dropped.
     */
    private static final BackpressureStrategy BACK_PRESSURE_STRATEGY = BackpressureStrategy.LATEST;
    private ThreadLocal<StrongReferenceCounter<RealmResults>> resultsRefs = new ThreadReferenceCounter<>(this);
    private ThreadLocal<StrongReferenceCounter<RealmList>> listRefs = new ThreadReferenceCounter<>(this);
    private ThreadLocal<StrongReferenceCounter<RealmModel>> objectRefs = new ThreadReferenceCounter<>(this);

    /**
     * Every RealmObservableFactory equals every other, so hashCode must return one fixed value to
     * keep the equals and hashCode contract.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RealmObservableFactory;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    static class StrongReferenceCounter<K> {
        /**
         * IdentityHashMap compares keys by reference, so two distinct collections that are equal
         * by equals() keep separate counts.
         */
        private final Map<K, Integer> references = new IdentityHashMap<>();
    }
}
