// Stand-in for the Twitter REST API v1.1 server: an in-memory HTTP server on loopback that serves the endpoints this app's twitter4j calls.
package stub.twitter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import twitter4j.JSONArray;
import twitter4j.JSONException;
import twitter4j.JSONObject;

/**
 * Users and tweets come from {@link #addUser} and {@link #addTweet} (or a data file given to
 * {@link #main}); follows, blocks, favourites, retweets, posts and trends are computed from that
 * state. The authenticated user is the one whose access token the request's OAuth header carries.
 */
public final class ApiServer {
    private static final Pattern TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");
    private static final Pattern TAG = Pattern.compile("#(\\w+)");
    private static final Pattern MENTION = Pattern.compile("@(\\w+)");
    private static final Pattern URL = Pattern.compile("https?://\\S+");
    private static final Pattern QUERY_TOKEN = Pattern.compile("\"[^\"]*\"|\\S+");

    /** A user of the server, with the access token that signs in as it. */
    public static final class User {
        final long id;
        final String screenName;
        final String name;
        final String token;
        final Set<Long> following = new HashSet<>();
        final Set<Long> blocking = new HashSet<>();

        User(final long id, final String screenName, final String name, final String token) {
            this.id = id;
            this.screenName = screenName;
            this.name = name;
            this.token = token;
        }
    }

    static final class Status {
        final long id;
        final User user;
        final String text;
        final String source;
        final String lang;
        final long inReplyTo;
        final Date createdAt;
        final int photos;
        final boolean video;
        final Status retweeted;
        int retweets;
        final Set<Long> favoritedBy = new HashSet<>();

        Status(final long id, final User user, final String text, final String source, final String lang, final long inReplyTo,
               final Date createdAt, final int photos, final boolean video, final Status retweeted) {
            this.id = id;
            this.user = user;
            this.text = text;
            this.source = source;
            this.lang = lang;
            this.inReplyTo = inReplyTo;
            this.createdAt = createdAt;
            this.photos = photos;
            this.video = video;
            this.retweeted = retweeted;
        }
    }

    private final HttpServer server;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final TreeMap<Long, Status> statuses = new TreeMap<>();
    private long nextStatusId = 1000;
    private final byte[] placeholder;

    private ApiServer(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/1.1/", this::handle);
        server.createContext("/media/", this::media);
        server.start();
        final BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x607D8B);
            }
        }
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
    }

    /** Starts a server on the loopback port (0 picks a free one). */
    public static ApiServer start(final int port) throws IOException {
        return new ApiServer(port);
    }

    /** The base URL to give twitter4j as twitter4j.restBaseURL. */
    public String restBaseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/1.1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every user and tweet. */
    public synchronized void clear() {
        users.clear();
        statuses.clear();
    }

    public synchronized User addUser(final long id, final String screenName, final String name, final String token) {
        final User user = new User(id, screenName, name, token);
        users.put(id, user);
        return user;
    }

    /** Stores a tweet by the named user, newer than every stored one, and returns its id. */
    public synchronized long addTweet(final String screenName, final String text, final String source, final String lang,
                                      final long inReplyTo, final int photos, final boolean video) {
        final Status status = new Status(nextStatusId++, user(screenName), text, source, lang, inReplyTo, new Date(), photos, video, null);
        statuses.put(status.id, status);
        return status.id;
    }

    /** Retweets a stored tweet as the named user and returns the retweet's id. */
    public synchronized long retweet(final String screenName, final long id) {
        return retweet(user(screenName), statuses.get(id)).id;
    }

    private Status retweet(final User me, final Status original) {
        // The same user may retweet a tweet any number of times, each raising the count, whereas
        // Twitter refuses a second retweet with code 327.
        original.retweets++;
        final Status retweet = new Status(nextStatusId++, me, "RT @" + original.user.screenName + ": " + original.text, "Web", original.lang, -1, new Date(), 0, false, original);
        statuses.put(retweet.id, retweet);
        return retweet;
    }

    /** The text of the newest tweet, for checking what the app posted. */
    public synchronized String newestText() {
        return statuses.isEmpty() ? null : statuses.lastEntry().getValue().text;
    }

    public synchronized long newestId() {
        return statuses.lastKey();
    }

    /** The id of the tweet that the tweet replies to, or -1. */
    public synchronized long inReplyTo(final long id) {
        return statuses.get(id).inReplyTo;
    }

    public synchronized void follow(final String source, final String target) {
        user(source).following.add(user(target).id);
    }

    public synchronized void block(final String source, final String target) {
        user(source).blocking.add(user(target).id);
    }

    public synchronized boolean isFollowing(final String source, final String target) {
        return user(source).following.contains(user(target).id);
    }

    public synchronized boolean isBlocking(final String source, final String target) {
        return user(source).blocking.contains(user(target).id);
    }

    public synchronized int favoriteCount(final long id) {
        return statuses.get(id).favoritedBy.size();
    }

    public synchronized int retweetCount(final long id) {
        return statuses.get(id).retweets;
    }

    private User user(final String screenName) {
        for (final User user : users.values()) {
            if (user.screenName.equalsIgnoreCase(screenName)) {
                return user;
            }
        }
        return null;
    }

    private void media(final HttpExchange exchange) throws IOException {
        // Size-suffixed paths (name.png:large, :small) are the same picture.
        final boolean image = exchange.getRequestURI().getPath().replaceFirst(":\\w+$", "").endsWith(".png");
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "video/mp4");
        // Only .png paths are served, all with the same 64-pixel picture; the .mp4 that a video
        // links to gets 404 with an empty body.
        send(exchange, image ? 200 : 404, image ? placeholder : new byte[0]);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath().substring("/1.1/".length());
        final Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        final String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Only oauth_token is read: the OAuth signature, nonce and timestamp are never checked,
        // whereas Twitter rejects a badly signed request with 401.
        final Matcher token = TOKEN.matcher(authorization == null ? "" : authorization);
        Object body;
        int code = 200;
        synchronized (this) {
            User me = null;
            if (token.find()) {
                final String value = URLDecoder.decode(token.group(1), StandardCharsets.UTF_8);
                for (final User user : users.values()) {
                    if (user.token.equals(value)) {
                        me = user;
                    }
                }
            }
            try {
                body = me == null ? null : route(me, path, params);
            } catch (JSONException | RuntimeException e) {
                body = null;
            }
            // Any failure in a signed request, such as an unknown tweet id, a missing parameter or
            // an unknown path, becomes 404 with code 34, whereas Twitter answers many such cases
            // with their own codes, for example 144 for a missing tweet.
            if (body == null) {
                code = me == null ? 401 : 404;
                body = code == 401 ? "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}"
                        : "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist.\"}]}";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(exchange, code, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(final HttpExchange exchange, final int code, final byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(final String encoded, final Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (final String pair : encoded.split("&")) {
            final int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private Object route(final User me, final String path, final Map<String, String> params) throws JSONException {
        if (path.equals("search/tweets.json")) {
            return search(me, params);
        } else if (path.equals("statuses/user_timeline.json")) {
            final JSONArray timeline = new JSONArray();
            // Every tweet of the user comes back in one page, newest first; count, since_id and
            // max_id are not read, unlike Twitter's default page of 20.
            for (final Status status : statuses.descendingMap().values()) {
                if (status.user.screenName.equalsIgnoreCase(params.get("screen_name"))) {
                    timeline.put(json(status, me));
                }
            }
            return timeline;
        } else if (path.startsWith("statuses/show/")) {
            return json(statuses.get(id(path)), me);
        } else if (path.equals("statuses/update.json")) {
            final String text = params.get("status");
            if (text == null || text.isEmpty()) {
                return null;
            }
            final String reply = params.get("in_reply_to_status_id");
            // Duplicate text is accepted and the reply id is not checked, whereas Twitter refuses
            // a repeated status with code 187; lang is always en and source always Web.
            final Status status = new Status(nextStatusId++, me, text, "Web", "en", reply == null ? -1 : Long.parseLong(reply), new Date(), 0, false, null);
            statuses.put(status.id, status);
            return json(status, me);
        } else if (path.startsWith("statuses/retweet/")) {
            return json(retweet(me, statuses.get(id(path))), me);
        } else if (path.equals("favorites/create.json")) {
            final Status status = statuses.get(Long.parseLong(params.get("id")));
            // Favouriting twice succeeds silently, whereas Twitter answers with code 139.
            status.favoritedBy.add(me.id);
            return json(status, me);
        } else if (path.equals("users/show.json")) {
            return json(user(params.get("screen_name")));
        } else if (path.equals("friendships/show.json")) {
            final User source = user(params.get("source_screen_name"));
            final User target = user(params.get("target_screen_name"));
            // muting is always false, as the server keeps no mutes.
            return new JSONObject().put("relationship", new JSONObject()
                    .put("source", side(source, target).put("blocking", source.blocking.contains(target.id)).put("muting", false))
                    .put("target", side(target, source)));
        } else if (path.equals("blocks/list.json")) {
            final JSONArray blocked = new JSONArray();
            for (final long id : me.blocking) {
                blocked.put(json(users.get(id)));
            }
            // All blocks come in one page with both cursors 0.
            return new JSONObject().put("users", blocked).put("next_cursor", 0).put("previous_cursor", 0);
        } else if (path.startsWith("friendships/") || path.startsWith("blocks/")) {
            // Only user_id is read, so a request naming screen_name fails with 404 here, though
            // Twitter accepts either; blocking leaves follows in place, whereas Twitter removes
            // them both ways.
            final User target = users.get(Long.parseLong(params.get("user_id")));
            final Set<Long> set = path.startsWith("blocks/") ? me.blocking : me.following;
            if (path.endsWith("/create.json")) {
                set.add(target.id);
            } else {
                set.remove(target.id);
            }
            return json(target);
        } else if (path.equals("trends/place.json")) {
            return trends(params.get("id"));
        }
        return null;
    }

    private static long id(final String path) {
        return Long.parseLong(path.substring(path.lastIndexOf('/') + 1, path.length() - ".json".length()));
    }

    private JSONObject side(final User user, final User other) throws JSONException {
        return new JSONObject().put("id", user.id).put("screen_name", user.screenName)
                .put("following", user.following.contains(other.id)).put("followed_by", other.following.contains(user.id));
    }

    private JSONObject search(final User me, final Map<String, String> params) throws JSONException {
        // count has no upper bound here; Twitter's search caps it at 100.
        final int count = params.containsKey("count") ? Integer.parseInt(params.get("count")) : 15;
        final long maxId = params.containsKey("max_id") ? Long.parseLong(params.get("max_id")) : Long.MAX_VALUE;
        final long sinceId = params.containsKey("since_id") ? Long.parseLong(params.get("since_id")) : 0;
        final String q = params.get("q");
        final JSONArray found = new JSONArray();
        long lastId = 0;
        boolean more = false;
        for (final Status status : statuses.headMap(maxId, true).tailMap(sinceId, false).descendingMap().values()) {
            if (matches(status, q)) {
                if (found.length() == count) {
                    more = true;
                    break;
                }
                found.put(json(status, me));
                lastId = status.id;
            }
        }
        final JSONObject metadata = new JSONObject().put("count", count).put("query", q).put("since_id", sinceId)
                .put("max_id", found.length() == 0 ? 0 : found.getJSONObject(0).getLong("id")).put("completed_in", 0.01);
        if (more) {
            metadata.put("next_results", "?max_id=" + (lastId - 1) + "&q=" + URLEncoder.encode(q, StandardCharsets.UTF_8) + "&count=" + count);
        }
        return new JSONObject().put("statuses", found).put("search_metadata", metadata);
    }

    /** Space-separated terms all match; terms joined by OR match when any of them does. */
    static boolean matches(final Status status, final String q) {
        // Only the operators matchesTerm knows are honoured; any other term, such as to:name or
        // min_retweets:5, is searched for as plain text.
        final List<String> tokens = new ArrayList<>();
        final Matcher matcher = QUERY_TOKEN.matcher(q);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        for (int i = 0; i < tokens.size(); i++) {
            boolean any = matchesTerm(status, tokens.get(i));
            while (i + 2 < tokens.size() && tokens.get(i + 1).equals("OR")) {
                i += 2;
                any |= matchesTerm(status, tokens.get(i));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesTerm(final Status status, final String term) {
        final String text = status.text.toLowerCase(Locale.ROOT);
        final String lower = term.toLowerCase(Locale.ROOT);
        if (lower.startsWith("\"")) {
            return text.contains(lower.replace("\"", ""));
        } else if (lower.startsWith("-")) {
            return !text.contains(lower.substring(1));
        } else if (lower.startsWith("from:")) {
            return status.user.screenName.equalsIgnoreCase(term.substring(5));
        } else if (lower.startsWith("lang:")) {
            return term.substring(5).equals(status.lang);
        } else if (lower.equals("exclude:retweets")) {
            return status.retweeted == null;
        } else if (lower.equals("filter:images")) {
            return status.photos > 0;
        } else if (lower.equals("filter:videos")) {
            return status.video;
        } else if (lower.equals("filter:links")) {
            return URL.matcher(status.text).find() || status.photos > 0 || status.video;
        } else if (lower.startsWith("since:") || lower.startsWith("until:")) {
            final String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(status.createdAt);
            return lower.startsWith("since:") ? day.compareTo(term.substring(6)) >= 0 : day.compareTo(term.substring(6)) < 0;
        }
        return text.contains(lower);
    }

    /**
     * The place id only labels the answer: every place gets the same list, built from the hashtags
     * of all stored tweets and ranked by count, then by name.
     */
    private JSONArray trends(final String place) throws JSONException {
        final Map<String, Integer> counts = new HashMap<>();
        for (final Status status : statuses.values()) {
            final Matcher tag = TAG.matcher(status.text);
            while (tag.find()) {
                counts.merge("#" + tag.group(1), 1, Integer::sum);
            }
        }
        final List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue().equals(a.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        final JSONArray trends = new JSONArray();
        for (final Map.Entry<String, Integer> entry : ranked) {
            trends.put(new JSONObject().put("name", entry.getKey()).put("query", URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).put("url", "http://twitter.com/search?q=" + URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)));
        }
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String now = format.format(new Date());
        return new JSONArray().put(new JSONObject().put("trends", trends).put("as_of", now).put("created_at", now)
                .put("locations", new JSONArray().put(new JSONObject().put("name", place).put("woeid", Long.parseLong(place)))));
    }

    /** The URL the server serves a media file under, as tweets and users link it. */
    public String mediaUrl(final String name) {
        return restBaseUrl().replace("/1.1/", "/media/") + name;
    }

    private JSONObject json(final User user) throws JSONException {
        int followers = 0;
        for (final User other : users.values()) {
            followers += other.following.contains(user.id) ? 1 : 0;
        }
        int count = 0;
        for (final Status status : statuses.values()) {
            count += status.user == user ? 1 : 0;
        }
        // location and description are empty and created_at is the epoch for every user.
        return new JSONObject().put("id", user.id).put("name", user.name).put("screen_name", user.screenName)
                .put("location", "").put("description", "").put("url", JSONObject.NULL)
                .put("profile_image_url", mediaUrl("avatar_" + user.id + "_normal.png"))
                .put("profile_image_url_https", mediaUrl("avatar_" + user.id + "_normal.png"))
                .put("profile_banner_url", mediaUrl("banner_" + user.id + ".png"))
                .put("protected", false).put("verified", false)
                .put("followers_count", followers).put("friends_count", user.following.size()).put("statuses_count", count)
                .put("created_at", date(new Date(0)));
    }

    private JSONObject json(final Status status, final User me) throws JSONException {
        final JSONObject entities = new JSONObject().put("hashtags", entities(status.text, TAG, "text", 1))
                .put("user_mentions", entities(status.text, MENTION, "screen_name", 1)).put("urls", entities(status.text, URL, "url", 0));
        final JSONArray media = new JSONArray();
        final JSONObject size = new JSONObject().put("w", 64).put("h", 64).put("resize", "fit");
        for (int i = 0; i < status.photos + (status.video ? 1 : 0); i++) {
            final String image = mediaUrl(status.id + "_" + i + ".png");
            final JSONObject item = new JSONObject().put("id", status.id * 10 + i).put("media_url", image).put("media_url_https", image)
                    .put("url", "https://t.co/m" + status.id).put("display_url", "pic").put("expanded_url", image)
                    .put("type", status.video ? "video" : "photo").put("indices", new JSONArray().put(0).put(0))
                    .put("sizes", new JSONObject().put("large", size).put("medium", size).put("small", size).put("thumb", size));
            if (status.video) {
                item.put("video_info", new JSONObject().put("aspect_ratio", new JSONArray().put(16).put(9)).put("duration_millis", 1000).put("variants", new JSONArray().put(new JSONObject().put("bitrate", 832000).put("content_type", "video/mp4").put("url", mediaUrl(status.id + ".mp4")))));
            }
            media.put(item);
        }
        // retweeted is always false, even for the user's own retweets, whereas Twitter reports
        // true.
        final JSONObject json = new JSONObject().put("id", status.id).put("text", status.text)
                .put("source", "<a href=\"http://example.com\" rel=\"nofollow\">" + status.source + "</a>")
                .put("created_at", date(status.createdAt)).put("lang", status.lang)
                .put("in_reply_to_status_id", status.inReplyTo == -1 ? JSONObject.NULL : status.inReplyTo)
                .put("retweet_count", status.retweets).put("favorite_count", status.favoritedBy.size())
                .put("favorited", status.favoritedBy.contains(me.id)).put("retweeted", false)
                .put("user", json(status.user)).put("entities", entities).put("extended_entities", new JSONObject().put("media", media));
        if (status.retweeted != null) {
            json.put("retweeted_status", json(status.retweeted, me));
        }
        return json;
    }

    private static JSONArray entities(final String text, final Pattern pattern, final String key, final int group) throws JSONException {
        final JSONArray entities = new JSONArray();
        final Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            final JSONObject entity = new JSONObject().put(key, matcher.group(group)).put("indices", new JSONArray().put(matcher.start()).put(matcher.end()));
            if (key.equals("url")) {
                entity.put("expanded_url", matcher.group()).put("display_url", matcher.group());
            } else if (key.equals("screen_name")) {
                entity.put("id", 0).put("name", matcher.group(group));
            }
            entities.put(entity);
        }
        return entities;
    }

    private static String date(final Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Starts the server on a data file: {"users": [{"id", "screen_name", "name", "token"}],
     * "tweets": [{"user", "text", "source", "lang", "in_reply_to", "photos", "video"}]}; the
     * optional second argument is the port.
     */
    public static void main(final String[] args) throws Exception {
        final ApiServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.load(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        System.out.println(server.restBaseUrl());
    }

    /** Adds the users and tweets of a data file's text. */
    public void load(final String data) throws JSONException {
        final JSONObject json = new JSONObject(data);
        final JSONArray userList = json.getJSONArray("users");
        for (int i = 0; i < userList.length(); i++) {
            final JSONObject user = userList.getJSONObject(i);
            addUser(user.getLong("id"), user.getString("screen_name"), user.getString("name"), user.getString("token"));
        }
        final JSONArray tweets = json.getJSONArray("tweets");
        for (int i = 0; i < tweets.length(); i++) {
            final JSONObject tweet = tweets.getJSONObject(i);
            addTweet(tweet.getString("user"), tweet.getString("text"), tweet.has("source") ? tweet.getString("source") : "Web",
                    tweet.has("lang") ? tweet.getString("lang") : "en", tweet.has("in_reply_to") ? tweet.getLong("in_reply_to") : -1,
                    tweet.has("photos") ? tweet.getInt("photos") : 0, tweet.has("video") && tweet.getBoolean("video"));
        }
    }
}
