/*
 * Backs the text-outline view of a mind map. It caches the root node loaded by id, flattens the
 * visible part of the tree into a row list, and adds, deletes and formats nodes by the same rules
 * as MindViewModel. Here a new child always inherits its parent's side. Adds and deletes are
 * logged against the rootId field, which the caller sets. The function menu comes from
 * LitePalUtil.getTextFunctionMenu and is adjusted per node by useList.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class TextOutlineViewModel extends BaseViewModel {
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};//权限集合
    public NodeModel rootNode;
    /**
     * Map id used by every initOperation call in this class; the caller must set it.
     */
    public int rootId;


    /**
     * Loads the root once; later calls return the cached root whatever id they pass.
     */
    public NodeModel getRootNode(int rootId) {
        if (rootNode == null) {//判断rootNode是否为空对象
            //查询数据库
            rootNode = LitePalUtil.getNodeModelById(rootId);
        }
        return rootNode;
    }

    private List<NodeModel> list = new ArrayList<>();

    public List<NodeModel> getList() {
        return list;
    }

    /**
     * Appends nodeModel and then, only if it is expanded, each child in order, recursively, so a
     * collapsed node's subtree is left out. This method never clears list, so a rebuild must first
     * clear what getList returns. For example, a root with an expanded child A (child A1) and a
     * collapsed child B (child B1) gives the rows root, A, A1, B.
     */
    public void initList(NodeModel nodeModel) {
        //添加节点
        list.add(nodeModel);
        //取出下层节点
        List<NodeModel> children = nodeModel.getChildren();
        //判断是否有下层节点,是否放开
        if (children != null && nodeModel.isExpanded()) {
            for (NodeModel child :
                    children) {
                initList(child);
            }
        }
    }

    public void setRootNode(NodeModel rootNode) {
        this.rootNode = rootNode;
    }

    /**
     * Creates a child that always takes the parent's side, saves it, and logs the add against
     * rootId; it returns nothing. First-level children get a random line colour from
     * R.array.lineColor at index 0 to 11, and deeper children copy the parent's colour.
     */
    public void addChildNode(Context context, NodeModel parentNode) {
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        NodeModel child = new NodeModel();
        child.setcId(UUID.randomUUID().toString() + "-" + timeStamp);
        child.setUpdateTime(timeStamp);
        child.setLevel(parentNode.getLevel() + 1);
        child.setParentNode(parentNode);
        child.setpId(parentNode.getcId());
        child.setSide(parentNode.getSide());
        // Only a side of 0 is flagged through setToDefault, matching how bold, underLine and
        // middleLine are flagged below for LitePal's update.
        if (parentNode.getSide() == 0) {
            child.setToDefault("side");
        }
        child.setContent("");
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
        if (parentNode.getLevel() == 0) {
            int index = (int) (0 + Math.random() * 12);
            child.setLineColor(Color.parseColor(context.getResources().getStringArray(R.array.lineColor)[index]));
        } else {
            child.setLineColor(parentNode.getLineColor());
        }
        // The child joins the in-memory tree, is then saved, and only then is the add logged.
        parentNode.addChildren(child);
        child.save();
        LitePalUtil.initOperation(rootId, child, Constants.ADD_NODEMODEL);
    }

    /**
     * Delegates to LitePalUtil.saveNode and ignores its int result.
     */
    public void save(NodeModel nodeModel) {
        LitePalUtil.saveNode(nodeModel);
    }

    /**
     * Menu for the selected outline row; getMenuBeans returns this same list.
     */
    public List<FunctionMenuBean> menuBeans = new ArrayList<>();

    public List<FunctionMenuBean> getMenuBeans() {
        return menuBeans;
    }

    public void updateList(String level) {
        // Refills menuBeans in place from LitePalUtil.getTextFunctionMenu, so earlier relabelling
        // and removals are undone.
        if (menuBeans.size() > 0) menuBeans.clear();
        menuBeans.addAll(LitePalUtil.getTextFunctionMenu());
    }

    public void useList(NodeModel nodeModel) {
        // Walks backwards so that removals do not shift the entries still to visit. A label
        // becomes its cancel form when the node has a link, an attachment, a voice path, or an
        // icon other than -1. Because labels change in place, updateList must run again before
        // another node's useList.
        for (int i = menuBeans.size() - 1; i >= 0; i--) {
            //判断是否有网址
            if (Utils.isNotEmpty(nodeModel.getLink()) && "网址".equals(menuBeans.get(i).getFunText())) {
                menuBeans.get(i).setFunText("取消网址");
            }
            //判断是否有附件
            if (Utils.isNotEmpty(nodeModel.getAddtachment()) && "附件".equals(menuBeans.get(i).getFunText())) {
                menuBeans.get(i).setFunText("取消附件");
            }
            //判断是否有语音
            if (Utils.isNotEmpty(nodeModel.getVoicePath()) && "语音".equals(menuBeans.get(i).getFunText())) {
                menuBeans.get(i).setFunText("取消语音");
            }
            //判断是否有标记
            if (!(nodeModel.getIcon() == -1) && "标记".equals(menuBeans.get(i).getFunText())) {
                menuBeans.get(i).setFunText("取消标记");
            }

            // The collapse entry is removed for a node with no children. For a collapsed node it
            // becomes expand and gets the open icon.
            if ("收起".equals(menuBeans.get(i).getFunText())) {
                if (nodeModel.getChildren() == null || nodeModel.getChildren().size() == 0) {
                    menuBeans.remove(menuBeans.get(i));
                } else if (!nodeModel.isExpanded()) {
                    menuBeans.get(i).setFunText("展开");
                    menuBeans.get(i).setFunIcon(R.drawable.icon_fun_open);
                }
            }

            //如果根目录删除移除
            if ("删除".equals(menuBeans.get(i).getFunText()) && nodeModel.getLevel() == 0) {
                menuBeans.remove(menuBeans.get(i));
            }

            //隐藏复制选项
            if ("复制".equals(menuBeans.get(i).getFunText())) {
                menuBeans.remove(menuBeans.get(i));
            }

        }
    }


    /**
     * 逻辑删除节点
     */
    public void delNode(NodeModel nodeModel, boolean isDelete) {
        // Marks the node isDel 2 and stores it, adds its descendants from delCache when isDelete
        // is true, and logs one DEL_NODEMODEL operation listing all ids with the node first.
        List<String> strings = new ArrayList<>();
        nodeModel.setIsDel(2);//逻辑删除移除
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
        // Depth first: children still at isDel 1 are set to 2, stored and listed. Children already
        // deleted add no id, but their descendants are still checked.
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
     * 格式化文本为字符串
     */
    public String toHtmlString(Context context, NodeModel nodeModel, String add) {
        // The size table is chosen by level 0, 1, or deeper, and sizeIndex is read 1-based, so the
        // default of 4 reads entry 3. Each character of add is wrapped on its own in font, size
        // and optional b, u, s tags, then appended after the unchanged content.
        int[] mTextSizes;
        if (nodeModel.getLevel() == 0) {
            mTextSizes = context.getResources().getIntArray(R.array.text_size_0);
        } else if (nodeModel.getLevel() == 1) {
            mTextSizes = context.getResources().getIntArray(R.array.text_size_1);
        } else {
            mTextSizes = context.getResources().getIntArray(R.array.text_size_2);
        }
        StringBuilder sb = new StringBuilder(nodeModel.getContent());
        char[] txt = add.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < txt.length; i++) {
            String txtColor = "<font color=\"" + nodeModel.getColor() + "\">";
            String txtSize = "<size value=\"" + mTextSizes[nodeModel.getSizeIndex() - 1] + "\">";
            String textItem = txtColor + txtSize + (nodeModel.isBold() ? "<b>" : "") + (nodeModel.isUnderLine() ? "<u>" : "") + (nodeModel.isMiddleLine() ? "<s>" : "") + txt[i] + (nodeModel.isMiddleLine() ? "</s>" : "") + (nodeModel.isUnderLine() ? "</u>" : "") + (nodeModel.isBold() ? "</b>" : "") + "</size>" + "</font>";
            stringBuilder.append(textItem);
        }
        sb.append(stringBuilder, 0, stringBuilder.length());
        return sb.toString();
    }
}
