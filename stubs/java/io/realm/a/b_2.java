// Stand-in for Realm's per-thread counter of the lists that io.realm.a.d_2 observes; each thread's
// starts empty (README).
package io.realm.a;

import io.realm.z;

class b_2 extends ThreadLocal<d_2.a_2<z>> {
    final d_2 factory;

    b_2(d_2 factory) {
        this.factory = factory;
    }

    @Override
    protected d_2.a_2<z> initialValue() {
        return new d_2.a_2<>();
    }
}
