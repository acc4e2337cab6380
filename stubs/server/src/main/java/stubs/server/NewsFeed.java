// Stand-in (part of the replacement server): the news feed SDK's backend on newsfeed.example. It
// holds a small data set (interests, languages, the articles of Data as posts) and the users, their
// reactions, comments and reports in memory; every answer is computed from the request.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NewsFeed {
    private static final String BASE = "https://newsfeed.example/";
    private static final int REELS_PER_PAGE = 4;
    private static final Pattern USER_PERSONALIZATION = Pattern.compile("^/users/([^/]+)/personalization$");
    private static final Pattern COIN = Pattern.compile("^/crypto/coins/([^/]+)$");
    private static final Pattern POST = Pattern.compile("^/posts/([^/]+)(/reactions|/comments|/report)?$");

    /** key, label; the posts below name their interest by key. */
    private static final String[][] INTERESTS = {
            {"sports", "Sports"}, {"technology", "Technology"}, {"travel", "Travel"},
            {"cricket", "Cricket"}, {"crypto", "Crypto"}, {"entertainment", "Entertainment"}};
    /** id, name, native name, sample text. */
    private static final String[][] LANGUAGES = {
            {"en", "English", "English", "Read the news"}, {"hi", "Hindi", "\u0939\u093f\u0928\u094d\u0926\u0940", "\u0916\u093c\u092c\u0930\u0947\u0902 \u092a\u0922\u093c\u0947\u0902"},
            {"es", "Spanish", "Espa\u00f1ol", "Lee las noticias"}};
    /** coin id, name, price in dollars. */
    private static final Object[][] COINS = {
            {"bitcoin", "Bitcoin", 43250.75}, {"ethereum", "Ethereum", 2275.10}, {"dogecoin", "Dogecoin", 0.0912}};
    /** article slug, interest key, language id, publisher, published time. */
    private static final String[][] POSTS = {
            {"city-marathon", "sports", "en", "City Daily", "2026-12-16T08:30:00Z"},
            {"new-phone-cameras", "technology", "en", "Tech Weekly", "2026-12-15T17:05:00Z"},
            {"monsoon-travel", "travel", "en", "Wander Journal", "2026-12-14T10:00:00Z"}};

    private final Data data;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> reactions = new LinkedHashMap<>();
    private final Map<String, List<Object>> comments = new LinkedHashMap<>();
    private final Map<String, List<String>> reports = new LinkedHashMap<>();
    /** user id -> alerts {coin_id, up_target | down_target}. */
    private final Map<String, List<Map<String, Object>>> alerts = new LinkedHashMap<>();

    NewsFeed(Data data) {
        this.data = data;
    }

    synchronized Http.Response handle(Http.Request r) {
        if (r.path.equals("/config") && r.method.equals("GET")) return config(r);
        if (r.path.equals("/users") && r.method.equals("POST")) return user(r);
        if (r.path.equals("/reels") && r.method.equals("GET")) return reels(r);
        if (r.path.equals("/crypto/alerts") && r.method.equals("GET")) return alertList(r.param("user_id"));
        if (r.path.equals("/crypto/alerts") && r.method.equals("POST")) return addAlert(r);
        Matcher m = COIN.matcher(r.path);
        if (m.matches() && r.method.equals("GET")) return coin(m.group(1));
        m = USER_PERSONALIZATION.matcher(r.path);
        if (m.matches() && r.method.equals("PUT")) return personalization(m.group(1), r);
        m = POST.matcher(r.path);
        if (m.matches()) {
            String[] post = post(m.group(1));
            if (post == null) return Http.json(404, Json.obj("message", "post not found"));
            String action = m.group(2);
            if (action == null && r.method.equals("GET")) return Http.json(200, postJson(post, r.param("user_id")));
            if (r.method.equals("POST") && action != null) {
                Map<String, Object> body = body(r);
                if (body == null) return Http.json(400, Json.obj("message", "a JSON body is required"));
                switch (action) {
                    case "/reactions": return react(post, body);
                    case "/comments": return comment(post, body);
                    default: return report(post, body);
                }
            }
            return Http.json(405, Json.obj("message", r.method + " " + r.path));
        }
        return Http.json(404, Json.obj("message", "No route " + r.method + " " + r.path));
    }

    // ---- catalogue and users ----------------------------------------------------------------------

    private Http.Response config(Http.Request r) {
        List<Object> interests = new ArrayList<>();
        for (String[] i : INTERESTS) {
            String image = interestImage(i[0]);
            interests.add(Json.obj("label", i[1], "key_id", i[0], "thumbnails", Json.obj(
                    "hdpi", image, "xxxhdpi", image, "xxhdpi", image, "mdpi", image, "xhdpi", image)));
        }
        String wanted = r.param("language");
        List<Object> languages = new ArrayList<>();
        for (String[] l : LANGUAGES) {
            languages.add(Json.obj("id", l[0], "language", l[1], "sample_text", l[3],
                    "isSelected", l[0].equalsIgnoreCase(wanted), "native_name", l[2]));
        }
        return Http.json(200, Json.obj("interests", interests, "languages", languages, "country", "in"));
    }

    private static String interestImage(String key) {
        for (String[] p : POSTS) if (p[1].equals(key)) return BASE + "images/" + p[0] + ".jpg";
        return null;
    }

    /** Creates the device's user (its id is derived from the device id) or updates its settings. */
    private Http.Response user(Http.Request r) {
        Map<String, Object> body = body(r);
        if (body == null) return Http.json(400, Json.obj("message", "a JSON body is required"));
        Object deviceId = body.get("device_id");
        String userId;
        if (deviceId instanceof String && !((String) deviceId).isEmpty()) {
            userId = "u" + hex(sha256((String) deviceId)).substring(0, 16);
        } else if (body.get("user_id") instanceof String) {
            userId = (String) body.get("user_id");
            if (!users.containsKey(userId)) return Http.json(404, Json.obj("message", "user not found"));
        } else {
            return Http.json(400, Json.obj("message", "device_id or user_id is required"));
        }
        Map<String, Object> user = users.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        for (String key : Arrays.asList("device_id", "language", "cricket_notification")) {
            if (body.containsKey(key)) user.put(key, body.get(key));
        }
        if (body.get("interests") instanceof String) user.put("interests", split((String) body.get("interests")));
        return Http.json(200, Json.obj("user_id", userId, "language", user.get("language"),
                "cricket_notification", user.getOrDefault("cricket_notification", false)));
    }

    @SuppressWarnings("unchecked")
    private Http.Response personalization(String userId, Http.Request r) {
        Map<String, Object> user = users.get(userId);
        if (user == null) return Http.json(404, Json.obj("message", "user not found"));
        Map<String, Object> body = body(r);
        if (body == null || !(body.get("interests") instanceof List) || !(body.get("languages") instanceof List)) {
            return Http.json(400, Json.obj("message", "interests and languages are required"));
        }
        List<Object> interests = (List<Object>) body.get("interests");
        List<Object> languages = (List<Object>) body.get("languages");
        for (Object i : interests) {
            if (Arrays.stream(INTERESTS).noneMatch(x -> x[0].equals(i))) return Http.json(400, Json.obj("message", "unknown interest " + i));
        }
        for (Object l : languages) {
            if (Arrays.stream(LANGUAGES).noneMatch(x -> x[0].equalsIgnoreCase(String.valueOf(l)))) return Http.json(400, Json.obj("message", "unknown language " + l));
        }
        user.put("interests", interests);
        user.put("languages", languages);
        return Http.json(200, Json.obj("interests", interests, "languages", languages));
    }

    // ---- posts and reels --------------------------------------------------------------------------

    private String[] post(String id) {
        for (String[] p : POSTS) if (p[0].equals(id)) return p;
        return null;
    }

    private Data.Article article(String slug) {
        for (Data.Article a : data.articles) if (a.slug.equals(slug)) return a;
        return null;
    }

    private Map<String, Object> postJson(String[] p, String userId) {
        Data.Article a = article(p[0]);
        StringBuilder html = new StringBuilder();
        for (String paragraph : a.paragraphs) html.append("<p>").append(paragraph).append("</p>");
        Map<String, String> byUser = reactions.getOrDefault(p[0], Map.of());
        long count = byUser.values().stream().filter(v -> !v.equals("none")).count();
        String reacted = userId == null ? "" : byUser.getOrDefault(userId, "");
        return Json.obj("post_id", p[0], "title", a.title, "description", html.toString(),
                "image_url", BASE + "images/" + p[0] + ".jpg", "source_link", BASE + "articles/" + p[0],
                "publisher_name", p[3], "publisher_profile_pic", null, "published_on", p[4],
                "reaction_count", count, "reacted", reacted, "comments", comments.getOrDefault(p[0], List.of()));
    }

    private Http.Response react(String[] p, Map<String, Object> body) {
        Object userId = body.get("user_id");
        Object reaction = body.get("reaction");
        if (!(userId instanceof String) || !(reaction instanceof String)) return Http.json(400, Json.obj("message", "user_id and reaction are required"));
        reactions.computeIfAbsent(p[0], k -> new LinkedHashMap<>()).put((String) userId, ((String) reaction).toLowerCase(Locale.ROOT));
        return Http.json(200, postJson(p, (String) userId));
    }

    private Http.Response comment(String[] p, Map<String, Object> body) {
        Object comment = body.get("comment");
        if (!(comment instanceof String) || ((String) comment).isBlank()) return Http.json(400, Json.obj("message", "comment is required"));
        Object userId = body.get("user_id");
        comments.computeIfAbsent(p[0], k -> new ArrayList<>()).add(Json.obj("user_id", userId,
                "comment", ((String) comment).trim(), "created_at", Instant.now().toString()));
        return Http.json(200, postJson(p, userId instanceof String ? (String) userId : null));
    }

    private Http.Response report(String[] p, Map<String, Object> body) {
        Object label = body.get("label");
        if (!(label instanceof String) || ((String) label).isBlank()) return Http.json(400, Json.obj("message", "label is required"));
        List<String> list = reports.computeIfAbsent(p[0], k -> new ArrayList<>());
        list.add((String) label);
        return Http.json(200, Json.obj("message", "Post reported as " + label, "reports", list.size()));
    }

    /** The posts in the asked languages and interests (all when none are asked), a page at a time. */
    private Http.Response reels(Http.Request r) {
        List<String> languages = split(r.param("language"));
        List<String> interests = split(r.param("interests"));
        int page;
        try {
            page = r.param("page") == null ? 0 : Integer.parseInt(r.param("page"));
        } catch (NumberFormatException e) {
            return Http.json(400, Json.obj("message", "page must be a number"));
        }
        List<Object> items = new ArrayList<>();
        int index = 0;
        for (String[] p : POSTS) {
            if (!languages.isEmpty() && !languages.contains(p[2])) continue;
            if (!interests.isEmpty() && !interests.contains(p[1])) continue;
            if (index++ < page * REELS_PER_PAGE || items.size() >= REELS_PER_PAGE) continue;
            Data.Article a = article(p[0]);
            long views = reactions.getOrDefault(p[0], Map.of()).size() + comments.getOrDefault(p[0], List.of()).size();
            items.add(Json.obj("post_id", p[0], "content", Json.obj("title", a.title, "description", a.paragraphs[0],
                            "media_list", Json.arr(BASE + "images/" + p[0] + ".jpg")),
                    "publisher_name", p[3], "publisher_profile_pic", null, "platform", "newsfeed",
                    "published_on", p[4], "views", views, "is_video", false, "is_reacted", false));
        }
        List<Object> cards = new ArrayList<>();
        if (!items.isEmpty()) cards.add(Json.obj("card_type", "reel", "items", items));
        return Http.json(200, Json.obj("cards", cards, "page", page));
    }

    // ---- crypto prices and alerts -----------------------------------------------------------------

    private static Object[] coinData(String id) {
        for (Object[] c : COINS) if (c[0].equals(id)) return c;
        return null;
    }

    private static Map<String, Object> coinCard(Object[] c, List<Object> items) {
        return Json.obj("card_type", "crypto_coin", "items", items, "image_link", null,
                "coin_name", c[1]);
    }

    private Http.Response coin(String id) {
        Object[] c = coinData(id);
        if (c == null) return Http.json(404, Json.obj("message", "coin not found"));
        return Http.json(200, Json.obj("cards", Json.arr(coinCard(c, Json.arr(Json.obj("key_id", c[0], "current_price", c[2],
                "content", Json.obj("title", c[1], "description", null, "media_list", null)))))));
    }

    private Http.Response addAlert(Http.Request r) {
        Map<String, Object> body = body(r);
        if (body == null) return Http.json(400, Json.obj("message", "a JSON body is required"));
        Object userId = body.get("user_id");
        Object coinId = body.get("coin_id");
        Object up = body.get("up_target");
        Object down = body.get("down_target");
        if (!(userId instanceof String)) return Http.json(400, Json.obj("message", "user_id is required"));
        if (!(coinId instanceof String) || coinData((String) coinId) == null) return Http.json(400, Json.obj("message", "unknown coin " + coinId));
        if (!(up instanceof Number) && !(down instanceof Number)) return Http.json(400, Json.obj("message", "up_target or down_target is required"));
        Map<String, Object> alert = Json.obj("coin_id", coinId);
        if (up instanceof Number) alert.put("up_target", ((Number) up).doubleValue());
        if (down instanceof Number) alert.put("down_target", ((Number) down).doubleValue());
        alerts.computeIfAbsent((String) userId, k -> new ArrayList<>()).add(alert);
        return alertList((String) userId);
    }

    /** The user's alerts as a card per coin (in the coins' order), an item per alert. */
    private Http.Response alertList(String userId) {
        if (userId == null || userId.isEmpty()) return Http.json(400, Json.obj("message", "user_id is required"));
        List<Map<String, Object>> mine = alerts.getOrDefault(userId, List.of());
        List<Object> cards = new ArrayList<>();
        for (Object[] c : COINS) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> a : mine) {
                if (!a.get("coin_id").equals(c[0])) continue;
                Map<String, Object> item = Json.obj("key_id", c[0], "current_price", c[2]);
                if (a.containsKey("up_target")) item.put("up_target", a.get("up_target"));
                if (a.containsKey("down_target")) item.put("down_target", a.get("down_target"));
                items.add(item);
            }
            if (!items.isEmpty()) cards.add(coinCard(c, items));
        }
        return Http.json(200, Json.obj("cards", cards));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static Map<String, Object> body(Http.Request r) {
        try {
            return Json.parseObject(r.bodyText());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String part : s.split(",")) if (!part.trim().isEmpty()) out.add(part.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
