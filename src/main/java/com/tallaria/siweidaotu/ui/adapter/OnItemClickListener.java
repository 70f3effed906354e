/*
 * Callback that adapters call with a row's data item and its position.
 */
package com.tallaria.siweidaotu.ui.adapter;

public interface OnItemClickListener<Data> {

    void onItemClick(Data data, int pos);

    boolean onItemLongClick(Data data, int pos);

}
