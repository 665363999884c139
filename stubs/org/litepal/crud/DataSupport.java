/*
 * Replacement for LitePal's org.litepal.crud.DataSupport (library not served), written for this
 * app with the members it calls. Models extend it and are stored for real in Android's SQLite, a
 * table per model class (see ModelTable for the mapping). Conditions are LitePal's: the first
 * string is the SQL condition with "?" marks, the rest are its values, passed as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DataSupport {

    private static final String TAG = "DataSupport";

    /** The row id once saved or loaded, else 0. */
    long baseObjId;

    /**
     * Inserts the model, or updates its row when it was saved or loaded before, then links the
     * saved models in its List fields to it. Returns false when the database refuses.
     */
    public boolean save() {
        try {
            saveRow();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "save failed for " + getClass().getName(), e);
            return false;
        }
    }

    void saveRow() {
        ModelTable table = ModelTable.of(getClass());
        SQLiteDatabase db = ModelTable.database();
        ContentValues values = table.values(this);
        if (baseObjId > 0) {
            db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insertOrThrow(table.name, null, values);
            baseObjId = id;
            table.setId(this, id);
        }
        for (Map.Entry<Field, Class<?>> link : table.links.entrySet()) {
            List<?> members;
            try {
                members = (List<?>) link.getKey().get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (members == null) {
                continue;
            }
            String memberTable = ModelTable.of(link.getValue()).name;
            ContentValues owner = new ContentValues();
            owner.put(table.name + "_id", baseObjId);
            for (Object member : members) {
                // As in LitePal, only members saved before are linked.
                if (member instanceof DataSupport && ((DataSupport) member).baseObjId > 0) {
                    db.update(memberTable, owner, "id = ?",
                            new String[]{String.valueOf(((DataSupport) member).baseObjId)});
                }
            }
        }
    }

    /**
     * Saves every model of the collection in one transaction; all or none are stored.
     */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = ModelTable.database();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.saveRow();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return findAll(modelClass, false);
    }

    /**
     * isEager also fills the model List fields of each found model.
     */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return query(modelClass, null, null, isEager);
    }

    /**
     * Deletes the row with the given id; returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        // Only this row goes here; LitePal's delete also removes the rows of other tables that
        // reference it and counts them.
        ModelTable table = ModelTable.of(modelClass);
        return ModelTable.database().delete(table.name, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the rows matching the conditions, or all rows when none are given; returns how many.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        // No cascade here either, unlike LitePal's deleteAll, which also removes rows referencing
        // the deleted ones.
        return ModelTable.database().delete(table.name, clause(conditions), arguments(conditions));
    }

    /**
     * Sets the given columns in the rows matching the conditions (all rows when none are given);
     * returns how many rows changed.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        return ModelTable.database().update(table.name, values, clause(conditions), arguments(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, boolean isEager) {
        ModelTable table = ModelTable.of(modelClass);
        SQLiteDatabase db = ModelTable.database();
        Cursor cursor = db.query(table.name, null, clause(conditions), arguments(conditions),
                null, null, orderBy != null ? orderBy : "id");
        List<T> models;
        try {
            models = table.read(cursor, modelClass);
        } finally {
            cursor.close();
        }
        if (isEager && !table.links.isEmpty()) {
            for (T model : models) {
                loadLinks(table, model);
            }
        }
        return models;
    }

    private static void loadLinks(ModelTable table, Object model) {
        String ownerId = String.valueOf(((DataSupport) model).baseObjId);
        for (Map.Entry<Field, Class<?>> link : table.links.entrySet()) {
            List<?> members = query(link.getValue(),
                    new String[]{table.name + "_id = ?", ownerId}, null, false);
            try {
                link.getKey().set(model, new ArrayList<Object>(members));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String clause(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return null;
        }
        return conditions[0];
    }

    private static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
