/*
 * Loads a map's root node by id on the first call and caches it. Later calls return the cached
 * node whatever id they pass.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.utils.LitePalUtil;

public class SonNodeViewModel extends BaseViewModel {
    public NodeModel rootNode;

    public NodeModel getRootNode(int rootId) {
        if (rootNode == null) {//判断rootNode是否为空对象
            rootNode = LitePalUtil.getNodeModelById(rootId);
        }
        return rootNode;
    }

}
