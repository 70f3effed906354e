package com.tallaria.siweidaotu.mind.interfaces;

import android.view.View;

import com.tallaria.siweidaotu.mind.bean.NodeModel;

public interface MindViewControlListener {

    /**
     * These values are the levels passed to onScaling. FREE_SCALE means between the limits.
     */
    int MIN_SCALE = -1;
    int FREE_SCALE = 0;
    int MAX_SCALE = 1;


    /**
     * 当缩放级别发生变化的时候回调
     *
     * @param fromLevel 由那一级别
     * @param toLevel   变化为那一级别
     *
     * @see #MIN_SCALE
     * @see #FREE_SCALE
     * @see #MAX_SCALE
     */
    void onScaling(int fromLevel, int toLevel);

    /**
     * Called while dragging when the dragged node's view overlaps another node's view.
     */
    void onDragMoveNodesHit(NodeModel hitNodeModel, NodeModel dragNodeModel, View hitItem, View dragItem);

}
