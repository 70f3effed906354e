/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): the image storage parameters of the app's config.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class AliOssBean {
    private String endpoint;
    private String bucketName;

    public AliOssBean() {
    }

    public AliOssBean(String endpoint, String bucketName) {
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }
}
