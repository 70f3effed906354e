/*
 * Backs a file browser for the directory in current_dir. initFiles loads all entries there and
 * sorts them by the preference file_sort_method. getFiles then filters that cached list by a name
 * substring into a second list. The same files list object is cleared and refilled on each call,
 * so a caller holding it sees it change. A null placeholder is always put first.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.content.Context;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.utils.FileSortUtils;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BrowseProjectViewModel extends BaseViewModel {

    private List<FileInfoBean> allFiles;
    private List<FileInfoBean> files;

    /**
     * Must be set before initFiles, since both loaders read it.
     */
    public String current_dir;//当前目录

    public BrowseProjectViewModel(){
        allFiles =new ArrayList<>();
        files=new ArrayList<>();
    }

    public List<FileInfoBean> getFiles(String fileName) {
        if (files.size() > 0) {
            files.clear();
        }
        if (Utils.isNotEmpty(fileName)) {
            for (FileInfoBean bean : allFiles) {
                if (bean.getFileName().contains(fileName)) {
                    files.add(bean);
                }
            }
        } else {
            files.addAll(allFiles);
        }
        // The null at position 0 is always present, so a result with no matches still has size 1
        // and real entries start at index 1.
        files.add(0, null);
        return files;
    }

    public void initFiles(Context context, boolean isAll, String fileName) {
        if (allFiles.size() > 0) {
            allFiles.clear();
        }
        // Here fileName only picks which FileUtils loader runs; no filtering by it happens in this
        // method.
        if (Utils.isNotEmpty(fileName)) {
            allFiles.addAll(FileUtils.getDataFileName(context, current_dir, isAll));
        } else {
            allFiles.addAll(FileUtils.getAllDataFileName(context, current_dir, isAll));
        }
        //排序文档列表
        sortFiles();
    }

    private void sortFiles() {
        // Missing preference means 0. Any value other than 0, 1 or 2 leaves the list in loaded
        // order.
        int sort_method= SpUtils.getInstance().getInt("file_sort_method",0);// 0 代表名称排序、1 代表按时间排序、2 代表文件尺寸排列
        switch (sort_method){
            case 0:
                FileSortUtils.orderByName(allFiles);
                break;
            case 1:
                FileSortUtils.orderByDate(allFiles);
                break;
            case 2:
                FileSortUtils.orderBySize(allFiles);
                break;
        }
    }
}
