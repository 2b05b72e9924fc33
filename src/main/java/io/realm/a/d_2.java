package io.realm.a;

import io.reactivex.BackpressureStrategy;
import io.realm.B;
import io.realm.G;
import io.realm.z;

import java.util.IdentityHashMap;
import java.util.Map;

public class d_2 implements e_2 {
    private static final BackpressureStrategy a = BackpressureStrategy.LATEST;
    private ThreadLocal<a_2<G>> b = new io.realm.a.a_2(this);
    private ThreadLocal<a_2<z>> c = new b_2(this);
    private ThreadLocal<a_2<B>> d = new c_2(this);

    /**
     * Every d_2 equals every other, so hashCode must return one fixed value to keep the equals and
     * hashCode contract.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof d_2;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    static class a_2<K> {
        private final Map<K, Integer> a = new IdentityHashMap<>();
    }
}
