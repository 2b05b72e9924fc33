// Stand-in for Realm's Row, named by the mediators in io.realm.internal.modules (README).
package io.realm.internal;

public interface Row {
}
