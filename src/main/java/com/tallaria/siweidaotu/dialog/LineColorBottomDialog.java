/*
 * Shows a bottom sheet with a four-column grid of line colors taken from the lineColor string
 * array, marks one as chosen and reports the tapped color to a CallbackListener. Builder creates
 * the dialog and fills the grid, and setColorChecked then marks the current color before show. A
 * tap moves the mark, closes the sheet and passes the color int on. The data list is shared with
 * the adapter, so marks change in place and are followed by notifyDataSetChanged.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.LineColorBean;
import com.tallaria.siweidaotu.databinding.DialogBottomLineColorBinding;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LineColorBottomDialog implements OnItemClickListener<LineColorBean> {
    public static final String TAG = "SecurityBottomDialog";

    private DialogBottomLineColorBinding binding;

    private Dialog dialog;

    private Context context;

    private CallbackListener callbackListener;

    private BaseDBRVAdapter adapter;
    /**
     * The list is handed to the adapter as is and is only ever appended to, so a second Builder
     * call on the same instance adds every color again.
     */
    private List<LineColorBean> data = new ArrayList<>();

    public LineColorBottomDialog Builder(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_line_color,null,false);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        // This needs context, which is set just above, to read the color array, and it runs before
        // setContentView, so the grid already has its adapter when the view is attached.
        initRecyclerView();
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim); //添加动画
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    private void initRecyclerView(){
        String[] colorArrays = context.getResources().getStringArray(R.array.lineColor);
        for (String colorStr :colorArrays){
            LineColorBean line = new LineColorBean();
            // Each string goes through Color.parseColor, which accepts forms such as "#RRGGBB" and
            // throws on anything it cannot parse.
            line.setColor(Color.parseColor(colorStr));
            line.setChecked(false);
            data.add(line);
        }
        adapter = new BaseDBRVAdapter<>(data, R.layout.dialog_item_line_color_adapter_view, BR.lineColor);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        // The first argument, 4, matches the GridLayoutManager span above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4,5,false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(this);
    }

    public LineColorBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    //选中与给定颜色相同的项
    public LineColorBottomDialog setColorChecked(int lineColor){
        for (LineColorBean line : data){
            // Colors match by exact int, alpha included. A color not in the array leaves nothing
            // marked, and duplicate entries would all be marked.
            line.setChecked(line.getColor()==lineColor);
        }
        adapter.notifyDataSetChanged();
        return this;
    }


    public LineColorBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onItemClick(LineColorBean model, int position) {
        for (int i=0;i<data.size();i++){
            LineColorBean line = data.get(i);
            // Selection is single and by position: only the tapped index stays checked.
            line.setChecked(i == position);
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        // callbackListener is called without a null check, so it must be set before the grid can
        // be tapped.
        callbackListener.onSelectColor(model.getColor());
    }

    @Override
    public boolean onItemLongClick(LineColorBean model, int position) {
        return false;
    }

    public interface CallbackListener {
        void onSelectColor(int lineColor);
    }


}
