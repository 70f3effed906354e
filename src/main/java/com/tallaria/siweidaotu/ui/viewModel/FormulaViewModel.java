/*
 * Holds one NodeModel, reachable both as a public field and through its getter and setter.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.mind.bean.NodeModel;

public class FormulaViewModel extends BaseViewModel {

    public NodeModel nodeModel;

    public NodeModel getNodeModel() {
        return nodeModel;
    }

    public void setNodeModel(NodeModel nodeModel) {
        this.nodeModel = nodeModel;
    }
}
