/*
 * Carries the user profile returned after a login: identity, contact, avatar, points, level,
 * social counts and verification state, each kept in a field with a plain getter and setter. Only
 * getSexStr derives anything, by turning the numeric sex code into a display label. Follow, fan
 * and like counts are stored as strings while points are an int, so callers must parse the counts
 * before doing arithmetic on them.
 */
package com.melvitro.car.bean;

public class LoginResultBean {
    private int AuthStatus;//微信登录成功状态码(微信登录时使用，用于判断是否需要用现有手机号进行登录操作) 1表示微信登录成功，表示需要绑定手机号才可进行登录
    private String UserId;
    private String UserName;
    /**
     * Numeric sex code read by getSexStr. Codes 1 and 2 each have their own label, and every other
     * value, including the default 0, is shown the same as 1.
     */
    private int Sex;
    private String Birthday;
    private String PhoneNumber;//手机号
    private String NewPN;//手机号加密码
    private String HeadImgUrl;//小头像
    private String FullHeadImgUrl;//大头像
    /**
     * Registration time is kept as a string, and nothing here parses or formats it.
     */
    private String strCreateTime;//注册时间
    private int Points;//积分
    private String LevelName;//等级名称
    private String Level;//等级
    private String FollowCount;//关注个数
    private String FansCount;//粉丝个数
    private String LikeCount;//点赞个数
    private boolean IsVerified;//是否通过认证
    private String VerifiedInfo;//认证信息

    public LoginResultBean() {
        super();
    }

    public int getAuthStatus() {
        return AuthStatus;
    }

    public void setAuthStatus(int authStatus) {
        AuthStatus = authStatus;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getNewPN() {
        return NewPN;
    }

    public void setNewPN(String newPN) {
        NewPN = newPN;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getFullHeadImgUrl() {
        return FullHeadImgUrl;
    }

    public void setFullHeadImgUrl(String fullHeadImgUrl) {
        FullHeadImgUrl = fullHeadImgUrl;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        Points = points;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(String followCount) {
        FollowCount = followCount;
    }

    public String getFansCount() {
        return FansCount;
    }

    public void setFansCount(String fansCount) {
        FansCount = fansCount;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(String likeCount) {
        LikeCount = likeCount;
    }

    public boolean isVerified() {
        return IsVerified;
    }

    public void setVerified(boolean verified) {
        IsVerified = verified;
    }

    public String getVerifiedInfo() {
        return VerifiedInfo;
    }

    public void setVerifiedInfo(String verifiedInfo) {
        VerifiedInfo = verifiedInfo;
    }

    /**
     * Maps the sex code to a display label: 1 gives 男, 2 gives 女, and any other code falls back to
     * 男, so an unset bean (Sex 0) still shows 男. It calls getSex rather than reading the field
     * directly, so a subclass that overrides getSex changes the label too.
     */
    public String getSexStr() {
        if (getSex() == 1){
            return "男";
        }else if (getSex() == 2){
            return"女";
        }else {
            return "男";
        }
    }
}
