package examserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the exam server (index.php?c=exam_v3&m=<method>&...), which can't be had. Answers
 * {"code":0,"msg":..,"data":..} from its own state, seeded from stubs/examserver/seed.json; a refusal
 * is a non-zero code with its msg. Also serves /bank/<bookId>.zip (the book's question bank: one
 * bank.json), the app's latest package (seed app.url), /img/<name>.png (a plain coloured picture),
 * /page/<name> (the seed's pages), /video/<id>.mp4 (a plain clip) and the about-us page
 * (index.php?...&m=About_us).
 * The logged-in user is known by the session cookie "sid" that a login sets. A verification code goes only by
 * text message, which the stand-in prints; the server alone checks it.
 * Each area's calls are registered by its own class (AccountCalls, BookCalls, ...).
 */
public class ExamServer {
    public static final String SEED = "stubs/examserver/seed.json";
    /** Every teaching video is this short plain clip. */
    static final String VIDEO = "stubs/examserver/video.mp4";

    interface Call {
        Object answer(Req r);
    }

    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** One request: its parameters, the session's user and the answer's msg. */
    static class Req {
        final Map<String, String> q;
        final String host;
        final Data.User session;
        String msg = "成功";
        String cookie;

        Req(Map<String, String> q, String host, Data.User session) {
            this.q = q;
            this.host = host;
            this.session = session;
        }

        String p(String name) {
            String v = q.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Data.User user() {
            if (session == null) throw new Refused("请登录");
            return session;
        }

        String url(String path) {
            return path == null || path.startsWith("http") ? path : "http://" + host + path;
        }
    }

    final Gson gson = new Gson();
    final Random random = new Random();
    final Data.Seed seed;
    final Map<String, Call> calls = new HashMap<>();
    /** mobile -> user */
    final Map<String, Data.User> users = new LinkedHashMap<>();
    /** mobile -> the last code sent by text message; the answer never holds it */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Data.User> sessions = new HashMap<>();
    int lastUid;
    private HttpServer server;

    public ExamServer() throws IOException {
        this(SEED);
    }

    public ExamServer(String seedFile) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8);
        try {
            seed = gson.fromJson(reader, Data.Seed.class);
        } finally {
            reader.close();
        }
        for (Data.User u : seed.users) {
            users.put(u.mobile, u);
            lastUid = Math.max(lastUid, Integer.parseInt(u.uid));
        }
        AccountCalls.register(this);
        BookCalls.register(this);
        PracticeCalls.register(this);
        ExamCalls.register(this);
        MoneyCalls.register(this);
        VideoCalls.register(this);
    }

    void on(String method, Call call) {
        calls.put(method, call);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                route(ex);
            } catch (Exception e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ExamServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("ExamServer on http://127.0.0.1:" + port + "/");
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (path.endsWith("/index.php") && "About_us".equals(query(ex.getRequestURI().getRawQuery()).get("m"))) {
            page(ex, "about");
        } else if (path.endsWith("/index.php")) {
            api(ex, host);
        } else if (path.startsWith("/bank/") && path.endsWith(".zip")) {
            Data.Book book = findBook(path.substring(6, path.length() - 4));
            if (book == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/zip", bankZip(book));
            }
        } else if (path.equals(seed.app.url)) {
            // The body is only the text "mfexam " and the version, sent as an Android package. A
            // real Android package is a ZIP archive, so this download cannot be installed.
            send(ex, 200, "application/vnd.android.package-archive",
                    ("mfexam " + seed.app.version).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/video/") && path.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", Files.readAllBytes(Paths.get(VIDEO)));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int x = 0; x < 360; x++)
                for (int y = 0; y < 200; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("/page/") && seed.pages.containsKey(path.substring(6))) {
            page(ex, path.substring(6));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** One of the seed's pages (notice, guides, live teaching, about us). */
    private void page(HttpExchange ex, String name) throws IOException {
        String html = "<html><head><meta charset=\"utf-8\"></head><body>" + seed.pages.get(name) + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void api(HttpExchange ex, String host) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Req r = new Req(q, host, sessions.get(cookie(ex.getRequestHeaders().getFirst("Cookie"))));
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Call call = "exam_v3".equals(q.get("c")) ? calls.get(r.p("m")) : null;
            if (call == null) throw new Refused("没有这个接口: " + r.p("m"));
            Object data = call.answer(r);
            out.put("code", 0);
            out.put("msg", r.msg);
            out.put("data", data);
        } catch (Refused e) {
            out.put("code", 1);
            out.put("msg", e.getMessage());
        }
        if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith("sid=")) return p.substring(4);
        }
        return null;
    }

    /** Opens a session for the user: the answer sets its cookie. */
    void login(Req r, Data.User u) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, u);
        r.cookie = "sid=" + sid + "; Path=/";
    }

    String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("短信 " + mobile + "：验证码 " + code);
        return code;
    }

    /** The code the last text message to this mobile held, as its owner reads it on the phone. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Refused("验证码错误");
    }

    Data.User userByMobile(String mobile) {
        Data.User u = users.get(mobile);
        if (u == null) throw new Refused("用户不存在");
        return u;
    }

    /** The user as the app's UserEntity reads it. */
    Map<String, Object> userEntity(Req r, Data.User u) {
        return map("uid", u.uid, "mobile", u.mobile, "nickName", u.nickName, "imgname", r.url(u.imgname),
                "userMoney", u.userMoney, "bonus_point", u.bonus_point);
    }

    Data.Book findBook(String id) {
        for (Data.Book b : seed.books) {
            if (b.id.equals(id)) return b;
        }
        return null;
    }

    Data.Book book(String id) {
        Data.Book b = findBook(id);
        if (b == null) throw new Refused("书籍不存在");
        return b;
    }

    static boolean free(Data.Book b) {
        return Double.parseDouble(b.price) == 0;
    }

    static boolean usable(Data.User u, Data.Book b) {
        return free(b) || (u != null && u.bought.contains(b.id));
    }

    static List<Data.Question> questions(Data.Book b) {
        List<Data.Question> list = new ArrayList<>();
        for (Data.Chapter ch : b.chapters)
            for (Data.Chapter sec : ch.sections) list.addAll(sec.questions);
        return list;
    }

    Data.Question question(String id) {
        for (Data.Book b : seed.books)
            for (Data.Question q : questions(b))
                if (q.id.equals(id)) return q;
        throw new Refused("题目不存在");
    }

    /** 0 not done, 1 right, 2 wrong: the user's last answer to the question. */
    static int status(Data.User u, Data.Question q) {
        String a = u.answers.get(q.id);
        return a == null ? 0 : a.equals(q.daan) ? 1 : 2;
    }

    /** The bank zip: bank.json with the book's chapters (flat, pid "0" for a chapter) and questions. */
    byte[] bankZip(Data.Book book) throws IOException {
        List<Object> chapters = new ArrayList<>();
        List<Object> questions = new ArrayList<>();
        for (int i = 0; i < book.chapters.size(); i++) {
            Data.Chapter ch = book.chapters.get(i);
            chapters.add(map("id", ch.id, "pid", "0", "catname", ch.catname, "sort", i));
            for (int j = 0; j < ch.sections.size(); j++) {
                Data.Chapter sec = ch.sections.get(j);
                chapters.add(map("id", sec.id, "pid", ch.id, "catname", sec.catname, "sort", j));
                for (int k = 0; k < sec.questions.size(); k++) {
                    Data.Question q = sec.questions.get(k);
                    questions.add(map("id", q.id, "cid", sec.id, "type", q.type, "title", q.title, "options", q.options,
                            "daan", q.daan, "jiexi", q.jiexi, "lables", q.lables, "sort", k));
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("bank.json"));
        zip.write(gson.toJson(map("id", book.id, "version", book.version, "chapters", chapters, "questions", questions))
                .getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
