/*
 * Holds an inflated row view for RecyclerView, adding no state beyond the base holder.
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BaseDBRVHolder extends RecyclerView.ViewHolder {

    public BaseDBRVHolder(@NonNull View itemView) {
        super(itemView);
    }

}
