// Stand-in for Realm's RealmObjectProxy: the interface of Realm's generated managed proxies.
// The in-memory stand-in makes no proxies, so no model object ever implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
