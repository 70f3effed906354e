/**
 * Stand-in for org.litepal.crud.LitePalSupport (library LitePal, not served by any registry here):
 * the base class of a model stored in its own table. A saved model remembers its row id (and puts
 * it in its own int/long field named id, if it has one).
 * save() inserts a new model and rewrites every column of a saved one; update(id) writes only the
 * fields not holding a Java default (0, false, null, an empty list) plus the fields named through
 * setToDefault, which are written as their default; saveOrUpdate(conditions) rewrites the matching
 * rows, or inserts when none match.
 */
package org.litepal.crud;

import java.util.LinkedHashSet;
import java.util.Set;

public class LitePalSupport {

    private long baseObjId;

    private final Set<String> fieldsToSetToDefault = new LinkedHashSet<>();

    protected LitePalSupport() {
    }

    /**
     * Inserts this model, or rewrites its row when it is already saved. Its id is set afterwards.
     */
    public boolean save() {
        // This always returns true, even though LitePal's save returns false when saving fails.
        LitePalStore.save(this);
        return true;
    }

    /**
     * Rewrites every row matching the conditions (conditions[0] SQL with ?, the rest the values)
     * with this model, or inserts it when no row matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        // This always returns true, even though LitePal's saveOrUpdate returns false when it
        // fails.
        LitePalStore.saveOrUpdate(this, conditions);
        return true;
    }

    /**
     * Marks a field (by its Java name) so that the next update writes its default value.
     */
    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }

    /**
     * Writes the non-default fields and the fields marked by setToDefault to the row with this id.
     * Returns the number of rows changed.
     */
    public int update(long id) {
        return LitePalStore.update(this, id);
    }

    long baseObjId() {
        return baseObjId;
    }

    void baseObjId(long id) {
        baseObjId = id;
    }

    Set<String> fieldsToSetToDefault() {
        return fieldsToSetToDefault;
    }
}
