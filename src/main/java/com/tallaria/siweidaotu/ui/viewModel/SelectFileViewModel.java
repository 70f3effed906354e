/*
 * Lists the entries of current_dir, ordered by FileSortUtils.orderByDate, and creates folders
 * inside it. current_dir must be set before either call, because both build paths from it. newFile
 * reloads the list, with isFile true, only when the folder is actually created.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.content.Context;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.utils.FileSortUtils;
import com.tallaria.siweidaotu.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFileViewModel extends BaseViewModel {

    private List<FileInfoBean> files = new ArrayList<>();
    public String current_dir;
    public List<FileInfoBean> getFiles() {
        return files;
    }

    public void initFiles(Context context, boolean isFile) {
        if (files.size() > 0) {
            files.clear();
        }
        files.addAll(FileUtils.getAllDataFileName(context, current_dir, isFile));
        //按时间排序
        FileSortUtils.orderByDate(files);
    }

    public void newFile(Context context, String name) {
        if(FileUtils.createDrectory(context, current_dir + "/" +name)){
            initFiles(context, true);
        }

    }
}
