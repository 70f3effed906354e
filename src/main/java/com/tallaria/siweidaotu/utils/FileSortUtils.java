/*
 * Sorts file entries for display by name, date, size or type. Every method sorts the caller's list
 * in place and returns a new ArrayList holding the result. The name, date and size orders then
 * pass through orderByType, whose stable sort moves directories ahead of files and keeps the
 * earlier order inside each group.
 */
package com.tallaria.siweidaotu.utils;

import com.tallaria.siweidaotu.bean.FileInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileSortUtils {
    /**
     * 按文件名称排序
     */
    public static ArrayList<FileInfoBean> orderByName(List<FileInfoBean> fileinfos) {
        ArrayList<FileInfoBean> list = new ArrayList<>();
        Collections.sort(fileinfos, new Comparator<FileInfoBean>() {
            @Override
            public int compare(FileInfoBean o1, FileInfoBean o2) {
                // String.compareTo orders by character code, so the comparison is case-sensitive
                // and uppercase names come before lowercase ones.
                return o1.getFileName().compareTo(o2.getFileName());
            }
        });

        list.addAll(FileSortUtils.orderByType(fileinfos));
        return list;
    }

    /**
     * 按文件日期排序
     */
    public static ArrayList<FileInfoBean> orderByDate(List<FileInfoBean> fileinfos) {
        ArrayList<FileInfoBean> list = new ArrayList<>();
        Collections.sort(fileinfos, new Comparator<FileInfoBean>() {
            public int compare(FileInfoBean file, FileInfoBean newFile) {
                // A larger lastModified comes first, so the newest entry leads. Equal times return
                // 0 and keep their current order.
                if (file.getLastModified() - newFile.getLastModified() > 0) {
                    return -1;
                } else if (file.getLastModified() == newFile.getLastModified()) {
                    return 0;
                } else {
                    return 1;
                }
            }

            public boolean equals(Object obj) {
                return true;
            }

        });

        list.addAll(FileSortUtils.orderByType(fileinfos));
        return list;
    }

    /**
     * 按文件类型排序（文件夹在前）
     */
    public static ArrayList<FileInfoBean> orderByType(List<FileInfoBean> fileinfos) {
        ArrayList<FileInfoBean> list = new ArrayList<>();

        // Returns 0 for two directories or two files. Collections.sort is stable, so the earlier
        // name, date or size order survives within each group. Example: sorting [file 5, dir 1,
        // file 9] by size gives [file 9, file 5, dir 1], and this step then gives [dir 1, file 9,
        // file 5].
        Collections.sort(fileinfos, new Comparator<FileInfoBean>() {
            public int compare(FileInfoBean file, FileInfoBean newFile) {
                if (file.isDirectory() && !newFile.isDirectory()) {
                    return -1;
                } else if (!file.isDirectory() && newFile.isDirectory()) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public boolean equals(Object o) {
                return true;
            }
        });

        list.addAll(fileinfos);
        return list;
    }

    /**
     * 按文件大小排序
     */
    public static ArrayList<FileInfoBean> orderBySize(List<FileInfoBean> fileinfos) {
        ArrayList<FileInfoBean> list = new ArrayList<>();

        Collections.sort(fileinfos, new Comparator<FileInfoBean>() {
            public int compare(FileInfoBean file, FileInfoBean newFile) {
                // Sorts the largest size first; equal sizes keep their order.
                long diff = file.getSize() - newFile.getSize();
                if (diff > 0) {
                    return -1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }

            public boolean equals(Object obj) {
                return true;
            }
        });
        list.addAll(FileSortUtils.orderByType(fileinfos));
        return list;
    }
}
