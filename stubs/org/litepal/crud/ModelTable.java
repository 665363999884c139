/*
 * Part of the replacement for LitePal's org.litepal.crud (library not served), written for this
 * app: the SQLite side of DataSupport. Each model class has a table named after its simple class
 * name, with an "id" key and a column per stored field (lower-case field name). Stored fields are
 * the non-static, non-transient fields of primitive, boxed, String, Date or byte[] type; a field
 * named id of type int or long receives the row id. A List field of models is a one-to-many link:
 * the rows of the listed class carry "<owner table>_id". Tables and missing columns are made when
 * a class is first used. All values go to SQLite as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ModelTable {

    /**
     * Fixed here, where LitePal takes the database name, version and mapped classes from
     * assets/litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, ModelTable> tables = new HashMap<Class<?>, ModelTable>();
    /** Tables known to hold a column, as "table.column" in lower case. */
    private static final Set<String> knownColumns = new HashSet<String>();

    final Class<?> modelClass;
    final String name;
    /** Stored fields by column name. */
    final Map<String, Field> columns = new HashMap<String, Field>();
    /** A field named id of type int/long, or null. */
    final Field idField;
    /** List fields whose elements are models, with the element class. */
    final Map<Field, Class<?>> links = new HashMap<Field, Class<?>>();

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName().toLowerCase(Locale.US);
        Field id = null;
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String column = field.getName().toLowerCase(Locale.US);
                if (column.equals("id") || column.equals("_id")) {
                    Class<?> type = field.getType();
                    if (id == null && (type == int.class || type == long.class
                            || type == Integer.class || type == Long.class)) {
                        field.setAccessible(true);
                        id = field;
                    }
                    continue;
                }
                // A field holding a single model matches neither branch and gets no column,
                // whereas LitePal stores it as a foreign key to that model's table.
                if (sqlType(field.getType()) != null) {
                    if (!columns.containsKey(column)) {
                        field.setAccessible(true);
                        columns.put(column, field);
                    }
                } else if (List.class.isAssignableFrom(field.getType())) {
                    // LitePal makes two classes that list each other many-to-many, kept in a join
                    // table; here each List is a one-to-many link on its own.
                    Class<?> element = listElement(field);
                    if (element != null && DataSupport.class.isAssignableFrom(element)) {
                        field.setAccessible(true);
                        links.put(field, element);
                    }
                }
            }
        }
        idField = id;
    }

    static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = tables.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            // Put first, so a class listing itself (or a cycle of classes) is made once.
            tables.put(modelClass, table);
            SQLiteDatabase db = database();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table.name
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            for (Map.Entry<String, Field> column : table.columns.entrySet()) {
                ensureColumn(db, table.name, column.getKey(), sqlType(column.getValue().getType()));
            }
            for (Class<?> element : table.links.values()) {
                ensureColumn(db, of(element).name, table.name + "_id", "INTEGER");
            }
        }
        return table;
    }

    static synchronized SQLiteDatabase database() {
        if (helper == null) {
            Context context = LitePal.getContext();
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made when their model class is first used.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static void ensureColumn(SQLiteDatabase db, String table, String column, String type) {
        if (!knownColumns.contains(table + "." + column)) {
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    knownColumns.add(table + "." + cursor.getString(nameIndex).toLowerCase(Locale.US));
                }
            } finally {
                cursor.close();
            }
        }
        // Columns are only ever added here; LitePal's upgrade, run when the version in litepal.xml
        // rises, also drops the columns of removed fields.
        if (knownColumns.add(table + "." + column)) {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + column + "\" " + type);
        }
    }

    private static Class<?> listElement(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
            if (arguments.length == 1 && arguments[0] instanceof Class) {
                return (Class<?>) arguments[0];
            }
        }
        return null;
    }

    static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** The stored fields of a model as column values. */
    ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                Object value = column.getValue().get(model);
                String key = column.getKey();
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof Boolean) {
                    values.put(key, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(key, ((Date) value).getTime());
                } else if (value instanceof Character) {
                    values.put(key, value.toString());
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(key, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else {
                    values.put(key, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Sets a model's id field, if it has one, to the row id. */
    void setId(Object model, long id) {
        if (idField == null) {
            return;
        }
        try {
            Class<?> type = idField.getType();
            if (type == int.class || type == Integer.class) {
                idField.set(model, (int) id);
            } else {
                idField.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads every row of the cursor into a new model. */
    <T> List<T> read(Cursor cursor, Class<T> type) {
        List<T> models = new ArrayList<T>();
        Map<String, Integer> indexes = new HashMap<String, Integer>();
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            indexes.put(names[i].toLowerCase(Locale.US), i);
        }
        Integer idIndex = indexes.get("id");
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                if (idIndex != null) {
                    long id = cursor.getLong(idIndex);
                    ((DataSupport) model).baseObjId = id;
                    setId(model, id);
                }
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    Integer index = indexes.get(column.getKey());
                    if (index == null || cursor.isNull(index)) {
                        continue;
                    }
                    Field field = column.getValue();
                    field.set(model, readValue(cursor, index, field.getType()));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName()
                    + " (it needs a constructor without parameters)", e);
        }
        return models;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.length() > 0 ? text.charAt(0) : '\0';
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return cursor.getString(index);
    }
}
