// Stand-in for Realm 0.8x (io.realm.internal.ImplicitTransaction): the set of tables of one
// in-memory Realm store.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction {

    private final Map<String, Table> tables = new HashMap<String, Table>();

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Creates the table, without columns, when it is missing.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table();
            tables.put(name, table);
        }
        return table;
    }
}
