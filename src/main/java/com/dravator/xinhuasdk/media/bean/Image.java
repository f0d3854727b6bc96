package com.dravator.xinhuasdk.media.bean;

/**
 * One picture in the picker. Id 0 stands for the camera cell.
 */
public class Image {
    /**
     * 0 marks the camera cell. An id that was never set is also 0, so real pictures need non-zero
     * ids.
     */
    private long id;
    private String path;
    private boolean isSelect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
