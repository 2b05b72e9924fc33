// Stand-in for Realm's Row, named by the mediators in io.realm.internal.b (README).
package io.realm.internal;

public interface v {
}
