/*
 * Holds the function menu entries for the sort screen and keeps their saved order in step with
 * what is shown. initList loads them through LitePalUtil, and move rewrites the order through
 * LitePalUtil.moveFunctionMenu and reloads the list from its result.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.utils.LitePalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The node function menu in the order the editor shows it on a branch node, and its reordering.
 */
public class SortFunctionViewModel extends BaseViewModel {

    private List<FunctionMenuBean> list = new ArrayList<>();

    public List<FunctionMenuBean> getList() {
        return list;
    }

    /**
     * Refills the same list instance, so the adapter holding it sees the new order.
     */
    public void initList() {
        list.clear();
        list.addAll(LitePalUtil.getFunctionMenu(LitePalUtil.IS_NOT_ROOT));
    }

    /**
     * Moves the entry at from to position to and saves the order. LitePalUtil.moveFunctionMenu
     * moves an entry up; a move down is done as the entries below it moving up one by one.
     */
    public void move(int from, int to) {
        List<FunctionMenuBean> moved;
        if (to < from) {
            moved = LitePalUtil.moveFunctionMenu(from, to);
        } else {
            moved = list;
            // Example: from 1 to 3 on [A,B,C,D] runs moveFunctionMenu(2,1), giving [A,C,B,D], then
            // (3,2), giving [A,C,D,B], so B ends at 3; the last returned list is shown.
            for (int i = from; i < to; i++) {
                moved = LitePalUtil.moveFunctionMenu(i + 1, i);
            }
        }
        list.clear();
        list.addAll(moved);
    }
}
