/*
 * Stands in for the app's own web service (the "Api/C2_ServiceApp/..." endpoints declared in
 * services/ApiService.kt), which cannot be reached. It keeps members, results and submissions in
 * memory and reads its content (categories, lessons, courses, news, tips, review settings) from
 * the JSON files in the data directory (system property stubserver.data, default
 * stubs/server/data). Every answer is HTTP 200 with {"status":1|0,"message":...}; tokens are not
 * checked; activation codes are always refused. Media files named in the data are not served.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject settings;
    private final JsonArray categories;
    private final JsonObject lessons; // category id -> lessons
    private final JsonObject profile; // courses, news, tips
    private final List<String> lockedIds = new ArrayList<>();

    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Result> results = new LinkedHashMap<>(); // "member:detail" -> result
    private final List<long[]> studyTimes = new ArrayList<>(); // {memberId, epochDay, seconds}
    private final Map<String, String> writings = new HashMap<>(); // "member:question" -> text
    private final Map<String, byte[]> uploads = new HashMap<>(); // "member:question" -> file
    private final Map<Integer, byte[]> avatars = new HashMap<>();

    static class Member {
        int id;
        String fullName, email, phone, username, passwordMd5, address = "", avatar = "";
        int gender;
        List<String> locks;
    }

    static class Result {
        int cateId, unitId, point;
        boolean passed;
    }

    private StubServer(int port, Path dataDir) throws IOException {
        settings = read(dataDir.resolve("settings.json")).getAsJsonObject();
        categories = read(dataDir.resolve("categories.json")).getAsJsonArray();
        lessons = read(dataDir.resolve("lessons.json")).getAsJsonObject();
        profile = read(dataDir.resolve("profile.json")).getAsJsonObject();
        for (JsonElement c : categories) {
            if (c.getAsJsonObject().get("isLock").getAsInt() == 1) lockedIds.add(str(c, "id"));
        }
        for (String cate : lessons.keySet()) {
            for (JsonElement lesson : lessons.getAsJsonArray(cate)) {
                for (JsonElement detail : lesson.getAsJsonObject().getAsJsonArray("details")) {
                    number(detail.getAsJsonObject().getAsJsonArray("listTasks"), detail.getAsJsonObject().get("id").getAsInt(), 0);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Fills missing ids and order fields down the task -> question -> answer tree: the n-th child
     * (from 1) of parent id P gets id P*10+n, so part 1008's first task is 10081 and its first
     * question 100811.
     */
    private static void number(JsonArray items, int parentId, int level) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            JsonObject o = items.get(i).getAsJsonObject();
            if (!o.has("id")) o.addProperty("id", parentId * 10 + i + 1);
            if (!o.has(level == 2 ? "displayOrder" : "sortOrder")) o.addProperty(level == 2 ? "displayOrder" : "sortOrder", i + 1);
            if (level < 2) number(o.getAsJsonArray(level == 0 ? "questions" : "answers"), o.get("id").getAsInt(), level + 1);
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stub server on http://127.0.0.1:" + server.port() + "/");
    }

    // ---------------------------------------------------------------- transport

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            String path = ex.getRequestURI().getPath();
            out = dispatch(path.substring(path.lastIndexOf('/') + 1), form, files);
        } catch (RuntimeException e) {
            out = fail("Lỗi máy chủ: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject dispatch(String name, Map<String, String> f, Map<String, byte[]> files) {
        switch (name) {
            case "isReview": return isReview(f);
            case "Register": return register(f);
            case "Login": return login(f);
            case "ApiListCategory": return listCategory();
            case "ApiListLessonByCate": return listLesson(f);
            case "ApiGetPointByCate": return pointByCate(f);
            case "ApiGetPointByUnit": return pointByUnit(f);
            case "MemberCodeAjax": return fail("Mã kích hoạt không hợp lệ hoặc đã được sử dụng");
            case "PersonalInfo": return personalInfo(f);
            case "ChangePassword": return changePassword(f);
            case "UpdatePersonalInfo": return updatePersonalInfo(f);
            case "ApiChiTietTinTuc": return newsDetails(f);
            case "ApiThanhTichHocTap": return achievements(f);
            case "ApiPostPointByMember": return postPoint(f);
            case "ApiSendDataWriting": return sendWriting(f);
            case "ApiUploadFile": return uploadFile(f, files);
            case "UploadAvatar": return uploadAvatar(f, files);
            default: return fail("Không có chức năng " + name);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject isReview(Map<String, String> f) {
        JsonObject data = settings.deepCopy();
        JsonArray listData = new JsonArray();
        for (String cate : lessons.keySet()) {
            listData.add(cate + "=" + Integer.toHexString(lessons.get(cate).toString().hashCode()));
        }
        data.add("listData", listData);
        Member m = members.get(num(f, "userId"));
        data.add("listDataLock", GSON.toJsonTree(m != null ? m.locks : lockedIds));
        JsonObject out = ok("", data);
        out.addProperty("rUserid", String.valueOf(num(f, "userId")));
        return out;
    }

    private JsonObject register(Map<String, String> f) {
        String fullName = f.getOrDefault("fullName", "").trim();
        String phone = f.getOrDefault("phone", "").trim();
        String username = f.getOrDefault("rUsername", "").trim();
        String password = f.getOrDefault("rPassword", "");
        if (fullName.isEmpty() || username.isEmpty() || password.isEmpty()) {
            return fail("Vui lòng nhập đầy đủ họ tên, tên đăng nhập và mật khẩu");
        }
        for (Member m : members.values()) {
            if (m.username.equalsIgnoreCase(username)) return fail("Tên đăng nhập đã tồn tại");
            if (!phone.isEmpty() && phone.equals(m.phone)) return fail("Số điện thoại đã được đăng ký");
        }
        Member m = new Member();
        m.id = members.size() + 1;
        m.fullName = fullName;
        m.email = f.getOrDefault("email", "").trim();
        m.phone = phone;
        m.username = username;
        m.passwordMd5 = md5(password);
        m.locks = new ArrayList<>(lockedIds);
        members.put(m.id, m);
        return ok("Đăng ký thành công", loginData(m));
    }

    private JsonObject login(Map<String, String> f) {
        String username = f.getOrDefault("username", "").trim();
        String hash = f.getOrDefault("passwordMD5", "");
        if (username.isEmpty() || hash.isEmpty()) return fail("Vui lòng nhập tên đăng nhập và mật khẩu");
        for (Member m : members.values()) {
            if (m.username.equalsIgnoreCase(username) && m.passwordMd5.equalsIgnoreCase(hash)) {
                return ok("Đăng nhập thành công", loginData(m));
            }
        }
        return fail("Tên đăng nhập hoặc mật khẩu không đúng");
    }

    private JsonObject loginData(Member m) {
        JsonObject data = new JsonObject();
        data.add("info", userInfo(m));
        data.add("listDataLock", GSON.toJsonTree(m.locks));
        return data;
    }

    private JsonObject userInfo(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("fullName", m.fullName);
        o.addProperty("email", m.email);
        o.addProperty("phoneNumber", m.phone);
        o.addProperty("address", m.address);
        o.addProperty("gender", m.gender);
        o.addProperty("username", m.username);
        o.addProperty("avatar", m.avatar);
        return o;
    }

    private JsonObject listCategory() {
        JsonArray list = new JsonArray();
        for (JsonElement c : categories) {
            int cType = c.getAsJsonObject().get("cType").getAsInt();
            if (cType >= 1 && cType <= 4) list.add(c);
        }
        return ok("", list);
    }

    private JsonObject listLesson(Map<String, String> f) {
        JsonArray list = lessons.getAsJsonArray(String.valueOf(num(f, "categoryId")));
        return ok("", list != null ? list : new JsonArray());
    }

    private JsonObject pointByCate(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        JsonArray list = new JsonArray();
        JsonArray units = lessons.getAsJsonArray(String.valueOf(num(f, "cateId")));
        for (JsonElement unit : units != null ? units : new JsonArray()) {
            JsonObject o = new JsonObject();
            o.addProperty("unitId", unit.getAsJsonObject().get("id").getAsInt());
            o.addProperty("passCount", passCount(m.id, unit.getAsJsonObject()));
            list.add(o);
        }
        return ok("", list);
    }

    private int passCount(int memberId, JsonObject unit) {
        int n = 0;
        for (JsonElement d : unit.getAsJsonArray("details")) {
            Result r = results.get(memberId + ":" + d.getAsJsonObject().get("id").getAsInt());
            if (r != null && r.passed) n++;
        }
        return n;
    }

    private JsonObject pointByUnit(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Result> e : results.entrySet()) {
            String[] key = e.getKey().split(":");
            Result r = e.getValue();
            if (Integer.parseInt(key[0]) == m.id && r.unitId == num(f, "unitId") && r.cateId == num(f, "cateId")) {
                JsonObject o = new JsonObject();
                o.addProperty("detailId", Integer.parseInt(key[1]));
                o.addProperty("point", r.point);
                list.add(o);
            }
        }
        return ok("", list);
    }

    /** content carries the part's task results: the points are summed, passed needs every isPassed true. */
    private JsonObject postPoint(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        Result r = new Result();
        r.cateId = num(f, "cateId");
        r.unitId = num(f, "unitId");
        String content = f.getOrDefault("content", "").trim();
        int[] flags = {0, 0}; // isPassed seen, isPassed false seen
        try {
            r.point = sumPoints(JsonParser.parseString(content), flags);
        } catch (RuntimeException e) {
            r.point = 0;
        }
        r.passed = flags[0] > 0 ? flags[1] == 0 : r.point > 0;
        results.put(m.id + ":" + num(f, "detailId"), r);
        long seconds = Long.parseLong(f.getOrDefault("time", "0").trim());
        studyTimes.add(new long[]{m.id, LocalDate.now().toEpochDay(), seconds});
        return ok("Đã lưu kết quả", null);
    }

    private static int sumPoints(JsonElement e, int[] flags) {
        int sum = 0;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) sum += sumPoints(x, flags);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getKey().equals("point") && x.getValue().isJsonPrimitive()) {
                    sum += x.getValue().getAsInt();
                } else if (x.getKey().equals("isPassed") || x.getKey().equals("passed")) {
                    flags[0]++;
                    if (!x.getValue().getAsBoolean()) flags[1]++;
                } else if (x.getValue().isJsonArray() || x.getValue().isJsonObject()) {
                    sum += sumPoints(x.getValue(), flags);
                }
            }
        }
        return sum;
    }

    private JsonObject personalInfo(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        JsonObject data = new JsonObject();
        data.add("memberinfo", userInfo(m));
        data.add("khoaHocDaMua", new JsonArray());
        data.add("khoaHocChuaMua", profile.get("courses"));
        data.add("tinTuc", newsList("news"));
        data.add("meoHay", newsList("tips"));
        return ok("", data);
    }

    private JsonArray newsList(String key) {
        JsonArray list = new JsonArray();
        for (JsonElement n : profile.getAsJsonArray(key)) {
            JsonObject o = n.getAsJsonObject().deepCopy();
            o.remove("body");
            list.add(o);
        }
        return list;
    }

    private JsonObject newsDetails(Map<String, String> f) {
        for (String key : new String[]{"news", "tips"}) {
            for (JsonElement n : profile.getAsJsonArray(key)) {
                JsonObject o = n.getAsJsonObject();
                if (o.get("Id").getAsInt() == num(f, "newId")) {
                    JsonObject d = new JsonObject();
                    d.add("Id", o.get("Id"));
                    d.add("imageFile", o.get("ImageFile"));
                    d.add("body", o.get("body"));
                    d.add("intro", o.get("Mota"));
                    return ok("", d);
                }
            }
        }
        return fail("Không tìm thấy bài viết");
    }

    private JsonObject changePassword(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        if (!m.passwordMd5.equals(md5(f.getOrDefault("oldpassword", "")))) return fail("Mật khẩu cũ không đúng");
        m.passwordMd5 = md5(f.getOrDefault("newpassword", ""));
        return ok("Đổi mật khẩu thành công", null);
    }

    private JsonObject updatePersonalInfo(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        m.fullName = f.getOrDefault("fullname", m.fullName);
        m.email = f.getOrDefault("email", m.email);
        m.address = f.getOrDefault("address", m.address);
        m.gender = num(f, "gender");
        return ok("Cập nhật thông tin thành công", null);
    }

    private JsonObject achievements(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        Map<Integer, Integer> totals = new HashMap<>();
        for (Member x : members.values()) totals.put(x.id, 0);
        for (Map.Entry<String, Result> e : results.entrySet()) {
            totals.merge(Integer.parseInt(e.getKey().split(":")[0]), e.getValue().point, Integer::sum);
        }
        int rank = 1;
        for (int total : totals.values()) if (total > totals.get(m.id)) rank++;

        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 13; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            long seconds = 0;
            for (long[] t : studyTimes) if (t[0] == m.id && t[1] == day.toEpochDay()) seconds += t[2];
            JsonObject o = new JsonObject();
            o.addProperty("Name", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            o.addProperty("NgayThang", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            o.addProperty("ThoiGian", (seconds + 59) / 60);
            days.add(o);
        }

        JsonArray perCate = new JsonArray();
        for (JsonElement c : listCategory().getAsJsonArray("data")) {
            JsonObject cate = c.getAsJsonObject();
            JsonArray units = lessons.getAsJsonArray(str(cate, "id"));
            if (units == null) continue;
            int learned = 0;
            for (JsonElement u : units) if (passCount(m.id, u.getAsJsonObject()) > 0) learned++;
            JsonObject o = new JsonObject();
            o.add("id", cate.get("id"));
            o.add("name", cate.get("name"));
            o.addProperty("unitDaHoc", learned + "/" + units.size());
            o.add("classNumber", cate.get("classNumber"));
            o.add("image", cate.get("imageFile"));
            o.add("cType", cate.get("cType"));
            perCate.add(o);
        }

        JsonObject data = new JsonObject();
        data.addProperty("xepHang", rank);
        data.add("thoiGianTrong2Tuan", days);
        data.add("thanhTichHocTap", perCate);
        return ok("", data);
    }

    private JsonObject sendWriting(Map<String, String> f) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        writings.put(m.id + ":" + num(f, "questionId"), f.getOrDefault("content", ""));
        return ok("Đã gửi bài viết", null);
    }

    private JsonObject uploadFile(Map<String, String> f, Map<String, byte[]> files) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        if (files.isEmpty()) return fail("Không nhận được tệp");
        uploads.put(m.id + ":" + num(f, "questionId"), files.values().iterator().next());
        return ok("Đã gửi bài nói", null);
    }

    private JsonObject uploadAvatar(Map<String, String> f, Map<String, byte[]> files) {
        Member m = members.get(num(f, "memberId"));
        if (m == null) return fail("Không tìm thấy tài khoản");
        if (files.isEmpty()) return fail("Không nhận được ảnh");
        String filename = files.keySet().iterator().next();
        avatars.put(m.id, files.get(filename));
        m.avatar = "avatar/" + m.id + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "");
        JsonObject out = ok("Cập nhật ảnh đại diện thành công", null);
        out.addProperty("data", m.avatar);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        return o;
    }

    private static int num(Map<String, String> f, String key) {
        String v = f.getOrDefault(key, "").trim().replace("\"", "");
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String body, Map<String, String> form) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Scalar parts go to form (JSON text such as 12 is kept as text); parts with a filename go to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(filename, content);
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        for (String piece : headers.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
