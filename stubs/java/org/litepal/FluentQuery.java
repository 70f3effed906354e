/**
 * Stand-in for org.litepal.FluentQuery (library LitePal, not served by any registry here): the
 * query built by LitePal.where(...), optionally ordered, run by find(Class).
 */
package org.litepal;

import org.litepal.crud.LitePalStore;

import java.util.List;

public class FluentQuery {

    String[] conditions;

    private String orderBy;

    FluentQuery() {
    }

    /**
     * SQL order-by text, e.g. "updateTime asc".
     */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /**
     * Runs the query on the table of modelClass and returns every matching row as a model.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.query(modelClass, conditions, orderBy);
    }
}
