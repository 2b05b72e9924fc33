// Stand-in for Realm's per-thread counter of the objects that io.realm.a.d_2 observes; each thread's
// starts empty (README).
package io.realm.a;

import io.realm.B;

class c_2 extends ThreadLocal<d_2.a_2<B>> {
    final d_2 factory;

    c_2(d_2 factory) {
        this.factory = factory;
    }

    @Override
    protected d_2.a_2<B> initialValue() {
        return new d_2.a_2<>();
    }
}
