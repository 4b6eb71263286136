// Stand-in for Realm 0.8x (io.realm.internal.Row): one row's values, read and written by column
// index. A link holds the target row's index, -1 when it is null.
package io.realm.internal;

public class Row {

    private final long index;
    private final Object[] values;

    Row(long index, Object[] values) {
        this.index = index;
        this.values = values;
    }

    public long getIndex() {
        return index;
    }

    public long getLong(long columnIndex) {
        return (Long) values[(int) columnIndex];
    }

    public void setLong(long columnIndex, long value) {
        values[(int) columnIndex] = value;
    }

    public String getString(long columnIndex) {
        return (String) values[(int) columnIndex];
    }

    public void setString(long columnIndex, String value) {
        values[(int) columnIndex] = value;
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) values[(int) columnIndex];
    }

    public void setBoolean(long columnIndex, boolean value) {
        values[(int) columnIndex] = value;
    }

    public boolean isNullLink(long columnIndex) {
        return getLink(columnIndex) < 0;
    }

    public long getLink(long columnIndex) {
        return getLong(columnIndex);
    }

    public void setLink(long columnIndex, long rowIndex) {
        setLong(columnIndex, rowIndex);
    }

    public void nullifyLink(long columnIndex) {
        setLong(columnIndex, -1);
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) values[(int) columnIndex];
    }
}
