/*
 * Pairs a node's view with the NodeModel it shows, so drawing and click code can read position and
 * data from one immutable object.
 */
package com.tallaria.siweidaotu.mind.adapter;

import android.view.View;

import com.tallaria.siweidaotu.mind.bean.NodeModel;

/**
 * One node's view and the node it shows. A holder is built for one bind and never reused.
 */
public class MindViewHolder {
    private final View view;
    private final NodeModel node;

    public MindViewHolder(View view, NodeModel node) {
        this.view = view;
        this.node = node;
    }

    public View getView() {
        return view;
    }

    public NodeModel getNode() {
        return node;
    }
}
