/*
 * Holds the mind map's root nodes and theme tabs for the editor. getNodes loads the roots from
 * LitePalUtil on first use. saveNodesLocal reloads the roots, stamps each with the theme and theme
 * colour stored in preferences, and calls getChildNodes on it. saveNodesLocalTxt then walks that
 * tree depth first and writes each node's content as one line of plain text. delAllNode wipes the
 * stored nodes and both cached lists.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.text.Html;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.ThemeTabBean;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MindEditorViewModel extends BaseViewModel {

    public List<NodeModel> data;
    public List<ThemeTabBean> tabs;

    public MindEditorViewModel(){
        tabs=new ArrayList<>();
    }

    public List<NodeModel> getNodes(){
        // A cached but empty list counts as not loaded, so a map with no roots is queried again on
        // every call.
        if (data==null||data.size()==0){
            data=new ArrayList<>();
            data.addAll(LitePalUtil.getRootNodeModels());
        }
        return data;
    }

    public List<ThemeTabBean> getTabs(){
        return tabs;
    }

    public void delAllNode(){
        LitePalUtil.delAllNode();
        data.clear();
        tabs.clear();
    }

    /**
     * Returns a fresh list from LitePalUtil rather than the cached data list.
     */
    public List<NodeModel> saveNodesLocal(){
        List<NodeModel> nodeModels;
        nodeModels=LitePalUtil.getRootNodeModels();
        for (int i=0;i<nodeModels.size();i++){
            nodeModels.get(i).setTheme(SpUtils.getInstance().getInt("dt_current_theme"));
            nodeModels.get(i).setThemeColor(SpUtils.getInstance().getInt("dt_current_theme_color"));
            // saveNodesLocalTxt reads each root's getChildren after this call.
            LitePalUtil.getChildNodes(nodeModels.get(i));
        }
        return nodeModels;
    }


    public String saveNodesLocalTxt(){
        StringBuilder sb=new StringBuilder();
        List<NodeModel> nodeModels=saveNodesLocal();
        for (int i=0;i<nodeModels.size();i++){
            if (Utils.isNotEmpty(nodeModels.get(i).getContent())){
                // Html.fromHtml drops the markup, so content such as <b>Idea</b> becomes the line
                // Idea. Nodes with empty content add no line, but their children are still
                // visited.
                String content = Html.fromHtml(nodeModels.get(i).getContent()).toString();
                sb.append(content).append("\n");
            }
            if (nodeModels.get(i).getChildren()!=null&&nodeModels.get(i).getChildren().size()>0){
                addChilds(sb,nodeModels.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Pre-order recursion. A root A with children B (which has child C) and D yields the lines A,
     * B, C, D. Levels are not indented, so depth does not show in the text.
     */
    private void addChilds(StringBuilder sb,NodeModel nodeModel) {
        List<NodeModel> nodeModels = nodeModel.getChildren();
        for (int i=0;i<nodeModels.size();i++){
            if (Utils.isNotEmpty(nodeModels.get(i).getContent())){
                String content = Html.fromHtml(nodeModels.get(i).getContent()).toString();
                sb.append(content).append("\n");
            }
            if (nodeModels.get(i).getChildren()!=null&&nodeModels.get(i).getChildren().size()>0){
                addChilds(sb,nodeModels.get(i));
            }
        }
    }
}
