// Stand-in for the Realm database's model type (RealmModel): Realm's engine is native Android code
// that can't run here. Models are stored by Java serialization (README).
package io.realm;

import java.io.Serializable;

/**
 * Serializable here, where Realm's RealmModel is an empty marker interface.
 */
public interface RealmModel extends Serializable {
}
