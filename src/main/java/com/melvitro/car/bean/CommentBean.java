/*
 * Holds one comment in a thread: who posted it, when, its text, its parent post, origin details
 * and a list of strings named Replays. Every accessor is a plain store or fetch with no
 * validation.
 */
package com.melvitro.car.bean;

import java.util.List;

public class CommentBean {
    private String PostId;
    private String ThreadId;
    private String UserId;
    private String UserName;
    /**
     * The only creation time held here is this string; the class neither parses nor formats it.
     */
    private String strCreateTime;
    private String HeadImgUrl;
    /**
     * ParentPostId is stored as given; nothing here checks that it names an existing PostId.
     */
    private String ParentPostId;
    private String PostMessage;
    private String IPAddress;
    private String IPLocation;
    private String Status;
    private List<String> Replays;

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getThreadId() {
        return ThreadId;
    }

    public void setThreadId(String threadId) {
        ThreadId = threadId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getParentPostId() {
        return ParentPostId;
    }

    public void setParentPostId(String parentPostId) {
        ParentPostId = parentPostId;
    }

    public String getPostMessage() {
        return PostMessage;
    }

    public void setPostMessage(String postMessage) {
        PostMessage = postMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * IPAddress and IPLocation are independent strings; nothing derives one from the other.
     */
    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getIPLocation() {
        return IPLocation;
    }

    public void setIPLocation(String IPLocation) {
        this.IPLocation = IPLocation;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * getReplays returns the same list instance that setReplays stored, not a copy, so changes
     * made through either reference are seen by both; it is null until set.
     */
    public List<String> getReplays() {
        return Replays;
    }

    public void setReplays(List<String> replays) {
        Replays = replays;
    }
}
