// Stand-in for Realm 0.8x (io.realm.internal.ColumnType), which no registry serves with this API:
// the column kinds that the generated proxies create and check.
package io.realm.internal;

public enum ColumnType {
    INTEGER, STRING, BOOLEAN, LINK, LINK_LIST
}
