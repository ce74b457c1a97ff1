// Stand-in for the app's backend server (that server cannot be had), written from the app's callers:
// api/Api.java, the beans and the presenters. In-memory store seeded from seed.json; JDK HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Imitates the app's backend in memory. The seed JSON is loaded into maps and lists, missing media
 * paths are filled in, and the kana chart becomes Row and Kana objects. Each POST goes through
 * handle, which parses query, form or multipart fields, runs call under the server's lock and
 * wraps the result as code/msg/data, with Fail supplying its code and message. Relative files/,
 * page/ and market/ paths are made absolute. GET serves uploads, generated placeholder images,
 * sine-tone WAVs, a bare MP4 header and simple HTML pages.
 */
@SuppressWarnings("unchecked")
public class StubServer {
    static { System.setProperty("java.awt.headless", "true"); }
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=utf-8";
    /**
     * Compares the text of createTime; with the yyyy-MM-dd HH:mm:ss form from now(), text order
     * matches time order.
     */
    static final Comparator<Map<String, Object>> BY_TIME = Comparator.comparing(x -> String.valueOf(x.get("createTime")));

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    static class Row { String id, name, type, marks; int no; final List<Kana> kana = new ArrayList<>(); }
    static class Kana { String id, h, k, r, word, ch, src; int idx; Row row; }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String base;
    private final Random rnd = new Random();
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> teachers, courses, books, processes, origins;
    private final List<Row> rows = new ArrayList<>();
    private final List<Kana> kana = new ArrayList<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(), collects = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>(), sms = new HashMap<>(), stars = new HashMap<>();
    private final Set<String> reminders = new LinkedHashSet<>();
    private final List<Map<String, Object>> bookings = new ArrayList<>(), claims = new ArrayList<>(), feedbacks = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUser = 1001, nextUpload = 1;

    private StubServer(int port, String seedPath) throws IOException {
        seed = (Map<String, Object>) plain(JsonParser.parseString(Files.readString(Path.of(seedPath), UTF_8)));
        teachers = list(seed.get("teachers"));
        courses = list(seed.get("courses"));
        books = list(seed.get("books"));
        processes = list(seed.get("processes"));
        origins = list(seed.get("origins"));
        for (Map<String, Object> t : teachers) {
            String id = (String) t.get("id");
            t.putIfAbsent("teacherIcon", "files/" + id + ".png");
            t.putIfAbsent("teacherCover", "files/" + id + "-cover.png");
            t.putIfAbsent("teacherBgImg", "files/" + id + "-bg.png");
            t.putIfAbsent("teacherNationalityImg", "files/flag-" + Math.abs(String.valueOf(t.get("teacherNationality")).hashCode()) + ".png");
        }
        for (Map<String, Object> c : courses) {
            String id = (String) c.get("id");
            c.putIfAbsent("courseIcon", "files/" + id + "-icon.png");
            c.putIfAbsent("courseImg", "files/" + id + ".png");
            c.putIfAbsent("courseVideo", "files/" + id + ".mp4");
        }
        for (Map<String, Object> b : books) {
            b.putIfAbsent("bookImg", "files/" + b.get("id") + ".png");
            Map<String, Object> t = teachers.stream().filter(x -> x.get("teacherName").equals(b.get("bookAuthor"))).findFirst().orElse(null);
            b.putIfAbsent("bookIcon", t != null ? t.get("teacherIcon") : "files/author-" + Math.abs(b.get("bookAuthor").hashCode()) + ".png");
        }
        for (Map<String, Object> p : processes) {
            p.putIfAbsent("processImg", "files/" + p.get("id") + ".png");
            p.putIfAbsent("processInfoImg", "files/" + p.get("id") + "-info.png");
            p.putIfAbsent("author", "files/" + p.get("id") + "-author.png");
        }
        for (Map<String, Object> o : origins) {
            o.putIfAbsent("originIcon", "files/" + o.get("id") + "-icon.png");
            o.putIfAbsent("originBanner", "files/" + o.get("id") + ".png");
        }
        for (Map<String, Object> u : list(seed.get("users"))) {
            users.put((String) u.get("id"), u);
            // nextUser ends up one above the largest numeric seed id, so ids 1001 and 1007 give
            // 1008; ids that are not numbers are skipped.
            try { nextUser = Math.max(nextUser, Integer.parseInt((String) u.get("id")) + 1); } catch (NumberFormatException ignored) { }
        }
        Map<String, Object> chart = (Map<String, Object>) seed.get("kana");
        for (String type : List.of("Q", "Z", "A")) {
            for (Object ro : (List<Object>) chart.get(type)) {
                List<Object> rl = (List<Object>) ro;
                Row r = new Row();
                r.type = type;
                r.name = (String) rl.get(0);
                // Rows are numbered from 1 within each type, and the id joins type and number, so
                // the second Z row gets Z2; kana ids count from 1 across all types, in Q, Z, A
                // order.
                r.no = (int) rows.stream().filter(x -> x.type.equals(type)).count() + 1;
                r.id = type + r.no;
                for (Object ko : (List<Object>) rl.get(1)) {
                    List<String> a = (List<String>) ko;
                    Kana k = new Kana();
                    k.h = a.get(0); k.k = a.get(1); k.r = a.get(2); k.word = a.get(3); k.ch = a.get(4);
                    k.src = a.size() > 5 ? a.get(5) : "";
                    k.row = r; k.idx = r.kana.size(); k.id = String.valueOf(kana.size() + 1);
                    r.kana.add(k);
                    kana.add(k);
                }
                r.marks = r.kana.stream().map(k -> k.h).collect(Collectors.joining());
                rows.add(r);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, String seedPath) {
        try {
            StubServer s = new StubServer(port, seedPath == null ? "stubs/server/seed.json" : seedPath);
            System.out.println("stub server listening on " + s.base);
            return s;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) {
        int port = 8080;
        String data = "stubs/server/seed.json";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--data") && i + 1 < args.length) data = args[++i];
            else { System.err.println("usage: StubServer [--port N] [--data PATH]"); System.exit(2); }
        }
        start(port, data);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public synchronized Map<String, Object> user(String id) {
        Map<String, Object> u = users.get(id);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return feedbacks.stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    public synchronized List<Map<String, Object>> claims() {
        return claims.stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    public synchronized int bookingCount(String userId) {
        return (int) bookings.stream().filter(b -> userId.equals(b.get("userId"))).count();
    }

    public synchronized Map<String, Object> collect(String userId, String bookId) {
        Map<String, Object> c = collects.get(userId + "|" + bookId);
        return c == null ? null : new LinkedHashMap<>(c);
    }

    public synchronized String lastSmsCode(String phone) { return sms.get(phone(phone)); }

    public synchronized String captcha(String uuid) { return captchas.get(uuid); }

    private void handle(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath();
            if (!"POST".equals(x.getRequestMethod())) { get(x, path); return; }
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
            Map<String, String> f = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), f);
            byte[] file = null;
            if (ct.startsWith("multipart/")) file = multipart(body, ct, f);
            else form(new String(body, UTF_8), f);
            String p = path.replaceFirst("^/+", "");
            if (p.equals("3f17b8e/8c9df")) { send(x, 200, "image/png", captchaImage(v(f, "UUID"))); return; }
            Map<String, Object> env;
            try {
                // call and web run under the object lock, so the shared collections see one
                // request at a time even though the pool has four threads.
                synchronized (this) { env = m("code", 200, "msg", "success", "data", web(call(p, f, file))); }
            } catch (Fail e) {
                env = m("code", e.code, "msg", e.getMessage(), "data", null);
            }
            // A success and a Fail both go out as HTTP 200, with the error only in the envelope's
            // code; any other exception gives HTTP 500.
            send(x, 200, JSON, GSON.toJson(env).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(x, 500, JSON, GSON.toJson(m("code", 500, "msg", "server error: " + e, "data", null)).getBytes(UTF_8)); } catch (IOException ignored) { }
        } finally {
            x.close();
        }
    }

    private Object call(String p, Map<String, String> f, byte[] file) {
        switch (p) {
            case "5d0de/1c7e8": return wordsTest(v(f, "questionType"), v(f, "questionLabel"), v(f, "rowNo"), v(f, "soundMarkType"));
            case "d2640/edaefa": {
                String rome = v(f, "rome");
                List<Object> l = new ArrayList<>();
                for (Kana k : kana) if (k.r.equals(rome)) { l.add(study(k, "H")); l.add(study(k, "K")); }
                if (l.isEmpty()) throw new Fail(404, "没有该读音: " + rome);
                return l;
            }
            case "d2640/5b4ae": {
                List<Object> l = new ArrayList<>();
                for (Kana k : row(v(f, "vocabularyRow"), v(f, "vocabularySoundMarkRow")).kana) { l.add(study(k, "H")); l.add(study(k, "K")); }
                return l;
            }
            case "d2640/56ebc": {
                String type = v(f, "type"), u = v(f, "userId");
                if (!type.matches("[QZA]")) throw new Fail(400, "类型错误，应为 Q、Z 或 A");
                return rows.stream().filter(r -> r.type.equals(type)).map(r -> m("id", r.id, "vocabularyRow", r.name,
                        "vocabularyName", "第" + r.no + "行", "vocabularySoundMarkRow", r.marks, "vocabularySoundMarkType", r.type,
                        "vocabularyRowImage", rowImage(r), "soundMark", r.kana.stream().map(k -> k.h).collect(Collectors.joining(",")),
                        "testResult", stars.getOrDefault(u + "|" + r.name, ""))).collect(Collectors.toList());
            }
            case "d2640/36cdf3": {
                Map<String, Object> u = needUser(f);
                Row r = row(v(f, "vocabularyRow"), null);
                String s = v(f, "testResult");
                if (!s.matches("[0-3]")) throw new Fail(400, "成绩应为 0 到 3");
                stars.put(u.get("id") + "|" + r.name, s);
                return null;
            }
            case "5866f/dea0f": return teachers.stream().filter(t -> "1".equals(t.get("teacherRecommend"))).map(this::teacher).collect(Collectors.toList());
            case "5866f/338952": return teacher(find(teachers, v(f, "teacherId"), "老师"));
            case "5866f/askjd": {
                Object id = find(teachers, v(f, "teacherId"), "老师").get("id");
                return page(courses.stream().filter(c -> id.equals(c.get("teacherId"))).sorted(BY_TIME.reversed()).map(this::course), f, "pageNumber");
            }
            case "37f3b/053ab2": {
                String a = v(f, "author");
                return page(books.stream().filter(b -> a.equals(b.get("bookAuthor"))).sorted(BY_TIME.reversed()).map(this::book), f, "pageNum");
            }
            case "cdd10/4d905": return page(processes.stream().sorted(BY_TIME.reversed()).map(x -> pick(x, "id", "author", "processImg",
                    "processTitle", "processAuthor", "processName", "createTime")), f, "pageNumber");
            case "cdd10/e4569e": {
                Map<String, Object> pr = find(processes, v(f, "processId"), "学习记录");
                String u = v(f, "userId");
                Map<String, Object> lp = pick(pr, "createTime", "id", "processAuthor", "processImg", "processInfo", "processInfoImg",
                        "processName", "processRead", "processTitle");
                lp.put("authorIcon", pr.get("author"));
                return m("learningProcess", lp, "userStatus", u.isEmpty() || claims.stream().noneMatch(c -> u.equals(c.get("userId")) && pr.get("id").equals(c.get("processId"))));
            }
            case "e038d1/29a53": {
                String type = v(f, "type");
                if (!type.matches("[WD]?")) throw new Fail(400, "课程类型错误，应为 W 或 D");
                Comparator<Map<String, Object>> order = "asc".equalsIgnoreCase(v(f, "sort")) ? BY_TIME : BY_TIME.reversed();
                return page(courses.stream().filter(c -> type.isEmpty() || type.equals(c.get("type"))).sorted(order).map(this::course), f, "pageNumber");
            }
            case "e038d1/64c39": return courses.stream().filter(c -> "W".equals(c.get("type")))
                    .sorted(Comparator.comparingLong(c -> -((Number) c.get("courseLook")).longValue())).limit(4).map(this::course).collect(Collectors.toList());
            case "8ebe1/oCes3k": return origins.stream().map(o -> pick(o, "id", "originName", "originIcon")).collect(Collectors.toList());
            case "8ebe1/ew1js": return pick(find(origins, v(f, "originId"), "文章"), "originInfo", "originBanner");
            case "8ebe1/3ncyd": {
                Object b = ((Map<String, Object>) seed.get("banners")).get(v(f, "imgType"));
                if (b == null) throw new Fail(400, "未知的图片类型: " + v(f, "imgType"));
                return b;
            }
            case "b4ba8e/c482d": {
                String ph = phone(v(f, "phone"));
                if (!ph.matches("\\d{5,15}")) throw new Fail(400, "手机号格式错误");
                String cap = captchas.get(v(f, "uuid"));
                if (cap == null || !cap.equalsIgnoreCase(v(f, "checkCode"))) throw new Fail(400, "图形验证码错误");
                // Codes run from 1000 to 9999 and are only printed to stdout; tests can read them
                // through lastSmsCode.
                String code = String.valueOf(1000 + rnd.nextInt(9000));
                sms.put(ph, code);
                System.out.println("SMS code for " + ph + ": " + code);
                return null;
            }
            case "b4ba8e/f8391": {
                String ph = phone(v(f, "phoneNo")), code = sms.get(ph);
                if (code == null || !code.equals(v(f, "phoneCode"))) throw new Fail(400, "验证码错误");
                sms.remove(ph);
                return userByPhone(ph);
            }
            case "b4ba8e/4c0b72": {
                String t = v(f, "token");
                // Only a token made of token- followed by a number is accepted; substring(6) drops
                // that prefix, so token-+8612345 becomes +8612345 and then 12345 after phone().
                if (!t.matches("token-\\+?\\d{5,15}")) throw new Fail(401, "一键登录失败");
                return userByPhone(phone(t.substring(6)));
            }
            case "e038d1/adawwc": {
                String pre = needUser(f).get("id") + "|";
                return reminders.stream().filter(k -> k.startsWith(pre)).map(k -> find(courses, k.substring(pre.length()), "课程"))
                        .map(c -> pick(c, "id", "courseIcon", "courseImg", "courseInfo", "courseName", "courseTitle", "courseVideo")).collect(Collectors.toList());
            }
            case "8ebe1/asdef": reminders.add(needUser(f).get("id") + "|" + find(courses, v(f, "courseId"), "课程").get("id")); return null;
            case "8ebe1/qiCbh3": reminders.remove(needUser(f).get("id") + "|" + v(f, "courseId")); return null;
            case "8ebe1/ck1vsI": return seed.get("version");
            case "ad4749/5544": {
                if (file == null || file.length == 0) throw new Fail(400, "没有上传文件");
                String fn = f.getOrDefault("_filename", ""), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "";
                String name = "upload-" + nextUpload++ + "." + (ext.matches("[a-z0-9]{1,5}") ? ext : "png");
                uploads.put(name, file);
                return m("fileUrl", "files/" + name);
            }
            case "b4ba8e/asdgas": return needUser(f);
            case "b4ba8e/d17d8": {
                Map<String, Object> u = needUser(f);
                String[][] fields = {{"userIcon", "profileUrl"}, {"signature", "signature"}, {"nickName", "nickname"}, {"wx", "WX"}};
                for (String[] a : fields) if (f.containsKey(a[0])) u.put(a[1], f.get(a[0]).trim());
                return null;
            }
            case "8ebe1/af82d0": return seed.get("contactUs");
            case "8ebe1/deIjf3": return seed.get("markets");
            case "b4ba8e/gfGkw4": {
                String id = (String) needUser(f).get("id"), pre = id + "|";
                users.remove(id);
                collects.keySet().removeIf(k -> k.startsWith(pre));
                reminders.removeIf(k -> k.startsWith(pre));
                stars.keySet().removeIf(k -> k.startsWith(pre));
                Predicate<Map<String, Object>> mine = r -> id.equals(r.get("userId"));
                bookings.removeIf(mine);
                claims.removeIf(mine);
                feedbacks.removeIf(mine);
                return null;
            }
            case "8ebe1/jaSd23": return seed.get("failJump");
            case "8ebe1/djh37": return seed.get("appointments");
            case "8ebe1/921a89d": {
                Map<String, Object> u = needUser(f);
                String time = v(f, "time"), type = v(f, "type"), ph = v(f, "phone");
                if (list(seed.get("appointments")).stream().noneMatch(a -> time.equals(a.get("time")) && type.equals(a.get("type"))))
                    throw new Fail(400, "预约时间不可用");
                bookings.add(m("userId", u.get("id"), "phone", ph.isEmpty() ? u.get("phone") : ph, "time", time, "type", type, "createTime", now()));
                return null;
            }
            case "8ebe1/91414": {
                Map<String, Object> u = needUser(f), pr = find(processes, v(f, "processId"), "学习记录");
                if (claims.stream().anyMatch(c -> u.get("id").equals(c.get("userId")) && pr.get("id").equals(c.get("processId"))))
                    throw new Fail(400, "已经领取过该课程");
                claims.add(m("userId", u.get("id"), "processId", pr.get("id"), "processTitle", v(f, "processTitle"), "tel", v(f, "tel"), "createTime", now()));
                return null;
            }
            case "8ebe1/ashJcb": return m("count", bookingCount((String) needUser(f).get("id")));
            case "37f3b/08a9": {
                Map<String, Object> a = new LinkedHashMap<>();
                for (Map<String, Object> b : books) a.putIfAbsent((String) b.get("bookAuthor"), pick(b, "bookAuthor", "bookIcon"));
                return page(a.values().stream(), f, "pageNum");
            }
            case "37f3b/1fc14": {
                Object id = needUser(f).get("id");
                List<Map<String, Object>> mine = collects.values().stream().filter(c -> id.equals(c.get("userId"))).collect(Collectors.toList());
                Collections.reverse(mine);
                return page(mine.stream().map(c -> {
                    Map<String, Object> r = pick(find(books, (String) c.get("bookId"), "绘本"), "bookImg", "bookIcon", "bookName", "bookAuthor");
                    r.put("bookId", c.get("bookId")); r.put("readSchedule", c.get("readSchedule")); r.put("pages", c.get("pages"));
                    return r;
                }), f, "pageNum");
            }
            case "37f3b/b8a5c": {
                Object uid = needUser(f).get("id"), bid = find(books, v(f, "bookId"), "绘本").get("id");
                collects.remove(uid + "|" + bid);
                // Removing the entry before putting it moves a re-saved collect to the end of the
                // insertion order, so the list case, which reverses the order, shows the latest
                // save first.
                collects.put(uid + "|" + bid, m("userId", uid, "bookId", bid, "readSchedule", num(f.get("readSchedule"), 0), "pages", num(f.get("pages"), 0)));
                return null;
            }
            case "37f3b/cec32": collects.remove(needUser(f).get("id") + "|" + v(f, "bookId")); return null;
            case "37f3b/8fa4a": return page(books.stream().sorted(BY_TIME.reversed()).map(this::book), f, "pageNum");
            case "8ebe1/e5e49": {
                Map<String, Object> u = needUser(f);
                if (v(f, "backInfo").isEmpty()) throw new Fail(400, "反馈内容不能为空");
                feedbacks.add(m("userId", u.get("id"), "backType", v(f, "backType"), "backInfo", v(f, "backInfo"), "backTel", v(f, "backTel"), "createTime", now()));
                return null;
            }
            case "8ebe1/e5e33": return seed.get("feedbackTypes");
            case "37f3b/2a6c": return pictureDetails(find(books, v(f, "bookId"), "绘本"), v(f, "userId"));
            case "8ebe1/a6e21": return seed.get("studyPlan");
            case "e038d1/1dcc28": {
                Map<String, Object> c = find(courses, v(f, "courseId"), "课程");
                List<Object> rel = courses.stream().filter(x -> x != c && x.get("type").equals(c.get("type"))).sorted(BY_TIME.reversed())
                        .limit(4).map(this::course).collect(Collectors.toList());
                return m("course", course(c), "relevant", rel, "preferentialRemind", reminders.contains(v(f, "userId") + "|" + c.get("id")) ? 1 : 0);
            }
            case "b4ba8e/3ab1ab": {
                Map<String, Object> u = needUser(f);
                if (v(f, "studyPlan").isEmpty()) throw new Fail(400, "学习计划不能为空");
                u.put("studyPlan", v(f, "studyPlan"));
                return null;
            }
            default: throw new Fail(404, "unknown endpoint: " + p);
        }
    }

    /**
     * Each sentence's millisecond length is rounded to whole seconds, at least 1, and the
     * sentences are laid end to end. For example, 1400 and 2600 ms give 1 s from 0 to 0 and 3 s
     * from 1 to 3. The audio name carries the rounded length in ms, which wav() reads back as the
     * clip duration.
     */
    private Map<String, Object> pictureDetails(Map<String, Object> b, String userId) {
        List<Object> imgs = new ArrayList<>();
        int pi = 0, bi = books.indexOf(b) + 1;
        for (Object pg : (List<Object>) b.get("pages")) {
            pi++;
            List<Object> info = new ArrayList<>();
            int t = 0, ti = 0;
            for (Object so : (List<Object>) pg) {
                List<Object> s = (List<Object>) so;
                int sec = Math.max(1, Math.round(((Number) s.get(2)).intValue() / 1000f)); // the app counts whole seconds
                ti++;
                info.add(m("audioTime", sec, "bookAudio", "files/" + b.get("id") + "-" + pi + "-" + ti + "-" + sec * 1000 + "ms.wav", "endTime", t + sec - 1,
                        "imgText", s.get(0), "imgTextTranslation", s.get(1), "startTime", t, "textIndex", ti));
                t += sec;
            }
            imgs.add(m("bookImg", "files/" + b.get("id") + "-" + pi + ".png", "id", bi * 100 + pi, "imgIndex", String.valueOf(pi), "info", info));
        }
        return m("collect", collects.containsKey(userId + "|" + b.get("id")) ? 1 : 0, "imgs", imgs);
    }

    /**
     * Label T takes 10 random kana from the whole chart; E uses every kana of one row and draws
     * distractors only from kana of the same type. About one question in three is a listening
     * question whose key is the kana itself; the others ask for the romaji. The options are the
     * key plus three distinct values from the pool.
     */
    private List<Object> wordsTest(String qt, String label, String rowNo, String smType) {
        if (!qt.matches("[HK]?")) throw new Fail(400, "题目类型错误，应为 H、K 或空");
        List<Kana> chosen, pool;
        if (label.equals("T")) {
            pool = kana;
            chosen = new ArrayList<>(kana);
            Collections.shuffle(chosen, rnd);
            chosen = chosen.subList(0, 10);
        } else if (label.equals("E")) {
            Row r = row(rowNo, null);
            if (!smType.isEmpty() && !smType.equals(r.type)) throw new Fail(400, "该行不属于类型 " + smType);
            chosen = r.kana;
            pool = kana.stream().filter(k -> k.row.type.equals(r.type)).collect(Collectors.toList());
        } else throw new Fail(400, "questionLabel 应为 T（测试）或 E（练习）");
        List<Object> out = new ArrayList<>();
        for (Kana k : chosen) {
            boolean kata = qt.isEmpty() ? rnd.nextBoolean() : qt.equals("K"), listen = rnd.nextInt(3) == 0;
            String shown = kata ? k.k : k.h, key = listen ? shown : k.r;
            Set<String> opts = new LinkedHashSet<>(List.of(key));
            while (opts.size() < 4) {
                Kana d = pool.get(rnd.nextInt(pool.size()));
                opts.add(listen ? (kata ? d.k : d.h) : d.r);
            }
            List<String> ol = new ArrayList<>(opts);
            Collections.shuffle(ol, rnd);
            out.add(m("questionName", listen ? "听发音，选出对应的" + (kata ? "片假名" : "平假名") : "「" + shown + "」的读音是？",
                    "questionAudio", listen ? "files/" + k.r + ".wav" : "", "questionOption", String.join(",", ol),
                    "questionKey", key, "questionRome", k.r));
        }
        return out;
    }

    private Map<String, Object> study(Kana k, String type) {
        boolean kata = type.equals("K");
        Row r = k.row;
        String w = kata ? katakana(k.word) : k.word, shown = kata ? k.k : k.h;
        Map<String, Object> sm = m("audioUrl", "files/" + k.r + ".wav", "id", k.id, "soundMarkHiragana", k.h, "soundMarkKatakana", k.k,
                "soundMarkName", k.h + "/" + k.k, "soundMarkRome", k.r, "soundMarkRow", r.name, "soundMarkRowIndex", String.valueOf(k.idx),
                "soundMarkType", r.type);
        return m("id", type + k.id, "soundMark", sm, "testResult", "", "vocabularyCH", k.ch, "vocabularyImg", "files/word-" + k.r + ".png",
                "vocabularyInfo", w + "：" + k.ch, "vocabularyJP", w, "vocabularyName", shown, "vocabularyRow", r.name,
                "vocabularyRowImage", rowImage(r), "vocabularySoundMarkId", k.id, "vocabularySoundMarkRow", r.marks,
                "vocabularySoundMarkType", r.type, "vocabularySource",
                k.src.isEmpty() ? "" : "「" + shown + "」源自汉字「" + k.src.charAt(kata ? 1 : 0) + "」的" + (kata ? "偏旁" : "草书"),
                "vocabularyType", type);
    }

    private Row row(String name, String marks) {
        for (Row r : rows) if (r.name.equals(name) || r.marks.equals(marks)) return r;
        throw new Fail(404, "行不存在: " + name);
    }

    private static String rowImage(Row r) { return "files/row-" + r.kana.get(0).r + ".png"; }

    private static String katakana(String s) {
        StringBuilder b = new StringBuilder();
        // Shifts hiragana in the range ぁ to ゖ by 0x60 to the matching katakana, so か U+304B
        // becomes カ U+30AB; other characters pass through unchanged.
        for (char c : s.toCharArray()) b.append(c >= 'ぁ' && c <= 'ゖ' ? (char) (c + 0x60) : c);
        return b.toString();
    }

    private Map<String, Object> teacher(Map<String, Object> t) {
        Map<String, Object> r = new LinkedHashMap<>(t);
        r.put("nowDate", now());
        return r;
    }

    private Map<String, Object> course(Map<String, Object> c) {
        Map<String, Object> r = new LinkedHashMap<>(c);
        r.put("teacherName", teachers.stream().filter(t -> t.get("id").equals(c.get("teacherId"))).map(t -> t.get("teacherName")).findFirst().orElse(""));
        return r;
    }

    private Map<String, Object> book(Map<String, Object> b) {
        return pick(b, "id", "bookImg", "bookIcon", "bookName", "bookAuthor", "createTime");
    }

    private Map<String, Object> needUser(Map<String, String> f) {
        Map<String, Object> u = users.get(v(f, "userId"));
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private Map<String, Object> userByPhone(String ph) {
        for (Map<String, Object> u : users.values()) if (ph.equals(u.get("phone"))) return u;
        String id = String.valueOf(nextUser++);
        Map<String, Object> u = m("id", id, "phone", ph, "nickname", "用户" + ph.substring(Math.max(0, ph.length() - 4)),
                "profileUrl", "", "signature", "", "WX", "", "studyPlan", "");
        users.put(id, u);
        return u;
    }

    /** The number's own digits; the "+86" that the app puts before a Chinese number is dropped. */
    static String phone(String s) {
        s = s == null ? "" : s.replaceAll("[\\s-]", "");
        return s.startsWith("+86") ? s.substring(3) : s.replaceFirst("^\\+", "");
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String id, String what) {
        for (Map<String, Object> x : l) if (x.get("id").equals(id)) return x;
        throw new Fail(404, what + "不存在: " + id);
    }

    /**
     * Page numbers below 1 become 1, and a missing, non-numeric or non-positive pageSize becomes
     * 15. For example, 32 records with page 3 return records 30 and 31, with pages 3 and total 32.
     * A page past the end returns an empty list, and the long product keeps (n-1)*size from
     * overflowing.
     */
    static Map<String, Object> page(Stream<?> s, Map<String, String> f, String numKey) {
        List<?> all = s.collect(Collectors.toList());
        int n = Math.max(1, num(f.get(numKey), 1)), size = num(f.get("pageSize"), 15);
        if (size < 1) size = 15;
        int from = (int) Math.min(all.size(), (long) (n - 1) * size), to = Math.min(all.size(), from + size);
        return m("records", new ArrayList<>(all.subList(from, to)), "pages", (all.size() + size - 1) / size, "total", all.size());
    }

    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, src.get(k));
        return r;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static List<Map<String, Object>> list(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }

    static String v(Map<String, String> f, String k) { return Objects.toString(f.get(k), "").trim(); }

    static int num(String s, int d) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return d; }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private Object web(Object o) {
        if (o instanceof Map) {
            Map<String, Object> r = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, x) -> r.put(k, web(x)));
            return r;
        }
        if (o instanceof List) return ((List<Object>) o).stream().map(this::web).collect(Collectors.toList());
        // Only strings that start with files/, page/ or market/ get base put in front; maps and
        // lists are rebuilt here, so the stored data keeps relative paths.
        if (o instanceof String && ((String) o).matches("(files|page|market)/.*")) return base + o;
        return o;
    }

    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> r = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> r.put(x.getKey(), plain(x.getValue())));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> r = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> r.add(plain(x)));
            return r;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        // Whole numbers become Long and others Double, so a seed count such as 3 does not turn
        // into 3.0; callers cast through Number where they need the value.
        if (p.isNumber()) return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsLong() : p.getAsDouble();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    static void form(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static byte[] multipart(byte[] body, String ct, Map<String, String> f) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return null;
        byte[] file = null;
        // The body is decoded as ISO-8859-1, so each byte maps to one char and the file bytes
        // survive the split and the getBytes round trip; text fields are then re-decoded as UTF-8.
        // Only the last file part is kept, with its name stored under _filename.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) { file = val.getBytes(ISO_8859_1); f.put("_filename", fn.group(1)); }
            else if (name.find()) f.put(name.group(1), new String(val.getBytes(ISO_8859_1), UTF_8));
        }
        return file;
    }

    private void get(HttpExchange x, String path) throws IOException {
        if (path.startsWith("/files/")) {
            String name = path.substring(7), ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            byte[] up;
            synchronized (this) { up = uploads.get(name); }
            if (up != null) { send(x, 200, ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "image/" + ext, up); return; }
            switch (ext) {
                case "png": case "jpg": send(x, 200, ext.equals("png") ? "image/png" : "image/jpeg", placeholder(name, ext)); return;
                case "wav": case "mp3": send(x, 200, "audio/wav", wav(name)); return;
                case "mp4": send(x, 200, "video/mp4", ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(ISO_8859_1)).putInt(0x200).put("isommp41".getBytes(ISO_8859_1)).array()); return;
                default:
            }
        } else if (path.matches("/(page|market)/[\\w.-]+")) {
            send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                    + "</title></head><body><h1>" + path + "</h1><p>stand-in page</p></body></html>").getBytes(UTF_8));
            return;
        }
        send(x, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(UTF_8));
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        boolean head = "HEAD".equals(x.getRequestMethod());
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        if (!head) x.getResponseBody().write(b);
    }

    private byte[] captchaImage(String uuid) throws IOException {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) s.append(chars.charAt(rnd.nextInt(chars.length())));
        synchronized (this) { captchas.put(uuid, s.toString()); }
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(100), rnd.nextInt(40), rnd.nextInt(100), rnd.nextInt(40));
        }
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < 4; i++) {
                g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
                g.drawString(String.valueOf(s.charAt(i)), 8 + i * 22, 28 + rnd.nextInt(7) - 3);
            }
        } catch (Throwable noFonts) {
            System.err.println("captcha text not drawn (no fonts): " + noFonts);
        }
        g.dispose();
        return encode(img, "png");
    }

    static byte[] placeholder(String name, String fmt) throws IOException {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color((name.hashCode() & 0x7f7f7f) + 0x404040));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        return encode(img, fmt);
    }

    static byte[] encode(BufferedImage img, String fmt) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, fmt, o);
        return o.toByteArray();
    }

    static byte[] wav(String name) {
        Matcher ms = Pattern.compile("(\\d+)ms\\.").matcher(name);
        // The duration comes from the digits before ms. in the name, capped at 10000, or is 1000
        // ms when there are none. At 8000 Hz, 16-bit mono, 2000ms gives 16000 samples, which are
        // 32000 data bytes after the 44-byte header. The pitch is 300 to 799 Hz, taken from the
        // name's hash.
        int rate = 8000, n = rate * (ms.find() ? Math.min(10000, Integer.parseInt(ms.group(1))) : 1000) / 1000;
        double hz = 300 + Math.abs(name.hashCode() % 500);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(ISO_8859_1)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }
}
