// Stand-in for Realm (io.realm): the base of stored model classes (plain objects here).
package io.realm;

public abstract class RealmObject {
}
