/*
 * Lists files through the base data-binding adapter, adding a check mode in which non-directory
 * rows show a toggle. Toggles are recorded in checkedFiles so a rebound row shows the same state,
 * and each toggle is reported to an optional listener. Switching the mode either way clears all
 * checks and rebinds every row.
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.view.View;

import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.databinding.ItemSelectFileAdapterViewBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectFileAdapter extends BaseDBRVAdapter<FileInfoBean, ItemSelectFileAdapterViewBinding> {

    /**
     * When false, every check view is hidden; directories never show one even when it is true.
     */
    private boolean checkMode = false;

    /**
     * The files the user has checked, so a row bound again shows its check.
     */
    private List<FileInfoBean> checkedFiles = new ArrayList<>();

    public void setChcekedListener(OnItemChcekedListener chcekedListener) {
        this.chcekedListener = chcekedListener;
    }

    private OnItemChcekedListener chcekedListener;

    public SelectFileAdapter(List list) {
        // Each row's layout variable "file" receives its FileInfoBean through the base adapter.
        super(list, R.layout.item_select_file_adapter_view, BR.file);
    }

    @Override
    protected void onBindViewHolder(FileInfoBean fileInfoBean, ItemSelectFileAdapterViewBinding binding, int position) {
        super.onBindViewHolder(fileInfoBean, binding, position);
        binding.moveCheckView.setVisibility((checkMode && !fileInfoBean.isDirectory()) ? View.VISIBLE : View.GONE);
        // A rebind (scrolling) keeps the user's checks; setCheckMode drops them.
        binding.moveCheckView.setSelected(checkedFiles.contains(fileInfoBean));
        binding.moveCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's state is flipped first, and the list is then updated to match,
                // keeping the two in sync.
                binding.moveCheckView.setSelected(!binding.moveCheckView.isSelected());
                if (binding.moveCheckView.isSelected()) {
                    checkedFiles.add(fileInfoBean);
                } else {
                    checkedFiles.remove(fileInfoBean);
                }

                if (chcekedListener != null) {
                    // The position passed is the one captured at this bind, not one looked up when
                    // the click happens.
                    chcekedListener.onItemChecked(position, binding.moveCheckView.isSelected());
                }
            }
        });
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        checkedFiles.clear();
        // Every row is rebound so that all check views show or hide together and read the
        // now-empty list.
        notifyDataSetChanged();
    }

    public interface OnItemChcekedListener {

        void onItemChecked(int position, boolean isChecked);
    }
}
