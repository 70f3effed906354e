/*
 * A folder browser rooted at "dt" that has two roles, chosen by selectDir: picking files (to open
 * one or start a move) and picking the destination folder for a move. Opening a subfolder starts a
 * new instance of the same route for result, with "dir" the path below "dt". Results unwind the
 * stack: RESULT_OK after a move, 202 with a file path after opening a file, 203 to create a new
 * map. Check mode is a BaseApplication flag shared by every instance. Checked paths collect in
 * FileUtils through onItemChecked, and after FileUtils.move, clearAllData and setCheckMode(false)
 * reset that shared state.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivitySelectFileBinding;
import com.tallaria.siweidaotu.dialog.FileDealBottomDialog;
import com.tallaria.siweidaotu.dialog.NewFileBottomDialog;
import com.tallaria.siweidaotu.dialog.NewFileDialog;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.adapter.SelectFileAdapter;
import com.tallaria.siweidaotu.ui.viewModel.SelectFileViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/select/file/act")
public class SelectFileActivity extends BaseActivity<ActivitySelectFileBinding, SelectFileViewModel> implements OnItemClickListener<FileInfoBean>, NewFileBottomDialog.CallbackListener, SelectFileAdapter.OnItemChcekedListener {
    /**
     * Slash-separated path relative to "dt". Null or empty means the root.
     */
    @Autowired(name = "dir")
    String dir;
    /**
     * True when this instance picks a move destination rather than files.
     */
    @Autowired(name = "selectDir")
    boolean selectDir = false;
    /**
     * When true, initView moves the selected items into this instance's own directory right away,
     * then returns RESULT_OK and finishes without showing a choice.
     */
    @Autowired(name = "moveRoot")
    boolean moveRoot = false;
    private SelectFileAdapter adapter;

    @Override
    protected void initData() {
        // Uses the adapter, so it must run after initView has created it. Passes true in
        // file-picking mode and false in destination mode.
        viewModel.initFiles(this, !selectDir);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.colorBlue)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
        // For example, dir "a/b" gives current_dir "dt/a/b", and no dir gives "dt".
        if (Utils.isNotEmpty(dir)) {
            viewModel.current_dir = "dt/" + dir;
        } else {
            viewModel.current_dir = "dt";
        }
        if (selectDir) {
            // The title names the target folder by the last segment of dir. For dir "a/b", "b" is
            // shown.
            if (viewModel.current_dir.equals("dt")) {
                titleBean.title.set("移动到根目录");
            } else {
                String[] dirs = dir.split("/");
                titleBean.title.set("移动到" + dirs[dirs.length - 1]);
            }
            titleBean.rightText.set("确定");
            titleBean.rightIsVisiable.set(true);
        } else {
            titleBean.title.set("选择文件");
            titleBean.leftText.set("取消");
            titleBean.rightText.set("下一步");
            // In file-picking mode the right text button shows only while check mode is on.
            // Otherwise the add icon takes its place.
            if (BaseApplication.newInstance().isCheckMode()) {
                titleBean.rightIsVisiable.set(true);
            } else {
                titleBean.rightIsVisiable.set(false);
                titleBean.rightIconIsVisiable.set(true);
            }
            titleBean.rightIcon.set(R.drawable.icon_title_add);
        }
        titleBean.setRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewFileBottomDialog dialog = new NewFileBottomDialog();
                dialog.Builder(SelectFileActivity.this)
                        .setCallbackListener(SelectFileActivity.this)
                        .show();
            }
        });
        // The left text button leaves check mode, restores the normal title and checkboxes, and
        // drops every collected path.
        titleBean.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.newInstance().setCheckMode(false);
                changeMode();
                FileUtils.clearAllData();
            }
        });
        titleBean.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In destination mode, confirming moves the collected paths into current_dir and
                // resets the shared state. RESULT_OK then makes each parent picker close in turn
                // until the root picker handles it.
                if (selectDir) {
                    FileUtils.move(SelectFileActivity.this, viewModel.current_dir);
                    BaseApplication.newInstance().setCheckMode(false);
                    FileUtils.clearAllData();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A move needs at least one checked path. It opens a root-level destination
                    // picker (no "dir") with MOVE_REQUEST_CODE.
                    if (FileUtils.paths.size() > 0) {
                        ARouter.getInstance().build("/select/file/act")
                                .withBoolean("selectDir", true)
                                .navigation(SelectFileActivity.this, Constants.MOVE_REQUEST_CODE);
                    } else {
                        ToastUtils.showShortToast("请选择您要移动的文件");
                    }
                }
            }
        });
        binding.setTitleBean(titleBean);

        // The adapter wraps the view model's list. This activity handles both item clicks and
        // checkbox changes.
        adapter = new SelectFileAdapter(viewModel.getFiles());
        adapter.setOnItemListener(this);
        adapter.setChcekedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Destination pickers never show checkboxes, whatever the shared check-mode flag says.
        if (selectDir) {
            adapter.setCheckMode(false);
        } else {
            adapter.setCheckMode(BaseApplication.newInstance().isCheckMode());
        }

        // Runs after the adapter setup, so finishing here ends the screen before it is used. With
        // no "dir" the target is "dt".
        if (moveRoot) {
            FileUtils.move(this, viewModel.current_dir);
            BaseApplication.newInstance().setCheckMode(false);
            FileUtils.clearAllData();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void showError(Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_file;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }


    @Override
    protected SelectFileViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SelectFileViewModel.class);
    }

    /**
     * The check-mode state this instance last applied through changeMode. onResume compares it
     * with the shared flag to catch up when check mode was switched on elsewhere.
     */
    private boolean isChecked = false;

    @Override
    public void onItemClick(FileInfoBean bean, int position) {
        // The child's dir is built relative to "dt". At the root, folder "x" gives "x". Inside
        // "a", it gives "a/x".
        if (bean.isDirectory()) {
            String sdir;
            if (Utils.isEmpty(dir)) {
                sdir = bean.getFileName();
            } else {
                sdir = dir + "/" + bean.getFileName();
            }
            Log.v("???", sdir);
            // In destination mode, tapping a folder with zero files moves the selection straight
            // into it, e.g. "dt/a" + "/" + "x". Any other folder, in either mode, opens another
            // picker level with the same selectDir.
            if (selectDir && bean.getFileNum() == 0) {
                FileUtils.move(SelectFileActivity.this, viewModel.current_dir + "/" + bean.getFileName());
                BaseApplication.newInstance().setCheckMode(false);
                FileUtils.clearAllData();
                setResult(RESULT_OK);
                finish();
            } else {
                ARouter.getInstance().build("/select/file/act")
                        .withString("dir", sdir)
                        .withBoolean("selectDir", selectDir)
                        .navigation(this, Constants.MOVE_REQUEST_CODE);
            }
        } else {
            // Outside check mode, tapping a file opens the editor at "/mind/editor/act" with its
            // path. It also returns 202 with "filePath", which every parent picker forwards before
            // closing. In check mode a file tap does nothing here, because selection goes through
            // onItemChecked.
            if (!BaseApplication.newInstance().isCheckMode()) {
                String file = bean.getFilePath();
                ARouter.getInstance().build("/mind/editor/act").withString("path", file).navigation();
                Intent intent = new Intent();
                intent.putExtra("filePath", file);
                setResult(202, intent);
                finish();
            }

        }

    }

    @Override
    public boolean onItemLongClick(FileInfoBean bean, int position) {
        // The action dialog is offered only in file-picking mode outside check mode. It gets the
        // same directory path that initView built into current_dir, and its refresh reloads the
        // list. The method always returns false.
        if (!selectDir && !BaseApplication.newInstance().isCheckMode()) {
            String _dir;
            if (Utils.isNotEmpty(dir)) {
                _dir = "dt/" + dir;
            } else {
                _dir = "dt";
            }
            FileDealBottomDialog dialog = new FileDealBottomDialog();
            dialog.Builder(this)
                    .setData(bean, _dir)
                    .hasMoveRoot(true)
                    .setCallbackListener(new FileDealBottomDialog.CallbackListener() {
                        @Override
                        public void refresh() {
                            viewModel.initFiles(SelectFileActivity.this, true);
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moveFileBtn:
                // Switches the shared flag on first, because changeMode reads it to decide what to
                // show.
                BaseApplication.newInstance().setCheckMode(true);
                changeMode();
                break;
            case R.id.newDtBtn:
                // 203 asks callers to create a new map. Parent pickers pass it up in
                // onActivityResult.
                setResult(203);
                finish();
                break;
            case R.id.newDirectoryBtn:
                NewFileDialog dialog = new NewFileDialog();
                dialog.Builder(this)
                        .setCallbackListener(new NewFileDialog.CallbackListener() {
                            @Override
                            public void onConfirm(String name) {
                                // Creates an entry with the entered name through the view model,
                                // then redraws the list.
                                viewModel.newFile(SelectFileActivity.this, name);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }


    private void changeMode() {
        // Brings this instance in line with the shared flag. It sets the checkboxes, shows the
        // right text button only in check mode and the add icon otherwise. At the root it also
        // swaps the back arrow for the left cancel text.
        isChecked = BaseApplication.newInstance().isCheckMode();
        adapter.setCheckMode(BaseApplication.newInstance().isCheckMode());
        titleBean.rightIsVisiable.set(BaseApplication.newInstance().isCheckMode());
        titleBean.rightIconIsVisiable.set(!BaseApplication.newInstance().isCheckMode());
        if (viewModel.current_dir.equals("dt")) {
            titleBean.leftIsVisiable.set(BaseApplication.newInstance().isCheckMode());
            titleBean.backIsVisiable.set(!BaseApplication.newInstance().isCheckMode());
        }
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        // Adds or removes the row's full path, e.g. current_dir "dt/a" and file "x" give "dt/a/x".
        // The isChecked parameter hides the field of the same name.
        FileUtils.aodData(isChecked, viewModel.current_dir + "/" + viewModel.getFiles().get(position).getFileName());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Updates a file picker whose UI has not yet applied check mode that is on in the shared
        // flag. Destination pickers are skipped because they never show checkboxes.
        if (BaseApplication.newInstance().isCheckMode() && isChecked == false && selectDir == false) {
            changeMode();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the root file picker turns check mode off when destroyed. Leaving a subfolder keeps
        // the selection for the picker below it; home ends it when the stack returns (201).
        if (!selectDir && viewModel.current_dir.equals("dt")) {
            BaseApplication.newInstance().setCheckMode(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a finished move, the root file picker stays open. changeMode reads the flag the
        // mover already cleared, which hides the checkboxes, and the list reloads. Any other level
        // passes RESULT_OK up and closes.
        if (resultCode == RESULT_OK && requestCode == Constants.MOVE_REQUEST_CODE) {
            if (viewModel.current_dir.equals("dt") && !selectDir) {
                changeMode();
                viewModel.initFiles(this, true);
                adapter.notifyDataSetChanged();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == 202) {
            setResult(202, data);
            finish();
        } else if (resultCode == 203) {
            setResult(203);
            finish();
        }
    }
}
