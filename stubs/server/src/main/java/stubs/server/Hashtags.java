// Stand-in (the replacement server): the app's hashtag backends: categories (api.tagserver.example),
// hashtags and captions from keywords (api.example) or from an image (imagehash.hashtags.example), and
// the caption analysis posts (api.example, hash.hashtags.example).
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Routes each request by host plus path, with trailing slashes removed, and answers 404 for
 * anything else. Categories are ranked by the summed posts of their matching tags, and trending
 * ones by a growth score shifted by the country's hash, keeping the top five. The keyword and
 * image routes both build their reply in answer(): each keyword gets up to size divided by the
 * keyword count tags, drawn first from matching data tags by posts and then from tags built from
 * the word, with hash-derived counts, and optionally one caption. Images are reduced to one colour
 * keyword plus photography, while analysis only counts a caption's hashtag words.
 */
final class Hashtags {
    private final Data data;

    Hashtags(Data data) { this.data = data; }

    Http.Response handle(String host, Http.Request r) {
        String path = r.path.replaceAll("/+$", "");
        switch (host + path) {
            case "api.tagserver.example/categories":
                return categories(r.param("country"));
            case "api.example/keywords":
                return keywords(r.param("keywords"), r.param("size"), r.param("show_captions"), r.param("show_post_count"));
            case "imagehash.hashtags.example/hashtags":
                return image(r);
            case "api.example/analysis":
            case "hash.hashtags.example/analysis":
                return analysis(r);
            default:
                return Routes.error(404, "NOT_FOUND", "No route " + r.path);
        }
    }

    /** Popular: categories by the posts of their tags; trending: by growth, shifted per country. */
    private Http.Response categories(String country) {
        List<Object> popular = new ArrayList<>();
        List<Object> trending = new ArrayList<>();
        List<Data.TagCategory> byPosts = new ArrayList<>(data.tagCategories);
        byPosts.sort(Comparator.comparingLong((Data.TagCategory c) -> -postsOf(c.name)));
        int order = 1;
        for (Data.TagCategory c : byPosts) popular.add(Json.obj("categ_name", c.name, "icon", c.icon, "order", order++, "type", "popular"));
        int shift = country == null ? 0 : Math.abs(country.toUpperCase(Locale.ROOT).hashCode());
        List<Data.TagCategory> byGrowth = new ArrayList<>(data.tagCategories);
        byGrowth.sort(Comparator.comparingInt((Data.TagCategory c) -> -((c.growth + shift + c.name.length()) % 10)));
        order = 1;
        for (Data.TagCategory c : byGrowth.subList(0, Math.min(5, byGrowth.size()))) {
            trending.add(Json.obj("categ_name", c.name, "icon", c.icon, "order", order++, "type", "trending"));
        }
        return Http.json(200, Json.obj("popular", popular, "trending", trending));
    }

    private long postsOf(String keyword) {
        long n = 0;
        for (Data.Tag t : matching(keyword.toLowerCase(Locale.ROOT))) n += t.posts;
        return n;
    }

    private List<Data.Tag> matching(String keyword) {
        List<Data.Tag> out = new ArrayList<>();
        for (Data.Tag t : data.tags) {
            boolean hit = t.name.substring(1).contains(keyword);
            for (String k : t.keywords) hit |= k.equals(keyword);
            if (hit) out.add(t);
        }
        out.sort(Comparator.comparingLong((Data.Tag t) -> -t.posts));
        return out;
    }

    /** keywords: "[a, b]", "a,b" or "a b"; one hashtag group per keyword, [tag, posts] pairs. */
    private Http.Response keywords(String keywords, String sizeParam, String showCaptions, String showCounts) {
        List<String> words = split(keywords);
        if (words.isEmpty()) return Routes.error(400, "BAD_REQUEST", "keywords is required");
        int size;
        try {
            size = sizeParam == null ? 30 : Integer.parseInt(sizeParam.trim());
        } catch (NumberFormatException e) {
            return Routes.error(400, "BAD_REQUEST", "size must be a number");
        }
        return Http.json(200, answer(words, size, !"False".equalsIgnoreCase(showCaptions), !"False".equalsIgnoreCase(showCounts)));
    }

    private Map<String, Object> answer(List<String> words, int size, boolean withCaptions, boolean withCounts) {
        List<Object> groups = new ArrayList<>();
        int perGroup = Math.max(1, size / words.size());
        for (String w : words) {
            List<Object> group = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Data.Tag t : matching(w)) {
                if (group.size() >= perGroup || !seen.add(t.name)) continue;
                group.add(withCounts ? Json.arr(t.name, String.valueOf(t.posts)) : Json.arr(t.name));
            }
            // words the data set doesn't know still get tags made from the word itself
            String[] made = {"#" + w, "#" + w + "love", "#insta" + w, "#" + w + "gram", "#" + w + "oftheday"};
            for (String m : made) {
                if (group.size() >= perGroup || !seen.add(m)) continue;
                long posts = Math.abs((long) m.hashCode()) % 5_000_000L + 1000L;
                group.add(withCounts ? Json.arr(m, String.valueOf(posts)) : Json.arr(m));
            }
            groups.add(group);
        }
        List<Object> caps = new ArrayList<>();
        if (withCaptions) {
            // each caption pairs with the hashtag group at its index (one card each): the first naming its keyword,
            // else the first naming a matching tag's keyword
            for (String w : words) {
                List<Data.Tag> related = matching(w);
                caps.add(data.captions.stream().filter(c -> c.toLowerCase(Locale.ROOT).contains(w)).findFirst()
                        .orElse(data.captions.stream().filter(c -> related.stream().anyMatch(t -> c.toLowerCase(Locale.ROOT).contains(t.keywords[0])))
                                .findFirst().orElse("All about " + w + " today.")));
            }
        }
        return Json.obj("hashtags", groups, "captions", caps, "relevant_keywords", new ArrayList<Object>(words));
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String w : s.replace("[", " ").replace("]", " ").replace("#", " ").split("[,\\s]+")) {
            w = w.trim().toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}_]", "");
            if (!w.isEmpty() && !out.contains(w)) out.add(w);
        }
        return out;
    }

    /** Image hashtags: keywords from the image's colours and brightness. */
    private Http.Response image(Http.Request r) {
        Map<String, Object> body;
        try {
            body = Json.parseObject(r.bodyText());
        } catch (IllegalArgumentException e) {
            return Routes.error(400, "BAD_REQUEST", "body is not JSON");
        }
        Object img = body.get("img");
        if (!(img instanceof String) || ((String) img).isEmpty()) return Routes.error(400, "BAD_REQUEST", "img is required");
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode((String) img)));
        } catch (IllegalArgumentException | IOException e) {
            picture = null;
        }
        if (picture == null) return Routes.error(400, "BAD_REQUEST", "img is not an image");
        long rs = 0, gs = 0, bs = 0, n = 0;
        int stepX = Math.max(1, picture.getWidth() / 64), stepY = Math.max(1, picture.getHeight() / 64);
        for (int y = 0; y < picture.getHeight(); y += stepY) {
            for (int x = 0; x < picture.getWidth(); x += stepX) {
                int rgb = picture.getRGB(x, y);
                rs += (rgb >> 16) & 0xff; gs += (rgb >> 8) & 0xff; bs += rgb & 0xff; n++;
            }
        }
        long rr = rs / n, gg = gs / n, bb = bs / n;
        long bright = (rr + gg + bb) / 3;
        List<String> words = new ArrayList<>();
        if (bright < 60) words.add("night");
        else if (rr > gg + 30 && rr > bb + 30) words.add("sunset");
        else if (gg > rr + 20 && gg > bb) words.add("nature");
        else if (bb > rr + 20 && bb >= gg) words.add("beach");
        else if (bright > 200) words.add("sky");
        else words.add("city");
        words.add("photography");
        int size = body.get("size") instanceof Number ? ((Number) body.get("size")).intValue() : 5;
        return Http.json(200, answer(words, size * words.size(), !"False".equals(body.get("show_captions")),
                !"False".equals(body.get("show_post_count"))));
    }

    private Http.Response analysis(Http.Request r) {
        Map<String, Object> body;
        try {
            body = Json.parseObject(r.bodyText());
        } catch (IllegalArgumentException e) {
            return Routes.error(400, "BAD_REQUEST", "body is not JSON");
        }
        Object caption = body.get("caption");
        if (!(caption instanceof String)) return Routes.error(400, "BAD_REQUEST", "caption is required");
        String c = (String) caption;
        int tags = 0;
        for (String w : c.split("\\s+")) if (w.startsWith("#") && w.length() > 1) tags++;
        return Routes.envelope(Json.obj("device_id", body.get("device_id"), "caption_length", c.length(), "hashtag_count", tags));
    }
}
