/**
 * Part of the stand-in for LitePal (library LitePal, not served by any registry here): the table
 * mapping and SQL behind LitePal and LitePalSupport, over android.database.sqlite.
 *
 * litepal.xml in the app's assets gives the database name, its version and the mapped classes
 * (<mapping class="..."/>); each mapped class gets a table created when the database is created or
 * its version raised (new tables and new columns are added then).
 * A class's table is its simple name lower-cased, with an "id integer primary key autoincrement"
 * column that a field named id (int or long) mirrors, and one column per other non-static,
 * non-transient field of type int, short, long, boolean, float, double, char, String or byte[]
 * (or boxed), named by the field name lower-cased; @Column(ignore = true) fields and fields of any
 * other type are not stored. A List/Set of String or boxed values is stored in its own table
 * "<table>_<field>" with the value column "<field>" and the owner column "<table>_id".
 * Booleans are stored as 1 and 0.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {

    private static final String CONFIG_FILE = "litepal.xml";

    private static Context appContext;
    private static Helper helper;
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    private LitePalStore() {
    }

    /** The table layout of one model class. */
    private static final class Table {
        String name;
        Field idField;
        final List<Field> columns = new ArrayList<>();
        final List<Field> lists = new ArrayList<>();
        final Map<Field, Class<?>> listElement = new HashMap<>();

        String listTable(Field f) {
            return name + "_" + column(f);
        }

        String owner() {
            return name + "_id";
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final List<String> classNames;

        Helper(Context context, String dbName, int version, List<String> classNames) {
            super(context, dbName, null, version);
            this.classNames = classNames;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db, classNames);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createTables(db, classNames);
        }
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        helper = null;
    }

    // ------------------------------------------------------------------------------------------
    // operations
    // ------------------------------------------------------------------------------------------

    public static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy) {
        Table t = table(modelClass);
        SQLiteDatabase db = db();
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(t.name, null, where(conditions), args(conditions), null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                int idIndex = cursor.getColumnIndex("id");
                long id = cursor.getLong(idIndex);
                ((LitePalSupport) model).baseObjId(id);
                setId(t, model, id);
                for (Field f : t.columns) {
                    int index = cursor.getColumnIndex(column(f));
                    if (index < 0) {
                        continue;
                    }
                    Object value = read(cursor, index, f.getType());
                    if (value != null || !f.getType().isPrimitive()) {
                        set(f, model, value);
                    }
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        for (T model : result) {
            readLists(db, t, model, ((LitePalSupport) model).baseObjId());
        }
        return result;
    }

    public static synchronized int delete(Class<?> modelClass, String[] conditions) {
        Table t = table(modelClass);
        SQLiteDatabase db = db();
        String where = where(conditions);
        String[] args = args(conditions);
        db.beginTransaction();
        try {
            for (Field f : t.lists) {
                db.delete(t.listTable(f), t.owner() + " in (select id from " + t.name
                        + (where != null ? " where " + where : "") + ")", args);
            }
            int rows = db.delete(t.name, where != null ? where : "1", args);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized void save(LitePalSupport model) {
        Table t = table(model.getClass());
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            saveRow(db, t, model);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        model.fieldsToSetToDefault().clear();
    }

    public static synchronized void saveOrUpdate(LitePalSupport model, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            save(model);
            return;
        }
        Table t = table(model.getClass());
        SQLiteDatabase db = db();
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.query(t.name, new String[]{"id"}, where(conditions), args(conditions), null, null, "id asc");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        if (ids.isEmpty()) {
            save(model);
            return;
        }
        db.beginTransaction();
        try {
            for (long id : ids) {
                model.baseObjId(id);
                setId(t, model, id);
                saveRow(db, t, model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        model.fieldsToSetToDefault().clear();
    }

    public static synchronized int update(LitePalSupport model, long id) {
        Table t = table(model.getClass());
        SQLiteDatabase db = db();
        Set<String> marked = new HashSet<>();
        for (String name : model.fieldsToSetToDefault()) {
            marked.add(name.toLowerCase(Locale.US));
        }
        String[] idArg = {String.valueOf(id)};
        int rows = 0;
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (Field f : t.columns) {
                if (marked.contains(column(f))) {
                    put(values, column(f), defaultValue(f.getType()));
                } else {
                    Object value = get(f, model);
                    if (!isDefault(value, f.getType())) {
                        put(values, column(f), value);
                    }
                }
            }
            if (values.size() > 0) {
                rows = db.update(t.name, values, "id = ?", idArg);
            }
            for (Field f : t.lists) {
                Collection<?> list = (Collection<?>) get(f, model);
                if (marked.contains(column(f))) {
                    db.delete(t.listTable(f), t.owner() + " = ?", idArg);
                } else if (list != null && !list.isEmpty()) {
                    writeList(db, t, f, list, id);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        model.fieldsToSetToDefault().clear();
        return rows;
    }

    // ------------------------------------------------------------------------------------------
    // rows
    // ------------------------------------------------------------------------------------------

    /** Inserts the model, or rewrites all its columns and lists when it has a row id. */
    private static void saveRow(SQLiteDatabase db, Table t, LitePalSupport model) {
        ContentValues values = new ContentValues();
        for (Field f : t.columns) {
            put(values, column(f), get(f, model));
        }
        long id = model.baseObjId();
        if (id > 0) {
            if (values.size() > 0) {
                db.update(t.name, values, "id = ?", new String[]{String.valueOf(id)});
            }
        } else {
            id = db.insertOrThrow(t.name, "id", values);
            model.baseObjId(id);
            setId(t, model, id);
        }
        for (Field f : t.lists) {
            writeList(db, t, f, (Collection<?>) get(f, model), id);
        }
    }

    /** Replaces the stored values of one list field of row id (none stored when list is null). */
    private static void writeList(SQLiteDatabase db, Table t, Field f, Collection<?> list, long id) {
        db.delete(t.listTable(f), t.owner() + " = ?", new String[]{String.valueOf(id)});
        if (list == null) {
            return;
        }
        for (Object item : list) {
            ContentValues values = new ContentValues();
            put(values, column(f), item);
            values.put(t.owner(), id);
            db.insertOrThrow(t.listTable(f), null, values);
        }
    }

    /** Fills the list fields of a loaded model; a field with no stored values keeps its initial value. */
    private static void readLists(SQLiteDatabase db, Table t, Object model, long id) {
        for (Field f : t.lists) {
            Class<?> element = t.listElement.get(f);
            Collection<Object> values = Set.class.isAssignableFrom(f.getType())
                    ? new LinkedHashSet<>() : new ArrayList<>();
            Cursor cursor = db.query(t.listTable(f), new String[]{column(f)}, t.owner() + " = ?",
                    new String[]{String.valueOf(id)}, null, null, "rowid asc");
            try {
                while (cursor.moveToNext()) {
                    values.add(read(cursor, 0, element));
                }
            } finally {
                cursor.close();
            }
            if (!values.isEmpty()) {
                set(f, model, values);
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // schema
    // ------------------------------------------------------------------------------------------

    private static SQLiteDatabase db() {
        if (helper == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = openHelper(appContext);
        }
        return helper.getWritableDatabase();
    }

    /** Reads assets/litepal.xml: <dbname value>, <version value>, <list><mapping class/></list>. */
    private static Helper openHelper(Context context) {
        String dbName = null;
        int version = 1;
        List<String> classNames = new ArrayList<>();
        try {
            InputStream in = context.getAssets().open(CONFIG_FILE);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String tag = parser.getName();
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equalsIgnoreCase(tag)) {
                        dbName = value.trim();
                    } else if ("version".equalsIgnoreCase(tag)) {
                        version = Integer.parseInt(value.trim());
                    } else if ("mapping".equalsIgnoreCase(tag)) {
                        classNames.add(parser.getAttributeValue(null, "class").trim());
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/" + CONFIG_FILE, e);
        }
        if (dbName == null || dbName.isEmpty()) {
            throw new IllegalStateException("assets/" + CONFIG_FILE + " names no dbname");
        }
        if (!dbName.toLowerCase(Locale.US).endsWith(".db")) {
            dbName = dbName + ".db";
        }
        return new Helper(context, dbName, version, classNames);
    }

    /** Creates missing tables and adds missing columns for the mapped classes. */
    private static void createTables(SQLiteDatabase db, List<String> classNames) {
        for (String className : classNames) {
            Class<?> type;
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("mapped class not found: " + className, e);
            }
            Table t = table(type);
            StringBuilder sql = new StringBuilder("create table if not exists ").append(t.name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : t.columns) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            // The upgrade only adds tables and columns. A column whose field was removed, or the
            // table of a class no longer mapped, stays in the database; LitePal's own upgrade
            // drops these.
            addMissingColumns(db, t.name, t.columns);
            for (Field f : t.lists) {
                db.execSQL("create table if not exists " + t.listTable(f) + " (" + column(f) + " "
                        + sqlType(t.listElement.get(f)) + ", " + t.owner() + " integer)");
            }
        }
    }

    private static void addMissingColumns(SQLiteDatabase db, String table, List<Field> fields) {
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        for (Field f : fields) {
            if (!existing.contains(column(f))) {
                db.execSQL("alter table " + table + " add column " + column(f) + " " + sqlType(f.getType()));
            }
        }
    }

    private static synchronized Table table(Class<?> type) {
        Table t = TABLES.get(type);
        if (t != null) {
            return t;
        }
        t = new Table();
        t.name = type.getSimpleName().toLowerCase(Locale.US);
        for (Class<?> k = type; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                Class<?> ft = f.getType();
                if ("id".equalsIgnoreCase(f.getName())) {
                    if (ft == int.class || ft == long.class || ft == Integer.class || ft == Long.class) {
                        f.setAccessible(true);
                        t.idField = f;
                    }
                    continue;
                }
                // Fields of type java.util.Date, and fields that refer to other mapped model
                // classes, fail both branches and are silently left out. LitePal itself stores
                // Date fields and keeps associations between mapped classes.
                if (sqlType(ft) != null) {
                    f.setAccessible(true);
                    t.columns.add(f);
                } else if (Collection.class.isAssignableFrom(ft)) {
                    Class<?> element = elementType(f);
                    if (element != null) {
                        f.setAccessible(true);
                        t.lists.add(f);
                        t.listElement.put(f, element);
                    }
                }
            }
        }
        TABLES.put(type, t);
        return t;
    }

    /** The element class of a List/Set field when it is String or a boxed value, else null. */
    private static Class<?> elementType(Field f) {
        Type g = f.getGenericType();
        if (!(g instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
        if (!(arg instanceof Class)) {
            return null;
        }
        Class<?> c = (Class<?>) arg;
        if (c.isPrimitive() || c == byte[].class || sqlType(c) == null) {
            return null;
        }
        return c;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == short.class || t == Short.class
                || t == long.class || t == Long.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }

    // ------------------------------------------------------------------------------------------
    // values
    // ------------------------------------------------------------------------------------------

    private static String where(String[] conditions) {
        return conditions != null && conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The Java default of a field type: 0 / false / '\0' for primitives, null otherwise. */
    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return Boolean.FALSE;
        }
        if (t == char.class) {
            return "";
        }
        if (t == float.class || t == double.class) {
            return 0.0d;
        }
        return 0L;
    }

    private static boolean isDefault(Object value, Class<?> t) {
        if (value == null) {
            return true;
        }
        if (!t.isPrimitive()) {
            return false;
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof Character) {
            return (Character) value == '\0';
        }
        return ((Number) value).doubleValue() == 0d;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, String.valueOf(value));
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        }
        if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        }
        if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        }
        if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        }
        if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? null : (Object) s.charAt(0);
        }
        if (t == byte[].class) {
            return cursor.getBlob(index);
        }
        return cursor.getString(index);
    }

    private static void setId(Table t, Object model, long id) {
        if (t.idField == null) {
            return;
        }
        Class<?> ft = t.idField.getType();
        set(t.idField, model, ft == int.class || ft == Integer.class ? (Object) (int) id : (Object) id);
    }

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object model, Object value) {
        try {
            f.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
