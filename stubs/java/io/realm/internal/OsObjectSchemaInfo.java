// Stand-in for Realm's OsObjectSchemaInfo, named by the mediators in io.realm.internal.modules (README).
package io.realm.internal;

public class OsObjectSchemaInfo {
}
