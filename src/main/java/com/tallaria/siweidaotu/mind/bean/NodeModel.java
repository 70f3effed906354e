/*
 * Mind-map node record that LitePal can store and Java can serialize. Each node is keyed by the
 * string cId and points to its parent's cId through pId. It also holds in-memory links
 * (parentNode, children), which the two-argument constructor and addChildren fill in separately.
 * The constructor clones a template node's content and style under a new parent, giving it a fresh
 * cId, a level one deeper and the parent's side. The rest is plain getters and setters; only
 * getChildren guards against a null value.
 */
package com.tallaria.siweidaotu.mind.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class NodeModel extends LitePalSupport implements Serializable {
    /**
     * Numeric id, not set by the copy constructor, so a copy starts at 0.
     */
    private int id;

    /**
     * Copies inherit this from their parent, not from the template.
     */
    private int side;//1:左；2:右；
    /**
     * Depth in the tree; a copy gets its parent's level plus one.
     */
    private int level;//级次
    private int lineColor;
    @Column
    private String content;
    private int icon;//标签信息icon

    /**
     * String key of the node; the copy constructor stores the parent's value of this field in the
     * copy's pId.
     */
    @Column
    private String cId;
    @Column
    private String pId;
    private boolean isExpanded;

    @Column
    private String imgUrl;
    @Column
    private String remarks;
    private boolean remarksVisible;
    @Column
    private String link;
    @Column
    private String addtachment;
    @Column
    private String voicePath;
    @Column
    private String latex;//数学公式
    /**
     * Live link to the parent; the copy constructor sets it, addChildren does not.
     */
    private NodeModel parentNode;//父节点
    /**
     * Left out of LitePal's column mapping by ignore = true; starts empty, and getChildren swaps a
     * null value for a new list.
     */
    @Column(ignore = true)
    private List<NodeModel> children = new ArrayList<>();

    /**
     * Also left out of the column mapping; every new node starts visible.
     */
    @Column(ignore = true)
    private boolean isVisible = true;


    private int borderType;//1:方框；2:圆形；3:圆角矩形；
    private byte[] sticker;//贴纸
    private int isDel;//是否已删除
    /**
     * Both lists start empty, but their setters accept null and their getters do not guard against
     * it, unlike getChildren.
     */
    private List<String> connectStrs = new ArrayList<>();
    private List<String> toConnectCids = new ArrayList<>();
    private boolean bold;
    private boolean underLine;
    private boolean middleLine;
    private String color;// #ffffff
    private int sizeIndex;
    private long updateTime;

    private int lineType;

    private int theme;//主题
    private int themeColor;

    public NodeModel() {
    }

    /**
     * 以 editNode 为模板，在 parentNodel 下创建一个带新 cId 的副本节点
     */
    public NodeModel(NodeModel parentNodel, NodeModel editNode) {
        // Read once so that the cId ends with the creation time in milliseconds.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Side comes from the parent, so a copy placed under a right-side parent (2) is right-side
        // whatever the template's side was.
        this.side = parentNodel.getSide();
        // For example, a template at level 3 copied under a level 1 parent becomes level 2.
        this.level = parentNodel.getLevel() + 1;
        this.lineColor = editNode.getLineColor();
        this.content = editNode.getContent();
        this.icon = editNode.getIcon();
        this.isExpanded = editNode.isExpanded();
        // New key made of a random UUID, a hyphen and the millisecond time, so the copy does not
        // reuse the template's cId.
        this.cId = UUID.randomUUID().toString() + "-" + timeInMillis;
        this.pId = parentNodel.getcId();

        // Only the upward link is set; the copy is not put into parentNodel's children list until
        // addChildren is called.
        this.parentNode = parentNodel;

        // Style and attachment fields come from the template; id, lineType, theme, themeColor and
        // both connection lists stay at their defaults.
        this.borderType = editNode.getBorderType();
        this.imgUrl = editNode.getImgUrl();
        this.remarks = editNode.getRemarks();
        this.remarksVisible = editNode.isRemarksVisible();
        this.link = editNode.getLink();
        this.addtachment = editNode.getAddtachment();
        this.voicePath = editNode.getVoicePath();
        // Shares the template's byte array rather than copying it, so writing into the array
        // changes both nodes.
        this.sticker = editNode.getSticker();
        // The deleted flag is copied too, so a copy of a deleted node is also marked deleted.
        this.isDel = editNode.getIsDel();
        this.latex = editNode.latex;

        this.bold = editNode.isBold();
        this.underLine = editNode.isUnderLine();
        this.middleLine = editNode.isMiddleLine();
        this.color = editNode.getColor();
        this.sizeIndex = editNode.getSizeIndex();
        // Keeps the template's update time, not the creation time read above.
        this.updateTime = editNode.getUpdateTime();
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public int getBorderType() {
        return borderType;
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    /**
     * Replaces a null list, for example after setChildren(null), so callers can iterate over or
     * add to the result.
     */
    public List<NodeModel> getChildren() {
        if (this.children == null) this.children = new ArrayList<>();
        return children;
    }

    /**
     * Appends only; it sets neither the child's parentNode nor its pId, and does not check for
     * duplicates.
     */
    public void addChildren(NodeModel childNode) {
        this.getChildren().add(childNode);
    }

    public void setChildren(List<NodeModel> children) {
        this.children = children;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public NodeModel getParentNode() {
        return parentNode;
    }

    public void setParentNode(NodeModel parentNode) {
        this.parentNode = parentNode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public boolean isRemarksVisible() {
        return remarksVisible;
    }

    public void setRemarksVisible(boolean remarksVisible) {
        this.remarksVisible = remarksVisible;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAddtachment() {
        return addtachment;
    }

    public void setAddtachment(String addtachment) {
        this.addtachment = addtachment;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public byte[] getSticker() {
        return sticker;
    }

    public void setSticker(byte[] sticker) {
        this.sticker = sticker;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getLatex() {
        return latex;
    }

    public void setLatex(String latex) {
        this.latex = latex;
    }


    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    public boolean isMiddleLine() {
        return middleLine;
    }

    public void setMiddleLine(boolean middleLine) {
        this.middleLine = middleLine;
    }

    public int getSizeIndex() {
        return sizeIndex;
    }

    public void setSizeIndex(int sizeIndex) {
        this.sizeIndex = sizeIndex;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    /**
     * Returns the live list, so changes made by the caller alter this node.
     */
    public List<String> getConnectStrs() {
        return connectStrs;
    }

    public void setConnectStrs(List<String> connectStrs) {
        this.connectStrs = connectStrs;
    }

    public List<String> getToConnectCids() {
        return toConnectCids;
    }

    public void setToConnectCids(List<String> toConnectCids) {
        this.toConnectCids = toConnectCids;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }


    @Override
    public String toString() {
        // Shows only id, level, cId, pId, borderType and isDel; content and styling are left out.
        return "NodeModel{" +
                "id=" + id +
                ", level=" + level +
                ", cId='" + cId + '\'' +
                ", pId='" + pId + '\'' +
                ", borderType=" + borderType +
                ", isDel=" + isDel +
                '}';
    }


}
