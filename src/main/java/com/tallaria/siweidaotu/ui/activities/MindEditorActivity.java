/*
 * Hosts a multi-tab mind map editor in which each tab is a ThemeTabBean in the view model, paired
 * by index with a MindFragment in fragments, and currentTab indexes both lists. initData either
 * loads the file at path, turning each parsed root NodeModel into a stored node with its own
 * fragment and tab, or starts a single empty tab; both routes clear stored OperationRecordBean
 * rows. Buttons, tab clicks and the menu popup all route through onClick, and tab switching,
 * closing, the menu, the outline and back are ignored while editMode is set by doEdit. Back opens
 * a save dialog that writes the nodes as JSON to a ".xm" file under "dt" and then finishes.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.example.zhouwei.library.CustomPopWindow;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.bean.ThemeTabBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivityMindEditorBinding;
import com.tallaria.siweidaotu.databinding.PopMindMenuBinding;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.ExportBottomDialog;
import com.tallaria.siweidaotu.dialog.SaveDialog;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.adapter.SubjectAdapter;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.ui.viewModel.MindEditorViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

@Route(path = "/mind/editor/act")
public class MindEditorActivity extends BaseActivity<ActivityMindEditorBinding, MindEditorViewModel> implements View.OnClickListener {

    /**
     * File to load, filled from the "path" extra; empty means a new map, and saveNodes also uses
     * it to pick the save folder and the default name.
     */
    String path;

    private PopMindMenuBinding popMindMenuBinding;
    private CustomPopWindow popWindow;
    private SubjectAdapter tabAdapter;
    /**
     * Title bar height read in initView and passed to every MindFragment that is created.
     */
    private int topHeight;
    /**
     * Index shared by fragments and viewModel.getTabs(); refreshTab marks the tab at this index as
     * selected.
     */
    private int currentTab = 0;
    private MindFragment nowFragment;
    /**
     * Kept in the same order as viewModel.getTabs(): new entries are appended to both lists, and
     * moveTab removes the same index from both.
     */
    private List<MindFragment> fragments = new ArrayList<>();
    private boolean editMode = false;
    /**
     * Counter for default tab titles: init adds one per loaded node and newTheme adds one before
     * naming, so after loading 3 nodes the next new tab is titled 主题4.
     */
    private int num = 0;
    /**
     * Filled from the "isOpen" extra; in init it selects the other file-read overload on API
     * levels above Q.
     */
    boolean isOpen = false;

    @Override
    protected void initData() {
        // A non-empty path loads an existing map; otherwise a single blank tab is built here.
        if (!TextUtils.isEmpty(path)) {
            if (!PermissionUtils.checkPermission(this)) {
                ToastUtils.showLongToast("您的读写权限暂未开启，请开启后重试");
                finish();
            }
            Log.e("Mind", path);
            init();
        } else {
            // Passes -1 in both id slots, where init passes a stored node id.
            nowFragment = MindFragment.newInstance(-1, topHeight, -1);
            fragments.add(nowFragment);
            ThemeTabBean tab = new ThemeTabBean();
            tab.title.set("主题1");
            tab.select.set(true);
            tab.setClick(this);
            viewModel.getTabs().add(tab);
            // Set to 1 so the next newTheme titles its tab 主题2.
            num = 1;
            getSupportFragmentManager().beginTransaction().add(R.id.mindLayout, nowFragment).commit();
            refreshTab();
            // Leaves no OperationRecordBean rows from earlier, as init does after loading.
            LitePal.deleteAll(OperationRecordBean.class);
        }
    }


    public void init() {
        String json;
        // Above API Q with isOpen set, the file is read through the overload taking 222; in every
        // other case the boolean overload is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && isOpen) {
            json = FileUtils.readFileSdcardFile(this, path, 222);
        } else {
            json = FileUtils.readFileSdcardFile(this, path, true);
        }
        // The file holds a JSON array of NodeModel, and each element becomes one tab.
        List<NodeModel> nodes = JSON.parseArray(json, NodeModel.class);
        // Nodes already held by the view model are deleted before the loaded ones are stored.
        if (viewModel.getNodes() != null && viewModel.getNodes().size() > 0) {
            viewModel.delAllNode();
        }

        for (int i = 0; i < nodes.size(); i++) {
            num++;
            // Only the first node's theme and theme colour are stored as the current values in
            // SpUtils.
            if (i == 0) {
                SpUtils.getInstance().putInt("dt_current_theme", nodes.get(i).getTheme());
                SpUtils.getInstance().putInt("dt_current_theme_color", nodes.get(i).getThemeColor());
            }
            // saveNode returns the id of the stored node, and the new fragment receives that id in
            // both id slots.
            int id = LitePalUtil.saveNode(nodes.get(i));
            MindFragment fragment = MindFragment.newInstance(id, topHeight, id);
            // Loaded fragments start with the delete flag off; moveTab turns it on when a tab is
            // closed.
            fragment.setDel(false);
            fragments.add(fragment);
            ThemeTabBean tab = new ThemeTabBean();
            tab.setClick(this);
            // The title is the node content with HTML converted to plain text; if the content is
            // empty it falls back to its position, so an empty second node is titled 主题2.
            tab.title.set(Utils.isEmpty(nodes.get(i).getContent()) ? "主题" + (i + 1) : Html.fromHtml(nodes.get(i).getContent()).toString());
            if (i == 0) {
                tab.select.set(true);
            } else {
                tab.select.set(false);
            }
            viewModel.getTabs().add(tab);
        }
        // Only the first fragment is attached now; changeFragment attaches each of the others the
        // first time its tab is opened.
        nowFragment = fragments.get(0);
        getSupportFragmentManager().beginTransaction().add(R.id.mindLayout, nowFragment).commit();
        refreshTab();
        LitePal.deleteAll(OperationRecordBean.class);
    }


    /**
     * Realigns every tab's selected flag and position with currentTab, because adding or removing
     * a tab shifts the later indices; the list is then redrawn and scrolled to the current tab.
     */
    private void refreshTab() {
        for (int i = 0; i < viewModel.getTabs().size(); i++) {
            viewModel.getTabs().get(i).select.set(currentTab == i);
            viewModel.getTabs().get(i).setPosition(i);
        }
        tabAdapter.notifyDataSetChanged();
        binding.themeRecyclerView.scrollToPosition(currentTab);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mind_editor;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        //初始化沉浸式
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.colorBlue)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
        binding.setMyClick(this);

        topHeight = binding.titleLayout.getHeight();

        // The adapter is bound to the view model's tab list, so later changes to that list only
        // need a notify call, which refreshTab makes.
        tabAdapter = new SubjectAdapter(viewModel.getTabs(), R.layout.item_theme_tab_adapter_view, BR.tab);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.themeRecyclerView.setLayoutManager(linearLayoutManager);
        binding.themeRecyclerView.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();

        tabAdapter.setOnItemListener(new OnItemClickListener<ThemeTabBean>() {
            @Override
            public void onItemClick(ThemeTabBean themeTabBean, int position) {
                // Outside edit mode, currentTab is updated before refreshTab runs so that the
                // clicked tab is the one highlighted.
                if (!editMode) {
                    currentTab = position;
                    changeFragment(nowFragment, fragments.get(position));
                    refreshTab();
                }

            }

            @Override
            public boolean onItemLongClick(ThemeTabBean themeTabBean, int position) {
                return false;
            }
        });

        initMenuPopupWindow();

    }

    private void initMenuPopupWindow() {
        // The menu layout's click handler is this activity, so the popup's items arrive in
        // onClick.
        popMindMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_mind_menu, null, false);
        popMindMenuBinding.setMyClick(this);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popMindMenuBinding.getRoot())
                .setAnimationStyle(R.style.PopupAnimation)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

    }


    /**
     * 切换主题Fr
     */
    private void changeFragment(MindFragment from, MindFragment to) {
        // nowFragment is switched before the transaction so that the delayed refresh below targets
        // the new fragment.
        if (nowFragment != to) {
            nowFragment = to;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added to the container the first time it is shown and only shown after
        // that; the old fragment is hidden rather than removed, so it keeps its state.
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.mindLayout, to).commit();
        } else {
            transaction.hide(from).show(to).commit();
        }
        // refreshUI runs 50 ms later on whichever fragment is current at that moment, so if
        // another switch happens within that window, the newer fragment is refreshed.
        new Handler().postDelayed(() -> {
            if (nowFragment != null) {
                nowFragment.refreshUI();
            }
        }, 50);
    }


    @Override
    protected MindEditorViewModel initViewModel() {
        return ViewModelProviders.of(this).get(MindEditorViewModel.class);
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn: //返回
                cancelActive();
                break;

            case R.id.textOutlineBtn:
                if (!editMode) {
                    nowFragment.gotoOutLine(false);
                }

                break;
            case R.id.moreBtn: //更多
                if (!editMode) {
                    popWindow.showAsDropDown(binding.moreBtn);
                }

                break;
            case R.id.closeTabBtn: //关闭Tab页
            {
                // The button's tag holds the index of the tab to close and is cast to int.
                if (!editMode)
                    moveTab((int) v.getTag());
            }
            break;
            case R.id.cancelEdit: //编辑完成
                cancelEdit();
                break;
            case R.id.redoLayout: //重做
                // Redo, undo and reset are handled by the current fragment, and each one also
                // closes the menu.
                nowFragment.nextStep();
                popWindow.dissmiss();
                break;
            case R.id.revokeLayout: //撤销
                nowFragment.previousStep();
                popWindow.dissmiss();

                break;
            case R.id.resetLayout: //重置
                nowFragment.reset();
                popWindow.dissmiss();
                break;
            case R.id.saveLayout: //保存
                saveNodes(false);
                popWindow.dissmiss();
                break;
            case R.id.exportLayout: //导出
                // When Constants.vip.isIsout() is true, the VIP dialog is shown instead of
                // exporting; new theme uses the same check.
                if (Constants.vip.isIsout()) {
                    showVipDialog();
                } else {
                    ExportDt();
                }
                popWindow.dissmiss();
                break;
            case R.id.chooseThemeLayout: //选择节点下的主题背景
                // LogisticsCenter.completion resolves the route's destination class so that a
                // plain Intent can be built. Because it is started from the current tab's
                // fragment, the result is delivered to that fragment's onActivityResult.
                Postcard posCard = ARouter.getInstance().build("/choose/theme/act").withInt("requestCode", Constants.SELECT_THEME_REQUEST_CODE);
                LogisticsCenter.completion(posCard);
                Intent intent = new Intent(MindEditorActivity.this, posCard.getDestination());
                intent.putExtras(posCard.getExtras());
                fragments.get(currentTab).startActivityForResult(intent, Constants.SELECT_THEME_REQUEST_CODE);

                popWindow.dissmiss();
                break;
            case R.id.themeLayout: //新建主题
                if (Constants.vip.isIsout()) {
                    showVipDialog();
                } else {
                    newTheme();
                }
                popWindow.dissmiss();
                break;
        }

    }

    /**
     * The parameter shadows the field: below, the bare currentTab is the index of the tab being
     * closed, while MindEditorActivity.this.currentTab is the field.
     */
    private void moveTab(int currentTab) {
        if (currentTab != this.currentTab) {
            this.currentTab = currentTab;
            changeFragment(nowFragment, fragments.get(currentTab));
        }

        // The tab being closed is switched to if needed and then marked as deleted.
        nowFragment.setDel(true);


        /**
         * 延迟移除主题
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nowFragment.refreshNode();
                // After 500 ms the editor moves to tab 0, or to tab 1 if tab 0 is the one closing.
                // Example: closing tab 0 of 3 shows the old tab 1, removes index 0, and indexOf
                // then gives 0.
                if (MindEditorActivity.this.currentTab != 0) {
                    MindEditorActivity.this.currentTab = 0;
                } else {
                    MindEditorActivity.this.currentTab = 1;
                }
                changeFragment(nowFragment, fragments.get(MindEditorActivity.this.currentTab));

                // The closed index is removed from the fragment manager, from fragments and from
                // the tab list together, which keeps the two lists paired.
                getSupportFragmentManager().beginTransaction().remove(fragments.get(currentTab)).commit();
                fragments.remove(currentTab);
                viewModel.getTabs().remove(currentTab);
                // Recomputed from the list because removing an earlier index shifts the surviving
                // fragment down by one.
                MindEditorActivity.this.currentTab = fragments.indexOf(nowFragment);
                refreshTab();
            }
        }, 500);

    }


    @Override
    public void onBackPressed() {
        cancelActive();
    }

    private void cancelActive() {
        // Back opens the save dialog only outside edit mode; during edit mode back does nothing.
        if (!editMode) {
            saveNodes(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (nowFragment != null) {
            // Runs on every resume, including the return from the theme chooser, so the current
            // fragment reloads its nodes.
            nowFragment.refreshNode();
        }

    }

    /**
     * 新建主题
     */
    private void newTheme() {
        // num is incremented before the title is built, so with one tab open the new tab is titled
        // 主题2.
        num++;
        MindFragment newFragment = MindFragment.newInstance(-1, topHeight, -1);
        // The fragment and its tab are both appended at the end, so they share the same last
        // index, which currentTab is then set to.
        fragments.add(newFragment);
        changeFragment(nowFragment, newFragment);
        ThemeTabBean tab = new ThemeTabBean();
        tab.title.set("主题" + num);
        tab.select.set(true);
        tab.setClick(this);
        viewModel.getTabs().add(tab);
        currentTab = viewModel.getTabs().size() - 1;
        refreshTab();
    }

    /**
     * 导出dt
     */
    private void ExportDt() {
        // Export runs only once permissions are granted; it passes the nodes as JSON, a text form
        // of them, and the current fragment's view and file name to the dialog.
        PermissionUtils.checkMorePermissions(this, PermissionUtils.permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                String content = JSON.toJSONString(viewModel.saveNodesLocal());
                String txt = viewModel.saveNodesLocalTxt();
                new ExportBottomDialog()
                        .Builder(MindEditorActivity.this)
                        .setData(nowFragment.getSaveView(), nowFragment.getFileName())
                        .setNowFragment(nowFragment)
                        .setContent(content)
                        .setTxt(txt)
                        .show();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // After a denial, the permissions are requested again and "exportPermssion" is
                // recorded so that later refusals lead to the settings dialog.
                PermissionUtils.requestMorePermissions(MindEditorActivity.this, permission, 11);
                SpUtils.getInstance().putBoolean("exportPermssion", true);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Without the recorded flag, one more request is made; once it is set, a dialog
                // offers to open the app settings instead.
                if (!SpUtils.getInstance().getBoolean("exportPermssion", false)) {
                    PermissionUtils.requestMorePermissions(MindEditorActivity.this, permission, 11);
                } else {
                    new CommonDialog().Builder(MindEditorActivity.this)
                            .setMessage("由于您未授权会导致部分功能无法使用")
                            .setConfirmText("去授权")
                            .setCancelText("取消")
                            .setCallbackListener(new CommonDialog.CallbackListener() {
                                @Override
                                public void onConfirm() {
                                    PermissionUtils.toAppSetting(MindEditorActivity.this);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All OperationRecordBean and NodeModel rows are deleted, so stored nodes last only for
        // this editor session and are rebuilt from the file on the next open.
        LitePal.deleteAll(OperationRecordBean.class);
        LitePal.deleteAll(NodeModel.class);

    }

    /**
     * 保存导图节点
     */
    public void saveNodes(boolean back) {

        // Nodes whose isDel is 2 are dropped before saving.
        List<NodeModel> models = viewModel.saveNodesLocal();
        Iterator<NodeModel> iterator = models.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getIsDel() == 2) {
                iterator.remove();
            }
        }
        // The default name is the file name of path up to its last dot, or null for a new map. The
        // second argument is true when path is empty or lies outside "/dt/".
        new SaveDialog().Builder(this)
                .setFileName(TextUtils.isEmpty(path) ? null : FileUtils.getFileName(path).substring(0, FileUtils.getFileName(path).lastIndexOf(".")), TextUtils.isEmpty(path) || !path.contains("/dt/"))
                .setTip("保存现在的导图？")
                .setCancelText("取消")
                .setConfirmText("保存")
                .setCallbackListener(new SaveDialog.CallbackListener() {
                    @Override
                    public void onConfirm(String fileName) {
                        // A new map cannot overwrite an existing ".xm" file of the same name in
                        // "dt".
                        if (FileUtils.isExists(MindEditorActivity.this, false, "dt", fileName, ".xm") && TextUtils.isEmpty(path)) {
                            ToastUtils.showShortToast("保存失败，文件已存在！");
                        } else {
                            String content = JSON.toJSONString(models);
                            boolean isSuccess = false;
                            if (TextUtils.isEmpty(path)) {
                                //没有path为新建
                                isSuccess = FileUtils.saveFile(MindEditorActivity.this, false, "dt", fileName, content.getBytes(), ".xm");

                            } else {
                                if (path.contains("/dt/")) {
                                    // Extracts the part between "dt" and the last slash: for
                                    // ".../dt/plan.xm" it is empty, so the file goes straight into
                                    // "dt"; for ".../dt/work/plan.xm" it is "/work", including the
                                    // leading slash.
                                    String floder = path.substring(path.lastIndexOf("dt/") + 2, path.lastIndexOf("/"));
                                    if (Utils.isEmpty(floder)) {
                                        isSuccess = FileUtils.saveFile(MindEditorActivity.this, false, "dt", fileName, content.getBytes(), ".xm");
                                    } else {
                                        isSuccess = FileUtils.saveFile(MindEditorActivity.this, false, "dt/" + floder, fileName, content.getBytes(), ".xm");
                                    }

                                } else {
                                    // A file opened from outside "dt" is saved into "dt" and is
                                    // refused if that name is already there.
                                    if (FileUtils.isExists(MindEditorActivity.this, false, "dt", fileName, ".xm")) {
                                        ToastUtils.showShortToast("保存失败，文件已存在！");
                                        return;
                                    }
                                    isSuccess = FileUtils.saveFile(MindEditorActivity.this, false, "dt", fileName, content.getBytes(), ".xm");
                                }

                            }

                            // The activity finishes only when the write reports success.
                            if (isSuccess) {
                                ToastUtils.showShortToast("保存成功");
                                finish();
                            }
                        }


                    }

                    @Override
                    public void onCancel() {
                        // Cancel finishes without writing, so unsaved edits are discarded.
                        finish();
                    }

                    @Override
                    public void noFileName() {
                        ToastUtils.showShortToast("请输入导图文件名后进行保存！");
                    }
                })
                .show();
    }

    /**
     * Public entry to newTheme, with no VIP check, unlike the menu path.
     */
    public void newThemeAction() {
        newTheme();
    }

    /**
     * 进入编辑模式
     */
    public void doEdit() {
        // Turning editMode on blocks tab switching, tab closing, the menu, the outline and back
        // until cancelEdit runs.
        editMode = true;
        binding.cancelEdit.setVisibility(View.VISIBLE);
        binding.backBtn.setVisibility(View.GONE);
        // FLAG_ALT_FOCUSABLE_IM inverts how the window interacts with the soft keyboard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 退出编辑模式
     */
    public void cancelEdit() {
        editMode = false;
        binding.cancelEdit.setVisibility(View.GONE);
        binding.backBtn.setVisibility(View.VISIBLE);
        // Also ends edit mode in the current fragment.
        nowFragment.cancelEdit();
    }



}
