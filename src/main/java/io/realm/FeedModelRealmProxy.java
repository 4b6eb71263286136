/*
 * Maps a feed record with a single integer poll id onto a storage-backed table row, reading and
 * writing it through the column index stored under "FeedModel" in the shared Realm.columnIndices
 * map. initTable creates the one-column table when it is missing, validateTable checks an existing
 * table has exactly that column with integer type, and getFieldNames lists it. toString, hashCode
 * and equals work on the stored poll id.
 */
package io.realm;

import co.pellavel.models.FeedModel;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedModelRealmProxy extends FeedModel {

    @Override
    public int getPollId() {
        // The stored long is cast to int, keeping only its low 32 bits.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("FeedModel").get("pollId"));
    }

    @Override
    public void setPollId(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("FeedModel").get("pollId"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // An existing table is returned as it is, without adding the column again.
        if (!transaction.hasTable("class_FeedModel")) {
            Table table = transaction.getTable("class_FeedModel");
            table.addColumn(ColumnType.INTEGER, "pollId");
            return table;
        }
        return transaction.getTable("class_FeedModel");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A missing table passes without any check.
        if (transaction.hasTable("class_FeedModel")) {
            Table table = transaction.getTable("class_FeedModel");
            // Any table with a column count other than one fails, even if it contains pollId.
            if (table.getColumnCount() != 1) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 1; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("pollId")) {
                throw new IllegalStateException("Missing column 'pollId'");
            }
            if (columnTypes.get("pollId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'pollId'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("pollId");
    }

    @Override
    public String toString() {
        return "FeedModel = [" +
                "{pollId:" + getPollId() +
                "} " +
                "]";
    }

    @Override
    public int hashCode() {
        // For pollId 5 the result is 31 * 17 + 5 = 532.
        int result = 17;
        result = 31 * result + getPollId();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, and then only the poll id decides equality.
        if (o == null || getClass() != o.getClass()) return false;

        FeedModelRealmProxy aFeedModel = (FeedModelRealmProxy)o;

        if (getPollId() != aFeedModel.getPollId()) return false;

        return true;
    }

}
