/*
 * Manages the app's LitePal tables: the function menu seeded from parallel arrays, the mind-map
 * node tree, and the operation log kept per map page. Menu rows are filtered by funLevel, and rows
 * with level 0 show at every level; rows are reordered by rewriting funNo. Nodes are stored flat,
 * with pId holding the parent's cId. The loaders rebuild the tree recursively, loading each node's
 * children in updateTime order, and saveNode writes the tree back keyed by cId. Each operation
 * helper saves one OperationRecordBean for an add, delete, move or attribute edit, and getStepInfo
 * reads them back in id order.
 */
package com.tallaria.siweidaotu.utils;

import android.util.Log;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.mind.bean.NodeModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * LitePal 工具类，封装了对 LitePal 表增删改查的方法
 */
public class LitePalUtil {
    /**
     * These are passed as the funLevel filter of getFunctionMenu, so each selects the entries of
     * that level together with the shared level 0 entries.
     */
    public static final String IS_ROOT = "1";//节点是根节点
    public static final String IS_NOT_ROOT = "2";//节点不是根节点

    /**
     * 功能菜单名称、图片
     */
    public static final int[] levels = {1, 2, 2, 2, 0, 0, 0, 0, 2, 2, 0, 0, 0, 0, 2};//所处层级（若为0则：根节点和分支节点都有）
    /**
     * nos, levels, icons and texts are parallel arrays, and index i of each describes one menu
     * entry. All four must keep the same length (15) and order, because init walks nos.length and
     * indexes the other three with the same i.
     */
    public static final int[] nos = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    public static final int[] icons = {R.drawable.icon_fun_move, R.drawable.icon_fun_move, R.drawable.icon_fun_copy, R.drawable.icon_fun_delete, R.drawable.icon_fun_close,
            R.drawable.icon_fun_image, R.drawable.icon_fun_mark, R.drawable.icon_fun_remarks, R.drawable.icon_fun_color,
            R.drawable.icon_fun_connect, R.drawable.icon_fun_voice, R.drawable.icon_fun_formula,
            R.drawable.icon_fun_website, R.drawable.icon_fun_enclosure, R.drawable.icon_fun_enter};
    public static final String[] texts = {"向左添加", "移动", "复制", "删除", "收起", "图片", "标记", "备注", "颜色", "连接", "语音", "公式", "网址", "附件", "进入"};

    /**
     * 初始化
     */
    public static void init() {
        // Seeding runs only once. Any stored row with funLevel 0 is taken to mean the table is
        // already filled, so a later call saves nothing.
        List<FunctionMenuBean> selectBeans = LitePal.where("funLevel = ?", "0").find(FunctionMenuBean.class);
        if(selectBeans != null && selectBeans.size() != 0){
            return;
        }
        for (int i = 0; i < nos.length; i++) {
            FunctionMenuBean item = new FunctionMenuBean();
            item.setFunNo(nos[i]);
            item.setFunLevel(levels[i]);
            item.setFunIcon(icons[i]);
            item.setFunText(texts[i]);
            // Each entry is saved as its own row. A failed save is only logged and the loop
            // carries on, so the table can end up partly seeded.
            boolean isOk = item.save();
            Log.v("litepal", "save：" + isOk);
        }
    }

    /**
     * 获取所有 编辑文字时 功能菜单
     *
     * @return List<FunctionMenuBean>
     */
    public static List<FunctionMenuBean> getTextFunctionMenu() {
        // Returns the shared level 0 rows plus the row with funNo 4, which is the delete entry in
        // the seed order, sorted by funNo.
        return LitePal.where("funLevel = ? or funNo = ?","0","4").order("funNo asc").find(FunctionMenuBean.class);
    }

    /**
     * 根据层级获取所有功能菜单
     *
     * @param funLevel 功能层级
     * @return List<FunctionMenuBean>
     */
    public static List<FunctionMenuBean> getFunctionMenu(String funLevel) {
        // funLevel is bound as a string parameter. Passing "0" returns only the shared entries.
        // The funNo sort gives the positions that moveFunctionMenu takes.
        List<FunctionMenuBean> list = LitePal.where("funLevel = ? or funLevel = ?", "0", funLevel).order("funNo asc").find(FunctionMenuBean.class);
        Log.v("litepal", "select：" + list.size());
        return list;
    }

    /**
     * 功能位置调换
     *
     * @param curPosition 当前self position
     * @param nPosition   移动到的 position
     * @return List<FunctionMenuBean>
     */
    public static List<FunctionMenuBean> moveFunctionMenu(int curPosition, int nPosition) {
        // Positions index the branch-node menu sorted by funNo. Moved up, the entry takes the funNo
        // found at nPosition, and every other entry from nPosition onward moves up by one.
        // Example: funNos 1,2,3,4 with curPosition 3 and nPosition 1 become 1,3,4,2, so the entry
        // at position 3 now sorts second. Moved down, it takes that funNo plus one and the entries
        // after nPosition move up by one: curPosition 0 and nPosition 2 give 4,2,3,5. Gaps in
        // funNo are harmless because only their order counts.
        List<FunctionMenuBean> list = getFunctionMenu(IS_NOT_ROOT);
        int down = curPosition < nPosition ? 1 : 0;
        list.get(curPosition).setFunNo(list.get(nPosition).getFunNo() + down);
        list.get(curPosition).save();
        // Every row from the start index to the end is saved. The moved row is skipped by the i !=
        // curPosition check, so it keeps the funNo set above.
        for (int i = nPosition + down; i < list.size(); i++) {
            if (i != curPosition) {
                list.get(i).setFunNo(list.get(i).getFunNo() + 1);
            }
            list.get(i).save();
        }
        // Reloads the menu instead of returning list, so the caller gets the rows sorted by their
        // new funNo values.
        return getFunctionMenu(IS_NOT_ROOT);
    }

    /******************************************************************************************/
    /******************************************************************************************/
    /*************************************** 节 点 操 作 **************************************/
    /******************************************************************************************/
    /******************************************************************************************/

    /**
     * 获取所有根节点
     *
     * @return 所有根节点
     */
    public static List<NodeModel> getRootNodeModels() {
        // Roots are rows with level 0 and isDel 1. Rows marked isDel 2 are deleted nodes, so
        // deleted roots are left out. The oldest update comes first.
        return LitePal.where("level = ? and isDel = ?", "0", "1").order("updateTime asc").find(NodeModel.class);
    }

    /**
     * 获取root子节点
     *
     * @param root root根节点
     */
    public static void getChildNodes(NodeModel root) {
        // Builds the live subtree under root from the flat table. Each child takes its parent and
        // level from root and is then recursed into. A deleted row (isDel 2) is never put in a
        // children list. Its own children are lifted to its parent instead, taking its level and
        // pId. For example, A (level 1) with deleted child B, which has child C, gives C as A's
        // child at level 2. A deleted node's parent must already be set, and the normal branch
        // sets it before recursing.
        List<NodeModel> children = LitePal.where("pId = ?", root.getcId()).order("updateTime asc").find(NodeModel.class);
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                if (root.getIsDel() == 2){//若是删除节点，直接将删除节点的children上提给parent
                    children.get(i).setParentNode(root.getParentNode());
                    children.get(i).setLevel(root.getLevel());
                    children.get(i).setpId(root.getParentNode().getcId());
                    if (children.get(i).getIsDel() == 1){
                        root.getParentNode().getChildren().add(children.get(i));
                    }
                }else {//正常添加
                    children.get(i).setParentNode(root);
                    children.get(i).setLevel(root.getLevel() + 1);
                    if (children.get(i).getIsDel() == 1){
                        root.getChildren().add(children.get(i));
                    }
                }
                getChildNodes(children.get(i));
            }
        }
    }

    /**
     * 获取根节点以及其所有子节点
     *
     * @param root root根节点
     */
    public static void getAllChildNodes(NodeModel root) {
        // Unlike getChildNodes, this loads every descendant, deleted ones included, and leaves
        // level and pId unchanged. Children are appended to root's list. The loop then re-parents
        // and recurses into every entry in that list, including any that were already there.
        List<NodeModel> children = LitePal.where("pId = ?", root.getcId()).order("updateTime asc").find(NodeModel.class);
        if (children != null && children.size() > 0) {
            root.getChildren().addAll(children);
            for (int i = 0; i < root.getChildren().size(); i++) {
                root.getChildren().get(i).setParentNode(root);
                getAllChildNodes(root.getChildren().get(i));
            }
        }
    }

    /**
     * 根据 id 获取 一个节点
     *
     * @param id NodeModel id
     * @return NodeModel
     */
    public static NodeModel getNodeModelById(int id) {
        // Loads the node by primary key and attaches only its live subtree. Returns null when no
        // row has that id.
        NodeModel model = LitePal.find(NodeModel.class, id);
        if (model != null) {
            getChildNodes(model);
        }
        return model;
    }

    /**
     * 根据 cId 获取 NodeModel 具体数据
     *
     * @param cId cId
     * @return NodeModel
     */
    public static NodeModel getNodeModelByCId(String cId) {
        // When several rows share the cId, the one with the earliest updateTime is used. It comes
        // back with all of its descendants, deleted ones included. Returns null when nothing
        // matches.
        List<NodeModel> nodeModels = LitePal.where("cId = ?", cId).order("updateTime asc").find(NodeModel.class);
        if (nodeModels.size() != 0) {
            getAllChildNodes(nodeModels.get(0));
        }
        return nodeModels.size() != 0 ? nodeModels.get(0) : null;
    }

    /**
     * 删除所有节点
     */
    public static void delAllNode() {
        // Called with no condition, so it removes node rows of every page.
        LitePal.deleteAll(NodeModel.class);
    }

    /**
     * 保存递归嵌套的 NodeModel 数据集
     *
     * @param model NodeModel
     */
    public static int saveNode(NodeModel model) {
        // saveOrUpdate with the cId condition updates the rows that already have this cId, or
        // inserts a new row when none do, so cId is the node's identity across saves. Children are
        // saved depth-first after their parent. The method returns the id model holds after its
        // own save.
        model.saveOrUpdate("cId = ?", model.getcId());
        if (model.getChildren() != null && model.getChildren().size() > 0) {
            for (int i = 0; i < model.getChildren().size(); i++) {
                saveNode(model.getChildren().get(i));
            }
        }
        return model.getId();
    }

    /**
     * 获取 一张地图的 操作步骤
     */
    public static List<OperationRecordBean> getStepInfo(int pageId) {
        // Returns the records of one page in ascending id.
        return LitePal.where("pageId = ?", String.valueOf(pageId)).order("id asc").find(OperationRecordBean.class);
    }

    /**
     * 操作步骤 保存了添加 删除节点类型
     *
     * @param node  NodeModel
     * @param type  操作类型，0 为添加节点
     */
    public static void initOperation(int pageId, NodeModel node, int type) {
        // The type is kept as given, so 0 records an add and also sets addOrDel to true. Only this
        // node's id is stored.
        OperationRecordBean operationBean = new OperationRecordBean();
        operationBean.setPageId(pageId);
        operationBean.setCid(node.getcId());
        operationBean.setAddOrDel(type == Constants.ADD_NODEMODEL);
        operationBean.setType(type);
        operationBean.getIds().add(String.valueOf(node.getId()));
        //保存操作记录
        operationBean.save();
    }

    /**
     * 操作步骤 保存了添加 删除节点类型，批量
     *
     * @param node  NodeModel
     * @param type  操作类型，0 为添加节点
     */
    public static void initOperation(int pageId, NodeModel node, int type, List<String> ids) {
        // Batch variant: it stores the ids passed in instead of node's own id, and node supplies
        // only the cId.
        OperationRecordBean operationBean = new OperationRecordBean();
        operationBean.setPageId(pageId);
        operationBean.setCid(node.getcId());
        operationBean.setAddOrDel(type == Constants.ADD_NODEMODEL);
        operationBean.setType(type);
        operationBean.setIds(ids);
        //保存操作记录
        operationBean.save();
    }

    /**
     * 操作步骤 保存删除 移动节点关系
     */
    public static void delMoveOperation(int pageId, NodeModel node, String oldPId, String newPId) {
        // Logged with the delete type, but it stores the old and new parent cIds instead of an id
        // list, and addOrDel is left unset.
        OperationRecordBean operationBean = new OperationRecordBean();
        operationBean.setPageId(pageId);
        operationBean.setCid(node.getcId());
        operationBean.setOldPid(oldPId);
        operationBean.setNewPid(newPId);
        operationBean.setType(Constants.DEL_NODEMODEL);
        //保存操作记录
        operationBean.save();
    }

    /**
     * 操作步骤 保存移动节点关系
     */
    public static void moveOperation(int pageId, NodeModel node, String oldPId, String newPId, long oUpdateTime, long nUpdateTime) {
        // Both update times are kept because updateTime decides sibling order when trees are
        // loaded. The pair records the node's place before and after the move.
        OperationRecordBean operationBean = new OperationRecordBean();
        operationBean.setPageId(pageId);
        operationBean.setCid(node.getcId());
        operationBean.setOldPid(oldPId);
        operationBean.setNewPid(newPId);
        operationBean.setoUpdateTime(oUpdateTime);
        operationBean.setnUpdateTime(nUpdateTime);
        operationBean.setType(Constants.MOVE_NODEMODEL);
        //保存操作记录
        operationBean.save();
    }


    /**
     * 操作步骤 保存了节点编辑改变的状态
     *
     * @param oldNode   原node
     * @param newNode   编辑改变后 的node
     * @param attribute 属性
     */
    public static void updateOperation(int pageId, NodeModel oldNode, NodeModel newNode, int attribute) {
        // Copies only the old and new values of the one attribute that was edited. The other value
        // fields stay unset. An attribute with no matching case still saves a record holding just
        // the page, cId, type and attribute.
        OperationRecordBean operationBean = new OperationRecordBean();
        operationBean.setPageId(pageId);
        operationBean.setCid(newNode.getcId());
        operationBean.setType(Constants.UPDATE_NODEMODEL);
        operationBean.setAttribute(attribute);
        switch (attribute) {
            case Constants.ATTRIBUTE_LINE://线条颜色
                operationBean.setoLineColor(oldNode.getLineColor());
                operationBean.setnLineColor(newNode.getLineColor());
                break;
            case Constants.ATTRIBUTE_TEXT://文本内容
                operationBean.setoContent(oldNode.getContent());
                operationBean.setnContent(newNode.getContent());
                break;
            case Constants.ATTRIBUTE_STICKER://贴图
                operationBean.setoSticker(oldNode.getSticker());
                operationBean.setnSticker(newNode.getSticker());
                break;
            case Constants.ATTRIBUTE_IMAGE://图片
                operationBean.setoImgUrl(oldNode.getImgUrl());
                operationBean.setnImgUrl(newNode.getImgUrl());
                break;
            case Constants.ATTRIBUTE_REMAKES://备注
                operationBean.setoRemarks(oldNode.getRemarks());
                operationBean.setnRemarks(newNode.getRemarks());
                break;
            case Constants.ATTRIBUTE_REMAKES_VISIABLE://备注可见
                operationBean.setoRemarksVisible(oldNode.isRemarksVisible());
                // When a flag is false, the field is also marked with setToDefault, so LitePal
                // writes false to that column instead of treating the field as unset.
                if (!oldNode.isRemarksVisible()) {
                    operationBean.setToDefault("oRemarksVisible");
                }
                operationBean.setnRemarksVisible(newNode.isRemarksVisible());
                if (!newNode.isRemarksVisible()) {
                    operationBean.setToDefault("nRemarksVisible");
                }
                break;
            case Constants.ATTRIBUTE_LINK://网址
                operationBean.setoLink(oldNode.getLink());
                operationBean.setnLink(newNode.getLink());
                break;
            case Constants.ATTRIBUTE_ADDTACHMENT://附件
                operationBean.setoAddtachment(oldNode.getAddtachment());
                operationBean.setnAddtachment(newNode.getAddtachment());
                break;
            case Constants.ATTRIBUTE_VOICE://语音
                operationBean.setoVoicePath(oldNode.getVoicePath());
                operationBean.setnVoicePath(newNode.getVoicePath());
                break;
            case Constants.ATTRIBUTE_ICON://图标
                operationBean.setoIcon(oldNode.getIcon());
                operationBean.setnIcon(newNode.getIcon());
                break;
            case Constants.ATTRIBUTE_LATEX://公式
                operationBean.setoLateX(oldNode.getLatex());
                operationBean.setnLateX(newNode.getLatex());
                break;
            case Constants.ATTRIBUTE_CONNECT://连接线
                // New lists are set before copying, so the record holds its own copies of both
                // nodes' connection cIds and labels instead of the nodes' lists.
                operationBean.setoToConnectCids(new ArrayList<>());
                operationBean.setoConnectStrs(new ArrayList<>());
                operationBean.setnToConnectCids(new ArrayList<>());
                operationBean.setnConnectStrs(new ArrayList<>());
                operationBean.getoToConnectCids().addAll(oldNode.getToConnectCids());
                operationBean.getoConnectStrs().addAll(oldNode.getConnectStrs());
                operationBean.getnToConnectCids().addAll(newNode.getToConnectCids());
                operationBean.getnConnectStrs().addAll(newNode.getConnectStrs());
                break;
        }
        //保存操作记录
        operationBean.save();
    }
}
