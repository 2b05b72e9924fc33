// Stand-in for Realm's per-thread counter of the results that io.realm.a.d_2 observes; each thread's
// starts empty (README).
package io.realm.a;

import io.realm.G;

class a_2 extends ThreadLocal<d_2.a_2<G>> {
    final d_2 factory;

    a_2(d_2 factory) {
        this.factory = factory;
    }

    @Override
    protected d_2.a_2<G> initialValue() {
        return new d_2.a_2<>();
    }
}
