/*
 * Record of one change to a node on a page, persisted through LitePal. pageId and cid locate the
 * node, type holds its node type, and addOrDel flags the kind of change. Most node attributes
 * appear twice, once with an o prefix and once with an n prefix, next to oldPid and newPid for the
 * parent. One record therefore carries two states of each attribute it covers. The bean has no
 * logic: every accessor reads or writes its field directly.
 */
package com.tallaria.siweidaotu.bean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OperationRecordBean extends LitePalSupport {
   /**
    * LitePal uses a field named id for the row key, so this value is tied to the stored row.
    */
   private int id ;
   private int pageId ;
   private int type ; // 节点类型
   private String cid;
   /**
    * A single flag covers both cases; which value means which is decided by the code that writes
    * the record.
    */
   private boolean addOrDel;
   /**
    * Parent cids for the two states, kept as strings like cid itself.
    */
   private String oldPid ;
   private String newPid ;
   private int attribute;
   /**
    * Line colours kept as int values, one per state.
    */
   private int oLineColor;
   private int nLineColor;
   private String oContent;
   private String nContent;
   private String oImgUrl;
   private String nImgUrl;
   /**
    * Stickers are stored as raw byte arrays rather than as paths; the getters hand back the stored
    * array itself.
    */
   private byte[] oSticker;
   private byte[] nSticker;
   private String oRemarks;
   private String nRemarks;
   private boolean oRemarksVisible;
   private boolean nRemarksVisible;
   private String oLink;
   private String nLink;
   private String oAddtachment;
   private String nAddtachment;
   private String oVoicePath;
   private String nVoicePath;
   /**
    * Icons are stored as int values for the two states.
    */
   private int oIcon;
   private int nIcon;
   /**
    * Starts as an empty list so callers can add ids without a null check, unlike the four
    * connection lists below, which stay null until set.
    */
   private List<String> ids = new ArrayList<>();//用于删除节点及分支用
   /**
    * LateX content for each of the two states, kept as strings.
    */
   private String oLateX;
   private String nLateX;
   /**
    * Each connection list for a state is paired with a list of connection cids for the same state,
    * so the o pair and the n pair are filled together.
    */
   private List<String> oConnectStrs; //由于连接连带的数据记录
   private List<String> oToConnectCids; //由于连接连带的数据记录，仅记录连接线的id
   private List<String> nConnectStrs; //由于连接连带的数据记录
   private List<String> nToConnectCids; //由于连接连带的数据记录
   /**
    * Update times for the two states, stored as long values.
    */
   private long oUpdateTime;
   private long nUpdateTime;

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public int getPageId() {
      return pageId;
   }

   public void setPageId(int pageId) {
      this.pageId = pageId;
   }

   public int getType() {
      return type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public String getCid() {
      return cid;
   }

   public void setCid(String cid) {
      this.cid = cid;
   }

   public boolean isAddOrDel() {
      return addOrDel;
   }

   public void setAddOrDel(boolean addOrDel) {
      this.addOrDel = addOrDel;
   }

   public String getOldPid() {
      return oldPid;
   }

   public void setOldPid(String oldPid) {
      this.oldPid = oldPid;
   }

   public String getNewPid() {
      return newPid;
   }

   public void setNewPid(String newPid) {
      this.newPid = newPid;
   }

   public int getAttribute() {
      return attribute;
   }

   public void setAttribute(int attribute) {
      this.attribute = attribute;
   }

   public int getoLineColor() {
      return oLineColor;
   }

   public void setoLineColor(int oLineColor) {
      this.oLineColor = oLineColor;
   }

   public int getnLineColor() {
      return nLineColor;
   }

   public void setnLineColor(int nLineColor) {
      this.nLineColor = nLineColor;
   }

   public String getoContent() {
      return oContent;
   }

   public void setoContent(String oContent) {
      this.oContent = oContent;
   }

   public String getnContent() {
      return nContent;
   }

   public void setnContent(String nContent) {
      this.nContent = nContent;
   }

   public String getoImgUrl() {
      return oImgUrl;
   }

   public void setoImgUrl(String oImgUrl) {
      this.oImgUrl = oImgUrl;
   }

   public String getnImgUrl() {
      return nImgUrl;
   }

   public void setnImgUrl(String nImgUrl) {
      this.nImgUrl = nImgUrl;
   }

   public byte[] getoSticker() {
      return oSticker;
   }

   public void setoSticker(byte[] oSticker) {
      this.oSticker = oSticker;
   }

   public byte[] getnSticker() {
      return nSticker;
   }

   public void setnSticker(byte[] nSticker) {
      this.nSticker = nSticker;
   }

   public String getoRemarks() {
      return oRemarks;
   }

   public void setoRemarks(String oRemarks) {
      this.oRemarks = oRemarks;
   }

   public String getnRemarks() {
      return nRemarks;
   }

   public void setnRemarks(String nRemarks) {
      this.nRemarks = nRemarks;
   }

   public boolean isoRemarksVisible() {
      return oRemarksVisible;
   }

   public void setoRemarksVisible(boolean oRemarksVisible) {
      this.oRemarksVisible = oRemarksVisible;
   }

   public boolean isnRemarksVisible() {
      return nRemarksVisible;
   }

   public void setnRemarksVisible(boolean nRemarksVisible) {
      this.nRemarksVisible = nRemarksVisible;
   }

   public String getoLink() {
      return oLink;
   }

   public void setoLink(String oLink) {
      this.oLink = oLink;
   }

   public String getnLink() {
      return nLink;
   }

   public void setnLink(String nLink) {
      this.nLink = nLink;
   }

   public String getoAddtachment() {
      return oAddtachment;
   }

   public void setoAddtachment(String oAddtachment) {
      this.oAddtachment = oAddtachment;
   }

   public String getnAddtachment() {
      return nAddtachment;
   }

   public void setnAddtachment(String nAddtachment) {
      this.nAddtachment = nAddtachment;
   }

   public String getoVoicePath() {
      return oVoicePath;
   }

   public void setoVoicePath(String oVoicePath) {
      this.oVoicePath = oVoicePath;
   }

   public String getnVoicePath() {
      return nVoicePath;
   }

   public void setnVoicePath(String nVoicePath) {
      this.nVoicePath = nVoicePath;
   }

   public int getoIcon() {
      return oIcon;
   }

   public void setoIcon(int oIcon) {
      this.oIcon = oIcon;
   }

   public int getnIcon() {
      return nIcon;
   }

   public void setnIcon(int nIcon) {
      this.nIcon = nIcon;
   }

   /**
    * Returns the stored list, not a copy, so adding to it changes this record.
    */
   public List<String> getIds() {
      return ids;
   }

   /**
    * Replaces the list wholesale; passing null removes the empty default that getIds callers may
    * rely on.
    */
   public void setIds(List<String> ids) {
      this.ids = ids;
   }

   public String getoLateX() {
      return oLateX;
   }

   public void setoLateX(String oLateX) {
      this.oLateX = oLateX;
   }

   public String getnLateX() {
      return nLateX;
   }

   public void setnLateX(String nLateX) {
      this.nLateX = nLateX;
   }

   /**
    * Null unless set, because this field has no initialiser.
    */
   public List<String> getoConnectStrs() {
      return oConnectStrs;
   }

   public void setoConnectStrs(List<String> oConnectStrs) {
      this.oConnectStrs = oConnectStrs;
   }

   public List<String> getoToConnectCids() {
      return oToConnectCids;
   }

   public void setoToConnectCids(List<String> oToConnectCids) {
      this.oToConnectCids = oToConnectCids;
   }

   public List<String> getnConnectStrs() {
      return nConnectStrs;
   }

   public void setnConnectStrs(List<String> nConnectStrs) {
      this.nConnectStrs = nConnectStrs;
   }

   public List<String> getnToConnectCids() {
      return nToConnectCids;
   }

   public void setnToConnectCids(List<String> nToConnectCids) {
      this.nToConnectCids = nToConnectCids;
   }

   public long getoUpdateTime() {
      return oUpdateTime;
   }

   public void setoUpdateTime(long oUpdateTime) {
      this.oUpdateTime = oUpdateTime;
   }

   public long getnUpdateTime() {
      return nUpdateTime;
   }

   public void setnUpdateTime(long nUpdateTime) {
      this.nUpdateTime = nUpdateTime;
   }
}
