/*
 * Holds one mark group: a title plus an icon list that callers fill through getDatas.
 */
package com.tallaria.siweidaotu.dialog;

import com.tallaria.siweidaotu.bean.MarksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签数据
 */
public class MarksListBean {
    private String markType;
    private List<MarksBean> datas;

    /**
     * Both constructors create an empty list, so getDatas never returns null.
     */
    public MarksListBean() {
        this.datas = new ArrayList<>();
    }

    public MarksListBean(String markType) {
        this.markType = markType;
        this.datas = new ArrayList<>();
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    /**
     * Returns the live list rather than a copy, so items added by the caller become part of the
     * group.
     */
    public List<MarksBean> getDatas() {
        return datas;
    }
}
