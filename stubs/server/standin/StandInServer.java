package standin;

/*
 * Stand-in for the app's back-end server, which cannot be had. Test classpath only; loopback only.
 * Run on its own:  StandInServer PORT [DATA_FILE]   (PORT 0 = any free port; default data file:
 * stubs/server/standin/data.json, from the project root). It keeps its state in memory, per instance.
 *
 * Protocol (base url http://127.0.0.1:PORT/, answers are JSON in UTF-8; POST bodies are JSON):
 *   GET  live/list?page=N             lives not deleted (state != 64), livePageSize a page:
 *                                     {status:"0", data:[Live], currentpage, totalpage, totalcount}
 *   GET  live/detail?id=&upNum=&password=   {status:"0", data:Live} ; unknown id {status:"1", errMsg}
 *   GET  live/reports?liveId=&page=   the live's reports, reportPageSize a page, as live/list
 *   POST live/comment {liveId, reportId, content, reviewer, userId}  {status:"0"}; the comment
 *                                     {ccontent, reviewer} joins the report's comments only when
 *                                     the live's commentApproveType is 2, else it waits, unseen
 *   POST live/like {reportId, reviewer, userId}   reviewer appended to the report's liker
 *                                     (comma-separated); already there {status:"1", errMsg}
 *   GET  live/close?id=  live/delete?id=   state 32 / 64: {Status:1, Message}; unknown {Status:0}
 *   POST user/login {account, password}  {Status:1, Data:{Id, Username, Token}} ; else {Status:0, Message}
 *   GET  user/info?token=             {Status:1, Data:{Id, Username}} for a token login gave
 *   GET  app/version                  {Status:1, Data:{Version, UpdateContent, UpdateType, UrlPackage}}
 *   GET  files/NAME                   the file NAME beside the data file (images, the apk)
 *   GET  home/nav?id=                 {Status:1, Data:{AppColor, AppId, HasNewVer, Channels:[...]}}
 *   GET  news/list?mid=&page=         {Status:1, Data:{Contents:[...], and on page 1 only Focus,
 *                                     Recommend, AdvertBoxData}}, newsPageSize a page; unknown mid {Status:0}
 * "{server}" in the data file's strings is answered as the base url. Other paths answer 404.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    private static final File DEFAULT_DATA = new File("stubs/server/standin/data.json");

    private final HttpServer server;
    private final File dir;
    private final JsonObject data;
    private final JsonArray pendingComments = new JsonArray();
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private StandInServer(int port, File dataFile) throws IOException {
        File file = dataFile != null ? dataFile : DEFAULT_DATA;
        dir = file.getAbsoluteFile().getParentFile();
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    public static StandInServer start(int port, File dataFile) {
        try {
            StandInServer s = new StandInServer(port, dataFile);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StandInServer s = start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
        System.out.println("stand-in server at " + s.url());
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject body = null;
        if ("POST".equals(ex.getRequestMethod())) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        if (path.startsWith("files/")) {
            File f = new File(dir, path.substring(6));
            if (f.getName().equals(path.substring(6)) && f.isFile()) {
                send(ex, 200, Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 404, new byte[0]);
            }
            return;
        }
        JsonObject answer;
        switch (path) {
            case "live/list": answer = liveList(num(q, "page")); break;
            case "live/detail": answer = liveDetail(num(q, "id")); break;
            case "live/reports": answer = reports(num(q, "liveId"), num(q, "page")); break;
            case "live/comment": answer = comment(body); break;
            case "live/like": answer = like(body); break;
            case "live/close": answer = setState(num(q, "id"), 32, "直播已关闭"); break;
            case "live/delete": answer = setState(num(q, "id"), 64, "直播已删除"); break;
            case "user/login": answer = login(body); break;
            case "user/info": answer = userInfo(q.get("token")); break;
            case "app/version": answer = version(); break;
            case "home/nav": answer = ok(data.get("nav").deepCopy()); break;
            case "news/list": answer = newsList(q.get("mid"), num(q, "page")); break;
            default: send(ex, 404, new byte[0]); return;
        }
        String json = new Gson().toJson(answer).replace("{server}", url());
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject liveList(long page) {
        JsonArray shown = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lives")) {
            if (e.getAsJsonObject().get("state").getAsInt() != 64) {
                shown.add(e);
            }
        }
        return page(shown, page, data.get("livePageSize").getAsInt());
    }

    private JsonObject liveDetail(long id) {
        JsonObject live = find("lives", "id", id);
        if (live == null) {
            return liveAnswer("直播不存在");
        }
        JsonObject ret = liveAnswer(null);
        ret.add("data", live);
        return ret;
    }

    private JsonObject reports(long liveId, long page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("reports")) {
            if (e.getAsJsonObject().get("liveId").getAsLong() == liveId) {
                list.add(e);
            }
        }
        return page(list, page, data.get("reportPageSize").getAsInt());
    }

    private JsonObject comment(JsonObject p) {
        JsonObject report = find("reports", "reportId", p.has("reportId") ? p.get("reportId").getAsLong() : 0);
        JsonObject live = report == null ? null : find("lives", "id", report.get("liveId").getAsLong());
        if (live == null || str(p, "content").isEmpty()) {
            return liveAnswer("评论失败");
        }
        JsonObject c = new JsonObject();
        c.addProperty("ccontent", str(p, "content"));
        c.addProperty("reviewer", str(p, "reviewer"));
        if (live.get("commentApproveType").getAsInt() == 2) {
            if (!report.has("comments")) {
                report.add("comments", new JsonArray());
            }
            report.getAsJsonArray("comments").add(c);
        } else {
            pendingComments.add(c);
        }
        return liveAnswer(null);
    }

    private JsonObject like(JsonObject p) {
        JsonObject report = find("reports", "reportId", p.has("reportId") ? p.get("reportId").getAsLong() : 0);
        String who = str(p, "reviewer");
        if (report == null || who.isEmpty()) {
            return liveAnswer("点赞失败");
        }
        String liker = str(report, "liker");
        if (("," + liker + ",").contains("," + who + ",")) {
            return liveAnswer("已经赞过了");
        }
        report.addProperty("liker", liker.isEmpty() ? who : liker + "," + who);
        return liveAnswer(null);
    }

    private JsonObject setState(long id, int state, String message) {
        JsonObject live = find("lives", "id", id);
        JsonObject ret = new JsonObject();
        ret.addProperty("Status", live == null ? 0 : 1);
        ret.addProperty("Message", live == null ? "直播不存在" : message);
        if (live != null) {
            live.addProperty("state", state);
        }
        return ret;
    }

    private JsonObject login(JsonObject p) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "Username").equals(str(p, "account")) && str(a, "password").equals(str(p, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, a);
                JsonObject user = user(a);
                user.addProperty("Token", token);
                return ok(user);
            }
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("Status", 0);
        ret.addProperty("Message", "账号或密码错误");
        return ret;
    }

    private JsonObject userInfo(String token) {
        JsonObject a = token == null ? null : tokens.get(token);
        if (a == null) {
            JsonObject ret = new JsonObject();
            ret.addProperty("Status", 0);
            ret.addProperty("Message", "请先登录");
            return ret;
        }
        return ok(user(a));
    }

    private JsonObject version() {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        v.addProperty("UrlPackage", "{server}files/" + v.remove("apk").getAsString());
        return ok(v);
    }

    private JsonObject newsList(String mid, long page) {
        JsonObject channel = mid == null ? null : data.getAsJsonObject("news").getAsJsonObject(mid);
        if (channel == null) {
            JsonObject ret = new JsonObject();
            ret.addProperty("Status", 0);
            ret.addProperty("Message", "栏目不存在");
            return ret;
        }
        int size = data.get("newsPageSize").getAsInt();
        JsonObject d = new JsonObject();
        d.add("Contents", slice(channel.getAsJsonArray("Contents"), page, size));
        if (page == 1) {
            for (String k : new String[] {"Focus", "Recommend", "AdvertBoxData"}) {
                d.add(k, channel.get(k));
            }
        }
        return ok(d);
    }

    private JsonObject page(JsonArray all, long page, int size) {
        JsonObject ret = liveAnswer(null);
        ret.add("data", slice(all, page, size));
        ret.addProperty("currentpage", page);
        ret.addProperty("totalpage", (all.size() + size - 1) / size);
        ret.addProperty("totalcount", all.size());
        return ret;
    }

    private static JsonArray slice(JsonArray all, long page, int size) {
        JsonArray out = new JsonArray();
        for (long i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    private JsonObject find(String list, String key, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject user(JsonObject account) {
        JsonObject u = new JsonObject();
        u.add("Id", account.get("Id"));
        u.add("Username", account.get("Username"));
        return u;
    }

    /** A live-family answer: status "0" when errMsg is null, else "1" with errMsg. */
    private static JsonObject liveAnswer(String errMsg) {
        JsonObject ret = new JsonObject();
        ret.addProperty("status", errMsg == null ? "0" : "1");
        if (errMsg != null) {
            ret.addProperty("errMsg", errMsg);
        }
        return ret;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject ret = new JsonObject();
        ret.addProperty("Status", 1);
        ret.add("Data", d);
        return ret;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(Map<String, String> q, String key) {
        try {
            return Long.parseLong(q.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
