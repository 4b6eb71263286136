/*
 * Maps a comment record onto a storage-backed table row: every getter and setter reads or writes a
 * column of the row this proxy is bound to, finding the column index by name in the shared
 * Realm.columnIndices map under "CommentModel". The static methods manage the schema of that
 * table: initTable creates it with eight columns when it is missing, validateTable checks an
 * existing one against the same names and types, and getFieldNames lists those names in column
 * order. Two columns are links to the user and poll tables, so those tables are created, or
 * required, along with this one. toString, hashCode and equals work on the stored field values.
 */
package io.realm;

import co.pellavel.models.CommentModel;
import co.pellavel.models.PollModel;
import co.pellavel.models.UserModel;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentModelRealmProxy extends CommentModel {

    @Override
    public int getId() {
        // The column holds a long, and the cast to int keeps only its low 32 bits. The index is
        // looked up in the shared map on every call, so the map must be filled for "CommentModel"
        // before any accessor runs.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("CommentModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("CommentModel").get("id"), value);
    }

    @Override
    public String getValue() {
        return realmGetRow().getString(Realm.columnIndices.get("CommentModel").get("value"));
    }

    @Override
    public void setValue(String value) {
        realmGetRow().setString(Realm.columnIndices.get("CommentModel").get("value"), value);
    }

    @Override
    public int getPollId() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("CommentModel").get("pollId"));
    }

    @Override
    public void setPollId(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("CommentModel").get("pollId"), value);
    }

    @Override
    public String getUserId() {
        return realmGetRow().getString(Realm.columnIndices.get("CommentModel").get("userId"));
    }

    @Override
    public void setUserId(String value) {
        realmGetRow().setString(Realm.columnIndices.get("CommentModel").get("userId"), value);
    }

    @Override
    public String getCreatedAt() {
        return realmGetRow().getString(Realm.columnIndices.get("CommentModel").get("createdAt"));
    }

    @Override
    public void setCreatedAt(String value) {
        realmGetRow().setString(Realm.columnIndices.get("CommentModel").get("createdAt"), value);
    }

    @Override
    public String getCreatedAtInWords() {
        return realmGetRow().getString(Realm.columnIndices.get("CommentModel").get("createdAtInWords"));
    }

    @Override
    public void setCreatedAtInWords(String value) {
        realmGetRow().setString(Realm.columnIndices.get("CommentModel").get("createdAtInWords"), value);
    }

    @Override
    public UserModel getAuthor() {
        // A link column can be empty, and that case is reported as null rather than as an object.
        if (realmGetRow().isNullLink(Realm.columnIndices.get("CommentModel").get("author"))) {
            return null;
        }
        else {
            // getLink yields the target row index, which realm.get turns into a UserModel object
            // for that row.
            return realm.get(UserModel.class, realmGetRow().getLink(Realm.columnIndices.get("CommentModel").get("author")));
        }
    }

    @Override
    public void setAuthor(UserModel value) {
        // Passing null clears the link rather than storing a row index.
        if (value == null) {
            realmGetRow().nullifyLink(Realm.columnIndices.get("CommentModel").get("author"));
            return;
        }
        // The link stores the row index of value's own backing row, so value must already have one
        // in the linked table.
        realmGetRow().setLink(Realm.columnIndices.get("CommentModel").get("author"), value.realmGetRow().getIndex());
    }

    @Override
    public PollModel getPoll() {
        if (realmGetRow().isNullLink(Realm.columnIndices.get("CommentModel").get("poll"))) {
            return null;
        }
        else {
            return realm.get(PollModel.class, realmGetRow().getLink(Realm.columnIndices.get("CommentModel").get("poll")));
        }
    }

    @Override
    public void setPoll(PollModel value) {
        if (value == null) {
            realmGetRow().nullifyLink(Realm.columnIndices.get("CommentModel").get("poll"));
            return;
        }
        realmGetRow().setLink(Realm.columnIndices.get("CommentModel").get("poll"), value.realmGetRow().getIndex());
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is only built when absent, so calling this again on an existing schema returns
        // the table unchanged.
        if (!transaction.hasTable("class_CommentModel")) {
            Table table = transaction.getTable("class_CommentModel");
            // Columns are added in the same order as getFieldNames, giving id index 0 through
            // createdAtInWords index 5, author 6 and poll 7.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "value");
            table.addColumn(ColumnType.INTEGER, "pollId");
            table.addColumn(ColumnType.STRING, "userId");
            table.addColumn(ColumnType.STRING, "createdAt");
            table.addColumn(ColumnType.STRING, "createdAtInWords");
            // A link column needs its target table to exist, so the user table is created first
            // when it is not there.
            if (!transaction.hasTable("class_UserModel")) {
                UserModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "author", transaction.getTable("class_UserModel"));
            // The poll table is created before the poll link for the same reason.
            if (!transaction.hasTable("class_PollModel")) {
                PollModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "poll", transaction.getTable("class_PollModel"));
            return table;
        }
        return transaction.getTable("class_CommentModel");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // When the table does not exist nothing is checked and the method returns without error.
        if (transaction.hasTable("class_CommentModel")) {
            Table table = transaction.getTable("class_CommentModel");
            // The count must be exactly eight, so both an extra column and a missing one fail
            // here.
            if (table.getColumnCount() != 8) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Column names are collected into a map so the checks below go by name, not by
            // position.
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
            if (!columnTypes.containsKey("userId")) {
                throw new IllegalStateException("Missing column 'userId'");
            }
            if (columnTypes.get("userId") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'userId'");
            }
            if (!columnTypes.containsKey("createdAt")) {
                throw new IllegalStateException("Missing column 'createdAt'");
            }
            if (columnTypes.get("createdAt") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'createdAt'");
            }
            if (!columnTypes.containsKey("createdAtInWords")) {
                throw new IllegalStateException("Missing column 'createdAtInWords'");
            }
            if (columnTypes.get("createdAtInWords") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'createdAtInWords'");
            }
            if (!columnTypes.containsKey("author")) {
                throw new IllegalStateException("Missing column 'author'");
            }
            if (columnTypes.get("author") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'UserModel' for column 'author'");
            }
            // For link columns only the existence of the target table is checked, not which table
            // the link points at.
            if (!transaction.hasTable("class_UserModel")) {
                throw new IllegalStateException("Missing table 'class_UserModel' for column 'author'");
            }
            if (!columnTypes.containsKey("poll")) {
                throw new IllegalStateException("Missing column 'poll'");
            }
            if (columnTypes.get("poll") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'PollModel' for column 'poll'");
            }
            if (!transaction.hasTable("class_PollModel")) {
                throw new IllegalStateException("Missing table 'class_PollModel' for column 'poll'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // Eight names, in the order initTable adds the columns.
        return Arrays.asList("id", "value", "pollId", "userId", "createdAt", "createdAtInWords", "author", "poll");
    }

    @Override
    public String toString() {
        // Author and poll are printed through their own toString, so the linked objects' fields
        // appear nested in this output.
        return "CommentModel = [" +
                "{id:" + getId() +
                "} " +
                "{value:" + getValue() +
                "} " +
                "{pollId:" + getPollId() +
                "} " +
                "{userId:" + getUserId() +
                "} " +
                "{createdAt:" + getCreatedAt() +
                "} " +
                "{createdAtInWords:" + getCreatedAtInWords() +
                "} " +
                "{author:" + getAuthor() +
                "} " +
                "{poll:" + getPoll() +
                "} " +
                "]";
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + field, with null strings and links adding
        // 0; for id 1 the first step gives 31 * 17 + 1 = 528, and the next null value gives 528 *
        // 31 = 16368. Later steps overflow and wrap around as int arithmetic does.
        int result = 17;
        result = 31 * result + getId();
        result = 31 * result + ((getValue() != null) ? getValue().hashCode() : 0);
        result = 31 * result + getPollId();
        result = 31 * result + ((getUserId() != null) ? getUserId().hashCode() : 0);
        result = 31 * result + ((getCreatedAt() != null) ? getCreatedAt().hashCode() : 0);
        result = 31 * result + ((getCreatedAtInWords() != null) ? getCreatedAtInWords().hashCode() : 0);
        result = 31 * result + ((getAuthor() != null) ? getAuthor().hashCode() : 0);
        result = 31 * result + ((getPoll() != null) ? getPoll().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain CommentModel is never equal to a proxy even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        CommentModelRealmProxy aCommentModel = (CommentModelRealmProxy)o;

        // Equality goes by stored values, so two different rows holding identical fields compare
        // equal.
        if (getId() != aCommentModel.getId()) return false;
        if (getValue() != null ? !getValue().equals(aCommentModel.getValue()) : aCommentModel.getValue() != null) return false;
        if (getPollId() != aCommentModel.getPollId()) return false;
        if (getUserId() != null ? !getUserId().equals(aCommentModel.getUserId()) : aCommentModel.getUserId() != null) return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(aCommentModel.getCreatedAt()) : aCommentModel.getCreatedAt() != null) return false;
        if (getCreatedAtInWords() != null ? !getCreatedAtInWords().equals(aCommentModel.getCreatedAtInWords()) : aCommentModel.getCreatedAtInWords() != null) return false;
        // Linked objects are compared through their own equals, so this check reads the linked
        // rows too.
        if (getAuthor() != null ? !getAuthor().equals(aCommentModel.getAuthor()) : aCommentModel.getAuthor() != null) return false;
        if (getPoll() != null ? !getPoll().equals(aCommentModel.getPoll()) : aCommentModel.getPoll() != null) return false;

        return true;
    }

}
