/*
 * Realm model with a row id and a name; the realmGet$ and realmSet$ accessors form the proxy
 * interface Realm uses, and on an unmanaged instance they just read and write these two fields.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.CategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Category extends RealmObject implements CategoryRealmProxyInterface {

    /**
     * Row id is zero until realmSet$rowId assigns one.
     */
    private long rowId;
    private String name;

    public Category() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$rowId() {
        return rowId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$rowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
