package com.dravator.xinhuasdk.media.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture folder: its name, its pictures and the path of its cover picture.
 */
public class ImageFolder {
    private String name;
    private String albumPath;
    /**
     * Never null. getImages returns this same list, so callers add pictures through it.
     */
    private List<Image> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public List<Image> getImages() {
        return images;
    }
}
