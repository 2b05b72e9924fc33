// Stand-in for Realm's ColumnInfo, named by the mediators in io.realm.internal.b (README).
package io.realm.internal;

public abstract class c_2 {
}
