/*
 * Shows a mind-map outline as a flat list of rows, one per NodeModel, indented by level, where
 * each row's text is an editable field backed by HTML content in which every character carries its
 * own font, size and style tags. Binding a row fills it and attaches a touch listener that reports
 * taps and remembers the last touched row for refocusing. It also attaches a text watcher that
 * turns each edit into matching tag edits, saves the node and records the operation through
 * LitePalUtil. The list is shared with the caller and changed in place by the add and delete
 * methods, which keep each subtree contiguous by inserting children right after their parent and
 * by removing rows by level. fillItem shows the node's extras: icon, rendered LaTeX, image,
 * remarks, link, attachment and voice markers.
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ItemTextOutlineAdapterViewBinding;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.TextOutlineActivity;
import com.tallaria.siweidaotu.utils.CustomerTagHandler;
import com.tallaria.siweidaotu.utils.EmojiUtils;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.LitePalUtil;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

import org.scilab.forge.jlatexmath.core.Insets;
import org.scilab.forge.jlatexmath.core.ParseException;
import org.scilab.forge.jlatexmath.core.TeXFormula;
import org.scilab.forge.jlatexmath.core.TeXIcon;

public class TreeRecyclerAdapter extends RecyclerView.Adapter<BaseDBRVHolder> {
    protected OnItemClickListener listener;
    protected Context context;
    /**
     * Held by reference, so setNewData, addData, delData and delDataOnly change the caller's list
     * as well.
     */
    private List<NodeModel> data;
    /**
     * Identifies the tree to LitePalUtil.updateOperation when a text edit is recorded.
     */
    private int rootNodeId;
    /**
     * Supplies the window whose layout changes call showAViewOverKeyBoard.
     */
    private TextOutlineActivity activity;

    public TreeRecyclerAdapter(List<NodeModel> data, TextOutlineActivity activity, int rootNodeId) {
        this.activity = activity;
        this.data = data;
        this.rootNodeId = rootNodeId;
    }

    @Override
    public BaseDBRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent here; fillItem and the touch listener read it, so it stays null
        // until the first holder is created.
        context = parent.getContext();
        ItemTextOutlineAdapterViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_text_outline_adapter_view, parent, false);
        return new BaseDBRVHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseDBRVHolder holder, final int position) {
        // The binding is fetched from the recycled item view rather than stored in the holder.
        ItemTextOutlineAdapterViewBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final NodeModel itemData = data.get(position);
        // The node is set before the hook and executePendingBindings, so the layout's bound
        // expressions use this node.
        binding.setVariable(BR.nodeModel, itemData);
        onBindViewHolder(itemData, binding, position);
        binding.executePendingBindings();
        // Row 0 is the top of the outline: it gets no bullet and bold text.
        if (position == 0) {
            binding.dotImg.setVisibility(View.GONE);
            binding.nodeEdit.getPaint().setFakeBoldText(true);
        } else {
            binding.dotImg.setVisibility(View.VISIBLE);
            binding.nodeEdit.getPaint().setFakeBoldText(false);
        }
        // Left padding grows 30 px per level, e.g. level 0 gives 30 and level 2 gives 90.
        binding.contentLayout.setPadding((itemData.getLevel() + 1) * 30, 10, 10, 10);
        if (listener != null) {
            binding.setChildClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChildClick(v, itemData, position);
                }
            });
            binding.nodeEdit.setOnTouchListener(new View.OnTouchListener() {
                // touchCount counts every MotionEvent the field receives, not taps: a plain tap of
                // DOWN then UP gives counts 1 and 2, so onItemClick fires on the UP, while any
                // MOVE events shift this pairing.
                int touchCount = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchCount++;
                    if (touchCount % 2 == 0) {
                        listener.onItemClick(itemData, position);
                    }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    boolean fingerUp = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            fingerUp = true;
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            fingerUp = true;
                            break;
                        default:
                            break;
                    }
                    if (fingerUp) {
                        //请求父组件不拦截触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Only a final ACTION_UP stores the row; the next bind of this
                            // position requests focus for it.
                            index = position;
                            //抬起后恢复父组件拦截触摸事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    // Returning false lets the EditText still handle the event itself, so cursor
                    // placement and the keyboard work as usual.
                    return false;
                }
            });
        }
        //布局变化时(如键盘弹出或收起)调整键盘上方的视图
        // The window's observer keeps one such listener: each bind replaces the one before it.
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(layoutListener);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity.showAViewOverKeyBoard();
            }
        };
        observer.addOnGlobalLayoutListener(layoutListener);
        // Rows are recycled, so the tag holds the watcher from this view's last bind, tied to
        // another node; it is removed before setText so loading this node's text does not run it.
        if (binding.nodeEdit.getTag() instanceof TextWatcher) {
            binding.nodeEdit.removeTextChangedListener((TextWatcher) binding.nodeEdit.getTag());
        }
        // The text is set before the new watcher is added, so filling the field is not treated as
        // an edit.
        binding.nodeEdit.setText(Html.fromHtml(itemData.getContent(), null, new CustomerTagHandler()));
        textWatcher = new TextWatcher() {
            private NodeModel oldNode;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns when the field already shows the stored content, which is the case when
                // the setText calls below re-enter this watcher.
                if (Html.fromHtml(itemData.getContent(), null, new CustomerTagHandler()).toString()
                        .equals(s.toString())) {
                    return;
                }
                Log.v("onTextChanged", s + "/" + start + "/" + before + "/" + count);
                // A space anywhere in the text, or an emoji, rolls the field back to the stored
                // content with the cursor at the end; that rollback re-enters this method and
                // stops at the check above.
                if (s.toString().contains(" ") || EmojiUtils.containsEmoji(s.toString())) {
                    Spanned content = Html.fromHtml(itemData.getContent(), null, new CustomerTagHandler());
                    binding.nodeEdit.setText(content);
                    binding.nodeEdit.setSelection(content.length());
                } else {
                    // Every edit that changes the text is written into the content; oldNode is
                    // set from here until the edit is recorded.
                    if (oldNode == null) {
                        oldNode = new NodeModel();
                        oldNode.setContent(itemData.getContent());
                        int[] textSizes;
                        // The node's level picks the size table: level 0, level 1, or a shared
                        // table for all deeper levels.
                        if (itemData.getLevel() == 0) {
                            textSizes = binding.nodeEdit.getContext().getResources().getIntArray(R.array.text_size_0);
                        } else if (itemData.getLevel() == 1) {
                            textSizes = binding.nodeEdit.getContext().getResources().getIntArray(R.array.text_size_1);
                        } else {
                            textSizes = binding.nodeEdit.getContext().getResources().getIntArray(R.array.text_size_2);
                        }
                        // The content holds one span per character, so the nth visible character
                        // lies between the nth "<font" and the nth "</font>".
                        StringBuilder content = new StringBuilder(itemData.getContent());
                        String tag = "</font>";
                        String prefix = "<font";
                        if (before > 0) {
                            // For deleted characters, e.g. start 1 and before 2, this cuts from
                            // the second "<font" through the end of the third "</font>", dropping
                            // the second and third characters.
                            int startIdx = findIndex(content.toString(), prefix, start + 1);
                            int endIdx = findIndex(content.toString(), tag, before + start);
                            content.replace(startIdx, endIdx + tag.length(), "");
                        }
                        if (count > 0) {
                            // Each inserted character gets its own tag set built from the node's
                            // color, size and bold, underline and strike flags, closed in reverse
                            // order of opening.
                            char[] chars = s.subSequence(start, start + count).toString().toCharArray();
                            StringBuilder newStr = new StringBuilder();
                            for (int i = 0; i < chars.length; i++) {
                                newStr.append("<font color=\"").append(itemData.getColor()).append("\">");
                                // sizeIndex counts from 1: a sizeIndex of 1 reads textSizes[0].
                                newStr.append("<size value=\"").append(textSizes[itemData.getSizeIndex() - 1]).append("\">");
                                if (itemData.isBold()) {
                                    newStr.append("<b>");
                                }
                                if (itemData.isUnderLine()) {
                                    newStr.append("<u>");
                                }
                                if (itemData.isMiddleLine()) {
                                    newStr.append("<s>");
                                }
                                newStr.append(chars[i]);
                                if (itemData.isMiddleLine()) {
                                    newStr.append("</s>");
                                }
                                if (itemData.isUnderLine()) {
                                    newStr.append("</u>");
                                }
                                if (itemData.isBold()) {
                                    newStr.append("</b>");
                                }
                                newStr.append("</size>");
                                newStr.append("</font>");
                            }
                            // A start of 0 makes findIndex return 0, and this branch inserts the
                            // new spans at the start of the content.
                            int idx = findIndex(content.toString(), tag, start);
                            // Otherwise the new spans go right after the start-th "</font>", e.g.
                            // start 2 inserts them after the second character.
                            if (idx == 0) {
                                content.insert(0, newStr);
                            } else {
                                content.insert(idx + tag.length(), newStr);
                            }
                        }
                        // The node gets the new content, the field is redrawn from it, and the
                        // cursor lands after the inserted text or at the deletion point.
                        itemData.setContent(content.toString());
                        binding.nodeEdit.setText(Html.fromHtml(itemData.getContent(), null, new CustomerTagHandler()));
                        binding.nodeEdit.setSelection(count > 0 ? start + count : start);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // oldNode is only set while an edit that changed the content is unrecorded. It
                // holds the earlier content, so the save below records the operation once with
                // both the old and new node.
                if (oldNode != null) {
                    // Stored records are cleared before the new operation is added.
                    if (listener != null) {
                        listener.clearRecords();
                    }
                    itemData.update(itemData.getId());
                    LitePalUtil.updateOperation(rootNodeId, oldNode, itemData, Constants.ATTRIBUTE_TEXT);
                    oldNode = null;
                }
            }
        };
        // The watcher is also kept in the tag so the next bind of this view can remove it.
        binding.nodeEdit.addTextChangedListener(textWatcher);
        binding.nodeEdit.setTag(textWatcher);
        fillItem(binding, itemData);
        // Focus is cleared on every bind and given back only to the row last lifted on, with the
        // cursor at the end of its text.
        binding.nodeEdit.clearFocus();
        if (index != -1 && index == position) {
            Log.d("TAG", "index:" + position + "  position" + position);
            binding.nodeEdit.requestFocus();
        }
        binding.nodeEdit.setSelection(binding.nodeEdit.getText().length());
    }

    int index = -1;

    private TextWatcher textWatcher;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Returns the index of the after-th occurrence of str, counting from 1, and 0 when after is 0;
     * e.g. in "x</font>y</font>" with after 2 the first match is at 1 and the loop finds the
     * second at 9.
     */
    private int findIndex(String content, String str, int after) {
        int startIndex = content.indexOf(str);
        if (after == 0) {
            return 0;
        }
        if (after == 1) {
            return startIndex;
        }
        // Each pass starts searching one character past the previous match.
        for (int i = 1; i < after; i++) {
            //从下次开始找的下标
            startIndex += 1;
            startIndex = content.indexOf(str, startIndex);
        }
        return startIndex;
    }

    private void fillItem(ItemTextOutlineAdapterViewBinding binding, NodeModel nodeModel) {
        // An icon of -1 means none, so the default black dot is shown.
        if (nodeModel.getIcon() != -1) {
            Glide.with(binding.dotImg.getContext()).load(nodeModel.getIcon()).into(binding.dotImg);
        } else {
            Glide.with(binding.dotImg.getContext()).load(R.drawable.shape_dot_black).into(binding.dotImg);
        }
        if (Utils.isNotEmpty(nodeModel.getLatex())) {
            // The trimmed LaTeX is drawn on a white bitmap sized to the rendered icon, with width
            // capped at the dp_360 dimension; a ParseException shows the placeholder drawable
            // instead.
            String latex = nodeModel.getLatex().trim();
            try {
                TeXFormula formula = new TeXFormula(latex);
                TeXIcon icon = formula.new TeXIconBuilder().setStyle(0).setSize(20)
                        .setWidth(2, context.getResources().getDimension(R.dimen.dp_360), 0)
                        .setIsMaxWidth(true).setInterLineSpacing(2, 5)
                        .build();
                icon.setInsets(new Insets(5, 5, 5, 5));
                Bitmap image = Bitmap.createBitmap(icon.getIconWidth(), icon.getIconHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(image);
                canvas.drawColor(Color.WHITE);
                icon.paintIcon(canvas, 0, 0);
                binding.latexImage.setImageBitmap(image);
            } catch (ParseException e) {
                binding.latexImage.setImageDrawable(context.getDrawable(R.drawable.latex));
            }
            binding.latexImage.setVisibility(View.VISIBLE);
        } else {
            binding.latexImage.setVisibility(View.GONE);
        }
        // An image URL wins over sticker bytes; with neither, the image is hidden.
        if (Utils.isNotEmpty(nodeModel.getImgUrl())) {
            Glide.with(binding.portraitImage.getContext()).load(nodeModel.getImgUrl()).into(binding.portraitImage);
            binding.portraitImage.setVisibility(View.VISIBLE);
        } else {
            if (nodeModel.getSticker() != null) {
                Glide.with(binding.portraitImage.getContext()).load(FileUtils.byteToBitmap(nodeModel.getSticker())).into(binding.portraitImage);
                binding.portraitImage.setVisibility(View.VISIBLE);
            } else {
                binding.portraitImage.setVisibility(View.GONE);
            }
        }
        // With remarks present, isRemarksVisible chooses between showing the full text and showing
        // only the remarks icon.
        if (Utils.isNotEmpty(nodeModel.getRemarks())) {
            binding.remarksText.setText(nodeModel.getRemarks());
            if (nodeModel.isRemarksVisible()) {
                binding.remarksImageView.setVisibility(View.GONE);
                binding.remarksText.setVisibility(View.VISIBLE);
            } else {
                binding.remarksImageView.setVisibility(View.VISIBLE);
                binding.remarksText.setVisibility(View.GONE);
            }
        } else {
            binding.remarksImageView.setVisibility(View.GONE);
            binding.remarksText.setVisibility(View.GONE);
        }
        // Link, attachment and voice only toggle their marker icons; their contents are not shown
        // here.
        if (Utils.isNotEmpty(nodeModel.getLink())) {
            binding.linkImageView.setVisibility(View.VISIBLE);
        } else {
            binding.linkImageView.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(nodeModel.getAddtachment())) {
            binding.fileImageView.setVisibility(View.VISIBLE);
        } else {
            binding.fileImageView.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(nodeModel.getVoicePath())) {
            binding.recordingImageView.setVisibility(View.VISIBLE);
        } else {
            binding.recordingImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Hook run after the node is set on the binding but before pending bindings execute; it is
     * empty here and subclasses can override it.
     */
    protected void onBindViewHolder(NodeModel data, final ItemTextOutlineAdapterViewBinding binding, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the contents of the shared list and redraws all rows.
     */
    public void setNewData(List<NodeModel> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(NodeModel fatherNode, NodeModel node) {
        // If fatherNode is absent, indexOf gives -1 and the node goes to index 0.
        int pos = data.indexOf(fatherNode);
        data.add(pos + 1, node);
        // Descendants are inserted right after the node, so the subtree stays contiguous below its
        // parent.
        if (node.getChildren() != null && node.getChildren().size() > 0) {
            addData(node, node.getChildren());
        }
        notifyDataSetChanged();
    }

    public void addData(NodeModel fatherNode, List<NodeModel> nodes) {
        int pos = data.indexOf(fatherNode);
        data.addAll(pos + 1, nodes);
        // Each node's children go directly after that node, pushing later siblings down: for nodes
        // A and B where A has child A1, the result is A, A1, B.
        for (NodeModel node : nodes) {
            if (node.getChildren() != null && node.getChildren().size() > 0) {
                addData(node, node.getChildren());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the node and every row after it up to the next row with the same or a shallower
     * level, or to the end of the list.
     */
    public void delData(NodeModel node) {
        int start = data.indexOf(node);
        int end = data.size() - 1;
        for (int i = start; i < data.size(); i++) {
            if (i != start && data.get(i).getLevel() <= node.getLevel()) {
                end = i - 1;
                break;
            }
        }
        // Removing from the end back to start keeps the indexes of rows still to remove unchanged.
        for (int i = end; i >= start; i--) {
            data.remove(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the node and moves its descendants up one level; direct children take the
     * node's parent, e.g. a level 2 child of a level 1 node becomes level 1 under that node's
     * parent, and a level 3 grandchild becomes level 2 with its parent unchanged.
     */
    public void delDataOnly(NodeModel node) {
        int start = data.indexOf(node);
        for (int i = start + 1; i < data.size(); i++) {
            if (data.get(i).getLevel() <= node.getLevel()) {
                break;
            }
            if (data.get(i).getLevel() == node.getLevel() + 1) {
                data.get(i).setParentNode(node.getParentNode());
            }
            data.get(i).setLevel(data.get(i).getLevel() - 1);
        }
        data.remove(node);
        notifyDataSetChanged();
    }

    /**
     * onItemClick comes from the field's touch counting, onChildClick from the binding's
     * childClick, and clearRecords runs just before a text edit is recorded.
     */
    public interface OnItemClickListener {
        void onItemClick(NodeModel item, int position);

        void onChildClick(View v, NodeModel item, int position);

        void clearRecords();
    }

    /**
     * Rows bound before this is called get no click or touch handlers from this adapter until they
     * are bound again.
     */
    public void setOnItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
