// Stand-in (the replacement server): the small data set the replacement server answers from: users,
// posts with shortcodes, reels, IGTV, stories, highlights, Facebook friends and their stories, hashtags,
// songs, story-maker templates, articles, tools, and the media files they name.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Data {
    static final String CDN = "https://scontent.cdninstagram.com/v/t51.2885-15/";
    static final String FB_CDN = "https://scontent.xx.fbcdn.net/v/t39.30808-6/";
    static final String SHORTCODE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    /** Seconds; stories count their age from the server's start. */
    final long started = System.currentTimeMillis() / 1000L;

    static final class User {
        long pk;
        String tag, username, fullName, bio, curatedCategory;
        boolean isPrivate, verified;
        int followers, following;
        final List<Post> posts = new ArrayList<>();
        final List<Story> stories = new ArrayList<>();
        final List<Highlight> highlights = new ArrayList<>();

        String pic() { return CDN + "dp_" + username + ".jpg"; }
        String picHd() { return CDN + "dp_" + username + "_hd.jpg"; }
    }

    /** One photo or video with its file URLs. */
    static final class Media {
        long id;
        boolean video;
        String image;
        String videoUrl;
        int width = 640, height = 640;
    }

    static final class Post {
        String shortcode;
        long id;
        User owner;
        String typename;      // GraphImage, GraphVideo, GraphSidecar
        String productType;   // feed, clips, igtv, carousel_container
        String caption;
        long takenAt;
        int likes, comments, views;
        final List<Media> items = new ArrayList<>();

        Media cover() { return items.get(0); }
        boolean isVideo() { return "GraphVideo".equals(typename); }
        int mediaType() { return "GraphSidecar".equals(typename) ? 8 : isVideo() ? 2 : 1; }
        String url() { return "https://www.instagram.com/" + ("clips".equals(productType) ? "reel" : "igtv".equals(productType) ? "tv" : "p") + "/" + shortcode + "/"; }
    }

    static final class Story {
        long pk;
        User owner;
        Media media;
        long takenAt, expiringAt;
        String caption;
    }

    static final class Highlight {
        long id;
        String title;
        User owner;
        final List<Media> items = new ArrayList<>();
    }

    /** A Facebook profile and the stories in its bucket. */
    static final class FbUser {
        String id, name;
        final List<FbStory> stories = new ArrayList<>();

        String pic() { return FB_CDN + "p_" + id + ".jpg"; }
        String url() { return "https://www.facebook.com/profile.php?id=" + id; }
    }

    static final class FbStory {
        String id;
        FbUser owner;
        Media media;
        long createdAt, expiresAt;
    }

    static final class Tag {
        final String name;
        final long posts;
        final String[] keywords;
        Tag(String name, long posts, String... keywords) { this.name = name; this.posts = posts; this.keywords = keywords; }
    }

    static final class TagCategory {
        final String name, icon;
        final int growth;
        TagCategory(String name, String icon, int growth) { this.name = name; this.icon = icon; this.growth = growth; }
    }

    static final class Song {
        final String title, artist, album, youtubeId, releaseDate;
        Song(String title, String artist, String album, String youtubeId, String releaseDate) {
            this.title = title; this.artist = artist; this.album = album; this.youtubeId = youtubeId; this.releaseDate = releaseDate;
        }
    }

    static final class Template {
        final int id, views;
        final String title, category;
        Template(int id, String title, String category, int views) { this.id = id; this.title = title; this.category = category; this.views = views; }
    }

    static final class Article {
        final String slug, title;
        final String[] paragraphs;
        Article(String slug, String title, String... paragraphs) { this.slug = slug; this.title = title; this.paragraphs = paragraphs; }
    }

    static final class Tool {
        final String id, name, description, image, bg, webLink;
        final String[] categoryIds;
        Tool(String id, String name, String description, String image, String bg, String webLink, String... categoryIds) {
            this.id = id; this.name = name; this.description = description; this.image = image; this.bg = bg; this.webLink = webLink; this.categoryIds = categoryIds;
        }
    }

    /** A media file the server holds: its kind and size; bytes are made on first request. */
    static final class FileSpec {
        final String kind;
        final int width, height;
        FileSpec(String kind, int width, int height) { this.kind = kind; this.width = width; this.height = height; }
    }

    final Map<Long, User> usersByPk = new LinkedHashMap<>();
    final Map<String, User> usersByName = new LinkedHashMap<>();
    final Map<String, Post> postsByShortcode = new LinkedHashMap<>();
    final Map<Long, Post> postsById = new LinkedHashMap<>();
    final Map<Long, Story> storiesByPk = new LinkedHashMap<>();
    final Map<Long, Highlight> highlightsById = new LinkedHashMap<>();
    /** Who follows whom (follower pk -> followed pks); the follow endpoint changes it. */
    final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();
    final Map<String, FbUser> fbUsersById = new LinkedHashMap<>();
    /** Facebook friendships (both ways), by profile id. */
    final Map<String, Set<String>> fbFriends = new ConcurrentHashMap<>();
    /** Files by host + path, e.g. "scontent.cdninstagram.com/v/t51.2885-15/dp_x.jpg". */
    final Map<String, FileSpec> files = new ConcurrentHashMap<>();

    final List<Tag> tags = new ArrayList<>();
    final List<TagCategory> tagCategories = new ArrayList<>();
    final List<String> captions = new ArrayList<>();
    final List<Song> songs = new ArrayList<>();
    final List<String> makerCategories = new ArrayList<>();
    final List<Template> templates = new ArrayList<>();
    final List<Article> articles = new ArrayList<>();
    final List<Tool> tools = new ArrayList<>();
    final String[][] toolCategories = {{"1", "Creators"}, {"2", "Enhancers"}, {"3", "Downloaders"}};
    final List<String> curatedCategories = new ArrayList<>();
    /** Loopback and a few documentation ranges for ip-api: prefix, country, code, region, region name, city, lat, lon, zone. */
    final String[][] geo = {
        {"127.", "India", "IN", "MH", "Maharashtra", "Mumbai", "19.0760", "72.8777", "Asia/Kolkata"},
        {"192.0.2.", "United States", "US", "CA", "California", "San Jose", "37.3382", "-121.8863", "America/Los_Angeles"},
        {"198.51.100.", "Germany", "DE", "BE", "Berlin", "Berlin", "52.5200", "13.4050", "Europe/Berlin"},
        {"203.0.113.", "Brazil", "BR", "SP", "Sao Paulo", "Sao Paulo", "-23.5505", "-46.6333", "America/Sao_Paulo"},
    };

    Data() {
        user(1001, "SmPr", "sample.profile", "Sample Profile", "Photos and reels from a sample profile.", false, true, 12800, 310, "Celebrities");
        user(1002, "SmSh", "sampleshop", "Sample Shop", "Handmade things, shipped worldwide.", false, false, 5400, 120, "Fashion");
        user(1003, "SmCh", "samplechannel", "Sample Channel", "Weekly videos and IGTV episodes.", false, true, 88000, 45, "News");
        user(1004, "DmCr", "demo.creator", "Demo Creator", "Sports, travel and a lot of coffee.", false, false, 2300, 540, "Sports");
        user(1005, "AnPr", "another.profile", "Another Profile", "Friends only.", true, false, 180, 210, null);
        user(1006, "ExAc", "example.account", "Example Account", "The account this device logs in with.", false, false, 95, 4, null);
        user(1007, "SmGr", "samplegroup", "Sample Group", "Live music every Friday.", false, false, 7600, 80, "Music");
        follow(1006, 1001, 1002, 1004, 1005);
        follow(1001, 1006);
        follow(1005, 1006);

        int n = 0;
        for (User u : usersByPk.values()) {
            post(u, "Img", 0, "GraphImage", "feed", "Morning light over the city #sunset #travel #photography", n, 1);
            post(u, "Rel", 0, "GraphVideo", "clips", "Quick reel from today #reels #fun #dance", n, 1);
            post(u, "Car", 0, "GraphSidecar", "carousel_container", "Three from the weekend #friends #weekend #love", n, 3);
            post(u, "Img", 1, "GraphImage", "feed", "Lunch was good #food #foodie #yummy", n, 1);
            if (u.username.equals("samplechannel") || u.username.equals("sample.profile"))
                post(u, "Igt", 0, "GraphVideo", "igtv", "Episode one: behind the scenes #igtv #video", n, 1);
            for (int j = 0; j < (u.isPrivate ? 1 : 3); j++) story(u, j, n);
            if (!u.username.equals("example.account")) highlight(u, 0, "Travel", 3);
            if (u.username.equals("sample.profile")) highlight(u, 1, "Friends", 2);
            n++;
        }

        fbUser("100006", "Example Account", 0);
        fbUser("100001", "Sample Friend", 2);
        fbUser("100002", "Demo Neighbour", 3);
        fbUser("100003", "Quiet Cousin", 0);
        fbFriend("100006", "100001", "100002", "100003");

        // Post counts are fixed figures here, unlike Instagram's live hashtag counts.
        tags.add(new Tag("#sunset", 312_000_000L, "sunset", "sun", "evening", "sky", "orange", "red", "travel"));
        tags.add(new Tag("#goldenhour", 58_000_000L, "sunset", "sun", "light", "photography", "orange"));
        tags.add(new Tag("#sky", 120_000_000L, "sky", "clouds", "blue", "sunset"));
        tags.add(new Tag("#travel", 610_000_000L, "travel", "trip", "holiday", "vacation", "beach", "mountain"));
        tags.add(new Tag("#wanderlust", 150_000_000L, "travel", "trip", "adventure"));
        tags.add(new Tag("#travelgram", 190_000_000L, "travel", "trip", "holiday"));
        tags.add(new Tag("#beach", 260_000_000L, "beach", "sea", "ocean", "summer", "blue", "travel"));
        tags.add(new Tag("#ocean", 95_000_000L, "ocean", "sea", "beach", "blue", "water"));
        tags.add(new Tag("#nature", 780_000_000L, "nature", "green", "forest", "tree", "mountain", "outdoors"));
        tags.add(new Tag("#forest", 60_000_000L, "forest", "green", "tree", "nature"));
        tags.add(new Tag("#love", 2_100_000_000L, "love", "heart", "couple", "red", "friends"));
        tags.add(new Tag("#instalove", 40_000_000L, "love", "heart"));
        tags.add(new Tag("#friends", 330_000_000L, "friends", "party", "weekend", "fun"));
        tags.add(new Tag("#food", 500_000_000L, "food", "lunch", "dinner", "yummy", "cooking"));
        tags.add(new Tag("#foodie", 230_000_000L, "food", "foodie", "restaurant"));
        tags.add(new Tag("#yummy", 170_000_000L, "food", "yummy", "dessert", "sweet"));
        tags.add(new Tag("#fitness", 510_000_000L, "fitness", "gym", "workout", "sport", "sports", "health"));
        tags.add(new Tag("#gym", 280_000_000L, "gym", "fitness", "workout"));
        tags.add(new Tag("#fashion", 1_000_000_000L, "fashion", "style", "outfit", "shop", "dress"));
        tags.add(new Tag("#ootd", 420_000_000L, "fashion", "outfit", "style"));
        tags.add(new Tag("#dog", 330_000_000L, "dog", "puppy", "pet", "pets"));
        tags.add(new Tag("#cat", 280_000_000L, "cat", "kitten", "pet", "pets"));
        tags.add(new Tag("#music", 430_000_000L, "music", "song", "concert", "guitar", "live"));
        tags.add(new Tag("#photography", 980_000_000L, "photography", "photo", "camera", "picture", "light"));
        tags.add(new Tag("#night", 150_000_000L, "night", "dark", "city", "lights", "black"));
        tags.add(new Tag("#city", 140_000_000L, "city", "street", "urban", "night", "grey"));

        tagCategories.add(new TagCategory("Travel", "https://i.imgur.com/hTravel.png", 7));
        tagCategories.add(new TagCategory("Nature", "https://i.imgur.com/hNature.png", 3));
        tagCategories.add(new TagCategory("Love", "https://i.imgur.com/hLove.png", 9));
        tagCategories.add(new TagCategory("Food", "https://i.imgur.com/hFood.png", 5));
        tagCategories.add(new TagCategory("Fitness", "https://i.imgur.com/hFitness.png", 8));
        tagCategories.add(new TagCategory("Fashion", "https://i.imgur.com/hFashion.png", 6));
        tagCategories.add(new TagCategory("Music", "https://i.imgur.com/hMusic.png", 4));
        tagCategories.add(new TagCategory("Photography", "https://i.imgur.com/hPhotography.png", 2));
        for (TagCategory c : tagCategories) file(c.icon, "png", 96, 96);

        captions.add("Chasing the sunset one evening at a time.");
        captions.add("Not all who wander are lost - travel more.");
        captions.add("Salt in the air, sand in my hair: beach days.");
        captions.add("Nature does not hurry, yet everything gets done.");
        captions.add("Love is in the little things.");
        captions.add("Good food, good mood.");
        captions.add("Friends who laugh together stay together.");
        captions.add("Sweat now, shine later: fitness first.");
        captions.add("Style is a way to say who you are without speaking - fashion.");
        captions.add("My dog thinks I am amazing.");
        captions.add("Where words fail, music speaks.");
        captions.add("The city never sleeps and neither do its lights at night.");
        captions.add("Every photo tells a story - photography is my language.");
        captions.add("Blue sky, clear mind.");

        songs.add(new Song("Morning Drive", "The Sample Band", "Open Road", "sA1mPlE0001", "2019-04-12"));
        songs.add(new Song("Paper Lanterns", "Demo Singer", "Lights", "sA1mPlE0002", "2020-08-01"));
        songs.add(new Song("Blue Hour", "Example Trio", "Evenings", "sA1mPlE0003", "2018-11-23"));
        songs.add(new Song("Coffee and Rain", "Sample Group", "Friday Live", "sA1mPlE0004", "2021-02-14"));
        songs.add(new Song("Static Waves", "Another Artist", "Frequencies", "sA1mPlE0005", "2017-06-30"));
        songs.add(new Song("Northern Lines", "The Placeholders", "Maps", "sA1mPlE0006", "2022-01-09"));
        for (Song s : songs) file("https://i.ytimg.com/vi/" + s.youtubeId + "/hqdefault.jpg", "jpg", 480, 360);

        String[] cats = {"Latest", "Popular", "Birthday", "Anniversary", "Friendship", "Love", "Travel", "Festival"};
        for (String c : cats) {
            makerCategories.add(c);
            file("http://api.example/maker/files/cat_" + c.toLowerCase(Locale.ROOT) + ".png", "png", 128, 128);
        }
        int id = 1;
        String[] kinds = {"Birthday", "Anniversary", "Friendship", "Love", "Travel", "Festival"};
        for (String k : kinds) {
            for (int i = 1; i <= 12; i++) {
                Template t = new Template(id, k + " " + i, k, (id * 7919) % 1000);
                templates.add(t);
                String base = "http://api.example/maker/files/" + id;
                file(base + ".jpg", "jpg", 180, 320);
                file(base + ".mp4", "mp4", 180, 320);
                file(base + ".zip", "zip", 180, 320);
                id++;
            }
        }

        articles.add(new Article("city-marathon", "City marathon draws record crowd",
                "More than thirty thousand runners took part in this year's city marathon.",
                "The route passed the old harbour and the new riverside park.",
                "Organisers thanked the volunteers who handed out water along the way."));
        articles.add(new Article("new-phone-cameras", "What the new phone cameras can do",
                "Night modes now merge a dozen frames into one photo.",
                "Portrait effects have become better at hair and glasses.",
                "Video stabilisation keeps handheld clips steady while walking."));
        articles.add(new Article("monsoon-travel", "Travelling in the monsoon",
                "Green hills and quiet roads make the rainy season a good time to travel.",
                "Pack light, waterproof your bags and keep a day spare for delays."));
        for (Article a : articles) file("https://newsfeed.example/images/" + a.slug + ".jpg", "jpg", 640, 360);

        tools.add(new Tool("InstaSave://VIDEOEDITOR", "Video Editor", "Trim, crop, rotate and change the speed of your videos", "https://i.imgur.com/x8wKu6p.png", "#fef9e6", "NA", "2", "1"));
        tools.add(new Tool("InstaSave://COLLAGE", "Collage Maker", "Stylish collages for your feed", "https://i.imgur.com/5WIxG8B.png", "#fae8fe", "NA", "2", "1"));
        tools.add(new Tool("InstaSave://GRID", "Grid Maker", "Split a photo into a grid for your profile", "https://i.imgur.com/PrVT193.png", "#fee6e6", "NA", "2", "1"));
        tools.add(new Tool("InstaSave://STORYMAKER", "Story Maker", "Templates and filters for your next story", "https://i.imgur.com/FK8Nn09.png", "#fef9e6", "NA", "1"));
        tools.add(new Tool("InstaSave://RESIZE", "Resize Photo", "Fit any photo without cropping", "https://i.imgur.com/rp0PyEO.png", "#dbe8fe", "NA", "2", "1"));
        tools.add(new Tool("InstaSave://HASHTAG", "Hashtag Generator", "Trending hashtags for your post", "https://i.imgur.com/4LLx9iO.png", "#fae8fe", "NA", "1"));
        tools.add(new Tool("InstaSave://DPDOWNLOADER", "DP Downloader", "View and save profile pictures in full size", "https://i.imgur.com/RUitsvy.png", "#fee6e6", "NA", "3"));
        tools.add(new Tool("InstaSave://CAPTION", "Caption Generator", "Caption ideas from a photo", "https://i.imgur.com/pEX68dt.png", "#dbe8fe", "NA", "1"));
        tools.add(new Tool("InstaSave://GIPHY", "Giphy", "GIFs and stickers", "https://i.imgur.com/KdWSwb6.png", "#dbfee3", "https://giphy.com/", "2", "3"));
        tools.add(new Tool("InstaSave://REMOVEBG", "Remove Background", "Remove a photo's background", "https://i.imgur.com/N8RCirt.png", "#fae8fe", "https://www.remove.bg/", "2", "1"));
        tools.add(new Tool("InstaSave://WHATSAPP", "Whatsapp Downloader", "Save statuses before they vanish", "https://i.imgur.com/QVklJvV.png", "#fef9e6", "NA", "3"));
        tools.add(new Tool("InstaSave://INSTATS", "Insta Statistics", "Numbers for your account", "https://i.imgur.com/m14TgYV.png", "#dbe8fe", "NA", "1"));
        tools.add(new Tool("InstaSave://WTS", "Identify Songs", "Name the song playing around you", "https://i.imgur.com/lm7Zdil.png", "#dbe8ff", "NA", "3"));
        tools.add(new Tool("InstaSave://LINE", "Caption Creator", "Captions in fancy fonts with line breaks", "https://i.imgur.com/oyQKhf6.png", "#fef9e6", "NA", "1"));
        tools.add(new Tool("InstaSave://DPCREATOR", "DP Creator", "Frames and backgrounds for your profile picture", "https://i.imgur.com/riR4NKr.png", "#fae8fe", "NA", "2", "1"));
        for (Tool t : tools) file(t.image, "png", 128, 128);
        file("https://i.imgur.com/cX2HiPA.png", "png", 128, 128);
        // collage home's trending pictures
        file("https://encrypted-tbn0.gstatic.com/images", "jpg", 200, 200);
        file("https://cdn.maikoapp.com/3d4b/4qhf5/180h.png", "png", 180, 180);
        file("https://storage.googleapis.com/support-forums-api/attachment/thread-38753685-12277661469546851254.jpg", "jpg", 240, 240);
        file("https://d1csarkz8obe9u.cloudfront.net/posterpreviews/how-to-creative-ideas-book-cover-design-template-52f7ec58f53452b9b46a351cea1bd9a1_screen.jpg", "jpg", 200, 300);

        for (User u : usersByPk.values()) {
            if (u.curatedCategory != null && !curatedCategories.contains(u.curatedCategory)) curatedCategories.add(u.curatedCategory);
        }
    }

    private void user(long pk, String tag, String name, String full, String bio, boolean priv, boolean verified,
                      int followers, int following, String curated) {
        User u = new User();
        u.pk = pk; u.tag = tag; u.username = name; u.fullName = full; u.bio = bio; u.isPrivate = priv;
        u.verified = verified; u.followers = followers; u.following = following; u.curatedCategory = curated;
        usersByPk.put(pk, u);
        usersByName.put(name, u);
        file(u.pic(), "jpg", 150, 150);
        file(u.picHd(), "jpg", 320, 320);
    }

    private void follow(long who, long... whom) {
        Set<Long> s = follows.computeIfAbsent(who, k -> ConcurrentHashMap.newKeySet());
        for (long w : whom) s.add(w);
    }

    boolean follows(long who, long whom) {
        Set<Long> s = follows.get(who);
        return s != null && s.contains(whom);
    }

    private void post(User u, String kind, int index, String typename, String productType, String caption, int n, int count) {
        Post p = new Post();
        p.shortcode = "C" + u.tag + kind + index;
        p.id = mediaId(p.shortcode);
        p.owner = u;
        p.typename = typename;
        p.productType = productType;
        p.caption = caption;
        // Post times are fixed offsets from the server's start, not real posting times: each
        // further post of a user is three days older, and each later user adds a day. For example,
        // the second user's first post is 2 + 0 + 1 = 3 days back.
        p.takenAt = started - 86400L * (2 + u.posts.size() * 3 + n);
        // Counts are derived from the id rather than real activity. The 9-character shortcodes
        // give positive ids, so likes fall in 40..939, comments in 3..42, and views in 500..9499
        // for a video and 0 otherwise.
        p.likes = 40 + (int) (p.id % 900);
        p.comments = 3 + (int) (p.id % 40);
        p.views = p.isVideo() ? 500 + (int) (p.id % 9000) : 0;
        for (int i = 0; i < count; i++) {
            boolean video = p.isVideo() || ("GraphSidecar".equals(typename) && i == 1);
            Media m = new Media();
            m.id = count == 1 ? p.id : p.id * 10 + i + 1;
            m.video = video;
            m.image = CDN + "p_" + p.shortcode + "_" + i + ".jpg";
            file(m.image, "jpg", 320, 320);
            if (video) {
                m.videoUrl = CDN + "p_" + p.shortcode + "_" + i + ".mp4";
                file(m.videoUrl, "mp4", 320, 320);
            }
            p.items.add(m);
        }
        u.posts.add(p);
        postsByShortcode.put(p.shortcode, p);
        postsById.put(p.id, p);
    }

    private void story(User u, int j, int n) {
        Story s = new Story();
        s.pk = 2_900_000_000_000_000_000L + u.pk * 10 + j;
        s.owner = u;
        // Story times are fixed too: the j-th story is taken j + 1 hours before the start, and
        // five minutes earlier for each later user. For example, the third user's second story is
        // 3600 × 2 + 300 × 2 = 7800 s, or 2 h 10 min, old.
        s.takenAt = started - 3600L * (j + 1) - 300L * n;
        s.expiringAt = s.takenAt + 86400L;
        s.caption = u.fullName + " story " + (j + 1);
        Media m = new Media();
        m.id = s.pk;
        m.video = j == 1;
        m.width = 360;
        m.height = 640;
        m.image = CDN + "s_" + s.pk + ".jpg";
        file(m.image, "jpg", 180, 320);
        if (m.video) {
            m.videoUrl = CDN + "s_" + s.pk + ".mp4";
            file(m.videoUrl, "mp4", 180, 320);
        }
        s.media = m;
        u.stories.add(s);
        storiesByPk.put(s.pk, s);
    }

    private void fbUser(String id, String name, int stories) {
        FbUser u = new FbUser();
        u.id = id;
        u.name = name;
        fbUsersById.put(id, u);
        file(u.pic(), "jpg", 160, 160);
        for (int j = 0; j < stories; j++) {
            FbStory s = new FbStory();
            s.id = "S:_I" + id + ":" + (j + 1);
            s.owner = u;
            s.createdAt = started - 2400L * (j + 1);
            s.expiresAt = s.createdAt + 86400L;
            Media m = new Media();
            m.id = Long.parseLong(id) * 100 + j;
            m.video = j == 1;
            m.width = 360;
            m.height = 640;
            m.image = FB_CDN + "s_" + m.id + ".jpg";
            file(m.image, "jpg", 180, 320);
            if (m.video) {
                m.videoUrl = FB_CDN + "s_" + m.id + ".mp4";
                file(m.videoUrl, "mp4", 180, 320);
            }
            s.media = m;
            u.stories.add(s);
        }
    }

    private void fbFriend(String who, String... friends) {
        for (String f : friends) {
            fbFriends.computeIfAbsent(who, k -> ConcurrentHashMap.newKeySet()).add(f);
            fbFriends.computeIfAbsent(f, k -> ConcurrentHashMap.newKeySet()).add(who);
        }
    }

    private void highlight(User u, int h, String title, int count) {
        Highlight hl = new Highlight();
        hl.id = 17_900_000_000_000_000L + u.pk * 10 + h;
        hl.title = title;
        hl.owner = u;
        for (int i = 0; i < count; i++) {
            Media m = new Media();
            m.id = hl.id * 10 + i;
            m.video = i == 1;
            m.width = 360;
            m.height = 640;
            m.image = CDN + "h_" + hl.id + "_" + i + ".jpg";
            file(m.image, "jpg", 180, 320);
            if (m.video) {
                m.videoUrl = CDN + "h_" + hl.id + "_" + i + ".mp4";
                file(m.videoUrl, "mp4", 180, 320);
            }
            hl.items.add(m);
        }
        u.highlights.add(hl);
        highlightsById.put(hl.id, hl);
    }

    private void file(String url, String kind, int w, int h) {
        files.put(url.replaceFirst("^https?://", ""), new FileSpec(kind, w, h));
    }

    /** Instagram's media id of a shortcode: the shortcode read as a base-64 number. */
    static long mediaId(String shortcode) {
        long id = 0;
        for (char c : shortcode.toCharArray()) {
            int v = SHORTCODE_ALPHABET.indexOf(c);
            if (v < 0) return -1;
            id = id * 64 + v;
        }
        return id;
    }

    User viewerOr(User fallback, String dsUserId) {
        try {
            User u = usersByPk.get(Long.parseLong(dsUserId));
            return u != null ? u : fallback;
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /**
     * Unlike ip-api, which answers loopback and documentation addresses with a failure for a
     * reserved range, each prefix here gets one fixed place, and any other address gives null.
     */
    Map<String, String> geoFor(String ip) {
        for (String[] g : geo) {
            if (ip.startsWith(g[0])) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("country", g[1]); m.put("countryCode", g[2]); m.put("region", g[3]); m.put("regionName", g[4]);
                m.put("city", g[5]); m.put("lat", g[6]); m.put("lon", g[7]); m.put("timezone", g[8]);
                return m;
            }
        }
        return null;
    }
}
