/*
 * Binds each mind-map node to its item view and chooses the connector drawn between nodes, with
 * layout taken from the theme number saved under "dt_current_theme". onCreateViewHolder inflates
 * the item layout, and onBindViewHolder fills it from the holder's NodeModel. It also wires each
 * icon to a MindClickListener callback and attaches a TextWatcher that keeps the node's HTML
 * content in step with typed text and persists it. Binding and touch handling share focusCid,
 * sharedView and currentNode, so the node last touched regains focus when views are bound again.
 * onDrawLine and getArcLine pick the line per theme, and checkMode walks the expanded tree to grow
 * a bounding ViewBox.
 */
package com.tallaria.siweidaotu.mind.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.ItemMindViewBinding;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.interfaces.MindClickListener;
import com.tallaria.siweidaotu.mind.line.AngledLine;
import com.tallaria.siweidaotu.mind.line.ArcLine;
import com.tallaria.siweidaotu.mind.line.BaseLine;
import com.tallaria.siweidaotu.mind.line.CurveLine;
import com.tallaria.siweidaotu.mind.utils.ViewBox;
import com.tallaria.siweidaotu.utils.CustomerTagHandler;
import com.tallaria.siweidaotu.utils.EmojiUtils;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.scilab.forge.jlatexmath.core.Insets;
import org.scilab.forge.jlatexmath.core.ParseException;
import org.scilab.forge.jlatexmath.core.TeXFormula;
import org.scilab.forge.jlatexmath.core.TeXIcon;

public class MindViewAdapter extends BaseMindViewAdapter {

    /**
     * Receives user actions on a node; the remarks, group, recording, LaTeX, file and layout
     * callbacks call it directly, so it has to be set through setOnItemListener before the map can
     * be touched.
     */
    protected MindClickListener listener;
    /**
     * Holds only the watcher from the most recent bind; each bound text field also keeps its own
     * watcher as its tag.
     */
    private TextWatcher textWatcher;

    /**
     * Set only when a bind hands focus back to the node whose cId matches focusCid.
     */
    private NodeModel currentNode;
    /**
     * Portrait ImageView of the node last touched or refocused, exposed through getSharedView.
     */
    private ImageView sharedView;

    /**
     * Only stored and read through isShowKey and setShowKey here.
     */
    private boolean showKey = false;

    public MindViewAdapter(Activity context) {
        super(context);
    }

    //监听控件内点击事件
    public void setOnItemListener(MindClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, NodeModel node) {
        // Replaces the inherited context with the parent's, which later resource lookups and the
        // input method service use.
        context = parent.getContext();
        ItemMindViewBinding binding =
                ItemMindViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The node is fixed at creation; onBindViewHolder reads it back from the holder.
        return new MindViewHolder(binding.getRoot(), node);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull final MindViewHolder holder, final MindView mindView) {
        // The binding was created by inflate in onCreateViewHolder, so looking it up from the
        // holder's root view returns it.
        final ItemMindViewBinding binding = DataBindingUtil.getBinding(holder.getView());

        //获取当前控件所属的节点
        final NodeModel rootNode = mindView.getNodeHelper().getRootNode();
        final NodeModel nodeModel = holder.getNode();
        boolean left;

        // Decides whether text is start-aligned: theme 1 aligns every node except the root, themes
        // 2 and 3 only level 2 and deeper, themes 4 and 5 none, and theme 0 or any unknown value
        // every node.
        switch (SpUtils.getInstance().getInt("dt_current_theme", 0)) {
            case 1:
                left = nodeModel.getLevel() != 0;
                break;
            case 2:
            case 3:
                left = nodeModel.getLevel() > 1;
                break;
            case 4:
            case 5:
                left = false;
                break;
            default:
                left = true;
        }

        // Theme 4 boxes and centres only levels 0 and 1, leaving deeper nodes with the layout's
        // own gravity; the other themes box and centre whatever is not start-aligned.
        if (SpUtils.getInstance().getInt("dt_current_theme", 0) == 4) {
            if (nodeModel.getLevel() <= 1) {
                binding.layContainer.setBackgroundResource(R.drawable.shape_boder_3dp);
                binding.subjectLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                binding.etContent.setGravity(Gravity.CENTER);
            }
        } else {
            if (left) {
                binding.etContent.setGravity(Gravity.START);
                binding.subjectLayout.setGravity(Gravity.LEFT);
            } else {
                binding.layContainer.setBackgroundResource(R.drawable.shape_boder_3dp);
                binding.subjectLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                binding.etContent.setGravity(Gravity.CENTER);
            }
        }

        // Add buttons appear only under theme 0, and the "add_visiable" preference (default true)
        // can hide them; the root shows both, a side 0 node only the right one and any other side
        // only the left one.
        if (SpUtils.getInstance().getInt("dt_current_theme", 0) == 0){
            Boolean show = SpUtils.getInstance().getBoolean("add_visiable", true);
            //组
            if (nodeModel.getLevel() == 0) {
                binding.groupLeftImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                binding.groupRightImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            } else {
                if (nodeModel.getSide() == 0) {
                    binding.groupRightImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                    binding.groupLeftImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.groupRightImage.setVisibility(View.INVISIBLE);
                    binding.groupLeftImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }else {
            //组
            binding.groupLeftImage.setVisibility(View.INVISIBLE);
            binding.groupRightImage.setVisibility(View.INVISIBLE);
        }

        //是否可以展开
        if (!nodeModel.isExpanded() && nodeModel.getChildren() != null && nodeModel.getChildren().size() > 0) {
            binding.groupRightImage.setImageResource(R.drawable.icon_mindview_open);
            binding.groupLeftImage.setImageResource(R.drawable.icon_mindview_open);

            //组
            if (nodeModel.getLevel() == 0) {
                binding.groupLeftImage.setVisibility(View.VISIBLE);
                binding.groupRightImage.setVisibility(View.VISIBLE);
            } else {
                if (nodeModel.getSide() == 0) {
                    binding.groupRightImage.setVisibility(View.VISIBLE);
                    binding.groupLeftImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.groupRightImage.setVisibility(View.INVISIBLE);
                    binding.groupLeftImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.groupRightImage.setImageResource(R.drawable.icon_mindview_group);
            binding.groupLeftImage.setImageResource(R.drawable.icon_mindview_group);
        }

        // Lets the text wrap over any number of lines, so the minimum and maximum widths set below
        // bound each line.
        binding.etContent.setHorizontallyScrolling(false);
        binding.etContent.setMaxLines(Integer.MAX_VALUE);

        //通过Html加载格式化文本
        Spanned spanned = Html.fromHtml(nodeModel.getContent(), null, new CustomerTagHandler());
        binding.etContent.setText(spanned);

        //首节点和非首节点
        if (nodeModel.getLevel() == 0) {
            binding.etContent.setGravity(Gravity.CENTER_HORIZONTAL);
            binding.etContent.setMinWidth((int) (context.getResources().getDimension(R.dimen.dp_100)));
            //MaxWidth
            binding.etContent.setMaxWidth((int) (context.getResources().getDimension(R.dimen.dp_240)));
        } else if (nodeModel.getLevel() == 1){
            //MinWidth
            binding.etContent.setMinWidth((int) (context.getResources().getDimension(R.dimen.dp_80)));
            //MaxWidth
            binding.etContent.setMaxWidth((int) (context.getResources().getDimension(R.dimen.dp_200)));
        }else {
            //MinWidth
            binding.etContent.setMinWidth((int) (context.getResources().getDimension(R.dimen.dp_60)));
            //MaxWidth
            binding.etContent.setMaxWidth((int) (context.getResources().getDimension(R.dimen.dp_160)));
        }

        // A remote image URL wins over a sticker; with neither, the portrait is GONE so it takes
        // no room.
        if (Utils.isNotEmpty(nodeModel.getImgUrl())) {
            Log.v("img", nodeModel.getImgUrl());
            Glide.with(binding.portraitImage.getContext()).load(nodeModel.getImgUrl()).into(binding.portraitImage);
            binding.portraitImage.setVisibility(View.VISIBLE);
        }
        //加载本地贴纸
        else if (nodeModel.getSticker() != null) {
            // The sticker is stored as bytes and decoded to a Bitmap before Glide loads it.
            Glide.with(binding.portraitImage.getContext()).load(FileUtils.byteToBitmap(nodeModel.getSticker())).into(binding.portraitImage);
            binding.portraitImage.setVisibility(View.VISIBLE);
        } else {
            binding.portraitImage.setVisibility(View.GONE);
        }

        // -1 means no icon; any other value is handed to Glide as a resource id.
        if (nodeModel.getIcon() != -1) {
            Glide.with(binding.iconImage.getContext()).load(nodeModel.getIcon()).into(binding.iconImage);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        //节点备注
        if (Utils.isNotEmpty(nodeModel.getRemarks())) {
            binding.remarksText.setText(nodeModel.getRemarks());
            if (nodeModel.isRemarksVisible()) {
                binding.remarksImageView.setVisibility(View.GONE);
                binding.remarksText.setVisibility(View.VISIBLE);
            } else {
                binding.remarksImageView.setVisibility(View.VISIBLE);
                binding.remarksText.setVisibility(View.GONE);
            }
        }else {
            binding.remarksImageView.setVisibility(View.GONE);
            binding.remarksText.setVisibility(View.GONE);
        }

        // Link, attachment and voice icons each show only when their value is non-empty and only
        // mark that the data exists.
        if (Utils.isNotEmpty(nodeModel.getLink())) {
            binding.linkImageView.setVisibility(View.VISIBLE);
        }else {
            binding.linkImageView.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(nodeModel.getAddtachment())) {
            binding.fileImageView.setVisibility(View.VISIBLE);
        }else {
            binding.fileImageView.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(nodeModel.getVoicePath())) {
            binding.recordingImageView.setVisibility(View.VISIBLE);
        }else {
            binding.recordingImageView.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(nodeModel.getLatex())) {
            // The trimmed formula is laid out at size 20 with a maximum width of dp_360, so long
            // formulas wrap, and padded by insets of 5 on each side.
            try {
                TeXFormula formula = new TeXFormula(nodeModel.getLatex().trim());//formula为输入的公式
                TeXIcon icon = formula.new TeXIconBuilder()
                        .setStyle(0)
                        .setSize(20)
                        .setWidth(2, context.getResources().getDimension(R.dimen.dp_360), 0)
                        .setIsMaxWidth(true).setInterLineSpacing(2, 5)
                        .build();
                icon.setInsets(new Insets(5, 5, 5, 5));
                Bitmap b = Bitmap.createBitmap(icon.getIconWidth(), icon.getIconHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                // -1 as a colour is opaque white, so the formula is painted over a white
                // background rather than a transparent one.
                canvas.drawColor(-1);
                icon.paintIcon(canvas, 0, 0);
                binding.latexImage.setImageBitmap(b);
            } catch (ParseException e) {
                // A formula that fails to parse shows the fixed latex drawable instead; in both
                // cases the image is then made visible.
                binding.latexImage.setImageDrawable(context.getDrawable(R.drawable.latex));
            }
            binding.latexImage.setVisibility(View.VISIBLE);
        }else {
            binding.latexImage.setVisibility(View.GONE);
        }


        // Marks the node as chosen before asking for a preview of its portrait.
        binding.portraitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChose(nodeModel);
                    sharedView = binding.portraitImage;
                    listener.showPreview(binding.portraitImage);
                }
            }
        });

        //内置浏览器打开网址
        binding.linkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the node's link through the ARouter route "/common/web/act" with an empty
                // title.
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "")
                        .withString("url", nodeModel.getLink())
                        .navigation();
            }
        });

        //显示/隐藏备注内容
        binding.remarksImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remarks icon and the remarks text act the same: choose the node, then ask
                // for its remarks.
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                listener.showRemarks();
            }
        });

        binding.remarksText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                listener.showRemarks();
            }
        });

        // On an expanded node the left button calls addChild(1) and the right one addChild(0), the
        // same values getSide uses for left and right here; on a collapsed node both only ask for
        // expansion.
        binding.groupLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                if (nodeModel.isExpanded()) {
                    listener.addChild(1);
                } else {
                    listener.expanded();
                }
            }
        });

        binding.groupRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                if (nodeModel.isExpanded()) {
                    listener.addChild(0);
                } else {
                    listener.expanded();
                }
            }
        });

        // Recording, LaTeX and file icons each choose the node first, so the listener acts on it.
        binding.recordingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                listener.playRecord();
            }
        });

        binding.latexImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                listener.latex();
            }
        });

        binding.fileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChose(nodeModel);
                sharedView = binding.portraitImage;
                listener.dealFile();
            }
        });

        // Touches anywhere on the container are forwarded to the text field, so the whole item
        // acts as its touch target.
        binding.layContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.etContent.dispatchTouchEvent(event);
            }
        });

        // touchCount counts every touch event the field receives, downs, moves and ups alike, not
        // taps; the second event opens the input manager and each later even count only marks the
        // node as chosen.
        binding.etContent.setOnTouchListener(new View.OnTouchListener() {
            int touchCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchCount++;
                if (touchCount == 2) {
                    //触发touch事件
                    if (listener != null) {
                        sharedView = binding.portraitImage;
                        listener.showInputManager(binding.getRoot(), nodeModel);
                    }
                } else if (touchCount % 2 == 0) {
                    listener.onChose(nodeModel);
                    sharedView = binding.portraitImage;
                }

                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        // On ACTION_UP the parent is barred from intercepting and then allowed
                        // again, while a pointer up leaves it barred; focusCid records this node
                        // so the next bind gives it focus.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            focusCid = nodeModel.getcId();
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false lets the text field handle the event itself, so cursor placement
                // and selection still work.
                return false;
            }
        });

        // Fires on each global layout of the whole window, not only of this node.
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listener.showAViewOverKeyBoard();
            }
        };
        binding.etContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The window keeps the listener after the node view is removed on a rebuild, so it goes
        // with the view.
        binding.etContent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });

        // Each character of the stored content is wrapped in its own font and size tags, so the
        // k-th visible character is the k-th "<font" to "</font>" span; findIndex relies on this
        // to map text offsets into the HTML.
        textWatcher = new TextWatcher() {

            // Snapshot of the content before the edit; non-null only between rebuilding the HTML
            // and persisting it in afterTextChanged.
            private NodeModel oldNode;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // When the field already shows the stored content, as after the setText calls
                // below, nothing changed and the watcher stops here, which ends the recursion.
                Spanned spanned = Html.fromHtml(nodeModel.getContent(), null, new CustomerTagHandler());
                if (spanned.toString().equals(charSequence.toString())) {
                    return;
                }

                Log.e("onTextChanged", charSequence + "/" + start + "/" + before + "/" + count);

                // Text holding a space or an emoji anywhere is rejected by restoring the stored
                // content and moving the cursor to its end.
                if (charSequence.toString().contains(" ") || EmojiUtils.containsEmoji(charSequence.toString())) {
                    Spanned spanned1 = Html.fromHtml(nodeModel.getContent(), null, new CustomerTagHandler());
                    binding.etContent.setText(spanned1);
                    binding.etContent.setSelection(spanned1.length());
                    return;
                }

                // Every edit that changes the text rebuilds the stored HTML; the setText echo
                // returned above. oldNode is set from here until the edit is recorded.
                if (oldNode == null) {
                    oldNode = new NodeModel();
                    oldNode.setContent(nodeModel.getContent());

                    // Size tables are chosen by level; getSizeIndex is one-based, so a size index
                    // of 1 reads element 0.
                    int[] textSizes;
                    if (nodeModel.getLevel() == 0) {
                        textSizes = binding.etContent.getContext().getResources().getIntArray(R.array.text_size_0);
                    } else if (nodeModel.getLevel() == 1){
                        textSizes = binding.etContent.getContext().getResources().getIntArray(R.array.text_size_1);
                    }else {
                        textSizes = binding.etContent.getContext().getResources().getIntArray(R.array.text_size_2);
                    }

                    StringBuilder html = new StringBuilder(nodeModel.getContent());

                    //如果是删除内容
                    if (before > 0)
                        html.replace(findIndex(html.toString(), "<font", start + 1),
                                findIndex(html.toString(), "</font>", before + start) + "</font>".length(),
                                "");

                    //如果是增加内容
                    if (count > 0) {
                        // Each inserted character gets its own full tag set from the node's
                        // colour, size and bold, underline and strike flags, closed in reverse
                        // order.
                        char[] temp = charSequence.subSequence(start, start + count).toString().toCharArray();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < temp.length; i++) {
                            stringBuilder.append("<font color=\"");
                            stringBuilder.append(nodeModel.getColor());
                            stringBuilder.append("\">");
                            stringBuilder.append("<size value=\"");
                            stringBuilder.append(textSizes[nodeModel.getSizeIndex() - 1]);
                            stringBuilder.append("\">");
                            if (nodeModel.isBold()) {
                                stringBuilder.append("<b>");
                            }
                            if (nodeModel.isUnderLine()) {
                                stringBuilder.append("<u>");
                            }
                            if (nodeModel.isMiddleLine()) {
                                stringBuilder.append("<s>");
                            }
                            stringBuilder.append(temp[i]);
                            if (nodeModel.isMiddleLine()) {
                                stringBuilder.append("</s>");
                            }
                            if (nodeModel.isUnderLine()) {
                                stringBuilder.append("</u>");
                            }
                            if (nodeModel.isBold()) {
                                stringBuilder.append("</b>");
                            }
                            stringBuilder.append("</size>");
                            stringBuilder.append("</font>");
                        }

                        //获取插入标签
                        int index = findIndex(html.toString(), "</font>", start);
                        if (index == 0) {
                            html.insert(0, stringBuilder);
                        } else {
                            index += "</font>".length();
                            html.insert(index, stringBuilder);
                        }
                    }

                    // setText re-enters the watcher: its onTextChanged stops at the equality check
                    // and its afterTextChanged persists the edit, then the cursor moves past
                    // inserted text or stays at start after a deletion.
                    nodeModel.setContent(html.toString());
                    Spanned sp = Html.fromHtml(nodeModel.getContent(), null, new CustomerTagHandler());
                    binding.etContent.setText(sp);
                    binding.etContent.setSelection(count > 0 ? start + count : start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The first afterTextChanged of an edit (the setText echo's) persists the node and
                // records the operation once.
                if (oldNode != null) {
                    // Clears the listener's records, saves the node by id and logs old and new
                    // content under the root's id as operation 1, then drops the snapshot so the
                    // outer afterTextChanged does nothing.
                    if (listener != null)
                        listener.clearRecords();
                    nodeModel.update(nodeModel.getId());
                    LitePalUtil.updateOperation(rootNode.getId(), oldNode, nodeModel, 1);
                    oldNode = null;
                }
            }
        };
        // Each bind adds a fresh watcher; the tag keeps it reachable from the view.
        binding.etContent.addTextChangedListener(textWatcher);
        binding.etContent.setTag(textWatcher);
        // Focus is cleared first and returned only to the node the last ACTION_UP recorded; "-1"
        // means no node is recorded.
        binding.etContent.clearFocus();

        if (!focusCid.equals("-1") && focusCid.equals(nodeModel.getcId())) {
            binding.etContent.requestFocus();
            currentNode = nodeModel;
            sharedView = binding.portraitImage;
        }
        // Puts the cursor after the last character whether or not the field took focus.
        binding.etContent.setSelection(binding.etContent.getText().length());
    }

    public NodeModel getCurrentNode() {
        return currentNode;
    }

    public ImageView getSharedView() {
        return sharedView;
    }

    public boolean isShowKey() {
        return showKey;
    }

    public void setShowKey(boolean showKey) {
        this.showKey = showKey;
    }

    @Override
    public BaseLine onDrawLine(DrawInfo drawInfo) {
        //根据主题选择线条
        switch (SpUtils.getInstance().getInt("dt_current_theme", 0)) {
            case 1:
                return new CurveLine();
            case 5:
                return new CurveLine();
            case 2:
                return new AngledLine();
            case 3:
                return new CurveLine();
            case 4:
                return getArcLine(drawInfo);
            case 0:
                return new CurveLine();
        }
        return null;
    }

    private BaseLine getArcLine(DrawInfo drawInfo) {
        // A link without a source holder gets no line.
        MindViewHolder parent = drawInfo.getFromHolder();
        if (parent == null) return null;
        NodeModel parentNode = parent.getNode();
        NodeModel child = drawInfo.getToHolder().getNode();

        //第一级连线
        if (parentNode.getLevel() == 0) {

            List<NodeModel> leftNode = new ArrayList<>();
            List<NodeModel> rightNode = new ArrayList<>();

            //取得左右的第一个与最后一个节点
            for (NodeModel nodeModel : parentNode.getChildren()) {
                if (nodeModel.getSide() == 0) {
                    rightNode.add(nodeModel);
                } else {
                    leftNode.add(nodeModel);
                }
            }

            if (child.getSide() == 0) {
                int containedIndex = rightNode.indexOf(child);
                if (containedIndex != 0 && containedIndex != rightNode.size() - 1)
                    return null;
            } else {
                int containedIndex = leftNode.indexOf(child);
                if (containedIndex != 0 && containedIndex != leftNode.size() - 1)
                    return null;
            }
        } else {
            // Below the root the same first-or-last rule applies to the parent's whole child list;
            // an only child is both and gets an arc.
            int containedIndex = parentNode.getChildren().indexOf(child);
            if (containedIndex != 0 && containedIndex != parentNode.getChildren().size() - 1)
                return null;
        }

        return new ArcLine();
    }

    /**
     * 遍历，获取整个思维导图的宽高
     */
    public void checkMode(NodeModel node, MindView mindView) {
        if (viewBox == null)
            viewBox = new ViewBox();

        MindViewHolder nodeHolder = mindView.getMindViewHolder(node);
        View view = nodeHolder.getView();

        if (viewBox.bottom == 0) {
            viewBox.setValues(view.getTop(), view.getLeft(), view.getRight(), view.getBottom());
        } else {
            if (node.getSide() == 0) {
                viewBox.setValues(Math.min(viewBox.top, view.getTop()), viewBox.left, Math.max(viewBox.right, view.getRight()), Math.max(viewBox.bottom, view.getBottom()));
            } else {
                viewBox.setValues(Math.min(viewBox.top, view.getTop()), Math.min(viewBox.left, view.getLeft()), viewBox.right, Math.max(viewBox.bottom, view.getBottom()));
            }
        }

        if (node.getChildren() == null || node.getChildren().size() <= 0 || !node.isExpanded()) {
            return;
        }
        for (int i = 0; i < node.getChildren().size(); i++) {
            checkMode(node.getChildren().get(i), mindView);
        }
    }

    /**
     * Returns where the num-th occurrence of cha starts in str: num 0 gives 0 without searching,
     * num 1 the first occurrence, and num 3 searches twice more, each time from one past the
     * previous hit.
     */
    private int findIndex(String str, String cha, int num) {
        int Index = str.indexOf(cha);
        if (num == 0) {
            return 0;
        }
        else if (num == 1) {
            return Index;
        }
        for (int i = 1; i < num; i++) {
            Index = str.indexOf(cha, Index + 1);
        }
        return Index;
    }
}
