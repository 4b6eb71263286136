// Stand-in for Realm 0.8x (io.realm.internal.Table): columns and rows kept in memory. A removed
// row leaves a hole, so the row indices that links hold stay valid.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private final List<String> names = new ArrayList<String>();
    private final List<ColumnType> types = new ArrayList<ColumnType>();
    private final List<Row> rows = new ArrayList<Row>();

    public long addColumn(ColumnType type, String name) {
        names.add(name);
        types.add(type);
        return names.size() - 1;
    }

    public long addColumnLink(ColumnType type, String name, Table target) {
        return addColumn(type, name);
    }

    public long getColumnCount() {
        return names.size();
    }

    public String getColumnName(long columnIndex) {
        return names.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return types.get((int) columnIndex);
    }

    /**
     * Returns -1 when the table has no column of that name.
     */
    public long getColumnIndex(String name) {
        return names.indexOf(name);
    }

    public Row addRow() {
        Object[] values = new Object[types.size()];
        for (int i = 0; i < values.length; i++) {
            switch (types.get(i)) {
                case STRING: values[i] = ""; break;
                case BOOLEAN: values[i] = false; break;
                case LINK: values[i] = -1L; break;
                case LINK_LIST: values[i] = new LinkView(); break;
                default: values[i] = 0L;
            }
        }
        Row row = new Row(rows.size(), values);
        rows.add(row);
        return row;
    }

    /**
     * Returns null for a removed row.
     */
    public Row getRow(long index) {
        return rows.get((int) index);
    }

    public long size() {
        return rows.size();
    }

    public void remove(long index) {
        rows.set((int) index, null);
    }
}
