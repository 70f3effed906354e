/*
 * Holds the state for the mind-map editor. This is a root node tree that is either loaded or
 * created on first use, the database id of the map, and a function menu for the selected node. The
 * node-adding methods build a NodeModel with every field defaulted, attach it under its parent,
 * save it, and log an add operation against rootId. delNode and delCache mark a node, and
 * optionally its subtree, as logically deleted and log the affected ids. getRootNode or
 * setRootNode must run before any method that reads the rootNode field. The caller must assign the
 * rootId field, because getRootNode only reads its parameter.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class MindViewModel extends BaseViewModel {
    /**
     * Runtime permissions the map screen works with: writing external storage and recording audio.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};//权限集合
    /**
     * Map id passed to every LitePalUtil.initOperation call in this class; nothing here assigns
     * it, so the caller sets it before adding or deleting nodes.
     */
    public int rootId;
    public NodeModel rootNode;

    /**
     * Returns the cached root once one exists. Otherwise it loads the root from the database by
     * rootId, or, for -1, builds a new root that is not saved here: empty content, grey line
     * colour, black text at size index 4, expanded, isDel 1.
     */
    public NodeModel getRootNode(Context context, int rootId) {
        if (rootNode == null) {//判断rootNode是否为空对象
            if (rootId != -1) {//判断进入脑图是否为新建脑图
                //查询数据库
                rootNode = LitePalUtil.getNodeModelById(rootId);
            } else {
                //第一次进入脑图,进行数据初始化，主节点默认数据
                long timeStamp = Calendar.getInstance().getTimeInMillis();
                rootNode = new NodeModel();
                // The cId is a random UUID, a '-', then the creation time in milliseconds; the
                // same time also goes into updateTime.
                rootNode.setcId(UUID.randomUUID().toString() + "-" + timeStamp);
                rootNode.setUpdateTime(timeStamp);
                rootNode.setLevel(0);
                rootNode.setBorderType(0);
                rootNode.setContent("");//主节点默认文本
                rootNode.setLineColor(Color.parseColor("#FFABABAB"));
                rootNode.setExpanded(true);
                //逻辑删除
                rootNode.setIsDel(1);
                //备注
                rootNode.setRemarks("");
                rootNode.setRemarksVisible(false);
                //公式
                rootNode.setLatex("");//公式
                //其他功能
                rootNode.setIcon(-1);
                rootNode.setColor("#000000");
                rootNode.setSizeIndex(4);//文字大小默认为4
                rootNode.setBold(false);
                rootNode.setUnderLine(false);
                rootNode.setMiddleLine(false);
                //全局默认
                rootNode.setToDefault("bold");
                // bold, underLine and middleLine are all false here. They are marked through
                // setToDefault because LitePal leaves default-valued fields out of update() unless
                // they are marked this way.
                rootNode.setToDefault("underLine");
                rootNode.setToDefault("middleLine");
            }
        }
        return rootNode;
    }

    public void setRootNode(NodeModel rootNode) {
        this.rootNode = rootNode;
    }

    /**
     * Creates an empty child under parentNode, saves it, logs the add against rootId, and returns
     * the new cId.
     */
    public String addChildNode(Context context, NodeModel parentNode) {
        int side;
        // Below the root, or when the stored dt_current_theme is 0, the child keeps its parent's
        // side. Otherwise a new first-level node is placed by the balancing rule below.
        if (parentNode.getLevel() > 0 || SpUtils.getInstance().getInt("dt_current_theme") == 0) {
            side = parentNode.getSide();
        } else {
            // Side 0 is counted as right and any other side as left. The count is taken over
            // rootNode's children, not parentNode's.
            int rightCount = 0, leftCount = 0;
            if (rootNode.getChildren() != null) {
                for (NodeModel childNode : rootNode.getChildren()) {
                    if (childNode.getSide() == 0) {
                        rightCount++;
                    } else {
                        leftCount++;
                    }
                }
            }
            // The node goes left only when the right already has at least 3 nodes and more than
            // the left. For example, 3 right and 1 left gives side 1, 3 and 3 gives side 0, and 2
            // and 0 gives side 0.
            if (rightCount >= 3 && rightCount > leftCount) {//判断主设是否需要新增至左侧
                side = 1;
            } else {
                side = 0;
            }
        }
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        NodeModel child = new NodeModel();
        child.setcId(UUID.randomUUID().toString() + "-" + timeStamp);
        child.setUpdateTime(timeStamp);
        child.setLevel(parentNode.getLevel() + 1);
        child.setParentNode(parentNode);
        child.setpId(parentNode.getcId());
        child.setSide(side);
        // Only a side of 0 is flagged through setToDefault, following the same LitePal update rule
        // as the style flags.
        if (side == 0) {
            child.setToDefault("side");
        }
        child.setContent("");
        // Expanded so that later children show. The isDel value of 1 set next marks a live node;
        // delNode and delCache change it to 2.
        child.setExpanded(true);
        //逻辑删除
        child.setIsDel(1);
        //备注
        child.setRemarks("");
        child.setRemarksVisible(false);
        //网址
        child.setLink("");
        child.setVoicePath("");
        //附件
        child.setAddtachment("");
        child.setImgUrl("");
        child.setIcon(-1);
        //公式
        child.setLatex("");
        //其他功能
        child.setColor("#000000");
        child.setSizeIndex(4);//文字大小默认为4
        child.setBold(false);
        child.setUnderLine(false);
        child.setMiddleLine(false);
        //全局默认
        child.setToDefault("bold");
        child.setToDefault("underLine");
        child.setToDefault("middleLine");
        // First-level children take a random entry from R.array.lineColor, because Math.random() *
        // 12 truncates to an index from 0 to 11. Deeper nodes copy the parent's colour, so a
        // branch starts with one line colour.
        if (parentNode.getLevel() == 0) {
            int index = (int) (0 + Math.random() * 12);
            child.setLineColor(Color.parseColor(context.getResources().getStringArray(R.array.lineColor)[index]));
        } else {
            child.setLineColor(parentNode.getLineColor());
        }
        // The child joins the in-memory tree, is saved, and only then is the add logged under
        // rootId.
        parentNode.addChildren(child);
        child.save();
        LitePalUtil.initOperation(rootId, child, Constants.ADD_NODEMODEL);
        return child.getcId();
    }

    /**
     * Works like the two-argument overload, except that the caller fixes the side, so no theme
     * check or balancing happens.
     */
    public String addChildNode(Context context, NodeModel parentNode, int side) {
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        NodeModel child = new NodeModel();
        child.setcId(UUID.randomUUID().toString() + "-" + timeStamp);
        child.setUpdateTime(timeStamp);
        child.setLevel(parentNode.getLevel() + 1);
        child.setParentNode(parentNode);
        child.setpId(parentNode.getcId());
        child.setSide(side);
        if (side == 0) {
            child.setToDefault("side");
        }
        child.setContent("");
        //备注
        child.setRemarks("");
        child.setRemarksVisible(false);
        child.setExpanded(true);
        //逻辑删除
        child.setIsDel(1);
        //网址
        child.setLink("");
        child.setVoicePath("");
        //附件
        child.setAddtachment("");
        child.setImgUrl("");
        child.setIcon(-1);
        //公式
        child.setLatex("");
        //其他功能
        child.setColor("#000000");
        child.setSizeIndex(4);//文字大小默认为4
        child.setBold(false);
        child.setUnderLine(false);
        child.setMiddleLine(false);
        //全局默认
        child.setToDefault("bold");
        child.setToDefault("underLine");
        child.setToDefault("middleLine");
        if (parentNode.getLevel() == 0) {
            int index = (int) (0 + Math.random() * 12);
            child.setLineColor(Color.parseColor(context.getResources().getStringArray(R.array.lineColor)[index]));
        } else {
            child.setLineColor(parentNode.getLineColor());
        }
        parentNode.addChildren(child);
        child.save();
        LitePalUtil.initOperation(rootId, child, Constants.ADD_NODEMODEL);
        return child.getcId();
    }

    /**
     * Adds a first-level node on the left (side 1) of rootNode, always with a random line colour.
     * rootNode must already be set by getRootNode or setRootNode.
     */
    public String addChildNodeLeft(Context context) {
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        NodeModel child = new NodeModel();
        child.setcId(UUID.randomUUID().toString() + "-" + timeStamp);
        child.setUpdateTime(timeStamp);
        child.setLevel(rootNode.getLevel() + 1);
        child.setParentNode(rootNode);
        child.setpId(rootNode.getcId());
        child.setSide(1);
        child.setContent("");
        //备注
        child.setRemarks("");
        child.setRemarksVisible(false);
        child.setExpanded(true);
        //逻辑删除
        child.setIsDel(1);
        //网址
        child.setLink("");
        child.setVoicePath("");
        //附件
        child.setAddtachment("");
        child.setImgUrl("");
        child.setIcon(-1);
        //公式
        child.setLatex("");
        //其他功能
        child.setColor("#000000");
        child.setSizeIndex(4);//文字大小默认为4
        child.setBold(false);
        child.setUnderLine(false);
        child.setMiddleLine(false);
        //全局默认
        child.setToDefault("bold");
        child.setToDefault("underLine");
        child.setToDefault("middleLine");
        int index = (int) (0 + Math.random() * 12);
        child.setLineColor(Color.parseColor(context.getResources().getStringArray(R.array.lineColor)[index]));
        rootNode.addChildren(child);
        child.save();
        LitePalUtil.initOperation(rootId, child, Constants.ADD_NODEMODEL);
        return child.getcId();
    }

    /**
     * Function menu for the selected node. updateList fills it and useList trims and relabels it;
     * getList returns this same instance.
     */
    public List<FunctionMenuBean> list = new ArrayList<>();

    public List<FunctionMenuBean> getList() {
        return list;
    }

    /**
     * Refills the existing list in place rather than replacing it, so anyone holding getList's
     * result sees the new menu.
     */
    public void updateList(String level) {
        if (list.size() > 0) list.clear();
        list.addAll(LitePalUtil.getFunctionMenu(level));
    }

    //判断是哪个菜单功能可使用，哪个菜单功能不可使用
    public void useList(NodeModel nodeModel, boolean isRootNode) {
        // Walks backwards so that removing entry i does not shift the entries still to visit. A
        // label switches to its cancel form when the node already has a link, an attachment, a
        // voice path, or an icon other than -1. Labels are changed in place, so updateList must
        // run again before useList is called for another node.
        for (int i = list.size() - 1; i >= 0; i--) {
            Log.e("mindview", nodeModel.getVoicePath() + "/" + list.get(i).getFunText());
            //判断是否有网址
            if (Utils.isNotEmpty(nodeModel.getLink()) && "网址".equals(list.get(i).getFunText())) {
                list.get(i).setFunText("取消网址");
            }
            //判断是否有附件
            if (Utils.isNotEmpty(nodeModel.getAddtachment()) && "附件".equals(list.get(i).getFunText())) {
                list.get(i).setFunText("取消附件");
            }
            //判断是否有语音
            if (Utils.isNotEmpty(nodeModel.getVoicePath()) && "语音".equals(list.get(i).getFunText())) {
                list.get(i).setFunText("取消语音");
            }
            //判断是否有标记
            if (!(nodeModel.getIcon() == -1) && "标记".equals(list.get(i).getFunText())) {
                list.get(i).setFunText("取消标记");
            }

            // The add-left entry is kept only for the root. For other nodes it is removed; for the
            // root it is relabelled to cancel when rootNode has any side-1 child.
            if ("向左添加".equals(list.get(i).getFunText())) {
                if (!isRootNode) {
                    // 不是主设置隐藏
                    list.remove(i);
                } else {
                    if (nodeModel.getLevel() == 0 && hasLeftChild().size() > 0) {
                        list.get(i).setFunText("取消左边");
                    }
                }
            }

            // The collapse entry is dropped for a node with no children. For a collapsed node it
            // becomes expand and gets the open icon.
            if ("收起".equals(list.get(i).getFunText())) {
                if (nodeModel.getChildren() == null || nodeModel.getChildren().size() == 0) {
                    list.remove(i);
                } else if (!nodeModel.isExpanded()) {
                    list.get(i).setFunText("展开");
                    list.get(i).setFunIcon(R.drawable.icon_fun_open);
                }
            }

            if (nodeModel.getLevel() == 0 && "进入".equals(list.get(i).getFunText())) {
                list.remove(i);
            }

            //主题色不为0时隐藏颜色选项
            if (SpUtils.getInstance().getInt("dt_current_theme_color", 0) != 0 && "颜色".equals(list.get(i).getFunText())) {
                list.remove(i);
            }

        }
    }

    /**
     * Collects rootNode's direct children on side 1, and returns an empty list when there are
     * none.
     */
    private List<NodeModel> hasLeftChild() {
        List<NodeModel> list = new ArrayList<>();
        List<NodeModel> rootChildren = rootNode.getChildren();
        if (rootChildren != null && rootChildren.size() > 0) {
            for (int i = 0, listSize = rootChildren.size(); i < listSize; i++) {
                NodeModel child = rootChildren.get(i);
                if (child.getSide() == 1) {
                    list.add(child);
                }
            }
        }
        return list;
    }

    /**
     * 删除主设左边的所有子节点
     */
    public void moveLeftChild() {
        // Each left child goes through delNode with isDelete true, so its whole subtree is marked
        // and one delete operation is logged per child.
        List<NodeModel> list = hasLeftChild();
        for (NodeModel childNode :
                list) {
            delNode(childNode, true);
        }
    }

    /**
     * Delegates to LitePalUtil.saveNode and returns its int result unchanged.
     */
    public int saveCache(NodeModel nodeModel) {
        return LitePalUtil.saveNode(nodeModel);
    }


    /**
     * 逻辑删除节点
     */
    public void delNode(NodeModel nodeModel, boolean isDelete) {
        // The ids are passed as strings: the node's own id first, then, when isDelete is true, its
        // descendants from delCache. All of them go into a single DEL_NODEMODEL operation.
        List<String> strings = new ArrayList<>();
        nodeModel.setIsDel(2);//逻辑删除移除
        // The isDel value of 2 is written to the stored row at once through an update by id.
        nodeModel.update(nodeModel.getId());
        strings.add(String.valueOf(nodeModel.getId()));
        if (isDelete) {
            strings.addAll(delCache(nodeModel));//递归遍历节点查找删除节点
        }
        LitePalUtil.initOperation(rootId, nodeModel, Constants.DEL_NODEMODEL, strings);
    }

    /**
     * 递归遍历所有子节点
     * 查找有无移除子节点
     */
    public List<String> delCache(NodeModel nodeModel) {
        // Walks the subtree depth first. A child still at isDel 1 is set to 2, stored, and has its
        // id added. A child already at 2 adds no id, but its children are still visited. For
        // example, if node 5 has live children 6 (with child 7) and 8, the result is 6, 7, 8, and
        // delNode puts 5 in front.
        List<String> strings = new ArrayList<>();
        for (int i = 0; nodeModel.getChildren() != null && i < nodeModel.getChildren().size(); i++) {
            NodeModel child = nodeModel.getChildren().get(i);
            if (child.getIsDel() == 1) {
                child.setIsDel(2);
                child.update(child.getId());
                strings.add(String.valueOf(child.getId()));
            }
            if (child.getChildren() != null && child.getChildren().size() > 0)
                strings.addAll(delCache(child));
        }
        return strings;
    }

    /**
     * 递归遍历所有子节点
     * 以cId查找节点
     *
     * @param parentNode
     * @param cId
     * @return
     */
    public NodeModel getNodeModelByCId(NodeModel parentNode, String cId) {
        // Searches only below parentNode, depth first in child order, and returns the first match.
        // parentNode itself is never compared, and null means no descendant has that cId.
        if (parentNode.getChildren() == null) {
            return null;
        }
        for (NodeModel childNode :
                parentNode.getChildren()) {
            if (childNode.getcId().equals(cId)) {
                return childNode;
            }
            NodeModel found = getNodeModelByCId(childNode, cId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 格式化文本为字符串
     */
    public String toHtmlString(Context context, NodeModel nodeModel, String add) {
        int[] mTextSizes;
        // Picks the size table by level: text_size_0 for level 0, text_size_1 for level 1, and
        // text_size_2 for every deeper level.
        if (nodeModel.getLevel() == 0) {
            mTextSizes = context.getResources().getIntArray(R.array.text_size_0);
        } else if (nodeModel.getLevel() == 1) {
            mTextSizes = context.getResources().getIntArray(R.array.text_size_1);
        } else {
            mTextSizes = context.getResources().getIntArray(R.array.text_size_2);
        }
        // The existing content is kept unchanged, and the new markup is appended after it.
        StringBuilder sb = new StringBuilder(nodeModel.getContent());
        char[] txt = add.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        // Each character of add gets its own wrapper. The nesting is a font tag with the node
        // colour, then a size tag, then b, u and s when those flags are set, all closed in reverse
        // order. An empty add returns the content unchanged.
        for (int i = 0; i < txt.length; i++) {
            String txtColor = "<font color=\"" + nodeModel.getColor() + "\">";
            // sizeIndex is 1-based, so the default of 4 reads entry 3 of the chosen table.
            String txtSize = "<size value=\"" + mTextSizes[nodeModel.getSizeIndex() - 1] + "\">";
            String textItem = txtColor + txtSize + (nodeModel.isBold() ? "<b>" : "") + (nodeModel.isUnderLine() ? "<u>" : "") + (nodeModel.isMiddleLine() ? "<s>" : "") + txt[i] + (nodeModel.isMiddleLine() ? "</s>" : "") + (nodeModel.isUnderLine() ? "</u>" : "") + (nodeModel.isBold() ? "</b>" : "") + "</size>" + "</font>";
            stringBuilder.append(textItem);
        }
        sb.append(stringBuilder, 0, stringBuilder.length());
        return sb.toString();
    }

}
