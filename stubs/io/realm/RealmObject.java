// Stand-in for Realm 0.8x (io.realm.RealmObject): the base of the models; a proxy made by the
// Realm stand-in reads and writes the row it is bound to.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    protected Row realmGetRow() {
        return row;
    }
}
