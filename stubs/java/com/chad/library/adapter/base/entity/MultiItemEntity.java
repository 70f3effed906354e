/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the item type a
 * multi-type adapter uses to pick a row layout.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
