// Stand-in for Realm's field types, as far as the models and field paths use them (README).
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, OBJECT
}
