/*
 * Has setters and no getters, so its values are read only when the whole object is serialized, for
 * example into the details JSON.
 */
package com.melvitro.car.bean;

/**
 * One entry of addThread's details JSON: {type, value, desc}.
 */
public class PostSendData {
    private String type;
    private String value;
    private String desc;

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
