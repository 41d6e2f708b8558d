package com.melvitro.car.constant;

import com.melvitro.car.bean.AllMediaListResultBean;
import com.melvitro.car.bean.AppVersionBean;
import com.melvitro.car.bean.AutoShowBean;
import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.bean.BrandDetailBean;
import com.melvitro.car.bean.BrandsWithLetterBean;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.bean.ClubMemberBean;
import com.melvitro.car.bean.CommentResultBean;
import com.melvitro.car.bean.ConditionResultBean;
import com.melvitro.car.bean.DealerBean;
import com.melvitro.car.bean.GetVideoListResultBean;
import com.melvitro.car.bean.HotRecommendCarBean;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.bean.LauncherAdBean;
import com.melvitro.car.bean.LoadCarByConditionResultBean;
import com.melvitro.car.bean.LoadClubResultBean;
import com.melvitro.car.bean.LoadThreadForClubResultBean;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.bean.MainMenuBean;
import com.melvitro.car.bean.NewsInfoBean;
import com.melvitro.car.bean.NewsResultBean;
import com.melvitro.car.bean.QiNiuTokenBean;
import com.melvitro.car.bean.RecommendMediaBean;
import com.melvitro.car.bean.RecommendNewsResultBean;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.bean.SeriesDetailBean;
import com.melvitro.car.bean.SignInStatusBean;
import com.melvitro.car.bean.SystemAvatarBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.ThreadSubjectBean;
import com.melvitro.car.bean.ThreadVideoResultBean;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.bean.UsedCarConditionBean;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyWebApi {

    /**********************************文章频道*****************************************/
    /**
     * 获取文章列表
     *
     * @param method   接口名称 ( GetNewsListByCategoryId /car)
     * @param page     页码
     * @param pagesize 每页条数
     * @return
     */
    @GET("clientservice/NewsAPI.ashx")
    Observable<GsonHttpResult<NewsResultBean>> loadThreadInfo(@Query("method") String
                                                                      method, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 获取置顶文章或头条文章
     *
     * @param method
     * @param page           页码
     * @param pagesize       每页条数
     * @param parameterValue 10为文章置顶，11为头条文章
     * @return
     */
    @GET("clientservice/NewsAPI.ashx")
    Observable<GsonHttpResult<RecommendNewsResultBean>> loadRecommendNews(@Query("method") String
                                                                                  method, @Query("page") int page, @Query("pagesize") int
                                                                                  pagesize, @Query("lng") String lng,
                                                                          @Query("lat") String lat, @Query("userId") String
                                                                                  userId, @Query("number") int
                                                                                  parameterValue);

    /**
     * 获取文章列表基于不同板块
     *
     * @param method
     * @param page
     * @param pagesize
     * @param categoryId 板块Id ( car:热门 news:头条 jishu:技术 daogou:导购 Huodong:活动 cuxiao:促销)
     * @return
     */
    @GET("clientservice/NewsAPI.ashx")
    Observable<GsonHttpResult<NewsResultBean>> getLatestNewsByCategoryId(
            @Query("method") String
                    method, @Query("page")
            int page, @Query("pagesize")
            int pagesize,
            @Query("categoryId")
            String categoryId);

    /**
     * Loads the launcher ad slot. Only the method value is sent, so what comes back depends on
     * that string alone. The result is a single LauncherAdBean, not a list.
     */
    @GET("ClientService/AppClientAPI.ashx")
    Observable<GsonHttpResult<LauncherAdBean>> loadAdslotInfo(@Query("method") String
                                                                      method);

    /**
     * 加载主菜单
     *
     * @param method
     * @return
     */
    @GET("ClientService/AppClientAPI.ashx")
    Observable<GsonHttpResult<ArrayList<MainMenuBean>>> loadMainMenus(@Query("method") String method);

    /**
     * 加载资讯详情
     *
     * @param method    接口名称
     * @param type      资讯类型   1/新闻  2/资讯
     * @param newsId    资讯Id
     * @param newsIndex
     * @return
     */
    @GET("ClientService/NewsAPI.ashx")
    Observable<GsonHttpResult<NewsInfoBean>> loadNewsInfo(@Query("method") String
                                                                  method, @Query("type") int type, @Query("newsId") String
                                                                  newsId, @Query("newsIndex") long newsIndex);

    /**
     * Uses the same path and fields (pageId, userId) and the same Boolean result as
     * getFavoriteStatus. Only the method string tells the two calls apart on the server, so keep
     * the two method names distinct.
     */
    @GET("ClientService/NewsAPI.ashx")
    Observable<GsonHttpResult<Boolean>> favorite(@Query("method") String method,
                                                 @Query("pageId") String pageId, @Query("userId") String userId);

    /**************************论坛频道******************************************/


    /**
     * 加载论坛帖子列表
     *
     * @param method
     * @param userId         用户Id
     * @param parameterValue 车系Id
     * @param isRecommend    1为推荐
     * @param page           页码
     * @param pagesize       每页条数
     * @return
     */
    @FormUrlEncoded
    @POST("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadForCircleResultBean>> loadThreadList(@Field("method") String
                                                                                 method, @Field("userId") String
                                                                                 userId, @Field("seriesId") String
                                                                                 parameterValue, @Field("isRecommend") String isRecommend /*1为推荐*/,
                                                                         @Field("page") int page, @Field("pagesize")
                                                                                 int pagesize);

    /**
     * 加载某话题下的帖子列表
     *
     * @param method
     * @param userId
     * @param page
     * @param pagesize
     * @param subjectId
     * @return
     */
    @FormUrlEncoded
    @POST("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadForCircleResultBean>> loadThreadListBySubject(@Field("method") String method,
                                                                                  @Field("userId") String userId,
                                                                                  @Field("page") int page, @Field("pagesize") int pagesize,
                                                                                  @Field("subjectId") String subjectId);

    /**
     * 从后台加载文章列表
     *
     * @param method
     * @param isRecommend    是否推荐 1/推荐
     * @param page
     * @param pagesize
     * @param threadType     帖子类型 1/用户帖子 2/系统文章 3/文章自抓
     * @param parameterValue 如果是文章系统文章,对应版块Id, car:热门  news:头条 jishu:技术  daogou:导购 Huodong:活动 cuxiao:促销
     * @return
     */
    @GET("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadForCircleResultBean>> loadThreadListByType(@Query("method") String method,
                                                                               @Query("isRecommend") String isRecommend,
                                                                               @Query("page") int page, @Query("pagesize") int pagesize,
                                                                               @Query("threadType") String threadType, @Query("seriesId") String parameterValue, @Query("userId") String userId);

    /**
     * 加载用户发帖
     *
     * @param method         接口名称  查看我的帖子--GetThreadListByUserId
     * @param page
     * @param pagesize
     * @param parameterValue
     * @param userId
     * @return
     */
    @GET("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadForCircleResultBean>> loadUserThreadList(@Query("method") String method,
                                                                             @Query("page") int page,
                                                                             @Query("pagesize") int pagesize,
                                                                             @Query("threadType") String parameterValue,
                                                                             @Query("userId") String userId);

    /**
     * 加载论坛帖子详情
     *
     * @param method
     * @param threadId 帖子Id
     * @param userId   用户Id  若userId为0、null、空值，isLike不显示。
     * @return
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadInfoBean>> loadThreadInfo(@Field("method") String method,
                                                              @Field("threadId") String threadId, @Field("userId") String userId);

    /**
     * 帖子评论
     *
     * @param method         接口名称 (CommentForThread)
     * @param parameterValue 帖子Id
     * @param commentValue   评论内容
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<String>> comment(@Field("method") String method,
                                               @Field("threadId") String parameterValue, @Field("userId") String userId,
                                               @Field("comment") String commentValue, @Field("parentpostId") String parentPostId);


    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<CommentResultBean>> loadCommentList(@Field("method") String method,
                                                                  @Field("threadId") String threadId,
                                                                  @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 资讯评论
     *
     * @param method
     * @param newsId
     * @param commentValue
     * @param userId
     * @param type         评论类型  1/一级评论  2/二级评论
     * @return
     */
    @GET("ClientService/NewsAPI.ashx")
    Observable<GsonHttpResult> commentNews(@Query("method") String method, @Query("newsId") String newsId,
                                           @Query("userId") String userId, @Query("comment") String commentValue,
                                           @Query("parentcommentId") String parentCommentId, @Query("type") int type);

    /**
     * 获取图文板块
     *
     * @param method
     * @param qty
     * @param categoryId
     * @return
     */
    @GET("ClientService/CommonAPI.ashx")
    Observable<GsonHttpResult<List<BannerBean>>> loadLabelList(@Query("method") String
                                                                       method, @Query("categoryId") String categoryId, @Query("qty") String qty);


    /**
     * 获取论坛专题列表
     *
     * @param method
     * @return
     */
    @GET("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<List<ThreadSubjectBean>>> loadThreadSubjectList(@Query("method") String method);

    /**
     * 新帖回复
     *
     * @param method
     * @param address       地址 （地址名称）
     * @param clubId        车友会ID
     * @param content       内容
     * @param latitude      纬度
     * @param longitude     经度
     * @param seriesId      车系ID
     * @param subjectId     专题ID
     * @param thredType     帖子类型 1：用户帖子 2：系统文章
     * @param title         标题
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<Boolean>> addThread(@Field("method") String method,
                                                  @Field("address") String address, @Field("clubId") String clubId,
                                                  @Field("details") String content, @Field("latitude") String latitude,
                                                  @Field("longitude") String longitude, @Field("seriesId") String seriesId,
                                                  @Field("subjectId") String subjectId, @Field("threadType") String thredType,
                                                  @Field("title") String title, @Field("userId") String userId);

    /**
     * 获取七牛上传Token
     *
     * @param method
     * @return
     */
    @GET("ClientService/syssettingapi.ashx")
    Observable<GsonHttpResult<QiNiuTokenBean>> uploadtoken(@Query("method") String method);


    /**
     * Logs in with a phone number and the SMS code requested through sendCode. Both are GET query
     * parameters, so they are part of the request URL. It returns LoginResultBean, the same type
     * getUserInfo uses, so one bean covers both replies.
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult<LoginResultBean>> login(@Query("method") String method, @Query("phoneNumber")
            String phoneNUmber, @Query("smscode") String smsCode);

    /**
     * 发送短信验证码
     *
     * @param method
     * @param phoneNumber
     * @return
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult> sendCode(@Query("method") String method, @Query("phoneNumber") String phoneNumber);

    /**
     * 更新版本
     *
     * @param method
     * @param version
     * @return
     */
    @GET("ClientService/AppClientAPI.ashx")
    Observable<GsonHttpResult<AppVersionBean>> checkAppVersion(@Query("method") String method,
                                                               @Query("version") String version);

    /**
     * Fetches a user by userId into LoginResultBean, the same type login returns. A null userId is
     * dropped from the query, so the server then receives no userId at all.
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult<LoginResultBean>> getUserInfo(@Query("method") String method,
                                                            @Query("userId") String userId);

    /*********************************************************车系车型****************************************************/

    /**
     * 加载车系详情
     *
     * @param method
     * @param seriesId
     * @return
     */
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<SeriesDetailBean>> loadSeriesDetails(@Query("method") String method, @Query("seriesId") String seriesId);

    /**
     * 根据品牌ID 车系列表
     *
     * @param method
     * @param brandId
     * @param isShutDown 0：在售车，1：停销车，2：未上市车  -1所有
     * @return
     */
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<List<SeriesBean>>> loadSeriesByBrandId(@Query("method") String method,
                                                                     @Query("brandId") String brandId, @Query("isShutDown") int isShutDown);

    @FormUrlEncoded
    @POST("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<BrandDetailBean>> loadBrandDetails(@Field("method") String method,
                                                                 @Field("brandId") String brandId);

    /**
     * Loads brands with only the method value sent. The result is a list of BrandsWithLetterBean,
     * not a flat list of brands.
     */
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<List<BrandsWithLetterBean>>> loadAutoBrand(@Query("method") String method);

    /**
     * 获取详情页推荐车系
     *
     * @param method
     * @param page
     * @param pagesize
     * @return
     */
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<HotRecommendCarBean>> loadHotRecommendSeries(@Query("method") String method,
                                                                            @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 加载热销车系
     *
     * @param method
     * @param qty
     * @return
     */
    @GET("Service/AutoDataService.ashx")
    Observable<GsonHttpResult<List<HotSeriesBean>>> loadHotSeries(@Query("method") String method,
                                                                  @Query("qty") String qty);


    /**
     * 地区活动 车展列表
     *
     * @param method
     * @param page
     * @param pagesize
     * @return
     */

    @GET("service//ExpressAutoAPI/AutoShowApi.ashx")
    Observable<GsonHttpResult<List<AutoShowBean>>> loadAutoShow(@Query("method") String method,
                                                                @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 车展详情
     *
     * @param method
     * @param autoShowId
     * @param brandNum
     * @param naoDaoNum
     * @return
     */
    @GET("service//ExpressAutoAPI/AutoShowApi.ashx")
    Observable<GsonHttpResult<List<AutoShowBean>>> loadAutoShowInfo(@Query("method") String method,
                                                                    @Query("autoShowId") String autoShowId, @Query("brandNum") String brandNum, @Query("naoDaoNum") String naoDaoNum);

    /**
     * 根据车系Id交易车行
     *
     * @param method
     * @param seriesId
     * @param lng
     * @param lat
     * @param orderby
     * @return
     */
    @GET("ClientService/DealerAPI.ashx")
    Observable<GsonHttpResult<List<DealerBean>>> loadDealerBySeries(@Query("method") String method,
                                                                    @Query("seriesId") String seriesId, @Query("lng") String lng,
                                                                    @Query("lat") String lat, @Query("orderby") String orderby);


    /********************************************媒体号****************************/

    /**
     * 推荐媒体列表
     *
     * @param method
     * @return
     */
    @GET("clientservice/MediaNewsAPI.ashx")
    Observable<GsonHttpResult<ArrayList<RecommendMediaBean>>> getRecommendMediaList(@Query("method") String method);

    /**
     * 加载最新媒体号列表
     *
     * @param method
     * @param page
     * @param pagesize
     * @param mediaId  媒体号Id
     * @param userId
     * @return
     */
    @GET("clientservice/NewsAPI.ashx")
    Observable<GsonHttpResult<AllMediaListResultBean>> loadLatestMediaNews(@Query("method") String method,
                                                                           @Query("page") int page,
                                                                           @Query("pagesize") int pagesize, @Query("mediaId") String mediaId,
                                                                           @Query("userId") String userId);

    /**
     * 加载用户关注媒体号
     *
     * @param method
     * @param page
     * @param pagesize
     * @param userId
     * @return
     */
    @GET("clientservice/MediaNewsAPI.ashx")
    Observable<GsonHttpResult<AllMediaListResultBean>> loadUserFollowMediaNewsList(@Query("method") String method,
                                                                                   @Query("page") int page, @Query("pagesize") int pagesize, @Query("userId") String userId);

    /**
     * 加载媒体列表
     *
     * @param method
     * @param page
     * @param pagesize
     * @param userId
     * @return
     */
    @GET("clientservice/MediaNewsAPI.ashx")
    Observable<GsonHttpResult<ArrayList<RecommendMediaBean>>> loadMediaList(@Query("method") String method, @Query("page") int page,
                                                                            @Query("pagesize") int pagesize, @Query("userId") String userId);

    /**
     * 媒体关注
     *
     * @param method
     * @param mediaId
     * @param userId
     * @return
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult> toggleMediaFollow(@Query("method") String method, @Query("mediaId") String mediaId,
                                                 @Query("userId") String userId);


    /**
     * 分享量
     *
     * @param method
     * @param newsId
     * @param userId
     * @param type
     * @return
     */
    @GET("clientService/NewsAPI.ashx")
    Observable<GsonHttpResult> likeNews(@Query("method") String method, @Query("newsId") String newsId,
                                        @Query("userId") String userId, @Query("type") int type);

    /*****************条件选车************/
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<ConditionResultBean>> loadCondition(@Query("method") String method);

    /**
     * Searches cars by condition. The query keys brandId, level, price, pl, gb, bsx and dp are the
     * same strings held in SelectCarConditions, so renaming a key on one side breaks the match
     * with the other. Page size goes in limit here, not in pagesize as elsewhere. A condition
     * passed as null is left out of the URL entirely.
     */
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<LoadCarByConditionResultBean>> loadConditionSearchCarResult(@Query("method") String method, @Query("page") int page,
                                                                                          @Query("limit") int limit, @Query("brandId") String brandId, @Query("level") String level,
                                                                                          @Query("price") String price, @Query("pl") String displacement, @Query("gb") String locality, @Query("bsx") String gearbox,
                                                                                          @Query("dp") String chassis);

    /**
     * 加载关键词搜索结果
     *
     * @param method
     * @param page
     * @param pagesize
     * @param lat
     * @param lng
     * @param keyWord
     * @return
     */
    @GET("ClientService/CommonAPI.ashx")
    Observable<GsonHttpResult<List<LocationBean>>> getSearchResultByKeyWord(@Query("method") String method, @Query("page") int page,
                                                                            @Query("pagesize") int pagesize, @Query("lat") String lat, @Query("lng") String lng, @Query("keyword") String keyWord);

    /****************用户模块********************/

    /**
     * 修改用户信息
     *
     * @param method
     * @param userId
     * @param userName 用户昵称
     * @param sex      性别
     * @param birthday 生日
     * @param headUrl  头像路径
     * @return
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult> modifyUserInfo(@Query("method") String method, @Query("userId") String userId,
                                              @Query("userName") String userName, @Query("sex") String sex, @Query("birthday") String birthday,
                                              @Query("newHeadImg") String headUrl);

    /**
     * Loads the list of system avatars. Only the method value is sent.
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult<List<SystemAvatarBean>>> getSysHeadIcon(@Query("method") String method);

    /**
     * 加载俱乐部帖子列表
     *
     * @param method
     * @param page
     * @param pagesize
     * @param userId
     * @param clubId   俱乐部ID
     * @param threadType   帖子类型 1/发表的帖子  2/点赞的帖子  3/评论过的帖子
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<LoadThreadForClubResultBean>> loadClubThreadList(@Query("method") String method,
                                                                               @Query("page") int page, @Query("pagesize") int pagesize,
                                                                               @Query("userId") String userId, @Query("clubId") String clubId, @Query("threadType") int threadType);

    /**
     * 最新帖文
     *
     * @param method
     * @param page
     * @param pagesize
     * @param userId
     * @param clubId
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<ThreadForCircleResultBean>> loadNewThreadForClub(@Query("method") String method,
                                                                               @Query("page") int page, @Query("pagesize") int pagesize,
                                                                               @Query("userId") String userId, @Query("clubId") String clubId, @Query("threadType") String parameterValue);

    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<LoadThreadForClubResultBean>> loadNewThreadForClub(@Query("method") String method,
                                                                               @Query("page") int page, @Query("pagesize") int pagesize,
                                                                               @Query("userId") String userId, @Query("clubId") String clubId);


    /**
     * 论坛点赞
     *
     * @param method   接口名称（addliked/cancelliked）
     * @param threadId 帖子Id
     * @param userId   用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult> addLike(@Field("method") String method, @Field("threadId") String threadId,
                                       @Field("userId") String userId);

    /**
     * Returns the raw OkHttp ResponseBody instead of GsonHttpResult, so no Gson parsing happens.
     * The subscriber must read the body itself and close it, or the connection is not released.
     * unFavoritePost has the same shape.
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<ResponseBody> favoritePost(@Field("method") String method, @Field("threadId") String threadId,
                                          @Field("userId") String userId);
    /**
     * Sends the same fields as addLike. Only the method string differs between the two. Both
     * return a raw GsonHttpResult with no type argument.
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult> cancelLike(@Field("method") String method, @Field("threadId") String threadId,
                                          @Field("userId") String userId);


    /**
     * Counterpart of favoritePost, with the same fields and the same raw ResponseBody result. The
     * subscriber must read and close that body.
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<ResponseBody> unFavoritePost(@Field("method") String method, @Field("threadId") String threadId,
                                          @Field("userId") String userId);


    /**
     * 加载感兴趣和推荐车友会
     *
     * @param method
     * @param userId
     * @param num    （输入0，则返回全部结果）
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<List<ClubBean>>> loadRecommendRVCircleClub(@Query("method") String method,
                                                                         @Query("userId") String userId, @Query("num") String num);


    /**
     * 加载用户加入的俱乐部
     *
     * @param method
     * @param userId
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<LoadClubResultBean>> loadUserJoinRVCircleClub(@Query("method") String method,
                                                                            @Query("userId") String userId);

    /**
     * 加载没有加入的车友会
     *
     * @param method
     * @param userId
     * @param page
     * @param pagesize
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<LoadClubResultBean>> loadUserNotJoinRVCircleClub(@Query("method") String method,
                                                                               @Query("userId") String userId, @Query("page") int page,
                                                                               @Query("pagesize") int pagesize);

    /**
     * 加入车友会
     *
     * @param method
     * @param userId
     * @param clubId 车友会ID
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult> insertRVCircleClubMember(@Query("method") String method,
                                                        @Query("userId") String userId, @Query("clubId") String clubId);


    /**
     * 加载车友会热门消息
     *
     * @param method
     * @param page
     * @param pagesize
     * @param userId
     * @param clubId
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<LoadThreadForClubResultBean>> loadHotThreadForClub(@Query("method") String method,
                                                                                 @Query("page") int page, @Query("pagesize") int pagesize,
                                                                                 @Query("userId") String userId, @Query("clubId") String clubId);


    /**
     * 加载车友会会员列表
     *
     * @param method
     * @param clubId 车友会Id
     * @return
     */
    @FormUrlEncoded
    @POST("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<ArrayList<ClubMemberBean>>> loadRVCircleClubMember(@Field("method") String method,
                                                                                 @Field("clubId") String clubId);

    /**
     * 加载车友会基本信息
     *
     * @param method
     * @param userId
     * @param clubId
     * @return
     */
    @GET("clientService/RVCircleClubAPI.ashx")
    Observable<GsonHttpResult<ClubBean>> loadRVCircleClubInfo(@Query("method") String method, @Query("userId") String userId,
                                                              @Query("clubId") String clubId);

    /**
     * 加载车系的资讯文章
     *
     * @param method
     * @param page
     * @param pagesize
     * @param seriesId 车系Id
     * @return
     */
    @GET("ClientService/NewsAPI.ashx")
    Observable<GsonHttpResult<NewsResultBean>> loadAllNewsBySeries(@Query("method") String method, @Query("page") int page,
                                                                   @Query("pagesize") int pagesize, @Query("seriesId") String seriesId);

    /**
     * 查询车系收藏状态
     *
     * @param method
     * @param parameterValue
     * @param userId
     * @return
     */
    @GET("ClientService/AutoAPI.ashx")
    Observable<GsonHttpResult<String>> isFavoriteSeries(@Query("method") String method, @Query("seriesId") String parameterValue,
                                                        @Query("userId") String userId);

    /**
     * 设置车系收藏状态
     *
     * @param method
     * @param seriesId
     * @return
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult<String>> setSeriesCStatus(@Query("method") String method, @Query("seriesId") String seriesId,
                                                        @Query("userId") String userId, @Query("type") String type);

    /**
     * 报名试乘试驾
     *
     * @param method
     * @param name
     * @param phoneNumber
     * @param seriesId
     * @param modelName
     * @param dealerId
     * @return
     */
    @POST("ClientService/TuangouAPI.ashx")
    Observable<GsonHttpResult> seriesInquiry(@Query("method") String method, @Query("name") String name,
                                             @Query("phoneNumber") String phoneNumber, @Query("seriesId") String seriesId,
                                             @Query("modelName") String modelName, @Query("dealerId") String dealerId);

    /**
     * 资讯点赞取消获取点赞
     *
     * @param method
     * @param pageId 文章Id
     * @param userId
     * @return
     */
    @GET("ClientService/NewsAPI.ashx")
    Observable<GsonHttpResult<Boolean>> getFavoriteStatus(@Query("method") String method, @Query("pageId") String pageId,
                                                          @Query("userId") String userId);

    /**
     * 获取用户关注的消息列表
     *
     * @param method
     * @param userId
     * @param page
     * @param pagesize
     * @return
     */
    @GET("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadForCircleResultBean>> loadFollowThreadList(@Query("method") String method,
                                                                               @Query("userId") String userId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 加载文章视频列表
     *
     * @param method
     * @param seriesId
     * @param page
     * @param pagesize
     * @return
     */
    @GET("ClientService/VideoAPI.ashx")
    Observable<GsonHttpResult<GetVideoListResultBean>> loadVideoBySeries(@Query("method") String method,
                                                                         @Query("page") int page, @Query("pagesize") int pagesize, @Query("seriesId") String parameterValue);

    /**
     * 加载视频列表
     *
     * @param method
     * @param page
     * @param pagesize
     * @return
     */
    @GET("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadVideoResultBean>> loadThreadVideoList(@Query("method") String method,
                                                                          @Query("userId") String userId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 获取用户发布的视频列表
     *
     * @param method
     * @param page
     * @param pagesize
     * @param threadType
     * @return
     */
    @GET("clientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadVideoResultBean>> loadUserVideoThreadList(@Query("method") String method,
                                                                              @Query("page") int page, @Query("pagesize") int pagesize,
                                                                              @Query("threadType") String threadType, @Query("userId") String userId);

    /**
     * 加载二手车列表页条件
     *
     * @param method
     * @return
     */
    @GET("ClientService/UsedcarAPI.ashx")
    Observable<GsonHttpResult<UsedCarConditionBean>> loadUsedcarCondition(@Query("method") String method);

    /**
     * 根据条件加载二手车
     *
     * @param method
     * @param page
     * @param pagesize
     * @param price     价格 ll 为以上 ul 为以下
     * @param year      上牌年份
     * @param mileage   里程 ul 为以下
     * @param brand
     * @param sortType  排序
     * @param level     级别
     * @return
     */
    @GET("ClientService/UsedcarAPI.ashx")
    Observable<GsonHttpResult<List<UsedCarBean>>> loadUsedcarListByCondition(@Query("method") String method,
                                                                             @Query("page") int page, @Query("pagesize") int pagesize,
                                                                             @Query("price") String price, @Query("year") String year,
                                                                             @Query("mileage") String mileage, @Query("brand") String brand,
                                                                             @Query("sortType") String sortType, @Query("level") String level);

    /**
     * 加载推荐二手车
     *
     * @param method
     * @param page
     * @param pagesize
     * @return
     */
    @GET("ClientService/UsedcarAPI.ashx")
    Observable<GsonHttpResult<List<UsedCarBean>>> loadRecommendUsedcar(@Query("method") String method,
                                                                       @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 根据品牌Id加载经销商列表
     *
     * @param method
     * @param brandId
     * @return
     */
    @GET("AppletService/DealerService.ashx")
    Observable<GsonHttpResult<List<DealerBean>>> getDealerListByBrandId(@Query("method") String method,
                                                                        @Query("brandId") String brandId);

    /**********************************************************用户签到模块********************************************************/

    /**
     * 获取签到状态
     *
     * @param method
     * @param userId
     * @return
     */
    @GET("ClientService/UserAPI.ashx")
    Observable<GsonHttpResult<SignInStatusBean>> signIn(@Query("method")
                                                                String method, @Query("userId") String userId, @Query("type") String type);


    /**
     * Loads one subject by subjectId into a single ThreadSubjectBean. loadThreadSubjectList
     * returns a list of the same type.
     */
    @GET("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<ThreadSubjectBean>> loadSubjectInfo(@Query("method") String method, @Query
            ("subjectId") String subjectId);


    /**
     * Form POST with userId and followUserId, returning a Boolean. unFollow sends the identical
     * fields, so only the method string separates following from unfollowing.
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<Boolean>> follow(@Field("method") String method,@Field("userId") String userId,
                                               @Field("followUserId") String followUserId);

    /**
     * Counterpart of follow, with the same fields and Boolean result. Keep the field names of the
     * two in step.
     */
    @FormUrlEncoded
    @POST("ClientService/ThreadAPI.ashx")
    Observable<GsonHttpResult<Boolean>> unFollow(@Field("method") String method, @Field("userId")
            String userId, @Field("followUserId") String followUserId);
}
