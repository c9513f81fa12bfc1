package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's REST server (API_URL, plus the two absolute api.cms.example calls, reached
 * through an http proxy setting). State is in memory, seeded from data.json, where date fields hold
 * hours before start-up. Every reply is the {code,message,data} envelope ProtocolInterceptor reads.
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<String> DATES = Arrays.asList("inDate", "date", "time", "enterTime", "entrustDate");
    private static final String SHOPKEEPER = "SHH-ERP_SHOPKEEPER";
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    private String crashLog;
    private String failing;
    private int nextId = 10000;

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StandInServer(int port, String dataFile) throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8")).getAsJsonObject();
        shiftDates(db, System.currentTimeMillis());
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
    }

    public static StandInServer start(int port) {
        return start(port, "stubs/server/data.json");
    }

    public static StandInServer start(int port, String dataFile) {
        try {
            return new StandInServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("StandInServer on http://127.0.0.1:" + s.port() + "/");
    }

    /** Answers the next request on this route ("GET houses", say) with a server error. */
    public synchronized void failNext(String route) {
        failing = route;
    }

    /** Body of the last crash-log upload, or null. */
    public synchronized String lastCrashLog() {
        return crashLog;
    }

    /** The push id the agent last reported through accounts/appconfig, or null. */
    public synchronized String phoneId(String user) {
        return s(find("agents", "user", user), "phoneId");
    }

    /** Bodies of the feedbacks received, oldest first. */
    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Adds a customer's text to the conversation with userID (or, when 0, deviceID); returns its messageID, or -1. */
    public synchronized int addMessage(int userID, String deviceID, String summary) {
        for (JsonObject c : all("conversations")) {
            if (userID != 0 ? i(c, "userID") == userID : deviceID != null && deviceID.equals(s(c, "deviceID"))) {
                JsonObject m = new JsonObject();
                m.addProperty("conversationType", 0);
                m.addProperty("summary", summary);
                return addMsg(c, m, 1);
            }
        }
        return -1;
    }

    /** The visitor on deviceID signed up as userID: the device-only conversation becomes that user's. */
    public synchronized void bindDevice(String deviceID, int userID) {
        for (JsonObject c : all("conversations")) {
            if (deviceID.equals(s(c, "deviceID"))) {
                c.addProperty("userID", userID);
            }
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
        String host = ex.getRequestHeaders().getFirst("Host");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        if (path.startsWith("images/")) {
            byte[] img = images.get(path.substring(7));
            send(ex, img == null ? 404 : 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", img == null ? new byte[0] : img);
            return;
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject me = tokens.containsKey(token) ? find("agents", "user", tokens.get(token)) : null;
        JsonObject env = new JsonObject();
        env.addProperty("code", 0);
        env.addProperty("message", "");
        try {
            if (me == null && !path.matches("accounts/login|s|v1/api/.*|share/.*")) {
                throw new Fail(101, "登录已过期，请重新登录");
            }
            if (path.matches("(share/)?houses/\\d+/page")) {
                send(ex, 200, "text/html; charset=utf-8", page(Integer.parseInt(path.split("/")[path.startsWith("share") ? 2 : 1]), me).getBytes("UTF-8"));
                return;
            }
            if ((ex.getRequestMethod() + " " + path).equals(failing)) {
                failing = null;
                throw new Fail(500, "服务器错误");
            }
            String text = buf.toString("UTF-8").trim();
            JsonObject b = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
            env.add("data", route(ex, ex.getRequestMethod() + " " + path, path.split("/"), query(ex.getRequestURI().getRawQuery()), b, me, token));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("code", 500);
            env.addProperty("message", "服务器错误：" + e);
        }
        String json = GSON.toJson(env).replace("\"/images/", "\"http://" + host + "/images/").replace("\"/share/", "\"http://" + host + "/share/");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }

    private JsonElement route(HttpExchange ex, String r, String[] p, JsonObject q, JsonObject b, JsonObject me, String token) {
        String user = s(me, "user");
        JsonPrimitive ok = new JsonPrimitive("ok");
        // accounts and my
        if (r.equals("POST accounts/login")) {
            JsonObject a = find("agents", "user", s(b, "username"));
            if (a == null || !s(a, "password").equals(s(b, "password"))) {
                throw new Fail(1, "用户名或密码错误");
            }
            String t = UUID.randomUUID().toString().replace("-", "");
            tokens.put(t, s(a, "user"));
            ex.getResponseHeaders().set("Authorization", t);
            return null;
        }
        if (r.equals("GET accounts/login") || r.equals("GET s")) {
            return ok;
        }
        if (r.equals("PUT accounts/logout")) {
            tokens.remove(token);
            return ok;
        }
        if (r.equals("PUT accounts/appconfig")) {
            me.add("phoneId", b.get("phoneId"));
            return null;
        }
        if (r.equals("PUT accounts/password")) {
            if (!s(me, "password").equals(s(b, "oldPassword"))) {
                throw new Fail(1, "原密码错误");
            }
            me.addProperty("password", s(b, "newPassword"));
            return ok;
        }
        if (r.equals("GET accounts/current")) {
            JsonObject st = store(me), o = new JsonObject(), lu = new JsonObject();
            o.addProperty("authSessionId", token);
            o.add("erpUserId", me.get("erpUserId"));
            o.add("companyId", me.get("companyId"));
            copy(st, o, "companyName", "storeId", "storeName");
            lu.addProperty("sessionId", token);
            lu.add("userId", me.get("userId"));
            lu.addProperty("loginName", user);
            lu.addProperty("sysAuthKey", "ESF");
            copy(me, lu, "stationKey", "stationName");
            o.add("loginUser", lu);
            return o;
        }
        if (r.equals("GET accounts/stores")) {
            JsonArray a = new JsonArray();
            for (JsonElement e : me.getAsJsonArray("stores")) {
                a.add(copy(e.getAsJsonObject(), new JsonObject(), "erpUserId", "companyName", "storeName"));
            }
            return a;
        }
        if (r.equals("PUT accounts/stores/change")) {
            for (JsonElement e : me.getAsJsonArray("stores")) {
                if (i(e.getAsJsonObject(), "erpUserId") == i(b, "erpUserId")) {
                    me.addProperty("erpUserId", i(b, "erpUserId"));
                    return ok;
                }
            }
            throw new Fail(1, "门店不存在");
        }
        if (r.equals("GET my/trading")) {
            return me.get("trading");
        }
        if (r.equals("GET my/profile")) {
            return profile(me);
        }
        if (r.equals("PUT my/edit")) {
            if (has(b, "photoUrl")) {
                me.addProperty("photo", s(b, "photoUrl"));
            }
            if (has(b, "telPhone")) {
                me.addProperty("telphone", s(b, "telPhone"));
            }
            if (i(b, "gender") != 0) {
                me.addProperty("gender", i(b, "gender"));
            }
            return ok;
        }
        if (r.equals("GET my/earning")) {
            int ago = 0;
            if (has(q, "date")) {
                String[] ymd = s(q, "date").split("-");
                Calendar c = Calendar.getInstance();
                ago = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) - Integer.parseInt(ymd[0]) * 12 - Integer.parseInt(ymd[1]) + 1;
            }
            return earning(me, ago);
        }
        if (r.equals("GET my/combo")) {
            JsonObject o = new JsonObject(), day = new JsonObject();
            int added = 0, customers = 0, seen = 0;
            for (JsonObject c : all("customers")) {
                if (user.equals(s(c, "agent"))) {
                    customers++;
                    added += d(c, "enterTime") >= startOf(0, true) ? 1 : 0;
                }
            }
            for (JsonObject rec : all("records")) {
                seen += user.equals(s(rec, "agent")) && b(rec, "look") && d(rec, "date") >= startOf(0, true) ? 1 : 0;
            }
            day.addProperty("newlyAdded", added);
            day.addProperty("dragSee", seen);
            copy(me, day, "bought", "rented");
            o.add("userInfo", profile(me));
            o.add("earningInfo", earning(me, 0));
            o.add("dailyCustomerTotal", day);
            o.addProperty("customerCount", customers);
            return o;
        }
        if (r.equals("POST v1/api/toolkit/logging")) {
            crashLog = b.toString();
            return null;
        }
        if (r.equals("POST v1/api/global/feedbacks")) {
            feedbacks.add(b.toString());
            return ok;
        }
        // houses
        if (r.equals("GET houses/base-datas")) {
            return db.get("params");
        }
        if (r.equals("GET customers/search-data")) {
            return db.get("search");
        }
        if (r.equals("GET houses/projects")) {
            JsonArray a = new JsonArray();
            for (JsonObject pr : all("projects")) {
                if (!has(q, "projectName") || s(pr, "projectName").contains(s(q, "projectName").trim())) {
                    JsonObject o = copy(pr, new JsonObject(), "projectID", "projectName");
                    o.add("key", pr.get("projectID"));
                    o.add("value", pr.get("projectName"));
                    o.addProperty("area", areaText(pr));
                    a.add(o);
                }
            }
            return a;
        }
        if (r.equals("GET houses")) {
            List<JsonObject> l = new ArrayList<>();
            int rt = opt(q, "rentalType"), area = opt(q, "areaID"), price = opt(q, "priceID"), type = opt(q, "houseType"), deco = opt(q, "decoration");
            for (JsonObject h : all("houses")) {
                JsonObject pr = project(h);
                String kw = has(q, "community") ? s(q, "community").trim() : null;
                boolean keep = (rt != 1 && rt != 2 || i(h, "type") == rt) && (rt != 3 || contains(arr(h, "followers"), user))
                        && (area == -1 || i(pr, "areaId") == area || parentArea(i(pr, "areaId")) == area)
                        && (price == -1 || rt != 1 && rt != 2 || inRange(list("params", rt == 1 ? "salePrices" : "renPrices"), price, d(h, "price")))
                        && (type == -1 || inRange(list("params", "houseTypes"), type, i(h, "room")))
                        && (deco == -1 || i(h, "decorationID") == deco)
                        && (kw == null || (s(pr, "projectName") + areaText(pr) + s(h, "blockName")).contains(kw));
                for (String f : has(q, "feature") ? s(q, "feature").split("_") : new String[0]) {
                    keep &= f.isEmpty() || contains(arr(h, "features"), f);
                }
                if (keep) {
                    l.add(h);
                }
            }
            JsonObject order = item(list("params", "orders"), opt(q, "order"));
            String sort = has(order, "sort") ? s(order, "sort") : "-houseID";
            sort(l, sort.replace("-", ""), sort.startsWith("-"));
            JsonArray a = new JsonArray();
            for (JsonObject h : page(l, i(q, "pageNo"), size(q))) {
                a.add(houseRow(h));
            }
            return a;
        }
        if (r.equals("POST houses")) {
            JsonObject h = copy(b, new JsonObject(), "projectID", "propertyType", "buildYear", "payType", "seeType", "deliveryDate", "price", "orientation",
                    "room", "hall", "toilet", "floor", "floorCount", "blockName", "unit", "roomNumber", "owner", "ownerCellphone", "statusID", "sourceID",
                    "furnitureID", "applianceID", "decorationID", "remark");
            need("projects", "projectID", i(b, "projectID"), "未选择小区");
            h.addProperty("houseID", nextId++);
            h.addProperty("type", i(b, "houseType") == 1 ? 1 : 2);
            h.add("acreage", b.get("bulidArea"));
            h.addProperty("agent", user);
            h.addProperty("statusID", i(b, "statusID") == 0 ? 1 : i(b, "statusID"));
            db.getAsJsonArray("houses").add(h);
            return null;
        }
        if (r.equals("PUT houses/look-feeds")) {
            JsonObject rec = need("records", "id", i(b, "lookOwnerRecordID"), "带看记录不存在");
            rec.addProperty("feedback", true);
            rec.addProperty("feedBackContent", s(b, "feedbackContent"));
            return null;
        }
        if (r.matches("GET houses/\\d+")) {
            return houseDetail(house(p[1]), me);
        }
        if (r.matches("PUT houses/\\d+")) {
            JsonObject h = house(p[1]);
            for (String k : new String[]{"price", "sourceID", "furnitureID", "applianceID", "decorationID"}) {
                if (has(b, k)) {
                    h.add(k, new JsonPrimitive(k.equals("price") ? (Number) d(b, k) : (Number) i(b, k)));
                }
            }
            copy(b, h, "owner", "ownerCellphone", "remark");
            return null;
        }
        if (r.matches("PUT houses/\\d+/follows")) {
            JsonArray f = arr(house(p[1]), "followers");
            if (!f.remove(new JsonPrimitive(user))) {
                f.add(new JsonPrimitive(user));
            }
            return null;
        }
        if (r.matches("PUT houses/\\d+/status")) {
            JsonObject h = house(p[1]);
            h.addProperty("statusID", i(b, "statusID"));
            h.add("statusReason", b.get("statusReason"));
            return null;
        }
        if (r.matches("POST houses/\\d+/comment")) {
            JsonObject c = copy(b, new JsonObject(), "comment");
            c.addProperty("agent", user);
            arr(house(p[1]), "comments").add(c);
            return null;
        }
        if (r.matches("GET houses/\\d+/apply")) {
            JsonObject h = house(p[1]), o = new JsonObject(), rec = null;
            o.addProperty("houseName", s(project(h), "projectName"));
            if (b(h, "exclusive") && !user.equals(s(h, "agent"))) {
                JsonObject a = find("agents", "user", s(h, "agent"));
                o.addProperty("seeState", "B");
                o.add("brokerName", a.get("nickName"));
                o.add("brokerPhone", a.get("telphone"));
                return o;
            }
            for (JsonObject x : all("records")) {
                if (p[1].equals(s(x, "house")) && user.equals(s(x, "agent")) && b(x, "look") && !b(x, "feedback")) {
                    rec = x;
                }
            }
            o.addProperty("seeState", rec == null ? "O" : "A");
            if (rec == null) {
                rec = record(h, user, "申请看房", "带看");
                rec.addProperty("look", true);
                copy(h, o, "owner", "ownerCellphone", "contactPerson", "contactCellPhone");
            }
            o.add("lookOwnerRecordID", rec.get("id"));
            o.add("date", rec.get("date"));
            o.add("name", me.get("nickName"));
            return o;
        }
        if (r.matches("GET houses/\\d+/taskrecords")) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : all("records")) {
                if (p[1].equals(s(x, "house"))) {
                    l.add(x);
                }
            }
            sort(l, "date", true);
            JsonArray a = new JsonArray();
            for (JsonObject x : l) {
                JsonObject o = copy(x, new JsonObject(), "date", "customerName", "lookInfo", "feedBackContent", "followTypeName", "feedback");
                o.add("followUser", find("agents", "user", s(x, "agent")).get("nickName"));
                a.add(o);
            }
            return a;
        }
        if (r.matches("POST houses/\\d+/taskrecords")) {
            record(house(p[1]), user, s(b, "remark"), text("params", "taskTypes", i(b, "taskTypeID")));
            return null;
        }
        if (r.matches("GET houses/\\d+/realprospects")) {
            return house(p[1]).get("prospect");
        }
        if (r.matches("PUT houses/\\d+/realprospects")) {
            JsonObject pr = new JsonObject();
            pr.addProperty("realProspectID", nextId++);
            pr.add("reason", b.get("reason"));
            for (String k : new String[]{"communityImgs", "inDoorImgs", "houseTypeImgs"}) {
                JsonArray urls = new JsonArray();
                for (JsonElement e : arr(b, k)) {
                    urls.add(new JsonPrimitive(saveImage(e.getAsString())));
                }
                pr.add(k, urls);
            }
            house(p[1]).add("prospect", pr);
            return null;
        }
        // customers
        if (r.equals("GET customers")) {
            List<JsonObject> l = new ArrayList<>();
            JsonObject days = item(list("search", "dateType"), opt(q, "dateType"));
            for (JsonObject c : mine("customers", user)) {
                if ((!has(days, "days") || d(c, "enterTime") >= startOf(0, true) - (i(days, "days") - 1) * 86400000L)
                        && match(q, c, "customerType") && match(q, c, "priceType") && match(q, c, "customerStatus") && match(q, c, "customerLevel")
                        && (opt(q, "apartment") == -1 || inRange(list("search", "apartment"), opt(q, "apartment"), i(c, "bedroomNum")))) {
                    l.add(c);
                }
            }
            sort(l, "enterTime", true);
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject c : page(l, i(q, "pageNo"), size(q))) {
                JsonObject row = copy(c, new JsonObject(), "name", "telphone", "entrustDate");
                for (String k : new String[]{"intentArea", "floor"}) {
                    row.addProperty(k, has(c, k) ? s(c, k) : "");
                }
                row.addProperty("customerId", s(c, "customerId"));
                texts(c, row);
                a.add(row);
            }
            o.addProperty("totalPage", (l.size() + size(q) - 1) / size(q));
            o.addProperty("totalCount", String.valueOf(l.size()));
            o.add("customerIntent", a);
            return o;
        }
        if (r.equals("GET customers/exists")) {
            JsonObject o = new JsonObject();
            o.addProperty("result", 0);
            for (JsonObject c : all("customers")) {
                if (s(q, "customerPhone").equals(s(c, "telphone")) || s(q, "customerPhone").equals(s(c, "contactTelphone"))) {
                    JsonObject a = find("agents", "user", s(c, "agent"));
                    boolean own = user.equals(s(c, "agent"));
                    o.addProperty("result", own ? 1 : 2);
                    o.add("name", own ? c.get("name") : a.get("nickName"));
                    o.add("telPhone", own ? c.get("telphone") : a.get("telphone"));
                }
            }
            return o;
        }
        if (r.equals("POST customers")) {
            for (JsonObject c : all("customers")) {
                if (s(b, "contactTelphone").equals(s(c, "telphone"))) {
                    throw new Fail(1, "该客户已存在");
                }
            }
            JsonObject c = copy(b, new JsonObject(), "customerType", "contactTelphone", "remarks");
            c.addProperty("customerId", nextId++);
            c.addProperty("agent", user);
            c.add("name", b.get("customerName"));
            c.add("telphone", b.get("contactTelphone"));
            c.addProperty("customerLevel", i(b, "customerLevel"));
            c.addProperty("source", i(b, "source"));
            c.addProperty("customerStatus", 1);
            c.addProperty("enterTime", System.currentTimeMillis());
            c.addProperty("entrustDate", System.currentTimeMillis());
            db.getAsJsonArray("customers").add(c);
            return ok;
        }
        if (r.equals("PUT customers")) {
            JsonObject c = customer(s(b, "customerId"), user);
            copy(b, c, "telphone", "contactTelphone", "remarks", "floor");
            if (has(b, "customerName")) {
                c.add("name", b.get("customerName"));
            }
            if (has(b, "contactName")) {
                c.add("contactPerson", b.get("contactName"));
            }
            for (String k : new String[]{"customerType", "customerLevel", "intentDeadline", "payType", "buildingType", "orientation", "decoration",
                    "bedroomNum", "hall", "toilet", "furniture", "appliance"}) {
                if (has(b, k)) {
                    c.addProperty(k, i(b, k));
                }
            }
            try {
                c.addProperty("entrustDate", new SimpleDateFormat("yyyy-MM-dd").parse(s(b, "entrustDate")).getTime());
            } catch (Exception ignored) {
                // an entrust date that is absent or not yyyy-MM-dd is left as it was
            }
            return ok;
        }
        if (r.matches("GET customers/\\d+")) {
            JsonObject c = customer(p[1], user), o = new JsonObject();
            JsonObject basic = copy(c, new JsonObject(), "customerId", "name", "gender", "telphone", "enterTime", "intentArea", "entrustDate", "remarks");
            basic.addProperty("contactPerson", has(c, "contactPerson") ? s(c, "contactPerson") : s(c, "name"));
            basic.addProperty("contactTelphone", has(c, "contactTelphone") ? s(c, "contactTelphone") : s(c, "telphone"));
            basic.addProperty("intentDeadline", text("search", "intentionDeadline", i(c, "intentDeadline")));
            basic.addProperty("payType", text("search", "payType", i(c, "payType")));
            JsonObject intent = copy(c, new JsonObject(), "floor", "remarks");
            intent.add("intentId", c.get("customerId"));
            intent.addProperty("buildingType", text("search", "buildingType", i(c, "buildingType")));
            intent.addProperty("orientation", text("params", "orientation", i(c, "orientation")));
            intent.addProperty("renovation", text("params", "decorations", i(c, "decoration")));
            intent.addProperty("furniture", text("search", "furniture", i(c, "furniture")));
            intent.addProperty("householdElectrical", text("search", "appliance", i(c, "appliance")));
            texts(c, basic);
            intent.add("apartment", basic.remove("apartment"));
            o.add("customerBasicInfo", basic);
            o.add("customerIntentInfo", intent);
            return o;
        }
        if (r.equals("GET customers/followup")) {
            customer(s(q, "customerId"), user);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : all("follows")) {
                if (s(q, "customerId").equals(s(f, "customer"))) {
                    l.add(f);
                }
            }
            sort(l, "date", true);
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject f : page(l, i(q, "pageNo"), size(q))) {
                JsonObject m = copy(f, new JsonObject(), "description", "date");
                m.addProperty("followUpType", text("search", "followType", i(f, "followUpType")));
                m.addProperty("intentLevel", text("search", "customerLevel", i(f, "intentLevel")));
                a.add(m);
            }
            o.addProperty("totalPage", (l.size() + size(q) - 1) / size(q));
            o.add("maintains", a);
            return o;
        }
        if (r.equals("POST customers/followup")) {
            JsonObject c = customer(s(b, "customerId"), user), f = new JsonObject();
            f.add("customer", c.get("customerId"));
            f.addProperty("followUpType", i(b, "followUpType"));
            f.addProperty("intentLevel", has(b, "intentLevel") ? i(b, "intentLevel") : i(c, "customerLevel"));
            f.add("description", b.get("description"));
            long date = System.currentTimeMillis();
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(s(b, "date")).getTime();
            } catch (Exception ignored) {
                // no date, or not yyyy-MM-dd: now
            }
            f.addProperty("date", date);
            db.getAsJsonArray("follows").add(f);
            return ok;
        }
        // messages
        if (r.equals("GET messages/users")) {
            JsonArray a = new JsonArray();
            JsonObject rob = new JsonObject(), sec = new JsonObject();
            List<JsonObject> robs = new ArrayList<>();
            for (JsonObject x : all("robs")) {
                if (!has(x, "pulledBy")) {
                    robs.add(x);
                }
            }
            sort(robs, "date", true);
            rob.addProperty("nickName", "抢客户");
            rob.addProperty("noReadCount", robs.size());
            rob.addProperty("lastMessageInfo", robs.isEmpty() ? "暂无新客户" : s(robs.get(0), "title"));
            rob.add("lastMessageDate", robs.isEmpty() ? null : robs.get(0).get("date"));
            List<JsonObject> secs = all("secretaries");
            sort(secs, "date", true);
            sec.addProperty("nickName", "搜淘小秘书");
            sec.add("lastMessageInfo", secs.get(0).get("title"));
            sec.add("lastMessageDate", secs.get(0).get("date"));
            a.add(rob);
            a.add(sec);
            List<JsonObject> convs = mine("conversations", user);
            for (JsonObject c : convs) {
                List<JsonObject> ms = messages(c);
                c.addProperty("last", ms.isEmpty() ? 0 : i(ms.get(ms.size() - 1), "messageID"));
            }
            sort(convs, "last", true);
            for (JsonObject c : convs) {
                a.add(conversation(c));
            }
            return a;
        }
        if (r.equals("GET messages/chathistory")) {
            JsonObject c = conv(user, i(q, "userID"), s(q, "deviceID"));
            List<JsonObject> ms = c == null ? new ArrayList<JsonObject>() : messages(c), out = new ArrayList<>(), old = new ArrayList<>();
            int pn = i(q, "pageno");
            if (pn == 1 && !ms.isEmpty()) {
                c.addProperty("top", i(ms.get(ms.size() - 1), "messageID"));
            }
            for (JsonObject m : ms) {
                if (pn == 0 && d(m, "messageID") > d(q, "messageID")) {
                    out.add(m);
                }
                // pages count back from page 1's newest message, so messages added since do not shift them
                if (pn > 0 && d(m, "messageID") <= d(c, "top")) {
                    old.add(m);
                }
            }
            int to = old.size() - (pn - 1) * 10;
            if (pn > 0 && to > 0) {
                out = old.subList(Math.max(0, to - 10), to);
            }
            JsonArray a = new JsonArray();
            for (JsonObject m : out) {
                a.add(copy(m, new JsonObject(), "messageID", "summary", "linkPath", "imageName", "sortIndex", "issueUserType", "inDate", "subject",
                        "businessType", "conversationType"));
            }
            if (!ms.isEmpty()) {
                c.addProperty("readId", Math.max(i(c, "readId"), i(ms.get(ms.size() - 1), "messageID")));
            }
            return a;
        }
        if (r.equals("POST messages/send-message")) {
            JsonObject c = conv(user, i(b, "userID"), s(b, "deviceID"));
            if (c == null) {
                throw new Fail(1, "会话不存在");
            }
            JsonObject m = copy(b, new JsonObject(), "conversationType", "summary", "subject", "linkPath", "businessType", "sortIndex");
            if (i(b, "conversationType") == 2) {
                m.addProperty("imageName", saveImage(s(b, "imageName")));
            }
            if (i(b, "conversationType") == 4) {
                JsonObject h = house(s(b, "businessID")), row = houseRow(h);
                m.add("subject", row.get("houseName"));
                m.addProperty("summary", s(h, "room") + "室" + s(h, "hall") + "厅 " + s(h, "acreage") + "平 " + s(h, "price") + s(row, "priceUnit"));
                m.add("imageName", h.get("houseImgUrl"));
                m.addProperty("linkPath", "/share/houses/" + s(h, "houseID") + "/page");
                m.addProperty("businessType", i(h, "type") == 1 ? 4 : 5);
            }
            c.addProperty("readId", addMsg(c, m, 2));
            return ok;
        }
        if (r.equals("POST messages/visitlog")) {
            JsonObject c = conv(user, i(b, "userID"), s(b, "deviceID"));
            if (c != null) {
                c.addProperty("visited", System.currentTimeMillis());
            }
            return ok;
        }
        if (r.equals("GET messages/secretaries") || r.equals("GET messages/customers")) {
            List<JsonObject> l = all(p[1].equals("customers") ? "robs" : "secretaries");
            sort(l, "date", true);
            JsonArray a = new JsonArray();
            for (JsonObject x : page(l, i(q, "pageno"), size(q))) {
                JsonObject o = copy(x, new JsonObject(), "taskId", "customerID", "deviceID", "date", "title", "delegateCategory", "tags", "price",
                        "customerName", "cellPhone", "buyHouseId", "signUsers", "performance");
                if (p[1].equals("customers")) {
                    o.addProperty("pulled", has(x, "pulledBy"));
                }
                a.add(o);
            }
            return a;
        }
        if (r.matches("PUT messages/customers/[^/]+")) {
            JsonObject x = need("robs", "taskId", p[2], "客户不存在");
            if (has(x, "pulledBy") && !user.equals(s(x, "pulledBy"))) {
                throw new Fail(1, "该客户已被其他经纪人抢走");
            }
            x.addProperty("pulledBy", user);
            JsonObject c = conv(user, i(x, "customerID"), s(x, "deviceID"));
            if (c == null) {
                c = copy(x, new JsonObject(), "deviceID");
                c.addProperty("id", "c" + nextId++);
                c.addProperty("agent", user);
                c.addProperty("userID", i(x, "customerID"));
                c.add("nickName", x.get("customerName"));
                c.add("cellphone", x.get("cellPhone"));
                c.add("companyCode", me.get("companyId"));
                c.addProperty("siteCode", 1);
                db.getAsJsonArray("conversations").add(c);
            }
            return conversation(c);
        }
        // tasks
        if (r.equals("GET tasks/search")) {
            List<JsonObject> l = new ArrayList<>();
            int st = i(q, "status");
            for (JsonObject t : all("tasks")) {
                int es = i(t, "entrustStatus");
                boolean own = user.equals(s(t, "agent"));
                if (st == 3 ? own && es == 3 : st == 2 ? own && es == 2 : !has(t, "agent") || own && es == 2) {
                    l.add(t);
                }
            }
            sort(l, "time", true);
            JsonArray a = new JsonArray();
            for (JsonObject t : page(l, i(q, "pageNo"), size(q))) {
                a.add(task(t));
            }
            return a;
        }
        if (r.matches("GET tasks/detail/\\d+")) {
            return task(need("tasks", "taskId", p[2], "任务不存在"));
        }
        if (r.equals("POST tasks/rob")) {
            JsonObject t = need("tasks", "taskId", s(q, "taskId"), "任务不存在");
            if (has(t, "agent") || i(t, "entrustStatus") != 1) {
                throw new Fail(1, "该任务不能抢");
            }
            t.addProperty("agent", user);
            t.addProperty("entrustStatus", 2);
            return null;
        }
        if (r.matches("POST tasks/[^/]+/add")) {
            JsonObject t = copy(b, new JsonObject(), "gender");
            JsonObject c = customer(s(b, "customerId"), user);
            t.addProperty("taskId", nextId++);
            t.addProperty("type", 3);
            t.add("name", c.get("name"));
            t.add("phone", c.get("telphone"));
            t.addProperty("house", i(house(s(b, "houseId")), "houseID"));
            t.addProperty("time", System.currentTimeMillis());
            t.addProperty("entrustStatus", 2);
            t.addProperty("agent", user);
            db.getAsJsonArray("tasks").add(t);
            return ok;
        }
        if (r.matches("POST tasks/[^/]+/feedback")) {
            JsonObject t = need("tasks", "taskId", s(b, "taskId"), "任务不存在");
            if (!user.equals(s(t, "agent"))) {
                throw new Fail(1, "不是你的任务");
            }
            t.addProperty("entrustStatus", 3);
            t.add("feedback", b);
            t.add("remark", b.get("remark"));
            return ok;
        }
        throw new Fail(404, "接口不存在：" + r);
    }

    // ---- views of the state

    private JsonObject profile(JsonObject me) {
        JsonObject o = copy(me, new JsonObject(), "userId", "nickName", "telphone", "photo", "gender", "level");
        o.add("storeName", store(me).get("storeName"));
        return o;
    }

    private JsonObject store(JsonObject me) {
        for (JsonElement e : me.getAsJsonArray("stores")) {
            if (i(e.getAsJsonObject(), "erpUserId") == i(me, "erpUserId")) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject earning(JsonObject me, int ago) {
        JsonArray a = me.getAsJsonArray("earnings");
        JsonObject o = ago >= 0 && ago < a.size() ? copy(a.get(ago).getAsJsonObject(), new JsonObject(), "ordersRent", "ordersSale", "yields",
                "receivables", "paidIn") : new JsonObject();
        int n = 0;
        for (JsonObject c : mine("customers", s(me, "user"))) {
            n += d(c, "enterTime") >= startOf(ago, false) && d(c, "enterTime") < startOf(ago - 1, false) ? 1 : 0;
        }
        o.addProperty("monthlyCustomerCount", n);
        return o;
    }

    private static long startOf(int ago, boolean today) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (!today) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -ago);
        }
        return c.getTimeInMillis();
    }

    private JsonObject houseRow(JsonObject h) {
        JsonObject pr = project(h);
        JsonObject o = copy(h, new JsonObject(), "houseID", "houseImgUrl", "blockName", "unit", "roomNumber", "acreage", "room", "hall", "floor",
                "floorCount", "price", "lock", "exclusive", "key");
        o.add("houseName", pr.get("projectName"));
        o.addProperty("area", areaText(pr));
        o.addProperty("priceUnit", i(h, "type") == 1 ? "万" : "元/月");
        o.addProperty("applyStatus", i(h, "statusID") == 1 ? 2 : 1);
        o.addProperty("realProspect", h.get("prospect") instanceof JsonObject);
        return o;
    }

    private JsonObject houseDetail(JsonObject h, JsonObject me) {
        JsonObject o = copy(h, houseRow(h), "toilet", "buildYear", "nearSchool", "owner", "ownerCellphone", "contactPerson", "contactCellPhone",
                "statusID", "sourceID", "furnitureID", "applianceID", "decorationID", "remark");
        String id = s(h, "houseID");
        o.addProperty("avgPrice", i(h, "type") == 1 && d(h, "acreage") > 0 ? (int) (d(h, "price") * 10000 / d(h, "acreage")) : 0);
        o.addProperty("orientation", text("params", "orientation", i(h, "orientation")));
        o.addProperty("tenement", text("params", "propertyTypes", i(h, "propertyType")));
        o.addProperty("decoration", text("params", "decorations", i(h, "decorationID")));
        o.addProperty("facility", "家具" + text("params", "furnitures", i(h, "furnitureID")) + " 家电" + text("params", "appliances", i(h, "applianceID")));
        if (has(h, "ownerCellphone") && !(me != null && (s(me, "user").equals(s(h, "agent")) || SHOPKEEPER.equals(s(me, "stationKey"))))) {
            o.addProperty("ownerCellphone", "******");
        }
        o.addProperty("seeOwner", i(h, "statusID") == 1);
        o.addProperty("detailUrl", "houses/" + id + "/page");
        o.addProperty("shareUrl", "/share/houses/" + id + "/page");
        o.add("real", o.get("realProspect"));
        o.addProperty("follow", me != null && contains(arr(h, "followers"), s(me, "user")));
        return o;
    }

    private String page(int id, JsonObject me) {
        JsonObject h = house(String.valueOf(id)), d = houseDetail(h, me);
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(s(d, "houseName"))).append("</title></head><body><h2>")
                .append(esc(s(d, "houseName") + " " + s(d, "blockName") + "栋" + s(d, "unit") + s(d, "roomNumber"))).append("</h2><p>").append(esc(s(d, "area")))
                .append("</p><p>").append(s(d, "price")).append(esc(s(d, "priceUnit"))).append(" · ").append(s(d, "room")).append("室")
                .append(s(d, "hall")).append("厅 · ").append(s(d, "acreage")).append("平 · ").append(s(d, "floor")).append("/").append(s(d, "floorCount"))
                .append("层</p><p>").append(esc(s(d, "orientation") + " " + s(d, "decoration") + " " + s(d, "facility"))).append("</p><p>")
                .append(esc(s(d, "remark"))).append("</p><ul>");
        for (JsonElement c : arr(h, "comments")) {
            sb.append("<li>").append(esc(s(c.getAsJsonObject(), "comment"))).append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    private JsonObject task(JsonObject t) {
        JsonObject o = copy(t, new JsonObject(), "type", "taskId", "name", "phone", "time", "remark", "entrustStatus");
        JsonObject h = find("houses", "houseID", s(t, "house"));
        if (h != null) {
            o.add("projectName", project(h).get("projectName"));
            o.addProperty("houseModel", s(h, "room") + "室" + s(h, "hall") + "厅");
            o.add("acreage", h.get("acreage"));
            o.add("expectedPrice", h.get("price"));
        }
        o.addProperty("isRob", !has(t, "agent") && i(t, "entrustStatus") == 1);
        return o;
    }

    private JsonObject conversation(JsonObject c) {
        JsonObject o = copy(c, new JsonObject(), "userID", "nickName", "avatarImageName", "cellphone", "deviceID", "companyCode", "siteCode");
        int unread = 0;
        List<JsonObject> ms = messages(c);
        for (JsonObject m : ms) {
            unread += i(m, "issueUserType") == 1 && i(m, "messageID") > i(c, "readId") ? 1 : 0;
        }
        o.addProperty("noReadCount", unread);
        if (!ms.isEmpty()) {
            JsonObject last = ms.get(ms.size() - 1);
            int type = i(last, "conversationType");
            o.addProperty("lastMessageInfo", type == 2 ? "[图片]" : type == 4 ? "[房源]" + s(last, "subject") : s(last, "summary"));
            o.add("lastMessageDate", last.get("inDate"));
        }
        return o;
    }

    private void texts(JsonObject c, JsonObject o) {
        o.addProperty("customerType", text("search", "customerType", i(c, "customerType")));
        o.addProperty("customerLevel", text("search", "customerLevel", i(c, "customerLevel")));
        o.addProperty("apartment", i(c, "bedroomNum") == 0 ? "" : text("params", "rooms", i(c, "bedroomNum")) + text("params", "halls", i(c, "hall"))
                + text("params", "toilets", i(c, "toilet")));
    }

    // ---- state helpers

    private List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private List<JsonObject> mine(String name, String user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (user.equals(s(o, "agent"))) {
                l.add(o);
            }
        }
        return l;
    }

    private JsonObject find(String name, String key, String val) {
        for (JsonObject o : all(name)) {
            if (val != null && val.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject need(String name, String key, Object val, String message) {
        JsonObject o = find(name, key, String.valueOf(val));
        if (o == null) {
            throw new Fail(1, message);
        }
        return o;
    }

    private JsonObject house(String id) {
        return need("houses", "houseID", id, "房源不存在");
    }

    private JsonObject project(JsonObject h) {
        return need("projects", "projectID", s(h, "projectID"), "小区不存在");
    }

    private JsonObject customer(String id, String user) {
        JsonObject c = need("customers", "customerId", id, "客户不存在");
        if (!user.equals(s(c, "agent"))) {
            throw new Fail(1, "客户不存在");
        }
        return c;
    }

    private JsonObject conv(String user, int userID, String deviceID) {
        for (JsonObject c : mine("conversations", user)) {
            if (userID != 0 ? i(c, "userID") == userID : deviceID != null && deviceID.equals(s(c, "deviceID"))) {
                return c;
            }
        }
        return null;
    }

    private List<JsonObject> messages(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : all("messages")) {
            if (s(c, "id").equals(s(m, "conv"))) {
                l.add(m);
            }
        }
        sort(l, "messageID", false);
        return l;
    }

    private int addMsg(JsonObject c, JsonObject m, int issueUserType) {
        int id = nextId++;
        m.addProperty("messageID", id);
        m.add("conv", c.get("id"));
        m.addProperty("issueUserType", issueUserType);
        m.addProperty("inDate", System.currentTimeMillis());
        db.getAsJsonArray("messages").add(m);
        return id;
    }

    private JsonObject record(JsonObject h, String user, String lookInfo, String type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", nextId++);
        rec.add("house", h.get("houseID"));
        rec.addProperty("agent", user);
        rec.addProperty("date", System.currentTimeMillis());
        rec.addProperty("customerName", "");
        rec.addProperty("lookInfo", lookInfo);
        rec.addProperty("followTypeName", type);
        rec.addProperty("feedback", false);
        db.getAsJsonArray("records").add(rec);
        return rec;
    }

    private String saveImage(String base64) {
        byte[] img = Base64.getMimeDecoder().decode(base64);
        String name = "u" + nextId++ + (img.length > 1 && img[0] == (byte) 0xFF ? ".jpg" : ".png");
        images.put(name, img);
        return "/images/" + name;
    }

    private JsonArray list(String group, String name) {
        return db.getAsJsonObject(group).getAsJsonArray(name);
    }

    private String text(String group, String name, int key) {
        JsonObject o = item(list(group, name), key);
        return o == null ? "" : s(o, "value");
    }

    private String areaText(JsonObject project) {
        return text("params", "areas", parentArea(i(project, "areaId"))) + " " + text("params", "areas", i(project, "areaId"));
    }

    private int parentArea(int sub) {
        for (JsonElement e : list("params", "areas")) {
            JsonObject a = e.getAsJsonObject();
            if (sub != -1 && a.has("childs") && item(a.getAsJsonArray("childs"), sub) != null) {
                return i(a, "key");
            }
        }
        return 0;
    }

    private static JsonObject item(JsonArray l, int key) {
        for (JsonElement e : l) {
            JsonObject o = e.getAsJsonObject(), c = o.has("childs") ? item(o.getAsJsonArray("childs"), key) : null;
            if (i(o, "key") == key || c != null) {
                return i(o, "key") == key ? o : c;
            }
        }
        return null;
    }

    private static boolean inRange(JsonArray l, int key, double v) {
        JsonObject o = item(l, key);
        return o == null || (!o.has("min") || v >= d(o, "min")) && (!o.has("max") || v < d(o, "max"));
    }

    private static boolean match(JsonObject q, JsonObject o, String key) {
        return opt(q, key) == -1 || opt(q, key) == i(o, key);
    }

    private static void shiftDates(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                shiftDates(x, now);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (DATES.contains(m.getKey()) && m.getValue().isJsonPrimitive()) {
                    m.setValue(new JsonPrimitive(now - (long) (m.getValue().getAsDouble() * 3600000)));
                } else {
                    shiftDates(m.getValue(), now);
                }
            }
        }
    }

    // ---- JSON and HTTP helpers

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k));
            }
        }
        return to;
    }

    private static JsonArray arr(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    private static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    private static boolean has(JsonObject o, String k) {
        String v = s(o, k);
        return v != null && !v.isEmpty() && !v.equals("null");
    }

    private static int opt(JsonObject q, String k) {
        return has(q, k) ? i(q, k) : -1;
    }

    private static int size(JsonObject q) {
        return has(q, "pageSize") ? i(q, "pageSize") : 10;
    }

    private static <T> List<T> page(List<T> l, int no, int size) {
        int from = Math.max(no - 1, 0) * size;
        return from >= l.size() ? new ArrayList<T>() : l.subList(from, Math.min(l.size(), from + size));
    }

    private static void sort(List<JsonObject> l, final String key, final boolean desc) {
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return (desc ? -1 : 1) * Double.compare(d(a, key), d(b, key));
            }
        });
    }

    private static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject query(String raw) throws IOException {
        JsonObject q = new JsonObject();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) {
                q.addProperty(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
