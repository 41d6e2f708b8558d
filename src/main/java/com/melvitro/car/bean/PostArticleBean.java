/*
 * Every field has a setter, so one block can be built empty and changed in place as the user edits
 * it. localMedia holds the LocalMedia record from the picture-selector library.
 */
package com.melvitro.car.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * A block of an article being written: "text" with its content, or "photo"/"video" with the picked
 * media and its caption.
 */
public class PostArticleBean {
    private String type;
    private String content;
    private LocalMedia localMedia;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
