/*
 * Wires the two tabs, the drawer and the external-open flow. initView builds the pager, its tab
 * colouring and the drawer list. initData seeds the function menu and asks for storage permission;
 * both ways the permission can be answered call openShared, which forwards a shared map to the
 * editor at most once. onActivityResult clears move state after the file picker, then tells the
 * files tab to start a new map or to reload its list.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.base.BaseNoModelFragment;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivityMainBinding;
import com.tallaria.siweidaotu.databinding.ItemDrawerAdapterViewBinding;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.FragmentAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.fragments.BrowseProjectFragment;
import com.tallaria.siweidaotu.ui.fragments.SettingFragment;
import com.tallaria.siweidaotu.ui.viewModel.MainViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: the files tab (BrowseProjectFragment) and the mine tab (SettingFragment) in a
 * ViewPager, and a side drawer leading to the screens nothing else opens. Results of the screens
 * the files tab starts with getActivity() (201 file picker, 111 editor) land here. A map shared
 * from outside (path, isShare) goes on to the editor.
 */
@Route(path = "/home/act")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>
        implements View.OnClickListener, OnItemClickListener<String> {

    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 110;

    /**
     * DRAWER_NAMES and DRAWER_PATHS are parallel: the clicked drawer position indexes both, so
     * they must keep the same length and order.
     */
    private static final List<String> DRAWER_NAMES = Arrays.asList("回收站", "设置", "账户");
    private static final List<String> DRAWER_PATHS = Arrays.asList("/recycle/bin/act", "/setting/act", "/account/act");

    /**
     * These fields are not private because the injector assigns them directly; they hold their
     * defaults until it runs.
     */
    @Autowired(name = "path")
    String path;
    @Autowired(name = "isShare")
    boolean isShare = false;

    /**
     * Kept so that onActivityResult can call into the files tab; it is created once in initView.
     */
    private BrowseProjectFragment browseProjectFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainViewModel initViewModel() {
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected void showError(Object obj) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setMyClick(this);

        browseProjectFragment = new BrowseProjectFragment();
        List<BaseNoModelFragment> fragments = new ArrayList<>();
        fragments.add(browseProjectFragment);
        fragments.add(new SettingFragment());
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab text colours in step with swipes as well as taps.
                selectTab(position);
            }
        });
        // The listener is not called for the starting page, so the first tab is coloured here.
        selectTab(0);

        BaseDBRVAdapter<String, ItemDrawerAdapterViewBinding> drawerAdapter =
                new BaseDBRVAdapter<>(DRAWER_NAMES, R.layout.item_drawer_adapter_view, BR.itemName);
        drawerAdapter.setOnItemListener(this);
        binding.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerRecyclerView.setAdapter(drawerAdapter);
    }

    @Override
    protected void initData() {
        // Seeds the node function menu table (skipped once it is seeded).
        LitePalUtil.init();
        // The shared map is opened once the storage permission is answered: the editor reads it
        // from storage.
        PermissionUtils.checkAndRequestMorePermissions(this, Constants.STORAGE_PERMISSION, REQUEST_STORAGE,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        // This can run here and again from onRequestPermissionsResult; openShared
                        // clears isShare, so the second call does nothing.
                        openShared();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Without the permission the editor says so itself.
            openShared();
        }
    }

    /**
     * A map opened from outside the app (SplashActivity passes its path) goes on to the editor.
     */
    private void openShared() {
        if (isShare && Utils.isNotEmpty(path)) {
            // isShare is cleared before navigating, so no later call can open the same shared map
            // a second time.
            isShare = false;
            // Request code 111 sends the editor's result to the refresh branch of
            // onActivityResult.
            ARouter.getInstance().build("/mind/editor/act")
                    .withString("path", path)
                    .withBoolean("isOpen", true)
                    .navigation(this, 111);
        }
    }

    private void selectTab(int position) {
        int selected = ContextCompat.getColor(this, R.color.colorBlue);
        // Fixed dark grey for the tab that is not selected.
        int normal = 0xFF333333;
        binding.filesTab.setTextColor(position == 0 ? selected : normal);
        binding.mineTab.setTextColor(position == 1 ? selected : normal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuBtn:
                // The menu button toggles the drawer; onBackPressed and a drawer item click also
                // close it.
                binding.drawerView.setVisibility(binding.drawerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.filesTab:
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.mineTab:
                binding.viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(String name, int pos) {
        // The drawer is hidden before navigating, so it is closed when the user comes back.
        binding.drawerView.setVisibility(View.GONE);
        // The clicked position indexes the path list, as it does the name list the adapter shows.
        ARouter.getInstance().build(DRAWER_PATHS.get(pos)).navigation(this);
    }

    @Override
    public boolean onItemLongClick(String name, int pos) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // hidden.
        if (binding.drawerView.getVisibility() == View.VISIBLE) {
            binding.drawerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.MOVE_REQUEST_CODE) {
            // The file picker stack is left: a move begun in a sub-folder ends here.
            BaseApplication.newInstance().setCheckMode(false);
            FileUtils.clearAllData();
        }
        // Both branches below call into the fragment, so they are skipped while it is not added.
        if (!browseProjectFragment.isAdded()) {
            return;
        }
        // resultCode is tested before requestCode: a 203 from any request starts a new map and
        // skips the refresh branch.
        if (resultCode == 203) {
            // "新建导图" in the file picker: the files tab's own new-map flow (theme, then editor).
            browseProjectFragment.onItemClick(null, 0);
        } else if (requestCode == Constants.MOVE_REQUEST_CODE || requestCode == 111) {
            // A move finished (RESULT_OK), a map was opened from a sub-folder (202), the picker
            // was left, or the editor was closed: the list may have changed.
            browseProjectFragment.refresh();
        }
    }
}
