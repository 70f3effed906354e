/*
 * Edits one node's LaTeX with a live preview, a grid of insertable templates and a save action in
 * the title bar. initData loads the node by id and fills the editor. Every text change, whether
 * typed, set in code or inserted from a template, goes through the TextWatcher to preview, which
 * renders through jlatexmath into a bitmap. save compares the text with the stored latex and
 * writes only on a real change.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.databinding.ActivityFormulaBinding;
import com.tallaria.siweidaotu.databinding.ItemFormulaAdapterViewBinding;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.ui.viewModel.FormulaViewModel;
import com.tallaria.siweidaotu.utils.LitePalUtil;

import org.litepal.LitePal;
import org.scilab.forge.jlatexmath.core.Insets;
import org.scilab.forge.jlatexmath.core.ParseException;
import org.scilab.forge.jlatexmath.core.TeXFormula;
import org.scilab.forge.jlatexmath.core.TeXIcon;

import java.util.Arrays;
import java.util.List;

/**
 * Formula of one node ("公式" in the node menu, or a tap on the node's formula), opened with the
 * node's "id" and its map's "rootId". Save writes the node's latex and records the change for undo
 * (attribute 10) under rootId; the map and the outline redraw it when they resume. A formula that
 * does not parse is still saved: the node then shows the formula placeholder.
 */
@Route(path = "/latex/act")
public class FormulaActivity extends BaseActivity<ActivityFormulaBinding, FormulaViewModel> implements OnItemClickListener<String> {

    /**
     * Shown two per column row in the grid; each string is inserted verbatim, and the doubled
     * backslashes are Java escapes for a single backslash.
     */
    private static final List<String> TEMPLATES = Arrays.asList(
            "\\frac{a}{b}", "x^{2}", "x_{i}", "\\sqrt{x}", "\\sqrt[n]{x}",
            "\\sum_{i=1}^{n} a_{i}", "\\int_{a}^{b} f(x)dx", "\\lim_{x \\to \\infty}",
            "\\alpha", "\\beta", "\\pi", "\\theta", "\\pm", "\\times", "\\div", "\\neq",
            "\\leq", "\\geq", "\\infty", "\\vec{a}");

    /**
     * Used only as the key of the undo record in save; it is -1 when the extra is absent.
     */
    private int rootId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formula;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected FormulaViewModel initViewModel() {
        return ViewModelProviders.of(this).get(FormulaViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBean.title.set("公式");
        titleBean.rightText.set("保存");
        titleBean.rightIsVisiable.set(true);
        titleBean.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.setTitleBean(titleBean);

        BaseDBRVAdapter<String, ItemFormulaAdapterViewBinding> adapter =
                new BaseDBRVAdapter<>(TEMPLATES, R.layout.item_formula_adapter_view, BR.formulaStr);
        adapter.setOnItemListener(this);
        binding.formulaRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.formulaRecyclerView.setAdapter(adapter);

        binding.formulaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for the setText in initData and for template inserts, so the
                // first preview and every insert are rendered with no separate call.
                preview(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        int id = getIntent().getIntExtra("id", -1);
        rootId = getIntent().getIntExtra("rootId", -1);
        // A missing row gives null, including for the -1 default id, and the check below handles
        // that case.
        viewModel.setNodeModel(LitePal.find(NodeModel.class, id));
        if (viewModel.getNodeModel() == null) {
            // Finishing here means save and preview never run with a null node; the return skips
            // the setText below.
            finish();
            return;
        }
        String latex = viewModel.getNodeModel().getLatex();
        // A null latex shows as an empty field, which preview then treats as nothing to draw.
        binding.formulaEdit.setText(latex == null ? "" : latex);
        // The cursor starts at the end, so a template tapped before any editing is appended.
        binding.formulaEdit.setSelection(binding.formulaEdit.length());
    }

    /**
     * Draws the formula the way the map's node does; a formula that does not parse shows why.
     */
    private void preview(String latex) {
        // Whitespace-only text hides both the image and the tip without parsing, so an empty field
        // shows nothing rather than a parse error.
        if (TextUtils.isEmpty(latex.trim())) {
            binding.formulaImage.setVisibility(View.GONE);
            binding.formulaTip.setVisibility(View.GONE);
            return;
        }
        try {
            // Only rendering uses the trimmed text; save stores the field exactly as typed.
            TeXFormula formula = new TeXFormula(latex.trim());
            // setIsMaxWidth makes the dp_360 width a limit, so long formulas break onto more lines
            // with the given interline spacing instead of producing a wider bitmap.
            TeXIcon icon = formula.new TeXIconBuilder().setStyle(0).setSize(20)
                    .setWidth(2, getResources().getDimension(R.dimen.dp_360), 0)
                    .setIsMaxWidth(true).setInterLineSpacing(2, 5)
                    .build();
            // TeXIcon counts its insets in getIconWidth and getIconHeight, so the bitmap below
            // already includes this 5-unit margin on every side.
            icon.setInsets(new Insets(5, 5, 5, 5));
            Bitmap image = Bitmap.createBitmap(icon.getIconWidth(), icon.getIconHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            // A new ARGB_8888 bitmap starts transparent, so the background is filled white before
            // the formula is painted.
            canvas.drawColor(Color.WHITE);
            icon.paintIcon(canvas, 0, 0);
            binding.formulaImage.setImageBitmap(image);
            binding.formulaImage.setVisibility(View.VISIBLE);
            binding.formulaTip.setVisibility(View.GONE);
        } catch (ParseException e) {
            binding.formulaImage.setVisibility(View.GONE);
            binding.formulaTip.setText("公式无法识别：" + e.getMessage());
            binding.formulaTip.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        NodeModel node = viewModel.getNodeModel();
        String latex = binding.formulaEdit.getText().toString();
        // A null stored latex counts as empty: a node with no formula saved with an empty field
        // writes nothing and records no undo step.
        if (!TextUtils.equals(latex, node.getLatex() == null ? "" : node.getLatex())) {
            // This bare NodeModel carries only the previous latex; its other fields keep their
            // defaults.
            NodeModel oldNode = new NodeModel();
            // The old value must be captured before the next line overwrites it on the same node
            // object.
            oldNode.setLatex(node.getLatex());
            node.setLatex(latex);
            // The row is updated by the node's own id; the undo record is written only after this
            // update.
            node.update(node.getId());
            LitePalUtil.updateOperation(rootId, oldNode, node, Constants.ATTRIBUTE_LATEX);
        }
        // The screen finishes whether or not anything changed, and sets no result.
        finish();
    }

    /**
     * A template goes in at the cursor, replacing the selection.
     */
    @Override
    public void onItemClick(String template, int position) {
        // A selection of -1, meaning there is no cursor, is clamped to 0, so the template then
        // goes at the start.
        int start = Math.max(binding.formulaEdit.getSelectionStart(), 0);
        int end = Math.max(binding.formulaEdit.getSelectionEnd(), 0);
        // min and max put the ends in order, because a selection made backwards has start after
        // end; an empty range just inserts the template at the cursor.
        binding.formulaEdit.getText().replace(Math.min(start, end), Math.max(start, end), template);
    }

    @Override
    public boolean onItemLongClick(String template, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    protected void showError(Object obj) {

    }
}
