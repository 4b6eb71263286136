// Stand-in for Realm 0.8x (io.realm.internal.LinkView): the ordered row indices of one link-list
// column of one row.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {

    private final List<Long> rowIndices = new ArrayList<Long>();

    public void add(long rowIndex) {
        rowIndices.add(rowIndex);
    }

    public long getTargetRowIndex(long position) {
        return rowIndices.get((int) position);
    }

    public long size() {
        return rowIndices.size();
    }

    public void clear() {
        rowIndices.clear();
    }
}
