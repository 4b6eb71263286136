/*
 * Stores OptionModel's properties in a row of the "class_OptionModel" table instead of in Java
 * fields. Each accessor finds its column index by table and field name in Realm.columnIndices,
 * then reads or writes the row returned by realmGetRow(). initTable creates the table with eight
 * columns, first creating the PollModel table if needed so the pollModel link has a target.
 * validateTable checks an existing table against the same names and types. toString, hashCode and
 * equals read every value back from the row, so they reflect the current stored contents rather
 * than object identity.
 */
package io.realm;

import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionModelRealmProxy extends OptionModel {

    @Override
    public int getId() {
        // Integer columns are held as long, so the cast to int keeps only the low 32 bits of any
        // stored value outside the int range. The same applies to the other int getters. Every
        // accessor calls .get("OptionModel") on Realm.columnIndices, so that map entry must be
        // filled before any getter or setter runs.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("OptionModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("OptionModel").get("id"), value);
    }

    @Override
    public String getValue() {
        return realmGetRow().getString(Realm.columnIndices.get("OptionModel").get("value"));
    }

    @Override
    public void setValue(String value) {
        realmGetRow().setString(Realm.columnIndices.get("OptionModel").get("value"), value);
    }

    @Override
    public int getPollId() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("OptionModel").get("pollId"));
    }

    @Override
    public void setPollId(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("OptionModel").get("pollId"), value);
    }

    @Override
    public int getTotalVotes() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("OptionModel").get("totalVotes"));
    }

    @Override
    public void setTotalVotes(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("OptionModel").get("totalVotes"), value);
    }

    @Override
    public int getVotesPercent() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("OptionModel").get("votesPercent"));
    }

    @Override
    public void setVotesPercent(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("OptionModel").get("votesPercent"), value);
    }

    @Override
    public PollModel getPollModel() {
        // When the link is unset, this returns null. Otherwise it asks realm for a PollModel bound
        // to the linked row index. The row and the column index are each looked up twice.
        return realmGetRow().isNullLink(Realm.columnIndices.get("OptionModel").get("pollModel")) ? null : realm.get(PollModel.class, realmGetRow().getLink(Realm.columnIndices.get("OptionModel").get("pollModel")));
    }

    @Override
    public void setPollModel(PollModel value) {
        // A null argument clears the link instead of storing anything.
        if (value == null) {
            realmGetRow().nullifyLink(Realm.columnIndices.get("OptionModel").get("pollModel"));
            return;
        }
        // Only the row index of value's own row is stored, so value must already be backed by a
        // row; its Java object is not kept.
        realmGetRow().setLink(Realm.columnIndices.get("OptionModel").get("pollModel"), value.realmGetRow().getIndex());
    }

    @Override
    public boolean isVoted() {
        return realmGetRow().getBoolean(Realm.columnIndices.get("OptionModel").get("voted"));
    }

    @Override
    public void setVoted(boolean value) {
        realmGetRow().setBoolean(Realm.columnIndices.get("OptionModel").get("voted"), value);
    }

    @Override
    public boolean isPollVoted() {
        return realmGetRow().getBoolean(Realm.columnIndices.get("OptionModel").get("pollVoted"));
    }

    @Override
    public void setPollVoted(boolean value) {
        realmGetRow().setBoolean(Realm.columnIndices.get("OptionModel").get("pollVoted"), value);
    }

    /**
     * Columns are added only when the table does not exist yet. The order of the addColumn calls
     * fixes each column's index, and getFieldNames lists the same order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OptionModel")) {
            Table table = transaction.getTable("class_OptionModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "value");
            table.addColumn(ColumnType.INTEGER, "pollId");
            table.addColumn(ColumnType.INTEGER, "totalVotes");
            table.addColumn(ColumnType.INTEGER, "votesPercent");
            // A link column needs its target table to exist when it is added, so the PollModel
            // table is created through its proxy first if it is missing.
            if (!transaction.hasTable("class_PollModel")) {
                PollModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "pollModel", transaction.getTable("class_PollModel"));
            table.addColumn(ColumnType.BOOLEAN, "voted");
            table.addColumn(ColumnType.BOOLEAN, "pollVoted");
            return table;
        }
        // An existing table is returned as it is, without checking its layout; validateTable does
        // that check.
        return transaction.getTable("class_OptionModel");
    }

    /**
     * Throws IllegalStateException on the first mismatch it finds. It does nothing when the table
     * is absent.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_OptionModel")) {
            Table table = transaction.getTable("class_OptionModel");
            // Checking the count first keeps the fixed loop below to indexes 0 through 7, which
            // must exist. It also rejects tables with extra columns.
            if (table.getColumnCount() != 8) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Keying types by column name lets the checks below pass whatever the column order. If
            // two columns shared a name, the later one would overwrite the earlier in the map.
            for (long i = 0; i < 8; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("value")) {
                throw new IllegalStateException("Missing column 'value'");
            }
            if (columnTypes.get("value") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'value'");
            }
            if (!columnTypes.containsKey("pollId")) {
                throw new IllegalStateException("Missing column 'pollId'");
            }
            if (columnTypes.get("pollId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'pollId'");
            }
            if (!columnTypes.containsKey("totalVotes")) {
                throw new IllegalStateException("Missing column 'totalVotes'");
            }
            if (columnTypes.get("totalVotes") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalVotes'");
            }
            if (!columnTypes.containsKey("votesPercent")) {
                throw new IllegalStateException("Missing column 'votesPercent'");
            }
            if (columnTypes.get("votesPercent") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'votesPercent'");
            }
            if (!columnTypes.containsKey("pollModel")) {
                throw new IllegalStateException("Missing column 'pollModel'");
            }
            if (columnTypes.get("pollModel") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'PollModel' for column 'pollModel'");
            }
            // Only the existence of the link target table is checked here, not its columns.
            if (!transaction.hasTable("class_PollModel")) {
                throw new IllegalStateException("Missing table 'class_PollModel' for column 'pollModel'");
            }
            if (!columnTypes.containsKey("voted")) {
                throw new IllegalStateException("Missing column 'voted'");
            }
            if (columnTypes.get("voted") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'voted'");
            }
            if (!columnTypes.containsKey("pollVoted")) {
                throw new IllegalStateException("Missing column 'pollVoted'");
            }
            if (columnTypes.get("pollVoted") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'pollVoted'");
            }
        }
    }

    /**
     * Lists the same eight names, in the same order, as initTable adds them.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "value", "pollId", "totalVotes", "votesPercent", "pollModel", "voted", "pollVoted");
    }

    @Override
    public String toString() {
        // Each getter reads the row again. The pollModel part prints whatever the linked
        // PollModel's own toString gives, or "null" when the link is unset.
        return "OptionModel = [" + "{id:" + getId() + "}" + " " + "{value:" + getValue() + "}" + " " + "{pollId:" + getPollId() + "}" + " " + "{totalVotes:" + getTotalVotes() + "}" + " " + "{votesPercent:" + getVotesPercent() + "}" + " " + "{pollModel:" + getPollModel() + "}" + " " + "{voted:" + isVoted() + "}" + " " + "{pollVoted:" + isPollVoted() + "}" + " ]";
    }

    @Override
    public int hashCode() {
        // Starting at 17, each step multiplies by 31 and adds one field's hash. A null value or
        // link adds 0, and booleans add 1 or 0. For example, with id 5 the first step gives
        // 31*17+5 = 532. Large values wrap around under int overflow.
        int result = 17;
        result = 31 * result + getId();
        result = 31 * result + ((getValue() != null) ? getValue().hashCode() : 0);
        result = 31 * result + getPollId();
        result = 31 * result + getTotalVotes();
        result = 31 * result + getVotesPercent();
        // This step calls the linked PollModel's own hashCode, so the result also depends on that
        // object's stored values.
        result = 31 * result + ((getPollModel() != null) ? getPollModel().hashCode() : 0);
        result = 31 * result + (isVoted() ? 1 : 0);
        result = 31 * result + (isPollVoted() ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check compares exact classes, only another OptionModelRealmProxy can be
        // equal. A plain OptionModel holding the same values returns false.
        if (o == null || getClass() != o.getClass()) return false;
        OptionModelRealmProxy aOptionModel = (OptionModelRealmProxy)o;

        if (getId() != aOptionModel.getId()) return false;
        // Two null values count as equal. If only one side is null, the result is false.
        if ((getValue() != null) ? !getValue().equals(aOptionModel.getValue()) : (aOptionModel.getValue() != null)) return false;
        if (getPollId() != aOptionModel.getPollId()) return false;
        if (getTotalVotes() != aOptionModel.getTotalVotes()) return false;
        if (getVotesPercent() != aOptionModel.getVotesPercent()) return false;
        // Linked polls are compared with PollModel's equals, using the same null handling as
        // value.
        if ((getPollModel() != null) ? !getPollModel().equals(aOptionModel.getPollModel()) : (aOptionModel.getPollModel() != null)) return false;
        if (isVoted() != aOptionModel.isVoted()) return false;
        if (isPollVoted() != aOptionModel.isPollVoted()) return false;
        return true;
    }

}
