/*
 * Shows a bottom sheet that lists nine fixed groups of mark icons and reports the icon the user
 * taps. Builder inflates the layout, builds the group list through initRecyclerView and initData,
 * and pins the window full-width to the bottom edge. show then displays the sheet. A tap in any
 * inner grid reaches MarksListAdapter's callback, which forwards it to the listener set through
 * setCallbackListener and then closes the sheet. Builder must run before show or
 * setCallbackListener has any effect, because it creates the dialog and binding that the other
 * methods use.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.MarksBean;
import com.tallaria.siweidaotu.databinding.ItemMarksListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 标签选择
 */
public class MarksBottomDialog {
    public static final String TAG = "MarksBottomDialog";

    /**
     * Kept so initRecyclerView can build the layout manager after Builder stores it.
     */
    private Context context;
    private Dialog dialog;
    private ItemMarksListBinding binding;
    /**
     * The caller's listener, read at tap time rather than captured, so it can be set before or
     * after Builder.
     */
    private MarksListAdapter.CallBackListener callbackListener;
    private MarksListAdapter adapter;
    /**
     * The adapter shares this list by reference, and initData fills it. A second Builder call on
     * the same instance would append all nine groups again, because nothing clears the list.
     */
    private List<MarksListBean> marksListBeans = new ArrayList<>();

    /**
     * Returns this so calls can be chained, for example new
     * MarksBottomDialog().Builder(ctx).setCallbackListener(l).show().
     */
    public MarksBottomDialog Builder(Context context) {
        this.context = context;
        // The layout is inflated with no parent and no attach, so the root gets its layout params
        // only when it becomes the dialog's content view.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_marks_list, null, false);
        this.dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        initRecyclerView();
        dialog.setContentView(binding.getRoot());
        // getWindow can return null, so the window is sized and placed only when one exists.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Full width with wrapped height, combined with bottom gravity, makes the dialog a
            // sheet along the lower edge that is as tall as its content.
            wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        // Any view in the layout bound to myClick closes the sheet without reporting a selection.
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * initData has to run before the adapter is created so that the adapter receives the filled
     * list.
     */
    private void initRecyclerView() {
        initData();
        // If no caller listener is set, a tap does nothing and the sheet stays open, because
        // dismiss is inside the null check.
        adapter = new MarksListAdapter(marksListBeans, new MarksListAdapter.CallBackListener() {
            @Override
            public void onSelectMarks(int position, MarksBean bean) {
                if (callbackListener != null) {
                    callbackListener.onSelectMarks(position, bean);
                    dialog.dismiss();
                }
            }
        });
        // Rows that arrive without layout params default to full width and wrapped height, so each
        // group row spans the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.markRecyclerView.setLayoutManager(linearLayoutManager);
        binding.markRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The position this listener receives is the icon's index inside the tapped group's grid. The
     * same position value therefore occurs in every group, and only the MarksBean identifies which
     * icon was chosen.
     */
    public MarksBottomDialog setCallbackListener(MarksListAdapter.CallBackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * The isShowing guard keeps repeated calls from showing the dialog a second time.
     */
    public MarksBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * Groups are added in a fixed order, each with a title and its icons. The counts are 7, 7, 14,
     * 7, 7, 7, 7, 7 and 14, for 77 icons in all. With the adapter's seven-column grid, a group of
     * 7 fills one row and a group of 14 fills exactly two.
     */
    private void initData() {
        MarksListBean marksListBean = new MarksListBean("标签");
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_1));
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_2));
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_3));
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_4));
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_5));
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_6));
        marksListBean.getDatas().add(new MarksBean(R.drawable.icon_marks_1_7));
        // Adding the group after its icons is not required, since the list holds the same object
        // that was filled.
        marksListBeans.add(marksListBean);

        MarksListBean marksListBean_2 = new MarksListBean("优先级");
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_1));
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_2));
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_3));
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_4));
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_5));
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_6));
        marksListBean_2.getDatas().add(new MarksBean(R.drawable.icon_marks_2_7));
        marksListBeans.add(marksListBean_2);

        // This group has 14 icons, so its grid takes two rows of seven.
        MarksListBean marksListBean_3 = new MarksListBean("表情");
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_1));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_2));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_3));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_4));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_5));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_6));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_7));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_8));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_9));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_10));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_11));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_12));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_13));
        marksListBean_3.getDatas().add(new MarksBean(R.drawable.icon_marks_3_14));
        marksListBeans.add(marksListBean_3);

        MarksListBean marksListBean_4 = new MarksListBean("任务");
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_1));
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_2));
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_3));
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_4));
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_5));
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_6));
        marksListBean_4.getDatas().add(new MarksBean(R.drawable.icon_marks_4_7));
        marksListBeans.add(marksListBean_4);

        MarksListBean marksListBean_5 = new MarksListBean("旗帜");
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_1));
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_2));
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_3));
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_4));
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_5));
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_6));
        marksListBean_5.getDatas().add(new MarksBean(R.drawable.icon_marks_5_7));
        marksListBeans.add(marksListBean_5);

        MarksListBean marksListBean_6 = new MarksListBean("星星");
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_1));
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_2));
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_3));
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_4));
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_5));
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_6));
        marksListBean_6.getDatas().add(new MarksBean(R.drawable.icon_marks_6_7));
        marksListBeans.add(marksListBean_6);

        MarksListBean marksListBean_7 = new MarksListBean("人像");
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_1));
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_2));
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_3));
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_4));
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_5));
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_6));
        marksListBean_7.getDatas().add(new MarksBean(R.drawable.icon_marks_7_7));
        marksListBeans.add(marksListBean_7);

        MarksListBean marksListBean_8 = new MarksListBean("箭头");
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_1));
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_2));
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_3));
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_4));
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_5));
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_6));
        marksListBean_8.getDatas().add(new MarksBean(R.drawable.icon_marks_8_7));
        marksListBeans.add(marksListBean_8);

        // The last group also has 14 icons, which again makes two full grid rows.
        MarksListBean marksListBean_9 = new MarksListBean("学术");
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_1));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_2));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_3));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_4));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_5));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_6));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_7));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_8));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_9));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_10));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_11));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_12));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_13));
        marksListBean_9.getDatas().add(new MarksBean(R.drawable.icon_marks_9_14));
        marksListBeans.add(marksListBean_9);
    }
}
