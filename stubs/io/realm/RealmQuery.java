// Stand-in for Realm 0.8x (io.realm.RealmQuery): equality conditions, joined by AND unless or()
// stands between them, in groups.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    /**
     * A group matches a row when one of its terms does; a term when all of its conditions do.
     */
    private static class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<List<Condition>>();

        Group() {
            terms.add(new ArrayList<Condition>());
        }

        public boolean matches(Row row) {
            for (List<Condition> term : terms) {
                boolean all = true;
                for (Condition condition : term) {
                    all = all && condition.matches(row);
                }
                if (all) return true;
            }
            return false;
        }
    }

    private interface Condition {
        boolean matches(Row row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final LinkedList<Group> groups = new LinkedList<Group>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        groups.push(new Group());
    }

    /**
     * Only int equality is offered here; Realm's RealmQuery also has equalTo for other field types
     * such as String, boolean and long.
     */
    public RealmQuery<E> equalTo(String fieldName, final int value) {
        final long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        add(new Condition() {
            public boolean matches(Row row) {
                return row.getLong(column) == value;
            }
        });
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().terms.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        groups.pop();
        return this;
    }

    /**
     * The matching row indices are collected once, so these results do not follow later writes,
     * unlike Realm, whose RealmResults update themselves.
     */
    public RealmResults<E> findAll() {
        List<Long> rowIndices = new ArrayList<Long>();
        for (long i = 0; i < table.size(); i++) {
            Row row = table.getRow(i);
            if (row != null && groups.getLast().matches(row)) {
                rowIndices.add(i);
            }
        }
        return new RealmResults<E>(realm, clazz, rowIndices);
    }

    /**
     * Null when no row matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private void add(Condition condition) {
        List<List<Condition>> terms = groups.peek().terms;
        terms.get(terms.size() - 1).add(condition);
    }
}
