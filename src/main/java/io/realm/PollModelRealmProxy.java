/*
 * Maps each PollModel property onto a column of the class_PollModel table, so reading or writing a
 * property goes to the current row instead of to a Java field. Every accessor finds its column
 * index by looking up the class name and then the field name in Realm.columnIndices, so those
 * indices must be filled in before any accessor runs. The static initTable, validateTable and
 * getFieldNames share one fixed list of sixteen columns: initTable creates them in that order,
 * validateTable checks a stored table against it, and getFieldNames returns the names. The author
 * and options properties hold links into the UserModel and OptionModel tables rather than copies
 * of those objects.
 */
package io.realm;

import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;
import co.pellavel.models.UserModel;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends PollModel so that code holding a PollModel reference gets the row-backed behaviour
 * through the overrides below.
 */
public class PollModelRealmProxy extends PollModel {


    @Override
    public int getId() {
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // (2^32 + 1) reads back as 1.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("PollModel").get("id"));
    }

    @Override
    public void setId(int value) {
        // The int widens to long without loss, so any int written here reads back unchanged
        // through getId.
        realmGetRow().setLong(Realm.columnIndices.get("PollModel").get("id"), value);
    }

    @Override
    public String getTitle() {
        // Two map lookups happen on every call: the inner map for "PollModel" gives the index of
        // the "title" column, and getString reads that column from this object's row.
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("title"));
    }

    @Override
    public void setTitle(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("title"), value);
    }

    @Override
    public String getSlug() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("slug"));
    }

    @Override
    public void setSlug(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("slug"), value);
    }

    @Override
    public String getDescription() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("description"));
    }

    @Override
    public void setDescription(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("description"), value);
    }

    @Override
    public String getPrivacy() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("privacy"));
    }

    @Override
    public void setPrivacy(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("privacy"), value);
    }

    @Override
    public String getCreatedAt() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("createdAt"));
    }

    @Override
    public void setCreatedAt(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("createdAt"), value);
    }

    @Override
    public String getCreatedAtInWords() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("createdAtInWords"));
    }

    @Override
    public void setCreatedAtInWords(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("createdAtInWords"), value);
    }

    @Override
    public String getViews() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("views"));
    }

    @Override
    public void setViews(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("views"), value);
    }

    @Override
    public String getTotalVotes() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("totalVotes"));
    }

    @Override
    public void setTotalVotes(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("totalVotes"), value);
    }

    @Override
    public String getTotalFollowers() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("totalFollowers"));
    }

    @Override
    public void setTotalFollowers(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("totalFollowers"), value);
    }

    @Override
    public String getTotalComments() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("totalComments"));
    }

    @Override
    public void setTotalComments(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("totalComments"), value);
    }

    @Override
    public UserModel getAuthor() {
        // The null link is tested first and mapped to null. Otherwise the stored row index is
        // handed to realm.get, which yields a UserModel for that row of the UserModel table.
        return realmGetRow().isNullLink(Realm.columnIndices.get("PollModel").get("author")) ? null : realm.get(UserModel.class, realmGetRow().getLink(Realm.columnIndices.get("PollModel").get("author")));
    }

    @Override
    public void setAuthor(UserModel value) {
        if (value == null) {
            // Passing null clears the link and returns before value is dereferenced.
            realmGetRow().nullifyLink(Realm.columnIndices.get("PollModel").get("author"));
            return;
        }
        // Only the row index of value is stored, and it is read as a row of class_UserModel. So
        // value must be a UserModel that is backed by a row of that table in the same realm.
        realmGetRow().setLink(Realm.columnIndices.get("PollModel").get("author"), value.realmGetRow().getIndex());
    }

    @Override
    public boolean isVoted() {
        return realmGetRow().getBoolean(Realm.columnIndices.get("PollModel").get("voted"));
    }

    @Override
    public void setVoted(boolean value) {
        realmGetRow().setBoolean(Realm.columnIndices.get("PollModel").get("voted"), value);
    }

    @Override
    public RealmList<OptionModel> getOptions() {
        // Each call wraps the row's link list in a new RealmList bound to realm, so its entries
        // resolve to OptionModel rows.
        return new RealmList<OptionModel>(OptionModel.class, realmGetRow().getLinkList(Realm.columnIndices.get("PollModel").get("options")), realm);
    }

    @Override
    public void setOptions(RealmList<OptionModel> value) {
        // The link list is fetched from the row, not created, so the loop adds to whatever links
        // the poll already has. For a poll holding options A and B, passing a list with C leaves
        // A, B, C.
        LinkView links = realmGetRow().getLinkList(Realm.columnIndices.get("PollModel").get("options"));
        // A null argument leaves the stored link list as it is.
        if (value != null) {
            for (RealmObject linkedObject : value) {
                // Each element contributes only its row index, so every element must be an
                // OptionModel stored in class_OptionModel.
                links.add(linkedObject.realmGetRow().getIndex());
            }
        }
    }

    @Override
    public int getTotalOptionImages() {
        // The value is narrowed from long to int in the same way as getId.
        return (int) realmGetRow().getLong(Realm.columnIndices.get("PollModel").get("totalOptionImages"));
    }

    @Override
    public void setTotalOptionImages(int value) {
        realmGetRow().setLong(Realm.columnIndices.get("PollModel").get("totalOptionImages"), value);
    }

    @Override
    public String getImageUrl() {
        return realmGetRow().getString(Realm.columnIndices.get("PollModel").get("imageUrl"));
    }

    @Override
    public void setImageUrl(String value) {
        realmGetRow().setString(Realm.columnIndices.get("PollModel").get("imageUrl"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is absent. An existing table is returned at the
        // end untouched, and validateTable is what checks its shape.
        if (!transaction.hasTable("class_PollModel")) {
            // getTable yields the new, empty table that the columns below go into. Their order
            // here fixes column indices 0 to 15.
            Table table = transaction.getTable("class_PollModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "slug");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.STRING, "privacy");
            table.addColumn(ColumnType.STRING, "createdAt");
            table.addColumn(ColumnType.STRING, "createdAtInWords");
            table.addColumn(ColumnType.STRING, "views");
            table.addColumn(ColumnType.STRING, "totalVotes");
            table.addColumn(ColumnType.STRING, "totalFollowers");
            table.addColumn(ColumnType.STRING, "totalComments");
            // A link column needs its target table to exist, so UserModel's table is created first
            // when it is missing. OptionModel gets the same treatment before the options column.
            if (!transaction.hasTable("class_UserModel")) {
                UserModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "author", transaction.getTable("class_UserModel"));
            table.addColumn(ColumnType.BOOLEAN, "voted");
            if (!transaction.hasTable("class_OptionModel")) {
                OptionModelRealmProxy.initTable(transaction);
            }
            // LINK_LIST holds any number of row references, unlike the single reference in the
            // author LINK column.
            table.addColumnLink(ColumnType.LINK_LIST, "options", transaction.getTable("class_OptionModel"));
            table.addColumn(ColumnType.INTEGER, "totalOptionImages");
            table.addColumn(ColumnType.STRING, "imageUrl");
            return table;
        }
        return transaction.getTable("class_PollModel");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A missing table passes without error. Only an existing table is checked.
        if (transaction.hasTable("class_PollModel")) {
            Table table = transaction.getTable("class_PollModel");
            // The count must be exactly 16, matching initTable. A table with an extra column
            // therefore fails here even if all sixteen expected columns are present.
            if (table.getColumnCount() != 16) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Names and types are gathered into a map so that each check below goes by name.
            // Column positions are not compared.
            for (long i = 0; i < 16; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each field gets two checks in turn: first presence, then the exact column type. The
            // first mismatch throws IllegalStateException, and the remaining checks do not run.
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("title")) {
                throw new IllegalStateException("Missing column 'title'");
            }
            if (columnTypes.get("title") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'title'");
            }

            if (!columnTypes.containsKey("slug")) {
                throw new IllegalStateException("Missing column 'slug'");
            }
            if (columnTypes.get("slug") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'slug'");
            }

            if (!columnTypes.containsKey("description")) {
                throw new IllegalStateException("Missing column 'description'");
            }
            if (columnTypes.get("description") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'description'");
            }

            if (!columnTypes.containsKey("privacy")) {
                throw new IllegalStateException("Missing column 'privacy'");
            }
            if (columnTypes.get("privacy") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'privacy'");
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

            if (!columnTypes.containsKey("views")) {
                throw new IllegalStateException("Missing column 'views'");
            }
            if (columnTypes.get("views") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'views'");
            }

            if (!columnTypes.containsKey("totalVotes")) {
                throw new IllegalStateException("Missing column 'totalVotes'");
            }
            if (columnTypes.get("totalVotes") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'totalVotes'");
            }

            if (!columnTypes.containsKey("totalFollowers")) {
                throw new IllegalStateException("Missing column 'totalFollowers'");
            }
            if (columnTypes.get("totalFollowers") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'totalFollowers'");
            }

            if (!columnTypes.containsKey("totalComments")) {
                throw new IllegalStateException("Missing column 'totalComments'");
            }
            if (columnTypes.get("totalComments") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'totalComments'");
            }

            if (!columnTypes.containsKey("author")) {
                throw new IllegalStateException("Missing column 'author'");
            }
            // For link columns only the column kind is compared. The message names the Java type
            // UserModel, which the stored ColumnType does not record.
            if (columnTypes.get("author") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'UserModel' for column 'author'");
            }
            // The target table is only checked for existence by name, not for being the table that
            // the link column points to.
            if (!transaction.hasTable("class_UserModel")) {
                throw new IllegalStateException("Missing table 'class_UserModel' for column 'author'");
            }

            if (!columnTypes.containsKey("voted")) {
                throw new IllegalStateException("Missing column 'voted'");
            }
            if (columnTypes.get("voted") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'voted'");
            }

            if (!columnTypes.containsKey("options")) {
                throw new IllegalStateException("Missing column 'options'");
            }
            if (columnTypes.get("options") != ColumnType.LINK_LIST) {
                // As with author, the LINK_LIST kind is checked and then the target table's
                // presence by name.
                throw new IllegalStateException("Invalid type 'OptionModel' for column 'options'");
            }
            if (!transaction.hasTable("class_OptionModel")) {
                throw new IllegalStateException("Missing table 'class_OptionModel' for column 'options'");
            }

            if (!columnTypes.containsKey("totalOptionImages")) {
                throw new IllegalStateException("Missing column 'totalOptionImages'");
            }
            // The stored type must be INTEGER, the same type that initTable gives the id column.
            if (columnTypes.get("totalOptionImages") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'totalOptionImages'");
            }

            if (!columnTypes.containsKey("imageUrl")) {
                throw new IllegalStateException("Missing column 'imageUrl'");
            }
            if (columnTypes.get("imageUrl") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'imageUrl'");
            }

        }
    }

    public static List<String> getFieldNames() {
        // The sixteen names follow initTable's column order, so a name's position in this list
        // equals its column index in a table that initTable created.
        return Arrays.asList("id", "title", "slug", "description", "privacy", "createdAt", "createdAtInWords", "views", "totalVotes", "totalFollowers", "totalComments", "author", "voted", "options", "totalOptionImages", "imageUrl");
    }

    @Override
    public String toString() {
        // Every getter runs, so printing reads all sixteen columns. Author and options are printed
        // through the toString of UserModel and RealmList, and a null author prints as "null". A
        // poll with id 3 starts "PollModel = [{id:3} " and ends with "} ]".
        return "PollModel = [" +
                "{id:" + getId() +
                "} " +
                "{title:" + getTitle() +
                "} " +
                "{slug:" + getSlug() +
                "} " +
                "{description:" + getDescription() +
                "} " +
                "{privacy:" + getPrivacy() +
                "} " +
                "{createdAt:" + getCreatedAt() +
                "} " +
                "{createdAtInWords:" + getCreatedAtInWords() +
                "} " +
                "{views:" + getViews() +
                "} " +
                "{totalVotes:" + getTotalVotes() +
                "} " +
                "{totalFollowers:" + getTotalFollowers() +
                "} " +
                "{totalComments:" + getTotalComments() +
                "} " +
                "{author:" + getAuthor() +
                "} " +
                "{voted:" + isVoted() +
                "} " +
                "{options:" + getOptions() +
                "} " +
                "{totalOptionImages:" + getTotalOptionImages() +
                "} " +
                "{imageUrl:" + getImageUrl() +
                "} " +
                "]";
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 31 fold in each column in turn, and int overflow wraps. With id
        // 2, the first two steps give 31*17+2 = 529, and a null title then gives 529*31 = 16399.
        int result = 17;
        result = 31 * result + getId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getPrivacy() != null ? getPrivacy().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getCreatedAtInWords() != null ? getCreatedAtInWords().hashCode() : 0);
        result = 31 * result + (getViews() != null ? getViews().hashCode() : 0);
        result = 31 * result + (getTotalVotes() != null ? getTotalVotes().hashCode() : 0);
        result = 31 * result + (getTotalFollowers() != null ? getTotalFollowers().hashCode() : 0);
        result = 31 * result + (getTotalComments() != null ? getTotalComments().hashCode() : 0);
        // The author's own hashCode is used, so the result depends on UserModel's implementation.
        result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
        result = 31 * result + (isVoted() ? 1 : 0);
        // getOptions here always returns a new RealmList, so the 0 branch is never taken. The
        // value comes from RealmList's hashCode.
        result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
        // The int is added directly, as with id. A false voted above contributes 0 and a true one
        // contributes 1.
        result = 31 * result + getTotalOptionImages();
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a plain PollModel or any other subclass never equals this
        // proxy, even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        PollModelRealmProxy aPollModel = (PollModelRealmProxy) o;

        // Fields are compared in column order, with a null-safe check for each object value, and
        // false is returned at the first difference.
        if (getId() != aPollModel.getId()) return false;
        if (getTitle() != null ? !getTitle().equals(aPollModel.getTitle()) : aPollModel.getTitle() != null) return false;
        if (getSlug() != null ? !getSlug().equals(aPollModel.getSlug()) : aPollModel.getSlug() != null) return false;
        if (getDescription() != null ? !getDescription().equals(aPollModel.getDescription()) : aPollModel.getDescription() != null)
            return false;
        if (getPrivacy() != null ? !getPrivacy().equals(aPollModel.getPrivacy()) : aPollModel.getPrivacy() != null)
            return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(aPollModel.getCreatedAt()) : aPollModel.getCreatedAt() != null)
            return false;
        if (getCreatedAtInWords() != null ? !getCreatedAtInWords().equals(aPollModel.getCreatedAtInWords()) : aPollModel.getCreatedAtInWords() != null)
            return false;
        if (getViews() != null ? !getViews().equals(aPollModel.getViews()) : aPollModel.getViews() != null)
            return false;
        if (getTotalVotes() != null ? !getTotalVotes().equals(aPollModel.getTotalVotes()) : aPollModel.getTotalVotes() != null)
            return false;
        if (getTotalFollowers() != null ? !getTotalFollowers().equals(aPollModel.getTotalFollowers()) : aPollModel.getTotalFollowers() != null)
            return false;
        if (getTotalComments() != null ? !getTotalComments().equals(aPollModel.getTotalComments()) : aPollModel.getTotalComments() != null)
            return false;
        // Author and options are compared through their own types' equals, so the outcome depends
        // on those implementations.
        if (getAuthor() != null ? !getAuthor().equals(aPollModel.getAuthor()) : aPollModel.getAuthor() != null)
            return false;
        if (isVoted() != aPollModel.isVoted()) return false;
        if (getOptions() != null ? !getOptions().equals(aPollModel.getOptions()) : aPollModel.getOptions() != null)
            return false;
        // Primitive columns are compared with != directly. Reaching the end means all sixteen
        // columns matched.
        if (getTotalOptionImages() != aPollModel.getTotalOptionImages()) return false;
        if (getImageUrl() != null ? !getImageUrl().equals(aPollModel.getImageUrl()) : aPollModel.getImageUrl() != null)
            return false;

        return true;
    }

}
