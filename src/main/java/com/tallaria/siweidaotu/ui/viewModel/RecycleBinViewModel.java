/*
 * Keeps the deleted-file list for the recycle bin. initFiles empties and refills the same list
 * from FileUtils.getDeletedFiles, so any holder of getFiles sees the refresh.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.content.Context;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class RecycleBinViewModel extends BaseViewModel {

    private List<FileInfoBean> files = new ArrayList<>();

    public List<FileInfoBean> getFiles() {
        return files;
    }

    public void initFiles(Context context) {
        if (files.size() > 0) {
            files.clear();
        }
        files.addAll(FileUtils.getDeletedFiles(context));
    }


}
