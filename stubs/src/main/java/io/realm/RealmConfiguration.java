// Stand-in for Realm (io.realm): names the in-memory store that Realm.getInstance opens.
package io.realm;

public final class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    public static final class Builder {
        private String name = "default.realm";

        /**
         * A null or empty name is accepted here; Realm throws IllegalArgumentException.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
