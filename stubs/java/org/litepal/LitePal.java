/**
 * Stand-in for org.litepal.LitePal (library LitePal, not served by any registry here): the static
 * entry point of a small ORM over android.database.sqlite. initialize(Context) names the context
 * whose assets hold litepal.xml (dbname, version, the mapped classes); the rest runs queries and
 * deletes on the table of a model class. Where clauses are the LitePal form: the first element is
 * SQL with ? placeholders, the others are the values bound to them.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalStore;

import java.util.List;

public class LitePal {

    private LitePal() {
    }

    /**
     * Must run once (from the Application) before any other call.
     */
    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    /**
     * Starts a query: conditions[0] is the where clause, the rest its bind values.
     */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    /**
     * The row of modelClass with this id, or null when there is none.
     */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = LitePalStore.query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Deletes the rows matching the conditions (all rows when none are given), with their list
     * values. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.delete(modelClass, conditions);
    }

    /**
     * Deletes the row with this id, with its list values. Returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        return LitePalStore.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }
}
