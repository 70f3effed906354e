/*
 * Shows a mind map's nodes as an indented tree list and lets the user edit the tapped node through
 * a toolbar above the keyboard, a font panel and a popup function menu. Tapping a row sets
 * currentNode and currentPosition, and every later action works on that node. Logged edits follow
 * one order: clearRecords, copy the old value into oldNode, change and update currentNode, rebuild
 * the list, then record the change with LitePalUtil.updateOperation. Other screens, TakePhoto and
 * permission prompts report back through onActivityResult, takeSuccess and
 * onRequestPermissionsResult. Leaving saves the root node and sets result 210.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.bean.MarksBean;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivityTextOutlineBinding;
import com.tallaria.siweidaotu.dialog.AddLinkDialog;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.DeleteBottomDialog;
import com.tallaria.siweidaotu.dialog.MarksBottomDialog;
import com.tallaria.siweidaotu.dialog.MarksListAdapter;
import com.tallaria.siweidaotu.dialog.PhotoBottomDialog;
import com.tallaria.siweidaotu.dialog.RecordVoiceDialog;
import com.tallaria.siweidaotu.dialog.RemarksDialog;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.adapter.TreeRecyclerAdapter;
import com.tallaria.siweidaotu.ui.fragments.StickerDialogFragment;
import com.tallaria.siweidaotu.ui.fragments.StickerSonFragment;
import com.tallaria.siweidaotu.ui.viewModel.TextOutlineViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.GridSpacingItemDecoration;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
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

import org.litepal.LitePal;

/**
 * 文字大纲
 */
@Route(path = "/text/outline/act")
public class TextOutlineActivity extends BaseActivity<ActivityTextOutlineBinding, TextOutlineViewModel> implements InvokeListener, TakePhoto.TakeResultListener, TreeRecyclerAdapter.OnItemClickListener {

    /**
     * Wraps the same list object that viewModel.getList() returns. It is created after initList
     * has filled that list, and it is told to redraw after each rebuild.
     */
    private TreeRecyclerAdapter adapter;
    /**
     * Passed to viewModel.getRootNode. The node that call returns is shown, saved on exit and used
     * as the PDF title.
     */
    @Autowired(name = "id")
    int id;
    /**
     * Keys the LitePalUtil.getStepInfo and updateOperation calls and is passed to the adapter and
     * the formula screen. viewModel.rootId holds the same value.
     */
    @Autowired(name = "rootId")
    int rootId;
    /**
     * When true, the screen turns its laid-out list into a PDF and finishes on its own. The flag
     * is also echoed back in the result intent.
     */
    @Autowired(name = "isSave")
    boolean isSave;
    /**
     * clearRecords treats this as the last position to keep in records, deletes the stored records
     * after it, then sets it to -1 so later calls take the other branch.
     */
    @Autowired(name = "index")
    int index;

    /**
     * Set only by onItemClick and onChildClick, so the toolbar, font panel and menu actions expect
     * a row to have been tapped first.
     */
    private NodeModel currentNode;

    BaseDBRVAdapter menuAdapter;
    CustomPopWindow popWindow;
    TakePhoto takePhoto;
    /**
     * Kept by invoke when TakePhoto has to wait for a permission, so onRequestPermissionsResult
     * can hand it back and let the pending call continue.
     */
    InvokeParam invokeParam;
    /**
     * Scratch node holding the values an edit is about to replace. updateOperation gets it next to
     * currentNode as the before state, and the preview launchers fill its image and sticker for
     * the removal branch of onActivityResult.
     */
    private NodeModel oldNode;
    /**
     * Loaded from LitePalUtil.getStepInfo(rootId) in initView when the map passes a position
     * (its -1 means its records are not loaded) and emptied by clearRecords.
     */
    private List<OperationRecordBean> records = new ArrayList<>();

    /**
     * Adapter position of currentNode's row. The image menu case uses it to find the row's view
     * for the shared-element transition.
     */
    private int currentPosition;
    private View view;
    private ImageView fontBoldBtn;
    private ImageView fontUnderlineBtn;
    private ImageView fontStrikethroughBtn;
    private ImageView fontEnlargeBtn;
    private ImageView fontReduceBtn;
    /**
     * Filled from R.array.fontColor. fontColorViews is built in the same order, so setSelectView
     * can match a swatch to its color by index.
     */
    String[] colors;
    int fontColorIndex = 0;
    List<ImageView> fontColorViews = new ArrayList<>();
    private ImageView sharedView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Styles the status bar. keyboardEnable(true) makes the bar library adjust the layout when
        // the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.colorBlue)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
        // Copies the routed rootId into the viewModel, where the mark cases read it back when
        // logging.
        viewModel.rootId = rootId;
        oldNode = new NodeModel();
        if (index != -1) records.addAll(LitePalUtil.getStepInfo(rootId));
        colors = getResources().getStringArray(R.array.fontColor);
        // Hands the saved state to TakePhoto. This pairs with onSaveInstanceState below.
        getTakePhoto().onCreate(savedInstanceState);
        titleBean.title.set("文字大纲");
        // The title back arrow saves the root node and returns result 210 with the isSave extra.
        // onBackPressed returns the same code with no extras.
        titleBean.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.save(viewModel.getRootNode(id));
                Intent intent = new Intent();
                intent.putExtra("isSave", isSave);
                setResult(210, intent);
                finish();
            }
        });
        binding.setTitleBean(titleBean);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.expandRecyclerView.setLayoutManager(manager);
        // initList must fill the list before the adapter is built around it. refreshNode later
        // clears and refills that same list in place, so the adapter keeps a valid reference.
        viewModel.initList(viewModel.getRootNode(id));
        adapter = new TreeRecyclerAdapter(viewModel.getList(), this,rootId);
        adapter.setOnItemListener(this);
        binding.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // These set up views inside keyView and fontView and read colors, so they run after
        // binding and colors are ready.
        initKeyView();
        initFontEditDialog();
        initFunctionMenu();
        if (isSave) {
            // Runs after a layout pass, when the RecyclerView has rows to draw. It gives that view
            // and the root node's text to FileUtils.imgTransformPdf and returns the resulting path
            // as "dest".
            binding.expandRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    List<View> v = new ArrayList<>();
                    v.add(binding.expandRecyclerView);
                    binding.expandRecyclerView.computeVerticalScrollRange();
                    // Html.fromHtml(...).toString() strips the HTML from the root node's content,
                    // giving plain text for the second argument.
                    String imgToPdf = FileUtils.imgTransformPdf(v,  Html.fromHtml(viewModel.getRootNode(id).getContent()).toString());
                    Intent intent = new Intent();
                    intent.putExtra("isSave", isSave);
                    intent.putExtra("dest", imgToPdf);
                    setResult(210, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto write its state into the bundle before the superclass call.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates TakePhoto once and wraps it with TakePhotoInvocationHandler, which routes
     * permission-guarded calls through invoke(). initView calls this first, so the picker
     * callbacks that read the takePhoto field directly find it set.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void initKeyView() {
        ImageView addMainBranchBtn = binding.keyView.findViewById(R.id.addMainBranchBtn);
        addMainBranchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 0 is the root, which has no parent to take a sibling, so the button does
                // nothing there. Otherwise the new node goes under currentNode's parent, beside
                // it.
                if (currentNode.getLevel() == 0) return;
                // Clears step records before the tree changes; this change itself is not logged.
                clearRecords();
                viewModel.addChildNode(TextOutlineActivity.this, currentNode.getParentNode());
                refreshNode();
            }
        });
        ImageView addSubBranchBtn = binding.keyView.findViewById(R.id.addSubBranchBtn);
        addSubBranchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRecords();
                viewModel.addChildNode(TextOutlineActivity.this, currentNode);
                refreshNode();
            }
        });
        ImageView setTextFontBtn = binding.keyView.findViewById(R.id.setTextFontBtn);
        setTextFontBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the font panel. showAViewOverKeyBoard also hides the panel when the
                // keyboard closes.
                int visibility = binding.fontView.getVisibility();
                binding.fontView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        ImageView operationMenuBtn = binding.keyView.findViewById(R.id.operationMenuBtn);
        operationMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root gets menu type "1" and any other node gets "2". showFunctionMenu passes
                // the type to viewModel.updateList to pick the items.
                if (currentNode.getLevel() == 0) {
                    showFunctionMenu("1");
                } else {
                    showFunctionMenu("2");
                }
            }
        });
        ImageView keyBoardBtn = binding.keyView.findViewById(R.id.keyBoardBtn);
        keyBoardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    @Override
    public void clearRecords() {
        if (this.index != -1) {
            for (int i = 0; i < records.size(); i++) {
                // Example: with index 2 and five loaded records, the stored rows of entries 3 and
                // 4 are deleted and entries 0 to 2 stay in the database. The in-memory list is
                // then emptied.
                if (i > index) {
                    LitePal.delete(OperationRecordBean.class, records.get(i).getId());
                }
            }
            index = -1;
            if (records.size() > 0)
                records.clear();
        } else {
            // With no position, non-empty records cause a delete of every OperationRecordBean row
            // in the table, not only those for this rootId.
            if (records.size() > 0) {
                records.clear();
                LitePal.deleteAll(OperationRecordBean.class);
            }
        }
    }

    private void initFontEditDialog() {
        LinearLayout fontLayout = binding.fontView.findViewById(R.id.fontLayout);
        fontBoldBtn = binding.fontView.findViewById(R.id.fontBoldBtn);
        fontBoldBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LitePal's update() skips fields that hold Java default values such as false, so
                // switching bold off needs setToDefault("bold") for the column to be written. The
                // call is made while the value is still true, just before the flip.
                if (currentNode.isBold()) {
                    currentNode.setToDefault("bold");
                }
                currentNode.setBold(!currentNode.isBold());
                fontBoldBtn.setSelected(currentNode.isBold());
                // Font toggles are saved right away but do not call clearRecords or log an
                // operation.
                currentNode.update(currentNode.getId());
            }
        });
        fontUnderlineBtn = binding.fontView.findViewById(R.id.fontUnderlineBtn);
        fontUnderlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (currentNode.isMiddleLine()) {
                    currentNode.setToDefault("middleLine");
                }
                currentNode.setMiddleLine(!currentNode.isMiddleLine());
                fontStrikethroughBtn.setSelected(currentNode.isMiddleLine());
                currentNode.update(currentNode.getId());
            }
        });
        // Density labels shown as a toast after a size change, indexed by sizeIndex - 1.
        String[] stringArray = getResources().getStringArray(R.array.density);
        fontEnlargeBtn = binding.fontView.findViewById(R.id.fontEnlargeBtn);
        fontEnlargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeIndex = currentNode.getSizeIndex();

                // Enlarge lowers sizeIndex and acts only on 2 to 7. Example: 3 becomes 2 and the
                // toast shows stringArray[1]. At 1 or outside the range nothing changes.
                if (sizeIndex <= 1 || sizeIndex > 7) return;
                sizeIndex--;
                currentNode.setSizeIndex(sizeIndex);
                currentNode.update(currentNode.getId());
                ToastUtils.showShortToast(stringArray[sizeIndex - 1]);
            }
        });
        fontReduceBtn = binding.fontView.findViewById(R.id.fontReduceBtn);
        fontReduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeIndex = currentNode.getSizeIndex();

                // Reduce raises sizeIndex and acts only on 1 to 6. Example: 6 becomes 7 and the
                // toast shows stringArray[6], so the density array needs at least seven entries.
                if (sizeIndex < 1 || sizeIndex >= 7) return;
                sizeIndex++;
                currentNode.setSizeIndex(sizeIndex);
                currentNode.update(currentNode.getId());
                ToastUtils.showShortToast(stringArray[sizeIndex - 1]);
            }
        });
        initFontColorLayout(fontLayout);
    }

    private void initFontColorLayout(LinearLayout fontLayout) {
        for (int i = 0; i < colors.length; i++) {
            View view = View.inflate(this, R.layout.item_font_color_adapter_view, null);
            ImageView colorView = view.findViewById(R.id.fontColorBtn);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every fontColor entry must be a valid color string.
            colorView.setBackgroundColor(Color.parseColor(colors[i]));
            // The anonymous listener can only capture an effectively final copy of the loop index.
            int finalI = i;
            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the swatch highlight first, then saves the color. A color change is
                    // not logged as an operation.
                    setSelectView(colors[finalI]);
                    currentNode.setColor(colors[finalI]);
                    currentNode.update(currentNode.getId());
                }
            });
            fontLayout.addView(view);
            fontColorViews.add(colorView);
        }
    }

    /**
     * Selects only the swatch whose color equals the given string. A color not in the array leaves
     * every swatch unselected.
     */
    private void setSelectView(String color) {
        for (int i = 0; i < fontColorViews.size(); i++) {
            fontColorViews.get(i).setSelected(color.equals(colors[i]));
        }
    }

    /**
     * Makes the font panel match the newly tapped node. onItemClick calls it after currentNode
     * changes.
     */
    private void refreshFontView() {
        fontBoldBtn.setSelected(currentNode.isBold());
        fontUnderlineBtn.setSelected(currentNode.isUnderLine());
        fontStrikethroughBtn.setSelected(currentNode.isMiddleLine());
        setSelectView(currentNode.getColor());
    }

    /**
     * Builds the popup and its grid once. showFunctionMenu refills the item list before each show.
     */
    private void initFunctionMenu() {

        View view = View.inflate(this, R.layout.item_dt_function_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.funRecyclerView);
        menuAdapter = new BaseDBRVAdapter(viewModel.getMenuBeans(), R.layout.item_function_menu_adapter_view, BR.functionMenuBean);
        // Lays the menu items out in a six-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(6, 5, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemListener(menuListener);
        // The popup is as wide as the screen and as tall as its content. showFunctionMenu shows it
        // centered over rootView.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds on every resume, so changes made by screens started from here show on return.
        // This includes the first resume after initView.
        refreshNode();
    }
    /**
     * Drops the cached root before rebuilding, so getRootNode(id) is asked again instead of
     * reusing the old tree. The list is cleared in place for the adapter.
     */
    public void refreshNode(){
        viewModel.setRootNode(null);
        viewModel.getList().clear();
        viewModel.initList(viewModel.getRootNode(id));
        adapter.notifyDataSetChanged();
    }
    /**
     * Dispatches on the menu item's text, so these case strings must match the texts viewModel
     * puts into the menu beans. Text that matches no case does nothing.
     */
    OnItemClickListener menuListener = new OnItemClickListener<FunctionMenuBean>() {
        @Override
        public void onItemClick(FunctionMenuBean menuBean, int position) {
            // Closes the popup and the keyboard before any dialog or screen opens.
            popWindow.dissmiss();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            switch (menuBean.getFunText()) {
                case "展开": {
                    // The case that sets expanded to true saves the flag and rebuilds the list
                    // from the current root without resetting it as refreshNode does. The change
                    // is not logged.
                    currentNode.setExpanded(true);
                    currentNode.update(currentNode.getId());
                    viewModel.getList().clear();
                    viewModel.initList(viewModel.getRootNode(id));
                    adapter.notifyDataSetChanged();
                    break;
                }
                case "收起": {
                    // Collapsing stores false, so setToDefault("isExpanded") is needed for LitePal
                    // to write it.
                    currentNode.setExpanded(false);
                    currentNode.setToDefault("isExpanded");
                    currentNode.update(currentNode.getId());
                    viewModel.getList().clear();
                    viewModel.initList(viewModel.getRootNode(id));
                    adapter.notifyDataSetChanged();
                    break;
                }
                case "标记": {
                    // The mark dialog reports the picked mark. Only then are records trimmed, the
                    // old icon kept, the new one saved and an icon operation logged.
                    new MarksBottomDialog().Builder(TextOutlineActivity.this)
                            .setCallbackListener(new MarksListAdapter.CallBackListener() {
                                @Override
                                public void onSelectMarks(int position, MarksBean marks) {
                                    clearRecords();
                                    oldNode.setIcon(currentNode.getIcon());
                                    currentNode.setIcon(marks.getMarks());
                                    currentNode.update(currentNode.getId());
                                    refreshNode();
                                    LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_ICON);
                                }
                            })
                            .show();
                    break;
                }
                case "取消标记": {
                    clearRecords();
                    oldNode.setIcon(currentNode.getIcon());
                    // Removing a mark stores -1 as the icon. The previous icon goes to the log
                    // through oldNode.
                    currentNode.setIcon(-1);
                    currentNode.update(currentNode.getId());
                    refreshNode();
                    LitePalUtil.updateOperation(viewModel.rootId, oldNode, currentNode, Constants.ATTRIBUTE_ICON);
                    break;
                }
                case "网址": {
                    new AddLinkDialog().Builder(TextOutlineActivity.this)
                            .setCallbackListener(new AddLinkDialog.CallbackListener() {
                                @Override
                                public void onConfirm(String link) {
                                    clearRecords();
                                    oldNode.setLink(currentNode.getLink());
                                    currentNode.setLink(link);
                                    currentNode.update(currentNode.getId());
                                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_LINK);
                                    // When the node has no text, the link also becomes its content
                                    // through viewModel.toHtmlString. That second change is logged
                                    // as its own text record with an empty old content, so one
                                    // confirm can add two records.
                                    if (Utils.isEmpty(currentNode.getContent())) {
                                        oldNode.setContent("");
                                        String htmlString = viewModel.toHtmlString(TextOutlineActivity.this, currentNode, link);
                                        currentNode.setContent(htmlString);
                                        currentNode.update(currentNode.getId());
                                        LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_TEXT);
                                    }
                                    refreshNode();
                                }
                            })
                            .show();

                    break;
                }
                case "取消网址": {
                    clearRecords();
                    oldNode.setLink(currentNode.getLink());
                    // Clears only the link. Content that an earlier link set stays in place.
                    currentNode.setLink("");
                    currentNode.update(currentNode.getId());
                    refreshNode();
                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_LINK);
                    break;
                }
                case "备注": {
                    showRemarks();
                    break;
                }
                case "图片": {
                    // With neither an image path nor a sticker, the user picks a source. Otherwise
                    // the existing picture opens in the preview screen.
                    if (Utils.isEmpty(currentNode.getImgUrl()) && currentNode.getSticker() == null) {
                        new PhotoBottomDialog().Builder(TextOutlineActivity.this)
                                .setCallbackListener(new PhotoBottomDialog.CallbackListener() {
                                    @Override
                                    public void takePhoto() {
                                        // The capture target is a new file under the "picture"
                                        // folder, named by the current time in milliseconds with a
                                        // .jpg ending. Its parent folders are created if needed,
                                        // and the result reaches takeSuccess through
                                        // onActivityResult.
                                        String filePath = FileUtils.getFilePath(TextOutlineActivity.this, "picture");
                                        File file = new File(filePath, File.separator + System.currentTimeMillis() + ".jpg");
                                        if (!file.getParentFile().exists()) {
                                            file.getParentFile().mkdirs();
                                        }
                                        Uri imageUri = Uri.fromFile(file);
                                        takePhoto.onPickFromCapture(imageUri);
                                    }

                                    @Override
                                    public void selectPhoto() {
                                        takePhoto.onPickFromGallery();
                                    }

                                    @Override
                                    public void paintPhoto() {
                                        // LogisticsCenter.completion resolves the route's
                                        // destination class and extras, so a plain Intent can be
                                        // started for a result. The painting comes back in the
                                        // branch of onActivityResult that reads "paintPath".
                                        Postcard postcard = ARouter.getInstance().build("/paint/act");
                                        LogisticsCenter.completion(postcard);
                                        Intent intent = new Intent(TextOutlineActivity.this, postcard.getDestination());
                                        intent.putExtras(postcard.getExtras());
                                        startActivityForResult(intent, Constants.PAINT_REQUEST_CODE);
                                    }

                                    @Override
                                    public void stickerPhoto() {
                                        showSticker();
                                    }
                                }).show();
                    } else {
                        Intent intent = new Intent(TextOutlineActivity.this, PicturePreviewActivity.class);
                        // Saves the image and sticker before the preview opens. The removal branch
                        // of onActivityResult reads them to tell which of the two was deleted.
                        oldNode.setSticker(currentNode.getSticker());
                        oldNode.setImgUrl(currentNode.getImgUrl());
                        intent.putExtra("imgUrl", currentNode.getImgUrl());
                        intent.putExtra("sticker", currentNode.getSticker());
                        // The row's portraitImage at currentPosition becomes the shared element of
                        // the scene transition, under the name "sharedView".
                        sharedView = binding.expandRecyclerView.findViewHolderForAdapterPosition(currentPosition).itemView.findViewById(R.id.portraitImage);
                        ActivityCompat.startActivityForResult(TextOutlineActivity.this, intent, Constants.PICTURE_PREVIEW_REQUEST_CODE, ActivityOptions.makeSceneTransitionAnimation((Activity) sharedView.getContext(), sharedView, "sharedView").toBundle());
                    }
                    break;
                }
                case "公式": {
                    // Opens the formula screen with the node id and rootId. The refreshNode call
                    // in onResume shows its changes on return.
                    ARouter.getInstance().build("/latex/act")
                            .withInt("id", currentNode.getId())
                            .withInt("rootId", rootId)
                            .navigation();
                    break;
                }
                case "删除": {
                    // A node with children asks first: retainChild calls delNode with false and
                    // deleteAll calls it with true, and any other view id does nothing. A leaf
                    // node is deleted at once with true.
                    if (currentNode.getChildren() != null && currentNode.getChildren().size() != 0) {
                        new DeleteBottomDialog().Builder(TextOutlineActivity.this)
                                .setCallbackListener(new DeleteBottomDialog.CallbackListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v.getId() == R.id.retainChild) {
                                            clearRecords();
                                            viewModel.delNode(currentNode, false);
                                            refreshNode();
                                        } else if (v.getId() == R.id.deleteAll) {
                                            clearRecords();
                                            viewModel.delNode(currentNode, true);
                                            refreshNode();
                                        }


                                    }
                                })
                                .show();
                    } else {
                                clearRecords();
                                viewModel.delNode(currentNode, true);
                                refreshNode();
                    }
                    break;
                }
                case "语音": {
                    // The recorder opens only once the permissions in viewModel.permissions are
                    // held. The two denial callbacks decide whether to ask again or send the user
                    // to settings.
                    PermissionUtils.checkMorePermissions(TextOutlineActivity.this, viewModel.permissions, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            new RecordVoiceDialog()
                                    .Builder(TextOutlineActivity.this)
                                    .setPath(FileUtils.getFilePath(TextOutlineActivity.this, "/audio"))
                                    .setCallbackListener(new RecordVoiceDialog.CallbackListener() {
                                        @Override
                                        public void onFinishRecord(long duration, String strLength, String filePath) {
                                            clearRecords();
                                            oldNode.setVoicePath(currentNode.getVoicePath());
                                            currentNode.setVoicePath(filePath);
                                            currentNode.update(currentNode.getId());
                                            LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_VOICE);
                                            if (Utils.isEmpty(currentNode.getContent())) {
                                                oldNode.setContent("");
                                                // Example: a recording at "/a/audio/rec1.amr" gives
                                                // "rec1.amr", which becomes the node text when it
                                                // had none. That text change is logged as a separate
                                                // record.
                                                String[] split = filePath.split("/");
                                                String htmlString = viewModel.toHtmlString(TextOutlineActivity.this, currentNode, split[split.length - 1]);
                                                currentNode.setContent(htmlString);
                                                currentNode.update(currentNode.getId());
                                                LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_TEXT);
                                            }
                                            refreshNode();
                                        }
                                    })
                                    .show()
                                    .startRecord();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // Asks again with request code 11 and sets the "voicePermssion" flag,
                            // so a later don't-ask denial leads to the settings dialog instead of
                            // another request.
                            PermissionUtils.requestMorePermissions(TextOutlineActivity.this, permission, 11);
                            SpUtils.getInstance().putBoolean("voicePermssion", true);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            // A false flag means this denial branch was never taken, so one more
                            // request is made. Otherwise a dialog offers the app settings page.
                            boolean permssion = SpUtils.getInstance().getBoolean("voicePermssion", false);
                            if (!permssion) {
                                PermissionUtils.requestMorePermissions(TextOutlineActivity.this, permission, 11);
                            } else {
                                new CommonDialog()
                                        .Builder(TextOutlineActivity.this)
                                        .setMessage("由于您未授权会导致录音功能无法使用")
                                        .setConfirmText("去授权")
                                        .setCancelText("取消")
                                        .setCallbackListener(new CommonDialog.CallbackListener() {
                                            @Override
                                            public void onConfirm() {
                                                PermissionUtils.toAppSetting(TextOutlineActivity.this);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        })
                                        .show();
                            }
                        }

                    });

                    break;
                }
                case "取消语音": {
                    clearRecords();
                    oldNode.setVoicePath(currentNode.getVoicePath());
                    currentNode.setVoicePath("");
                    currentNode.update(currentNode.getId());
                    refreshNode();
                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_VOICE);
                    break;
                }
                case "附件": {
                    PermissionUtils.checkAndRequestMorePermissions(TextOutlineActivity.this, Constants.STORAGE_PERMISSION, Constants.READ_AND_WRITE_REQUEST_CODE, new PermissionUtils.PermissionRequestSuccessCallBack() {
                        @Override
                        public void onHasPermission() {

                            // Lets the user pick any openable file of any MIME type.
                            // onActivityResult handles the reply when the request code is
                            // SELECT_ATTACHMENT_REQUEST_CODE and the result is RESULT_OK.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, Constants.SELECT_ATTACHMENT_REQUEST_CODE);
                        }
                    });


                    break;
                }
                case "取消附件": {
                    clearRecords();
                    oldNode.setAddtachment(currentNode.getAddtachment());
                    currentNode.setAddtachment("");
                    currentNode.update(currentNode.getId());
                    refreshNode();
                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_ADDTACHMENT);
                    break;
                }
            }
        }

        @Override
        public boolean onItemLongClick(FunctionMenuBean o, int position) {
            return false;
        }
    };

    private void showFunctionMenu(String type) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // updateList picks the item set for the node type, and useList then adjusts it to
        // currentNode. They run in that order before the adapter redraws.
        viewModel.updateList(type);
        viewModel.useList(currentNode);
        menuAdapter.notifyDataSetChanged();
        popWindow.showAtLocation(binding.rootView, Gravity.CENTER, 0, 0);
    }

    public void showRemarks() {
        // Saves the old remarks and visibility first, because the dialog's remarksChanged and
        // remarksVisible callbacks write into currentNode at once, without saving.
        oldNode.setRemarks(currentNode.getRemarks());
        oldNode.setRemarksVisible(currentNode.isRemarksVisible());
        new RemarksDialog()
                .Builder(TextOutlineActivity.this)
                .setRemarks(currentNode.getRemarks())
                .setVisible(currentNode.isRemarksVisible())
                .setCallbackListener(new RemarksDialog.CallbackListener() {
                    @Override
                    public void dismissDialog() {
                        boolean visibleChanged, remarksSame;
                        visibleChanged = oldNode.isRemarksVisible() != currentNode.isRemarksVisible();
                        remarksSame = oldNode.getRemarks().equals(currentNode.getRemarks());

                        // Saves and logs only on a real change. Visibility and text each get their
                        // own record, so one dismiss logs zero, one or two operations.
                        if (visibleChanged || !remarksSame) {
                            clearRecords();
                            // A hidden state is false, so setToDefault makes LitePal write it.
                            if (!currentNode.isRemarksVisible()) {
                                currentNode.setToDefault("remarksVisible");
                            }
                            currentNode.update(currentNode.getId());
                            if (visibleChanged) {
                                LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES_VISIABLE);
                            }
                            if (!remarksSame) {
                                LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES);
                            }
                            refreshNode();
                        }
                    }

                    @Override
                    public void gotoRemarks() {
                        // Opens the full remarks editor with the current text and visibility. Its
                        // reply is handled by the onActivityResult branch that reads "remarks" and
                        // "visible".
                        Postcard postcard = ARouter.getInstance().build("/remarks/act").withString("remarks", currentNode.getRemarks()).withBoolean("visible", currentNode.isRemarksVisible());
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(TextOutlineActivity.this, postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, Constants.REMARKS_REQUEST_CODE);
                    }

                    @Override
                    public void remarksChanged(String remarks) {
                        currentNode.setRemarks(remarks);
                    }

                    @Override
                    public void remarksVisible(boolean visible) {
                        currentNode.setRemarksVisible(visible);
                    }
                })
                .show();
    }

    private void showSticker() {
        oldNode.setSticker(currentNode.getSticker());
        StickerDialogFragment dialogFragment = new StickerDialogFragment();
        dialogFragment.setStyle(StickerDialogFragment.STYLE_NORMAL, R.style.MyDialogStyleBottom);
        dialogFragment.setCallbackListener(new StickerSonFragment.CallBackListener() {

            @Override
            public void selectSticker(byte[] bitmap) {
                // Shows the chosen sticker right away by rebuilding the list, but it changes
                // currentNode only in memory. The database write and the log wait for
                // dismissDialog.
                currentNode.setSticker(bitmap);
                viewModel.getList().clear();
                viewModel.initList(viewModel.getRootNode(id));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void dismissDialog() {
                if (currentNode.getSticker() != null) {
                    // Compares stickers by content through Arrays.toString, and an identical
                    // sticker returns without saving. When no sticker is set, nothing is saved
                    // either.
                    if (oldNode.getSticker() != null && Arrays.toString(currentNode.getSticker()).equals(Arrays.toString(oldNode.getSticker())))
                        return;
                    clearRecords();
                    currentNode.update(currentNode.getId());
                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_STICKER);
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "sticker");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_outline;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected TextOutlineViewModel initViewModel() {
        return ViewModelProviders.of(this).get(TextOutlineViewModel.class);
    }

    public void showAViewOverKeyBoard() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int heightDifference = screenHeight - r.bottom;
        // The keyboard counts as open when the hidden strip is over a third of the screen.
        // Example: screen 1920 and visible bottom 1000 give 920 > 640, so the toolbar shows. A
        // bottom of 1850 gives 70, so the toolbar and font panel hide.
        boolean visible = heightDifference > screenHeight / 3;
        if (visible) {
            binding.keyView.setVisibility(View.VISIBLE);
        } else {
            binding.keyView.setVisibility(View.GONE);
            binding.fontView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Saves the root node and returns 210 without extras, unlike the title back arrow, which
        // adds isSave.
        viewModel.save(viewModel.getRootNode(id));
        setResult(210);
        finish();
    }

    @Override
    protected void showError(Object obj) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to TakePhoto's PermissionManager together with the invokeParam kept
        // by invoke, so a take paused for a permission can go on.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                invokeParam, this);
        if (requestCode == Constants.READ_AND_WRITE_REQUEST_CODE) {

            // For the storage request, shows a toast on success, asks again after a plain denial
            // and opens app settings after a don't-ask denial.
            PermissionUtils.onRequestMorePermissionsResult(this, Constants.STORAGE_PERMISSION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ToastUtils.showShortToast("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... strings) {
                    ToastUtils.showShortToast("授予此权限才能添加附件哦,点击确定继续授权。");
                    PermissionUtils.requestMorePermissions(TextOutlineActivity.this, Constants.STORAGE_PERMISSION, Constants.READ_AND_WRITE_REQUEST_CODE);

                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... strings) {
                    ToastUtils.showShortToast("您已经拒绝授权，无法继续添加附件，点击确定进入设置开启授权");
                    PermissionUtils.toAppSetting(TextOutlineActivity.this);

                }
            });
        }
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before a permission-guarded action. A WAIT result means a request
        // is pending, so the parameter is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto handles its own request codes first, and capture or gallery results end in
        // takeSuccess or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // The 206, 207 and 208 branches test only resultCode, not requestCode. Attachment results
        // need both the attachment request code and RESULT_OK.
        if (resultCode == 206) {
            clearRecords();
            String paintPath = data.getStringExtra("paintPath");
            // For a painting, the logged old image is always empty, whatever the node held before.
            oldNode.setImgUrl("");
            currentNode.setImgUrl(paintPath);
            currentNode.update(currentNode.getId());
            refreshNode();
            LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_IMAGE);
        } else if (resultCode == 207) {
            // With no data returned, the remarks count as empty and hidden, and they are saved
            // only if that differs from the saved values.
            String remarks = "";
            boolean Visible = false;
            if (data != null) {
                remarks = data.getStringExtra("remarks");
                Visible = data.getBooleanExtra("visible", false);
            }
            boolean visibleChanged, remarksSame;
            visibleChanged = oldNode.isRemarksVisible() != Visible;
            remarksSame = oldNode.getRemarks().equals(remarks);

            if (visibleChanged || !remarksSame) {
                clearRecords();
                currentNode.setRemarks(remarks);
                // setToDefault is marked before the false value is set, so that LitePal writes the
                // hidden state.
                if (!Visible) {
                    currentNode.setToDefault("remarksVisible");
                }
                currentNode.setRemarksVisible(Visible);
                currentNode.update(currentNode.getId());
                if (visibleChanged) {
                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES_VISIABLE);
                }
                if (!remarksSame) {
                    LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_REMAKES);
                }
                refreshNode();
            }
        } else if (resultCode == 208) {
            clearRecords();
            // The values saved before the preview decide what was removed. A non-empty old image
            // path clears the image, and otherwise the sticker is cleared, with setToDefault so
            // the null is written.
            if (!TextUtils.isEmpty(oldNode.getImgUrl())) {
                currentNode.setImgUrl("");
                LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_IMAGE);
            } else {
                currentNode.setSticker(null);
                currentNode.setToDefault("sticker");
                LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_STICKER);
            }
            currentNode.update(currentNode.getId());
            refreshNode();
        } else if (requestCode == Constants.SELECT_ATTACHMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                addAddtachment(uri.getPath());
                return;
            }
            String path = (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ? FileUtils.getPath(this, uri) : FileUtils.getRealPathFromURI(this, uri);
            addAddtachment(path);
        }
    }

    /**
     * Saves the attachment path and logs it. If the node had no text, the file name becomes its
     * content and that change is logged as a second record.
     */
    private void addAddtachment(String path) {
        clearRecords();
        oldNode.setAddtachment(currentNode.getAddtachment());
        currentNode.setAddtachment(path);
        currentNode.update(currentNode.getId());
        LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_ADDTACHMENT);
        if (Utils.isEmpty(currentNode.getContent())) {
            oldNode.setContent("");
            // Example: "/storage/docs/plan.pdf" splits on "/" and its last part, "plan.pdf", is
            // passed to toHtmlString.
            String[] split = path.split("/");
            String htmlString = viewModel.toHtmlString(TextOutlineActivity.this, currentNode, split[split.length - 1]);
            currentNode.setContent(htmlString);
            currentNode.update(currentNode.getId());
            LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_TEXT);
        }
        refreshNode();
    }

    @Override
    public void takeSuccess(TResult tResult) {
        Log.v("main", tResult.toString());
        if (tResult != null) {
            clearRecords();
            // Stores the original path TakePhoto reports, not a compressed copy.
            String imagePath = tResult.getImage().getOriginalPath();
            oldNode.setImgUrl(currentNode.getImgUrl());
            currentNode.setImgUrl(imagePath);
            currentNode.update(currentNode.getId());
            refreshNode();
            LitePalUtil.updateOperation(rootId, oldNode, currentNode, Constants.ATTRIBUTE_IMAGE);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onItemClick(NodeModel t, int position) {
        // Tapping a row makes it the target of the toolbar, panel and menu actions, and the font
        // toggles are synced to it.
        currentPosition = position;
        currentNode = t;
        refreshFontView();
    }

    @Override
    public void onChildClick(View v, NodeModel data, int position) {
        // Selects the row first, then acts on the tapped child view: formula, remarks, image
        // preview, link page or voice playback. Other ids only select the row.
        currentPosition = position;
        currentNode = data;
        switch (v.getId()) {
            case R.id.latexImage: {
                ARouter.getInstance().build("/latex/act")
                        .withInt("id", currentNode.getId())
                        .withInt("rootId", rootId)
                        .navigation();
                break;
            }
            case R.id.remarksImageView:
            case R.id.remarksText: {
                showRemarks();
                break;
            }
            case R.id.portraitImage:
                showPreview((ImageView) v);
                break;
            case R.id.linkImageView: {
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "")
                        .withString("url", data.getLink())
                        .navigation();
                break;
            }
            case R.id.recordingImageView: {
                playRecord();
                break;
            }
        }
    }

    public void showPreview(ImageView img) {
        Intent intent = new Intent(img.getContext(), PicturePreviewActivity.class);
        // Saves the image and sticker before the preview opens, like the image menu case, for the
        // removal branch of onActivityResult.
        oldNode.setSticker(currentNode.getSticker());
        oldNode.setImgUrl(currentNode.getImgUrl());
        intent.putExtra("imgUrl", currentNode.getImgUrl());
        intent.putExtra("sticker", currentNode.getSticker());
        ActivityCompat.startActivityForResult(this, intent, Constants.PICTURE_PREVIEW_REQUEST_CODE, ActivityOptions
                .makeSceneTransitionAnimation((Activity) img.getContext(), img, "sharedView").toBundle());
    }

    public void playRecord() {
        // Opens the voice dialog on the node's saved recording with no callback and starts
        // playback at once.
        new RecordVoiceDialog()
                .Builder(TextOutlineActivity.this)
                .setPath(currentNode.getVoicePath())
                .setCallbackListener(null)
                .show()
                .startPlay();
    }
}
