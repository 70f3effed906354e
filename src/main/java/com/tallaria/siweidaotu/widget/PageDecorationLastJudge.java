/*
 * Callbacks that tell a grid decoration whether a position ends a page, column or row.
 */
package com.tallaria.siweidaotu.widget;

/**
 * 网格布局的边界判断，接口由使用者来实现
 * */
public interface PageDecorationLastJudge {

    boolean isPageLast(int position);

    boolean isLastColumn(int position);

    boolean isLastRow(int position);
}
