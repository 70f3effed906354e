/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): one page of a list.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ListResultBean<T> {
    private List<T> items;

    public ListResultBean() {
    }

    public ListResultBean(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
