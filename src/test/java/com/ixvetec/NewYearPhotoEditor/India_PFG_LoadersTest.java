/*
 * Each loader AsyncTask runs against the stub server, with requests built by
 * India_PFG_Methods.getAPIRequest from the same arguments the screens pass. load hands a fresh Got
 * to the loader as its listener, executes the task, checks that onStart already ran, then turns
 * the main looper through India_PFG_Jobs.waitFor until an onEnd arrives. Got implements the
 * category, quotes and success listeners, so one recorder serves every loader, and every onEnd
 * funnels into end. startServer sets the user id before starting the server, so page and like
 * calls stand for the same user.
 */
package com.ixvetec.NewYearPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat1;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat_Festi;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadFesti;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadLike;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_SuccessListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemUser;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DeviceInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Function;

import stubserver.StubServer;

/** The loaders against the replacement server, with requests built as their screens build them. */
@RunWith(RobolectricTestRunner.class)
public class India_PFG_LoadersTest {
    /**
     * Started fresh in startServer and stopped in stopServer, so no server state carries from one
     * test to the next.
     */
    StubServer server;
    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test method, so context and methods are built again for
     * each test.
     */
    India_PFG_Methods methods = new India_PFG_Methods(context);

    /** What a loader handed its listener. */
    static class Got implements India_PFG_CategoryListener, India_PFG_QuotesListener, India_PFG_SuccessListener {
        /**
         * started is set by onStart and ended by end; load asserts the first and waits on the
         * second.
         */
        boolean started, ended;
        /**
         * For a like, verify is recorded as "" because that callback carries no verify value.
         */
        String success, verify, message, liked;
        /**
         * Left null unless the category callback runs, which replaces both with the loader's
         * lists.
         */
        ArrayList<India_PFG_ItemCat> cats, textCats;
        ArrayList<India_PFG_ItemQuotes> items = new ArrayList<>();

        public void onStart() {
            started = true;
        }

        /**
         * The three onEnd overloads differ in parameter types, so the loader's listener interface
         * decides which one runs.
         */
        public void onEnd(String success, String verify, String message, ArrayList<India_PFG_ItemCat> cats, ArrayList<India_PFG_ItemCat> textCats) {
            this.cats = cats;
            this.textCats = textCats;
            end(success, verify, message);
        }

        /**
         * The total the loader reports is not kept.
         */
        public void onEnd(String success, String verify, String message, ArrayList<India_PFG_ItemQuotes> items, int total) {
            this.items = items;
            end(success, verify, message);
        }

        public void onEnd(String success, String liked, String message) {
            this.liked = liked;
            end(success, "", message);
        }

        /**
         * ended is written last, after the fields the test reads once waitFor sees it.
         */
        void end(String success, String verify, String message) {
            this.success = success;
            this.verify = verify;
            this.message = message;
            ended = true;
        }
    }

    /**
     * task builds the loader around the given Got; execute() passes no parameters, since the
     * request already sits in the loader. The started check requires onStart to have run before
     * execute returns.
     */
    static Got load(Function<Got, AsyncTask<String, String, String>> task) throws Exception {
        Got got = new Got();
        task.apply(got).execute();
        assertTrue(got.started);
        India_PFG_Jobs.waitFor(() -> got.ended);
        return got;
    }

    /** A page of a category as Frame_Activity:283 asks for it. */
    Got page(String method, int page, String catid) throws Exception {
        // catid goes in the sixth argument and the user id in the sixteenth, so the returned liked
        // flags are for that user.
        return load(g -> new India_PFG_LoadQuotes(g, methods.getAPIRequest(method, page, "", "", "", catid, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)));
    }

    /** The like call of PhotoFrame_Activity:586. */
    Got like(String image_id) throws Exception {
        // Sends the IMEI as the user id, the same value startServer builds itemUser from, so a
        // page read afterwards shows this like. With "0" in the fifth argument each call flips the
        // like: the toggle test sees it on, then off.
        return load(g -> new India_PFG_LoadLike(g, methods.getAPIRequest("get_image_like", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(context), "", null)));
    }

    @Before
    public void startServer() throws Exception {
        // The install's id as the app starts with it; each test gets fresh preferences, the static keeps an older one.
        India_PFG_Constants.itemUser = new India_PFG_ItemUser(India_PFG_DeviceInfoUtils.getIMEI(context));
        // The port comes from the app's server_url, so the loaders reach this server without
        // changes.
        server = India_PFG_Jobs.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoriesComeWithTheFestival() throws Exception {
        // MainActivity:408
        Got main = load(g -> new India_PFG_LoadCat1(g, methods.getAPIRequest("get_cat_list__1", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)));
        assertEquals("1", main.success);
        // Only the -1 value is ruled out; any other verify passes.
        assertNotEquals("-1", main.verify);
        // The festival name and image are static fields of LoadCat1, filled as a side effect of
        // the load.
        assertEquals("Happy New Year", India_PFG_LoadCat1.festival_name);
        assertEquals(context.getString(R.string.server_url) + "img/festival.png", India_PFG_LoadCat1.festival_img);
        assertEquals("51", main.cats.get(0).getId());
        assertEquals("New Year Eve", main.cats.get(0).getName());
        assertEquals(1, main.textCats.size());

        // Frame_Festi_Activity:231, whose cid_cat then picks the festival frames (:257)
        Got festi = load(g -> new India_PFG_LoadCat_Festi(g, methods.getAPIRequest("get_cat_list__1", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)));
        assertEquals("1", festi.success);
        // cid_cat is static too and is fed straight into the festival-frames request below.
        assertEquals("51", India_PFG_LoadCat_Festi.cid_cat);
        Got frames = load(g -> new India_PFG_LoadFesti(g, methods.getAPIRequest("get_image_quotes_cat_id1", 1, "", "", "", India_PFG_LoadCat_Festi.cid_cat, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)));
        assertEquals(4, frames.items.size());

        // Frame_main_category:217 frames and festival frames, CatStickerActivity:236 stickers
        String[][] lists = {{"get_cat_list", "37"}, {"get_cat_list1", "51"}, {"get_cat_list2", "61"}};
        // Each list method paired with the id its first category must have; the method name
        // becomes the assertion message so a failure shows which list broke.
        for (String[] list : lists) {
            Got cat = load(g -> new India_PFG_LoadCat(g, methods.getAPIRequest(list[0], 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)));
            assertEquals(list[0], "1", cat.success);
            assertEquals(list[0], list[1], cat.cats.get(0).getId());
        }
    }

    @Test
    public void framesComeAPageAtATimeThenAnEmptyPage() throws Exception {
        Got first = page("get_image_quotes_cat_id", 1, "37");
        assertEquals("1", first.success);
        // The first page is full: exactly StubServer.PAGE_SIZE items.
        assertEquals(StubServer.PAGE_SIZE, first.items.size());
        HashSet<String> files = new HashSet<>();
        for (India_PFG_ItemQuotes item : first.items) {
            // parseInt throws on a non-numeric count, which fails the test; the value itself is
            // not checked.
            Integer.parseInt(item.getLikes());
            Integer.parseInt(item.getViews());
            Integer.parseInt(item.getDownloads());
            assertTrue(item.getIsApproved());
            assertFalse(item.getLiked());
            assertTrue(item.getImageBig1().startsWith(context.getString(R.string.server_url)));
            // Keeps the part from the last '/', e.g. "/a.png" from ".../img/a.png"; the set being
            // as large as the page means no picture repeats within it.
            files.add(item.getImageBig1().substring(item.getImageBig1().lastIndexOf('/')));
        }
        assertEquals(first.items.size(), files.size());

        Got second = page("get_image_quotes_cat_id", 2, "37");
        assertFalse(second.items.isEmpty());
        assertNotEquals(first.items.get(0).getId(), second.items.get(0).getId());
        // Past the last page the reply still has success "1", with no items; the down-server test
        // gets "0" instead.
        Got past = page("get_image_quotes_cat_id", 3, "37");
        assertEquals("1", past.success);
        assertTrue(past.items.isEmpty());

        // QuotesActivity:147: text quotes carry a font (or "") and a colour
        Got quotes = load(g -> new India_PFG_LoadQuotes(g, methods.getAPIRequest("get_text_quotes_cat_id", 1, "", "", "", "37", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)));
        assertFalse(quotes.items.get(0).getQuote().isEmpty());
        assertTrue(quotes.items.get(0).getFont().endsWith(".ttf"));
        // parseColor throws IllegalArgumentException if the colour string is not one it
        // understands.
        Color.parseColor(quotes.items.get(0).getFontColor());
    }

    @Test
    public void aLikeTogglesOnAndOffForTheSameUser() throws Exception {
        India_PFG_ItemQuotes item = page("get_image_quotes_cat_id", 1, "37").items.get(0);
        // The count before liking, so the next reads can expect likes + 1 and then likes again.
        int likes = Integer.parseInt(item.getLikes());

        Got on = like(item.getId());
        assertEquals("1", on.success);
        assertEquals("1", on.liked);
        // Reading the page again shows the like is stored on the server, not just reported in the
        // reply.
        item = page("get_image_quotes_cat_id", 1, "37").items.get(0);
        assertTrue(item.getLiked());
        assertEquals(String.valueOf(likes + 1), item.getLikes());

        Got off = like(item.getId());
        assertEquals("1", off.success);
        assertEquals("0", off.liked);
        item = page("get_image_quotes_cat_id", 1, "37").items.get(0);
        assertFalse(item.getLiked());
        assertEquals(String.valueOf(likes), item.getLikes());

        // AdapterTextQuotes:195 sends the wanted state: liking twice keeps it liked
        String id = page("get_text_quotes_cat_id", 1, "37").items.get(0).getId();
        for (int i = 0; i < 2; i++) {
            // "1" in the fifth argument asks for the liked state, so both calls report liked "1"
            // rather than flipping.
            Got text = load(g -> new India_PFG_LoadLike(g, methods.getAPIRequest("get_text_like", 0, id, "", "1", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)));
            assertEquals("1", text.liked);
        }
        assertTrue(page("get_text_quotes_cat_id", 1, "37").items.get(0).getLiked());
    }

    @Test
    public void aViewAndADownloadShowInTheNextList() throws Exception {
        // The second item of category 38, read again after the view and download calls.
        India_PFG_ItemQuotes item = page("get_image_quotes_cat_id", 1, "38").items.get(1);
        String id = item.getId();
        // Frame_Activity:519 counts a view, :615 a download
        Got view = load(g -> new India_PFG_LoadQuotes(g, methods.getAPIRequest("get_image_single_quotes_id", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)));
        assertEquals("1", view.success);
        Got download = load(g -> new India_PFG_LoadQuotes(g, methods.getAPIRequest("get_quotes_download", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)));
        assertEquals("1", download.success);

        India_PFG_ItemQuotes after = page("get_image_quotes_cat_id", 1, "38").items.get(1);
        assertEquals(id, after.getId());
        // Each counter rises by one, e.g. views "12" become "13".
        assertEquals(String.valueOf(Integer.parseInt(item.getViews()) + 1), after.getViews());
        assertEquals(String.valueOf(Integer.parseInt(item.getDownloads()) + 1), after.getDownloads());
    }

    @Test
    public void withTheServerDownEveryLoaderEndsEmpty() throws Exception {
        // Stopped before any load, so every request to the port fails.
        server.stop();
        Got cats = load(g -> new India_PFG_LoadCat1(g, methods.getAPIRequest("get_cat_list__1", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)));
        Got frames = page("get_image_quotes_cat_id", 1, "37");
        Got like = like("1001");
        // Each loader reports failure the same way: success "0", with verify and message as "".
        for (Got got : new Got[]{cats, frames, like}) {
            assertEquals("0", got.success);
            assertEquals("", got.verify);
            assertEquals("", got.message);
        }
        // Failure gives empty lists, not null, so the ended checks reach these asserts.
        assertTrue(cats.cats.isEmpty());
        assertTrue(cats.textCats.isEmpty());
        assertTrue(frames.items.isEmpty());
        assertEquals("", like.liked);
    }
}
