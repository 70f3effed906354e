/*
 * Actions a node view can request: adding a child in a direction, expanding, showing remarks or
 * input, choosing a node, and playing or clearing recordings.
 */
package com.tallaria.siweidaotu.mind.interfaces;

import android.view.View;
import android.widget.ImageView;

import com.tallaria.siweidaotu.mind.bean.NodeModel;

public interface MindClickListener {
    void addChild(int direction);

    void dealFile();

    void expanded();

    void showFunc();

    void latex();

    void showRemarks();

    /**
     * 显示输入板
     */
    void showInputManager(View view, NodeModel nodeModel);

    void onChose(NodeModel nodeModel);

    void showAViewOverKeyBoard();

    void showPreview(ImageView imageView);

    void playRecord();

    void clearRecords();
}
