package com.tallaria.siweidaotu.utils;

/**
 * 描述 Item滑动或者拖拽监听
 */
public interface OnItemTouchCallbackListener {
    /**
     * 当移动时回调
     * @param srcPosition 起始的位置
     * @param targetPosition 拖拽到的位置
     * @return true:交换数据 false：不交换数据
     */
    boolean onMove(int srcPosition, int targetPosition);

    /**
     * 当移除时回调
     * @param position 当前的位置
     */
    void onSwiped(int position);

}
