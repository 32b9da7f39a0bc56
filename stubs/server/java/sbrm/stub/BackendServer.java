/*
 * Stand-in for the app's backend (the real server cannot be had here) and for the currency rates
 * service: a small HTTP server on 127.0.0.1 answering every endpoint of remote/Webservice that the
 * app calls, at /sbrm/api/v1/app/<path>, plus GET /latest?base=XXX and placeholder images at
 * GET /images/<name>.png. It works on the state in BackendData (loaded from backend-data.json).
 * Own code, written from the app's callers.
 */
package sbrm.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final String API = "/sbrm/api/v1/app/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final BackendData data = BackendData.load();
    private final Map<String, BackendData.Employee> sessions = new HashMap<>();
    private HttpServer http;
    private int failStatus;

    public static BackendServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- state for tests ----

    /** The one-time code last sent to this user (mobile number or employee code), or null. */
    public synchronized String otpFor(String mobileOrCode) {
        BackendData.Employee e = data.find(mobileOrCode);
        return e == null ? null : e.otp;
    }

    public synchronized String deviceTokenOf(String mobileOrCode) {
        BackendData.Employee e = data.find(mobileOrCode);
        return e == null ? null : e.deviceToken;
    }

    public synchronized String hotelOf(String mobileOrCode) {
        BackendData.Employee e = data.find(mobileOrCode);
        return e == null ? null : e.hotel;
    }

    public synchronized boolean isCheckedIn(String mobileOrCode) {
        BackendData.Employee e = data.find(mobileOrCode);
        return e != null && e.checkedIn;
    }

    /** Texts this user sent through save_user_question with this type (0 question, 1 thank-you). */
    public synchronized List<String> questionsOf(String mobileOrCode, int type) {
        List<String> texts = new ArrayList<>();
        BackendData.Employee e = data.find(mobileOrCode);
        if (e != null) {
            for (BackendData.Asked asked : e.questions) {
                if (asked.type == type) {
                    texts.add(asked.text);
                }
            }
        }
        return texts;
    }

    /** Ratings this user sent through save_user_feedback: question id -> rating. */
    public synchronized Map<String, String> ratingsOf(String mobileOrCode) {
        BackendData.Employee e = data.find(mobileOrCode);
        return e == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(e.ratings);
    }

    public synchronized boolean hasSession(String token) {
        return sessions.containsKey(token);
    }

    public synchronized void setPageOpen(String type, boolean open) {
        data.pages.put(type, open);
    }

    /** Image name for the weather reply; empty makes the app show its text details. */
    public synchronized void setWeatherImage(String name) {
        data.weatherImage = name;
    }

    /** Answers every API call with this HTTP error status and no reply body; 0 answers normally. */
    public synchronized void failWith(int status) {
        failStatus = status;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API) && failStatus != 0) {
                send(ex, failStatus, "{\"error\":\"server error\"}", "application/json");
            } else if (path.startsWith(API) && ex.getRequestMethod().equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject req = body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
                send(ex, 200, gson.toJson(api(path.substring(API.length()), req)), "application/json");
            } else if (path.equals("/latest")) {
                rates(ex);
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, image(path.substring(8, path.length() - 4)), "image/png");
            } else {
                send(ex, 404, "{\"error\":\"not found\"}", "application/json");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, gson.toJson(reply(false, 500, e.toString())), "application/json");
        }
    }

    private void send(HttpExchange ex, int status, String body, String type) throws IOException {
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8");
    }

    private void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void rates(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String base = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("base=")) {
                    base = pair.substring(5);
                }
            }
        }
        String rate = base == null ? null : data.ratesThb.get(base);
        if (rate == null) {
            send(ex, 400, "{\"error\":\"Invalid base currency: " + base + "\"}", "application/json");
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, String> rates = new LinkedHashMap<>();
        rates.put("THB", rate);
        reply.put("base", base);
        reply.put("rates", rates);
        send(ex, 200, gson.toJson(reply), "application/json");
    }

    /** A small PNG of one plain solid rectangle, its colour taken from the name. */
    private byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.5f)));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String imageUrl(String name) {
        return name == null || name.isEmpty() ? "" : url() + "/images/" + name + ".png";
    }

    // ---- endpoints ----

    private static Map<String, Object> reply(boolean status, int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        r.put("code", code);
        return r;
    }

    private static Map<String, Object> ok(String message) {
        return reply(true, 200, message);
    }

    private static Map<String, Object> refuse(String message) {
        return reply(false, 400, message);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private void sendOtp(BackendData.Employee e) {
        String old = e.otp;
        do {
            e.otp = String.format("%04d", random.nextInt(10000));
        } while (e.otp.equals(old));
        System.out.println("[backend stand-in] SMS to " + e.mobile + " (" + e.code + "): your OTP is " + e.otp);
    }

    private Map<String, Object> api(String endpoint, JsonObject req) {
        switch (endpoint) {
            case "register": {
                BackendData.Employee e = data.find(str(req, "employee_id"));
                String mobile = str(req, "mobile");
                if (e == null || str(req, "employee_id").length() != 6) {
                    return refuse("Employee code not found");
                }
                if (mobile == null || !mobile.matches("\\d{10}")) {
                    return refuse("Please enter a valid 10 digit mobile number");
                }
                BackendData.Employee owner = data.find(mobile);
                if (owner != null && owner != e) {
                    return refuse("This mobile number is registered to another employee");
                }
                e.mobile = mobile;
                sendOtp(e);
                return ok("OTP sent to your mobile number");
            }
            case "login":
            case "resendOtp": {
                BackendData.Employee e = data.find(str(req, "mobile"));
                if (e == null || e.mobile == null) {
                    return refuse("You are not registered, please register first");
                }
                sendOtp(e);
                return ok(endpoint.equals("login") ? "OTP sent to your mobile number" : "A new OTP has been sent");
            }
            case "verifyOTP": {
                BackendData.Employee e = data.find(str(req, "mobile"));
                String otp = str(req, "otp");
                if (e == null || e.mobile == null || e.otp == null || !e.otp.equals(otp)) {
                    return refuse("Invalid OTP, please try again");
                }
                e.otp = null;
                if (!empty(str(req, "deviceToken"))) {
                    e.deviceToken = str(req, "deviceToken");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, e);
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("name", e.name);
                login.put("mobile", e.mobile);
                login.put("token", token);
                login.put("email", e.email);
                login.put("id", e.id);
                Map<String, Object> r = ok("Login successful");
                r.put("data", login);
                return r;
            }
            default:
                break;
        }

        String token = str(req, "token");
        BackendData.Employee user = token == null ? null : sessions.get(token);
        if (user == null) {
            return reply(false, 208, "Session expired, please login again");
        }

        switch (endpoint) {
            case "logout": {
                String uid = str(req, "uid");
                if (uid != null && !uid.equals(user.id)) {
                    return refuse("This session does not belong to the user");
                }
                sessions.remove(token);
                return ok("Logged out successfully");
            }
            case "getPageStatus": {
                String type = str(req, "type");
                Boolean open = type == null ? null : data.pages.get(type);
                if (open == null || !open) {
                    return reply(false, 209, "Coming soon");
                }
                if (type.equals("check_here")) {
                    user.checkedIn = true;
                    return ok("You are checked in");
                }
                return ok("Page is open");
            }
            case "device_token": {
                String deviceToken = str(req, "deviceToken");
                if (empty(deviceToken)) {
                    return refuse("Device token missing");
                }
                user.deviceToken = deviceToken;
                return ok("Device token saved");
            }
            case "updateHotelInfo": {
                String name = str(req, "hotel_name");
                for (String hotel : data.hotels) {
                    if (name != null && hotel.equalsIgnoreCase(name.trim())) {
                        user.hotel = hotel;
                        return ok("Hotel saved");
                    }
                }
                return refuse("Unknown hotel: " + name);
            }
            case "save_user_question": {
                String question = str(req, "question");
                int type = req.has("type") ? req.get("type").getAsInt() : -1;
                if (empty(question)) {
                    return refuse("Please enter a question to submit");
                }
                if (type != 0 && type != 1) {
                    return refuse("Unknown question type");
                }
                user.questions.add(new BackendData.Asked(question.trim(), type));
                return ok(type == 0 ? "Your question has been submitted" : "Your message has been sent");
            }
            case "save_user_feedback": {
                JsonArray list = req.has("question") && req.get("question").isJsonArray()
                        ? req.getAsJsonArray("question") : new JsonArray();
                if (list.size() == 0) {
                    return refuse("Please rate at least one question");
                }
                Map<String, String> ratings = new LinkedHashMap<>();
                for (JsonElement item : list) {
                    String qid = str(item.getAsJsonObject(), "qid");
                    if (question(qid) == null) {
                        return refuse("Unknown question id: " + qid);
                    }
                    ratings.put(qid, str(item.getAsJsonObject(), "rating"));
                }
                user.ratings.putAll(ratings);
                user.feedback = str(req, "feedback");
                return ok("Thank you for your feedback");
            }
            case "getSeatDetailsByMobile": {
                if (user.seatNo == null) {
                    return refuse("Seat not allotted yet");
                }
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("seat_no", user.seatNo);
                seat.put("seat_img", imageUrl(user.seatImg));
                Map<String, Object> r = ok("Seat details");
                r.put("data", seat);
                return r;
            }
            case "conferenceAgenda": {
                if (!data.agendaNode.equals(str(req, "node_id"))) {
                    return refuse("No agenda for this node");
                }
                List<Object> days = new ArrayList<>();
                for (List<BackendData.AgendaItem> items : data.agendaDays) {
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("agenda", items);
                    days.add(day);
                }
                Map<String, Object> r = ok("Agenda");
                r.put("data", days);
                return r;
            }
            case "getCategoryDataById": {
                String html = data.nodes.get(str(req, "node_id"));
                if (html == null) {
                    return refuse("Content not found");
                }
                // The app decodes the description twice, so the HTML goes out escaped once more.
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("node_desc", html.replace("&", "&amp;").replace("<", "&lt;")
                        .replace(">", "&gt;").replace("\"", "&quot;"));
                Map<String, Object> r = ok("Content");
                r.put("data", node);
                return r;
            }
            case "emergencyContact": {
                Map<String, Object> r = ok("Emergency contacts");
                r.put("ec_data", data.emergencyContacts);
                return r;
            }
            case "getQuestions": {
                List<Object> list = new ArrayList<>();
                for (BackendData.Question q : data.questions) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("question_id", q.questionId);
                    item.put("question", q.question);
                    list.add(item);
                }
                Map<String, Object> r = ok("Questions");
                r.put("data", list);
                return r;
            }
            case "lamplighting": {
                Map<String, Object> r = ok("Lamp lighting");
                r.put("image", imageUrl(data.lampImage));
                r.put("on_image", imageUrl(data.lampOnImage));
                return r;
            }
            case "thankyouMessage":
                return ok(data.thankYou);
            case "weather": {
                Map<String, Object> r = ok("Weather");
                r.put("image", imageUrl(data.weatherImage));
                return r;
            }
            case "getTravelSchedule": {
                String image = data.schedules.get(String.valueOf(str(req, "type")));
                if (image == null) {
                    return refuse("No schedule for this city");
                }
                Map<String, Object> r = ok("Travel schedule");
                r.put("image", imageUrl(image));
                return r;
            }
            case "getNotifications": {
                int page = req.has("page") ? req.get("page").getAsInt() : 0;
                int size = data.notificationsPageSize;
                int from = page * size;
                if (page < 0 || from >= data.notifications.size()) {
                    return refuse("No more notifications");
                }
                List<Object> rows = new ArrayList<>();
                for (BackendData.Notification n : data.notifications.subList(from, Math.min(from + size, data.notifications.size()))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("notification_id", n.notificationId);
                    row.put("notification_type", n.notificationType);
                    row.put("notification_title", n.notificationTitle);
                    row.put("date", n.date);
                    rows.add(row);
                }
                Map<String, Object> r = ok("Notifications");
                r.put("data", rows);
                return r;
            }
            case "getNotificationById": {
                String id = str(req, "notification_id");
                for (BackendData.Notification n : data.notifications) {
                    if (n.notificationId.equals(id)) {
                        Map<String, Object> push = new LinkedHashMap<>();
                        push.put("title", n.notificationTitle);
                        push.put("content", n.content);
                        push.put("img", imageUrl(n.img));
                        push.put("video_url", n.video == null ? "" : url() + "/videos/" + n.video + ".mp4");
                        Map<String, Object> r = ok("Notification");
                        r.put("data", push);
                        return r;
                    }
                }
                return refuse("Notification not found");
            }
            default:
                return reply(false, 404, "Unknown endpoint: " + endpoint);
        }
    }

    private BackendData.Question question(String qid) {
        for (BackendData.Question q : data.questions) {
            if (q.questionId.equals(qid)) {
                return q;
            }
        }
        return null;
    }
}
