// Stand-in (the replacement server): routes each request by its host to Instagram, Facebook, the app's
// own *.example backends (curated stories, parser and song recognition, hashtags, story maker, news
// feed), api.audd.io, Firebase Storage files, ip-api.com and the image hosts.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {
    private final Data data;
    private final PublicKey jwtKey;
    private final Instagram instagram;
    private final Hashtags hashtags;
    private final Media media = new Media();
    private final NewsFeed newsFeed;
    private final Set<String> hosts = new LinkedHashSet<>(Arrays.asList(ReplacementServer.HOSTS));

    Routes(Data data, PublicKey jwtKey) {
        this.data = data;
        this.jwtKey = jwtKey;
        this.instagram = new Instagram(data);
        this.hashtags = new Hashtags(data);
        this.newsFeed = new NewsFeed(data);
    }

    boolean serves(String host) {
        return hosts.contains(host);
    }

    Http.Response handle(Http.Request r) {
        String host = r.host == null ? "" : r.host;
        if (!serves(host)) return Http.text(502, "text/plain", "unknown host " + host);
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            Http.Response file = media.serve(data, host, r.path);
            if (file != null) return file;
        }
        switch (host) {
            case "www.instagram.com":
            case "instagram.com":
            case "i.instagram.com":
                return instagram.handle(r);
            case "m.facebook.com":
            case "www.facebook.com":
                return facebook(r);
            case "api.stories-backend.example":
                return storiesBackend(r);
            case "api.backend.example":
                return inStoreBackend(r);
            case "api.tagserver.example":
            case "imagehash.hashtags.example":
            case "hash.hashtags.example":
                return authorized(r) ? hashtags.handle(host, r) : unauthorized();
            case "api.example":
                if (r.path.startsWith("/maker/")) return storyMaker(r);
                return authorized(r) ? hashtags.handle(host, r) : unauthorized();
            case "newsfeed.example":
                return newsFeed(r);
            case "api.audd.io":
                return audd(r);
            case "firebasestorage.googleapis.com":
                return firebaseStorage(r);
            case "firebaseinstallations.googleapis.com":
                return firebaseInstallations(r);
            case "firebaseremoteconfig.googleapis.com":
                return remoteConfig(r);
            case "ip-api.com":
                return ipApi(r);
            case "privacy.example":
            case "legal.example":
            case "privacy-policy.example":
                return Http.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Privacy Policy</title></head><body>"
                        + "<h1>Privacy Policy</h1><p>This page stands in for the app's privacy policy.</p></body></html>");
            default: // image hosts and insta.example (unused by the app): only the files above
                return Http.notFound();
        }
    }

    // ---- the app's backends: envelope {statusCode, result, error} and a JWT in Authorization ----

    private boolean authorized(Http.Request r) {
        return Jwt.verify(r.header("authorization"), jwtKey) != null;
    }

    static Http.Response envelope(Object result) {
        return Http.json(200, Json.obj("statusCode", 200, "result", result, "error", null));
    }

    static Http.Response error(int status, String type, String message) {
        return Http.json(status, Json.obj("statusCode", status, "result", null, "error", Json.obj(
                "errorDescription", message, "errorUserMsg", message, "errorUserTitle", Http.reason(status), "type", type)));
    }

    private static Http.Response unauthorized() {
        return error(401, "UNAUTHORIZED", "Missing or invalid token");
    }

    private Http.Response storiesBackend(Http.Request r) {
        boolean list = r.path.equals("/story/category/list");
        boolean stories = r.path.equals("/story");
        if (!list && !stories) return error(404, "NOT_FOUND", "No route " + r.path);
        if (list && !r.method.equals("GET") || stories && !r.method.equals("POST")) return error(405, "METHOD_NOT_ALLOWED", r.method + " " + r.path);
        if (!authorized(r)) return unauthorized();
        if (list) return envelope(Json.obj("categoryList", data.curatedCategories));
        List<String> wanted = r.form().get("category");
        if (wanted == null || wanted.isEmpty()) return error(400, "BAD_REQUEST", "category is required");
        List<Object> users = new ArrayList<>();
        // the backend's row ids: one per user and one per story across the data set, the same in every answer
        List<Long> userRows = new ArrayList<>(data.usersByPk.keySet());
        List<Long> storyRows = new ArrayList<>(data.storiesByPk.keySet());
        for (Data.User u : data.usersByPk.values()) {
            if (u.curatedCategory == null || wanted.stream().noneMatch(c -> c.equalsIgnoreCase(u.curatedCategory))) continue;
            List<Data.Story> live = instagram.liveStories(u);
            if (live.isEmpty()) continue;
            List<Object> story = new ArrayList<>();
            for (Data.Story s : live) {
                story.add(Json.obj("id", storyRows.indexOf(s.pk) + 1, "storyPk", s.pk, "userId", String.valueOf(u.pk), "caption", s.caption,
                        "imageUrl", s.media.image, "videoUrl", s.media.video ? s.media.videoUrl : "", "thumbnailUrl", s.media.image,
                        "takenAt", s.takenAt, "expiringAt", s.expiringAt, "watched", false));
            }
            users.add(Json.obj("id", userRows.indexOf(u.pk) + 1, "userId", String.valueOf(u.pk), "username", u.username, "fullName", u.fullName,
                    "profilePicUrl", u.pic(), "category", u.curatedCategory, "story", story));
        }
        return envelope(users);
    }

    private static final Pattern PARSE_PATH = Pattern.compile("^/parser/([a-z_]+)/?$");

    private Http.Response inStoreBackend(Http.Request r) {
        if (r.path.equals("/user")) return socketWorker(r);
        Matcher m = PARSE_PATH.matcher(r.path);
        boolean song = r.path.equals("/song/identify");
        if (!m.matches() && !song) return error(404, "NOT_FOUND", "No route " + r.path);
        if (!r.method.equals("POST")) return error(405, "METHOD_NOT_ALLOWED", r.method + " " + r.path);
        if (!authorized(r)) return unauthorized();
        if (song) {
            byte[] audio = audio(r);
            if (audio == null || audio.length == 0) return error(400, "BAD_REQUEST", "file is required");
            Data.Song s = recognise(audio);
            if (s == null) return envelope(null); // nothing recognised: the app records again, longer
            return envelope(Json.obj("title", s.title, "artist", s.artist, "album", s.album,
                    "song_link", "https://youtu.be/" + s.youtubeId, "thumbnail", "https://i.ytimg.com/vi/" + s.youtubeId + "/hqdefault.jpg"));
        }
        Map<String, Object> body;
        try {
            body = Json.parseObject(r.bodyText());
        } catch (IllegalArgumentException e) {
            return error(400, "BAD_REQUEST", "body is not JSON");
        }
        return parsePost(m.group(1), body);
    }

    /**
     * Socket-worker registration: this server runs no socket.io backend, so it never asks a device to open a
     * worker socket; a request without a user id is refused.
     */
    private Http.Response socketWorker(Http.Request r) {
        if (!r.method.equals("POST")) return error(405, "METHOD_NOT_ALLOWED", r.method + " " + r.path);
        Map<String, Object> body;
        try {
            body = Json.parseObject(r.bodyText());
        } catch (IllegalArgumentException e) {
            return error(400, "BAD_REQUEST", "body is not JSON");
        }
        Object user = body.get("userId");
        if (!(user instanceof String) || ((String) user).isEmpty()) return error(400, "BAD_REQUEST", "userId is required");
        return envelope(Json.obj("userId", user, "isSocketOpen", false));
    }

    private static final Pattern SHORTCODE_IN_URL = Pattern.compile("instagram\\.com/(?:p|reel|reels|tv)/([A-Za-z0-9_-]+)");

    /**
     * The server-side parser: a Post from the raw Instagram answer sent (a media-info or ?__a=1 answer, a
     * story's media info, a highlight's reels_media answer), or from the post URL.
     */
    @SuppressWarnings("unchecked")
    private Http.Response parsePost(String type, Map<String, Object> body) {
        String postUrl = String.valueOf(body.get("postUrl"));
        Object category = body.getOrDefault("postCategory", 0L);
        Object raw = body.get("response");
        if (!(raw instanceof Map)) return error(400, "BAD_REQUEST", "response is required");
        Map<String, Object> resp = (Map<String, Object>) raw;
        Data.Post p = null;
        if (type.equals("highlight")) {
            // reels_media: {"reels": {"highlight:<id>": {...}}}
            Data.Highlight h = null;
            if (resp.get("reels") instanceof Map) {
                for (String key : ((Map<String, Object>) resp.get("reels")).keySet()) {
                    if (!key.startsWith("highlight:")) continue;
                    try { h = data.highlightsById.get(Long.parseLong(key.substring(10))); } catch (NumberFormatException e) { h = null; }
                    if (h != null) break;
                }
            }
            if (h == null) return error(422, "UNPROCESSABLE", "No highlight in the response");
            return envelope(post(postUrl, category, h.owner, h.items, h.title, "GraphHighlightReel"));
        }
        if (type.equals("media_info") || resp.containsKey("items") || resp.containsKey("graphql")) {
            Object code = null;
            Data.Story story = null;
            Object items = resp.get("items");
            if (items instanceof List && !((List<?>) items).isEmpty()) {
                Map<String, Object> it = (Map<String, Object>) ((List<?>) items).get(0);
                code = it.get("code");
                if (code == null && it.get("pk") != null) {
                    long pk = ((Number) it.get("pk")).longValue();
                    p = data.postsById.get(pk);
                    story = data.storiesByPk.get(pk);
                }
            } else if (resp.get("graphql") instanceof Map) {
                Object sm = ((Map<String, Object>) resp.get("graphql")).get("shortcode_media");
                if (sm instanceof Map) code = ((Map<String, Object>) sm).get("shortcode");
            }
            if (code != null) p = data.postsByShortcode.get(String.valueOf(code));
            if (p == null && story != null) {
                return envelope(post(postUrl, category, story.owner, List.of(story.media), "", story.media.video ? "GraphVideo" : "GraphImage"));
            }
            if (p == null) return error(422, "UNPROCESSABLE", "No media in the response");
        } else if (type.equals("post")) {
            Matcher m = SHORTCODE_IN_URL.matcher(postUrl);
            if (m.find()) p = data.postsByShortcode.get(m.group(1));
            if (p == null || p.owner.isPrivate) return error(404, "NOT_FOUND", "Post not found or private");
        } else {
            return error(400, "BAD_REQUEST", "Unknown type " + type);
        }
        return envelope(post(postUrl, category, p.owner, p.items, p.caption, p.typename));
    }

    /** The app's Post: its media files (a video's video file, else the image), caption and the caption's hashtags. */
    private static Map<String, Object> post(String postUrl, Object category, Data.User owner, List<Data.Media> items, String caption, String postType) {
        List<Object> urls = new ArrayList<>();
        for (Data.Media x : items) urls.add(x.video ? x.videoUrl : x.image);
        List<Object> tags = new ArrayList<>();
        Matcher t = Pattern.compile("#\\w+").matcher(caption);
        while (t.find()) tags.add(t.group());
        return Json.obj("postId", 0, "postUrl", postUrl, "userName", owner.username, "postThumb", items.get(0).image,
                "mediaUrls", urls, "desc", caption, "postType", postType, "userProfilePic", owner.pic(),
                "localPaths", Json.arr(), "hashTags", tags, "postCategory", category, "fullName", owner.fullName);
    }

    private static byte[] audio(Http.Request r) {
        for (Http.Part p : r.parts()) if ("file".equals(p.name)) return p.data;
        return null;
    }

    /** A song chosen by the recording: silence matches nothing; other audio picks by its SHA-256. */
    private Data.Song recognise(byte[] audio) {
        // Unlike the real api.audd.io, which recognises a song from the sound itself, this picks
        // one from data.songs by the SHA-256 of the bytes, so identical bytes always give the same
        // song. A recording whose samples after the 44-byte RIFF header are all zero gives no song
        // at all.
        int start = audio.length > 44 && new String(audio, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF") ? 44 : 0;
        boolean silent = true;
        for (int i = start; i < audio.length; i++) {
            if (audio[i] != 0) { silent = false; break; }
        }
        if (silent) return null;
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(audio);
            int v = ((h[0] & 0xff) << 8) | (h[1] & 0xff);
            return data.songs.get(v % data.songs.size());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Http.Response audd(Http.Request r) {
        if (!r.path.equals("/") && !r.path.isEmpty()) return Http.notFound();
        byte[] audio = audio(r);
        // api.audd.io downloads and recognises the audio at the given url, but here the url text
        // itself is hashed as if it were the audio, so nothing is fetched and the same url always
        // gives the same song.
        if (audio == null && r.contentType().startsWith("application/x-www-form-urlencoded")) {
            String url = r.form().get("url") == null ? null : r.form().get("url").get(0);
            if (url != null) audio = url.getBytes(StandardCharsets.UTF_8);
        }
        if (audio == null || audio.length == 0) {
            return Http.json(200, Json.obj("status", "error", "error", Json.obj("error_code", 300,
                    "error_message", "Recognition failed: no audio file or url was sent")));
        }
        Data.Song s = recognise(audio);
        if (s == null) return Http.json(200, Json.obj("status", "success", "result", null));
        // The label and timecode are fixed here, while api.audd.io reports the recognised
        // release's own values.
        return Http.json(200, Json.obj("status", "success", "result", Json.obj("artist", s.artist, "title", s.title,
                "album", s.album, "release_date", s.releaseDate, "label", "Sample Records", "timecode", "00:15",
                "song_link", "https://youtu.be/" + s.youtubeId)));
    }

    // ---- story maker templates (http://api.example/maker/) ----------------------------------------

    private Http.Response storyMaker(Http.Request r) {
        boolean categories = r.path.equals("/maker/category");
        boolean videos = r.path.equals("/maker/videos");
        if (!categories && !videos) return Http.notFound();
        if (!r.method.equals("POST")) return Http.json(405, Json.obj("msg", null, "code", "405"));
        Map<String, Object> body;
        try {
            body = Json.parseObject(r.bodyText());
        } catch (IllegalArgumentException e) {
            return Http.json(400, Json.obj("msg", null, "code", "400"));
        }
        if (body.get("app") == null) return Http.json(400, Json.obj("msg", null, "code", "400"));
        if (categories) {
            List<Object> msg = new ArrayList<>();
            int id = 1;
            for (String c : data.makerCategories) {
                msg.add(Json.obj("id", String.valueOf(id++), "category", c,
                        "image_url", "http://api.example/maker/files/cat_" + c.toLowerCase(Locale.ROOT) + ".png"));
            }
            return Http.json(200, Json.obj("msg", msg, "code", "200"));
        }
        String cat = String.valueOf(body.getOrDefault("cat", "Latest"));
        int page = body.get("page") instanceof Number ? ((Number) body.get("page")).intValue() : 1;
        List<Data.Template> list = new ArrayList<>();
        for (Data.Template t : data.templates) {
            if (cat.equalsIgnoreCase("Latest") || cat.equalsIgnoreCase("Popular") || t.category.equalsIgnoreCase(cat)) list.add(t);
        }
        if (cat.equalsIgnoreCase("Latest")) list.sort((a, b) -> b.id - a.id);
        if (cat.equalsIgnoreCase("Popular")) list.sort((a, b) -> b.views - a.views);
        int per = 10;
        int from = Math.max(0, (Math.max(1, page) - 1) * per);
        List<Object> msg = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + per); i++) {
            Data.Template t = list.get(i);
            String base = "http://api.example/maker/files/" + t.id;
            msg.add(Json.obj("id", String.valueOf(t.id), "title", t.title, "category", t.category,
                    "video_thumb", base + ".jpg", "video_link", base + ".mp4", "video_zip", base + ".zip"));
        }
        return Http.json(200, Json.obj("msg", msg, "code", msg.isEmpty() ? "201" : "200"));
    }

    // ---- news feed articles ------------------------------------------------------------------------

    private Http.Response newsFeed(Http.Request r) {
        String key;
        if (r.path.equals("/article")) key = r.param("url");
        else if (r.path.startsWith("/articles/")) key = r.path;
        else return newsFeed.handle(r);
        if (key == null || key.isBlank()) return Http.json(400, Json.obj("message", "url is required"));
        for (Data.Article a : data.articles) {
            if (!key.contains(a.slug)) continue;
            List<Object> content = new ArrayList<>();
            content.add(Json.obj("type", "header1", "children", Json.arr(Json.obj("type", "text", "content", a.title))));
            String image = "https://newsfeed.example/images/" + a.slug + ".jpg";
            content.add(Json.obj("type", "embed", "embedType", "image", "src", image,
                    "caption", Json.arr(Json.obj("type", "text", "content", a.title))));
            for (int i = 0; i < a.paragraphs.length; i++) {
                if (i == 1) content.add(Json.obj("type", "header2", "children", Json.arr(Json.obj("type", "text", "content", "More"))));
                content.add(Json.obj("type", "paragraph", "children", Json.arr(Json.obj("type", "text", "content", a.paragraphs[i]))));
            }
            return Http.json(200, Json.obj("title", a.title, "url", "https://newsfeed.example/articles/" + a.slug,
                    "image", image, "content", content));
        }
        return Http.json(404, Json.obj("message", "article not found"));
    }

    // ---- Firebase Storage: tools catalog and the injected WebView script --------------------------

    private static final Pattern STORAGE_OBJECT = Pattern.compile("^/v0/b/([^/]+)/o/(.+)$");

    private Http.Response firebaseStorage(Http.Request r) {
        Matcher m = STORAGE_OBJECT.matcher(r.path);
        if (!m.matches()) return Http.json(404, Json.obj("error", Json.obj("code", 404, "message", "Not Found.")));
        String name = m.group(2);
        byte[] content;
        String type;
        if (name.equals("tools_1.2.json")) {
            // the setting stubs.server.toolsFile stands for another text stored under this name
            content = System.getProperty("stubs.server.toolsFile", Json.write(toolsCatalog())).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (name.equals("WebViewJS.txt")) {
            content = WEBVIEW_JS.getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            return Http.json(404, Json.obj("error", Json.obj("code", 404, "message", "Not Found.")));
        }
        if ("media".equals(r.param("alt"))) return new Http.Response(200, type, content);
        // Firebase Storage metadata also carries fields such as generation, timeCreated, updated
        // and downloadTokens; this answer sends only the name, bucket, contentType, size and
        // md5Hash.
        return Http.json(200, Json.obj("name", name, "bucket", m.group(1), "contentType", type, "size", String.valueOf(content.length),
                "md5Hash", Base64.getEncoder().encodeToString(md5(content))));
    }

    private Map<String, Object> toolsCatalog() {
        List<Object> tools = new ArrayList<>();
        for (Data.Tool t : data.tools) {
            List<Object> cats = new ArrayList<>();
            for (String id : t.categoryIds) {
                for (String[] c : data.toolCategories) if (c[0].equals(id)) cats.add(Json.obj("category_id", c[0], "category_name", c[1]));
            }
            tools.add(Json.obj("tool_id", t.id, "tool_name", t.name, "tool_des", t.description, "tool_image", t.image,
                    "tool_bg", t.bg, "tool_web_link", t.webLink, "tool_category", cats));
        }
        List<Object> cats = new ArrayList<>();
        for (String[] c : data.toolCategories) cats.add(Json.obj("category_id", c[0], "category_name", c[1]));
        return Json.obj("tools", tools, "category", cats, "version", "1.2");
    }

    private static byte[] md5(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Injected into Instagram pages: hands the post on the page to the app's Android.postDetails bridge. */
    static final String WEBVIEW_JS = "(function(){try{var d=window._sharedData;if(!d||!d.entry_data||!d.entry_data.PostPage)return;"
            + "var m=d.entry_data.PostPage[0].graphql.shortcode_media;var urls=[];"
            + "if(m.edge_sidecar_to_children){m.edge_sidecar_to_children.edges.forEach(function(e){urls.push(e.node.is_video?e.node.video_url:e.node.display_url);});}"
            + "else{urls.push(m.is_video?m.video_url:m.display_url);}"
            + "var cap=m.edge_media_to_caption.edges.length?m.edge_media_to_caption.edges[0].node.text:'';"
            + "Android.postDetails(urls.join(','),m.display_url,String(m.is_video?(m.video_view_count||0):m.edge_media_preview_like.count),"
            + "String(m.edge_media_to_comment.count),m.owner.username,location.href,cap,m.owner.profile_pic_url);}catch(e){}})();";

    // ---- Firebase Installations and Remote Config for the app's project -------------------------

    private static final Pattern INSTALLATIONS = Pattern.compile("^/v1/projects/([^/]+)/installations(?:/([^/]+)/authTokens:generate)?$");
    private static final Pattern CONFIG_FETCH = Pattern.compile("^/v1/projects/([^/]+)/namespaces/([^/:]+):fetch$");

    private static Http.Response googleError(int status, String reason, String message) {
        return Http.json(status, Json.obj("error", Json.obj("code", status, "message", message, "status", reason)));
    }

    /** A new installation (its FID as the client made it) or a fresh auth token for one; tokens are derived from the FID. */
    private Http.Response firebaseInstallations(Http.Request r) {
        Matcher m = INSTALLATIONS.matcher(r.path);
        if (!m.matches() || !r.method.equals("POST")) return googleError(404, "NOT_FOUND", "Not Found");
        // Only the header's presence is checked here; any value is accepted, whereas Google
        // rejects a key that is not valid for the project.
        if (r.header("x-goog-api-key") == null) return googleError(403, "PERMISSION_DENIED", "The request is missing a valid API key.");
        String fid = m.group(2);
        if (fid == null) {
            try {
                byte[] body = r.body;
                if ("gzip".equalsIgnoreCase(r.header("content-encoding"))) {
                    body = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
                }
                Object f = Json.parseObject(new String(body, StandardCharsets.UTF_8)).get("fid");
                if (!(f instanceof String) || ((String) f).isEmpty()) return googleError(400, "INVALID_ARGUMENT", "fid is required");
                fid = (String) f;
            } catch (java.io.IOException | IllegalArgumentException e) {
                return googleError(400, "INVALID_ARGUMENT", "Invalid JSON payload");
            }
        }
        // Firebase Installations hands out signed JWT auth tokens; here the token is instead the
        // base64url MD5 of the FID and the current time, so it is not a JWT. The refresh token
        // below is an MD5 of the FID alone, which makes it the same on every call.
        String auth = Base64.getUrlEncoder().withoutPadding().encodeToString(md5((fid + ":auth:" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8)));
        Map<String, Object> token = Json.obj("token", auth, "expiresIn", "604800s");
        if (m.group(2) != null) return Http.json(200, token);
        String refresh = Base64.getUrlEncoder().withoutPadding().encodeToString(md5((fid + ":refresh").getBytes(StandardCharsets.UTF_8)));
        return Http.json(200, Json.obj("name", "projects/" + m.group(1) + "/installations/" + fid, "fid", fid,
                "refreshToken", refresh, "authToken", token));
    }

    /** The project publishes no template: the app keeps its in-app defaults. */
    private Http.Response remoteConfig(Http.Request r) {
        Matcher m = CONFIG_FETCH.matcher(r.path);
        if (!m.matches() || !r.method.equals("POST")) return googleError(404, "NOT_FOUND", "Not Found");
        if (r.header("x-goog-api-key") == null) return googleError(403, "PERMISSION_DENIED", "The request is missing a valid API key.");
        Object instance;
        try {
            instance = Json.parseObject(r.bodyText()).get("appInstanceId");
        } catch (IllegalArgumentException e) {
            return googleError(400, "INVALID_ARGUMENT", "Invalid JSON payload");
        }
        if (!(instance instanceof String)) return googleError(400, "INVALID_ARGUMENT", "appInstanceId is required");
        return Http.json(200, Json.obj("state", "NO_TEMPLATE"));
    }

    // ---- ip-api.com -------------------------------------------------------------------------------

    private Http.Response ipApi(Http.Request r) {
        if (!r.path.startsWith("/json")) return Http.notFound();
        String ip = r.path.length() > 6 ? r.path.substring(6).replace("/", "") : "127.0.0.1";
        if (ip.isEmpty()) ip = "127.0.0.1";
        // ip-api.com also answers for IPv6 addresses and host names, but this accepts only dotted
        // IPv4 text, so anything else gets "invalid query".
        if (!ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return Http.json(200, Json.obj("status", "fail", "message", "invalid query", "query", ip));
        Map<String, String> g = data.geoFor(ip);
        if (g == null) return Http.json(200, Json.obj("status", "fail", "message", "reserved range", "query", ip));
        // The isp, org, as and zip values are fixed here for every address, while ip-api.com looks
        // them up for each queried address.
        return Http.json(200, Json.obj("status", "success", "country", g.get("country"), "countryCode", g.get("countryCode"),
                "region", g.get("region"), "regionName", g.get("regionName"), "city", g.get("city"), "zip", "",
                "lat", Double.parseDouble(g.get("lat")), "lon", Double.parseDouble(g.get("lon")), "timezone", g.get("timezone"),
                "isp", "Replacement Net", "org", "", "as", "AS64500 Replacement Net", "query", ip));
    }

    // ---- Facebook login pages and the stories graphql --------------------------------------------

    /** The page token (fb_dtsg) of a session: the login page shows it, graphql requests must send it. */
    private static String fbDtsg(String user, String xs) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(md5((user + ":" + xs).getBytes(StandardCharsets.UTF_8)));
    }

    private Http.Response facebook(Http.Request r) {
        if (r.path.equals("/api/graphql/") || r.path.equals("/api/graphql")) return fbGraphql(r);
        if (!r.path.equals("/") && !r.path.isEmpty() && !r.path.startsWith("/home.php")) return Http.notFound();
        String user = r.cookie("c_user");
        String xs = r.cookie("xs");
        String body;
        if (user != null && !user.isEmpty() && xs != null && !xs.isEmpty()) {
            String dtsg = fbDtsg(user, xs);
            body = "<form id=\"composer\"><input type=\"hidden\" name=\"fb_dtsg\" value=\"" + dtsg + "\"></form><div id=\"stories\"></div>";
        } else {
            body = "<form id=\"login_form\" method=\"post\" action=\"/login/device-based/regular/login/\"><input name=\"email\">"
                    + "<input name=\"pass\" type=\"password\"><button name=\"login\">Log In</button></form>";
        }
        return Http.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Facebook</title></head><body>" + body + "</body></html>");
    }

    /**
     * POST /api/graphql/ (form fb_dtsg, fb_api_req_friendly_name, variables): the viewer's stories tray
     * (StoriesTrayRootQuery: one bucket per friend with live stories) and one bucket's stories
     * (StoriesViewerBucketQuery, variables.bucketID). A bucket's id is its owner's profile id.
     */
    private Http.Response fbGraphql(Http.Request r) {
        if (!r.method.equals("POST")) return Http.json(405, Json.obj("error", 1357004, "errorSummary", "Method not allowed"));
        Map<String, List<String>> f = r.form();
        String user = r.cookie("c_user");
        String xs = r.cookie("xs");
        Data.FbUser viewer = user == null ? null : data.fbUsersById.get(user);
        String dtsg = f.get("fb_dtsg") == null ? null : f.get("fb_dtsg").get(0);
        if (viewer == null || xs == null || xs.isEmpty() || !fbDtsg(user, xs).equals(dtsg)) {
            return Http.json(200, Json.obj("errors", Json.arr(Json.obj("message", "Please log in to continue.", "code", 1357001))));
        }
        String query = f.get("fb_api_req_friendly_name") == null ? "" : f.get("fb_api_req_friendly_name").get(0);
        Map<String, Object> vars;
        try {
            vars = Json.parseObject(f.get("variables") == null ? "{}" : f.get("variables").get(0));
        } catch (IllegalArgumentException e) {
            return Http.json(200, Json.obj("errors", Json.arr(Json.obj("message", "variables is not valid JSON", "code", 1675012))));
        }
        long now = System.currentTimeMillis() / 1000L;
        if (query.equals("StoriesTrayRootQuery")) {
            List<Object> edges = new ArrayList<>();
            for (String id : data.fbFriends.getOrDefault(viewer.id, Set.of())) {
                Data.FbUser u = data.fbUsersById.get(id);
                List<Object> live = new ArrayList<>();
                for (Data.FbStory st : u.stories) {
                    if (st.expiresAt > now) live.add(Json.obj("node", Json.obj("id", st.id, "creation_time", st.createdAt,
                            "expiration_time", st.expiresAt, "story_card_seen_state", Json.obj("is_seen_by_viewer", false))));
                }
                if (live.isEmpty()) continue;
                edges.add(Json.obj("cursor", u.id, "node", Json.obj("id", u.id, "__typename", "StoryBucket", "story_bucket_type", "USER_STORY_BUCKET",
                        "owner", Json.obj("id", u.id, "__typename", "User", "profile_picture", Json.obj("uri", u.pic())),
                        "story_bucket_owner", Json.obj("id", u.id, "__typename", "User", "name", u.name),
                        "unified_stories", Json.obj("edges", live))));
            }
            return Http.json(200, Json.obj("data", Json.obj("node", Json.obj("id", viewer.id, "__typename", "Viewer",
                    "unified_stories_buckets", Json.obj("edges", edges, "page_info", Json.obj("has_next_page", false, "end_cursor", null)))),
                    "extensions", Json.obj("is_final", true)));
        }
        if (query.equals("StoriesViewerBucketQuery")) {
            Data.FbUser u = data.fbUsersById.get(String.valueOf(vars.get("bucketID")));
            if (u == null || !(u == viewer || data.fbFriends.getOrDefault(viewer.id, Set.of()).contains(u.id))) {
                return Http.json(200, Json.obj("data", Json.obj("node", null), "extensions", Json.obj("is_final", true)));
            }
            List<Object> edges = new ArrayList<>();
            for (Data.FbStory st : u.stories) {
                if (st.expiresAt <= now) continue;
                Map<String, Object> media = Json.obj("__typename", st.media.video ? "Video" : "Photo", "id", String.valueOf(st.media.id),
                        "image", Json.obj("uri", st.media.image, "width", st.media.width, "height", st.media.height),
                        "preferred_thumbnail", Json.obj("image", Json.obj("uri", st.media.image)));
                if (st.media.video) media.put("playable_url", st.media.videoUrl);
                edges.add(Json.obj("cursor", null, "node", Json.obj("id", st.id, "creation_time", st.createdAt,
                        "attachments", Json.arr(Json.obj("media", media)))));
            }
            Map<String, Object> owner = Json.obj("id", u.id, "__typename", "User", "name", u.name,
                    "profile_picture", Json.obj("uri", u.pic()), "url", u.url());
            return Http.json(200, Json.obj("data", Json.obj("node", Json.obj("id", u.id, "__typename", "StoryBucket",
                    "owner", owner, "story_bucket_owner", owner, "unified_stories", Json.obj("count", edges.size(), "edges", edges))),
                    "extensions", Json.obj("is_final", true)));
        }
        return Http.json(200, Json.obj("errors", Json.arr(Json.obj("message", "Unknown query " + query, "code", 1675002))));
    }
}
