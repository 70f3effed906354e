/*
 * Immutable pair used when uploading feedback pictures: the storage object name and the local file
 * path, both set once in the constructor.
 */
package com.tallaria.siweidaotu.ui.feedback.tool;

/**
 * One picture to upload: the object name it is stored under and the local file it comes from.
 */
public class PicInfo {

    private String name;
    private String path;

    public PicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
