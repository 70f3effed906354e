/*
 * Plain data holder read by the list adapters and layouts. directory decides both the row type
 * from getItemType and the icon chosen by setFileIcon, while color matters only for folders. The
 * static binding adapter turns a bean into an icon, so the layouts need no logic of their own.
 */
package com.tallaria.siweidaotu.bean;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tallaria.siweidaotu.R;

/**
 * One entry of a file list (a map file or a folder), as FileUtils reads it from storage. Bound as
 * the "file" variable of item_select_file_adapter_view and item_recycle_bin_adapter_view, and
 * shown by MultiAdapter, whose item type 0 is a folder and 1 a file.
 */
public class FileInfoBean implements MultiItemEntity {
    private String fileName;
    private String filePath;
    /**
     * Drives getItemType, so changing it moves the entry to the other row layout.
     */
    private boolean directory;
    // Number of entries inside a folder.
    private int fileNum;
    private long lastModified;
    // Size in KB.
    private long size;
    // Folder colour 1..5 (icon_directory_1..5).
    private int color;
    /**
     * Kept as text, separate from lastModified.
     */
    private String createTime;
    // Days left before an entry of the recycle bin is deleted for good.
    private int days;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    @Override
    public int getItemType() {
        // Derived on each call rather than stored, so it always matches the current directory
        // flag.
        return directory ? 0 : 1;
    }

    /**
     * Shows the folder icon of the entry's colour, or the map file icon for a file.
     */
    @BindingAdapter("fileIcon")
    public static void setFileIcon(ImageView imageView, FileInfoBean file) {
        // A null bean clears the image, so a reused row does not keep an old icon.
        if (file == null) {
            imageView.setImageDrawable(null);
            return;
        }
        // Files get the same icon whatever their color.
        if (!file.isDirectory()) {
            imageView.setImageResource(R.drawable.icon_dt_file);
            return;
        }
        // Any value other than 2 to 5 falls back to icon_directory_1: a new bean's color 0, or a
        // 7, shows colour 1, while color 3 shows icon_directory_3.
        switch (file.getColor()) {
            case 2:
                imageView.setImageResource(R.drawable.icon_directory_2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_directory_3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_directory_4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_directory_5);
                break;
            default:
                imageView.setImageResource(R.drawable.icon_directory_1);
                break;
        }
    }
}
