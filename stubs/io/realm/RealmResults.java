// Stand-in for Realm 0.8x (io.realm.RealmResults): the rows a query found, as a list of proxies.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Long> rowIndices;

    RealmResults(Realm realm, Class<E> clazz, List<Long> rowIndices) {
        this.realm = realm;
        this.clazz = clazz;
        this.rowIndices = rowIndices;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rowIndices.get(location));
    }

    @Override
    public int size() {
        return rowIndices.size();
    }

    /**
     * A new result ordered by an integer field.
     */
    public RealmResults<E> sort(String fieldName, boolean sortAscending) {
        final Table table = realm.getTable(clazz);
        final long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        List<Long> sorted = new ArrayList<Long>(rowIndices);
        Comparator<Long> order = new Comparator<Long>() {
            public int compare(Long a, Long b) {
                // Reads values as longs, so a string or boolean field throws ClassCastException,
                // unlike Realm, which sorts those too.
                return Long.compare(table.getRow(a).getLong(column), table.getRow(b).getLong(column));
            }
        };
        Collections.sort(sorted, sortAscending ? order : Collections.reverseOrder(order));
        return new RealmResults<E>(realm, clazz, sorted);
    }

    /**
     * Deletes these rows from the store.
     */
    @Override
    public void clear() {
        // No write-transaction check, unlike Realm, which throws IllegalStateException outside
        // one.
        Table table = realm.getTable(clazz);
        for (Long rowIndex : rowIndices) {
            table.remove(rowIndex);
        }
        rowIndices.clear();
    }
}
