/*
 * Serializable pair of an image string and a uuid string, both stored and returned exactly as
 * given.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

public class ImageCodeBean implements Serializable {

    private String img;
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
