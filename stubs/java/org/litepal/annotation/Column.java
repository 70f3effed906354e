/**
 * Stand-in for org.litepal.annotation.Column (library LitePal, not served by any registry here):
 * marks a model field; ignore = true keeps the field out of its table.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only ignore is declared here; LitePal's own Column also offers nullable, unique and
 * defaultValue.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /**
     * True keeps the field out of the table: it is neither written nor read.
     */
    boolean ignore() default false;
}
