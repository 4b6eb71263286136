/*
 * Maps each UserModel property onto a column of the "class_UserModel" table, so reads and writes
 * go to the stored row rather than to fields of the object. Each accessor looks up the column
 * index by class name and property name in Realm.columnIndices, then reads or writes that column
 * of the row returned by realmGetRow(). The static initTable creates the table with its fourteen
 * columns when it is absent, and validateTable rejects an existing table whose column count, names
 * or types differ. toString, hashCode and equals are built from the getters, so each call reads
 * the current row values.
 */
package io.realm;

import co.pellavel.models.UserModel;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the getter and setter of each of the fourteen stored properties, so code typed as
 * UserModel reads and writes the row through it. A new stored property needs a pair of overrides
 * here, a column in initTable, a check and a new count in validateTable, an entry in
 * getFieldNames, and a term in toString, hashCode and equals.
 */
public class UserModelRealmProxy extends UserModel {

    @Override
    public int getId() {
        // The column is stored as INTEGER and read as a long, and the cast keeps only the low 32
        // bits, so a stored 4294967297 comes back as 1. Values written through setId stay within
        // int range, so they round-trip unchanged.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("UserModel").get("id"));
    }

    @Override
    public void setId(int value) {
        // The int widens to long with its sign kept, so -5 is stored as -5.
        realmGetRow().setLong(Realm.columnIndices.get("UserModel").get("id"), value);
    }

    @Override
    public String getName() {
        // The column index is looked up by name on every call rather than cached in the proxy, so
        // each read uses whatever index Realm.columnIndices holds at that moment.
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("name"));
    }

    @Override
    public void setName(String value) {
        // Each setter writes straight to the row, so the new value is visible to any other reader
        // of that row, not only to this object.
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("name"), value);
    }

    @Override
    public String getUsername() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("username"));
    }

    @Override
    public void setUsername(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("username"), value);
    }

    @Override
    public String getImageSmall() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("imageSmall"));
    }

    @Override
    public void setImageSmall(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("imageSmall"), value);
    }

    @Override
    public String getImageMedium() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("imageMedium"));
    }

    @Override
    public void setImageMedium(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("imageMedium"), value);
    }

    @Override
    public String getImageLarge() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("imageLarge"));
    }

    @Override
    public void setImageLarge(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("imageLarge"), value);
    }

    @Override
    public String getBio() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("bio"));
    }

    @Override
    public void setBio(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("bio"), value);
    }

    @Override
    public String getEmail() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("email"));
    }

    @Override
    public void setEmail(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("email"), value);
    }

    @Override
    public String getAccess_token() {
        return realmGetRow().getString(Realm.columnIndices.get("UserModel").get("access_token"));
    }

    @Override
    public void setAccess_token(String value) {
        realmGetRow().setString(Realm.columnIndices.get("UserModel").get("access_token"), value);
    }

    @Override
    public int getTotalPolls() {
        // The same 32-bit narrowing as in getId applies to each of the five counters that follow.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("UserModel").get("totalPolls"));
    }

    @Override
    public void setTotalPolls(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("UserModel").get("totalPolls"), value);
    }

    @Override
    public int getTotalVotes() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("UserModel").get("totalVotes"));
    }

    @Override
    public void setTotalVotes(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("UserModel").get("totalVotes"), value);
    }

    @Override
    public int getTotalFollowers() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("UserModel").get("totalFollowers"));
    }

    @Override
    public void setTotalFollowers(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("UserModel").get("totalFollowers"), value);
    }

    @Override
    public int getTotalFollowees() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("UserModel").get("totalFollowees"));
    }

    @Override
    public void setTotalFollowees(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("UserModel").get("totalFollowees"), value);
    }

    @Override
    public int getTotalComments() {
        return (int) realmGetRow().getLong(Realm.columnIndices.get("UserModel").get("totalComments"));
    }

    @Override
    public void setTotalComments(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("UserModel").get("totalComments"), value);
    }

    /**
     * Columns are added only when hasTable reports the table absent, so an existing table is
     * returned as it is. On first use the table is created and filled with the fourteen columns
     * before it is returned.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_UserModel")) {
            Table table = transaction.getTable("class_UserModel");
            // The order of these calls sets column positions 0 to 13. validateTable matches
            // columns by name, so reordering here does not fail validation, but the total must
            // stay at fourteen.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "username");
            table.addColumn(ColumnType.STRING, "imageSmall");
            table.addColumn(ColumnType.STRING, "imageMedium");
            table.addColumn(ColumnType.STRING, "imageLarge");
            table.addColumn(ColumnType.STRING, "bio");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "access_token");
            table.addColumn(ColumnType.INTEGER, "totalPolls");
            table.addColumn(ColumnType.INTEGER, "totalVotes");
            table.addColumn(ColumnType.INTEGER, "totalFollowers");
            table.addColumn(ColumnType.INTEGER, "totalFollowees");
            table.addColumn(ColumnType.INTEGER, "totalComments");
            return table;
        }
        // Reached when the table already exists; its columns are not checked on this path, which
        // is left to validateTable.
        return transaction.getTable("class_UserModel");
    }

    /**
     * Does nothing when the table is absent, so it passes before initTable has run. Otherwise it
     * throws IllegalStateException on the first mismatch, checking the column count first and then
     * each property in declared order, presence before type.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_UserModel")) {
            Table table = transaction.getTable("class_UserModel");
            // A table with 13 or 15 columns fails here before any names are read. The loop below
            // depends on this check, since it reads positions 0 to 13 without testing the count
            // again.
            if (table.getColumnCount() != 14) {
                throw new IllegalStateException("Column count does not match");
            }
            // Keys the map by column name. If two columns share a name, the later position
            // overwrites the earlier one and an expected name ends up absent, which the checks
            // below report as a missing column.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 14; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            // The message names the Java type of the property, 'int' or 'String', not the column
            // type that was found in the table.
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }

            if (!columnTypes.containsKey("username")) {
                throw new IllegalStateException("Missing column 'username'");
            }
            if (columnTypes.get("username") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'username'");
            }

            if (!columnTypes.containsKey("imageSmall")) {
                throw new IllegalStateException("Missing column 'imageSmall'");
            }
            if (columnTypes.get("imageSmall") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'imageSmall'");
            }

            if (!columnTypes.containsKey("imageMedium")) {
                throw new IllegalStateException("Missing column 'imageMedium'");
            }
            if (columnTypes.get("imageMedium") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'imageMedium'");
            }

            if (!columnTypes.containsKey("imageLarge")) {
                throw new IllegalStateException("Missing column 'imageLarge'");
            }
            if (columnTypes.get("imageLarge") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'imageLarge'");
            }

            if (!columnTypes.containsKey("bio")) {
                throw new IllegalStateException("Missing column 'bio'");
            }
            if (columnTypes.get("bio") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'bio'");
            }

            if (!columnTypes.containsKey("email")) {
                throw new IllegalStateException("Missing column 'email'");
            }
            if (columnTypes.get("email") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'email'");
            }

            if (!columnTypes.containsKey("access_token")) {
                throw new IllegalStateException("Missing column 'access_token'");
            }
            if (columnTypes.get("access_token") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'access_token'");
            }

            if (!columnTypes.containsKey("totalPolls")) {
                throw new IllegalStateException("Missing column 'totalPolls'");
            }
            if (columnTypes.get("totalPolls") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalPolls'");
            }

            if (!columnTypes.containsKey("totalVotes")) {
                throw new IllegalStateException("Missing column 'totalVotes'");
            }
            if (columnTypes.get("totalVotes") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalVotes'");
            }

            if (!columnTypes.containsKey("totalFollowers")) {
                throw new IllegalStateException("Missing column 'totalFollowers'");
            }
            if (columnTypes.get("totalFollowers") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalFollowers'");
            }

            if (!columnTypes.containsKey("totalFollowees")) {
                throw new IllegalStateException("Missing column 'totalFollowees'");
            }
            if (columnTypes.get("totalFollowees") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalFollowees'");
            }

            if (!columnTypes.containsKey("totalComments")) {
                throw new IllegalStateException("Missing column 'totalComments'");
            }
            if (columnTypes.get("totalComments") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalComments'");
            }
        }
    }

    /**
     * Returns the same fourteen names in the same order as the columns in initTable. Arrays.asList
     * gives a fixed-size list, so add or remove on it throws UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "username", "imageSmall", "imageMedium", "imageLarge", "bio", "email", "access_token", "totalPolls", "totalVotes", "totalFollowers", "totalFollowees", "totalComments");
    }

    @Override
    public String toString() {
        // Each getter reads the row, so the text shows the stored values at call time. String
        // concatenation prints a null value as null, for example {bio:null}.
        return "UserModel = [" +
                "{id:" + getId() +
                "} " +
                "{name:" + getName() +
                "} " +
                "{username:" + getUsername() +
                "} " +
                "{imageSmall:" + getImageSmall() +
                "} " +
                "{imageMedium:" + getImageMedium() +
                "} " +
                "{imageLarge:" + getImageLarge() +
                "} " +
                "{bio:" + getBio() +
                "} " +
                "{email:" + getEmail() +
                "} " +
                "{access_token:" + getAccess_token() +
                "} " +
                "{totalPolls:" + getTotalPolls() +
                "} " +
                "{totalVotes:" + getTotalVotes() +
                "} " +
                "{totalFollowers:" + getTotalFollowers() +
                "} " +
                "{totalFollowees:" + getTotalFollowees() +
                "} " +
                "{totalComments:" + getTotalComments() +
                "} " +
                "]";
    }

    @Override
    public int hashCode() {
        // Starts from 17 and multiplies by 31 before adding each property, letting int overflow
        // wrap. For id 1 the start is 31 * 17 + 1 = 528, and a null name then gives 31 * 528 + 0 =
        // 16368. It uses the same fourteen properties as equals, so equal proxies hash equally.
        int result = 31 * 17 + getId();
        // A null string contributes 0. A non-null value is fetched twice, once for the test and
        // once for hashCode, so each string column is read from the row twice.
        result = 31 * result + ((getName() != null) ? getName().hashCode() : 0);
        result = 31 * result + ((getUsername() != null) ? getUsername().hashCode() : 0);
        result = 31 * result + ((getImageSmall() != null) ? getImageSmall().hashCode() : 0);
        result = 31 * result + ((getImageMedium() != null) ? getImageMedium().hashCode() : 0);
        result = 31 * result + ((getImageLarge() != null) ? getImageLarge().hashCode() : 0);
        result = 31 * result + ((getBio() != null) ? getBio().hashCode() : 0);
        result = 31 * result + ((getEmail() != null) ? getEmail().hashCode() : 0);
        result = 31 * result + ((getAccess_token() != null) ? getAccess_token().hashCode() : 0);
        // The int counters are added directly with no hashing, so a counter that rises by 1 raises
        // the final hash by 31 to the power of the number of later steps.
        result = 31 * result + getTotalPolls();
        result = 31 * result + getTotalVotes();
        result = 31 * result + getTotalFollowers();
        result = 31 * result + getTotalFollowees();
        result = 31 * result + getTotalComments();
        return result;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Because getClass is compared, a plain UserModel never equals a proxy even when every
        // value matches; only two UserModelRealmProxy instances can compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        UserModelRealmProxy aUserModel = (UserModelRealmProxy)o;

        // Compares in declared order and returns at the first difference. Two proxies over
        // different rows that hold identical values compare equal.
        if (getId() != aUserModel.getId()) return false;
        // Two null values count as equal, while null against a non-null string counts as
        // different.
        if (getName() != null ? !getName().equals(aUserModel.getName()) : aUserModel.getName() != null) return false;
        if (getUsername() != null ? !getUsername().equals(aUserModel.getUsername()) : aUserModel.getUsername() != null) return false;
        if (getImageSmall() != null ? !getImageSmall().equals(aUserModel.getImageSmall()) : aUserModel.getImageSmall() != null) return false;
        if (getImageMedium() != null ? !getImageMedium().equals(aUserModel.getImageMedium()) : aUserModel.getImageMedium() != null) return false;
        if (getImageLarge() != null ? !getImageLarge().equals(aUserModel.getImageLarge()) : aUserModel.getImageLarge() != null) return false;
        if (getBio() != null ? !getBio().equals(aUserModel.getBio()) : aUserModel.getBio() != null) return false;
        if (getEmail() != null ? !getEmail().equals(aUserModel.getEmail()) : aUserModel.getEmail() != null) return false;
        if (getAccess_token() != null ? !getAccess_token().equals(aUserModel.getAccess_token()) : aUserModel.getAccess_token() != null) return false;
        if (getTotalPolls() != aUserModel.getTotalPolls()) return false;
        if (getTotalVotes() != aUserModel.getTotalVotes()) return false;
        if (getTotalFollowers() != aUserModel.getTotalFollowers()) return false;
        if (getTotalFollowees() != aUserModel.getTotalFollowees()) return false;
        if (getTotalComments() != aUserModel.getTotalComments()) return false;

        // Reached only when all fourteen properties matched.
        return true;
    }

}
