/*
 * Runs the mind-map editing screen. It loads a tree of NodeModel rows through MindViewModel, draws
 * it in the mind view through MindViewAdapter and NodeHelper, and turns node taps, the key bar
 * above the keyboard, the font bar and the function-menu popup into edits. Most logged edits run
 * in the same order: clearRecords drops the redo branch, currentNode changes in memory, LitePal
 * writes it, and LitePalUtil logs it against viewModel.rootId with oldNode as the before state.
 * previousStep and nextStep move an index cursor over the logged records and replay them through
 * doBack and doNext. Move, copy and connect need two taps, kept in editMode and editNode, and
 * pictures, remarks, painting, themes and the outline return through onActivityResult.
 */
package com.tallaria.siweidaotu.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseFragment;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.bean.MarksBean;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.FragmentMindBinding;
import com.tallaria.siweidaotu.dialog.AddLinkDialog;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.DeleteBottomDialog;
import com.tallaria.siweidaotu.dialog.FileBottomDialog;
import com.tallaria.siweidaotu.dialog.LineColorBottomDialog;
import com.tallaria.siweidaotu.dialog.MarksBottomDialog;
import com.tallaria.siweidaotu.dialog.MarksListAdapter;
import com.tallaria.siweidaotu.dialog.PhotoBottomDialog;
import com.tallaria.siweidaotu.dialog.RecordVoiceDialog;
import com.tallaria.siweidaotu.dialog.RemarksDialog;
import com.tallaria.siweidaotu.mind.adapter.MindViewAdapter;
import com.tallaria.siweidaotu.mind.bean.NodeHelper;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.interfaces.MindClickListener;
import com.tallaria.siweidaotu.mind.interfaces.MindViewControlListener;
import com.tallaria.siweidaotu.mind.layout.Bottom1MindLayoutManager;
import com.tallaria.siweidaotu.mind.layout.Bottom2MindLayoutManager;
import com.tallaria.siweidaotu.mind.layout.Bottom3MindLayoutManager;
import com.tallaria.siweidaotu.mind.layout.CenterMindLayoutManager;
import com.tallaria.siweidaotu.mind.layout.MindLayoutManager;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.activities.PicturePreviewActivity;
import com.tallaria.siweidaotu.ui.activities.SonNodeActivity;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.viewModel.MindViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.GridSpacingItemDecoration;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

/**
 * Acts as the adapter's MindClickListener for node taps and as the menu grid's item listener. It
 * also serves as the InvokeListener and TakeResultListener that the TakePhoto helper uses to check
 * permissions and to deliver photos.
 */
public class MindFragment extends BaseFragment<MindViewModel, FragmentMindBinding> implements MindClickListener, OnItemClickListener<FunctionMenuBean>, InvokeListener, TakePhoto.TakeResultListener {

    /**
     * Argument keys: param1 holds the node id shown as this fragment's root, param2 the top offset
     * added when the keyboard is measured, and param3 the id of the whole map's root.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Both spacings are passed, in this order, to whichever layout manager getMindLayoutManager
     * builds.
     */
    float space_50dp = 50f;//节点间距
    float space_20dp = 20f;//节点间距
    private int editMode = 0;//编辑模式；0，不是编辑模式；1，移动；2，复制;3,连接
    public View getSaveView() {
        return binding.mindView.getMindView();
    }

    /**
     * Root content is stored as HTML, so Html.fromHtml reduces it to its visible characters before
     * it is used as a name.
     */
    public String getFileName() {
        return Html.fromHtml(viewModel.getRootNode(getActivity(), id).getContent()).toString();
    }
    /**
     * Filled in the same order as colors, so the item at position i stands for colors[i] when
     * setSelectView marks a swatch.
     */
    List<ConstraintLayout> fontColorViews = new ArrayList<>();
    private EditText editText;
    /**
     * A value of -1 means no loaded record is applied, or the list is not loaded yet; otherwise it
     * points at the last applied record in records.
     */
    private int index = -1;//操作记录游标
    private List<OperationRecordBean> records = new ArrayList<>();//操作记录

    /**
     * When set, refreshNode stops reloading the tree, and onDestroyView deletes the whole map
     * instead of saving it.
     */
    private boolean del = false;//标记删除状态，在返回的时候再执行一次删除

    public void setDel(boolean del) {
        this.del = del;
    }

    private ImageView fontBoldBtn, fontUnderlineBtn, fontStrikethroughBtn, fontEnlargeBtn, fontReduceBtn;
    private MindViewAdapter mindAdapter;
    private NodeModel currentNode;
    /**
     * The source node of a pending move, copy or connect. It is set when the mode is picked from
     * the menu and read when the target node is tapped.
     */
    private NodeModel editNode;
    private NodeHelper nodeHelper;
    /**
     * Scratch object that holds a field's value before a change. Each logged attribute edit passes
     * it as the before side, so every flow must copy the old value into it before changing
     * currentNode.
     */
    private NodeModel oldNode = new NodeModel();
    /**
     * Color strings from the fontColor array, loaded in initView before the font bar is built.
     */
    String[] colors;

    /**
     * Function-menu popup, built once in initFunctionMenu and shown by showFunctionMenu.
     */
    CustomPopWindow popWindow;
    BaseDBRVAdapter adapter;

    /**
     * An id of -1 asks initWidgets to create and save a new root. A rootId of -1 then takes that
     * new id as well.
     */
    public static MindFragment newInstance(int id, int topHeight, int rootId) {
        MindFragment fragment = new MindFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, id);
        args.putInt(ARG_PARAM2, topHeight);
        args.putInt(ARG_PARAM3, rootId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Id of the node shown as this fragment's root. It equals viewModel.rootId when the whole map
     * is shown, and is replaced by the value saveCache returns.
     */
    private int id;
    /**
     * Extra height added to the keyboard estimate in showAViewOverKeyBoard.
     */
    private int topHeight;

    @Override
    protected int getLayoutId() {
        // The keyboard starts hidden and the window uses adjustResize, so the visible display
        // frame shrinks when the keyboard opens; showAViewOverKeyBoard measures the keyboard from
        // that frame.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_mind;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments are read first because initKeyView compares rootId with id to decide whether
        // the menu button shows, and initWidgets loads the tree for id.
        if (getArguments() != null) {
            id = getArguments().getInt(ARG_PARAM1);
            topHeight = getArguments().getInt(ARG_PARAM2);
            viewModel.rootId = getArguments().getInt(ARG_PARAM3);
        }
        // colors must be loaded before initFontEditDialog, whose color row loops over it.
        colors = getResources().getStringArray(R.array.fontColor);
        initKeyView();
        initFontEditDialog();
        initFunctionMenu();
        initWidgets();
        // TakePhoto is created here through getTakePhoto and given the saved state. The photo
        // dialog callbacks later use the takePhoto field directly and rely on this call.
        getTakePhoto().onCreate(savedInstanceState);
    }

    private void initKeyView() {
        // Adds a sibling: the new node goes under the current node's parent, on the same side. The
        // root has no parent, and inside SonNodeActivity the node with this fragment's id is the
        // shown root, so both cases do nothing.
        binding.keyView.findViewById(R.id.addMainBranchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentNode.getLevel() == 0) return;
                if (getActivity() instanceof SonNodeActivity && (currentNode.getId() == id)) return;
                clearRecords();
                // The cId that addChildNode returns becomes the focus before refreshNode.
                // Afterwards currentNode is read back from the adapter and chosen again, so the
                // font bar reflects that node.
                mindAdapter.setFocusCid(viewModel.addChildNode(getActivity(), currentNode.getParentNode(), currentNode.getSide()));
                refreshNode();
                currentNode = mindAdapter.getCurrentNode();
                MindFragment.this.onChose(currentNode);
            }
        });
        // Adds a child of the current node; unlike the sibling button, this also works on the
        // root.
        binding.keyView.findViewById(R.id.addSubBranchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRecords();
                mindAdapter.setFocusCid(viewModel.addChildNode(getActivity(), currentNode));
                refreshNode();
                currentNode = mindAdapter.getCurrentNode();
                MindFragment.this.onChose(currentNode);
            }
        });
        binding.keyView.findViewById(R.id.setTextFontBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the font bar: any state other than visible becomes visible, and visible
                // becomes gone.
                int visibility = binding.fontView.getVisibility();
                binding.fontView.setVisibility(visibility != View.VISIBLE ? View.VISIBLE : View.GONE);
            }
        });
        ImageView menuBtn = binding.keyView.findViewById(R.id.operationMenuBtn);
        // The menu is offered only when this fragment shows the whole map, that is when rootId
        // equals id, and not in a sub-map.
        menuBtn.setVisibility(viewModel.rootId == id ? View.VISIBLE : View.GONE);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu list type 1 is built for the root (level 0) and type 2 for any other node.
                if (currentNode.getLevel() == 0) {
                    showFunctionMenu("1");
                } else {
                    showFunctionMenu("2");
                }
            }
        });
        binding.keyView.findViewById(R.id.keyBoardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard using the decor view's window token, so it works whichever
                // editor has focus.
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    TakePhoto takePhoto;
    InvokeParam invokeParam;

    /**
     * Created once. The proxy from TakePhotoInvocationHandler routes each call through invoke,
     * which checks permissions before the wrapped TakePhotoImpl runs.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected MindViewModel initViewModel() {
        return ViewModelProviders.of(this).get(MindViewModel.class);
    }

    private void initWidgets() {
        // With id -1 the root is new and unsaved, so save gives it a database id. That id becomes
        // this fragment's id and, for a brand-new map, the rootId too.
        currentNode = viewModel.getRootNode(getActivity(), id);
        if (id == -1) {
            currentNode.save();
            id = currentNode.getId();
            if (viewModel.rootId == -1) viewModel.rootId = id;
        }
        // The adapter is attached before the layout manager and node helper. Focus starts on the
        // root's cId.
        mindAdapter = new MindViewAdapter(getActivity());
        mindAdapter.setOnItemListener(this);
        binding.mindView.setAdapter(mindAdapter);
        binding.mindView.setMindLayoutManager(getMindLayoutManager());
        nodeHelper = new NodeHelper(currentNode);
        mindAdapter.setNodeHelper(nodeHelper);
        mindAdapter.setFocusCid(currentNode.getcId());
        // The token tags the pending hide, so removeCallbacksAndMessages cancels only that hide.
        // Each scaling event pushes the hide to 2000 ms after the latest event, so the label stays
        // while the user keeps pinching.
        Handler handler = new Handler();
        Object token = new Object();
        Runnable dismissRun = () -> binding.scalePercent.setVisibility(View.GONE);
        binding.mindView.setMindViewControlListener(new MindViewControlListener() {
            @Override
            public void onScaling(int scaleState, int ratio) {
                Log.e("Mind", "onScaling: " + scaleState + "  " + ratio);
                binding.scalePercent.setVisibility(View.VISIBLE);
                // scaleState 1 and -1 mark the upper and lower zoom limits; any other state shows
                // the ratio, so a ratio of 150 reads 150%.
                if (scaleState == 1) {
                    binding.scalePercent.setText("MAX");
                } else if (scaleState == -1) {
                    binding.scalePercent.setText("MIN");
                } else {
                    binding.scalePercent.setText(ratio + "%");
                }
                handler.removeCallbacksAndMessages(token);
                handler.postAtTime(dismissRun, token, SystemClock.uptimeMillis() + 2000);
            }

            @Override
            public void onDragMoveNodesHit(NodeModel draggingNode, NodeModel hittingNode,
                                           View draggingView, View hittingView) {
                Log.e("Mind", "onDragMoveNodesHit: draging[" + draggingNode
                        + "]hittingNode[" + hittingNode + "]");
            }
        });

        // Centers the map once everything is wired.
        binding.mindView.getMindView().focusMidLocation();
    }

    /**
     * The theme comes from the dt_current_theme preference: 0 gives Bottom1, 1 Bottom2, 2 and 3
     * both Bottom3, 4 and 5 both Center, and any other value falls back to Bottom1. Every manager
     * gets the same two spacings.
     */
    private MindLayoutManager getMindLayoutManager() {
        int theme = SpUtils.getInstance().getInt("dt_current_theme", 0);
        if (theme == 0) {
            return new Bottom1MindLayoutManager(getActivity(), space_50dp, space_20dp);
        } else if (theme == 1) {
            return new Bottom2MindLayoutManager(getActivity(), space_50dp, space_20dp);
        } else if (theme == 2) {
            return new Bottom3MindLayoutManager(getActivity(), space_50dp, space_20dp);
        } else if (theme == 3) {
            return new Bottom3MindLayoutManager(getActivity(), space_50dp, space_20dp);
        } else if (theme == 4) {
            return new CenterMindLayoutManager(getActivity(), space_50dp, space_20dp);
        } else if (theme == 5) {
            return new CenterMindLayoutManager(getActivity(), space_50dp, space_20dp);
        }
        return new Bottom1MindLayoutManager(getActivity(), space_50dp, space_20dp);
    }

    private void initFunctionMenu() {
        // The adapter receives viewModel.getList() once. showFunctionMenu later calls updateList
        // and useList and then notifyDataSetChanged, so the grid shows whatever that list holds
        // when the popup opens.
        View view = View.inflate(getActivity(), R.layout.item_dt_function_list, null);
        RecyclerView functionRecyclerView = view.findViewById(R.id.funRecyclerView);
        adapter = new BaseDBRVAdapter(viewModel.getList(), R.layout.item_function_menu_adapter_view, BR.functionMenuBean);
        // Six columns with a spacing of 5 and no spacing at the outer edges.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(6, 5, false);
        functionRecyclerView.setLayoutManager(layoutManager);
        functionRecyclerView.addItemDecoration(decoration);
        functionRecyclerView.setAdapter(adapter);
        adapter.setOnItemListener(MindFragment.this);
        // The popup spans the full width and wraps its height.
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();
    }

    @Override
    public void onChose(NodeModel nodeModel) {
        // Every chosen node becomes currentNode, and the font bar is resynced so the bold,
        // underline, strikethrough and color states match it.
        currentNode = nodeModel;
        refreshFontView();
        showFunc();
    }

    /**
     * The first time a node is chosen, tells once where its functions are (the key bar over the
     * keyboard); the "show_func" preference keeps it from showing again.
     */
    @Override
    public void showFunc() {
        if (!SpUtils.getInstance().getBoolean(Constants.SHOW_FUNC, false)) {
            SpUtils.getInstance().putBoolean(Constants.SHOW_FUNC, true);
            ToastUtils.showShortToast("选中节点后，可用键盘上方的工具栏添加分支、设置字体和打开功能菜单");
        }
    }

    @Override
    public void showInputManager(View view, NodeModel nodeModel) {
        // Called when a node's editor is tapped: the EditText is kept and the node is chosen.
        // While a mode is pending, this tap picks the target. A non-root target that is the source
        // itself or one of its descendants cancels the mode; otherwise doEdit applies it.
        editText = view.findViewById(R.id.etContent);
        onChose(nodeModel);
        if (editMode != 0) {
            //编辑时先判断目标是否在自己的分支内，是的话取消编辑
            if (currentNode.getLevel() != 0) {
                if (invalid()) {
                    ((MindEditorActivity) getActivity()).cancelEdit();
                    return;
                }
            }
            doEdit();
        }
    }

    @Override
    public void showAViewOverKeyBoard() {
        // Keyboard height is the root view's height minus the visible frame's bottom, plus
        // topHeight. For example, with height 2000, bottom 1200 and topHeight 100, the keyboard is
        // 900 high, so the key bar shows and the map's bottom moves to 1100.
        Rect screen = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(screen);
        int deviceHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
        int keyboardHeight = deviceHeight - screen.bottom + topHeight;
        // The keyboard counts as open only above a third of the height. With it closed, bottom
        // 2000 gives 0 + 100 = 100, under 666, so both bars hide and the map takes the full
        // height.
        if (keyboardHeight > deviceHeight / 3) {
            binding.keyView.setVisibility(View.VISIBLE);
            binding.mindView.setBottom(deviceHeight - keyboardHeight);
        } else {
            binding.keyView.setVisibility(View.GONE);
            binding.fontView.setVisibility(View.GONE);
            binding.mindView.setBottom(deviceHeight);
        }
    }

    /**
     * Applies the pending mode with currentNode as the target. Move and copy need a non-root
     * target and place the node right after it among the target's siblings; connect works on any
     * target. At the end the mind view may intercept touches again, and the activity's cancelEdit
     * runs in every case.
     */
    private void doEdit() {
        if (editMode == 1) {//移动
            if (currentNode.getLevel() != 0) {
                clearRecords();
                // The source leaves its old parent's list first. When source and target share a
                // parent, the target's index is then counted without the source, so index + 1
                // lands just after the target.
                editNode.getParentNode().getChildren().remove(editNode);
                int index = currentNode.getParentNode().getChildren().indexOf(currentNode);
                long oUpdateTime = editNode.getUpdateTime();
                // The new updateTime is chosen to fall after the target and before its next
                // sibling. After the last sibling it is the target's time plus 1000; otherwise it
                // is the midpoint, so times of 4000 and 6000 give 5000.
                if (index == currentNode.getParentNode().getChildren().size() - 1) {
                    editNode.setUpdateTime(currentNode.getUpdateTime() + 1000L);
                } else {
                    NodeModel next = currentNode.getParentNode().getChildren().get(index + 1);
                    editNode.setUpdateTime((currentNode.getUpdateTime() + next.getUpdateTime()) / 2);
                }
                editNode.setSide(currentNode.getSide());
                // LitePal's update skips fields that hold their default value, so a side of 0 must
                // be marked with setToDefault to be written.
                if (currentNode.getSide() == 0) {
                    editNode.setToDefault("side");
                }
                // The source becomes a sibling of the target: it takes the target's level, parent
                // and pId. The old pId is kept for the log.
                editNode.setLevel(currentNode.getLevel());
                editNode.setParentNode(currentNode.getParentNode());
                String oPid = editNode.getpId();
                editNode.setpId(currentNode.getpId());
                editNode.update(editNode.getId());
                //更改所有子节点side、level、pId
                if (editNode.getChildren() != null && editNode.getChildren().size() > 0) {
                    changeChild(editNode);
                }
                // The in-memory tree is updated in place before refreshNode reloads it.
                currentNode.getParentNode().getChildren().add(index + 1, editNode);
                mindAdapter.setViewBox(null);
                refreshNode();
                // Logged with the old and new parent ids and the old updateTime, which doBack uses
                // to put the node back where it was.
                LitePalUtil.moveOperation(viewModel.rootId, editNode, oPid, editNode.getpId(), oUpdateTime, currentNode.getUpdateTime() + 1);
                editMode = 0;
            }
        } else if (editMode == 2) {//复制
            if (currentNode.getLevel() != 0) {
                clearRecords();
                // idList gathers the ids of the copy and of every copied descendant, so the single
                // ADD record logged below covers the whole pasted branch.
                List<String> idList = new ArrayList<>();
                int index = currentNode.getParentNode().getChildren().indexOf(currentNode);
                // The copy is built from the target's parent and the source node. Its side and
                // updateTime are set the same way as a moved node's.
                NodeModel copyNode = new NodeModel(currentNode.getParentNode(), editNode);
                copyNode.setSide(currentNode.getSide());
                if (currentNode.getSide() == 0) {
                    copyNode.setToDefault("side");
                }
                if (index == currentNode.getParentNode().getChildren().size() - 1) {
                    copyNode.setUpdateTime(currentNode.getUpdateTime() + 1000L);
                } else {
                    NodeModel next = currentNode.getParentNode().getChildren().get(index + 1);
                    copyNode.setUpdateTime((currentNode.getUpdateTime() + next.getUpdateTime()) / 2);
                }
                // Saved first so that its id heads idList, ahead of the descendants' ids.
                copyNode.save();
                idList.add(String.valueOf(copyNode.getId()));
                if (editNode.getChildren() != null && editNode.getChildren().size() > 0) {
                    idList.addAll(copyChild(copyNode, editNode));
                }
                // Inserted right after the target in the parent's in-memory list, matching the
                // updateTime chosen above.
                currentNode.getParentNode().getChildren().add(index + 1, copyNode);
                mindAdapter.setViewBox(null);
                refreshNode();
                LitePalUtil.initOperation(viewModel.rootId, copyNode, Constants.ADD_NODEMODEL, idList);
                editMode = 0;
            }
        } else if (editMode == 3) {
            // Connect appends the target's cId, with the label 连接线, to the source's connection
            // lists. oldNode first receives a copy of the lists as they were, so the logged record
            // can restore them.
            clearRecords();
            // A source with no connections yet gets empty lists, and oldNode gets empty ones too,
            // so the before state is an empty connection set.
            if (editNode.getToConnectCids() == null) {
                editNode.setToConnectCids(new ArrayList<>());
                editNode.setConnectStrs(new ArrayList<>());
                oldNode.setToConnectCids(new ArrayList<>());
                oldNode.setConnectStrs(new ArrayList<>());
            } else {
                oldNode.getToConnectCids().clear();
                oldNode.getConnectStrs().clear();
                oldNode.getToConnectCids().addAll(editNode.getToConnectCids());
                oldNode.getConnectStrs().addAll(editNode.getConnectStrs());
            }
            editNode.getToConnectCids().add(currentNode.getcId());
            editNode.getConnectStrs().add("连接线");
            editNode.update(editNode.getId());
            mindAdapter.setViewBox(null);
            refreshNode();
            LitePalUtil.updateOperation(viewModel.rootId, oldNode, editNode, Constants.ATTRIBUTE_CONNECT);
            editMode = 0;
        }
        // Handing touch interception back lets the mind view pan and zoom again once the edit is
        // done.
        binding.mindView.requestDisallowInterceptTouchEvent(false);
        ((MindEditorActivity) getActivity()).cancelEdit();
    }

    /**
     * True when the target is the source itself or lies anywhere in the source's subtree; moving
     * or copying there would place a branch under itself.
     */
    private boolean invalid() {
        boolean invalid = currentNode.getcId().equals(editNode.getcId());
        if (!invalid) {
            invalid = checkChild(editNode);
        }
        return invalid;
    }

    /**
     * Depth-first, stopping at the first match. For a source A with child B, where B has child C,
     * tapping C checks B (no match), then B's children, finds C and returns true.
     */
    private boolean checkChild(NodeModel nodeModel) {
        //检查当前节点是否是该节点的后代
        if (nodeModel.getChildren() != null && nodeModel.getChildren().size() > 0) {
            for (NodeModel child : nodeModel.getChildren()) {
                boolean invalid = currentNode.getcId().equals(child.getcId());
                if (!invalid) {
                    invalid = checkChild(child);
                }
                if (invalid) return true;
            }
        }
        return false;
    }

    /**
     * Opens the formula editor for the current node, along with the whole map's root id.
     */
    @Override
    public void latex() {
        ARouter.getInstance().build("/latex/act").withInt("id", currentNode.getId()).withInt("rootId", viewModel.rootId).navigation();
    }

    /**
     * The dialog shows the text after the last slash of the attachment path, so /x/y/notes.pdf
     * shows notes.pdf. Opening and sharing both use the full path.
     */
    @Override
    public void dealFile() {
        String[] paths = currentNode.getAddtachment().split("/");
        new FileBottomDialog().Builder(getActivity()).setFileName(paths[paths.length - 1]).setCallbackListener(new FileBottomDialog.CallbackListener() {
            @Override
            public void openFile() {
                toOpen(currentNode.getAddtachment());
            }

            @Override
            public void shareFile() {
                toShare(currentNode.getAddtachment());
            }
        }).show();
    }

    /**
     * Copies each child of nodeModel under pNode, adds the copy to pNode's in-memory children,
     * saves it and recurses into it. Every saved id comes back in depth-first order: for children
     * B and C, where B has child D, the ids are B, D, C.
     */
    private List<String> copyChild(NodeModel pNode, NodeModel nodeModel) {
        List<String> idList = new ArrayList<>();
        for (NodeModel child : nodeModel.getChildren()) {
            NodeModel copyChild = new NodeModel(pNode, child);
            pNode.addChildren(copyChild);
            copyChild.save();
            idList.add(String.valueOf(copyChild.getId()));
            if (child.getChildren() != null && child.getChildren().size() > 0) {
                idList.addAll(copyChild(copyChild, child));
            }
        }
        return idList;
    }

    /**
     * Rewrites every descendant to sit under nodeModel: parent, side, a level one deeper and pId
     * set to the parent's cId. Each row is written before its own children are visited, and side 0
     * again needs setToDefault to be written.
     */
    private void changeChild(NodeModel nodeModel) {
        for (NodeModel child : nodeModel.getChildren()) {
            child.setParentNode(nodeModel);
            child.setSide(nodeModel.getSide());
            if (nodeModel.getSide() == 0) {
                child.setToDefault("side");
            }
            child.setLevel(nodeModel.getLevel() + 1);
            child.setpId(nodeModel.getcId());
            child.update(child.getId());
            if (child.getChildren() != null && child.getChildren().size() > 0) {
                changeChild(child);
            }
        }
    }

    /**
     * The keyboard is hidden first so it does not cover the popup. The list is rebuilt for the
     * given type and for the node, with a flag saying whether the whole map is shown.
     */
    private void showFunctionMenu(String type) {
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        viewModel.updateList(type);
        viewModel.useList(currentNode, viewModel.rootId == id);
        adapter.notifyDataSetChanged();
        // Shown centered over the map layout.
        popWindow.showAtLocation(binding.mindLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Syncs the three toggle buttons and the selected swatch to currentNode. It runs on every
     * choice, so the bar never shows the previous node's style.
     */
    private void refreshFontView() {
        fontBoldBtn.setSelected(currentNode.isBold());
        fontUnderlineBtn.setSelected(currentNode.isUnderLine());
        fontStrikethroughBtn.setSelected(currentNode.isMiddleLine());
        setSelectView(currentNode.getColor());
    }

    private void initFontEditDialog() {
        LinearLayout fontLayout = binding.fontView.findViewById(R.id.fontLayout);
        fontBoldBtn = binding.fontView.findViewById(R.id.fontBoldBtn);
        fontBoldBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning bold off writes false, which is the default, so setToDefault marks the
                // column; turning it on needs no mark. Style changes are written at once and are
                // not logged for undo.
                if (currentNode.isBold()) {
                    currentNode.setToDefault("bold");
                }
                currentNode.setBold(!currentNode.isBold());
                fontBoldBtn.setSelected(currentNode.isBold());
                currentNode.update(currentNode.getId());
            }
        });

        fontUnderlineBtn = binding.fontView.findViewById(R.id.fontUnderlineBtn);
        fontUnderlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same default-value handling as bold, for underline.
                if (currentNode.isUnderLine()) {
                    currentNode.setToDefault("underLine");
                }
                currentNode.setUnderLine(!currentNode.isUnderLine());
                fontUnderlineBtn.setSelected(currentNode.isUnderLine());
                currentNode.update(currentNode.getId());
            }
        });
        fontStrikethroughBtn = binding.fontView.findViewById(R.id.fontStrikethroughBtn);
        fontStrikethroughBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same default-value handling as bold, for strikethrough.
                if (currentNode.isMiddleLine()) {
                    currentNode.setToDefault("middleLine");
                }
                currentNode.setMiddleLine(!currentNode.isMiddleLine());
                fontStrikethroughBtn.setSelected(currentNode.isMiddleLine());
                currentNode.update(currentNode.getId());
            }
        });
        // densities holds the size labels. A sizeIndex of n shows densities[n - 1], so the array
        // needs at least seven entries.
        String[] densities = getResources().getStringArray(R.array.density);
        fontEnlargeBtn = binding.fontView.findViewById(R.id.fontEnlargeBtn);
        fontEnlargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enlarging lowers sizeIndex and is allowed only from 2 to 7: index 3 becomes 2
                // and the toast shows densities[1]. At 1 or below, or above 7, nothing happens.
                int sizeIndex = currentNode.getSizeIndex();
                if (sizeIndex <= 1 || sizeIndex > 7) return;
                currentNode.setSizeIndex(--sizeIndex);
                currentNode.update(currentNode.getId());
                ToastUtils.showShortToast(densities[sizeIndex - 1]);
            }
        });
        fontReduceBtn = binding.fontView.findViewById(R.id.fontReduceBtn);
        fontReduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reducing raises sizeIndex and is allowed from 1 to 6: index 6 becomes 7 and
                // shows densities[6]. At 7 or above, or below 1, nothing happens.
                int sizeIndex = currentNode.getSizeIndex();
                if (sizeIndex < 1 || sizeIndex >= 7) return;
                currentNode.setSizeIndex(++sizeIndex);
                currentNode.update(currentNode.getId());
                ToastUtils.showShortToast(densities[sizeIndex - 1]);
            }
        });
        initFontColorLayout(fontLayout);
    }

    /**
     * Nine swatch drawables are matched by position with colors. colorRes.get(i) therefore needs
     * colors to have no more than nine entries.
     */
    private void initFontColorLayout(LinearLayout fontLayout) {
        List<Integer> colorRes = new ArrayList<>();
        colorRes.add(R.drawable.shape_round_font_1);
        colorRes.add(R.drawable.shape_round_font_2);
        colorRes.add(R.drawable.shape_round_font_3);
        colorRes.add(R.drawable.shape_round_font_4);
        colorRes.add(R.drawable.shape_round_font_5);
        colorRes.add(R.drawable.shape_round_font_6);
        colorRes.add(R.drawable.shape_round_font_7);
        colorRes.add(R.drawable.shape_round_font_8);
        colorRes.add(R.drawable.shape_round_font_9);
        for (int i = 0; i < colors.length; i++) {
            View view = View.inflate(getActivity(), R.layout.item_font_color_adapter_view, null);
            ImageView fontColorBtn = view.findViewById(R.id.fontColorBtn);
            ConstraintLayout fontItem = view.findViewById(R.id.fontItem);
            Glide.with(getActivity()).load(colorRes.get(i)).into(fontColorBtn);
            final int copyI = i;
            // A tap selects that swatch, sets the node's color string and writes it; the change is
            // not logged for undo.
            fontItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectView(colors[copyI]);
                    currentNode.setColor(colors[copyI]);
                    currentNode.update(currentNode.getId());
                }
            });
            fontLayout.addView(view);
            fontColorViews.add(fontItem);
        }
    }

    /**
     * Marks only the swatch whose color string equals colorHex. colorHex must not be null, and a
     * color missing from colors leaves every swatch unselected.
     */
    private void setSelectView(String colorHex) {
        for (int i = 0; i < fontColorViews.size(); i++) {
            fontColorViews.get(i).setSelected(colorHex.equals(colors[i]));
        }
    }

    /**
     * oldNode keeps the current image and sticker, so a deletion that comes back as result 208
     * knows which one was removed and can log it.
     */
    @Override
    public void showPreview(ImageView view) {
        Intent intent = new Intent(view.getContext(), PicturePreviewActivity.class);
        oldNode.setSticker(currentNode.getSticker());
        oldNode.setImgUrl(currentNode.getImgUrl());
        intent.putExtra("imgUrl", currentNode.getImgUrl());
        intent.putExtra("sticker", currentNode.getSticker());
        startActivityForResult(
                intent,
                Constants.PICTURE_PREVIEW_REQUEST_CODE, ActivityOptions.makeSceneTransitionAnimation((Activity) view.getContext(), view, "sharedView").toBundle()
        );
    }

    @Override
    public void showRemarks() {
        // The dialog edits currentNode only in memory, through remarksChanged and remarksVisible.
        // Nothing is written until dismissDialog compares the node with this snapshot.
        oldNode.setRemarks(currentNode.getRemarks());
        oldNode.setRemarksVisible(currentNode.isRemarksVisible());
        new RemarksDialog().Builder(getActivity())
                .setRemarks(currentNode.getRemarks()).setVisible(currentNode.isRemarksVisible())
                .setCallbackListener(new RemarksDialog.CallbackListener() {
                    @Override
                    public void dismissDialog() {
                        // Visibility and text changes are logged as two separate records, so undo
                        // reverts them one step at a time.
                        boolean visibleChanged = oldNode.isRemarksVisible() != currentNode.isRemarksVisible();
                        boolean remarksChanged = !oldNode.getRemarks().equals(currentNode.getRemarks());
                        if (visibleChanged || remarksChanged) {
                            clearRecords();
                            // A hidden state is the default false, so it is marked with
                            // setToDefault to be written.
                            if (!currentNode.isRemarksVisible()) {
                                currentNode.setToDefault("remarksVisible");
                            }
                            currentNode.update(currentNode.getId());
                            if (visibleChanged) {
                                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES_VISIABLE);
                            }
                            if (remarksChanged) {
                                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES);
                            }
                            refreshNode();
                        }
                    }

                    @Override
                    public void gotoRemarks() {
                        // The ARouter postcard is completed by hand to get the destination class.
                        // This lets the fragment's own startActivityForResult launch it, so result
                        // 207 comes back to onActivityResult here and is compared with the oldNode
                        // snapshot above.
                        Postcard postcard = ARouter.getInstance().build("/remarks/act")
                                .withString("remarks", currentNode.getRemarks())
                                .withBoolean("visible", currentNode.isRemarksVisible());//备注标记显示
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, Constants.REMARKS_REQUEST_CODE);
                    }

                    @Override
                    public void remarksChanged(String remarks) {
                        currentNode.setRemarks(remarks);
                    }

                    @Override
                    public void remarksVisible(boolean isChecked) {
                        currentNode.setRemarksVisible(isChecked);
                    }
                })
                .show();
    }

    @Override
    public void addChild(int side) {
        clearRecords();
        mindAdapter.setFocusCid(viewModel.addChildNode(getActivity(), currentNode, side));
        refreshNode();
        currentNode = mindAdapter.getCurrentNode();
        onChose(currentNode);
    }

    @Override
    public void playRecord() {
        new RecordVoiceDialog().Builder(getActivity())
                .setPath(currentNode.getVoicePath()).setCallbackListener(null)
                .show().startPlay();
    }

    @Override
    public void onItemClick(FunctionMenuBean data, int position) {
        popWindow.dissmiss();
        switch (data.getFunText()) {
            // A node with children asks whether to keep them or remove the whole branch. In every
            // delete path, focus moves to the deleted node's parent by its pId.
            case "删除":
                //该节点有子节点，弹出框询问是保留子节点还是连后代一起删除
                if (currentNode.getChildren() != null && currentNode.getChildren().size() != 0) {
                    new DeleteBottomDialog().Builder(getActivity())
                            .setCallbackListener(new DeleteBottomDialog.CallbackListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.retainChild) {
                                        clearRecords();
                                        viewModel.delNode(currentNode, false);
                                        mindAdapter.setFocusCid(currentNode.getpId());
                                        refreshNode();
                                    } else if (v.getId() == R.id.deleteAll) {
                                        clearRecords();
                                        viewModel.delNode(currentNode, true);
                                        mindAdapter.setFocusCid(currentNode.getpId());
                                        refreshNode();
                                    }
                                }
                            }).show();
                } else {//没有子节点直接删除
                    // A leaf is deleted directly, and currentNode follows the adapter's current
                    // node afterwards.
                    clearRecords();
                    viewModel.delNode(currentNode, false);
                    mindAdapter.setFocusCid(currentNode.getpId());
                    refreshNode();
                    currentNode = mindAdapter.getCurrentNode();
                }
                break;
            case "向左添加":
                clearRecords();
                // addChildNodeLeft takes no node argument and returns the cId to focus.
                mindAdapter.setFocusCid(viewModel.addChildNodeLeft(getActivity()));
                refreshNode();
                currentNode = mindAdapter.getCurrentNode();
                onChose(currentNode);
                break;
            case "取消左边":
                // Undo history is cleared before the left-side children are moved back.
                clearRecords();
                viewModel.moveLeftChild();
                refreshNode();
                break;
            case "展开":
                // Expanding and collapsing are written but not logged. Collapsing writes false,
                // the default, so setToDefault marks isExpanded.
                currentNode.setExpanded(true);
                mindAdapter.notifyDataSetChange();
                currentNode.update(currentNode.getId());
                break;
            case "收起":
                currentNode.setExpanded(false);
                currentNode.setToDefault("isExpanded");
                mindAdapter.notifyDataSetChange();
                currentNode.update(currentNode.getId());
                break;
            case "网址":
                // The link is logged as one record. If the node has no text, its content becomes
                // HTML built from the link, and a second record logs that with an empty before
                // value, so undo clears the text first and then the link.
                new AddLinkDialog().Builder(getActivity()).setCallbackListener(new AddLinkDialog.CallbackListener() {
                    @Override
                    public void onConfirm(String link) {
                        clearRecords();
                        oldNode.setLink(currentNode.getLink());
                        currentNode.setLink(link);
                        currentNode.update(currentNode.getId());
                        LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_LINK);
                        if (Utils.isEmpty(currentNode.getContent())) {
                            oldNode.setContent("");
                            String htmlContent = viewModel.toHtmlString(getActivity(), currentNode, link);
                            currentNode.setContent(htmlContent);
                            currentNode.update(currentNode.getId());
                            LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_TEXT);
                        }
                        mindAdapter.notifyDataSetChange();
                    }
                }).show();
                break;
            case "取消网址":
                // Clears the link and logs the old one so that undo can restore it.
                clearRecords();
                oldNode.setLink(currentNode.getLink());
                currentNode.setLink("");
                mindAdapter.notifyDataSetChange();
                currentNode.update(currentNode.getId());
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_LINK);
                break;
            case "附件":
                // The picker opens only once storage permission is held, and the choice returns
                // under SELECT_ATTACHMENT_REQUEST_CODE. Refusals are handled in
                // onRequestPermissionsResult.
                PermissionUtils.checkAndRequestMorePermissions(getActivity(), Constants.STORAGE_PERMISSION, Constants.READ_AND_WRITE_REQUEST_CODE, () -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, Constants.SELECT_ATTACHMENT_REQUEST_CODE);
                });
                break;
            case "取消附件":
                clearRecords();
                // The old path is logged so that undo can put the attachment back.
                oldNode.setAddtachment(currentNode.getAddtachment());
                currentNode.setAddtachment("");
                mindAdapter.notifyDataSetChange();
                currentNode.update(currentNode.getId());
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_ADDTACHMENT);
                break;
            case "标记":
                // The chosen mark's value replaces the icon, and the old icon is logged.
                new MarksBottomDialog().Builder(getActivity())
                        .setCallbackListener(new MarksListAdapter.CallBackListener() {
                            @Override
                            public void onSelectMarks(int position, MarksBean marksBean) {
                                clearRecords();
                                oldNode.setIcon(currentNode.getIcon());
                                currentNode.setIcon(marksBean.getMarks());
                                mindAdapter.notifyDataSetChange();
                                currentNode.update(currentNode.getId());
                                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_ICON);
                            }
                        }).show();
                break;
            case "取消标记":
                // Removes the mark by writing icon -1, logged with the old icon.
                clearRecords();
                oldNode.setIcon(currentNode.getIcon());
                currentNode.setIcon(-1);
                mindAdapter.notifyDataSetChange();
                currentNode.update(currentNode.getId());
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_ICON);
                break;
            case "颜色":
                // The chosen color goes to the node and its whole subtree, but the record keeps
                // only the node's own old color, so undo repaints the whole subtree with that one
                // color.
                new LineColorBottomDialog().Builder(getActivity())
                        .setColorChecked(currentNode.getLineColor())
                        .setCallbackListener(new LineColorBottomDialog.CallbackListener() {
                            @Override
                            public void onSelectColor(int color) {
                                clearRecords();
                                oldNode.setLineColor(currentNode.getLineColor());
                                currentNode.setLineColor(color);
                                setLineColor(currentNode, color);
                                mindAdapter.notifyDataSetChange();
                                currentNode.update(currentNode.getId());
                                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_LINE);
                            }
                        })
                        .show();
                break;
            case "语音":
                // Request code 11 ties this request to the branch in onRequestPermissionsResult
                // that starts recording once RECORD_AUDIO is granted. The voicePermssion
                // preference marks that the user was asked before. Before that mark, a don't-ask
                // state still gets one request; after it, a dialog offers the app settings.
                PermissionUtils.checkMorePermissions(getActivity(), viewModel.permissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        startRecord();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... strings) {
                        requestPermissions(viewModel.permissions, 11);
                        SpUtils.getInstance().putBoolean("voicePermssion", true);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... strings) {
                        if (!SpUtils.getInstance().getBoolean("voicePermssion", false)) {
                            requestPermissions(viewModel.permissions, 11);
                        } else {
                            new CommonDialog().Builder(getActivity()).setMessage("由于您未授权会导致录音功能无法使用")
                                    .setConfirmText("去授权").setCancelText("取消")
                                    .setCallbackListener(new CommonDialog.CallbackListener() {
                                        @Override
                                        public void onConfirm() {
                                            PermissionUtils.toAppSetting(getActivity());
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show();
                        }
                    }
                });
                break;
            case "取消语音":
                // Clears the voice path and logs the old one.
                clearRecords();
                oldNode.setVoicePath(currentNode.getVoicePath());
                currentNode.setVoicePath("");
                mindAdapter.notifyDataSetChange();
                currentNode.update(currentNode.getId());
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_VOICE);
                break;
            case "移动":
                // The tip shows until the user presses cancel on it, which sets move_no_tip.
                // onCancel runs later, so it reads the editMode of 1 set just below.
                if (!SpUtils.getInstance().getBoolean("move_no_tip", false)) {
                    showCommonDialog("点击其它分支移动到它的下面。");
                }
                ((MindEditorActivity) getActivity()).doEdit();
                editMode = 1;
                editNode = currentNode;
                mindAdapter.checkMode(editNode, binding.mindView.getMindView());
                mindAdapter.notifyDataSetChange();
                break;
            case "复制":
                // Same tip handling as move; cancelling it sets copy_no_tip.
                if (!SpUtils.getInstance().getBoolean("copy_no_tip", false)) {
                    showCommonDialog("点击其它分支粘贴到它的下面。");
                }
                ((MindEditorActivity) getActivity()).doEdit();
                editMode = 2;
                editNode = currentNode;
                mindAdapter.checkMode(editNode, binding.mindView.getMindView());
                mindAdapter.notifyDataSetChange();
                break;
            case "连接":
                ((MindEditorActivity) getActivity()).doEdit();
                editMode = 3;
                editNode = currentNode;
                mindAdapter.checkMode(editNode, binding.mindView.getMindView());
                mindAdapter.notifyDataSetChange();
                break;
            case "图片":
                // With neither an image nor a sticker, the source dialog opens. Otherwise the
                // preview opens with a shared-element transition from the adapter's shared view,
                // and oldNode keeps both values in case the image is deleted.
                if (Utils.isEmpty(currentNode.getImgUrl()) && currentNode.getSticker() == null) {
                    new PhotoBottomDialog().Builder(getActivity())
                            .setCallbackListener(new PhotoBottomDialog.CallbackListener() {
                                @Override
                                public void takePhoto() {
                                    // Captures go to a new file named after the current time in
                                    // milliseconds, under the picture folder, whose parent folder
                                    // is created when missing.
                                    String savePath = FileUtils.getFilePath(getActivity(), "picture");
                                    File photoPath = new File(savePath, File.separator + System.currentTimeMillis() + ".jpg");
                                    if (!photoPath.getParentFile().exists()) {
                                        photoPath.getParentFile().mkdirs();
                                    }
                                    Uri imgUri = Uri.fromFile(photoPath);
                                    // Results arrive in takeSuccess or takeFail.
                                    takePhoto.onPickFromCapture(imgUri);
                                }

                                @Override
                                public void selectPhoto() {
                                    takePhoto.onPickFromGallery();
                                }

                                @Override
                                public void paintPhoto() {
                                    // The paint screen returns result 206 with paintPath.
                                    Postcard postcard = ARouter.getInstance().build("/paint/act");
                                    LogisticsCenter.completion(postcard);
                                    Intent intent = new Intent(getActivity(), postcard.getDestination());
                                    intent.putExtras(postcard.getExtras());
                                    startActivityForResult(intent, Constants.PAINT_REQUEST_CODE);
                                }

                                @Override
                                public void stickerPhoto() {
                                    showSticker();
                                }
                            }).show();
                } else {
                    Intent intent = new Intent(getActivity(), PicturePreviewActivity.class);
                    oldNode.setSticker(currentNode.getSticker());
                    oldNode.setImgUrl(currentNode.getImgUrl());
                    intent.putExtra("imgUrl", currentNode.getImgUrl());
                    intent.putExtra("sticker", currentNode.getSticker());
                    startActivityForResult(
                            intent,
                            Constants.PICTURE_PREVIEW_REQUEST_CODE, ActivityOptions.makeSceneTransitionAnimation((Activity) mindAdapter.getSharedView().getContext(), mindAdapter.getSharedView(), "sharedView").toBundle()
                    );
                }
                break;
            case "备注":
                showRemarks();
                break;
            case "进入":
                // Opens the node as a sub-map, passing the whole map's rootId so edits there are
                // logged against the same map.
                ARouter.getInstance().build("/son/node/act").withInt("id", currentNode.getId()).withInt("rootId", viewModel.rootId).navigation();
                break;
            case "公式":
                ARouter.getInstance().build("/latex/act").withInt("id", currentNode.getId()).withInt("rootId", viewModel.rootId).navigation();
                break;
        }
    }

    /**
     * A finished recording replaces the voice path and is logged. When the node has no text, its
     * content becomes HTML built from the file name after the last slash, so a path ending in
     * /audio/rec1 yields rec1; that is logged as a second record with an empty before value.
     */
    private void startRecord() {
        new RecordVoiceDialog().Builder(getActivity())
                .setPath(FileUtils.getFilePath(getActivity(), "/audio")).setCallbackListener(new RecordVoiceDialog.CallbackListener() {
            @Override
            public void onFinishRecord(long length, String strLength, String path) {
                clearRecords();
                oldNode.setVoicePath(currentNode.getVoicePath());
                currentNode.setVoicePath(path);
                currentNode.update(currentNode.getId());
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_VOICE);
                if (Utils.isEmpty(currentNode.getContent())) {
                    oldNode.setContent("");
                    String[] paths = path.split("/");
                    String htmlContent = viewModel.toHtmlString(getActivity(), currentNode, paths[paths.length - 1]);
                    currentNode.setContent(htmlContent);
                    currentNode.update(currentNode.getId());
                    LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_TEXT);
                }
                mindAdapter.notifyDataSetChange();
            }
        }).show().startRecord();
    }

    @Override
    public void expanded() {
        currentNode.setExpanded(true);
        mindAdapter.notifyDataSetChange();
        currentNode.update(currentNode.getId());
    }

    /**
     * Confirm only closes the dialog. Cancel stores the no-tip preference of the current mode, so
     * that mode's tip is not shown again.
     */
    private void showCommonDialog(String message) {
        new CommonDialog().Builder(getActivity())
                .setMessage(message)
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        if (editMode == 1) {
                            SpUtils.getInstance().putBoolean("move_no_tip", true);
                        } else if (editMode == 2) {
                            SpUtils.getInstance().putBoolean("copy_no_tip", true);
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onItemLongClick(FunctionMenuBean data, int position) {
        return false;
    }

    private void setLineColor(NodeModel nodeModel, int color) {
        // The in-memory color is set too, so the shown tree and the stored rows agree without a
        // reload.
        nodeModel.setLineColor(color);
        // The whole subtree gets the color, and each row is written (its line color only).
        NodeModel row = new NodeModel();
        row.setLineColor(color);
        row.update(nodeModel.getId());
        if (nodeModel.getChildren() == null || nodeModel.getChildren().size() == 0) return;
        for (NodeModel child : nodeModel.getChildren()) {
            setLineColor(child, color);
        }
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    private void showSticker() {
        // oldNode keeps the sticker before the sheet opens. Picking a sticker only changes memory
        // and redraws.
        oldNode.setSticker(currentNode.getSticker());
        StickerDialogFragment fragment = new StickerDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyleBottom);
        fragment.setCallbackListener(new StickerSonFragment.CallBackListener() {
            @Override
            public void selectSticker(byte[] bytes) {
                currentNode.setSticker(bytes);
                mindAdapter.notifyDataSetChange();
            }

            @Override
            public void dismissDialog() {
                // Nothing is written when no sticker is set, or when the bytes equal the old ones.
                // Comparing through Arrays.toString matches equal contents even in different array
                // objects.
                if (currentNode.getSticker() == null) return;
                if (oldNode.getSticker() != null && Arrays.toString(currentNode.getSticker()).equals(Arrays.toString(oldNode.getSticker())))
                    return;
                clearRecords();
                currentNode.update(currentNode.getId());
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_STICKER);
            }
        });
        fragment.show(getChildFragmentManager(), "sticker");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result first goes to TakePhoto's PermissionManager, with the invokeParam saved in
        // invoke, so a capture or gallery call that was waiting for permission can continue.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
        // For storage, a grant only shows a toast, a plain refusal asks again, and a permanent
        // refusal opens the app settings.
        if (requestCode == Constants.READ_AND_WRITE_REQUEST_CODE) {
            PermissionUtils.onRequestMorePermissionsResult(getActivity(), Constants.STORAGE_PERMISSION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ToastUtils.showShortToast("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... strings) {
                    ToastUtils.showShortToast("授予此权限才能添加附件哦,点击确定继续授权。");
                    PermissionUtils.requestMorePermissions(getActivity(), Constants.STORAGE_PERMISSION, Constants.READ_AND_WRITE_REQUEST_CODE);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... strings) {
                    ToastUtils.showShortToast("您已经拒绝授权，无法继续添加附件，点击确定进入设置开启授权");
                    PermissionUtils.toAppSetting(Objects.requireNonNull(getActivity()));
                }
            });
        } else if (requestCode == 11 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.v("main", result.toString());
        if (result != null) {
            clearRecords();
            // Paths under /external_storage_root are rewritten to the primary storage root, so
            // /external_storage_root/DCIM/a.jpg becomes /storage/emulated/0/DCIM/a.jpg.
            String imgPath = result.getImage().getOriginalPath();
            String externalRoot = "/external_storage_root";
            String primaryRoot = "/storage/emulated/0";
            if (imgPath.contains(externalRoot)) {
                imgPath = imgPath.replace(externalRoot, primaryRoot);
            }
            // The old image path is logged so undo can restore it.
            oldNode.setImgUrl(currentNode.getImgUrl());
            currentNode.setImgUrl(imgPath);
            mindAdapter.notifyDataSetChange();
            currentNode.update(currentNode.getId());
            LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_IMAGE);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the fragment that shows the whole map saves it or, when del is set, deletes it; a
        // sub-map fragment writes nothing here.
        if (viewModel.rootId == id) {
            if (!del) {
                // saveCache returns an id that replaces this fragment's id.
                id = viewModel.saveCache(viewModel.getRootNode(getActivity(), id));
            } else {
                // A failed delete is only printed, so leaving the screen does not stop on it.
                try {
                    viewModel.delNode(viewModel.getRootNode(getActivity(), id), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // TakePhoto keeps its pending state in the bundle, and its onCreate in initView restores
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first. The rest is chosen mostly by resultCode: 206 is
        // paint, 207 remarks, 208 preview delete, 204 theme change and 210 outline. The attachment
        // picker is matched by request code, and only when the result code is not 206, 207 or 208.
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == 206) {
            clearRecords();
            // Painting is offered only when the node has no image, so the logged before value is
            // empty.
            String paintPath = data.getStringExtra("paintPath");
            oldNode.setImgUrl("");
            currentNode.setImgUrl(paintPath);
            mindAdapter.notifyDataSetChange();
            currentNode.update(currentNode.getId());
            LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_IMAGE);
        } else if (resultCode == 207) {
            // Missing data counts as empty, hidden remarks. Both values are compared with the
            // oldNode snapshot taken in showRemarks, and each change is logged as its own record.
            String remark = "";
            boolean remarkShow = false;
            if (data != null) {
                remark = data.getStringExtra("remarks");
                remarkShow = data.getBooleanExtra("visible", false);
            }
            boolean visibleChanged = oldNode.isRemarksVisible() != remarkShow;
            boolean remarksChanged = !oldNode.getRemarks().equals(remark);
            if (visibleChanged || remarksChanged) {
                clearRecords();
                currentNode.setRemarks(remark);
                if (!remarkShow) {
                    currentNode.setToDefault("remarksVisible");
                }
                currentNode.setRemarksVisible(remarkShow);
                currentNode.update(currentNode.getId());
                if (visibleChanged) {
                    LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES_VISIABLE);
                }
                if (remarksChanged) {
                    LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES);
                }
                refreshNode();
            }
        } else if (resultCode == 208) {
            // oldNode was filled when the preview opened. If it held an image path, the image is
            // cleared; otherwise the sticker is removed. Either change is logged against that
            // snapshot.
            clearRecords();
            if (!TextUtils.isEmpty(oldNode.getImgUrl())) {
                currentNode.setImgUrl("");
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_IMAGE);
            } else {
                currentNode.setSticker(null);
                currentNode.setToDefault("sticker");
                LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_STICKER);
            }
            currentNode.update(currentNode.getId());
            mindAdapter.notifyDataSetChange();
        } else if (requestCode == Constants.SELECT_ATTACHMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A file URI already carries the path. Other URIs are resolved to a file path by
                // FileUtils, with a separate helper for KitKat and older.
                Uri uri = data.getData();
                String path = null;
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    addAddtachment(path);
                    return;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    path = FileUtils.getPath(getActivity(), uri);
                } else {
                    path = FileUtils.getRealPathFromURI(getActivity(), uri);
                }
                addAddtachment(path);
            }
        } else if (resultCode == 204) {//更换主题
            // A theme change rebuilds the layout manager from the preference and redraws.
            binding.mindView.setMindLayoutManager(getMindLayoutManager());
            mindAdapter.notifyDataSetChange();
        } else if (resultCode == 210) {
            // Without the isSave flag, the tree is reloaded. With it, the exported file path in
            // dest is shared after a delay of one second.
            if (data != null) {
                boolean isSave = data.getBooleanExtra("isSave", false);
                if (!isSave) {
                    refreshNode();
                } else {
                    ToastUtils.showShortToast("已导出至手机存储目录：/sdcard/SiWeiDaoTuDaShi/pdf/");
                    String dest = data.getStringExtra("dest");
                    new Handler().postDelayed(() -> {
                        toShare(dest);
                    }, 1000);
                }
            }

        }
    }

    /**
     * From Android N on, the file is sent as a FileProvider content URI with read permission
     * granted to the receiver, since file URIs cannot leave the app there; older versions send a
     * file URI. For a missing file, only the parent folders are created before sharing.
     */
    private void toShare(String dest) {
        File shareFile = new File(dest);
        if (!shareFile.exists()) {
            shareFile.getParentFile().mkdirs();
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时权限
            //参数一：上下文
            //参数二：共享的授权机构
            //参数三：共享的文件
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.gtfuhua.siweidaotugongju" + ".fileprovider", shareFile);
            share_intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));//传输图片或者文件 采用流的方式
        }
        share_intent.setType(FileUtils.getMIMEType(shareFile));//分享文件
        getActivity().startActivity(share_intent);
    }

    /**
     * Uses the same URI choice as toShare, but to view the file. NEW_TASK is added, and the MIME
     * type comes from the file.
     */
    private void toOpen(String dest) {
        File shareFile = new File(dest);
        Intent openIntent = new Intent();
        openIntent.setAction(Intent.ACTION_VIEW);//设置查看行为
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时权限
            //参数一：上下文
            //参数二：共享的授权机构
            //参数三：共享的文件
            uri = FileProvider.getUriForFile(getContext(), "com.gtfuhua.siweidaotugongju" + ".fileprovider", shareFile);//通过FileProvider创建一个content类型的Uri
        } else {
            uri = Uri.fromFile(shareFile);//把文件生成Uri
        }

        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openIntent.setDataAndType(uri, FileUtils.getMIMEType(shareFile));
        startActivity(openIntent);
    }

    /**
     * Follows the link and voice pattern: the attachment is logged, then, for a node without text,
     * content built from the file name after the last slash is logged as a second record.
     */
    private void addAddtachment(String path) {
        clearRecords();
        oldNode.setAddtachment(currentNode.getAddtachment());
        currentNode.setAddtachment(path);
        currentNode.update(currentNode.getId());
        LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_ADDTACHMENT);
        if (Utils.isEmpty(currentNode.getContent())) {
            oldNode.setContent("");
            String[] paths = path.split("/");
            String htmlContent = viewModel.toHtmlString(getActivity(), currentNode, paths[paths.length - 1]);
            currentNode.setContent(htmlContent);
            currentNode.update(currentNode.getId());
            LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_TEXT);
        }
        mindAdapter.notifyDataSetChange();
    }

    /**
     * Performs the same save as onDestroyView, on demand. A failure is printed, and id keeps its
     * old value because the assignment never happens.
     */
    public void saveLocal() {
        try {
            id = viewModel.saveCache(viewModel.getRootNode(getActivity(), id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the undo cursor, the map's root id and this fragment's id; the outline screen returns
     * result 210.
     */
    public void gotoOutLine(boolean isSave) {
        Postcard postcard = ARouter.getInstance().build("/text/outline/act").withBoolean("isSave", isSave).withInt("index", index).withInt("rootId", viewModel.rootId).withInt("id", id);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, Constants.TEXT_OUTLINE_REQUEST_CODE);
    }

    /**
     * Undo loads the records from the database the first time, or again after clearRecords emptied
     * them, and the cursor starts at the last record. Each call reverts records[index] and moves
     * the cursor back; at -1 nothing is left. With three records the cursor goes 2, 1, 0, then
     * stops at -1.
     */
    public void previousStep() {
        if (records.size() == 0) {
            initRecords();
        }
        if (records.size() == 0) return;
        if (index == -1) return;//最后一步
        OperationRecordBean record = records.get(index);
        doBack(record);
        --index;
    }

    private void doBack(OperationRecordBean record) {
        // Reads the node by the record's cId and restores the record's before values.
        List<String> ids = record.getIds();
        NodeModel cNode = LitePalUtil.getNodeModelByCId(record.getCid());
        switch (record.getType()) {
            // Undoing an add writes isDel 2 to every id the add logged, the same value a redone
            // delete writes, and focuses the parent.
            case Constants.ADD_NODEMODEL://添加
                for (String cid : ids) {
                    NodeModel node = new NodeModel();
                    node.setIsDel(2);
                    node.update(Long.parseLong(cid));
                }
                mindAdapter.setFocusCid(cNode.getpId());
                break;
            case Constants.DEL_NODEMODEL://删除
                // Undoing a delete writes isDel 1 back to every logged id, the same value a redone
                // add writes, and focuses the node itself.
                for (String cid : ids) {
                    NodeModel node = new NodeModel();
                    node.setIsDel(1);
                    node.update(Long.parseLong(cid));
                }
                mindAdapter.setFocusCid(cNode.getcId());
                break;
            case Constants.MOVE_NODEMODEL://移动
                // The node returns under its old parent, takes that parent's side and a level one
                // deeper, and gets its logged old updateTime to restore its place. changeChild
                // brings the descendants along.
                NodeModel oPNode = LitePalUtil.getNodeModelByCId(record.getOldPid());
                cNode.setpId(oPNode.getcId());
                cNode.setSide(oPNode.getSide());
                if (oPNode.getSide() == 0) {
                    cNode.setToDefault("side");
                }
                cNode.setLevel(oPNode.getLevel() + 1);
                cNode.setUpdateTime(oPNode.getUpdateTime());
                cNode.setUpdateTime(record.getoUpdateTime());
                cNode.update(cNode.getId());
                changeChild(cNode);
                mindAdapter.setFocusCid(cNode.getcId());
                break;
            case Constants.UPDATE_NODEMODEL://属性更改
                switch (record.getAttribute()) {
                    case Constants.ATTRIBUTE_LINE:
                        // Undoing a line color repaints the whole subtree with the logged old
                        // color.
                        setLineColor(cNode, record.getoLineColor());
                        break;
                    case Constants.ATTRIBUTE_TEXT:
                        cNode.setContent(record.getoContent());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_STICKER:
                        // A null old sticker is written by marking the column default, since
                        // update skips null fields.
                        if (record.getoSticker() == null) {
                            cNode.setToDefault("sticker");
                        } else {
                            cNode.setSticker(record.getoSticker());
                        }
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_IMAGE:
                        cNode.setImgUrl(record.getoImgUrl());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_REMAKES:
                        cNode.setRemarks(record.getoRemarks());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_REMAKES_VISIABLE:
                        // A hidden old state is the default false, so setToDefault is needed to
                        // write it.
                        if (!record.isoRemarksVisible()) {
                            cNode.setToDefault("remarksVisible");
                        } else {
                            cNode.setRemarksVisible(record.isoRemarksVisible());
                        }
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_LINK:
                        cNode.setLink(record.getoLink());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_ADDTACHMENT:
                        cNode.setAddtachment(record.getoAddtachment());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_VOICE:
                        cNode.setVoicePath(record.getoVoicePath());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_ICON:
                        cNode.setIcon(record.getoIcon());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_LATEX:
                        cNode.setLatex(record.getoLateX());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_CONNECT:
                        // A null old list stands for no connections. Empty lists are set and both
                        // columns are marked default so that update writes them.
                        if (record.getoToConnectCids() == null) {
                            cNode.setToConnectCids(new ArrayList<>());
                            cNode.setConnectStrs(new ArrayList<>());
                            cNode.setToDefault("toConnectCids");
                            cNode.setToDefault("connectStrs");
                        } else {
                            cNode.setToConnectCids(record.getoToConnectCids());
                            cNode.setConnectStrs(record.getoConnectStrs());
                        }
                        cNode.update(cNode.getId());
                        break;
                }
                mindAdapter.setFocusCid(cNode.getcId());
                break;
        }
        // refreshNode reloads the tree with the focus set above, and onChose syncs the font bar to
        // the node read back from the adapter.
        refreshNode();
        onChose(currentNode);
    }

    public void nextStep() {
        // Redo moves the cursor forward and reapplies that record. Nothing happens when the list
        // is empty or the cursor is at its last entry. Since clearRecords runs before each new
        // edit, redo works only right after an undo.
        if (records.size() == 0) return;
        if (index == records.size() - 1) return;
        OperationRecordBean record = records.get(++index);
        doNext(record);
    }

    private void doNext(OperationRecordBean record) {
        // Mirrors doBack but applies the record's after values.
        List<String> ids = record.getIds();
        NodeModel cNode = LitePalUtil.getNodeModelByCId(record.getCid());
        switch (record.getType()) {
            case Constants.ADD_NODEMODEL:
                // Redoing an add writes isDel 1 to every logged id and focuses the added node.
                for (String cid : ids) {
                    NodeModel node = new NodeModel();
                    node.setIsDel(1);
                    node.update(Long.parseLong(cid));
                }
                mindAdapter.setFocusCid(cNode.getcId());
                break;
            case Constants.DEL_NODEMODEL:
                // Redoing a delete writes isDel 2 to every logged id and focuses the parent.
                for (String cid : ids) {
                    NodeModel node = new NodeModel();
                    node.setIsDel(2);
                    node.update(Long.parseLong(cid));
                }
                mindAdapter.setFocusCid(cNode.getpId());
                break;
            case Constants.MOVE_NODEMODEL:
                // The node goes back under its new parent with that parent's side, a level one
                // deeper and the logged new updateTime. Its descendants are rewritten to follow.
                NodeModel nPNode = LitePalUtil.getNodeModelByCId(record.getNewPid());
                cNode.setpId(nPNode.getcId());
                cNode.setSide(nPNode.getSide());
                if (nPNode.getSide() == 0) {
                    cNode.setToDefault("side");
                }
                cNode.setLevel(nPNode.getLevel() + 1);
                cNode.setUpdateTime(record.getnUpdateTime());
                changeChild(cNode);
                cNode.update(cNode.getId());
                mindAdapter.setFocusCid(cNode.getcId());
                break;
            case Constants.UPDATE_NODEMODEL:
                switch (record.getAttribute()) {
                    case Constants.ATTRIBUTE_LINE:
                        // Redoing a line color repaints the whole subtree with the logged new
                        // color.
                        setLineColor(cNode, record.getnLineColor());
                        break;
                    case Constants.ATTRIBUTE_TEXT:
                        cNode.setContent(record.getnContent());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_STICKER:
                        if (record.getnSticker() == null) {
                            cNode.setToDefault("sticker");
                        } else {
                            cNode.setSticker(record.getnSticker());
                        }
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_IMAGE:
                        cNode.setImgUrl(record.getnImgUrl());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_REMAKES:
                        cNode.setRemarks(record.getnRemarks());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_REMAKES_VISIABLE:
                        if (!record.isnRemarksVisible()) {
                            cNode.setToDefault("remarksVisible");
                        } else {
                            cNode.setRemarksVisible(record.isnRemarksVisible());
                        }
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_LINK:
                        cNode.setLink(record.getnLink());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_ADDTACHMENT:
                        cNode.setAddtachment(record.getnAddtachment());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_VOICE:
                        cNode.setVoicePath(record.getnVoicePath());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_ICON:
                        cNode.setIcon(record.getnIcon());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_LATEX:
                        cNode.setLatex(record.getnLateX());
                        cNode.update(cNode.getId());
                        break;
                    case Constants.ATTRIBUTE_CONNECT:
                        // A null new list means the node had no connections after the change, so
                        // the columns are reset to defaults.
                        if (record.getnToConnectCids() == null) {
                            cNode.setToConnectCids(new ArrayList<>());
                            cNode.setConnectStrs(new ArrayList<>());
                            cNode.setToDefault("toConnectCids");
                            cNode.setToDefault("connectStrs");
                        } else {
                            cNode.setToConnectCids(record.getnToConnectCids());
                            cNode.setConnectStrs(record.getnConnectStrs());
                        }
                        cNode.update(cNode.getId());
                        break;
                }
                mindAdapter.setFocusCid(cNode.getcId());
                break;
        }
        refreshNode();
        onChose(currentNode);
    }

    private void initRecords() {
        // Records come back from the database for this map's rootId; the cursor starts at the
        // newest one, meaning every record counts as applied.
        records.addAll(LitePalUtil.getStepInfo(viewModel.rootId));
        index = records.size() - 1;
    }

    /**
     * New edits end the redo branch. If some records are still applied (index != -1), the rows
     * after the cursor are the undone ones and are deleted. If the list is loaded but everything
     * was undone (index == -1), all of this map's rows are undone, so deleteAll removes the rows
     * of its pageId. In both cases the in-memory list is dropped, so the next previousStep reloads
     * it from the database, newly logged operations included.
     */
    @Override
    public void clearRecords() {
        if (index != -1) {
            for (int i = 0; i < records.size(); i++) {
                if (i > index) {
                    LitePal.delete(OperationRecordBean.class, records.get(i).getId());
                }
            }
            index = -1;
            if (records.size() > 0) {
                records.clear();
            }
        } else {
            if (records.size() > 0) {
                records.clear();
                LitePal.deleteAll(OperationRecordBean.class, "pageId = ?", String.valueOf(viewModel.rootId));
            }
        }
    }

    /**
     * 刷新节点
     */
    public void refreshNode(){
        // While the map is flagged for deletion, the root row is written with isDel 2 and the tree
        // is not reloaded.
        if (del) {
            viewModel.getRootNode(getActivity(), id).setIsDel(del ?  2 : 1);
            viewModel.getRootNode(getActivity(), id).save();
        } else {
            // The view model's root is cleared before it is requested again, and the result goes
            // to the node helper and the adapter. currentNode then follows the adapter's current
            // node.
            viewModel.setRootNode(null);
            nodeHelper.setRootNode(viewModel.getRootNode(getActivity(), id));
            mindAdapter.setNodeHelper(nodeHelper);
            currentNode = mindAdapter.getCurrentNode();
        }
    }

    public void refreshUI(){
        // Rebuilds the layout manager from the current theme preference, as result 204 does.
        binding.mindView.setMindLayoutManager(getMindLayoutManager());
        mindAdapter.notifyDataSetChange();
    }

    public void reset(){
        // Re-centers the map using the activity context.
        binding.mindView.getMindView().focusMidLocation(getActivity());
    }

    public void cancelEdit(){
        // Ends move, copy or connect without applying it. Clearing FLAG_ALT_FOCUSABLE_IM lets the
        // window use the soft keyboard normally again.
        editMode = 0;
        mindAdapter.setViewBox(null);
        mindAdapter.notifyDataSetChange();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
