/*
 * Answers each request path from an in-memory store: the constructor loads the seed entities into
 * one map keyed by id, tagging each with its kind, and call() dispatches on the path after putting
 * the request's fields, uploads and origin in instance fields and looking up the caller from
 * member_id. Those fields are overwritten by every call and read by nearly every helper, so calls
 * must not overlap. Replies are built by item(), which first fills every expected key with an
 * empty string or zero, and wrapped by ok(); errors leave as Fail carrying an HTTP status code.
 * Like and follow counts are recomputed by scanning all members each time they are shown.
 */
package apiserver;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** State (seeded from seed.json) and every endpoint of the replacement backend; see ApiServer. */
@SuppressWarnings("unchecked")
class Api {
    static class Fail extends RuntimeException {
        final int code; final String name;
        Fail(int code, String name, String message) { super(message); this.code = code; this.name = name; }
    }
    static class Up { String type = "application/octet-stream"; byte[] data = new byte[0]; }

    static final String[] STR = {"media_id", "media_type", "block_type", "media_name", "title", "description", "artist_id",
            "artist_name", "multiple_artist_name", "artist_profile_photo", "profile_photo", "cover_photo", "thumbnail_url",
            "storage_link", "playlist_id", "chart_id", "radio_id", "podcast_id", "podcast_type", "genre_category_id",
            "mood_activity_id", "access_level", "follow_unfollow_button_keyword", "like_unlike_button_keyword", "biography"};
    static final String[] NUM = {"like_count", "play_count", "media_duration", "followers", "duration", "playlist_followers",
            "playlist_play_count", "total_songs"};
    static final String[] PUSH = {"is_push_artist_release", "is_push_music_recommendations", "is_push_friends_activity",
            "is_push_followed_playlist_updated", "is_push_special_offers_and_marketing", "is_push_video_expressions",
            "is_push_headphone_connected"};
    static final int LIMIT = 6;

    final Map<String, Map<String, Object>> all = new LinkedHashMap<>();   // id -> entity (ids unique across kinds)
    final Map<String, Up> files = new HashMap<>();
    final List<Object> messages = new ArrayList<>();
    int seq = 10000;
    String org; Map<String, String> p; Map<String, Up> up; Map<String, Object> me;

    Api() {
        Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Map.class);
        seed.forEach((kind, list) -> list.forEach(e -> { e.put("kind", kind); all.put(s(e, "id"), e); }));
    }

    // ---- small helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
    static String s(Map<String, ?> e, String k) {
        Object v = e == null ? null : e.get(k);
        return v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v.toString();
    }
    static int n(Map<String, Object> e, String k) { String v = s(e, k); return v.isEmpty() ? 0 : (int) Double.parseDouble(v); }
    static <T> List<T> list(Map<String, Object> e, String k) {
        Object v = e.get(k);
        if (!(v instanceof ArrayList)) e.put(k, v = new ArrayList<>());
        return (List<T>) v;
    }
    static List<String> ids(Map<String, Object> e, String k) {
        List<Object> l = list(e, k);
        l.replaceAll(x -> x instanceof Double ? s(Map.of("v", x), "v") : x);
        return (List<String>) (List<?>) l;
    }
    static List<String> split(String v) {
        return Arrays.stream(v.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }
    String p(String k) { return p.getOrDefault(k, ""); }
    boolean has(String k) { return p.containsKey(k); }
    void need(String... ks) {
        for (String k : ks) if (p(k).trim().isEmpty()) throw new Fail(422, "Missing field", k + " is required");
    }
    Map<String, Object> ok(Object payload, Object... extra) {
        Map<String, Object> o = m("status", "200", "payload", payload);
        o.putAll(m(extra));
        return o;
    }
    List<Map<String, Object>> of(String kind) { return of(kind, e -> true); }
    List<Map<String, Object>> of(String kind, Predicate<Map<String, Object>> f) {
        return all.values().stream().filter(e -> kind.equals(e.get("kind")) && f.test(e)).collect(Collectors.toList());
    }
    Map<String, Object> find(String kind, String id) {
        Map<String, Object> e = all.get(id);
        return e != null && kind.equals(e.get("kind")) ? e : null;
    }
    Map<String, Object> get(String kind, String id) {
        Map<String, Object> e = find(kind, id);
        if (e == null) throw new Fail(404, "Not found", "No " + kind + " with id '" + id + "'");
        return e;
    }
    Map<String, Object> mem() {
        if (me == null) throw new Fail(404, "Member not found", "No member with id '" + p("member_id") + "'");
        return me;
    }
    Map<String, Object> add(String kind, Object... kv) {
        Map<String, Object> e = m(kv);
        e.put("kind", kind); e.put("id", String.valueOf(++seq));
        all.put(s(e, "id"), e);
        return e;
    }
    String url(String v) { return v.startsWith("/") ? org + v : v; }
    String img(Map<String, Object> e) {
        String ph = s(e, "photo");
        return url(ph.isEmpty() ? "/img/" + s(e, "kind") + "-" + s(e, "id") + ".png" : ph);
    }
    String save(String part) {
        Up f = up.get(part);
        if (f == null || f.data.length == 0) throw new Fail(422, "Missing file", part + " is required");
        String name = (++seq) + (f.type.contains("png") ? ".png" : ".jpg");
        files.put(name, f);
        return "/files/" + name;
    }
    static String now() { return LocalDateTime.now().withNano(0).toString().replace('T', ' '); }
    static String dob(String v) {
        String[] d = v.trim().split("[/-]");
        try {
            return d.length == 3 ? String.format("%04d-%02d-%02d", Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])) : "";
        } catch (NumberFormatException x) { throw new Fail(422, "Invalid date", "date_of_birth must look like yyyy/MM/dd"); }
    }

    // ---- derived values
    int count(String listKey, String id) {
        return (int) of("member", u -> ids(u, listKey).contains(id)).size();
    }
    boolean mine(String listKey, String id) { return me != null && ids(me, listKey).contains(id); }
    String likeLabel(String id) { return mine("likes", id) ? "Unlike" : "Like"; }
    String followLabel(String id) { return mine("follows", id) ? "Unfollow" : "Follow"; }
    List<Map<String, Object>> songs(Map<String, Object> e) {
        return ids(e, "songs").stream().map(all::get).filter(Objects::nonNull).collect(Collectors.toList());
    }
    List<Map<String, Object>> audio() { return of("song", x -> !x.containsKey("episode") && !"video".equals(x.get("type"))); }
    List<Map<String, Object>> videos() { return of("song", x -> "video".equals(x.get("type"))); }
    List<Map<String, Object>> catalogue() { return of("playlist", x -> !x.containsKey("owner")); }
    static List<Map<String, Object>> byPlays(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingInt((Map<String, Object> x) -> n(x, "plays")).reversed());
        return l;
    }
    static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        l.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "date")).reversed());
        return l;
    }
    List<Map<String, Object>> artistsOf(List<Map<String, Object>> songs) {
        return songs.stream().map(x -> all.get(s(x, "artist"))).filter(Objects::nonNull).distinct().collect(Collectors.toList());
    }
    List<Map<String, Object>> withSongs(List<Map<String, Object>> songs, String notId) {
        Set<Object> ids = songs.stream().map(x -> x.get("id")).collect(Collectors.toSet());
        return catalogue().stream().filter(x -> !s(x, "id").equals(notId) && ids(x, "songs").stream().anyMatch(ids::contains))
                .collect(Collectors.toList());
    }
    boolean paid(Map<String, Object> u) { return n(find("plan", s(u, "plan")), "price") > 0; }

    // ---- wire shapes
    Map<String, Object> item(Map<String, Object> e) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : STR) o.put(k, "");
        for (String k : NUM) o.put(k, 0);
        String id = s(e, "id"), t = s(e, "title"), kind = s(e, "kind"), pic = img(e);
        o.putAll(m("title", t, "description", s(e, "description"), "cover_photo", pic, "thumbnail_url", pic,
                "access_level", e.containsKey("access") ? s(e, "access") : "free", "play_count", n(e, "plays")));
        Map<String, Object> a = all.get(s(e, "artist"));
        if (a != null) o.putAll(m("artist_id", s(a, "id"), "artist_name", s(a, "title"), "multiple_artist_name", s(a, "title"),
                "artist_profile_photo", img(a), "profile_photo", img(a)));
        switch (kind) {
            case "song": {
                String bt = e.containsKey("type") ? s(e, "type") : "audio";
                o.putAll(m("media_id", id, "media_type", bt, "block_type", bt, "media_name", t, "media_duration", ApiServer.SECONDS,
                        "storage_link", org + "/media/" + id + ("video".equals(bt) ? ".mp4" : ".mp3"), "like_count", count("likes", id),
                        "genre_category_id", s(e, "genre"), "music_language_id", s(e, "lang"), "release_date_time", s(e, "date"),
                        "like_unlike_button_keyword", likeLabel(id)));
                break;
            }
            case "album":
                o.putAll(m("media_id", id, "media_type", "album", "block_type", "album", "media_name", t, "release_date", s(e, "date"),
                        "like_count", count("likes", id), "total_songs", songs(e).size(), "like_unlike_button_keyword", likeLabel(id)));
                break;
            case "artist":
                o.putAll(m("artist_id", id, "artist_name", t, "media_type", "artist", "block_type", "artist", "profile_photo", pic,
                        "artist_profile_photo", pic, "biography", s(e, "biography"), "followers", count("follows", id),
                        "play_count", of("song", x -> id.equals(x.get("artist"))).stream().mapToInt(x -> n(x, "plays")).sum(),
                        "follow_unfollow_button_keyword", followLabel(id)));
                break;
            case "playlist": case "chart": {
                Map<String, Object> owner = all.get(s(e, "owner"));
                int f = count("follows", id);
                o.putAll(m(kind + "_id", id, "block_type", kind, "media_type", kind, "media_name", t, "followers", f,
                        "playlist_followers", f, "playlist_play_count", n(e, "plays"), "total_songs", songs(e).size(),
                        "artist_name", owner == null ? s(e, "by") : s(owner, "first_name"), "follow_unfollow_button_keyword", followLabel(id)));
                break;
            }
            case "radio":
                o.putAll(m("radio_id", id, "block_type", "radio", "media_type", "radio", "media_name", t, "like_count", count("likes", id)));
                break;
            case "podcast":
                o.putAll(m("podcast_id", id, "block_type", s(e, "type"), "media_type", "podcast", "media_name", t,
                        "podcast_type", s(e, "access"), "like_count", count("likes", id)));
                break;
            case "genre": case "mood":
                o.putAll(m(kind.equals("genre") ? "genre_category_id" : "mood_activity_id", id,
                        "block_type", kind.equals("genre") ? "genre_category" : "mood_activity"));
                break;
            case "member":
                o.putAll(m("member_id", id, "first_name", s(e, "first_name"), "last_name", s(e, "last_name"), "block_type", "people",
                        "title", (s(e, "first_name") + " " + s(e, "last_name")).trim(), "profile_photo", mphoto(e)));
                break;
            default:
        }
        return o;
    }
    List<Map<String, Object>> items(List<Map<String, Object>> l) { return l.stream().map(this::item).collect(Collectors.toList()); }
    Map<String, Object> first(List<Map<String, Object>> songs) {
        return songs.isEmpty() ? item(m("kind", "none")) : item(songs.get(0));
    }
    Map<String, Object> sec(String type, String title, List<Map<String, Object>> data, int limit) {
        return m("type", type, "title", title, "more", data.size() > limit, "more_text", "See all",
                "data", items(data.subList(0, Math.min(limit, data.size()))));
    }
    /** Sections given as type,title pairs; empty ones are left out except the first (the play queue). */
    List<Object> secs(String id, String... typeTitle) {
        List<Object> r = new ArrayList<>();
        for (int i = 0; i < typeTitle.length; i += 2) {
            List<Map<String, Object>> l = list(typeTitle[i], id);
            if (i == 0 || !l.isEmpty()) r.add(sec(typeTitle[i], typeTitle[i + 1], l, i == 0 ? 999 : LIMIT));
        }
        return r;
    }
    String mphoto(Map<String, Object> u) { return s(u, "profile_photo").isEmpty() ? img(u) : url(s(u, "profile_photo")); }
    Map<String, Object> settings(Map<String, Object> u) {
        Map<String, Object> st = (Map<String, Object>) u.computeIfAbsent("app_settings", k -> new LinkedHashMap<>());
        for (String k : PUSH) st.putIfAbsent(k, "yes");
        st.putIfAbsent("is_private_profile", "no");
        return st;
    }
    Map<String, Object> reg(Map<String, Object> u) {
        Map<String, Object> o = m("member_id", s(u, "id"), "profile_photo", mphoto(u), "app_settings", settings(u),
                "is_private_profile", settings(u).get("is_private_profile"));
        for (String k : new String[]{"first_name", "last_name", "email", "date_of_birth", "gender", "register_type", "social_id",
                "mobile", "biography", "music_language_id"}) o.put(k, s(u, k));
        return o;
    }
    Map<String, Object> memberObj(Map<String, Object> u) {
        Map<String, Object> o = reg(u);
        List<Map<String, Object>> plays = list(u, "plays");
        o.putAll(m("search_history", ids(u, "history"), "artist_mute", ids(u, "mutes"), "song_album_likes", List.of(),
                "artist_follow", ids(u, "follows").stream().filter(x -> find("artist", x) != null).collect(Collectors.toList()),
                "chart_follow", ids(u, "follows").stream().filter(x -> find("chart", x) != null).collect(Collectors.toList()),
                "radios_played", plays.stream().filter(x -> find("radio", s(x, "id")) != null)
                        .map(x -> m("radio_id", s(x, "id"), "played_at", s(x, "at"), "play_id", s(x, "play_id"))).collect(Collectors.toList()),
                "membership", paid(u) ? "premium" : "free", "is_paid_member", paid(u) ? "yes" : "no", "sauteez_plus_credit", "0",
                "country_id", s(u, "country_id"), "code", "", "last_login", s(u, "last_login"), "is_login", s(u, "is_login"),
                "block_type", "member"));
        return o;
    }
    void session(Map<String, Object> u) {
        for (String k : new String[]{"device_token", "device_type", "device_id", "device_name"}) if (has(k)) u.put(k, p(k));
        u.put("last_login", now()); u.put("is_login", "yes");
    }
    Map<String, Object> byEmail(String email) {
        return of("member", u -> !email.isEmpty() && email.equalsIgnoreCase(s(u, "email"))).stream().findFirst().orElse(null);
    }
    void inbox(Map<String, Object> u, String msg) { add("inbox", "member", s(u, "id"), "message", msg, "date", LocalDate.now().toString()); }
    List<Map<String, Object>> played(Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : Api.<Map<String, Object>>list(u, "plays")) {
            Map<String, Object> e = find("song", s(x, "id"));
            if (e != null && !l.contains(e)) l.add(0, e);
        }
        return l;
    }
    List<Map<String, Object>> liked(String kind) {
        return ids(mem(), "likes").stream().map(id -> find(kind, id)).filter(Objects::nonNull).collect(Collectors.toList());
    }
    List<Map<String, Object>> loved() {
        if (me == null) return new ArrayList<>();
        List<Map<String, Object>> l = ids(me, "follows").stream().map(x -> find("artist", x)).filter(Objects::nonNull)
                .collect(Collectors.toList());
        artistsOf(liked("song")).forEach(a -> { if (!l.contains(a)) l.add(a); });
        return l;
    }

    /** Every list behind a section type; id is the section's context (artist, album, playlist, chart, genre, group...). */
    List<Map<String, Object>> list(String type, String id) {
        Map<String, Object> e = all.getOrDefault(id, new HashMap<>());
        List<Map<String, Object>> own = songs(e);
        String artist = s(e, "artist");
        switch (type) {
            case "new_musics": return newest(audio());
            case "new_videos": case "popular_videos": return byPlays(videos());
            case "related_videos": return of("song", x -> "video".equals(x.get("type")) && id.equals(x.get("genre")));
            case "rising_stars": return of("artist", x -> x.containsKey("rising"));
            case "artist_you_love": return loved();
            case "charts": return of("chart");
            case "chart_top_playlists": case "playlist_people_also_play": case "popular":
                return byPlays(catalogue()).stream().filter(x -> !s(x, "id").equals(id)).collect(Collectors.toList());
            case "radio_hits": return byPlays(catalogue());
            case "playlist_group": return of("playlist", x -> id.equals(x.get("group")));
            case "artist_latest_songs": return newest(of("song", x -> id.equals(x.get("artist")) && !x.containsKey("episode") && !"video".equals(x.get("type"))));
            case "artist_popular_songs": return byPlays(list("artist_latest_songs", id));
            case "artist_latest_videos": return newest(of("song", x -> id.equals(x.get("artist")) && "video".equals(x.get("type"))));
            case "artist_albums": return newest(of("album", x -> id.equals(x.get("artist"))));
            case "artist_singles":
                return list("artist_latest_songs", id).stream().filter(x -> of("album", a -> ids(a, "songs").contains(s(x, "id"))).isEmpty())
                        .collect(Collectors.toList());
            case "artist_featured_in": return withSongs(list("artist_latest_songs", id), "");
            case "artist_similar_artists":
                return of("artist", x -> !s(x, "id").equals(id) && s(x, "genre").equals(s(e, "genre")));
            case "album_songs": case "playlist_songs": case "chart_songs": return own;
            case "album_music_videos": return list("artist_latest_videos", artist);
            case "album_artist_albums": return of("album", x -> artist.equals(x.get("artist")) && x != e);
            case "album_recommended_playlists": return withSongs(own, "");
            case "playlist_in_this_playlist": case "chart_in_this_playlist": return artistsOf(own);
            case "recommended_songs": {
                Set<String> g = own.stream().map(x -> s(x, "genre")).collect(Collectors.toSet());
                return byPlays(audio().stream().filter(x -> g.contains(s(x, "genre")) && !own.contains(x)).collect(Collectors.toList()));
            }
            default: throw new Fail(400, "Unknown list", "No list of type '" + type + "'");
        }
    }
    List<Map<String, Object>> forYou(String bt) {
        if (bt.equals("trending_new_music")) return byPlays(audio());
        List<Map<String, Object>> l = new ArrayList<>();
        if (bt.equals("your_new_music")) {
            loved().forEach(a -> l.addAll(list("artist_latest_songs", s(a, "id"))));
            return l.isEmpty() ? newest(audio()) : newest(l);
        }
        if (me != null) {
            Set<String> g = liked("song").stream().map(x -> s(x, "genre")).collect(Collectors.toSet());
            audio().stream().filter(x -> g.contains(s(x, "genre")) && !mine("likes", s(x, "id"))).forEach(l::add);
            l.addAll(0, liked("song").stream().filter(x -> !"video".equals(x.get("type"))).collect(Collectors.toList()));
        }
        return l.isEmpty() ? byPlays(audio()) : l;
    }
    Map<String, Object> head(Map<String, Object> e, List<Map<String, Object>> tracks, Object... more) {
        Map<String, Object> o = item(e);
        o.putAll(m("round_photo", img(e), "total_songs", tracks.size(), "play_button_obj", first(tracks),
                "created_by", s(o, "artist_name").isEmpty() ? s(e, "by") : s(o, "artist_name"), "created_by_icon", org + "/img/editor.png"));
        o.putAll(m(more));
        return o;
    }
    Map<String, Object> follow(String kind, String id, boolean on) {
        get(kind, id);
        List<String> f = ids(mem(), "follows");
        f.remove(id);
        if (on) f.add(id);
        return ok(m("button_keyword", followLabel(id), "count", count("follows", id)));
    }

    // ---- endpoints
    Object call(String path, Map<String, String> p, Map<String, Up> up, String org) {
        this.p = p; this.up = up; this.org = org;
        me = find("member", p("member_id"));
        String type = p("type"), id;
        Map<String, Object> u, e;
        switch (path) {
            case "member/create-member":
                if (!p("social_id").isEmpty()) {
                    u = of("member", x -> p("social_id").equals(x.get("social_id")) && p("register_type").equals(x.get("register_type")))
                            .stream().findFirst().orElse(null);
                    if (u == null) {
                        u = add("member", "register_type", p("register_type"), "social_id", p("social_id"), "first_name", p("first_name"),
                                "email", p("email"), "plan", of("plan").get(0).get("id"),
                                "profile_photo", has("profile_photo") ? p("profile_photo") : p("photo"));
                        inbox(u, "Welcome, " + p("first_name") + "! Your free plan is active.");
                    }
                    session(u);
                    return ok(reg(u));
                }
                need("email", "password", "first_name");
                if (byEmail(p("email")) != null) throw new Fail(409, "Email taken", "An account with this email already exists");
                u = add("member", "register_type", has("register_type") ? p("register_type") : "email", "email", p("email"),
                        "password", p("password"), "first_name", p("first_name"), "last_name", p("last_name"), "gender", p("gender"),
                        "date_of_birth", dob(p("date_of_birth")), "plan", of("plan").get(0).get("id"));
                if (up.containsKey("profile_photo")) u.put("profile_photo", save("profile_photo"));
                inbox(u, "Welcome, " + p("first_name") + "! Your free plan is active.");
                session(u);
                return ok(reg(u));
            case "member/authentication-member":
                u = byEmail(p("email"));
                if (u == null || p("password").isEmpty() || !p("password").equals(s(u, "password")))
                    throw new Fail(401, "Login failed", "Invalid email or password");
                session(u);
                return ok(reg(u));
            case "member/forgot-password":
                u = byEmail(p("email"));
                if (u == null) throw new Fail(404, "Unknown email", "No account uses this email address");
                u.put("reset_requested", now());
                return ok(null);
            case "member/invite-friend":
                need("mobile");
                list(mem(), "invites").add(m("mobile", p("mobile"), "at", now()));
                return ok(null);
            case "member/get-member-profile": {
                u = mem();
                List<Object> sections = new ArrayList<>();
                List<Map<String, Object>> radios = new ArrayList<>();
                for (Map<String, Object> x : Api.<Map<String, Object>>list(u, "plays")) {
                    Map<String, Object> r = find("radio", s(x, "id"));
                    if (r != null) { radios.remove(r); radios.add(0, r); }
                }
                Object[][] parts = {{"followed_artist", "Followed artists", of("artist", a -> mine("follows", s(a, "id")))}, {"like_songs", "Liked songs", liked("song")}, {"recently_played_radios", "Recently played radios", radios}};
                for (Object[] x : parts)
                    if (!((List<?>) x[2]).isEmpty()) sections.add(sec((String) x[0], (String) x[1], (List<Map<String, Object>>) x[2], 999));
                return ok(m("member_obj", memberObj(u), "all_data", sections));
            }
            case "member/update-member-profile": {
                u = mem();
                Map<String, Object> st = settings(u);
                if (has("first_name")) {
                    need("first_name");
                    for (String k : new String[]{"first_name", "last_name", "biography", "gender"}) if (has(k)) u.put(k, p(k));
                    if (has("date_of_birth")) u.put("date_of_birth", dob(p("date_of_birth")));
                    if (has("no")) st.put("is_private_profile", p("no").isEmpty() ? "no" : p("no"));
                } else if (has("new_password")) {
                    if (!p("old_password").equals(s(u, "password"))) throw new Fail(401, "Wrong password", "The current password is not correct");
                    need("new_password");
                    u.put("password", p("new_password"));
                } else if (has("email")) {
                    need("email");
                    if (byEmail(p("email")) != null && byEmail(p("email")) != u) throw new Fail(409, "Email taken", "An account with this email already exists");
                    u.put("email", p("email"));
                } else if (has("music_language_id")) {
                    u.put("music_language_id", s(get("language", p("music_language_id")), "id"));
                } else if (has("song") || has("album") || has("genre")) {
                    u.put("recommendation", m("song", p("song"), "album", p("album"), "artist", p("artist"), "genre", p("genre")));
                } else if (has("artist_id")) {
                    if (type.equals("app_settings")) {
                        for (String k : PUSH) st.put(k, p("artist_id").equalsIgnoreCase("yes") ? "yes" : "no");
                    } else {
                        List<String> f = ids(u, "follows");
                        f.removeIf(x -> find("artist", x) != null);
                        split(p("artist_id")).forEach(x -> { get("artist", x); if (!f.contains(x)) f.add(x); });
                    }
                }
                for (String k : PUSH) if (has(k)) st.put(k, p(k));
                return ok(reg(u));
            }
            case "member/update-profile-picture":
                u = mem();
                u.put("profile_photo", save("profile_photo"));
                return ok(mphoto(u));
            case "music-language/get-music-languages":
                return ok(of("language").stream().map(x -> m("music_language_id", s(x, "id"), "title", s(x, "title"))).collect(Collectors.toList()));
            case "member/get-recomanded-artist": {
                String lang = s(mem(), "music_language_id");
                List<Map<String, Object>> l = of("artist");
                l.sort(Comparator.comparing(x -> !s(x, "lang").equals(lang)));
                return ok(l.stream().map(x -> m("artist_id", s(x, "id"), "artist_name", s(x, "title"), "photo", img(x),
                        "profile_photo", img(x), "is_follow", mine("follows", s(x, "id")))).collect(Collectors.toList()));
            }
            case "plan/list": case "plan/history": {
                Object cur = mem().get("plan");
                return ok(of("plan", x -> path.equals("plan/list") || x.get("id").equals(cur)).stream()
                        .map(x -> m("plan_id", s(x, "id"), "title", s(x, "title"), "description", s(x, "description"),
                                "price", (double) n(x, "price"), "type", s(x, "type"), "cover_photo", img(x),
                                "is_current", x.get("id").equals(cur))).collect(Collectors.toList()));
            }
            case "plan/cancel":
                mem().put("plan", of("plan", x -> n(x, "price") == 0).get(0).get("id"));
                return ok(null);
            case "plan/purchase":
                u = mem();
                get("plan", p("plan_id"));
                if (p("payment_type").equals("stripe")) card(u, p("card_id"));
                throw new Fail(402, "Payment declined", "The payment was not completed, so your plan has not changed.");
            case "card/add-card": {
                u = mem();
                String num = p("card_number").replaceAll("\\D", ""), cvc = p("cvc").trim();
                int mo, yr;
                try { mo = Integer.parseInt(p("exp_month").trim()); yr = Integer.parseInt(p("exp_year").trim()); } catch (NumberFormatException x) { mo = yr = 0; }
                if (yr < 100) yr += 2000;
                if (num.length() < 12 || num.length() > 19) throw new Fail(422, "Invalid card", "The card number is not valid");
                if (mo < 1 || mo > 12 || LocalDate.of(yr, mo, 1).plusMonths(1).isBefore(LocalDate.now()))
                    throw new Fail(422, "Invalid expiry", "The expiry date is not valid");
                if (!cvc.matches("\\d{3,4}")) throw new Fail(422, "Invalid CVC", "The security code is not valid");
                List<Map<String, Object>> cards = list(u, "cards");
                String last4 = num.substring(num.length() - 4);
                cards.add(m("stripe_card_id", "card_" + (++seq), "card_name", p("card_name"), "card_number", "XXXX XXXX XXXX " + last4,
                        "card_type", num.startsWith("4") ? "Visa" : num.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
                                : num.matches("3[47].*") ? "American Express" : "Card",
                        "card_expiry_date", String.format("%02d/%02d", mo, yr % 100), "default", cards.isEmpty()));
                inbox(u, "A card ending in " + last4 + " was added to your account.");
                return ok(null);
            }
            case "card/get-card": return ok(list(mem(), "cards"));
            case "card/set-default-card": {
                Map<String, Object> c0 = card(mem(), p("stripe_card_id"));
                list(me, "cards").forEach(c -> ((Map<String, Object>) c).put("default", c == c0));
                return ok(null);
            }
            case "card/delete-card": {
                e = card(mem(), p("stripe_card_id"));
                List<Map<String, Object>> cards = list(me, "cards");
                cards.remove(e);
                if (Boolean.TRUE.equals(e.get("default")) && !cards.isEmpty()) cards.get(0).put("default", true);
                return ok(null);
            }
            case "common/artist-follow-unfollow-mute-unmute":
                if (type.endsWith("mute")) {
                    get("artist", p("artist_id"));
                    ids(mem(), "mutes").remove(p("artist_id"));
                    if (type.equals("mute")) ids(me, "mutes").add(p("artist_id"));
                    return ok(m("button_keyword", type.equals("mute") ? "Unmute" : "Mute", "count", 0));
                }
                return follow("artist", p("artist_id"), type.equals("follow"));
            case "common/chart-follow-unfollow": return follow("chart", p("chart_id"), type.equals("follow"));
            case "common/playlist-follow-unfollow": return follow("playlist", p("playlist_id"), type.equals("follow"));
            case "common/like-unlike-song-album": {
                List<String> likes = ids(mem(), "likes");
                if (has("radio_id")) e = get("radio", p("radio_id"));
                else if (has("podcast_id")) e = get("podcast", p("podcast_id"));
                else if (type.equals("song") && p("media_id").isEmpty()) {
                    likes.removeIf(x -> find("song", x) != null);
                    return ok(m("button_keyword", "Like", "count", 0));
                } else e = get(type.equals("album") ? "album" : "song", p("media_id"));
                id = s(e, "id");
                likes.remove(id);
                if (p("status").equalsIgnoreCase("like")) likes.add(id);
                return ok(m("button_keyword", likeLabel(id), "count", count("likes", id)));
            }
            case "common/popup-dialog-content": {
                String bt = p("block_type");
                Map<String, Object> o = item(get(bt.matches("audio|video|youtube") ? "song" : bt.replace("_user", ""), p("id")));
                id = p("id");
                o.putAll(m("keyword", likeLabel(id), "follow_unfollow_keyword",
                        followLabel(bt.matches("playlist|artist|chart") ? id : s(o, "artist_id"))));
                return ok(o);
            }
            case "common/play-song-album-playlist": {
                String key = Arrays.stream(new String[]{"media_id", "chart_id", "podcast_id", "radio_id", "playlist_id"})
                        .filter(this::has).findFirst().orElse("media_id");
                // the player's start-up track has no id: nothing is counted, and the app may count the next play
                if (p(key).isEmpty()) return ok(m("count", 0));
                e = all.get(p(key));
                if (e == null) throw new Fail(404, "Not found", "Nothing to play for " + key + " '" + p(key) + "'");
                e.put("plays", n(e, "plays") + 1);
                if (me != null) list(me, "plays").add(m("id", s(e, "id"), "type", type, "at", now(), "play_id", String.valueOf(++seq)));
                return ok(m("count", n(e, "plays")));
            }
            case "common/download-song-album-playlist":
                list(mem(), "downloads").add(m("type", type, "media_id", p("media_id"), "playlist_id", p("playlist_id"),
                        "chart_id", p("chart_id"), "at", now()));
                return ok(null);
            case "common/list-album-playlist-songs":
                e = has("user_playlist_id") ? get("playlist", p("user_playlist_id")) : has("playlist_id") ? get("playlist", p("playlist_id"))
                        : has("chart_id") ? get("chart", p("chart_id")) : get("album", p("media_id"));
                return ok(items(songs(e)), "title", s(e, "title"), "cover_photo", img(e));
            case "my-music/likes": {
                List<Map<String, Object>> l = liked("song");
                return ok(m("cover_photo", org + "/img/likes.png", "round_photo", org + "/img/likes.png", "total_songs", l.size(),
                        "play_button_obj", first(l), "all_data", l.isEmpty() ? List.of() : List.of(sec("member_like_songs", "Liked songs", l, 999),
                                sec("my_music_in_this_playlist", "Artists in your likes", artistsOf(l), 999))));
            }
            case "my-music/artists":
                return ok(items(of("artist", x -> mine("follows", s(x, "id")))));
            case "my-music/albums": {
                List<Map<String, Object>> l = liked("album"), tracks = new ArrayList<>();
                l.forEach(a -> tracks.addAll(songs(a)));
                return ok(m("cover_photo", org + "/img/albums.png", "round_photo", org + "/img/albums.png", "total_albums", l.size(),
                        "shuffle_medias", tracks.stream().map(x -> s(x, "id")).collect(Collectors.joining(",")),
                        "play_button_obj", items(tracks), "all_data", l.isEmpty() ? List.of() : List.of(sec("member_like_albums", "Albums", l, 999))));
            }
            case "my-music/random-album-medias": {
                List<Map<String, Object>> l = split(p("shuffle_medias")).stream().map(x -> find("song", x)).filter(Objects::nonNull)
                        .collect(Collectors.toList());
                Collections.shuffle(l);
                return ok(items(l));
            }
            case "my-music/manage-inbox": {
                Object uid = mem().get("id");
                if (!p("notification_log_id").isEmpty() && type.equals("delete")) all.remove(get("inbox", p("notification_log_id")).get("id"));
                List<Map<String, Object>> msgs = of("inbox", x -> uid.equals(x.get("member")));
                Collections.reverse(msgs);
                return ok(msgs.stream().map(x -> m("notification_log_id", s(x, "id"), "message", s(x, "message"), "date", s(x, "date")))
                        .collect(Collectors.toList()));
            }
            case "my-music/manage-playlist": return playlist(type);
            case "member/explore-sauteez": {
                u = mem();
                List<Object> ex = new ArrayList<>();
                List<Map<String, Object>> recent = played(u);
                recent.removeIf(x -> !"video".equals(x.get("type")));
                ex.add(sec("square_radius_play", recent.isEmpty() ? "Popular now" : "Recently played", recent.isEmpty() ? byPlays(videos()) : recent, LIMIT));
                for (Map<String, Object> g : of("group")) {
                    Map<String, Object> sc = sec("playlist_group", s(g, "title"), list("playlist_group", s(g, "id")), LIMIT);
                    sc.putAll(m("playlist_group_id", s(g, "id"), "more", true));
                    ex.add(sc);
                }
                ex.add(m("type", "created_for_you", "title", "Created for you", "more", false, "more_text", "", "data",
                        Arrays.stream(new String[][]{{"personalized_for_you", "Your daily mix", "Songs picked from your likes"},
                                {"trending_new_music", "Trending now", "What everyone is playing"}, {"your_new_music", "New for you", "Fresh songs from artists you love"}})
                                .map(x -> { Map<String, Object> o = item(m("kind", "mix", "id", x[0], "title", x[1], "description", x[2]));
                                    o.put("block_type", x[0]); return o; }).collect(Collectors.toList())));
                Object[][] rest = {{"new_musics", "New music"}, {"new_videos", "New videos"}, {"charts", "Charts"},
                        {"artist_you_love", "Artists you love"}, {"rising_stars", "Rising stars"}, {"radio_hits", "Radio hits"}};
                for (Object[] x : rest) {
                    List<Map<String, Object>> l = list((String) x[0], "");
                    if (!l.isEmpty()) { Map<String, Object> sc = sec((String) x[0], (String) x[1], l, LIMIT); sc.put("more", true); ex.add(sc); }
                }
                return ok(m("advertisement", false, "plan_type", paid(u) ? "paid" : "free",
                        "explore_banner_text", paid(u) ? "Thanks for listening with Premium" : "Go Premium: no ads, videos and unlimited downloads",
                        "explore", ex, "banner", catalogue().stream().limit(3).map(x -> m("block_type", "playlist",
                                "playlist_id", s(x, "id"), "cover_photo", img(x))).collect(Collectors.toList())));
            }
            case "details": case "details/":
                if (has("radio_category_id")) return ok(items(of("radio", x -> p("radio_category_id").equals(x.get("cat")))));
                if (has("podcast_category_id")) return ok(items(of("podcast", x -> p("podcast_category_id").equals(x.get("cat")))));
                id = Arrays.stream(new String[]{"playlist_id", "artist_id", "media_id", "genre_category_id", "playlist_group_id"})
                        .map(this::p).filter(x -> !x.isEmpty()).findFirst().orElse("");
                return ok(items(list(type, id)));
            case "search/list-search":
                return ok(m("search_data", List.of(sec("popular", "Popular playlists", list("popular", ""), 999),
                        sec("trending", "Trending albums", byPlays(of("album")), 999),
                        sec("mood_and_activities", "Moods & activities", of("mood"), 999),
                        sec("genre_categories", "Genres", of("genre"), 999)), "slider", items(of("genre"))));
            case "search": {
                if (!has("keyword") && !has("type")) {
                    if (me == null) return ok(List.of());
                    return ok(ids(me, "history").stream().map(all::get).filter(Objects::nonNull).map(x -> {
                        Map<String, Object> o = item(x);
                        String k = s(x, "kind");
                        o.put("media_type", k.equals("song") ? "Song · " + s(o, "artist_name") : Character.toUpperCase(k.charAt(0)) + k.substring(1));
                        return o;
                    }).collect(Collectors.toList()));
                }
                String kw = p("keyword").trim().toLowerCase();
                List<Map<String, Object>> r = new ArrayList<>();
                for (String t : type.equals("top") ? new String[]{"song", "artist", "album", "playlist", "people"} : new String[]{type})
                    if (!kw.isEmpty()) for (Map<String, Object> x : search(t, kw)) {
                        Map<String, Object> o = item(x);
                        o.put("type", t);
                        r.add(o);
                    }
                if (me != null && !r.isEmpty()) {
                    String hit = Arrays.stream(new String[]{"media_id", "artist_id", "playlist_id", "member_id"})
                            .map(k -> s(r.get(0), k)).filter(x -> !x.isEmpty()).findFirst().orElse("");
                    List<String> h = ids(me, "history");
                    h.remove(hit); h.add(0, hit);
                    while (h.size() > 10) h.remove(10);
                }
                return ok(r);
            }
            case "search/genre-mood-details": {
                boolean genre = has("genre_category_id");
                e = get(genre ? "genre" : "mood", genre ? p("genre_category_id") : p("mood_activity_id"));
                String gid = s(e, "id"), key = genre ? "genre" : "mood";
                List<Map<String, Object>> l = byPlays(of("song", x -> gid.equals(x.get(key))));
                return ok(m("title", s(e, "title"), "description", s(e, "description"), "cover_photo", img(e), "round_photo", img(e),
                        "all_data", List.of(sec("highlights", "Highlights", l, LIMIT), sec("search_top_artist", "Top artists", artistsOf(l), LIMIT),
                                sec("search_all_playlists", "Playlists", catalogue().stream().filter(x -> gid.equals(x.get(key)) || withSongs(l, "").contains(x))
                                        .collect(Collectors.toList()), LIMIT))));
            }
            case "artist/artist-detail":
                e = get("artist", p("artist_id"));
                return ok(head(e, list("artist_latest_songs", s(e, "id")), "all_data", secs(s(e, "id"), "artist_latest_songs", "Latest songs",
                        "artist_latest_videos", "Latest videos", "artist_popular_songs", "Popular songs", "artist_albums", "Albums",
                        "artist_singles", "Singles", "artist_featured_in", "Featured in", "artist_similar_artists", "Similar artists")));
            case "artist-album/details":
                e = get("album", p("media_id"));
                return ok(head(e, songs(e), "all_data", secs(s(e, "id"), "album_songs", "Songs", "album_music_videos", "Music videos",
                        "album_artist_albums", "More albums by the artist", "album_recommended_playlists", "Recommended playlists")));
            case "chart/details":
                e = get("chart", p("chart_id"));
                return ok(head(e, songs(e), "all_charts", of("chart").stream().map(x -> m("chart_id", s(x, "id"), "cover_photo", img(x),
                        "title", s(x, "title"))).collect(Collectors.toList()), "all_data", secs(s(e, "id"), "chart_songs", "Songs",
                        "chart_in_this_playlist", "Artists in this chart", "chart_top_playlists", "Top playlists")));
            case "playlist/details":
                e = get("playlist", p("playlist_id"));
                return ok(head(e, songs(e), "all_data", secs(s(e, "id"), "playlist_songs", "Songs", "playlist_in_this_playlist",
                        "Artists in this playlist", "recommended_songs", "Recommended songs", "playlist_people_also_play", "People also play")));
            case "podcast/details": case "podcast/podcast-details":
                e = get("podcast", p("podcast_id"));
                return ok(head(e, songs(e), "playlist_id", s(e, "id"), "all_data", List.of(sec("playlist_songs", "Episodes", songs(e), 999))));
            case "radio/radio-details": case "podcast/user-podcast-details":
                e = get(has("radio_id") ? "radio" : "podcast", has("radio_id") ? p("radio_id") : p("podcast_id"));
                return ok(items(songs(e)), "like_unlike_button_keyword", likeLabel(s(e, "id")));
            case "radio/list-radios": case "podcast/list-podcasts": {
                boolean radio = path.startsWith("radio");
                return ok(of(radio ? "radiocat" : "podcastcat").stream().map(c -> {
                    List<Map<String, Object>> l = of(radio ? "radio" : "podcast", x -> c.get("id").equals(x.get("cat")));
                    Map<String, Object> o = sec(s(c, "type"), s(c, "title"), l, 2);
                    o.putAll(m("radio_category_id", radio ? s(c, "id") : "", "podcast_category_id", radio ? "" : s(c, "id")));
                    return o;
                }).collect(Collectors.toList()));
            }
            case "playlist/created-for-you-details": {
                String bt = p("block_type");
                List<Map<String, Object>> l = forYou(bt);
                String title = bt.equals("trending_new_music") ? "Trending now" : bt.equals("your_new_music") ? "New for you" : "Your daily mix";
                return ok(m("title", title, "cover_photo", org + "/img/mix-" + bt + ".png", "round_photo", org + "/img/mix-" + bt + ".png",
                        "play_button_obj", first(l), "all_data", List.of(sec(bt, title, l, 999))));
            }
            case "song/video-details": {
                e = get("song", p("media_id"));
                Map<String, Object> o = item(e);
                o.put("all_data", secs(s(e, "genre"), "popular_videos", "Popular videos", "related_videos", "More like this"));
                return ok(o);
            }
            case "song/audio-details": return ok(item(get("song", p("media_id"))));
            case "song/lyrics": return ok(m("lyrics", s(get("song", p("media_id")), "lyrics")));
            case "help/get-help-categories":
                return ok(of("helpcat").stream().map(x -> m("help_topic_category_id", s(x, "id"), "title", s(x, "title"),
                        "icon", img(x), "url", org + "/page/" + s(x, "id"))).collect(Collectors.toList()));
            case "help/get-helps":
                return ok(of("help", x -> p("help_topic_category_id").equals(x.get("cat"))).stream().map(x -> m("help_id", s(x, "id"),
                        "question", s(x, "title"), "url", org + "/page/" + s(x, "id"))).collect(Collectors.toList()));
            case "help/contact-us":
                need("content");
                messages.add(m("content", p("content"), "at", now()));
                return ok(null);
            default:
                throw new Fail(404, "Not found", "No endpoint " + path);
        }
    }

    Map<String, Object> card(Map<String, Object> u, String cid) {
        return list(u, "cards").stream().map(c -> (Map<String, Object>) c).filter(c -> cid.equals(c.get("stripe_card_id")))
                .findFirst().orElseThrow(() -> new Fail(404, "Card not found", "No saved card with id '" + cid + "'"));
    }

    List<Map<String, Object>> search(String t, String kw) {
        Predicate<Map<String, Object>> hit = x -> s(x, "title").toLowerCase().contains(kw);
        switch (t) {
            case "song": return of("song", x -> !x.containsKey("episode") && (hit.test(x) || hit.test(all.get(s(x, "artist")))));
            case "lyrics": return of("song", x -> s(x, "lyrics").toLowerCase().contains(kw));
            case "artist": return of("artist", hit);
            case "album": return of("album", x -> hit.test(x) || hit.test(all.get(s(x, "artist"))));
            case "playlist": return of("playlist", x -> !x.containsKey("owner") && hit.test(x));
            case "people": return of("member", x -> x != me && !"yes".equals(settings(x).get("is_private_profile"))
                    && (s(x, "first_name") + " " + s(x, "last_name")).toLowerCase().contains(kw));
            default: throw new Fail(400, "Unknown search type", "No search of type '" + t + "'");
        }
    }

    Object playlist(String type) {
        Map<String, Object> u = mem();
        String uid = s(u, "id");
        switch (type) {
            case "list":
                return ok(of("playlist", x -> uid.equals(x.get("owner")) || mine("follows", s(x, "id"))).stream().map(x -> m(
                        "playlist_id", s(x, "id"), "title", s(x, "title"), "cover_photo", img(x), "songs_count", songs(x).size(),
                        "is_mine", uid.equals(x.get("owner")), "block_type", "playlist", "followers", count("follows", s(x, "id"))))
                        .collect(Collectors.toList()));
            case "like_play":
                return ok(List.of(sec("member_song_likes", "Liked songs", liked("song"), 999),
                        sec("member_song_plays", "Recently played", played(u), 999)));
            case "create": {
                need("title");
                Map<String, Object> e = add("playlist", "title", p("title").trim(), "owner", uid, "songs", new ArrayList<>());
                split(p("playlist_songs")).stream().filter(x -> find("song", x) != null).distinct().forEach(ids(e, "songs")::add);
                return ok(m("playlist_id", s(e, "id"), "title", s(e, "title")));
            }
            default:
        }
        Map<String, Object> e = get("playlist", p("playlist_id"));
        List<String> songs = ids(e, "songs");
        if (type.equals("details"))
            return ok(m("playlist_id", s(e, "id"), "title", s(e, "title"), "cover_photo", img(e), "round_photo", img(e),
                    "total_songs", songs.size(), "all_data", List.of(sec("playlist_songs", "Songs", songs(e), 999))));
        if (!uid.equals(e.get("owner"))) throw new Fail(403, "Not your playlist", "Only the owner can change this playlist");
        switch (type) {
            case "add_to_playlist": {
                List<String> add = split(p("media_id"));
                add.forEach(x -> get("song", x));
                add.removeAll(songs);
                if (add.isEmpty()) throw new Fail(409, "Already added", "The song is already in this playlist");
                add.stream().distinct().forEach(songs::add);
                return ok(m("total_songs", songs.size()));
            }
            case "remove_from_playlist": songs.removeAll(split(p("media_id"))); return ok(m("total_songs", songs.size()));
            case "edit": {
                List<String> l = split(p("playlist_songs"));
                l.forEach(x -> get("song", x));
                songs.clear();
                l.stream().distinct().forEach(songs::add);
                return ok(m("total_songs", songs.size()));
            }
            case "rename": need("title"); e.put("title", p("title").trim()); return ok(m("title", s(e, "title")));
            case "remove": all.remove(s(e, "id")); return ok(null);
            case "edit_playlist_cover_photo": e.put("photo", save("cover_photo")); return ok(m("url", img(e)));
            default: throw new Fail(400, "Unknown type", "manage-playlist has no type '" + type + "'");
        }
    }

    /** A small HTML page for the help links (help categories and questions). */
    String page(String id) {
        Map<String, Object> e = all.getOrDefault(id, Map.of());
        StringBuilder b = new StringBuilder("<html><body><h2>").append(s(e, "title")).append("</h2><p>").append(s(e, "answer")).append("</p>");
        of("help", x -> id.equals(x.get("cat"))).forEach(x -> b.append("<h4>").append(s(x, "title")).append("</h4><p>").append(s(x, "answer")).append("</p>"));
        return b.append("</body></html>").toString();
    }
}
