// Stand-in for Realm's RealmObject: the base class of the stored models (nothing else is used).
package io.realm;

public abstract class RealmObject {
}
