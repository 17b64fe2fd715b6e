/*
 * Drives the quotes list, the quote viewer, the sticker picker and the my-creations screen as
 * Robolectric activities against the stub server, then checks what they show, what they start and
 * what they return. Rows are tapped with synthetic touch events sent through their RecyclerView,
 * then the main looper is idled so the click handlers run. Expected quotes come straight from the
 * server's item store (server.items). Network results are awaited with India_PFG_Jobs.waitFor; one
 * test routes AsyncTask work into a list, so pages arrive one at a time while the list's position
 * is checked.
 */
package com.ixvetec.NewYearPhotoEditor;

import static com.ixvetec.NewYearPhotoEditor.India_PFG_Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_CatStickerActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_MainActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_MyImageCreationActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_QuotesActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_QuotesShowActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

/** Text quotes, the quote viewer, quotes and stickers for the editor, and my creations. */
@RunWith(RobolectricTestRunner.class)
public class India_PFG_QuotesStickersTest {

    /**
     * Started before and stopped after each test; tests edit server.items and read server.likes
     * directly.
     */
    StubServer server;

    @Before
    public void start() throws Exception {
        server = India_PFG_Jobs.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A finger down and up on view, sent to the list that holds it. */
    static void tap(RecyclerView list, View view) {
        // The view's centre, relative to the list's top-left corner: a list at window (0,200)
        // holding a 100x60 view at (40,300) gets x = 40 + 50 = 90 and y = 100 + 30 = 130.
        int[] at = new int[2], on = new int[2];
        list.getLocationInWindow(at);
        view.getLocationInWindow(on);
        float x = on[0] - at[0] + view.getWidth() / 2f, y = on[1] - at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it reads as a tap, not a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click on ACTION_UP instead of calling it at once; idling the looper
        // runs it before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position, int id) {
        // The position must be laid out: for a row off screen findViewHolderForAdapterPosition
        // returns null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The screen a button of the main screen opens. */
    static Intent fromMain(int button) {
        // setup() takes the main screen through create, start and resume, so its buttons are wired
        // before the click.
        Activity main = Robolectric.buildActivity(India_PFG_MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // The click only records the intent; the test builds the target activity from it itself.
        Intent open = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities();
        return open;
    }

    static int resId(ImageView view) {
        // The resource id the drawable was inflated from, compared with R.drawable ids to tell
        // which icon a row shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    List<String> serverQuotes() throws Exception {
        // The server keeps items per request method and then per category id; this is category
        // 37's text quotes in the server's order.
        JSONArray all = server.items.getJSONObject("get_text_quotes_cat_id").getJSONArray("37");
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            quotes.add(all.getJSONObject(i).getString("quote"));
        }
        return quotes;
    }

    static List<String> quotes(List<India_PFG_ItemQuotes> items) {
        List<String> quotes = new ArrayList<>();
        for (India_PFG_ItemQuotes item : items) {
            quotes.add(item.getQuote());
        }
        return quotes;
    }

    @Test
    public void quotesListPageLikeShareAndOpenTheViewer() throws Exception {
        Intent open = fromMain(R.id.btquote);
        assertEquals("start", open.getStringExtra("quote"));
        India_PFG_QuotesActivity activity = Robolectric.buildActivity(India_PFG_QuotesActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview_quote);
        // The list holds 8 quotes once the first pages are in.
        waitFor(() -> activity.JPE_Zone_arrayList.size() == 8);
        // Scrolling to the end asks for the next page until the empty one; every quote shows once, in the server's order.
        list.scrollToPosition(7);
        // isOver is the activity's flag for having reached the empty page.
        waitFor(() -> activity.isOver);
        // List equality checks both order and count, so any repeated or missing quote fails.
        assertEquals(serverQuotes(), quotes(activity.JPE_Zone_arrayList));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(serverQuotes().get(7), ((TextView) row(list, 7, R.id.tv_quote)).getText().toString());
        // Scrolling back and idling lays out row 0 again, so row() finds its holder.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        TextView quote = (TextView) row(list, 0, R.id.tv_quote);
        assertEquals(serverQuotes().get(0), quote.getText().toString());
        assertEquals(0xFFC62828, quote.getCurrentTextColor());
        // Anything but the default typeface shows the quote's font was applied.
        assertTrue(quote.getTypeface() != null && quote.getTypeface() != Typeface.DEFAULT);
        assertEquals("0", ((TextView) row(list, 0, R.id.tv_like_text)).getText().toString());
        assertEquals("12", ((TextView) row(list, 0, R.id.tv_views_text)).getText().toString());
        // The views icon must carry a black SRC_ATOP tint.
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) row(list, 0, R.id.iv_views_text)).getColorFilter());

        // Like, then like again: the server keeps the like per user, the row follows.
        tap(list, row(list, 0, R.id.ll_text_like));
        // Waits on the item model first, then idles so the rebound row shows the new count and
        // icon.
        waitFor(() -> activity.JPE_Zone_arrayList.get(0).getLiked());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) row(list, 0, R.id.tv_like_text)).getText().toString());
        assertEquals(R.drawable.jan_26_likefill, resId((ImageView) row(list, 0, R.id.iv_like_text)));
        // server.likes maps an item id to the set of user ids that like it.
        assertTrue(server.likes.get("4001").contains(India_PFG_Constants.itemUser.getId()));
        // A like tap must not also open the viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(list, row(list, 0, R.id.ll_text_like));
        waitFor(() -> !activity.JPE_Zone_arrayList.get(0).getLiked());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((TextView) row(list, 0, R.id.tv_like_text)).getText().toString());
        assertEquals(R.drawable.jan_26_like, resId((ImageView) row(list, 0, R.id.iv_like_text)));
        // After the unlike the entry for the item remains, with no users in it.
        assertTrue(server.likes.get("4001").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(list, row(list, 1, R.id.ll_text_share));
        // The share goes through a chooser, which wraps the real ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the quote, a blank line, then the app name and its store link.
        assertEquals(serverQuotes().get(1) + "\n\n" + activity.getString(R.string.app_name)
                        + " - https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tap on a quote opens the viewer there; a swipe shows the next one.
        tap(list, row(list, 2, R.id.tv_quote));
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(India_PFG_QuotesShowActivity.class.getName(), show.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(India_PFG_QuotesShowActivity.class, show).setup().get();
        RecyclerView pages = viewer.findViewById(R.id.rv_quotes_show);
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer opens on the tapped position, fully in view.
        assertEquals(2, layout.findFirstCompletelyVisibleItemPosition());
        assertEquals(serverQuotes().get(2), ((TextView) layout.findViewByPosition(2)).getText().toString());
        // A swipe from right to left at mid-height: it starts 10 px from the right edge and moves
        // left by width/20 per step over ten steps. With a width of 400 the finger goes 390, 370,
        // … 190 and lifts at 200.
        int y = pages.getHeight() / 2;
        long time = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pages.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, pages.getWidth() - 10 - i * pages.getWidth() / 20f, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, pages.getWidth() / 2f, y, 0));
        // The next quote must end fully in view, so the swipe moved by one page.
        waitFor(() -> layout.findFirstCompletelyVisibleItemPosition() == 3);
        assertEquals(serverQuotes().get(3), ((TextView) layout.findViewByPosition(3)).getText().toString());
    }

    @Test
    public void aTapOnARowWhileItsListRefreshesIsDropped() throws Exception {
        // Opened directly with the "start" extra that the main screen's quote button sends.
        India_PFG_QuotesActivity activity = Robolectric.buildActivity(India_PFG_QuotesActivity.class,
                new Intent().putExtra("quote", "start")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview_quote);
        waitFor(() -> activity.JPE_Zone_arrayList.size() == 8);
        // The views are held before the refresh, because the holders lose their adapter position
        // once the data changes.
        View like = row(list, 0, R.id.ll_text_like), share = row(list, 0, R.id.ll_text_share), quote = row(list, 0, R.id.ll_text);
        // As a page coming in does: until the next layout the rows have no place in the list.
        list.getAdapter().notifyDataSetChanged();
        // performClick on the held views skips touch dispatch, so only the handlers' own checks
        // can drop the taps.
        like.performClick();
        share.performClick();
        quote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No likes entry at all means the like never reached the server.
        assertFalse(server.likes.containsKey("4001"));
    }

    @Test
    public void quoteForTheEditorComesBackWithTheTap() throws Exception {
        // With "restart" a tapped quote comes back as the result, not opening the viewer.
        Intent open = new Intent(Intent.ACTION_MAIN).putExtra("quote", "restart");
        India_PFG_QuotesActivity activity = Robolectric.buildActivity(India_PFG_QuotesActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview_quote);
        waitFor(() -> activity.JPE_Zone_arrayList.size() == 8);
        tap(list, row(list, 1, R.id.tv_quote));
        // The chosen quote is left in the static selquote, and the screen finishes with RESULT_OK.
        assertEquals(serverQuotes().get(1), India_PFG_QuotesActivity.selquote);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickersByCategoryAndTheTappedOneComesBack() throws Exception {
        // Opened without extras; it loads its categories, then the first category's stickers.
        India_PFG_CatStickerActivity activity = Robolectric.buildActivity(India_PFG_CatStickerActivity.class).setup().get();
        RecyclerView cats = activity.findViewById(R.id.rv_category), stickers = activity.findViewById(R.id.recyclerView_img);
        // The first category's stickers, each once, and the end of its pages.
        waitFor(() -> activity.isOver && activity.JPE_Zone_progressBar1.getVisibility() == View.GONE);
        // The category names as shown, in order.
        assertEquals(Arrays.asList("Shapes", "Petals", "Mixed"), India_PFG_Jobs.texts(cats, new ArrayList<>()));
        assertEquals(Arrays.asList("s_circle", "s_square", "s_triangle"), images(activity.JPE_Zone_arrayList));
        assertEquals(3, stickers.getAdapter().getItemCount());

        // getChildAt counts laid-out children, not adapter positions; on the fresh list child 1 is
        // the second category.
        tap(cats, cats.getChildAt(1));
        // Its stickers, and the end of its pages too.
        waitFor(() -> activity.isOver && activity.JPE_Zone_progressBar1.getVisibility() == View.GONE
                && activity.JPE_Zone_arrayList.size() > 0);
        assertEquals(Arrays.asList("s_diamond", "s_flower", "s_ring"), images(activity.JPE_Zone_arrayList));
        assertEquals(3, stickers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, stickers.getVisibility());

        // Idling lays out the new stickers so child 2 exists before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(stickers, stickers.getChildAt(2));
        // The tapped sticker's full URL is returned through the static string_sticker.
        assertEquals(server.base + "img/s_ring.png", India_PFG_CatStickerActivity.string_sticker);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCategoryWithoutStickersSaysSo() throws Exception {
        // Category 61 is first in the sticker category list, so emptying it on the server makes
        // the screen's first load come back empty.
        server.items.getJSONObject("get_image_quotes_cat_id2").put("61", new JSONArray());
        India_PFG_CatStickerActivity activity = Robolectric.buildActivity(India_PFG_CatStickerActivity.class).setup().get();
        waitFor(() -> activity.isOver);
        assertTrue(activity.JPE_Zone_tv_empty.isShown());
        assertEquals(activity.getString(R.string.err_no_quotes_found), activity.JPE_Zone_tv_empty.getText().toString());
    }

    @Test
    public void nextPageKeepsTheQuotesListAndTheStickerGridWhereTheyWere() throws Exception {
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work goes into held instead of running, so each remove(0).run() releases one
        // request, oldest first.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        India_PFG_QuotesActivity quotes = Robolectric.buildActivity(India_PFG_QuotesActivity.class,
                new Intent().putExtra("quote", "start")).setup().get();
        keepsItsPlace(quotes.findViewById(R.id.recycleview_quote), held);

        JSONArray shapes = server.items.getJSONObject("get_image_quotes_cat_id2").getJSONArray("61");
        // Adds 21 copies of the first three shapes, cycling 0, 1, 2, with ids "390" to "3920"; new
        // JSONObject from the text makes each one a separate object, and only the first three
        // entries are read even as the array grows. Category 61 then has more stickers to page
        // through.
        for (int i = 0; i < 21; i++) {
            shapes.put(new JSONObject(shapes.getJSONObject(i % 3).toString()).put("id", "39" + i));
        }
        India_PFG_CatStickerActivity stickers = Robolectric.buildActivity(India_PFG_CatStickerActivity.class).setup().get();
        keepsItsPlace(stickers.findViewById(R.id.recyclerView_img), held);
    }

    /** Runs the held requests until the list can scroll half its height, scrolls, lets the next page in: the same first row shows. */
    static void keepsItsPlace(RecyclerView list, List<Runnable> held) {
        // Releases one request at a time until there is an adapter and the content runs at least
        // half a screen past the bottom; with a height of 1000 the scroll range must reach 1500.
        // remove(0) throws if nothing is held before that.
        while (list.getAdapter() == null || list.computeVerticalScrollRange() - list.getHeight() < list.getHeight() / 2) {
            held.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A half-screen scroll, possible thanks to the loop above; first > 0 confirms it moved.
        list.scrollBy(0, list.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        int first = layout.findFirstVisibleItemPosition(), count = list.getAdapter().getItemCount();
        assertTrue(first > 0);
        // Keeps releasing requests until a new page changes the item count.
        while (list.getAdapter().getItemCount() == count) {
            held.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Adding the page must not move the first visible row.
        assertEquals(first, layout.findFirstVisibleItemPosition());
    }

    static List<String> images(List<India_PFG_ItemQuotes> items) {
        List<String> names = new ArrayList<>();
        for (India_PFG_ItemQuotes item : items) {
            // ".../img/s_ring.png" becomes "s_ring".
            names.add(Uri.parse(item.getImageBig()).getLastPathSegment().replace(".png", ""));
        }
        return names;
    }

    @Test
    public void myCreationsShowDeleteShareAndRate() throws Exception {
        Intent open = fromMain(R.id.ivalbum);
        // With no saved pictures the empty view shows and the list is hidden.
        Activity empty = Robolectric.buildActivity(India_PFG_MyImageCreationActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_Image_list).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.Image_list).getVisibility());

        // Pictures/<app name> is where the screen looks; each file written there is 2048 zero
        // bytes.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                empty.getString(R.string.app_name));
        folder.mkdirs();
        List<String> saved = new ArrayList<>();
        for (String name : new String[]{"one.png", "two.jpg"}) {
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
            saved.add(file.getPath());
        }
        // A second activity from the same intent, so it reads the folder after the files exist.
        Activity activity = Robolectric.buildActivity(India_PFG_MyImageCreationActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.Image_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.no_Image_list).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // The path list is static; the two paths are compared as sets because their order is not
        // checked, and the first path is kept because row 0 shows it.
        String first = India_PFG_Utils.IMAGEALLARY.get(0);
        assertEquals(new HashSet<>(saved), new HashSet<>(India_PFG_Utils.IMAGEALLARY));

        row(list, 0, R.id.itemofframe).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing() && full.findViewById(R.id.fullimage).isShown());
        // The header's back control closes the full-image dialog.
        full.findViewById(R.id.headerimageback).performClick();
        assertFalse(full.isShowing());

        row(list, 0, R.id.imgShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The share sends the file itself as a file: URI in EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File(first)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // This control opens the app's store page with a market: URI.
        row(list, 0, R.id.imgSetAs).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());

        row(list, 0, R.id.imgDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The file stays until the confirm dialog's positive button is pressed.
        assertTrue(new File(first).exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(first).exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // Both the adapter and the laid-out children drop to one, so the row is gone from the data
        // and from the screen.
        assertEquals(1, list.getChildCount());
    }
}
