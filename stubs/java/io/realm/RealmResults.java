// Stand-in for Realm's RealmResults: the matches of a query, in stored order (README).
package io.realm;

import java.util.ArrayList;

/**
 * Realm's RealmResults is live and rejects add and remove; this one is a plain, mutable ArrayList
 * that never updates.
 */
public class RealmResults<E> extends ArrayList<E> {
}
