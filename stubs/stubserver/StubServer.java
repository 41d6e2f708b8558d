// Stands in for the app's backend server (its .ashx API, its web pages, images and QiNiu's form upload), on data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String ACCESS_KEY = "stub-access-key";
    private static final String BUCKET = "car";

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, List<JsonObject>> tabs = new HashMap<>();
    private final Map<String, Set<String>> marks = new LinkedHashMap<>();
    private final Map<String, LinkedHashSet<String>> records = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastQueries = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> signIns = new HashSet<>();
    private final List<JsonObject> inquiries = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private final byte[] secret = new byte[20];
    private int seq = 1000;

    private StubServer(int port) throws IOException {
        db = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/data.json"), UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0 && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> list = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(o -> list.add(o.getAsJsonObject()));
                tabs.put(e.getKey(), list);
            }
        }
        tab("news").sort(Comparator.comparing((JsonObject n) -> s(n, "PublishTime")).reversed());
        tab("threads").sort(Comparator.comparing((JsonObject t) -> s(t, "CreateTime")).reversed());
        for (JsonElement f : db.getAsJsonArray("follows")) {
            marks("follow", f.getAsJsonArray().get(1).getAsString()).add(f.getAsJsonArray().get(0).getAsString());
        }
        for (JsonObject c : tab("clubs")) {
            c.remove("Members").getAsJsonArray().forEach(m -> marks("club", s(c, "ClubId")).add(m.getAsString()));
        }
        random.nextBytes(secret);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The parameters of the latest call of an API method, as the server's access log shows them. */
    public Map<String, String> lastQuery(String method) {
        return lastQueries.get(method.toLowerCase(Locale.ROOT));
    }

    /** Publishes a release as its admin would: the apk is served, and loadAndroidVer offers it to older versions. */
    public void publishVersion(int versionCode, int forceUpgrade, String description, byte[] apk) {
        String download = "app/car-" + versionCode + ".apk";
        files.put(download, apk);
        JsonObject v = db.getAsJsonObject("appVersion");
        v.addProperty("VersionCode", versionCode);
        v.addProperty("ForceUpgrade", forceUpgrade);
        v.addProperty("Description", description);
        v.addProperty("Download", download);
    }

    public List<JsonObject> inquiries() {
        return Collections.unmodifiableList(inquiries);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), lp = path.toLowerCase(Locale.ROOT);
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/form-data")) {
                upload(ex, body, type);
                return;
            }
            Map<String, String> q = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), q);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, UTF_8), q);
            }
            String header = Objects.toString(ex.getRequestHeaders().getFirst("userId"), "");
            String me = p(q, "userId").isEmpty() ? header : p(q, "userId");
            if (lp.endsWith(".ashx")) {
                lastQueries.put(p(q, "method").toLowerCase(Locale.ROOT), q);
                JsonObject result = api(lp.substring(lp.lastIndexOf('/') + 1, lp.length() - 5), q, me, header);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(UTF_8));
            } else if (lp.startsWith("/images/") || lp.startsWith("/files/")) {
                byte[] data = lp.startsWith("/files/") ? files.get(path.substring(7)) : null;
                // A query starting with vframe gets a generated PNG pattern, not a frame; QiNiu's
                // vframe/jpg processing answers with a JPEG taken from the stored video at the
                // given offset.
                if (data == null || Objects.toString(ex.getRequestURI().getRawQuery(), "").startsWith("vframe")) {
                    send(ex, 200, "image/png", png(path));
                } else {
                    send(ex, 200, Objects.toString(URLConnection.guessContentTypeFromName(path), "application/octet-stream"), data);
                }
            } else {
                String html = page(path.substring(1), q, me, "POST".equals(ex.getRequestMethod()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? html("页面不存在", "") : html).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private JsonObject api(String name, Map<String, String> q, String me, String header) {
        String method = p(q, "method").toLowerCase(Locale.ROOT);
        return switch (name + "." + method) {
            case "newsapi.loadapprecommendnews" -> ok(Map.of("News", feed(q, me)));
            case "newsapi.getlatestnewsbycategoryid" -> ok(Map.of("News", page(news(n -> eq(n, "CategoryId", p(q, "categoryId"))), q, n -> news(n, me))));
            case "newsapi.loadallnewsbyseries" -> ok(Map.of("News", page(news(n -> eq(n, "SeriesId", p(q, "seriesId"))), q, n -> news(n, me))));
            case "newsapi.loadlatestmedianews" -> ok(Map.of("News", page(news(n -> !s(n, "MediaId").isEmpty() && eq(n, "MediaId", p(q, "mediaId"))), q, n -> news(n, me))));
            case "medianewsapi.loaduserfollowmedianewslist" -> ok(Map.of("News", page(news(n -> has("media", s(n, "MediaId"), me)), q, n -> news(n, me))));
            case "newsapi.like", "newsapi.cancellike" -> mark("newsLike", p(q, "newsId"), me, method.equals("like"));
            case "newsapi.getfavoritestatus" -> ok(has("newsFav", p(q, "pageId"), me));
            case "newsapi.favorite", "newsapi.unfavorite" -> mark("newsFav", p(q, "pageId"), me, method.equals("favorite"));
            case "newsapi.loadnewsinfo" -> newsInfo(p(q, "newsId"), header);
            case "newsapi.comment" -> newsComment(q, me);
            case "medianewsapi.getrecommendmedialist" -> ok(list(db.getAsJsonArray("recommendMedia"), id -> media(find("media", "MediaId", id), me)));
            case "medianewsapi.loadmedialist" -> ok(page(tab("media"), q, m -> media(m, me)));
            case "userapi.addmediafollow", "userapi.removemediafollow" -> mark("media", p(q, "mediaId"), me, method.equals("addmediafollow"));
            case "userapi.smscode" -> sendCode(p(q, "phoneNumber"));
            case "userapi.login" -> login(p(q, "phoneNumber"), p(q, "smscode"));
            case "userapi.getuserinfo" -> find("users", "UserId", me) == null ? fail("用户不存在") : ok(userBean(find("users", "UserId", me)));
            case "userapi.modifyuserinfo" -> modifyUser(q, me);
            case "userapi.getsysheadicon" -> ok(list(db.getAsJsonArray("avatars"), v -> obj("Url", url(v), "Value", v)));
            case "userapi.signin" -> signIn(me, p(q, "type"));
            case "userapi.setseriescstatus" -> mark("series", p(q, "seriesId"), me, p(q, "type").equals("add"));
            case "autoapi.isfavorite" -> ok(has("series", p(q, "seriesId"), me) ? "1" : "0");
            case "commonapi.loadlabellist", "commonapi.loadrandomlabellist" -> labels(p(q, "categoryId"), num(p(q, "qty"), 10), method.startsWith("loadrandom"));
            case "commonapi.getsearchresultbykeyword" -> places(q);
            case "appclientapi.loadmenus" -> ok(tab("menus").stream().map(m -> obj("MenuName", s(m, "MenuName"), "FullMenuIcon", s(m, "MenuIcon"),
                    "ActionType", m.get("ActionType"), "LinkUrl", link(s(m, "LinkUrl")))).collect(Collectors.toList()));
            case "appclientapi.loadadslotinfo" -> ok(with(db.getAsJsonObject("launcherAd"), "AdslotImage", url(s(db.getAsJsonObject("launcherAd"), "AdslotImage")),
                    "LinkUrl", link(s(db.getAsJsonObject("launcherAd"), "LinkUrl")), "StrUpdateTime", s(db.getAsJsonObject("launcherAd"), "UpdateTime")));
            case "appclientapi.loadandroidver" -> version(num(p(q, "version"), 0));
            case "autoapi.loadautobrand" -> brands();
            case "autoapi.loadbranddetails" -> find("brands", "BrandId", p(q, "brandId")) == null ? fail("品牌不存在") : ok(brand(find("brands", "BrandId", p(q, "brandId"))));
            case "autoapi.loadseriesbybrandid" -> ok(filter("series", s -> eq(s, "BrandId", p(q, "brandId"))
                    && (p(q, "isShutDown").equals("-1") || eq(s, "Status", p(q, "isShutDown")))).stream().map(this::series).collect(Collectors.toList()));
            case "autoapi.loadseriesdetails" -> seriesDetail(find("series", "SeriesId", p(q, "seriesId")));
            case "autoapi.loadhotrecommendseries" -> ok(Map.of("totalCount", filter("series", s -> b(s, "Hot")).size(),
                    "series", page(filter("series", s -> b(s, "Hot")), q, this::series)));
            case "autodataservice.loadrandomrecommendseries" -> ok(shuffled(filter("series", s -> b(s, "Hot")), num(p(q, "qty"), 6)).stream().map(this::series).collect(Collectors.toList()));
            case "autoapi.loadcondition" -> ok(db.get("conditions"));
            case "autoapi.autodatafilter" -> conditionSearch(q);
            case "videoapi.loadvideobyseries" -> ok(Map.of("TalCount", news(n -> b(n, "IsVideo") && eq(n, "SeriesId", p(q, "seriesId"))).size(),
                    "Items", page(news(n -> b(n, "IsVideo") && eq(n, "SeriesId", p(q, "seriesId"))), q, n -> news(n, me))));
            case "dealerapi.loaddealerbyseries" -> dealers(find("series", "SeriesId", p(q, "seriesId")), p(q, "lat"), p(q, "lng"));
            case "dealerservice.getdealerlistbybrandid" -> ok(filter("dealers", d -> eq(d, "BrandId", p(q, "brandId"))).stream().map(d -> dealer(d, "", "")).collect(Collectors.toList()));
            case "tuangouapi.seriesinquiry" -> inquiry(q, header);
            case "threadapi.loadthreadlist" -> threadList(t -> eq(t, "SeriesId", p(q, "seriesId"))
                    && (!p(q, "isRecommend").equals("1") || b(t, "IsRecommend")), q, me, "Threads");
            case "threadapi.loadfollowthreadlist" -> threadList(t -> has("follow", s(t, "UserId"), me), q, me, "Threads");
            case "threadapi.loadthreadvideolist" -> threadList(t -> i(t, "ThreadType") == 2, q, me, "Threads");
            case "threadapi.loadthreadlistbytype" -> threadList(t -> eq(t, "ThreadType", p(q, "threadType")) && eq(t, "SeriesId", p(q, "seriesId"))
                    && (!p(q, "isRecommend").equals("1") || b(t, "IsRecommend")), q, me, "Threads");
            case "threadapi.loaduserthreadlist" -> threadList(t -> eq(t, "UserId", p(q, "userId")) && eq(t, "ThreadType", p(q, "threadType")), q, header, "Threads");
            case "threadapi.loadthreadlistbysubject" -> threadList(t -> eq(t, "SubjectId", p(q, "subjectId")), q, me, "Threads");
            case "threadapi.loadthreadsubjectlist" -> ok(tab("subjects").stream().map(this::subject).collect(Collectors.toList()));
            case "threadapi.loadsubjectinfo" -> find("subjects", "SubjectId", p(q, "subjectId")) == null ? fail("话题不存在") : ok(subject(find("subjects", "SubjectId", p(q, "subjectId"))));
            case "threadapi.loadthreadinfo" -> threadInfo(p(q, "threadId"), me);
            case "threadapi.loadcommentlist" -> comments(p(q, "threadId"), q);
            case "threadapi.comment" -> threadComment(p(q, "threadId"), p(q, "comment"), p(q, "parentpostId"), me);
            case "threadapi.addlike", "threadapi.cancellike" -> mark("like", p(q, "threadId"), me, method.equals("addlike"));
            case "threadapi.favorite", "threadapi.unfavorite" -> mark("fav", p(q, "threadId"), me, method.equals("favorite"));
            case "threadapi.follow", "threadapi.unfollow" -> me.equals(p(q, "followUserId")) ? fail("不能关注自己")
                    : mark("follow", p(q, "followUserId"), me, method.equals("follow"));
            case "threadapi.addthread" -> addThread(q, me);
            case "rvcircleclubapi.loadusernotjoinrvcircleclub" -> ok(Map.of("Clubs", page(filter("clubs", c -> !has("club", s(c, "ClubId"), me)), q, c -> club(c, me))));
            case "rvcircleclubapi.loaduserjoinrvcircleclub" -> ok(Map.of("Clubs", filter("clubs", c -> has("club", s(c, "ClubId"), me)).stream().map(c -> club(c, me)).collect(Collectors.toList())));
            case "rvcircleclubapi.loadrecommendrvcircleclub" -> ok(filter("clubs", c -> b(c, "IsRecommend")).stream()
                    .limit(num(p(q, "num"), 0) == 0 ? Long.MAX_VALUE : num(p(q, "num"), 0)).map(c -> club(c, me)).collect(Collectors.toList()));
            case "rvcircleclubapi.insertrvcircleclubmember" -> mark("club", p(q, "clubId"), me, true);
            case "rvcircleclubapi.loadrvcircleclubinfo" -> find("clubs", "ClubId", p(q, "clubId")) == null ? fail("车友会不存在") : ok(club(find("clubs", "ClubId", p(q, "clubId")), me));
            case "rvcircleclubapi.loadrvcircleclubmember" -> ok(marks("club", p(q, "clubId")).stream().map(u -> find("users", "UserId", u))
                    .map(u -> obj("UserId", s(u, "UserId"), "UserName", s(u, "UserName"), "FullHeadImgUrl", avatar(u))).collect(Collectors.toList()));
            case "rvcircleclubapi.loadclubthreadlist" -> threadList(t -> eq(t, "ClubId", p(q, "clubId")) && eq(t, "ThreadType", p(q, "threadType")), q, me, "Threads");
            case "rvcircleclubapi.loadnewthreadforclub" -> ok(Map.of("Clubs", page(filter("threads", t -> eq(t, "ClubId", p(q, "clubId"))), q, t -> clubThread(t, me))));
            case "rvcircleclubapi.loadhotthreadforclub" -> ok(Map.of("Clubs", page(filter("threads", t -> eq(t, "ClubId", p(q, "clubId"))).stream()
                    .map(t -> clubThread(t, me)).sorted(Comparator.comparing((JsonObject t) -> i(t, "PraiseNum") + i(t, "PostNum")).reversed())
                    .collect(Collectors.toList()), q, t -> t)));
            case "usedcarapi.loadusedcarcondition" -> ok(db.get("usedcarConditions"));
            case "usedcarapi.loadrecommendusedcar" -> ok(page(filter("usedcars", u -> b(u, "Recommend")), q, this::usedCar));
            case "usedcarapi.loadusedcarlistbycondition" -> ok(page(filter("usedcars", u -> usedCarMatches(u, q)), q, this::usedCar));
            case "autoshowapi.loadautoshow" -> ok(page(tab("autoShows"), q, this::autoShow));
            case "autoshowapi.loadautoshowinfo" -> ok(filter("autoShows", a -> eq(a, "AutoShowId", p(q, "autoShowId"))).stream().map(this::autoShow).collect(Collectors.toList()));
            case "syssettingapi.uploadtoken" -> ok(obj("Token", uploadToken()));
            default -> fail("未知接口：" + name + "." + p(q, "method"));
        };
    }

    // ---- news, media, home

    private List<JsonObject> news(Predicate<JsonObject> p) {
        return filter("news", p);
    }

    private List<JsonObject> feed(Map<String, String> q, String me) {
        List<JsonObject> items = page(tab("news"), q, n -> news(n, me));
        if (num(p(q, "page"), 1) == 1) {
            for (JsonObject row : tab("feedRows")) {
                List<JsonObject> data = s(row, "type").equals("threadvideo")
                        ? filter("threads", t -> i(t, "ThreadType") == 2).stream().map(t -> thread(t, me)).collect(Collectors.toList())
                        : filter("usedcars", u -> b(u, "Recommend")).stream().map(this::usedCar).collect(Collectors.toList());
                items.add(Math.min(i(row, "position"), items.size()), obj("type", s(row, "type"), "data", data.subList(0, Math.min(i(row, "size"), data.size()))));
            }
        }
        return items;
    }

    private JsonObject news(JsonObject n, String me) {
        String id = s(n, "NewsId"), video = s(n, "Video");
        JsonObject m = find("media", "MediaId", s(n, "MediaId"));
        int comments = i(n, "CommentNum") + filter("comments", c -> eq(c, "NewsId", id)).size();
        return with(n, "NewsUrl", baseUrl() + "/app/news/" + id, "LinkUrl", baseUrl() + "/app/news/" + id, "NewsCover", url(s(n, "Cover")),
                "FullThumbImg", url(s(n, "Cover")), "CoverList", list(n.getAsJsonArray("Covers"), this::url),
                "VideoUrl", video.isEmpty() ? "" : url(video), "FullVideoUrl", video.isEmpty() ? "" : url(video),
                "MediaName", m == null ? "房车报价大全" : s(m, "MediaName"), "FullLogo", m == null ? "" : url(s(m, "Logo")),
                "CommentNum", comments, "CommentCount", comments, "LikeNum", i(n, "LikeNum") + marks("newsLike", id).size(),
                "IsLike", has("newsLike", id, me), "IsFollow", m != null && has("media", s(m, "MediaId"), me),
                "StrPublishTime", s(n, "PublishTime"), "ShortNewsTitle", s(n, "NewsTitle"));
    }

    private JsonObject newsInfo(String id, String viewer) {
        JsonObject n = find("news", "NewsId", id);
        if (n == null) {
            return fail("文章不存在");
        }
        n.addProperty("ReadTimes", i(n, "ReadTimes") + 1);
        record(viewer, "news:" + id);
        return ok(news(n, viewer));
    }

    private JsonObject newsComment(Map<String, String> q, String me) {
        String id = p(q, "newsId");
        if (find("threads", "ThreadId", id) != null) {
            return threadComment(id, p(q, "comment"), "", me);
        }
        if (find("users", "UserId", me) == null || find("news", "NewsId", id) == null || p(q, "comment").trim().isEmpty()) {
            return fail(find("users", "UserId", me) == null ? "请先登录" : "评论内容不能为空");
        }
        tab("comments").add(obj("PostId", "c" + ++seq, "NewsId", id, "UserId", me, "PostMessage", p(q, "comment").trim(),
                "ParentPostId", p(q, "parentcommentId").equals("0") ? "" : p(q, "parentcommentId"), "CreateTime", now()));
        return ok("评论成功");
    }

    private JsonObject media(JsonObject m, String me) {
        String id = s(m, "MediaId");
        return with(m, "FullLogo", url(s(m, "Logo")), "FollowCount", i(m, "FollowCount") + marks("media", id).size(),
                "IsFollow", has("media", id, me) ? 1 : 0, "WorksCount", news(n -> eq(n, "MediaId", id)).size());
    }

    private JsonObject labels(String category, int qty, boolean shuffle) {
        List<JsonObject> all = new ArrayList<>();
        JsonArray slot = db.getAsJsonObject("labels").getAsJsonArray(category);
        if (slot != null) {
            slot.forEach(l -> all.add(l.getAsJsonObject()));
        }
        return ok((shuffle ? shuffled(all, qty) : all.subList(0, Math.min(qty, all.size()))).stream()
                .map(l -> obj("Title", s(l, "Title"), "Text", s(l, "Text"), "FullImage", url(s(l, "Image")), "LinkUrl", link(s(l, "LinkUrl"))))
                .collect(Collectors.toList()));
    }

    private JsonObject version(int current) {
        JsonObject v = db.getAsJsonObject("appVersion");
        if (current >= i(v, "VersionCode")) {
            return result(201, "已是最新版本", null);
        }
        return ok(obj("ForceUpgrade", i(v, "ForceUpgrade"), "Description", s(v, "Description"), "Download", url(s(v, "Download"))));
    }

    private JsonObject places(Map<String, String> q) {
        String key = p(q, "keyword");
        double lat = dbl(p(q, "lat")), lng = dbl(p(q, "lng"));
        List<JsonObject> l = filter("places", pl -> (s(pl, "Title") + s(pl, "Address") + s(pl, "City")).contains(key));
        l.sort(Comparator.comparing(pl -> distance(lat, lng, n(pl, "Lat"), n(pl, "Lng"))));
        return ok(page(l, q, pl -> pl));
    }

    // ---- brands, series, dealers

    private JsonObject brands() {
        Map<String, List<JsonObject>> letters = new TreeMap<>();
        tab("brands").forEach(b -> letters.computeIfAbsent(s(b, "FirstLetter"), k -> new ArrayList<>()).add(brand(b)));
        return ok(letters.entrySet().stream().map(e -> obj("FirstLetter", e.getKey(), "Brands", e.getValue())).collect(Collectors.toList()));
    }

    private JsonObject brand(JsonObject b) {
        return with(b, "BrandLogo", s(b, "BrandLogo").isEmpty() ? "" : url(s(b, "BrandLogo")), "Image", url(s(b, "Image")));
    }

    private JsonObject series(JsonObject s) {
        String id = s(s, "SeriesId");
        String brand = s(find("brands", "BrandId", s(s, "BrandId")), "BrandName");
        JsonObject o = with(s, "Id", s.get("SeriesId"), "NewName", brand + " " + s(s, "SeriesName"), "BrandName", brand,
                "FullPath", url("images/autodata/seriespic/" + id + "_medium.jpg"), "IsShutDown", i(s, "Status") == 1,
                "ImageList", List.of(url("images/series/" + id + "_1.jpg"), url("images/series/" + id + "_2.jpg")),
                "InteriorUrl", baseUrl() + "/app/series/interior/" + id, "VRUrl", b(s, "IsSupportVR") ? baseUrl() + "/app/series/vr/" + id : "");
        o.remove("KeyParameter");
        return o;
    }

    private JsonObject seriesDetail(JsonObject s) {
        if (s == null) {
            return fail("车系不存在");
        }
        String id = s(s, "SeriesId");
        JsonObject b = find("brands", "BrandId", s(s, "BrandId"));
        Map<String, Map<String, List<JsonObject>>> years = new TreeMap<>(Comparator.reverseOrder());
        filter("models", m -> eq(m, "SeriesId", id)).forEach(m -> years.computeIfAbsent(s(m, "ModelYear"), k -> new LinkedHashMap<>())
                .computeIfAbsent(s(m, "CategoryName"), k -> new ArrayList<>()).add(with(m, "FullPath", url("images/autodata/seriespic/" + id + "_medium.jpg"))));
        List<JsonObject> yearData = years.entrySet().stream().map(y -> obj("Year", y.getKey(), "ModelGroup", y.getValue().entrySet().stream()
                .map(g -> obj("CategoryName", g.getKey(), "Models", g.getValue())).collect(Collectors.toList()))).collect(Collectors.toList());
        return ok(obj("Series", series(s), "KeyParameter", s.get("KeyParameter"), "YearData", yearData,
                "BrandItem", obj("BrandId", b.get("BrandId"), "BrandName", s(b, "BrandName"), "BrandIntro", s(b, "BrandIntro"),
                        "BrandLogoBig", "/images/autodata/brandlogos/" + s(b, "BrandId") + ".jpg"),
                "Gallery", obj("PicCount", i(s, "PicCount"), "H5Url", baseUrl() + "/app/series/gallery/" + id),
                "UnShutdownCount", filter("series", o -> eq(o, "BrandId", s(s, "BrandId")) && i(o, "Status") != 1).size(),
                "InthepinCount", filter("series", o -> eq(o, "BrandId", s(s, "BrandId")) && i(o, "Status") == 0).size()));
    }

    private JsonObject conditionSearch(Map<String, String> q) {
        List<JsonObject> l = filter("series", s -> eq(s, "BrandId", p(q, "brandId")) && inRange(p(q, "price"), n(s, "MinPrice"), n(s, "MaxPrice"))
                && eq(s, "AutoType", p(q, "level")) && eq(s, "Pl", p(q, "pl")) && eq(s, "Locality", p(q, "gb"))
                && eq(s, "Gearbox", p(q, "bsx")) && eq(s, "Chassis", p(q, "dp")));
        return ok(Map.of("count", l.size(), "series", page(l, q, this::series)));
    }

    private JsonObject dealers(JsonObject s, String lat, String lng) {
        List<JsonObject> l = s == null ? List.of() : filter("dealers", d -> eq(d, "BrandId", s(s, "BrandId"))
                || (d.has("SeriesIds") && d.getAsJsonArray("SeriesIds").contains(s.get("SeriesId"))));
        return ok(l.stream().map(d -> dealer(d, lat, lng)).sorted(Comparator.comparing(d -> n(d, "Distance"))).collect(Collectors.toList()));
    }

    private JsonObject dealer(JsonObject d, String lat, String lng) {
        JsonObject o = with(d, "Distance", dbl(lat) == 0 && dbl(lng) == 0 ? 0 : Math.round(distance(dbl(lat), dbl(lng), n(d, "Lat"), n(d, "Lng")) * 10) / 10.0);
        o.getAsJsonArray("Salers").forEach(x -> x.getAsJsonObject().addProperty("FullPicturePath", url(s(x.getAsJsonObject(), "FullPicturePath"))));
        return o;
    }

    private JsonObject inquiry(Map<String, String> q, String me) {
        if (p(q, "name").trim().isEmpty() || !p(q, "phoneNumber").matches("1\\d{10}")) {
            return fail("请填写姓名和正确的手机号");
        }
        inquiries.add(obj("Name", p(q, "name"), "PhoneNumber", p(q, "phoneNumber"), "SeriesId", p(q, "seriesId"), "ModelName", p(q, "modelName"),
                "DealerId", p(q, "dealerId"), "UserId", me, "CreateTime", now()));
        return result(200, "提交成功，经销商将尽快与您联系", null);
    }

    // ---- threads, comments, subjects, clubs

    private JsonObject threadList(Predicate<JsonObject> p, Map<String, String> q, String me, String key) {
        List<JsonObject> l = filter("threads", p);
        return ok(Map.of(key, page(l, q, t -> thread(t, me)), "TotalCount", l.size()));
    }

    private JsonObject thread(JsonObject t, String me) {
        String id = s(t, "ThreadId");
        JsonObject u = find("users", "UserId", s(t, "UserId"));
        JsonArray details = new JsonArray();
        List<String> covers = new ArrayList<>();
        String video = "";
        for (JsonElement e : t.getAsJsonArray("DetailsList")) {
            JsonObject d = e.getAsJsonObject();
            String type = s(d, "type"), file = type.equals("text") ? "" : url(s(d, "value"));
            String thumb = type.equals("video") ? file + "?vframe/jpg/offset/0" : file;
            details.add(with(d, "FullFileUrl", file, "thumbImgPic", thumb));
            if (!file.isEmpty()) {
                covers.add(thumb);
            }
            video = video.isEmpty() && type.equals("video") ? file : video;
        }
        return with(t, "strCreateTime", s(t, "CreateTime"), "UserName", s(u, "UserName"), "HeadImgUrl", avatar(u), "FullHeadImgUrl", avatar(u),
                "IsVerified", b(u, "IsVerified"), "VerifiedInfo", s(u, "VerifiedInfo"), "DetailsList", details,
                "ThreadCover", covers.isEmpty() ? "" : covers.get(0), "ThreadCoverList", covers, "FullVideoUrl", video, "IsExistVideo", !video.isEmpty(),
                "PraiseNum", i(t, "PraiseNum") + marks("like", id).size(), "FavoriteNum", marks("fav", id).size(),
                "PostNum", filter("comments", c -> eq(c, "ThreadId", id)).size(),
                "IsLike", has("like", id, me) ? 1 : 0, "IsFavorite", has("fav", id, me) ? 1 : 0, "IsFollow", has("follow", s(t, "UserId"), me) ? 1 : 0,
                "SeriesName", s(find("series", "SeriesId", s(t, "SeriesId")), "SeriesName"),
                "SubjectName", s(find("subjects", "SubjectId", s(t, "SubjectId")), "SubjectName"));
    }

    // ThreadForClubBean's readers put the site address before HeadImgUrl, so it is a path here.
    private JsonObject clubThread(JsonObject t, String me) {
        JsonObject r = thread(t, me);
        return with(r, "HeadImgUrl", s(r, "HeadImgUrl").replace(baseUrl() + "/", ""));
    }

    private JsonObject threadInfo(String id, String me) {
        JsonObject t = find("threads", "ThreadId", id);
        if (t == null) {
            return fail("帖子不存在");
        }
        t.addProperty("ReadTimes", i(t, "ReadTimes") + 1);
        record(me, "thread:" + id);
        return ok(thread(t, me));
    }

    private JsonObject comments(String threadId, Map<String, String> q) {
        List<JsonObject> l = filter("comments", c -> eq(c, "ThreadId", threadId));
        Collections.reverse(l);
        return ok(Map.of("CommentBeans", page(l, q, this::comment), "TotalCount", l.size()));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = find("users", "UserId", s(c, "UserId"));
        return with(c, "UserName", s(u, "UserName"), "HeadImgUrl", avatar(u), "strCreateTime", s(c, "CreateTime"));
    }

    private JsonObject threadComment(String threadId, String text, String parent, String me) {
        if (find("users", "UserId", me) == null) {
            return fail("请先登录");
        }
        if (find("threads", "ThreadId", threadId) == null || text.trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        tab("comments").add(obj("PostId", "c" + ++seq, "ThreadId", threadId, "UserId", me, "PostMessage", text.trim(), "ParentPostId", parent, "CreateTime", now()));
        return ok("c" + seq);
    }

    private JsonObject addThread(Map<String, String> q, String me) {
        JsonObject u = find("users", "UserId", me);
        if (u == null || i(u, "AuthStatus") != 1) {
            return fail(u == null ? "请先登录" : "请先完成实名认证");
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : JsonParser.parseString(p(q, "details").isEmpty() ? "[]" : p(q, "details")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            int[] size = imageSize(s(d, "value"));
            details.add(obj("type", s(d, "type"), "value", s(d, "value"), "desc", s(d, "desc"), "width", size[0], "height", size[1]));
        }
        if (!p(q, "threadType").matches("[123]") || (details.size() == 0 && p(q, "title").trim().isEmpty())) {
            return fail("帖子内容不能为空");
        }
        tab("threads").add(0, obj("ThreadId", "t" + ++seq, "UserId", me, "ThreadType", Integer.parseInt(p(q, "threadType")), "Title", p(q, "title"),
                "CreateTime", now(), "ReadTimes", 0, "PraiseNum", 0, "SeriesId", num(p(q, "seriesId"), 0), "SubjectId", p(q, "subjectId"),
                "ClubId", p(q, "clubId"), "IsRecommend", false, "Address", p(q, "address"), "Latitude", p(q, "latitude"),
                "Longitude", p(q, "longitude"), "DetailsList", details));
        return ok(true);
    }

    private JsonObject subject(JsonObject s) {
        return with(s, "FullLogoUrl", url(s(s, "LogoUrl")), "TotalReadTimes",
                filter("threads", t -> eq(t, "SubjectId", s(s, "SubjectId"))).stream().mapToInt(t -> i(t, "ReadTimes")).sum());
    }

    private JsonObject club(JsonObject c, String me) {
        String id = s(c, "ClubId");
        return with(c, "LogoUrl", url(s(c, "LogoUrl")), "MemberCount", marks("club", id).size(), "IsClubMember", has("club", id, me) ? 1 : 0,
                "UserName", s(find("users", "UserId", s(c, "UserId")), "UserName"), "StrCreateTime", s(c, "CreateTime"));
    }

    // ---- used cars, auto shows

    private boolean usedCarMatches(JsonObject u, Map<String, String> q) {
        int age = LocalDate.now().getYear() - Integer.parseInt(s(u, "RegistrationDate").substring(0, 4));
        return inRange(p(q, "price"), n(u, "Offer"), n(u, "Offer")) && inRange(p(q, "year"), age, age)
                && inRange(p(q, "mileage"), n(u, "Mileage"), n(u, "Mileage")) && eq(u, "Level", p(q, "level"))
                && (p(q, "brand").isEmpty() || List.of(p(q, "brand").split(",")).contains(s(u, "BrandId")));
    }

    private JsonObject usedCar(JsonObject u) {
        return with(u, "CoverPicture", url(s(u, "Cover")), "FullCoverPicture", url(s(u, "Cover")), "StrCreateTime", s(u, "CreateTime"),
                "PageUrl", baseUrl() + "/app/usedcar/details/" + s(u, "UsedcarId"));
    }

    private JsonObject autoShow(JsonObject a) {
        return with(a, "StrStartDate", s(a, "StartDate"), "StrEndDate", s(a, "EndDate"), "FullAutoShowCover", url(s(a, "Cover")));
    }

    // ---- users

    private JsonObject sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return result(200, "验证码已发送", null);
    }

    private JsonObject login(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return fail("验证码错误");
        }
        codes.remove(phone);
        JsonObject u = find("users", "PhoneNumber", phone);
        if (u == null) {
            u = obj("UserId", "u" + ++seq, "UserName", "车友" + phone.substring(7), "PhoneNumber", phone, "HeadImgUrl", "", "Sex", 0,
                    "Birthday", "", "Level", "1", "LevelName", "新手上路", "Points", 0, "AuthStatus", 0, "IsVerified", false, "VerifiedInfo", "",
                    "CreateTime", now());
            tab("users").add(u);
        }
        return ok(userBean(u));
    }

    private JsonObject userBean(JsonObject u) {
        String id = s(u, "UserId");
        return with(u, "FullHeadImgUrl", avatar(u), "strCreateTime", s(u, "CreateTime"),
                "FollowCount", "" + (marked("follow", id).size() + marked("media", id).size()), "FansCount", "" + marks("follow", id).size(),
                "LikeCount", "" + filter("threads", t -> eq(t, "UserId", id)).stream().mapToInt(t -> marks("like", s(t, "ThreadId")).size()).sum());
    }

    private JsonObject modifyUser(Map<String, String> q, String me) {
        JsonObject u = find("users", "UserId", me);
        if (u == null) {
            return fail("请先登录");
        }
        if (!p(q, "userName").trim().isEmpty()) {
            u.addProperty("UserName", p(q, "userName").trim());
        }
        if (q.containsKey("sex")) {
            u.addProperty("Sex", num(p(q, "sex"), 0));
        }
        if (q.containsKey("birthday")) {
            u.addProperty("Birthday", p(q, "birthday"));
        }
        if (q.containsKey("newHeadImg")) {
            u.addProperty("HeadImgUrl", p(q, "newHeadImg"));
        }
        return result(200, "修改成功", null);
    }

    private JsonObject signIn(String me, String type) {
        JsonObject u = find("users", "UserId", me);
        if (u == null) {
            return fail("请先登录");
        }
        String key = me + "|" + LocalDate.now();
        if (type.equals("2")) {
            if (!signIns.add(key)) {
                return fail("您今天已签到");
            }
            u.addProperty("Points", i(u, "Points") + 5);
        }
        return ok(obj("IsSignIn", signIns.contains(key) ? 1 : 0));
    }

    private JsonObject mark(String kind, String id, String me, boolean on) {
        if (find("users", "UserId", me) == null) {
            return fail("请先登录");
        }
        if (id.isEmpty()) {
            return fail("参数错误");
        }
        if (on) {
            marks(kind, id).add(me);
        } else {
            marks(kind, id).remove(me);
        }
        return ok(true);
    }

    private Set<String> marks(String kind, String id) {
        return marks.computeIfAbsent(kind + ":" + id, k -> new LinkedHashSet<>());
    }

    private boolean has(String kind, String id, String me) {
        return !me.isEmpty() && marks(kind, id).contains(me);
    }

    private List<String> marked(String kind, String me) {
        return marks.entrySet().stream().filter(e -> e.getKey().startsWith(kind + ":") && e.getValue().contains(me))
                .map(e -> e.getKey().substring(kind.length() + 1)).collect(Collectors.toList());
    }

    private void record(String me, String what) {
        if (!me.isEmpty()) {
            LinkedHashSet<String> l = records.computeIfAbsent(me, k -> new LinkedHashSet<>());
            l.remove(what);
            l.add(what);
        }
    }

    private String avatar(JsonObject u) {
        return url(u == null || s(u, "HeadImgUrl").isEmpty() ? s(db, "defaultAvatar") : s(u, "HeadImgUrl"));
    }

    // ---- uploads (QiNiu form upload)

    private String uploadToken() {
        String policy = b64(GSON.toJson(obj("scope", BUCKET, "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(UTF_8));
        return ACCESS_KEY + ":" + b64(hmac(policy)) + ":" + policy;
    }

    private boolean validToken(String token) {
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(b64(hmac(t[2])))) {
            return false;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), UTF_8)).getAsJsonObject();
        return s(policy, "scope").equals(BUCKET) && policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private void upload(HttpExchange ex, byte[] body, String type) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find() && part.endsWith("\r\n")) {
                parts.put(m.group(1), part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            }
        }
        byte[] file = parts.get("file");
        if (file == null || !validToken(new String(parts.getOrDefault("token", new byte[0]), UTF_8))) {
            ex.getResponseHeaders().set("X-Reqid", "stub" + ++seq);
            send(ex, 401, "application/json", GSON.toJson(obj("error", file == null ? "file is missing" : "bad token")).getBytes(UTF_8));
            return;
        }
        byte[] sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1").digest(file);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The hash is byte 0x16 followed by the SHA-1 of the whole file, at any size; QiNiu's etag
        // does this only up to 4 MB, and for larger files uses 0x96 followed by the SHA-1 of the
        // joined SHA-1s of each 4 MB block, so big uploads get a different hash here.
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        System.arraycopy(sha1, 0, etag, 1, 20);
        String hash = b64(etag), key = parts.containsKey("key") ? new String(parts.get("key"), UTF_8) : hash;
        // A later upload under the same key replaces the earlier one; QiNiu, with a token whose
        // scope names only the bucket, refuses to overwrite an existing key with different
        // content.
        files.put(key, file);
        ex.getResponseHeaders().set("X-Reqid", "stub" + ++seq);
        send(ex, 200, "application/json", GSON.toJson(obj("key", key, "hash", hash)).getBytes(UTF_8));
    }

    private int[] imageSize(String key) {
        try {
            BufferedImage img = files.containsKey(key) ? ImageIO.read(new ByteArrayInputStream(files.get(key))) : null;
            return img == null ? new int[2] : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static byte[] png(String seed) throws IOException {
        BufferedImage img = new BufferedImage(96, 72, BufferedImage.TYPE_INT_RGB);
        int color = 0x606060 | (seed.hashCode() & 0x9F9F9F);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, (x + y) / 12 % 2 == 0 ? color : color + 0x101010);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- web pages

    private String page(String path, Map<String, String> q, String me, boolean post) {
        String lp = path.toLowerCase(Locale.ROOT);
        JsonArray fixed = db.getAsJsonObject("pages").getAsJsonArray(lp);
        JsonObject u = find("users", "UserId", me);
        if (fixed != null) {
            return html(fixed.get(0).getAsString(), "<p>" + esc(fixed.get(1).getAsString()) + "</p>");
        } else if (lp.startsWith("app/user/auth")) {
            return authPage(u, q, post);
        } else if (lp.startsWith("app/suggest") || lp.startsWith("app/complain/")) {
            return feedbackPage(path, u, q, post);
        } else if (lp.startsWith("app/user/")) {
            return u == null ? html("请先登录", "<p>登录后可查看</p>") : userPage(lp.substring(9).replace("/", ""), u);
        } else if (lp.startsWith("comparedata_")) {
            return comparePage(path.substring(12));
        }
        String[] prefixes = {"app/news/", "app/media/authors/", "app/club/postdetails/", "app/series/topic/", "app/club/topic/", "app/dealer/",
                "app/brand/introduction/", "series/", "app/usedcar/details/", "app/autoshowview/", "app/search/", "app/series/interior/",
                "app/series/gallery/", "app/series/vr/"};
        for (String prefix : prefixes) {
            if (lp.startsWith(prefix)) {
                return detailPage(prefix, path.substring(prefix.length()).replace("/", ""), me);
            }
        }
        return null;
    }

    private String detailPage(String prefix, String id, String me) {
        JsonObject o;
        switch (prefix) {
            case "app/news/":
                o = find("news", "NewsId", id);
                return o == null ? null : html(s(o, "NewsTitle"), "<p>" + esc(s(news(o, me), "MediaName") + " · " + s(o, "PublishTime")) + "</p>"
                        + (s(o, "Video").isEmpty() ? img(url(s(o, "Cover"))) : "<video controls src=\"" + url(s(o, "Video")) + "\"></video>")
                        + "<p>" + esc(s(o, "Content")) + "</p><h2>评论</h2>" + ul(filter("comments", c -> eq(c, "NewsId", id)).stream()
                        .map(c -> esc(s(comment(c), "UserName") + "：" + s(c, "PostMessage"))).collect(Collectors.toList()))
                        + "<script>function ReloadComment(){location.reload();}</script>");
            case "app/media/authors/":
                o = find("media", "MediaId", id);
                return o == null ? null : html(s(o, "MediaName"), img(url(s(o, "Logo"))) + "<p>" + esc(s(o, "Description")) + "</p>"
                        + "<p>粉丝 " + s(media(o, me), "FollowCount") + "</p>" + newsLinks(news(n -> eq(n, "MediaId", id))));
            case "app/club/postdetails/":
                o = find("threads", "ThreadId", id);
                if (o == null) {
                    return null;
                }
                JsonObject t = thread(o, me);
                StringBuilder body = new StringBuilder("<p>" + esc(s(t, "UserName") + " · " + s(t, "strCreateTime")) + "</p>");
                for (JsonElement e : t.getAsJsonArray("DetailsList")) {
                    JsonObject d = e.getAsJsonObject();
                    body.append(s(d, "type").equals("text") ? "<p>" + esc(s(d, "value")) + "</p>" : s(d, "type").equals("video")
                            ? "<video controls src=\"" + s(d, "FullFileUrl") + "\"></video>" : img(s(d, "FullFileUrl"))).append("<p>").append(esc(s(d, "desc"))).append("</p>");
                }
                return html(s(t, "Title"), body + "<p>赞 " + s(t, "PraiseNum") + " · 评论 " + s(t, "PostNum") + "</p>" + ul(filter("comments", c -> eq(c, "ThreadId", id))
                        .stream().map(c -> esc(s(comment(c), "UserName") + "：" + s(c, "PostMessage"))).collect(Collectors.toList())));
            case "app/series/topic/":
                o = find("series", "SeriesId", id);
                return o == null ? null : html(s(o, "SeriesName") + "车友圈", threadLinks(filter("threads", th -> eq(th, "SeriesId", id))));
            case "app/club/topic/":
                o = find("clubs", "ClubId", id);
                return o == null ? null : html(s(o, "ClubName"), "<p>" + esc(s(o, "Description")) + "</p><p>成员 " + marks("club", id).size() + "</p>"
                        + threadLinks(filter("threads", th -> eq(th, "ClubId", id))));
            case "app/dealer/":
                o = find("dealers", "DealerId", id);
                return o == null ? null : html(s(o, "DealerName"), "<p>地址：" + esc(s(o, "Address")) + "</p><p>电话：" + esc(s(o, "SalesTel")) + "</p>"
                        + ul(filter("series", s -> eq(o, "BrandId", s(s, "BrandId")) || (o.has("SeriesIds") && o.getAsJsonArray("SeriesIds").contains(s.get("SeriesId"))))
                        .stream().map(s -> a("series/" + s(s, "SeriesId"), s(s, "SeriesName"))).collect(Collectors.toList())));
            case "app/brand/introduction/":
                o = find("brands", "BrandId", id);
                return o == null ? null : html(s(o, "BrandName"), img(url(s(o, "Image"))) + "<p>" + esc(s(o, "BrandIntro")) + "</p>"
                        + ul(filter("series", s -> eq(s, "BrandId", id)).stream().map(s -> a("series/" + s(s, "SeriesId"), s(s, "SeriesName"))).collect(Collectors.toList())));
            case "series/":
                o = find("series", "SeriesId", id);
                return o == null ? detailPage("app/brand/introduction/", id, me) : html(s(o, "SeriesName"), img(s(series(o), "FullPath"))
                        + "<p>指导价：" + s(o, "MinPrice") + "-" + s(o, "MaxPrice") + "万</p><p>" + a("comparedata_" + id, "参数配置") + "</p>");
            case "app/usedcar/details/":
                o = find("usedcars", "UsedcarId", id);
                return o == null ? null : html(s(o, "ModelName"), img(url(s(o, "Cover"))) + ul(List.of("报价：" + s(o, "Offer") + "万",
                        "里程：" + s(o, "Mileage") + "万公里", "上牌：" + s(o, "RegistrationDate"), "排量：" + s(o, "Displacement") + "L", "变速箱：" + s(o, "Gearbox"),
                        "颜色：" + s(o, "Color"), "所在地：" + s(o, "Address"), "商家：" + s(o, "DealerName"), s(o, "Summary"))));
            case "app/autoshowview/":
                o = find("autoShows", "AutoShowId", id);
                return o == null ? null : html(s(o, "AutoShowName"), img(url(s(o, "Cover"))) + ul(List.of("时间：" + s(o, "StartDate") + " 至 " + s(o, "EndDate"),
                        "地点：" + s(o, "Address"), "主办：" + s(o, "Organizer"), "电话：" + s(o, "SalesTel"), s(o, "Description"))));
            case "app/search/":
                return html("搜索：" + id, "<h2>资讯</h2>" + newsLinks(news(n -> s(n, "NewsTitle").contains(id))) + "<h2>车系</h2>"
                        + ul(filter("series", s -> s(s, "SeriesName").contains(id)).stream().map(s -> a("series/" + s(s, "SeriesId"), s(s, "SeriesName"))).collect(Collectors.toList()))
                        + "<h2>帖子</h2>" + threadLinks(filter("threads", th -> s(th, "Title").contains(id))));
            default:
                o = find("series", "SeriesId", id);
                if (o == null) {
                    return null;
                }
                StringBuilder images = new StringBuilder("<p>共" + s(o, "PicCount") + "张图片</p>");
                series(o).getAsJsonArray("ImageList").forEach(e -> images.append(img(e.getAsString())));
                return html(s(o, "SeriesName"), images.toString());
        }
    }

    private String userPage(String which, JsonObject u) {
        String me = s(u, "UserId");
        switch (which) {
            case "follow":
                return html("我的关注", "<h2>车友</h2>" + ul(marked("follow", me).stream().map(id -> esc(s(find("users", "UserId", id), "UserName"))).collect(Collectors.toList()))
                        + "<h2>媒体号</h2>" + ul(marked("media", me).stream().map(id -> a("app/media/authors/" + id, s(find("media", "MediaId", id), "MediaName"))).collect(Collectors.toList())));
            case "favorite":
                return html("我的收藏", "<h2>资讯</h2>" + newsLinks(marked("newsFav", me).stream().map(id -> find("news", "NewsId", id)).collect(Collectors.toList()))
                        + "<h2>帖子</h2>" + threadLinks(marked("fav", me).stream().map(id -> find("threads", "ThreadId", id)).collect(Collectors.toList()))
                        + "<h2>车系</h2>" + ul(marked("series", me).stream().map(id -> find("series", "SeriesId", id)).filter(s -> s != null)
                        .map(s -> a("series/" + s(s, "SeriesId"), s(s, "SeriesName"))).collect(Collectors.toList())));
            case "record":
                List<String> seen = new ArrayList<>(records.getOrDefault(me, new LinkedHashSet<>()));
                Collections.reverse(seen);
                return html("浏览记录", ul(seen.stream().map(r -> r.startsWith("news:") ? newsLink(find("news", "NewsId", r.substring(5)))
                        : threadLink(find("threads", "ThreadId", r.substring(7)))).collect(Collectors.toList())));
            case "comment":
                return html("我的评论", ul(filter("comments", c -> eq(c, "UserId", me)).stream().map(c -> esc(s(c, "PostMessage")) + " — "
                        + (c.has("NewsId") ? newsLink(find("news", "NewsId", s(c, "NewsId"))) : threadLink(find("threads", "ThreadId", s(c, "ThreadId")))))
                        .collect(Collectors.toList())));
            case "publish":
                return html("我的发布", threadLinks(filter("threads", t -> eq(t, "UserId", me))));
            default:
                return null;
        }
    }

    private String authPage(JsonObject u, Map<String, String> q, boolean post) {
        String message = "";
        if (post && u != null) {
            if (p(q, "realName").trim().isEmpty() || !p(q, "idNumber").matches("\\d{17}[\\dXx]")) {
                message = "<p>请填写真实姓名和18位身份证号</p>";
            } else {
                u.addProperty("AuthStatus", 1);
            }
        }
        if (u == null) {
            return html("实名认证", "<p>请先登录</p>");
        }
        return i(u, "AuthStatus") == 1 ? html("实名认证", "<p>" + esc(s(u, "UserName")) + "，您已通过实名认证</p>")
                : html("实名认证", message + "<form method=\"post\"><input type=\"hidden\" name=\"userId\" value=\"" + esc(s(u, "UserId")) + "\">"
                + "<p>真实姓名 <input name=\"realName\"></p><p>身份证号 <input name=\"idNumber\"></p><button type=\"submit\">提交认证</button></form>");
    }

    private String feedbackPage(String path, JsonObject u, Map<String, String> q, boolean post) {
        String title = path.toLowerCase(Locale.ROOT).startsWith("app/suggest") ? "意见反馈" : "举报";
        if (post && !p(q, "content").trim().isEmpty()) {
            feedback.add(obj("Path", path, "UserId", u == null ? "" : s(u, "UserId"), "Content", p(q, "content").trim(), "CreateTime", now()));
            return html(title, "<p>提交成功，感谢您的反馈</p>");
        }
        JsonObject t = find("threads", "ThreadId", path.substring(path.lastIndexOf('/') + 1));
        return html(title, (t == null ? "" : "<p>举报帖子：" + esc(s(t, "Title")) + "</p>") + "<form method=\"post\"><input type=\"hidden\" name=\"userId\" value=\""
                + esc(u == null ? "" : s(u, "UserId")) + "\"><textarea name=\"content\"></textarea><button type=\"submit\">提交</button></form>");
    }

    private String comparePage(String ids) {
        StringBuilder rows = new StringBuilder();
        for (String id : ids.split("[,/]")) {
            JsonObject m = find("models", "ModelId", id), s = find("series", "SeriesId", m == null ? id : s(m, "SeriesId"));
            if (s != null) {
                rows.append("<h2>").append(esc(m == null ? s(s, "SeriesName") : s(m, "ModelName") + " " + s(m, "GuidePrice") + "万")).append("</h2>")
                        .append(ul(s.getAsJsonObject("KeyParameter").entrySet().stream().map(e -> esc(s(db.getAsJsonObject("parameterNames"), e.getKey()) + "：" + e.getValue().getAsString())).collect(Collectors.toList())));
            }
        }
        return html("参数配置", rows.toString());
    }

    private String newsLinks(List<JsonObject> l) {
        return ul(l.stream().map(this::newsLink).collect(Collectors.toList()));
    }

    private String newsLink(JsonObject n) {
        return n == null ? "" : a("app/news/" + s(n, "NewsId"), s(n, "NewsTitle"));
    }

    private String threadLinks(List<JsonObject> l) {
        return ul(l.stream().map(this::threadLink).collect(Collectors.toList()));
    }

    private String threadLink(JsonObject t) {
        return t == null ? "" : a("app/club/postdetails/" + s(t, "ThreadId"), s(t, "Title"));
    }

    private String a(String path, String text) {
        return "<a href=\"" + baseUrl() + "/" + path + "\">" + esc(text) + "</a>";
    }

    private String img(String src) {
        return "<p><img style=\"max-width:100%\" src=\"" + src + "\"></p>";
    }

    private static String ul(List<String> items) {
        return items.isEmpty() ? "<p>暂无内容</p>" : "<ul><li>" + String.join("</li><li>", items) + "</li></ul>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers

    private List<JsonObject> tab(String name) {
        return tabs.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<JsonObject> filter(String name, Predicate<JsonObject> p) {
        return tab(name).stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject find(String name, String key, String value) {
        return tab(name).stream().filter(o -> s(o, key).equals(value)).findFirst().orElse(null);
    }

    private static <T> List<T> shuffled(List<T> l, int qty) {
        List<T> copy = new ArrayList<>(l);
        Collections.shuffle(copy);
        return copy.subList(0, Math.min(qty, copy.size()));
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> q, Function<JsonObject, JsonObject> f) {
        int size = num(q.containsKey("pagesize") ? p(q, "pagesize") : p(q, "limit"), 10), from = (Math.max(num(p(q, "page"), 1), 1) - 1) * size;
        return all.stream().skip(from).limit(size).map(f).collect(Collectors.toList());
    }

    private static <T> List<T> list(JsonArray a, Function<String, T> f) {
        List<T> l = new ArrayList<>();
        a.forEach(e -> l.add(f.apply(e.getAsString())));
        return l;
    }

    private static boolean eq(JsonObject o, String key, String want) {
        return want.isEmpty() || s(o, key).equals(want);
    }

    private static boolean inRange(String range, double low, double high) {
        if (range.isEmpty()) {
            return true;
        }
        String[] r = ((range.contains("-") ? range : "0-" + range) + " ").split("-");
        return high >= dbl(r[0].trim()) && (r.length < 2 || r[1].trim().isEmpty() || low <= dbl(r[1].trim()));
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + (path.startsWith("images/") ? "/" : "/files/") + path;
    }

    private String link(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + "/" + path;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    private static int i(JsonObject o, String key) {
        return num(s(o, key), 0);
    }

    private static double n(JsonObject o, String key) {
        return dbl(s(o, key));
    }

    private static boolean b(JsonObject o, String key) {
        return s(o, key).equals("true");
    }

    private static String p(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        JsonObject copy = o.deepCopy();
        for (int k = 0; k < kv.length; k += 2) {
            copy.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return copy;
    }

    private static JsonObject ok(Object data) {
        return result(200, "", data);
    }

    private static JsonObject fail(String message) {
        return result(400, message, null);
    }

    private static JsonObject result(int status, String message, Object data) {
        return obj("status", status, "message", message, "data", data);
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
