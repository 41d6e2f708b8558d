package com.melvitro.car.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.AllMediaItemBean;
import com.melvitro.car.bean.AutoShowBean;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.bean.DealerBean;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.bean.RecommendNewsBean;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.constant.MyWebApi;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.framework.QiNiuUploadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;

/** One call of each data group from MyRetrofit.getWebApi() through the stand-in server into the app's beans. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private MyWebApi api;

    @Before
    public void setUp() {
        TestServer.start();
        api = MyRetrofit.getWebApi();
    }

    private static <T> T data(Observable<GsonHttpResult<T>> call) {
        GsonHttpResult<T> result = call.toBlocking().first();
        assertEquals(result.getMessage(), 200, result.getStatus());
        return result.getData();
    }

    private static void ok(Observable<GsonHttpResult> call) {
        GsonHttpResult result = call.toBlocking().first();
        assertEquals(result.getMessage(), 200, result.getStatus());
    }

    @Test
    public void newsLikesFollowsFavouritesAndComments() {
        String me = TestServer.signIn("13900000101").getUserId();
        List<RecommendNewsBean> feed = data(api.loadRecommendNews("loadAppRecommendNews", 1, 10, "", "", me, 0)).getNews();
        assertTrue(feed.stream().anyMatch(n -> "threadvideo".equals(n.getType()) && !n.getData().isEmpty()));
        RecommendNewsBean first = feed.get(0);
        ok(api.likeNews("like", first.getNewsId(), me, 1));
        RecommendNewsBean again = data(api.loadRecommendNews("loadAppRecommendNews", 1, 10, "", "", me, 1)).getNews().get(0);
        assertTrue(again.getLike());
        assertEquals(first.getLikeNum() + 1, again.getLikeNum());

        ok(api.toggleMediaFollow("addMediaFollow", "m5", me));
        List<AllMediaItemBean> followed = data(api.loadUserFollowMediaNewsList("loadUserFollowMediaNewsList", 1, 10, me)).getNews();
        assertFalse(followed.isEmpty());
        assertTrue(followed.stream().allMatch(n -> n.getMediaId().equals("m5") && n.getFollow()));

        assertFalse(data(api.getFavoriteStatus("getFavoriteStatus", "n2", me)));
        data(api.favorite("favorite", "n2", me));
        assertTrue(data(api.getFavoriteStatus("getFavoriteStatus", "n2", me)));

        int comments = data(api.loadNewsInfo("loadNewsInfo", 1, "n2", 1)).getCommentCount();
        ok(api.commentNews("comment", "n2", me, "高原上也很稳", "0", 1));
        assertEquals(comments + 1, data(api.loadNewsInfo("loadNewsInfo", 1, "n2", 1)).getCommentCount());
    }

    @Test
    public void brandsSeriesDealersAndInquiry() {
        String me = TestServer.signIn("13900000102").getUserId();
        assertEquals("A", data(api.loadAutoBrand("loadAutoBrand")).get(0).getFirstLetter());
        List<SeriesBean> onSale = data(api.loadSeriesByBrandId("loadSeriesByBrandId", "1", 0));
        assertEquals(2, onSale.size());
        assertTrue(onSale.stream().allMatch(s -> s.getBrandId().equals("1") && !s.isShutDown()));
        List<SeriesBean> found = data(api.loadConditionSearchCarResult("AutoDataFilter", 1, 10000, null, "2", "40-60",
                null, null, null, null)).getSeries();
        assertFalse(found.isEmpty());
        assertTrue(found.stream().allMatch(s -> s.getAutoType().equals("2") && s.getMinPrice() <= 60 && s.getMaxPrice() >= 40));
        assertEquals("旅行家", data(api.loadSeriesDetails("loadSeriesDetails", "101")).getSeries().getSeriesName());

        List<DealerBean> dealers = data(api.loadDealerBySeries("loadDealerBySeries", "101", "121.4", "31.2", "default"));
        assertEquals("d2", dealers.get(0).getDealerId());
        ok(api.seriesInquiry("seriesInquiry", "张三", "13900000102", "101", "2024款 旅行家 标准版", "d2"));

        assertEquals("0", data(api.isFavoriteSeries("isFavorite", "101", me)));
        data(api.setSeriesCStatus("setSeriesCStatus", "101", me, "add"));
        assertEquals("1", data(api.isFavoriteSeries("isFavorite", "101", me)));
    }

    @Test
    public void verifyThenPostCommentLikeFavouriteFollowAndJoinClub() throws Exception {
        LoginResultBean user = TestServer.signIn("13900000103");
        String me = user.getUserId();
        assertEquals(0, user.getAuthStatus());
        OkHttpClient web = MyRetrofit.genericClient(RuntimeEnvironment.getApplication());
        String page = web.newCall(new Request.Builder().url(WebUrl.getAuthUrl()).build()).execute().body().string();
        Matcher hidden = Pattern.compile("name=\"userId\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(hidden.find());
        web.newCall(new Request.Builder().url(WebUrl.getAuthUrl()).post(new FormBody.Builder().add("userId", hidden.group(1))
                .add("realName", "张三").add("idNumber", "32010219900101123X").build()).build()).execute().close();
        assertEquals(1, data(api.getUserInfo("getUserInfo", me)).getAuthStatus());

        String subject = data(api.loadThreadSubjectList("loadThreadSubjectList")).get(1).getSubjectId();
        assertTrue(data(api.addThread("addThread", "", "", "[{\"type\":\"photo\",\"desc\":\"新装的太阳能板\",\"value\":\"solar.jpg\"}]",
                "", "", "101", subject, "1", "新装的太阳能板", me)));
        ThreadInfoBean post = data(api.loadThreadListBySubject("loadThreadListBySubject", me, 1, 10, subject)).getThreads().get(0);
        assertEquals("新装的太阳能板", post.getTitle());
        assertEquals("房车改装心得", post.getSubjectName());
        assertTrue(post.getThreadCover().endsWith("/files/solar.jpg"));

        data(api.comment("comment", post.getThreadId(), me, "求链接", ""));
        CommentBean comment = data(api.loadCommentList("loadCommentList", post.getThreadId(), 1, 10)).getCommentBeans().get(0);
        assertEquals("求链接", comment.getPostMessage());
        ok(api.addLike("addLike", "t1", me));
        api.favoritePost("favorite", "t1", me).toBlocking().first().close();
        data(api.follow("follow", me, "u1"));
        ThreadInfoBean t1 = data(api.loadThreadInfo("loadThreadInfo", "t1", me));
        assertEquals(1, t1.getIsLike());
        assertEquals(1, t1.getIsFavorite());
        assertEquals(1, t1.getIsFollow());
        assertTrue(data(api.loadFollowThreadList("loadFollowThreadList", me, 1, 10)).getThreads().stream().allMatch(t -> t.getUserId().equals("u1")));

        ClubBean club = data(api.loadUserNotJoinRVCircleClub("loadUserNotJoinRVCircleClub", me, 1, 10)).getClubs().get(0);
        assertEquals(0, club.getIsClubMember());
        ok(api.insertRVCircleClubMember("insertRVCircleClubMember", me, club.getClubId()));
        ClubBean joined = data(api.loadRVCircleClubInfo("loadRVCircleClubInfo", me, club.getClubId()));
        assertEquals(1, joined.getIsClubMember());
        assertEquals(club.getMemberCount() + 1, joined.getMemberCount());
        assertTrue(data(api.loadUserNotJoinRVCircleClub("loadUserNotJoinRVCircleClub", me, 1, 10)).getClubs().stream()
                .noneMatch(c -> c.getClubId().equals(club.getClubId())));
    }

    @Test
    public void usedCarsAndAutoShowsPageByPage() {
        List<UsedCarBean> cheap = data(api.loadUsedcarListByCondition("loadUsedcarListByCondition", 1, 10, "0-20", null, null,
                "1,4", "0", null));
        assertEquals(2, cheap.size());
        assertTrue(cheap.stream().allMatch(c -> c.getOffer() <= 20));
        List<AutoShowBean> first = data(api.loadAutoShow("loadAutoShow", 1, 1));
        List<AutoShowBean> second = data(api.loadAutoShow("loadAutoShow", 2, 1));
        assertEquals(1, first.size());
        assertFalse(first.get(0).getAutoShowId().equals(second.get(0).getAutoShowId()));
        assertTrue(first.get(0).getFullAutoShowCover().startsWith(TestServer.server.baseUrl()));
        assertTrue(data(api.loadAutoShow("loadAutoShow", 99, 10)).isEmpty());
    }

    @Test
    public void profileCheckInAndAvatarUpload() throws Exception {
        String me = TestServer.signIn("13900000105").getUserId();
        assertEquals(0, data(api.signIn("signIn", me, "1")).getIsSignIn());
        assertEquals(1, data(api.signIn("signIn", me, "2")).getIsSignIn());
        assertEquals(1, data(api.signIn("signIn", me, "1")).getIsSignIn());

        File photo = File.createTempFile("avatar", ".jpg");
        byte[] bytes = "not really a jpeg".getBytes();
        Files.write(photo.toPath(), bytes);
        List<String> keys = new ArrayList<>();
        String token = data(api.uploadtoken("uploadtoken")).getToken();
        new QiNiuUploadHelper().start(token, List.of(photo.getPath()), new QiNiuUploadHelper.OnQiNiuUploadCallback() {
            @Override
            public void onUploadSuccess(ArrayList<String> urls) {
                keys.addAll(urls);
            }

            @Override
            public void onUploadSuccess(Map<String, String> urlsMap) {
            }

            @Override
            public void onUploadFailed() {
                keys.add("failed");
            }
        });
        assertTrue(TestServer.waitFor(() -> !keys.isEmpty()));
        assertTrue(keys.get(0).endsWith(".jpg"));

        ok(api.modifyUserInfo("modifyUserInfo", me, "露营新手", "2", "1995-03-08", keys.get(0)));
        LoginResultBean user = data(api.getUserInfo("getUserInfo", me));
        assertEquals("露营新手", user.getUserName());
        assertEquals(2, user.getSex());
        assertEquals(TestServer.server.baseUrl() + "/files/" + keys.get(0), user.getFullHeadImgUrl());
        OkHttpClient web = MyRetrofit.genericClient(RuntimeEnvironment.getApplication());
        assertArrayEquals(bytes, web.newCall(new Request.Builder().url(user.getFullHeadImgUrl()).build()).execute().body().bytes());
    }

    @Test
    public void wrongSmsCodeReachesOnErrorWithTheServersMessage() {
        String phone = "13900000106";
        api.sendCode("SMSCode", phone).toBlocking().first();
        String code = TestServer.server.lastCode(phone);
        String[] error = new String[1];
        api.login("login", phone, code.equals("0000") ? "1111" : "0000").subscribe(new MyGsonHttpObserver<GsonHttpResult<LoginResultBean>>() {
            @Override
            protected void onSuccess(GsonHttpResult<LoginResultBean> result) {
            }

            @Override
            protected void onError(String msg) {
                error[0] = msg;
            }
        });
        assertEquals("验证码错误", error[0]);
        assertEquals(phone, data(api.login("login", phone, code)).getPhoneNumber());
    }
}
