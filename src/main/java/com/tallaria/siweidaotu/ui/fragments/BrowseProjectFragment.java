/*
 * Lists the files of the "dt" folder in a RecyclerView as a three-column grid or a plain list,
 * with a popup menu that switches the display and the sort order. Both choices are stored through
 * SpUtils under "file_show_method" and "file_sort_method". The cached fields are compared with
 * those stored values to decide what to reload. initData builds the adapter and both layout
 * managers. refresh reloads the files on every onResume and creates the adapter itself if none
 * exists yet. Position 0 starts creation of a new file, folders open a file-selection screen and
 * other files open the editor.
 */
package com.tallaria.siweidaotu.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.base.BaseFragment;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.FragmentBrowseProjectBinding;
import com.tallaria.siweidaotu.databinding.PopBrowseMenuBinding;
import com.tallaria.siweidaotu.dialog.FileDealBottomDialog;
import com.tallaria.siweidaotu.dialog.NewMutilFileDialog;
import com.tallaria.siweidaotu.ui.adapter.MultiAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.viewModel.BrowseProjectViewModel;
import com.tallaria.siweidaotu.utils.CheckPermissionsUtil;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class BrowseProjectFragment extends BaseFragment<BrowseProjectViewModel, FragmentBrowseProjectBinding> implements View.OnClickListener, OnItemClickListener<FileInfoBean> {
    /**
     * Filter text passed to every initFiles and getFiles call; it is never reassigned here, so it
     * stays empty.
     */
    private String chars = "";
    /**
     * Both layout managers are kept so a display switch reuses them instead of building new ones.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private int showMethod;//0图标，1列表
    private int sortMethod;//0名字，1日期，2大小
    /**
     * Shared popup for the display and sort choices; its items report to this fragment's onClick.
     */
    private CustomPopWindow popWindow;
    private PopBrowseMenuBinding popBrowseMenuBinding;
    private MultiAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browse_project;
    }

    @Override
    protected BrowseProjectViewModel initViewModel() {
        return ViewModelProviders.of(this).get(BrowseProjectViewModel.class);
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setMyClick(this);
        initMenuPopupWindow();
    }

    private void initMenuPopupWindow() {
        // Inflated with no parent because the root becomes the popup's content view; setMyClick
        // routes the menu items into the same switch as the fragment's own buttons.
        popBrowseMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_browse_menu, null, false);
        popBrowseMenuBinding.setMyClick(this);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popBrowseMenuBinding.getRoot())
                .setAnimationStyle(R.style.PopupAnimation)//显示的动画，可在style文件里面自己定义
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
    }

    /**
     * Shows the check mark for the current display and sort values; a stored value outside 0..1 or
     * 0..2 leaves every mark in that group hidden.
     */
    private void refreshMenu(){
        popBrowseMenuBinding.iconHookImage.setVisibility(showMethod==0?View.VISIBLE:View.INVISIBLE);
        popBrowseMenuBinding.listHookImage.setVisibility(showMethod==1?View.VISIBLE:View.INVISIBLE);
        popBrowseMenuBinding.nameHookImage.setVisibility(sortMethod==0?View.VISIBLE:View.INVISIBLE);
        popBrowseMenuBinding.dateHookImage.setVisibility(sortMethod==1?View.VISIBLE:View.INVISIBLE);
        popBrowseMenuBinding.sizeHookImage.setVisibility(sortMethod==2?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * onClick writes the new preference before calling this, so a stored value that differs from
     * the cached field means the user changed it.
     */
    private void refreshList(){
        // A sort change updates the cached value and reloads the files through the view model.
        if (this.sortMethod!=SpUtils.getInstance().getInt("file_sort_method",0)){
            this.sortMethod=SpUtils.getInstance().getInt("file_sort_method",0);
            viewModel.initFiles(getActivity(),true,chars);
            viewModel.getFiles(chars);
        }
        // A display change switches the adapter's item type and the layout manager together so the
        // item views match the layout, 0 for the grid and 1 for the list.
        if (this.showMethod!=SpUtils.getInstance().getInt("file_show_method",0)){
            this.showMethod=SpUtils.getInstance().getInt("file_show_method",0);
            adapter.setType(this.showMethod);
            binding.recyclerView.setLayoutManager(showMethod==0?gridLayoutManager:linearLayoutManager);
        }
        // Runs even when nothing changed, and refreshMenu then moves the check marks to the new
        // choices.
        adapter.notifyDataSetChanged();
        refreshMenu();
    }

    @Override
    protected void initData() {
        // Cached values are read from the stored preferences, defaulting to 0 (icons, by name).
        showMethod = SpUtils.getInstance().getInt("file_show_method",0);
        sortMethod = SpUtils.getInstance().getInt("file_sort_method",0);
        // The view model's folder is set to "dt" before the first load.
        viewModel.current_dir = "dt";
        viewModel.initFiles(getActivity(), true, chars);
        // The adapter is built on the list returned by getFiles, in the stored display type.
        adapter = new MultiAdapter(viewModel.getFiles(chars), showMethod, true);
        adapter.setOnItemListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(showMethod==0?gridLayoutManager:linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshMenu();
        // A one-entry unfiltered list holds only the position-0 entry that onItemClick treats as
        // "create", so the empty-state create layout replaces the list.
        if (viewModel.getFiles("").size() == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.createLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.createLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moreBtn:
                showPopup();
                break;
            case R.id.createLayout:
                // LogisticsCenter.completion resolves the route to its activity class, so an
                // explicit Intent can be started with startActivityForResult from the fragment and
                // the result comes back to this fragment's onActivityResult.
                Postcard postcard = ARouter.getInstance()
                        .build("/choose/theme/act")
                        .withInt("requestCode", Constants.CREATE_SELECT_THEME_REQUEST_CODE);
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivity(), postcard.getDestination());
                Bundle bundle = postcard.getExtras();
                intent.putExtras(bundle);
                startActivityForResult(intent, Constants.CREATE_SELECT_THEME_REQUEST_CODE);
                break;
            case R.id.iconLayout:
                SpUtils.getInstance().putInt("file_show_method",0);
                refreshList();
                popWindow.dissmiss();
                break;
            case R.id.dirLayout:
                // The folder dialog only opens once the permission check passes; the popup is
                // closed right away whatever the check does.
                CheckPermissionsUtil.check(getActivity(), new CheckPermissionsUtil.Callback() {
                    @Override
                    public void onHasPermission() {
                        new NewMutilFileDialog().Builder(getActivity()).setCallbackListener(new NewMutilFileDialog.CallbackListener() {
                            @Override
                            public void onConfirm(String name, int resource_id) {
                                // The dialog's id is passed incremented, e.g. 0 becomes 1, and the
                                // list reloads only when createDrectory returns true.
                                if (FileUtils.createDrectory(getActivity(), "dt/" + name, ++resource_id)) {
                                    refresh();
                                }
                            }
                        }).show();
                    }
                });

                popWindow.dissmiss();
                break;
            case R.id.listLayout:
                SpUtils.getInstance().putInt("file_show_method",1);
                refreshList();
                popWindow.dissmiss();
                break;
            case R.id.nameLayout:
                SpUtils.getInstance().putInt("file_sort_method",0);
                refreshList();
                popWindow.dissmiss();
                break;
            case R.id.dateLayout:
                SpUtils.getInstance().putInt("file_sort_method",1);
                refreshList();
                popWindow.dissmiss();
                break;
            case R.id.sizeLayout:
                SpUtils.getInstance().putInt("file_sort_method",2);
                refreshList();
                popWindow.dissmiss();
                break;
            default:
        }
    }

    private void showPopup() {
        refreshMenu();
        popWindow.showAsDropDown(binding.moreBtn);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Reloads the files and picks one of three states after notifying the adapter.
     */
    public void refresh() {
        viewModel.initFiles(getActivity(), true, chars);
        if (adapter == null) {
            // Without an existing adapter one is made here with item type 0 and attached to the
            // view.
            adapter = new MultiAdapter(viewModel.getFiles(chars), 0, true);
            adapter.setOnItemListener(this);
            binding.recyclerView.setLayoutManager(showMethod==0?gridLayoutManager:linearLayoutManager);
            binding.recyclerView.setAdapter(adapter);
        } else {
            viewModel.getFiles(chars);
        }
        adapter.notifyDataSetChanged();
        // No files at all shows the create layout. If files exist but the filtered list holds only
        // the first entry, both views are hidden. Otherwise the list is shown.
        if (viewModel.getFiles("").size() == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.createLayout.setVisibility(View.VISIBLE);
        } else if (viewModel.getFiles(chars).size() == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.createLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.createLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(FileInfoBean data, int position) {
        // Position 0 starts the same theme-chooser flow as the createLayout button.
        if (position == 0) {
            Postcard postcard = ARouter.getInstance()
                    .build("/choose/theme/act")
                    .withInt("requestCode", Constants.CREATE_SELECT_THEME_REQUEST_CODE);
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(getActivity(), postcard.getDestination());
            Bundle bundle = postcard.getExtras();
            intent.putExtras(bundle);
            startActivityForResult(intent, Constants.CREATE_SELECT_THEME_REQUEST_CODE);
        } else {
            if (data.isDirectory()) {
                // lastIndexOf points at the "d" of the last "dt/", so +2 keeps the slash onward:
                // ".../dt/notes" gives "/notes". Without "dt/" the index is -1 and only the first
                // character is dropped.
                String new_dir = data.getFilePath().substring(data.getFilePath().lastIndexOf("dt/") + 2);
                Log.v("???", new_dir);
                // Opens the selection screen for that folder, with folder selection off, under
                // MOVE_REQUEST_CODE.
                ARouter.getInstance()
                        .build("/select/file/act")
                        .withString("dir", new_dir)
                        .withBoolean("selectDir", false)
                        .navigation(getActivity(), Constants.MOVE_REQUEST_CODE);
            } else {
                // A file opens the editor with its path only outside check mode; in check mode the
                // click does nothing here.
                if (!BaseApplication.newInstance().isCheckMode()) {
                    String path = data.getFilePath();
                    ARouter.getInstance().build("/mind/editor/act")
                            .withString("path", path)
                            .navigation();
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(FileInfoBean data, int position) {
        // The position-0 entry consumes the long press without opening a dialog.
        if (position == 0) {
            return true;
        }
        if (!BaseApplication.newInstance().isCheckMode()) {
            // The bottom dialog acts on this entry with "dt" as the root folder.
            new FileDealBottomDialog()
                    .Builder(getActivity())
                    .setData(data, "dt")
                    .setCallbackListener(new FileDealBottomDialog.CallbackListener() {
                        @Override
                        public void refresh() {
                            // Reloads and switches between the list and the create layout based on
                            // the filtered list, where one entry means nothing but the position-0
                            // item.
                            viewModel.initFiles(getActivity(), true, chars);
                            adapter.notifyDataSetChanged();
                            if (viewModel.getFiles(chars).size() == 1) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.createLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.createLayout.setVisibility(View.GONE);
                            }
                        }
                    }).show();
        }

        // Returns false after showing the dialog, or in check mode.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a theme-chooser result of 205 opens the editor, with no path extra, started for
        // request code 111.
        if (requestCode == Constants.CREATE_SELECT_THEME_REQUEST_CODE && resultCode == 205) {
            ARouter.getInstance().build("/mind/editor/act").navigation(getActivity(), 111);
        }
    }
}
