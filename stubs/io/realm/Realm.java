// Stand-in for Realm 0.8x (io.realm.Realm), which no registry serves with the API that the
// generated proxies call: an in-memory store per Realm file, shared by every instance of that file.
package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {

    /**
     * Column index of each field, by model name then field name. Filled as each model's table is
     * set up.
     */
    public static Map<String, Map<String, Long>> columnIndices = new HashMap<String, Map<String, Long>>();

    private static final Map<String, ImplicitTransaction> stores = new HashMap<String, ImplicitTransaction>();
    private static final Map<ImplicitTransaction, Set<String>> readyModels = new HashMap<ImplicitTransaction, Set<String>>();

    private final ImplicitTransaction transaction;

    private Realm(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    public static synchronized Realm getInstance(Context context) {
        String path = realmFile(context).getAbsolutePath();
        ImplicitTransaction transaction = stores.get(path);
        if (transaction == null) {
            transaction = new ImplicitTransaction();
            stores.put(path, transaction);
            readyModels.put(transaction, new HashSet<String>());
        }
        return new Realm(transaction);
    }

    /**
     * Drops the store of the default file; instances opened afterwards start empty.
     */
    public static synchronized boolean deleteRealmFile(Context context) {
        ImplicitTransaction transaction = stores.remove(realmFile(context).getAbsolutePath());
        readyModels.remove(transaction);
        return transaction != null;
    }

    private static File realmFile(Context context) {
        return new File(context.getFilesDir(), "default.realm");
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return get(clazz, getTable(clazz).addRow().getIndex());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * The proxy bound to that row of the model's table.
     */
    public <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        Row row = getTable(clazz).getRow(rowIndex);
        try {
            @SuppressWarnings("unchecked")
            E object = (E) Class.forName(proxyName(clazz)).getDeclaredConstructor().newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The model's table, set up on first use through its proxy's initTable, validateTable and
     * getFieldNames.
     */
    Table getTable(Class<? extends RealmObject> clazz) {
        String name = clazz.getSimpleName();
        synchronized (Realm.class) {
            if (readyModels.containsKey(transaction) && readyModels.get(transaction).add(name)) {
                try {
                    Class<?> proxy = Class.forName(proxyName(clazz));
                    Table table = (Table) proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                    proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
                    Map<String, Long> indices = new HashMap<String, Long>();
                    for (String field : (List<String>) proxy.getMethod("getFieldNames").invoke(null)) {
                        indices.put(field, table.getColumnIndex(field));
                    }
                    columnIndices.put(name, indices);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return transaction.getTable("class_" + name);
    }

    private static String proxyName(Class<?> clazz) {
        return "io.realm." + clazz.getSimpleName() + "RealmProxy";
    }
}
