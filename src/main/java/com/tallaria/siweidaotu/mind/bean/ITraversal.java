/*
 * Callback contract: next takes one item; finish is an optional no-op hook.
 */
package com.tallaria.siweidaotu.mind.bean;

import java.io.Serializable;

public interface ITraversal<T> extends Serializable {
    void next(T t);

    default void finish() {
    }
}
