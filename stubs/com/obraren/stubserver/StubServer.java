/**
 * Stand-in for the app's server, which is not part of this project: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers the endpoints the app calls, from data that it
 * keeps in memory. start() picks a free port and points the app at it through the system property
 * that ApiUrlHelper reads ("app.server"). A route matches the end of the request's path, so the
 * service name in front of it does not matter.
 */
package com.obraren.stubserver;

import com.blankj.utilcode.util.ConvertUtils;
import com.obraren.business.net.ApiUrlHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** Answers one request: the path (with its query) and the body as sent; returns the reply. */
    private interface Handler {
        Object handle(String path, String body) throws Exception;
    }

    /** Answers one request whose body is binary (the infoc packets): the body's bytes. */
    private interface PacketHandler extends Handler {
        Object handle(byte[] body) throws Exception;

        @Override
        default Object handle(String path, String body) {
            throw new UnsupportedOperationException(path);
        }
    }

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    /** What the server keeps: tabs, users' coins and the like, by name; tests may change them. */
    public static final Map<String, Object> DATA = new ConcurrentHashMap<>();
    private static HttpServer server;

    static {
        resetData();
        route("/api/tab", (path, body) -> ok(DATA.get("tabs")));
        // The app is under review while DATA "review" is true.
        route("/api/common/newReviewFakeTabStatus", (path, body) -> ok(new JSONObject().put("reviewStatus", DATA.get("review"))));
        // Speed test: the file SpeedTester downloads (its size is DATA "speedFileBytes").
        route("/exe/QQ9.1.5.25530.exe", (path, body) -> new String(new char[(Integer) DATA.get("speedFileBytes")]).replace('\0', '0'));
        route("/api/coinWifi/mine", (path, body) -> ok(new JSONObject()
                .put("moduleList", new JSONArray().put(new JSONObject().put("contentList", earnList())))));
        route("/api/userBalance/getUserWithdrawPage", (path, body) -> ok(withdrawPage()));
        route("/api/my/info", (path, body) -> ok(new JSONObject().put("coin", DATA.get("coins"))));
        // Lock screen: package priorities, its on/off switch as reported, and its config.
        route("/api/lockScreenAd/priority", (path, body) -> ok(new JSONObject((String) DATA.get("lockScreenPriority"))));
        route("/api/lockScreenAd/modifyStatus", (path, body) -> {
            DATA.put("lockScreenOpenAd", new JSONObject(body).optBoolean("openAd"));
            return ok(new JSONObject());
        });
        route("/api/content/config/sdkConfig", (path, body) -> ok(new JSONObject((String) DATA.get("lockScreenConfig"))));
        route("/dp/feed", (path, body) -> dpFeed(path));
        // A video's comment page (an HTML list, shown by the draw feed's comment sheet): its
        // comment_count comments.
        route("/dp/comment", (path, body) -> dpComments(path));
        // The content feeds' settings (DATA "dpSettings": a version, the ad positions, the text sizes …).
        route("/dp/settings", (path, body) -> ok(new JSONObject((String) DATA.get("dpSettings"))));
        // Feature switches (1 = open), the A/B test groups and the account login (the user's data).
        route("/api/common/switchConfig", (path, body) -> ok(new JSONObject().put("shakePacket", DATA.get("shakePacket"))));
        route("/api/abTest/getListGroupingConfig", (path, body) -> ok(new JSONArray((String) DATA.get("abGroups"))));
        route("/api/account/login", (path, body) -> ok(new JSONObject((String) DATA.get("accountUser"))));
        // App update: the latest version and its file (DATA "update*"; without "updateFile" the download fails).
        route("/api/app/version", (path, body) -> ok(new JSONObject().put("versionCode", DATA.get("updateVersionCode"))
                .put("versionName", DATA.get("updateVersionName")).put("updateContent", DATA.get("updateContent"))
                .put("downloadUrl", System.getProperty(ApiUrlHelper.HOST_PROPERTY) + "/download/update.apk")));
        // Account cancellation: recorded as DATA "accountCancelled".
        route("/api/account/cancelAccount", (path, body) -> {
            DATA.put("accountCancelled", true);
            return ok(new JSONObject());
        });
        // The new user's coins (DATA "newUserCoin").
        route("/api/commonCoin/newUserCoinInfo", (path, body) -> ok(new JSONObject().put("newUserCoin", DATA.get("newUserCoin"))));
        route("/download/update.apk", (path, body) -> java.util.Objects.requireNonNull(DATA.get("updateFile"), "no update file"));
        // The web pages the app opens (the withdraw page, feedback, the privacy policy and the user
        // agreement): plain HTML, their title and text from DATA "webPages".
        for (String page : new String[]{"/common", "/feedback", "/policy/privacy", "/policy/agreement"}) {
            route(page, (path, body) -> webPage(page));
        }
        // Infoc: a batch of cached packets (gzip of the packets one after another, each led by its
        // length), recorded in DATA "infocPackets"; "result=1" tells the client to drop them.
        route("/bulk/v2/", (PacketHandler) StubServer::infocBatch);
        // The content SDK's lock-screen feed (DATA "contentFeed": news and text items).
        route("/api/content/lsFeed", (path, body) -> ok(new JSONObject().put("list", DATA.get("contentFeed"))));
    }

    private StubServer() {
    }

    /** The data the server starts with. */
    public static void resetData() {
        DATA.clear();
        DATA.put("review", false);
        DATA.put("speedFileBytes", 1024 * 1024);
        DATA.put("dpSettings", "{\"version\":0}");
        DATA.put("tabs", new JSONArray()
                .put(tab(1, 0, "测速", "/wifi/SpeedTestFragment?isHideBackIcon=true", true))
                .put(tab(2, 1, "信号", "/wifi/ReviewSignalPlusFragment", false))
                .put(tab(3, 2, "视频", "/main/tab/wifi/AdPageFragment?mAdType=2", false))
                .put(tab(4, 3, "我的", "/main/tab/wifi/MineFragmentEarn", false)));
        // The mine tab: the user's coins, the withdraw threshold and when it opens, the earn list.
        DATA.put("coins", 25000);
        DATA.put("newUser", true);
        DATA.put("newUserCoin", 8000);
        DATA.put("withdrawCoin", 3000);
        DATA.put("withdrawMoney", 0.3);
        DATA.put("withdrawOpensAt", System.currentTimeMillis() + 600_000L);
        DATA.put("updateVersionCode", 2);
        DATA.put("updateVersionName", "1.1");
        DATA.put("updateContent", "修复已知问题");
        DATA.put("updateFile", "update-apk-1.1");
        DATA.put("lockScreenPriority", "{\"com.obraren.vipgift\":1000}");
        DATA.put("shakePacket", 1);
        DATA.put("abGroups", "[{\"code\":0,\"desc\":\"outside widget\",\"configData\":\"{\\\"abValue\\\":\\\"B\\\"}\"}]");
        DATA.put("accountUser", "{\"userId\":\"10001\",\"prdId\":\"29030\",\"accessToken\":\"tk-10001\","
                + "\"bindWeixinFlag\":true,\"weixinUnionId\":\"u-1\",\"weixinOpenId\":\"o-1\",\"weixinName\":\"小明\"}");
        DATA.put("lockScreenConfig", "{\"openLockScreen\":true,\"lockScreenProtect\":60,"
                + "\"displayIntervalSeconds\":30,\"maxDisplayTimesDaily\":5,\"adPosId\":\"46\"}");
        DATA.put("earnList", new JSONArray()
                .put(earnEntry("连WiFi<font color='#FF5A00'>赚金币</font>", "每连接一次奖励100金币", "去连接", "/wifi/SpeedTestActivity"))
                .put(earnEntry("每日签到", "连续签到奖励翻倍", "去签到", "h5:/sign")));
        // Content feeds (videos of "hotsoon_video", news of the other categories): a page of 10
        // items a request; "open"/"refresh" start from the first, "loadmore" goes on.
        JSONArray feed = new JSONArray();
        for (int i = 1; i <= 24; i++) {
            feed.put(dpItem(1000 + i, "hotsoon_video", "视频" + i, 0));
            feed.put(dpItem(2000 + i, "__all__", "资讯" + i, i % 6 == 0 ? 49 : 0));
        }
        DATA.put("dpFeed", feed);
        Map<String, String[]> pages = new java.util.HashMap<>();
        pages.put("/common", new String[]{"微信提现", "金币满3000可提现0.3元，提现到微信零钱，1-3个工作日到账。"});
        pages.put("/feedback", new String[]{"意见反馈", "请描述您遇到的问题或建议，我们会尽快处理。"});
        pages.put("/policy/privacy", new String[]{"隐私政策", "我们仅在提供服务所需的范围内收集和使用您的信息，未经同意不向第三方提供。"});
        pages.put("/policy/agreement", new String[]{"用户协议", "使用本应用即表示您同意本协议的全部条款。"});
        DATA.put("webPages", pages);
        DATA.put("infocPackets", new java.util.concurrent.CopyOnWriteArrayList<byte[]>());
        DATA.put("contentFeed", new JSONArray()
                .put(contentItem("news", "城市夜跑路线更新", "体育", "跑友报"))
                .put(contentItem("news", "本周天气：晴转多云", "天气", "气象台"))
                .put(contentItem("text", "充电中，看看今天的新鲜事", null, null)));
    }

    private static JSONObject contentItem(String type, String title, String label, String author) {
        try {
            return new JSONObject().put("type", type).put("title", title).put("label", label).put("author", author)
                    .put("updateTime", "2024-05-01 08:00");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits the batch into its packets by their lengths; a batch that does not split is refused. */
    private static String infocBatch(byte[] body) throws IOException {
        byte[] data = ConvertUtils.inputStream2Bytes(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)));
        java.util.List<byte[]> packets = new java.util.ArrayList<>();
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= 2) {
            int length = buffer.getShort(buffer.position()) & 0xffff;
            if (length < 2 || length > buffer.remaining()) {
                break;
            }
            byte[] packet = new byte[length];
            buffer.get(packet);
            packets.add(packet);
        }
        boolean whole = !packets.isEmpty() && !buffer.hasRemaining();
        if (whole) {
            @SuppressWarnings("unchecked")
            java.util.List<byte[]> kept = (java.util.List<byte[]>) DATA.get("infocPackets");
            kept.addAll(packets);
        }
        return "[common]\r\nresult=" + (whole ? 1 : 0) + "\r\ntime=" + System.currentTimeMillis() + "\r\n";
    }

    @SuppressWarnings("unchecked")
    private static String webPage(String page) {
        String[] kept = ((Map<String, String[]>) DATA.get("webPages")).get(page);
        return "<html><head><meta charset=\"utf-8\"><title>" + kept[0] + "</title></head><body><h1>" + kept[0]
                + "</h1><p>" + kept[1] + "</p></body></html>";
    }

    private static JSONObject dpItem(long groupId, String category, String title, int cellType) {
        try {
            return new JSONObject().put("group_id", groupId).put("item_id", groupId + 1).put("group_source", 2)
                    .put("title", title).put("category", category).put("cell_type", cellType)
                    .put("video_duration", 15 + groupId % 40).put("video_size", 1_000_000 + groupId)
                    .put("digg_count", groupId % 100 * 37).put("comment_count", groupId % 30).put("source", "作者" + groupId % 7)
                    .put("user_info", new JSONObject().put("name", "作者" + groupId % 7).put("avatar_url", "")
                            .put("user_id", String.valueOf(groupId % 7)))
                    .put("cover_image", new JSONObject().put("url", ""))
                    .put("video_model", new JSONObject().put("video_duration", 15 + groupId % 40).put("video_list",
                            new JSONObject().put("video_1", new JSONObject().put("vwidth", 720).put("vheight", 1280)
                                    .put("size", 1_000_000 + groupId))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object dpFeed(String path) throws JSONException {
        Map<String, String> query = new java.util.HashMap<>();
        int q = path.indexOf('?');
        for (String pair : q < 0 ? new String[0] : path.substring(q + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1]) : "");
        }
        String category = query.getOrDefault("category", "hotsoon_video");
        JSONArray feed = (JSONArray) DATA.get("dpFeed");
        JSONArray all = new JSONArray();
        for (int i = 0; i < feed.length(); i++) {
            if (category.equals(feed.getJSONObject(i).optString("category"))) {
                all.put(feed.getJSONObject(i));
            }
        }
        String cursorKey = "dpCursor:" + category;
        int cursor = "loadmore".equals(query.get("type")) ? (Integer) DATA.getOrDefault(cursorKey, 0) : 0;
        JSONArray page = new JSONArray();
        for (int i = cursor; i < Math.min(cursor + 10, all.length()); i++) {
            page.put(all.get(i));
        }
        DATA.put(cursorKey, cursor + page.length());
        return ok(page).put("req_id", category + ":" + cursor);
    }

    private static String dpComments(String path) throws JSONException {
        String groupId = path.replaceAll(".*[?&]group_id=([0-9]+).*", "$1");
        JSONArray feed = (JSONArray) DATA.get("dpFeed");
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (int i = 0; i < feed.length(); i++) {
            JSONObject item = feed.getJSONObject(i);
            if (groupId.equals(String.valueOf(item.optLong("group_id")))) {
                for (int c = 1; c <= item.optInt("comment_count"); c++) {
                    html.append("<li>用户").append(c).append(": ").append(item.optString("title")).append(" 评论").append(c).append("</li>");
                }
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private static JSONObject earnEntry(String name, String subName, String button, String url) {
        try {
            return new JSONObject().put("contentName", name).put("contentSubName", subName)
                    .put("contentButtonText", button).put("contentImg", "")
                    .put("jumpType", url.startsWith("h5:") ? "h5" : "native").put("jumpUrl", url);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The earn list, its H5 pages ("h5:/page") served by this server. */
    private static JSONArray earnList() throws JSONException {
        JSONArray kept = (JSONArray) DATA.get("earnList");
        JSONArray list = new JSONArray();
        for (int i = 0; i < kept.length(); i++) {
            JSONObject entry = new JSONObject(kept.getJSONObject(i).toString());
            String url = entry.getString("jumpUrl");
            if (url.startsWith("h5:")) {
                entry.put("jumpUrl", System.getProperty(ApiUrlHelper.HOST_PROPERTY) + url.substring(3));
            }
            list.put(entry);
        }
        return list;
    }

    /** The withdraw page's data: its countdown runs to the time the withdraw opens. */
    private static JSONObject withdrawPage() throws JSONException {
        long secondsLeft = Math.max(0, ((Long) DATA.get("withdrawOpensAt") - System.currentTimeMillis()) / 1000);
        return new JSONObject().put("isNewUser", DATA.get("newUser"))
                .put("jbbWithdrawAb", new JSONObject()
                        .put("canWithdraw", secondsLeft == 0)
                        .put("coin", DATA.get("withdrawCoin"))
                        .put("money", DATA.get("withdrawMoney"))
                        .put("countDownSecs", secondsLeft));
    }

    private static JSONObject tab(int id, int index, String title, String url, boolean selected) {
        try {
            return new JSONObject().put("id", id).put("index", index).put("title", title).put("url", url)
                    .put("tabDefaultSelected", selected).put("aroundStyle", 0).put("center", "false");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"code": 200, "data": data} */
    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("code", 200).put("msg", "ok").put("data", data);
    }

    private static void route(String pathEnd, Handler handler) {
        ROUTES.put(pathEnd, handler);
    }

    /** Starts on a free port of 127.0.0.1 (once) and returns the base URL the app now uses. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().toString();
                byte[] raw = ConvertUtils.inputStream2Bytes(exchange.getRequestBody());
                String body = new String(raw, StandardCharsets.UTF_8);
                int status = 200;
                String reply;
                Handler handler = find(exchange.getRequestURI().getPath());
                try {
                    if (handler == null) {
                        status = 404;
                        reply = "{\"code\":404,\"msg\":\"no route " + exchange.getRequestURI().getPath() + "\"}";
                    } else {
                        reply = String.valueOf(handler instanceof PacketHandler
                                ? ((PacketHandler) handler).handle(raw) : handler.handle(path, body));
                    }
                } catch (Exception e) {
                    status = 500;
                    reply = "{\"code\":500,\"msg\":\"" + e + "\"}";
                }
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", (reply.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
                exchange.sendResponseHeaders(status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(ApiUrlHelper.HOST_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static Handler find(String path) {
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            if (path.endsWith(e.getKey()) && e.getKey().length() > bestLength) {
                best = e.getValue();
                bestLength = e.getKey().length();
            }
        }
        return best;
    }
}
