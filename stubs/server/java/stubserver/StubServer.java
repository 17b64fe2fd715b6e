/*
 * Replacement for the app's server, listening on this machine. Its data is in stubs/server/data, where "{base}"
 * stands for http://localhost:<port>/.
 *   POST com_ixvetec_NewYearPhotoEditor.php, testkey=NewYear_PhotoEDitor_App -> {"GetResponse": settings.json}; other key -> 403
 *   POST custom/custom_list.php, custom_key=Custom_List -> custom_list.json; other key -> 403
 *   GET privacy.html, img/<name>.png
 *   POST api.php, form fields from India_PFG_Methods.getAPIRequest: method, page, id, status, cat_id, user_id
 *   (a4, a7-a15 and a17 are always empty).
 * api.php reply keys: success ("1" = worked), verify ("1" = fine), message, and by method:
 *   get_cat_list (frames), get_cat_list1 and get_cat_list__1 (festival frames), get_cat_list2 (stickers):
 *     cats and text_cats, lists of {id, name, image}; get_cat_list__1 adds festival_name, festival_img, festival_cid.
 *   get_image_quotes_cat_id (frames), ..._id1 (festival frames), ..._id2 (stickers), get_text_quotes_cat_id (quotes):
 *     items, a page of {id, image_big (thumbnail or sticker), image_big1 (full frame), image_small, quote, font,
 *     font_color, likes, views, downloads, liked, approved}, and total; pages of 6 from 1, an empty list past the end.
 *   get_image_single_quotes_id[1] counts a view, get_quotes_download[1] a download: empty items.
 *   get_text_like (status "1" likes, "0" unlikes), get_image_like[1] (toggles): liked ("1" = now liked).
 *   Any other method: success "0".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class StubServer {
    public static final Path DATA = Paths.get("stubs/server/data");
    public static final int PAGE_SIZE = 6;

    public final HttpServer server;
    public final String base;
    /** settings.json; a test may change it. */
    public JSONObject settings;
    public final JSONObject customApps, categories, items;
    public final Map<String, Set<String>> likes = new HashMap<>();
    public final Map<String, Integer> views = new HashMap<>(), downloads = new HashMap<>();

    public StubServer(int port) throws Exception {
        // Bound to loopback only. Port 0 picks a free port, so base reads the bound port back
        // rather than the argument.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        // base must be set before these loads, because load puts it in place of "{base}". A
        // missing or malformed data file makes the constructor throw.
        settings = load("settings.json");
        customApps = load("custom_list.json");
        categories = load("categories.json");
        items = load("items.json");
        // No executor is set, so requests run one at a time on the server's own thread; the plain
        // HashMaps below are only changed from there.
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws Exception {
        StubServer stubServer = new StubServer(port);
        stubServer.server.start();
        return stubServer;
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for open exchanges.
        server.stop(0);
    }

    public JSONObject load(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8).replace("{base}", base));
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), type = "application/json";
        int code = 200;
        byte[] body;
        try {
            // Read for every path; a GET has an empty body and gives an empty map.
            Map<String, String> form = form(exchange);
            if (path.equals("/com_ixvetec_NewYearPhotoEditor.php") && "NewYear_PhotoEDitor_App".equals(form.get("testkey"))) {
                body = bytes(new JSONObject().put("GetResponse", settings));
            } else if (path.equals("/custom/custom_list.php") && "Custom_List".equals(form.get("custom_key"))) {
                body = bytes(customApps);
            } else if (path.equals("/com_ixvetec_NewYearPhotoEditor.php") || path.equals("/custom/custom_list.php")) {
                // Reached only when the key is missing or wrong; the right key was handled just
                // above.
                code = 403;
                body = bytes(new JSONObject().put("message", "Invalid key"));
            } else if (path.equals("/api.php")) {
                body = bytes(api(form));
            } else if (path.equals("/privacy.html")) {
                type = "text/html; charset=utf-8";
                body = Files.readAllBytes(DATA.resolve("privacy.html"));
            } else if (path.matches("/img/\\w+\\.png") && Files.exists(DATA.resolve(path.substring(1)))) {
                type = "image/png";
                body = Files.readAllBytes(DATA.resolve(path.substring(1)));
            } else {
                code = 404;
                body = bytes(new JSONObject().put("message", "Not found"));
            }
        } catch (Exception e) {
            // Any failure becomes a 500 carrying the exception text, including a missing or
            // non-numeric page.
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static byte[] bytes(JSONObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The url-encoded form of a POST; empty for a GET. */
    public static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        // Lines are joined with no separator, so line breaks in the body are dropped.
        String text = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            // Pairs with no '=' or an empty name are skipped; a repeated name keeps its last
            // value.
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return form;
    }

    public JSONObject api(Map<String, String> form) throws JSONException {
        // A missing method becomes "null" and gets the unknown-method reply. A missing id or
        // user_id stays null and is still counted under a null key.
        String method = String.valueOf(form.get("method")), id = form.get("id"), user = form.get("user_id");
        JSONObject reply = new JSONObject().put("success", "1").put("verify", "1").put("message", "");
        switch (method) {
            case "get_cat_list__1":
                JSONObject festival = categories.getJSONObject("festival");
                reply.put("festival_name", festival.get("name")).put("festival_img", festival.get("image"))
                        .put("festival_cid", festival.get("cid"));
                // falls through: the festival frame categories
            case "get_cat_list1":
                // text_cats is the "text" list whatever the name; a missing list makes the request
                // fail with 500.
                return cats(reply, "festival_frame");
            case "get_cat_list":
                return cats(reply, "frame");
            case "get_cat_list2":
                return cats(reply, "sticker");
            case "get_image_single_quotes_id":
            case "get_image_single_quotes_id1":
                views.merge(id, 1, Integer::sum);
                return reply.put("items", new JSONArray()).put("total", 0);
            case "get_quotes_download":
            case "get_quotes_download1":
                downloads.merge(id, 1, Integer::sum);
                return reply.put("items", new JSONArray()).put("total", 0);
            case "get_text_like":
            case "get_image_like":
            case "get_image_like1":
                Set<String> users = likes.computeIfAbsent(id, k -> new HashSet<>());
                // A missing status counts as unliking. The other like methods toggle per user.
                boolean liked = method.equals("get_text_like") ? "1".equals(form.get("status")) : !users.contains(user);
                if (liked) {
                    users.add(user);
                } else {
                    users.remove(user);
                }
                return reply.put("liked", liked ? "1" : "0").put("message", liked ? "Liked" : "Like removed");
        }
        JSONObject table = items.optJSONObject(method);
        if (table == null) {
            // A fresh object, not reply, so verify is "" here rather than "1".
            return new JSONObject().put("success", "0").put("verify", "").put("message", "Unknown method " + method);
        }
        // A missing cat_id is looked up as "null"; an unknown category gives an empty page with
        // total 0.
        JSONArray all = table.optJSONArray(String.valueOf(form.get("cat_id"))), page = new JSONArray();
        // Pages start at 1: page 2 gives from 6 and items 6 to 11. Past the end the loop does not
        // run. Page 0 or below makes getJSONObject fail with a negative index.
        int size = all == null ? 0 : all.length(), from = (Integer.parseInt(form.get("page")) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(size, from + PAGE_SIZE); i++) {
            page.put(item(all.getJSONObject(i), user));
        }
        return reply.put("items", page).put("total", size);
    }

    public JSONObject cats(JSONObject reply, String name) throws JSONException {
        return reply.put("cats", categories.getJSONArray(name)).put("text_cats", categories.getJSONArray("text"));
    }

    /** A copy of a data item with its current counts and the user's like. */
    public JSONObject item(JSONObject data, String user) throws JSONException {
        // An item without an id makes the whole request fail.
        String id = data.getString("id");
        Set<String> users = likes.getOrDefault(id, Collections.emptySet());
        // Parsed from text, so the stored item is never changed. The data counts plus this
        // server's counts are sent as strings: likes 10 with 2 liking users gives "12".
        return new JSONObject(data.toString())
                .put("likes", String.valueOf(data.optInt("likes") + users.size()))
                .put("views", String.valueOf(data.optInt("views") + views.getOrDefault(id, 0)))
                .put("downloads", String.valueOf(data.optInt("downloads") + downloads.getOrDefault(id, 0)))
                .put("liked", users.contains(user))
                .put("approved", true);
    }
}
