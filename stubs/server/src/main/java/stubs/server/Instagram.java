// Stand-in (the replacement server): Instagram's web and API hosts (www.instagram.com, instagram.com,
// i.instagram.com) as the app calls them: ?__a=1 pages, graphql query hashes, /api/v1 media, reels,
// stories and highlights, top search, and the HTML pages with window._sharedData.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes requests for Instagram's web and API paths to JSON or HTML answers built from the shared
 * Data model. One visibility rule applies throughout: a private owner's content is shown only to
 * that owner or a follower, and stories count only until their expiry time.
 */
final class Instagram {
    private final Data data;

    Instagram(Data data) { this.data = data; }

    private static final Pattern POST_PATH = Pattern.compile("^/(p|reel|reels|tv)/([A-Za-z0-9_-]+)/?$");
    private static final Pattern STORY_PATH = Pattern.compile("^/stories/([A-Za-z0-9._]+)/(\\d+)/?$");
    private static final Pattern HIGHLIGHT_PATH = Pattern.compile("^/stories/highlights/(\\d+)/?$");
    private static final Pattern USER_PATH = Pattern.compile("^/([A-Za-z0-9._]+)/?$");
    private static final Pattern MEDIA_INFO = Pattern.compile("^/api/v1/media/([0-9_]+)/info/?$");
    private static final Pattern USER_REEL = Pattern.compile("^/api/v1/feed/user/(\\d+)/reel_media/?$");
    private static final Pattern USER_INFO = Pattern.compile("^/api/v1/users/(\\d+)/info/?$");
    private static final Pattern HIGHLIGHT_TRAY = Pattern.compile("^/api/v1/highlights/(\\d+)/highlights_tray/?$");
    private static final Pattern FOLLOW = Pattern.compile("^/(?:web|api/v1)/friendships/(?:create/)?(\\d+)/(follow/)?$");

    /** The logged-in user named by the cookies (sessionid + ds_user_id), or null. */
    private Data.User viewer(Http.Request r) {
        String session = r.cookie("sessionid");
        if (session == null || session.isEmpty() || session.equals("null")) return null;
        // The sessionid value is never validated, unlike on Instagram. Any non-empty value other
        // than "null" counts as logged in. The viewer is then picked by Data.viewerOr from the
        // ds_user_id cookie, with the account named example.account passed as the fallback.
        return data.viewerOr(data.usersByName.get("example.account"), r.cookie("ds_user_id"));
    }

    private boolean canSee(Data.User viewer, Data.User owner) {
        return !owner.isPrivate || (viewer != null && (viewer.pk == owner.pk || data.follows(viewer.pk, owner.pk)));
    }

    private static Http.Response loginRequired() {
        return Http.json(403, Json.obj("message", "login_required", "require_login", true, "status", "fail"));
    }

    private static Http.Response fail(int status, String message) {
        return Http.json(status, Json.obj("message", message, "status", "fail"));
    }

    Http.Response handle(Http.Request r) {
        String path = r.path.replaceAll("/{2,}", "/");
        Data.User viewer = viewer(r);
        boolean a1 = r.param("__a") != null;
        Matcher m;

        if (path.startsWith("/api/v1/")) {
            if (viewer == null) return loginRequired();
            if ((m = MEDIA_INFO.matcher(path)).matches()) return mediaInfo(m.group(1), viewer);
            if (path.matches("^/api/v1/feed/reels_media/?$")) return reelsMedia(r, viewer);
            if ((m = USER_REEL.matcher(path)).matches()) return userReel(Long.parseLong(m.group(1)), viewer);
            if ((m = USER_INFO.matcher(path)).matches()) return userInfo(Long.parseLong(m.group(1)));
            if ((m = HIGHLIGHT_TRAY.matcher(path)).matches()) return highlightTray(Long.parseLong(m.group(1)), viewer);
            if (path.matches("^/api/v1/clips/user/?$")) return clips(r, viewer);
            if ((m = FOLLOW.matcher(path)).matches() && r.method.equals("POST")) return follow(Long.parseLong(m.group(1)), viewer);
            return fail(404, "Page not found");
        }
        if (path.matches("^/graphql/query/?$")) {
            if (viewer == null) return loginRequired();
            return graphql(r, viewer);
        }
        if (path.matches("^/web/search/topsearch/?$")) return topSearch(r.param("query"), viewer);
        if ((m = FOLLOW.matcher(path)).matches() && r.method.equals("POST")) {
            if (viewer == null) return loginRequired();
            return follow(Long.parseLong(m.group(1)), viewer);
        }
        if (path.equals("/") || path.isEmpty()) return page("Instagram", null, viewer == null ? loginForm() : "<div id=\"feed\"></div>");
        if (path.matches("^/accounts/login/?$")) return page("Login • Instagram", null, loginForm());
        if ((m = POST_PATH.matcher(path)).matches()) {
            Data.Post p = data.postsByShortcode.get(m.group(2));
            if (p == null || !canSee(viewer, p.owner)) return a1 ? fail(404, "Page not found") : Http.notFound();
            if (a1) return Http.json(200, Json.obj("graphql", Json.obj("shortcode_media", shortcodeMedia(p)),
                    "items", Json.arr(apiItem(p)), "num_results", 1, "status", "ok"));
            return page(p.owner.fullName + " on Instagram", Json.obj("PostPage", Json.arr(Json.obj(
                    "graphql", Json.obj("shortcode_media", shortcodeMedia(p))))), "<article>" + esc(p.caption) + "</article>");
        }
        if ((m = HIGHLIGHT_PATH.matcher(path)).matches()) {
            Data.Highlight h = data.highlightsById.get(Long.parseLong(m.group(1)));
            if (h == null || !canSee(viewer, h.owner)) return Http.notFound();
            return page("Stories • Instagram", Json.obj("StoriesPage", Json.arr(Json.obj(
                    "user", storyUser(h.owner, viewer), "highlight", Json.obj("id", String.valueOf(h.id), "title", h.title)))), "");
        }
        if ((m = STORY_PATH.matcher(path)).matches()) {
            Data.User u = data.usersByName.get(m.group(1));
            Data.Story s = data.storiesByPk.get(Long.parseLong(m.group(2)));
            if (u == null || s == null || s.owner != u || expired(s) || !canSee(viewer, u)) return Http.notFound();
            return page("Stories • Instagram", Json.obj("StoriesPage", Json.arr(Json.obj("user", storyUser(u, viewer)))), "");
        }
        if ((m = USER_PATH.matcher(path)).matches()) {
            Data.User u = data.usersByName.get(m.group(1));
            if (u == null) return a1 ? fail(404, "Page not found") : Http.notFound();
            if (a1) return Http.json(200, Json.obj("graphql", Json.obj("user", graphUser(u, viewer)), "logging_page_id", "profilePage_" + u.pk));
            String button = viewer == null ? "" : viewer.pk == u.pk ? "<button>Edit Profile</button>"
                    : data.follows(viewer.pk, u.pk) ? "<button>Following</button>"
                    : "<button onclick=\"fetch('/web/friendships/" + u.pk + "/follow/',{method:'POST'})\">"
                    + (data.follows(u.pk, viewer.pk) ? "Follow Back" : "Follow") + "</button>";
            return page(u.fullName + " (@" + u.username + ")", Json.obj("ProfilePage", Json.arr(Json.obj(
                    "graphql", Json.obj("user", graphUser(u, viewer))))), "<header><h2>" + esc(u.username) + "</h2>" + button + "</header>");
        }
        return Http.notFound();
    }

    // ---- answers --------------------------------------------------------------------------------

    private Http.Response mediaInfo(String idParam, Data.User viewer) {
        long id;
        try {
            id = Long.parseLong(idParam.split("_")[0]);
        } catch (NumberFormatException e) {
            return fail(400, "Invalid media_id " + idParam);
        }
        Data.Post p = data.postsById.get(id);
        if (p != null) {
            if (!canSee(viewer, p.owner)) return fail(400, "Not authorized to view user");
            return Http.json(200, Json.obj("items", Json.arr(apiItem(p)), "num_results", 1, "more_available", false, "auto_load_more_enabled", false, "status", "ok"));
        }
        Data.Story s = data.storiesByPk.get(id);
        if (s != null && !expired(s)) {
            if (!canSee(viewer, s.owner)) return fail(400, "Not authorized to view user");
            Map<String, Object> item = storyItem(s);
            return Http.json(200, Json.obj("items", Json.arr(item), "num_results", 1, "more_available", false, "status", "ok"));
        }
        return fail(400, "Media not found or unavailable");
    }

    private Http.Response reelsMedia(Http.Request r, Data.User viewer) {
        List<String> ids = new ArrayList<>();
        List<String> given = r.params().get("reel_ids");
        if (given == null) given = r.params().get("reel_ids[]");
        if (given != null) for (String g : given) for (String s : g.split(",")) if (!s.isBlank()) ids.add(s.trim());
        if (ids.isEmpty()) return fail(400, "reel_ids is required");
        Map<String, Object> reels = Json.obj();
        List<Object> list = new ArrayList<>();
        for (String rid : ids) {
            Map<String, Object> reel = null;
            if (rid.startsWith("highlight:")) {
                Data.Highlight h;
                try { h = data.highlightsById.get(Long.parseLong(rid.substring(10))); } catch (NumberFormatException e) { h = null; }
                if (h != null && canSee(viewer, h.owner)) reel = highlightReel(h);
            } else {
                Data.User u;
                try { u = data.usersByPk.get(Long.parseLong(rid)); } catch (NumberFormatException e) { u = null; }
                if (u != null && canSee(viewer, u) && !liveStories(u).isEmpty()) reel = userReelMap(u);
            }
            if (reel != null) {
                reels.put(rid, reel);
                list.add(reel);
            }
        }
        return Http.json(200, Json.obj("reels", reels, "reels_media", list, "status", "ok"));
    }

    private Http.Response userReel(long pk, Data.User viewer) {
        Data.User u = data.usersByPk.get(pk);
        if (u == null) return fail(404, "User not found");
        if (!canSee(viewer, u)) return fail(400, "Not authorized to view user");
        return Http.json(200, userReelMap(u));
    }

    private Map<String, Object> userReelMap(Data.User u) {
        List<Object> items = new ArrayList<>();
        long latest = 0;
        for (Data.Story s : liveStories(u)) {
            items.add(storyItem(s));
            latest = Math.max(latest, s.takenAt);
        }
        return Json.obj("id", u.pk, "latest_reel_media", latest, "expiring_at", latest + 86400, "seen", 0,
                "reel_type", "user_reel", "user", apiUser(u), "items", items, "media_count", items.size(), "status", "ok");
    }

    private Map<String, Object> highlightReel(Data.Highlight h) {
        List<Object> items = new ArrayList<>();
        // Highlight items get made-up timestamps rather than real ones. Stamping starts 30 days
        // before data.started and each item is one second later. For three items stamped t0, t0+1
        // and t0+2, latest_reel_media ends at t0+3, one past the last item.
        long t = data.started - 30L * 86400;
        List<Object> ids = new ArrayList<>();
        for (Data.Media m : h.items) {
            items.add(mediaItem(m, h.owner, t++));
            ids.add(String.valueOf(m.id));
        }
        return Json.obj("id", "highlight:" + h.id, "title", h.title, "reel_type", "highlight_reel", "latest_reel_media", t,
                "created_at", data.started - 30L * 86400, "media_ids", ids, "seen", null, "can_reply", false, "can_reshare", true,
                "cover_media", Json.obj("cropped_image_version", Json.obj("url", h.items.get(0).image, "width", 150, "height", 150)),
                "user", apiUser(h.owner), "items", items, "media_count", items.size());
    }

    private Http.Response userInfo(long pk) {
        Data.User u = data.usersByPk.get(pk);
        if (u == null) return fail(404, "User not found");
        Map<String, Object> user = apiUser(u);
        user.put("media_count", u.posts.size());
        user.put("follower_count", u.followers);
        user.put("following_count", u.following);
        user.put("biography", u.bio);
        user.put("hd_profile_pic_url_info", Json.obj("url", u.picHd(), "width", 320, "height", 320));
        return Http.json(200, Json.obj("user", user, "status", "ok"));
    }

    private Http.Response highlightTray(long pk, Data.User viewer) {
        Data.User u = data.usersByPk.get(pk);
        if (u == null) return fail(404, "User not found");
        if (!canSee(viewer, u)) return fail(400, "Not authorized to view user");
        List<Object> tray = new ArrayList<>();
        for (Data.Highlight h : u.highlights) {
            tray.add(Json.obj("id", "highlight:" + h.id, "title", h.title, "media_count", h.items.size(),
                    "cover_media", Json.obj("cropped_image_version", Json.obj("url", h.items.get(0).image)),
                    "cover_media_cropped_thumbnail", Json.obj("url", h.items.get(0).image), "user", apiUser(u)));
        }
        return Http.json(200, Json.obj("tray", tray, "show_empty_state", tray.isEmpty(), "status", "ok"));
    }

    private Http.Response clips(Http.Request r, Data.User viewer) {
        Map<String, List<String>> f = r.method.equals("POST") ? r.form() : r.params();
        String target = first(f, "target_user_id");
        if (target == null) return fail(400, "target_user_id is required");
        Data.User u;
        try { u = data.usersByPk.get(Long.parseLong(target)); } catch (NumberFormatException e) { u = null; }
        if (u == null) return fail(404, "User not found");
        if (!canSee(viewer, u)) return fail(400, "Not authorized to view user");
        int size = parseInt(first(f, "page_size"), 15);
        int start = parseInt(first(f, "max_id"), 0);
        List<Data.Post> reels = new ArrayList<>();
        for (Data.Post p : u.posts) if ("clips".equals(p.productType)) reels.add(p);
        List<Object> items = new ArrayList<>();
        for (int i = start; i < Math.min(reels.size(), start + size); i++) {
            Map<String, Object> media = apiItem(reels.get(i));
            @SuppressWarnings("unchecked")
            Map<String, Object> iv = (Map<String, Object>) media.get("image_versions2");
            iv.put("additional_candidates", Json.obj("first_frame", Json.obj("url", reels.get(i).cover().image, "width", 320, "height", 320)));
            items.add(Json.obj("media", media));
        }
        boolean more = start + size < reels.size();
        return Http.json(200, Json.obj("items", items, "paging_info", Json.obj("more_available", more, "max_id", more ? String.valueOf(start + size) : null), "status", "ok"));
    }

    private Http.Response follow(long pk, Data.User viewer) {
        Data.User u = data.usersByPk.get(pk);
        if (u == null) return fail(404, "User not found");
        boolean requested = false;
        // A follow on a private account not yet followed is answered "requested", but nothing is
        // stored. Unlike Instagram, no pending request remains and the owner never gains the
        // follower. A public follow is stored, and followers rises only the first time, when the
        // set add returns true.
        if (u.isPrivate && !data.follows(viewer.pk, pk)) requested = true;
        else if (data.follows.computeIfAbsent(viewer.pk, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(pk)) u.followers++;
        return Http.json(200, Json.obj("result", requested ? "requested" : "following", "friendship_status",
                Json.obj("following", !requested, "outgoing_request", requested), "status", "ok"));
    }

    private Http.Response topSearch(String query, Data.User viewer) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Data.User> found = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Data.User u : data.usersByPk.values()) {
                if (u.username.contains(q) || u.fullName.toLowerCase(Locale.ROOT).contains(q)) found.add(u);
            }
        }
        found.sort(Comparator.comparingInt((Data.User u) -> u.username.equals(q) ? 0 : u.username.startsWith(q) ? 1 : 2)
                .thenComparing(u -> -u.followers));
        List<Object> users = new ArrayList<>();
        int pos = 0;
        for (Data.User u : found) {
            Map<String, Object> user = apiUser(u);
            user.put("profile_pic_id", u.pk + "_" + u.pk);
            user.put("friendship_status", Json.obj("following", viewer != null && data.follows(viewer.pk, u.pk), "is_private", u.isPrivate, "incoming_request", false,
                    "outgoing_request", false, "is_bestie", false, "is_restricted", false));
            user.put("has_anonymous_profile_picture", false);
            user.put("latest_reel_media", liveStories(u).isEmpty() ? 0 : liveStories(u).get(0).takenAt);
            user.put("mutual_followers_count", 0);
            user.put("search_social_context", "");
            user.put("social_context", u.followers + " followers");
            user.put("seen", 0);
            user.put("unseen_count", 0);
            user.put("account_badges", Json.arr());
            users.add(Json.obj("position", pos++, "user", user));
        }
        // rank_token is the same fixed string for every search.
        return Http.json(200, Json.obj("users", users, "places", Json.arr(), "hashtags", Json.arr(), "has_more", false,
                "rank_token", "0.3512311409837514", "clear_client_cache", false, "status", "ok"));
    }

    private Http.Response graphql(Http.Request r, Data.User viewer) {
        String hash = r.param("query_hash");
        Map<String, Object> vars;
        try {
            vars = Json.parseObject(r.param("variables") == null ? "{}" : r.param("variables"));
        } catch (IllegalArgumentException e) {
            return fail(400, "invalid variables");
        }
        if (hash == null) return fail(400, "query_hash is required");
        switch (hash) {
            // Only these five query_hash values are answered here; any other hash gets a 400
            // "unknown query_hash" reply.
            case "90709b530ea0969f002c86a89b4f2b8d": { // stories of the reel_ids
                List<Object> reels = new ArrayList<>();
                Object ids = vars.get("reel_ids");
                if (ids instanceof List) {
                    for (Object o : (List<?>) ids) {
                        Data.User u = data.usersByPk.get(toLong(o));
                        if (u == null || !canSee(viewer, u) || liveStories(u).isEmpty()) continue;
                        List<Object> items = new ArrayList<>();
                        for (Data.Story s : liveStories(u)) items.add(graphStory(s, viewer));
                        reels.add(Json.obj("__typename", "GraphReel", "id", String.valueOf(u.pk), "latest_reel_media", liveStories(u).get(0).takenAt,
                                "owner", ownerOf(u, viewer), "user", ownerOf(u, viewer), "items", items));
                    }
                }
                return Http.json(200, Json.obj("data", Json.obj("reels_media", reels), "status", "ok"));
            }
            case "5ff0ea71b469b0c684df3e608a5af0b3": { // the viewer's stories tray
                List<Object> edges = new ArrayList<>();
                for (Data.User u : data.usersByPk.values()) {
                    if (u.pk == viewer.pk || !data.follows(viewer.pk, u.pk) || liveStories(u).isEmpty()) continue;
                    edges.add(Json.obj("node", Json.obj("__typename", "GraphReel", "id", String.valueOf(u.pk),
                            "latest_reel_media", liveStories(u).get(0).takenAt, "prefetch_count", 0, "items", Json.arr(),
                            "owner", ownerOf(u, viewer), "user", ownerOf(u, viewer))));
                }
                return Http.json(200, Json.obj("data", Json.obj("user", Json.obj("feed_reels_tray", Json.obj(
                        "edge_reels_tray_to_reel", Json.obj("edges", edges)))), "status", "ok"));
            }
            case "d4d88dc1500312af6f937f7b804c68c3": { // highlights
                Data.User u = data.usersByPk.get(toLong(vars.get("user_id")));
                if (u == null) return Http.json(200, Json.obj("data", Json.obj("user", null), "status", "ok"));
                List<Object> edges = new ArrayList<>();
                if (canSee(viewer, u)) {
                    for (Data.Highlight h : u.highlights) {
                        edges.add(Json.obj("node", Json.obj("__typename", "GraphHighlightReel", "id", String.valueOf(h.id), "title", h.title,
                                "cover_media", Json.obj("thumbnail_src", h.items.get(0).image),
                                "cover_media_cropped_thumbnail", Json.obj("url", h.items.get(0).image),
                                "owner", ownerOf(u, viewer))));
                    }
                }
                return Http.json(200, Json.obj("data", Json.obj("user", Json.obj("has_public_story", !u.isPrivate && !liveStories(u).isEmpty(),
                        "edge_highlight_reels", Json.obj("edges", edges), "edge_related_profiles", Json.obj("edges", Json.arr()))), "status", "ok"));
            }
            case "32b14723a678bd4628d70c1f877b94c9": // timeline posts
            case "bc78b344a68ed16dd5d7f264681c4c76": { // IGTV
                boolean igtv = hash.startsWith("bc78");
                Data.User u = data.usersByPk.get(toLong(vars.get("id")));
                if (u == null) return Http.json(200, Json.obj("data", Json.obj("user", null), "status", "ok"));
                List<Data.Post> posts = new ArrayList<>();
                for (Data.Post p : u.posts) if (!igtv || "igtv".equals(p.productType)) posts.add(p);
                Map<String, Object> edge = page(posts, canSee(viewer, u), (int) toLong(vars.getOrDefault("first", 12L)), (String) vars.get("after"));
                return Http.json(200, Json.obj("data", Json.obj("user", Json.obj(igtv ? "edge_felix_video_timeline" : "edge_owner_to_timeline_media", edge)), "status", "ok"));
            }
            default:
                return fail(400, "unknown query_hash " + hash);
        }
    }

    // ---- JSON shapes ----------------------------------------------------------------------------

    private Map<String, Object> page(List<Data.Post> posts, boolean visible, int first, String after) {
        int start = 0;
        if (after != null) {
            for (int i = 0; i < posts.size(); i++) if (posts.get(i).shortcode.equals(after)) start = i + 1;
        }
        List<Object> edges = new ArrayList<>();
        int end = visible ? Math.min(posts.size(), start + Math.max(1, first)) : start;
        for (int i = start; i < end; i++) edges.add(Json.obj("node", shortcodeMedia(posts.get(i))));
        boolean more = visible && end < posts.size();
        return Json.obj("count", posts.size(), "page_info", Json.obj("has_next_page", more,
                "end_cursor", more ? posts.get(end - 1).shortcode : null), "edges", edges);
    }

    private Map<String, Object> graphUser(Data.User u, Data.User viewer) {
        boolean visible = canSee(viewer, u);
        List<Data.Post> igtv = new ArrayList<>();
        for (Data.Post p : u.posts) if ("igtv".equals(p.productType)) igtv.add(p);
        return Json.obj("id", String.valueOf(u.pk), "username", u.username, "full_name", u.fullName, "biography", u.bio,
                "profile_pic_url", u.pic(), "profile_pic_url_hd", u.picHd(), "is_private", u.isPrivate, "is_verified", u.verified,
                "followed_by_viewer", viewer != null && data.follows(viewer.pk, u.pk),
                "follows_viewer", viewer != null && data.follows(u.pk, viewer.pk),
                "requested_by_viewer", false, "has_public_story", !u.isPrivate && !liveStories(u).isEmpty(),
                "highlight_reel_count", u.highlights.size(),
                "edge_follow", Json.obj("count", u.following), "edge_followed_by", Json.obj("count", u.followers),
                "edge_owner_to_timeline_media", page(u.posts, visible, 12, null),
                "edge_felix_video_timeline", page(igtv, visible, 12, null));
    }

    private Map<String, Object> ownerOf(Data.User u, Data.User viewer) {
        return Json.obj("id", String.valueOf(u.pk), "username", u.username, "full_name", u.fullName, "profile_pic_url", u.pic(),
                "is_private", u.isPrivate, "is_verified", u.verified,
                "followed_by_viewer", viewer != null && data.follows(viewer.pk, u.pk), "requested_by_viewer", false);
    }

    private Map<String, Object> storyUser(Data.User u, Data.User viewer) {
        return ownerOf(u, viewer);
    }

    private static List<Object> resources(String url, int w, int h) {
        return Json.arr(Json.obj("src", url, "config_width", w / 2, "config_height", h / 2),
                Json.obj("src", url, "config_width", w * 3 / 4, "config_height", h * 3 / 4),
                Json.obj("src", url, "config_width", w, "config_height", h));
    }

    private Map<String, Object> shortcodeMedia(Data.Post p) {
        Data.Media c = p.cover();
        List<Object> thumbs = new ArrayList<>();
        for (int s : new int[]{150, 240, 320, 480, 640}) thumbs.add(Json.obj("src", c.image, "config_width", s, "config_height", s));
        Map<String, Object> m = Json.obj("__typename", p.typename, "id", String.valueOf(p.id), "shortcode", p.shortcode,
                "dimensions", Json.obj("width", c.width, "height", c.height), "display_url", c.image,
                "display_resources", resources(c.image, c.width, c.height), "thumbnail_src", c.image, "thumbnail_resources", thumbs,
                "is_video", p.isVideo(), "product_type", p.productType, "taken_at_timestamp", p.takenAt,
                "owner", Json.obj("id", String.valueOf(p.owner.pk), "username", p.owner.username, "full_name", p.owner.fullName,
                        "profile_pic_url", p.owner.pic(), "is_private", p.owner.isPrivate, "is_verified", p.owner.verified),
                "edge_media_to_caption", Json.obj("edges", Json.arr(Json.obj("node", Json.obj("text", p.caption)))),
                "edge_media_preview_like", Json.obj("count", p.likes), "edge_liked_by", Json.obj("count", p.likes),
                "edge_media_to_comment", Json.obj("count", p.comments));
        if (p.isVideo()) {
            m.put("video_url", c.videoUrl);
            m.put("video_view_count", p.views);
        }
        if ("GraphSidecar".equals(p.typename)) {
            List<Object> edges = new ArrayList<>();
            for (Data.Media x : p.items) {
                Map<String, Object> n = Json.obj("__typename", x.video ? "GraphVideo" : "GraphImage", "id", String.valueOf(x.id),
                        "display_url", x.image, "display_resources", resources(x.image, x.width, x.height), "is_video", x.video);
                if (x.video) n.put("video_url", x.videoUrl);
                edges.add(Json.obj("node", n));
            }
            m.put("edge_sidecar_to_children", Json.obj("edges", edges));
        }
        return m;
    }

    private Map<String, Object> apiUser(Data.User u) {
        return Json.obj("pk", u.pk, "username", u.username, "full_name", u.fullName, "is_private", u.isPrivate,
                "is_verified", u.verified, "profile_pic_url", u.pic());
    }

    private static Map<String, Object> candidates(Data.Media m) {
        return Json.obj("candidates", Json.arr(
                Json.obj("width", m.width, "height", m.height, "url", m.image),
                Json.obj("width", m.width / 2, "height", m.height / 2, "url", m.image)));
    }

    private static List<Object> videoVersions(Data.Media m) {
        return Json.arr(Json.obj("type", 101, "width", m.width, "height", m.height, "url", m.videoUrl, "id", m.id + "v"));
    }

    private Map<String, Object> mediaItem(Data.Media m, Data.User owner, long takenAt) {
        Map<String, Object> item = Json.obj("pk", m.id, "id", m.id + "_" + owner.pk, "media_type", m.video ? 2 : 1,
                "taken_at", takenAt, "original_width", m.width, "original_height", m.height, "image_versions2", candidates(m),
                "user", apiUser(owner));
        if (m.video) {
            item.put("video_versions", videoVersions(m));
            // Every video reports video_duration 1.0, whatever the actual media.
            item.put("video_duration", 1.0);
        }
        return item;
    }

    private Map<String, Object> storyItem(Data.Story s) {
        Map<String, Object> item = mediaItem(s.media, s.owner, s.takenAt);
        item.put("expiring_at", s.expiringAt);
        item.put("product_type", "story");
        item.put("caption", null);
        return item;
    }

    private Map<String, Object> apiItem(Data.Post p) {
        Data.Media c = p.cover();
        Map<String, Object> item = Json.obj("pk", p.id, "id", p.id + "_" + p.owner.pk, "code", p.shortcode, "media_type", p.mediaType(),
                "product_type", p.productType, "taken_at", p.takenAt, "like_count", p.likes, "comment_count", p.comments,
                "user", apiUser(p.owner), "caption", Json.obj("text", p.caption, "user_id", p.owner.pk),
                "image_versions2", candidates(c), "original_width", c.width, "original_height", c.height);
        if (p.isVideo()) {
            item.put("video_versions", videoVersions(c));
            item.put("view_count", p.views);
        }
        if ("GraphSidecar".equals(p.typename)) {
            List<Object> children = new ArrayList<>();
            for (Data.Media m : p.items) {
                Map<String, Object> ch = mediaItem(m, p.owner, p.takenAt);
                ch.remove("user");
                ch.put("carousel_parent_id", p.id + "_" + p.owner.pk);
                children.add(ch);
            }
            item.put("carousel_media_count", children.size());
            item.put("carousel_media", children);
        }
        return item;
    }

    private Map<String, Object> graphStory(Data.Story s, Data.User viewer) {
        Data.Media m = s.media;
        Map<String, Object> item = Json.obj("__typename", m.video ? "GraphStoryVideo" : "GraphStoryImage", "id", String.valueOf(s.pk),
                "dimensions", Json.obj("width", m.width, "height", m.height), "display_url", m.image,
                "display_resources", resources(m.image, m.width, m.height), "is_video", m.video,
                "taken_at_timestamp", s.takenAt, "expiring_at_timestamp", s.expiringAt, "owner", ownerOf(s.owner, viewer),
                "tappable_objects", Json.arr(), "audience", "MediaAudience.DEFAULT");
        if (m.video) {
            item.put("video_resources", Json.arr(Json.obj("src", m.videoUrl, "config_width", m.width, "config_height", m.height,
                    "mime_type", "video/mp4; codecs=\"avc1.42E01E\"", "profile", "BASELINE")));
            item.put("video_duration", 1.0);
        }
        return item;
    }

    // ---- helpers --------------------------------------------------------------------------------

    List<Data.Story> liveStories(Data.User u) {
        List<Data.Story> l = new ArrayList<>();
        for (Data.Story s : u.stories) if (!expired(s)) l.add(s);
        l.sort(Comparator.comparingLong(s -> -s.takenAt));
        return l;
    }

    private static boolean expired(Data.Story s) {
        return s.expiringAt * 1000L < System.currentTimeMillis();
    }

    private static Http.Response page(String title, Map<String, Object> entryData, String body) {
        String shared = entryData == null ? "" : "<script type=\"text/javascript\">window._sharedData = "
                + Json.write(Json.obj("config", Json.obj("csrf_token", "missing"), "entry_data", entryData)) + ";</script>";
        return Http.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body>" + body + shared + "</body></html>");
    }

    private static String loginForm() {
        return "<form id=\"loginForm\" method=\"post\" action=\"/accounts/login/ajax/\"><input name=\"username\">"
                + "<input name=\"password\" type=\"password\"><button type=\"submit\">Log In</button></form>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static long toLong(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try { return Long.parseLong(String.valueOf(o)); } catch (NumberFormatException e) { return -1; }
    }

    private static int parseInt(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
    }

    private static String first(Map<String, List<String>> m, String k) {
        List<String> v = m.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }
}
