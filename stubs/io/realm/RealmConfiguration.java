// Stand-in for Realm's RealmConfiguration: the in-memory store is one database, so nothing is kept.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public Builder name(String name) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
