/*
 * Wraps one replaceable reference to the root node; setRootNode swaps the whole tree by reference
 * and leaves the old nodes untouched.
 */
package com.tallaria.siweidaotu.mind.bean;

/**
 * Holds the tree shown by a MindView. The tree itself lives in the NodeModel children lists.
 */
public class NodeHelper {
    private NodeModel rootNode;

    public NodeHelper(NodeModel rootNode) {
        this.rootNode = rootNode;
    }

    public NodeModel getRootNode() {
        return rootNode;
    }

    public void setRootNode(NodeModel rootNode) {
        this.rootNode = rootNode;
    }
}
