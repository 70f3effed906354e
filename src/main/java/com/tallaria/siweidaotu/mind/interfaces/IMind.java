/*
 * Change callbacks: nodes added, one node's view changed, or all data changed.
 */
package com.tallaria.siweidaotu.mind.interfaces;

import com.tallaria.siweidaotu.mind.bean.NodeModel;

public interface IMind {
    void onAddNodes(NodeModel... nodeModels);

    void onItemViewChange(NodeModel nodeModel);

    void onDataSetChange();
}
