/*
 * Collects string identifiers as public static final fields, with no behavior. They are
 * compile-time constants, so Java copies each value into the classes that read it, and changing a
 * value means recompiling those classes. Field names mostly equal their values, so a field's
 * spelling usually shows the exact string, but the exceptions below matter.
 */
package com.melvitro.car.constant;

public class Methods {
    /**
     * SEND_CODE and LOGIN are named in upper case, but their values are SMSCode and login. The
     * constant's name is not the string that gets used.
     */
    public static final String SEND_CODE = "SMSCode";
    public static final String LOGIN = "login";
    public static final String loadMenus = "loadMenus";
    public static final String loadNewsInfo = "loadNewsInfo";
    /**
     * unlikeNews holds cancelLike, the same text as the cancelLike field further down. likeNews
     * holds like, not addLike.
     */
    public static final String unlikeNews = "cancelLike";
    public static final String likeNews = "like";
    /**
     * commentNews and the later comment field share the value comment.
     */
    public static final String commentNews = "comment";
    public static final String loadCommentList = "loadCommentList";
    public static final String loadLatestMediaNews = "loadLatestMediaNews";
    public static final String loadAllNewsBySeries = "loadAllNewsBySeries";
    public static final String loadMediaList = "loadMediaList";
    public static final String loadUserFollowMediaNewsList = "loadUserFollowMediaNewsList";
    public static final String getRecommendMediaList = "getRecommendMediaList";
    public static final String addMediaFollow = "addMediaFollow";
    public static final String removeMediaFollow = "removeMediaFollow";
    public static final String loadAppRecommendNews = "loadAppRecommendNews";
    public static final String loadAutoBrand = "loadAutoBrand";
    public static final String loadBrandDetails = "loadBrandDetails";
    public static final String loadSeriesByBrandId = "loadSeriesByBrandId";
    public static final String loadSeriesDetails = "loadSeriesDetails";
    /**
     * AutoDataFilter starts with a capital letter, and its value keeps that case.
     */
    public static final String AutoDataFilter = "AutoDataFilter";
    public static final String loadDealerBySeries = "loadDealerBySeries";
    public static final String getDealerListByBrandId = "getDealerListByBrandId";
    public static final String loadVideoBySeries = "loadVideoBySeries";
    /**
     * loadHotRecommendSeries and LoadHotRecommendSeries differ only in their first letter, so they
     * are two distinct strings; String.equals is case-sensitive.
     */
    public static final String loadHotRecommendSeries = "loadHotRecommendSeries";
    public static final String LoadHotRecommendSeries = "LoadHotRecommendSeries";
    /**
     * LoadRandomRecommendSeries likewise begins with a capital L in its value.
     */
    public static final String LoadRandomRecommendSeries = "LoadRandomRecommendSeries";
    public static final String loadRecommendUsedcar = "loadRecommendUsedcar";
    public static final String loadRecommendRVCircleClub = "loadRecommendRVCircleClub";
    public static final String loadUserJoinRVCircleClub = "loadUserJoinRVCircleClub";
    public static final String loadUserNotJoinRVCircleClub = "loadUserNotJoinRVCircleClub";
    public static final String insertRVCircleClubMember = "insertRVCircleClubMember";
    public static final String loadThreadSubjectList = "loadThreadSubjectList";
    public static final String loadUserThreadList = "loadUserThreadList";
    public static final String addThread = "addThread";
    public static final String loadThreadList = "loadThreadList";
    public static final String loadAndroidVer = "loadAndroidVer";
    public static final String signIn = "signIn";
    public static final String getSearchResultByKeyWord = "getSearchResultByKeyWord";
    /**
     * uploadtoken is all lower case in both its name and its value.
     */
    public static final String uploadtoken = "uploadtoken";
    public static final String getUserInfo = "getUserInfo";
    public static final String getSysHeadIcon = "getSysHeadIcon";
    public static final String modifyUserInfo = "modifyUserInfo";
    public static final String loadSubjectInfo = "loadSubjectInfo";
    public static final String loadThreadVideoList = "loadThreadVideoList";
    public static final String loadThreadListBySubject = "loadThreadListBySubject";
    public static final String loadClubThreadList = "loadClubThreadList";
    public static final String loadHotThreadForClub = "loadHotThreadForClub";
    public static final String loadNewThreadForClub = "loadNewThreadForClub";
    public static final String loadFollowThreadList = "loadFollowThreadList";
    public static final String loadRandomLabelList = "loadRandomLabelList";
    public static final String follow = "follow";
    public static final String unFollow = "unFollow";
    public static final String loadLabelList = "loadLabelList";
    public static final String loadThreadInfo = "loadThreadInfo";
    public static final String comment = "comment";
    public static final String addLike = "addLike";
    public static final String cancelLike = "cancelLike";
    public static final String loadThreadListByType = "loadThreadListByType";
    public static final String favorite = "favorite";
    public static final String unFavorite = "unFavorite";
    public static final String getFavoriteStatus = "getFavoriteStatus";
    //车展
    public static final String loadCondition = "loadCondition";
    public static final String loadAutoShow = "loadAutoShow";
    //二手车
    public static final String loadUsedcarCondition = "loadUsedcarCondition";
    public static final String loadUsedcarListByCondition = "loadUsedcarListByCondition";
    //论坛
    public static final String loadRVCircleClubInfo = "loadRVCircleClubInfo";
    public static final String loadRVCircleClubMember = "loadRVCircleClubMember";
    public static final String seriesInquiry = "seriesInquiry";
    /**
     * The trailing digit 1 is part of the value itself.
     */
    public static final String loadSeriesByCondition1 = "loadSeriesByCondition1";
    //广告位
    public static final String loadAdslotInfo = "loadAdslotInfo";
    /**
     * getLatestNewsByCategoryId follows the ad-slot marker. The marker comments only group lines
     * visually and have no effect on the values.
     */
    public static final String getLatestNewsByCategoryId = "getLatestNewsByCategoryId";

}
