package com.sylevo.cp365.provider;

/**
 * One image folder of the media store, with the path of the image shown for it. Entries with the
 * same folder name are equal, so the folder list keeps one entry per name (the first, newest
 * image).
 */
public class BucketEntry {
    private final int bucketId;
    private final String bucketName;
    private final String bucketUrl;

    public BucketEntry(int bucketId, String bucketName, String bucketUrl) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.bucketUrl = bucketUrl;
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * File path of the folder's newest image.
     */
    public String getBucketUrl() {
        return bucketUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BucketEntry && bucketName.equals(((BucketEntry) o).bucketName);
    }

    @Override
    public int hashCode() {
        return bucketName.hashCode();
    }
}
