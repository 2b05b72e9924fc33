// Stand-in for Realm's ColumnInfo, named by the mediators in io.realm.internal.modules (README).
package io.realm.internal;

public abstract class ColumnInfo {
}
