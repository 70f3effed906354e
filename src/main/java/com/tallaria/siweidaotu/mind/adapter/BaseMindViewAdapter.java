/*
 * Base adapter that supplies a mind-map view with its node data, per-node view holders and
 * connecting lines. Setting a NodeHelper fires a data-set-change callback through the registered
 * IMind notifier. Subclasses create and bind holders per NodeModel and build a BaseLine for each
 * DrawInfo. Notifications are dropped silently while no notifier is set, so call setNotifier
 * before setNodeHelper if the first change must reach the view.
 */
package com.tallaria.siweidaotu.mind.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.bean.NodeHelper;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.interfaces.IMind;
import com.tallaria.siweidaotu.mind.line.BaseLine;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

public abstract class BaseMindViewAdapter {
    protected Context context;
    public  Activity activity;
    protected ViewBox viewBox;
    private IMind notifier;
    private NodeHelper nodeHelper;
    /**
     * setFocusCid only stores the new value and sends no notification, so callers must trigger a
     * refresh themselves.
     */
    protected String focusCid = "-1";

    public BaseMindViewAdapter(Activity activity) {
        this.activity = activity;
    }

    public ViewBox getViewBox() {
        return viewBox;
    }

    public void setViewBox(ViewBox viewBox) {
        this.viewBox = viewBox;
    }

    public void setNodeHelper(NodeHelper nodeHelper) {
        this.nodeHelper = nodeHelper;
        notifyDataSetChange();
    }

    public String getFocusCid() {
        return focusCid;
    }

    public void setFocusCid(String focusCid) {
        this.focusCid = focusCid;
    }

    public Activity getActivity() {
        return activity;
    }

    public NodeHelper getNodeHelper() {
        return nodeHelper;
    }

    public void setNotifier(IMind notifier) {
        this.notifier = notifier;
    }

    public void notifyDataSetChange() {
        if (notifier != null) {
            notifier.onDataSetChange();
        }
    }

    public void notifyItemViewChange(NodeModel nodeModel) {
        if (notifier != null) {
            notifier.onItemViewChange(nodeModel);
        }
    }


    /**
     * Returns 0 for every node unless overridden, so by default all nodes share one holder type.
     */
    public int getHolderType(NodeModel nodeModel) {
        return 0;
    }

    public abstract MindViewHolder onCreateViewHolder(ViewGroup parent, NodeModel nodeModel);


    public abstract void onBindViewHolder(MindViewHolder viewHolder, MindView view);


    public abstract BaseLine onDrawLine(DrawInfo info);
}
