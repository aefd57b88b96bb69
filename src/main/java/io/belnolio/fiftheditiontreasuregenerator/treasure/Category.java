package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.ar;
import io.realm.internal.RealmObjectProxy;

public class Category extends RealmObject implements ar {

    private long rowId;
    private String name;

    public Category() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long a() {
        return rowId;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public void a(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }
}
