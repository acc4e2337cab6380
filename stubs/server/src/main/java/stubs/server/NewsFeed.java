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
    /** format, role, player, team, points: the rankings. */
    private static final String[][] RANKINGS = {
            {"t20", "batsmen", "S Gill", "India", "812"}, {"t20", "batsmen", "T Head", "Australia", "790"},
            {"t20", "bowlers", "J Bumrah", "India", "760"}, {"t20", "allRounders", "A Markram", "South Africa", "241"},
            {"odi", "batsmen", "B Azam", "Pakistan", "824"}, {"odi", "bowlers", "K Rabada", "South Africa", "702"},
            {"test", "batsmen", "V Kohli", "India", "870"}, {"test", "bowlers", "P Cummins", "Australia", "880"}};
    /** the cricket hub's tabs: key, title. */
    private static final String[][] CRICKET_TABS = {
            {"cricket_news", "News"}, {"upcoming_matches", "Upcoming"}, {"results", "Results"},
            {"player_ranking", "Player Ranking"}, {"team_ranking", "Team Ranking"}};
    /** match score file, format, toss winner, toss choice, team a {id, name}, team b {id, name}, series, state. */
    private static final String[][] MATCHES = {
            {"ind-vs-aus-t20-2026", "T20", "1", "bat", "1", "India", "2", "Australia", "Border Trophy T20s", "live"},
            {"sa-vs-pak-t20-2026", "T20", "3", "field", "3", "South Africa", "4", "Pakistan", "Border Trophy T20s", "past"},
            {"eng-vs-nz-odi-2026", "ODI", "", "", "5", "England", "6", "New Zealand", "Winter ODI Series", "upcoming"}};
    /** score file, innings (1-4), batting team id, batsman, how out, runs, balls, fours, sixes, and for
     *  a batsman out: the innings ball he fell at and the team's score then. */
    private static final String[][] BATTING = {
            {"ind-vs-aus-t20-2026", "1", "1", "R Sharma", "c Smith b Starc", "42", "30", "5", "2", "52", "71"},
            {"ind-vs-aus-t20-2026", "1", "1", "S Gill", "not out", "61", "44", "6", "2", "", ""},
            {"ind-vs-aus-t20-2026", "1", "1", "V Kohli", "not out", "25", "16", "2", "1", "", ""},
            {"ind-vs-aus-t20-2026", "2", "2", "D Warner", "b Bumrah", "18", "12", "3", "0", "30", "37"},
            {"ind-vs-aus-t20-2026", "2", "2", "T Head", "not out", "33", "21", "4", "1", "", ""},
            {"sa-vs-pak-t20-2026", "1", "4", "B Azam", "c de Kock b Rabada", "78", "55", "8", "2", "110", "141"},
            {"sa-vs-pak-t20-2026", "1", "4", "F Zaman", "not out", "70", "65", "5", "3", "", ""},
            {"sa-vs-pak-t20-2026", "2", "3", "Q de Kock", "not out", "88", "60", "9", "4", "", ""},
            {"sa-vs-pak-t20-2026", "2", "3", "A Markram", "not out", "65", "54", "6", "2", "", ""}};
    /** score file, innings, bowler, balls bowled, maidens, runs, wickets. */
    private static final String[][] BOWLING = {
            {"ind-vs-aus-t20-2026", "1", "M Starc", "24", "0", "38", "1"},
            {"ind-vs-aus-t20-2026", "1", "P Cummins", "24", "0", "41", "0"},
            {"ind-vs-aus-t20-2026", "1", "A Zampa", "24", "0", "27", "0"},
            {"ind-vs-aus-t20-2026", "1", "J Hazlewood", "18", "0", "22", "0"},
            {"ind-vs-aus-t20-2026", "2", "J Bumrah", "18", "1", "19", "1"},
            {"ind-vs-aus-t20-2026", "2", "M Siraj", "15", "0", "32", "0"},
            {"sa-vs-pak-t20-2026", "1", "K Rabada", "60", "0", "74", "1"},
            {"sa-vs-pak-t20-2026", "1", "A Nortje", "60", "0", "74", "0"},
            {"sa-vs-pak-t20-2026", "2", "S Afridi", "57", "0", "80", "0"},
            {"sa-vs-pak-t20-2026", "2", "H Rauf", "57", "0", "73", "0"}};
    /** score file, innings, over (0-based), ball, runs, text. */
    private static final String[][] COMMENTARY = {
            {"ind-vs-aus-t20-2026", "2", "0", "0.1", "4", "Warner drives through cover for four"},
            {"ind-vs-aus-t20-2026", "2", "0", "0.2", "0", "Beaten outside off"},
            {"ind-vs-aus-t20-2026", "2", "4", "4.6", "W", "Bumrah knocks back Warner's off stump"},
            {"ind-vs-aus-t20-2026", "2", "5", "5.1", "1", "Head works it to midwicket for one"},
            {"ind-vs-aus-t20-2026", "2", "5", "5.2", "6", "Head lofts Siraj over long-on"},
            {"ind-vs-aus-t20-2026", "2", "5", "5.3", "0", "Full and straight, blocked"}};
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
        if (r.path.equals("/cricket/scorecard") && r.method.equals("GET")) return scorecard(r.param("file"));
        if (r.path.equals("/cricket/commentary") && r.method.equals("GET")) return commentary(r);
        if (r.path.equals("/cricket/schedule") && r.method.equals("GET")) return schedule(r.param("type"));
        if (r.path.equals("/cricket/points-table") && r.method.equals("GET")) return pointsTable();
        if (r.path.equals("/cricket/player-ranking") && r.method.equals("GET")) return playerRanking();
        if (r.path.equals("/cricket/home") && r.method.equals("GET")) return cricketHome();
        if (r.path.equals("/feeds") && r.method.equals("GET")) return feeds(r);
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
                    "published_on", p[4], "views", views, "is_video", false, "is_reacted", "none"));
        }
        List<Object> cards = new ArrayList<>();
        if (!items.isEmpty()) cards.add(Json.obj("card_type", "reel", "items", items));
        return Http.json(200, Json.obj("cards", cards, "page", page));
    }

    // ---- cricket scorecard and commentary ----------------------------------------------------------

    private static String[] match(String file) {
        for (String[] m : MATCHES) if (m[0].equals(file)) return m;
        return null;
    }

    /** Innings totals and tables are summed from the batting and bowling rows of the data set. */
    private Http.Response scorecard(String file) {
        String[] m = match(file);
        if (m == null) return Http.json(404, Json.obj("message", "match not found"));
        Map<String, Object> innings = new LinkedHashMap<>();
        String[] names = {"first", "second", "third", "fourth"};
        for (int n = 1; n <= 4; n++) {
            List<Object> batting = new ArrayList<>();
            List<Object> fow = new ArrayList<>();
            int runs = 0, wickets = 0, balls = 0;
            String battingTeam = null;
            for (String[] b : BATTING) {
                if (!b[0].equals(file) || !b[1].equals(String.valueOf(n))) continue;
                battingTeam = b[2];
                runs += Integer.parseInt(b[5]);
                int ballsFaced = Integer.parseInt(b[6]);
                batting.add(Json.obj("batsman", b[3], "howout", b[4], "runs", b[5], "balls", b[6], "fours", b[7], "sixes", b[8],
                        "strikerate", String.format(Locale.ROOT, "%.2f", 100.0 * Integer.parseInt(b[5]) / Math.max(1, ballsFaced))));
                if (!b[4].equals("not out")) {
                    wickets++;
                    fow.add(Json.obj("batsman", b[3], "score", b[10], "wicketNo", String.valueOf(wickets), "overs", overs(Integer.parseInt(b[9]))));
                }
            }
            if (battingTeam == null) continue;
            List<Object> bowling = new ArrayList<>();
            for (String[] b : BOWLING) {
                if (!b[0].equals(file) || !b[1].equals(String.valueOf(n))) continue;
                int bowled = Integer.parseInt(b[3]);
                balls += bowled;
                bowling.add(Json.obj("bowler", b[2], "overs", overs(bowled), "maidens", b[4], "runs", b[5], "wickets", b[6],
                        "economyrate", String.format(Locale.ROOT, "%.2f", 6.0 * Integer.parseInt(b[5]) / Math.max(1, bowled))));
            }
            boolean aBats = battingTeam.equals(m[4]);
            innings.put(names[n - 1], Json.obj("battingteam", aBats ? m[5] : m[7], "bowlingteam", aBats ? m[7] : m[5],
                    "scores", Json.obj("runs", String.valueOf(runs), "wickets", String.valueOf(wickets), "overs", overs(balls),
                            "allottedOvers", m[1].equals("T20") ? "20" : m[1].equals("ODI") ? "50" : ""),
                    "battingDetails", batting, "bowlingDetails", bowling, "fallOfWickets", fow,
                    "powerplayDetails", Json.arr()));
        }
        // each team's best batsman (most runs) and best bowler (most wickets, then fewest runs)
        List<Object> summary = new ArrayList<>();
        for (String teamId : new String[]{m[4], m[6]}) {
            String[] bat = null, bowl = null;
            for (String[] b : BATTING) {
                if (b[0].equals(file) && b[2].equals(teamId) && (bat == null || Integer.parseInt(b[5]) > Integer.parseInt(bat[5]))) bat = b;
            }
            for (String[] b : BOWLING) {
                if (!b[0].equals(file) || teamId.equals(battingTeam(file, Integer.parseInt(b[1])))) continue;
                if (bowl == null || Integer.parseInt(b[6]) > Integer.parseInt(bowl[6])
                        || b[6].equals(bowl[6]) && Integer.parseInt(b[5]) < Integer.parseInt(bowl[5])) bowl = b;
            }
            summary.add(Json.obj(
                    "bestBatsman", bat == null ? null : Json.obj("batsman", bat[3], "runs", bat[5], "balls", bat[6], "playerImage", null),
                    "bestBowling", bowl == null ? null : Json.obj("bowler", bowl[2], "overs", overs(Integer.parseInt(bowl[3])), "runs", bowl[5],
                            "wickets", bowl[6], "playerImage", null)));
        }
        return Http.json(200, Json.obj("type", m[1], "innings", innings, "matchequation", Json.arr(), "tosswonby", m[2], "summary", summary,
                "tossElectedTo", m[3], "teamInfo", Json.arr(
                        Json.obj("teamId", m[4], "teamFullName", m[5], "teamImage", null),
                        Json.obj("teamId", m[6], "teamFullName", m[7], "teamImage", null)),
                "day", "", "session", ""));
    }

    /** An innings' runs, wickets and balls from the data set, or null when it was not played. */
    private static int[] inningsTotal(String file, int n) {
        int runs = 0, wickets = 0, balls = 0;
        boolean played = false;
        for (String[] b : BATTING) {
            if (!b[0].equals(file) || !b[1].equals(String.valueOf(n))) continue;
            played = true;
            runs += Integer.parseInt(b[5]);
            if (!b[4].equals("not out")) wickets++;
        }
        for (String[] b : BOWLING) if (b[0].equals(file) && b[1].equals(String.valueOf(n))) balls += Integer.parseInt(b[3]);
        return played ? new int[]{runs, wickets, balls} : null;
    }

    private static String battingTeam(String file, int n) {
        for (String[] b : BATTING) if (b[0].equals(file) && b[1].equals(String.valueOf(n))) return b[2];
        return null;
    }

    /** The matches in a state ("live_matches", "upcoming_matches", "past_matches"), a card each. */
    private Http.Response schedule(String type) {
        String state = type == null ? "" : type.replace("_matches", "");
        if (!Arrays.asList("live", "upcoming", "past").contains(state)) return Http.json(400, Json.obj("message", "unknown schedule " + type));
        return Http.json(200, Json.obj("cards", matchCards(state), "page", 0));
    }

    private List<Object> matchCards(String state) {
        List<Object> cards = new ArrayList<>();
        for (String[] m : MATCHES) {
            if (!m[9].equals(state)) continue;
            Map<String, Object> item = Json.obj("key_id", m[0], "matchfile", m[0], "seriesname", m[8], "teama", m[5], "teamb", m[7],
                    "teama_Id", m[4], "teamb_Id", m[6], "teama_image", null, "teamb_image", null);
            // team a's innings go to scores 1 and 3, team b's to 2 and 4
            int aInnings = 0, bInnings = 0;
            StringBuilder status = new StringBuilder();
            for (int n = 1; n <= 4; n++) {
                int[] t = inningsTotal(m[0], n);
                if (t == null) continue;
                String score = t[0] + "/" + t[1] + " (" + overs(t[2]) + " ov)";
                boolean a = m[4].equals(battingTeam(m[0], n));
                int slot = a ? 1 + 2 * aInnings++ : 2 + 2 * bInnings++;
                item.put("inn_score_" + slot, score);
            }
            int[] first = inningsTotal(m[0], 1), second = inningsTotal(m[0], 2);
            if (state.equals("upcoming")) status.append("Starts soon");
            else if (first != null && second != null && second[0] > first[0]) status.append(team(m, battingTeam(m[0], 2))).append(" won by ").append(10 - second[1]).append(" wickets");
            else if (first != null && second != null && state.equals("past")) status.append(team(m, battingTeam(m[0], 1))).append(" won by ").append(first[0] - second[0]).append(" runs");
            else if (first != null && second != null) status.append(team(m, battingTeam(m[0], 2))).append(" need ").append(first[0] + 1 - second[0]).append(" runs");
            item.put("status", status.toString());
            cards.add(Json.obj("card_type", "cricket_matches", "items", Json.arr(item)));
        }
        return cards;
    }

    private static String team(String[] m, String id) {
        return m[4].equals(id) ? m[5] : m[7];
    }

    /** The series table from its finished matches: played, won, lost, net run rate, 2 points a win. */
    private Http.Response pointsTable() {
        Map<String, double[]> table = new LinkedHashMap<>(); // team -> played, won, runs for, balls faced, runs against, balls bowled
        for (String[] m : MATCHES) {
            if (!m[9].equals("past")) continue;
            int[] first = inningsTotal(m[0], 1), second = inningsTotal(m[0], 2);
            if (first == null || second == null) continue;
            String bat1 = team(m, battingTeam(m[0], 1)), bat2 = team(m, battingTeam(m[0], 2));
            String winner = second[0] > first[0] ? bat2 : bat1;
            double[] t1 = table.computeIfAbsent(bat1, k -> new double[6]), t2 = table.computeIfAbsent(bat2, k -> new double[6]);
            t1[0]++; t2[0]++;
            (winner.equals(bat1) ? t1 : t2)[1]++;
            t1[2] += first[0]; t1[3] += first[2]; t1[4] += second[0]; t1[5] += second[2];
            t2[2] += second[0]; t2[3] += second[2]; t2[4] += first[0]; t2[5] += first[2];
        }
        List<Object> items = new ArrayList<>();
        table.entrySet().stream().sorted((x, y) -> Double.compare(y.getValue()[1], x.getValue()[1])).forEach(e -> {
            double[] t = e.getValue();
            double nrr = t[2] / Math.max(1, t[3]) * 6 - t[4] / Math.max(1, t[5]) * 6;
            items.add(Json.obj("team_name", e.getKey(), "matches", String.valueOf((int) t[0]), "won", String.valueOf((int) t[1]),
                    "lost", String.valueOf((int) (t[0] - t[1])), "nrr", String.format(Locale.ROOT, "%+.3f", nrr), "points", String.valueOf(2 * (int) t[1])));
        });
        List<Object> cards = new ArrayList<>();
        if (!items.isEmpty()) cards.add(Json.obj("card_type", "points_table", "items", items));
        return Http.json(200, Json.obj("cards", cards));
    }

    /** The rankings by format and role, highest points first. */
    private Http.Response playerRanking() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String format : new String[]{"t20", "odi", "test"}) {
            Map<String, Object> roles = new LinkedHashMap<>();
            for (String role : new String[]{"batsmen", "bowlers", "allRounders"}) {
                List<String[]> rows = new ArrayList<>();
                for (String[] x : RANKINGS) if (x[0].equals(format) && x[1].equals(role)) rows.add(x);
                rows.sort((a, b) -> Integer.parseInt(b[4]) - Integer.parseInt(a[4]));
                List<Object> players = new ArrayList<>();
                for (String[] x : rows) players.add(Json.obj("playerName", x[2], "teamName", x[3], "points", x[4], "playerImage", null));
                roles.put(role, players);
            }
            out.put(format, roles);
        }
        return Http.json(200, out);
    }

    /** The hub: its tabs card (the first one selected), then the live matches. */
    private Http.Response cricketHome() {
        List<Object> tabs = new ArrayList<>();
        for (int i = 0; i < CRICKET_TABS.length; i++) {
            tabs.add(Json.obj("key_id", CRICKET_TABS[i][0], "id", CRICKET_TABS[i][0], "value", CRICKET_TABS[i][1], "selected", i == 0));
        }
        List<Object> cards = new ArrayList<>();
        cards.add(Json.obj("card_type", "tabs", "items", tabs));
        cards.addAll(matchCards("live"));
        return Http.json(200, Json.obj("cards", cards));
    }

    /** An interest's posts in the asked languages, each as a post card. */
    private Http.Response feeds(Http.Request r) {
        String interest = r.param("interest");
        if (interest == null || interest.isBlank()) return Http.json(400, Json.obj("message", "interest is required"));
        List<String> languages = split(r.param("language"));
        // "trending": every interest's posts, the most reacted to first
        boolean trending = interest.equalsIgnoreCase("trending");
        List<String[]> posts = new ArrayList<>(Arrays.asList(POSTS));
        if (trending) posts.sort((a, b) -> reactions.getOrDefault(b[0], Map.of()).size() - reactions.getOrDefault(a[0], Map.of()).size());
        List<Object> cards = new ArrayList<>();
        for (String[] p : posts) {
            if (!trending && !p[1].equalsIgnoreCase(interest) || !languages.isEmpty() && !languages.contains(p[2])) continue;
            Data.Article a = article(p[0]);
            cards.add(Json.obj("card_type", "post", "items", Json.arr(Json.obj("post_id", p[0], "content", Json.obj("title", a.title,
                    "description", a.paragraphs[0], "media_list", Json.arr(BASE + "images/" + p[0] + ".jpg")),
                    "publisher_name", p[3], "publisher_profile_pic", null, "platform", "newsfeed", "published_on", p[4],
                    "views", 0, "is_video", false, "is_reacted", "none"))));
        }
        return Http.json(200, Json.obj("cards", cards));
    }

    private static String overs(int balls) {
        return (balls / 6) + (balls % 6 == 0 ? "" : "." + (balls % 6));
    }

    private Http.Response commentary(Http.Request r) {
        String file = r.param("file");
        if (match(file) == null) return Http.json(404, Json.obj("message", "match not found"));
        String innings = r.param("innings");
        String over = r.param("over");
        if (innings == null || over == null) return Http.json(400, Json.obj("message", "innings and over are required"));
        List<Object> balls = new ArrayList<>();
        for (String[] c : COMMENTARY) {
            if (c[0].equals(file) && c[1].equals(innings) && c[2].equals(over)) balls.add(Json.obj("ball", c[3], "runs", c[4], "text", c[5]));
        }
        try {
            return Http.json(200, Json.obj("innings", Integer.parseInt(innings), "over", Integer.parseInt(over), "balls", balls));
        } catch (NumberFormatException e) {
            return Http.json(400, Json.obj("message", "innings and over must be numbers"));
        }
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
