/*
 * Holds one club record with its owner, name, description, logo address, creation time and
 * membership figures. Its plain getters and setters store values without checks or conversion.
 */
package com.melvitro.car.bean;

public class ClubBean {
    private String ClubId;
    private String UserId;
    private String ClubName;
    private String Description;
    private String LogoUrl;
    /**
     * CreateTime and StrCreateTime are separate fields; setting one never changes the other, so
     * code that shows a time must choose which one it reads.
     */
    private String CreateTime;
    private String StrCreateTime;
    private boolean ActiveFlg;
    private boolean IsRecommend;
    /**
     * IsClubMember is an int, not a boolean, and getIsClubMember returns the stored number
     * unchanged, so callers compare it against specific values themselves.
     */
    private int IsClubMember;
    /**
     * MemberCount is 0 until set and is not tied to any list of members in this class.
     */
    private int MemberCount;
    private String UserName;

    public String getClubId() {
        return ClubId;
    }

    public void setClubId(String clubId) {
        ClubId = clubId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getClubName() {
        return ClubName;
    }

    public void setClubName(String clubName) {
        ClubName = clubName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStrCreateTime() {
        return StrCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        StrCreateTime = strCreateTime;
    }

    public boolean isActiveFlg() {
        return ActiveFlg;
    }

    public void setActiveFlg(boolean activeFlg) {
        ActiveFlg = activeFlg;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * The boolean getters isRecommend and isActiveFlg return false for an instance whose flags
     * were never set.
     */
    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public int getIsClubMember() {
        return IsClubMember;
    }

    public void setIsClubMember(int isClubMember) {
        IsClubMember = isClubMember;
    }

    public int getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(int memberCount) {
        MemberCount = memberCount;
    }
}
