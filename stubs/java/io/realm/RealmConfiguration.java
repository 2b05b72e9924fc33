// Stand-in for Realm's RealmConfiguration: it holds the data of its Realm, shared by all its
// instances and read back from the app's files folder on first use (README).
package io.realm;

import java.util.List;
import java.util.Map;

public class RealmConfiguration {
    final boolean deleteIfUnreadable;
    /**
     * Unlike Realm's configuration, this one holds the data, so Realms built on it share commits.
     */
    Map<Class<?>, List<RealmModel>> data;

    RealmConfiguration(boolean deleteIfUnreadable) {
        this.deleteIfUnreadable = deleteIfUnreadable;
    }

    public static class Builder {
        private boolean deleteIfUnreadable;

        /** A stored file that can no longer be read is deleted, and the store starts empty. */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfUnreadable = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(deleteIfUnreadable);
        }
    }
}
