/*
 * A club member's UserName and FullHeadImgUrl, with getters and no setters.
 */
package com.melvitro.car.bean;

public class ClubMemberBean {
    private String UserName;
    private String FullHeadImgUrl;

    public String getUserName() {
        return UserName;
    }

    public String getFullHeadImgUrl() {
        return FullHeadImgUrl;
    }
}
