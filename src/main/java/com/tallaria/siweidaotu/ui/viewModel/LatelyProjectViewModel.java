/*
 * Lists the entries in current_dir, loaded with isAll false and sorted by date. getFiles filters
 * them by a case-sensitive name substring into one reused list, with no placeholder entry. newFile
 * creates a directory under current_dir and reloads the list only when creation succeeds.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import android.content.Context;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.utils.FileSortUtils;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LatelyProjectViewModel extends BaseViewModel {

    private List<FileInfoBean> allFiles;
    private List<FileInfoBean> files;

    /**
     * Must be set before initFiles or newFile.
     */
    public String current_dir;//当前目录

    public LatelyProjectViewModel(){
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
        // Returns the shared files list itself, which the next call clears and refills.
        return files;
    }

    public void initFiles(Context context) {
        if (allFiles.size() > 0) {
            allFiles.clear();
        }
        allFiles.addAll(FileUtils.getDataFileName(context, current_dir, false));
        //按时间排序文档列表
        FileSortUtils.orderByDate(allFiles);
    }

    public void newFile(Context context, String fileName) {
        // Creates current_dir/fileName, so a fileName containing slashes creates a nested path.
        boolean isResult = FileUtils.createDrectory(context, current_dir + "/" + fileName, 4);
        if (isResult) {
            // On failure the cached list is left unchanged.
            initFiles(context);
        }
    }
}
