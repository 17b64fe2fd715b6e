/*
 * Robolectric tests that walk the frame-browsing screens against a StubServer started through
 * India_PFG_Jobs. They cover category lists, paged frame lists, festival and app frames, the
 * bundled fallback when offline or unreachable, and back navigation. Static state in
 * India_PFG_Utils, India_PFG_Constants and India_PFG_LoadCat_Festi is set before each activity is
 * built, because it is already in place when onCreate runs. Rows are hit with real touch events
 * through tap; next then reads the started Intent, and assertEditor checks it. Online frames are
 * saved under Android/data/<package>/Files, and tests delete that file first so the tap has to
 * download it.
 */
package com.ixvetec.NewYearPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_App_Frame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_Frame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_Frame_Festi_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_Frame_main_category;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_MainActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageFestival;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_Castomlistadapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_OfflineImageAdaptor;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat_Festi;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Finding a frame: frame and festival categories, category, festival and app frames, offline frames, back paths. */
@RunWith(RobolectricTestRunner.class)
public class India_PFG_FramesTest {

    /**
     * The Robolectric application; shadowOf(app) gives the queue of started activities that next
     * and the asserts drain.
     */
    public Application app;
    /**
     * Stays null in tests that never start a stub, since JUnit creates a new instance for each
     * test; tearDown relies on that.
     */
    public StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static saved-frame URI so an assertion on it cannot pass on a value left by
        // an earlier test.
        India_PFG_Constants.uri_saveframe = null;
    }

    @After
    public void tearDown() {
        // Null in the offline and unreachable tests, which start no server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void categoriesListServerCategoriesAndATapOpensTheirFrames() throws Exception {
        server = India_PFG_Jobs.server();
        // The main screen's frame entry.
        India_PFG_Utils.pass_int = 101;
        // With pass_int at 101, the screen is expected to copy that value into pass_int2, as
        // checked just below.
        Activity activity = Robolectric.buildActivity(India_PFG_Frame_main_category.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.bg_cat_recycler);
        // Waits until the first row's picture is a bitmap 120 wide, not just until a row exists,
        // so the category image has loaded before the row is clicked.
        India_PFG_Jobs.waitFor(() -> list.getChildCount() > 0 && picture(list.getChildAt(0)) == 120);
        assertEquals(101, India_PFG_Utils.pass_int2);
        // The stub returns three categories; their order is not asserted, so the test only checks
        // that the row's name is one of them.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String name = India_PFG_Jobs.texts(row, new ArrayList<>()).get(0);
        assertTrue(Arrays.asList("Classic", "Golden", "Party").contains(name));

        row.findViewById(R.id.card_main).performClick();
        Intent intent = next();
        assertEquals(India_PFG_Frame_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("online", intent.getStringExtra("cat"));
        assertEquals(name, intent.getStringExtra("catName"));
        // The id follows the name's place in the list plus 37: Classic gives 37, Golden 38 and
        // Party 39. That matches the "38" Golden id the later tests pass.
        assertEquals(Arrays.asList("Classic", "Golden", "Party").indexOf(name) + 37, Integer.parseInt(intent.getStringExtra("catid")));
        assertEquals("start", intent.getStringExtra("cattype"));
        // Opening a category's frames finishes the category screen.
        assertTrue(activity.isFinishing());

        // The festival entry lists the festival categories.
        India_PFG_Utils.pass_int = 102;
        // A fresh screen with pass_int 102 lists the festival categories instead.
        Activity festival = Robolectric.buildActivity(India_PFG_Frame_main_category.class).setup().get();
        RecyclerView festivalList = festival.findViewById(R.id.bg_cat_recycler);
        // More than one child is needed because both festival names are compared.
        India_PFG_Jobs.waitFor(() -> festivalList.getAdapter() != null && festivalList.getChildCount() > 1);
        assertEquals(102, India_PFG_Utils.pass_int2);
        List<String> names = India_PFG_Jobs.texts(festivalList, new ArrayList<>());
        // Sorted so the comparison does not depend on the order the server sends.
        names.sort(null);
        assertEquals(Arrays.asList("Fireworks", "New Year Eve"), names);
    }

    @Test
    public void categoryFramesPageDownloadOnceAndOpenTheEditor() throws Exception {
        server = India_PFG_Jobs.server();
        India_PFG_Utils.frm_int = 102;
        India_PFG_Utils.pass_int2 = 101;
        Intent start = new Intent(app, India_PFG_Frame_Activity.class).putExtra("cat", "online").putExtra("catName", "Golden")
                .putExtra("catid", "38").putExtra("cattype", "start");
        // frm_int and pass_int2 are set beforehand to the values the category path uses, since the
        // statics must be in place before build.
        India_PFG_Frame_Activity activity = Robolectric.buildActivity(India_PFG_Frame_Activity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> list.getAdapter() instanceof India_PFG_AdapterImageQuotes && list.getChildCount() > 1);
        // The first page holds six frames; row 1 shows its likes, views and saves.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Likes", "7", "Views", "190", "Saves", "9"), India_PFG_Jobs.texts(list.getChildAt(1), new ArrayList<>()));

        // Scrolling near the end asks for another page, which grows the list from 6 to 8.
        // Scrolling to 7 then asks again, gets no more frames, and sets isOver with page at 3.
        list.scrollToPosition(5);
        India_PFG_Jobs.waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
        India_PFG_Jobs.waitFor(() -> activity.isOver);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(3, activity.page);

        // Deleting the file forces the first tap to download frame 1102.
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Files/f1102.png");
        file.delete();
        list.scrollToPosition(0);
        // Waits until row 0 is back at the top, so position 1 has a laid-out view to tap.
        India_PFG_Jobs.waitFor(() -> list.getChildCount() > 1 && list.getChildAdapterPosition(list.getChildAt(0)) == 0);
        tap(list, 1);
        assertEditor(next(), "online", 1);
        assertEquals(Uri.fromFile(file), India_PFG_Constants.uri_saveframe);
        assertEquals(app.getString(R.string.quote_saved), ShadowToast.getTextOfLatestToast());
        // Equal lengths show the whole image from the stub's data folder was saved.
        assertEquals(StubServer.DATA.resolve("img/f1102.png").toFile().length(), file.length());
        // The server records one view and one download for 1102.
        India_PFG_Jobs.waitFor(() -> server.views.containsKey("1102") && server.downloads.containsKey("1102"));
        assertEquals(1, (int) server.views.get("1102"));
        assertEquals(1, (int) server.downloads.get("1102"));
        // A single tap starts only one activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second tap must not rewrite the file: its lastModified stays the same and the toast
        // says it was already saved.
        long saved = file.lastModified();
        tap(list, 1);
        assertEditor(next(), "online", 1);
        assertEquals(app.getString(R.string.quote_already_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(saved, file.lastModified());

        // Back goes to the categories.
        activity.onBackPressed();
        // Back from a category's frames returns to the category screen.
        assertEquals(India_PFG_Frame_main_category.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void festivalFramesUseTheFestivalCategoryAndOpenTheEditor() throws Exception {
        server = India_PFG_Jobs.server();
        India_PFG_Utils.frm_int = 100;
        // cid_cat is reset so the check below proves this screen loaded the festival category,
        // "51".
        India_PFG_LoadCat_Festi.cid_cat = null;
        India_PFG_Frame_Festi_Activity activity = Robolectric.buildActivity(India_PFG_Frame_Festi_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> activity.isOver && list.getChildCount() > 1);
        assertEquals("51", India_PFG_LoadCat_Festi.cid_cat);
        assertTrue(list.getAdapter() instanceof India_PFG_AdapterImageFestival);
        assertEquals(4, list.getAdapter().getItemCount());
        // Four frames, then the end of the list; at that point page is 2.
        assertEquals(2, activity.page);
        assertEquals(Arrays.asList("Likes", "0", "Views", "40", "Saves", "0"), India_PFG_Jobs.texts(list.getChildAt(0), new ArrayList<>()));

        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Files/f2001.png");
        file.delete();
        // Row 0 is festival frame 2001, saved as f2001.png.
        tap(list, 0);
        assertEditor(next(), "online", 0);
        assertEquals(Uri.fromFile(file), India_PFG_Constants.uri_saveframe);
        assertTrue(file.length() > 0);
        India_PFG_Jobs.waitFor(() -> server.views.containsKey("2001") && server.downloads.containsKey("2001"));

        // Back goes to the main screen.
        activity.onBackPressed();
        // Back from festival frames goes to the main screen, not to the categories.
        assertEquals(India_PFG_MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appFramesShowBundledFramesThenTheServerFrames() throws Exception {
        server = India_PFG_Jobs.server();
        // The activity is only created here, so the bundled adapter can be checked before start
        // and resume bring in the server frames.
        ActivityController<India_PFG_App_Frame_Activity> controller = Robolectric.buildActivity(India_PFG_App_Frame_Activity.class).create();
        India_PFG_App_Frame_Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        RecyclerView.Adapter bundled = list.getAdapter();
        assertTrue(bundled instanceof India_PFG_OfflineImageAdaptor);
        assertEquals(10, bundled.getItemCount());
        // A tap on the bundled list opens the editor with that frame.
        RecyclerView.ViewHolder holder = bundled.createViewHolder(list, 0);
        // The holder is built and bound by hand at position 3, because no rows are laid out before
        // the screen is resumed.
        bundled.bindViewHolder(holder, 3);
        holder.itemView.performClick();
        assertEditor(next(), "offline", 3);
        // Once the screen is visible, the server's six frames replace the bundled list.
        controller.start().resume().visible();

        India_PFG_Jobs.waitFor(() -> list.getAdapter() instanceof India_PFG_AdapterImageQuotes && list.getChildCount() > 1);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Likes", "7", "Views", "190", "Saves", "9"), India_PFG_Jobs.texts(list.getChildAt(1), new ArrayList<>()));
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Files/f1001.png");
        file.delete();
        // Row 0 of the app frames is frame 1001.
        tap(list, 0);
        assertEditor(next(), "online", 0);
        assertEquals(Uri.fromFile(file), India_PFG_Constants.uri_saveframe);
        assertTrue(file.length() > 0);

        // Back closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back only finishes this screen; nothing else is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDownloadCutOffMidwayIsFetchedWholeOnTheNextTap() throws Exception {
        server = India_PFG_Jobs.server();
        // A one-element array lets the test switch cutting on and off after cutOff has taken it.
        boolean[] cut = {true};
        India_PFG_Jobs.cutOff(server, "f2001.png", cut);
        India_PFG_Jobs.cutOff(server, "f1101.png", cut);
        India_PFG_Utils.frm_int = 100;
        // The festival screen is checked first; the category screen then reuses the same flag for
        // f1101.png.
        RecyclerView festival = Robolectric.buildActivity(India_PFG_Frame_Festi_Activity.class).setup().get().findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> festival.getAdapter() instanceof India_PFG_AdapterImageFestival && festival.getChildCount() > 1);
        cutThenWhole(festival, "f2001.png", cut);
        India_PFG_Utils.frm_int = 102;
        India_PFG_Utils.pass_int2 = 101;
        // Only catid is passed; the other extras are not needed to load category 38.
        Intent start = new Intent(app, India_PFG_Frame_Activity.class).putExtra("catid", "38");
        RecyclerView category = Robolectric.buildActivity(India_PFG_Frame_Activity.class, start).setup().get().findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> category.getAdapter() instanceof India_PFG_AdapterImageQuotes && category.getChildCount() > 1);
        cutThenWhole(category, "f1101.png", cut);
    }

    /** A tap on the first frame while its download is cut off opens nothing; the next one, whole, opens the editor on the whole picture. */
    public void cutThenWhole(RecyclerView list, String name, boolean[] cut) throws Exception {
        // Deleted so each tap must download the file.
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Files/" + name);
        file.delete();
        cut[0] = true;
        tap(list, 0);
        // A cut-off download ends in the please-try-again toast and starts no activity.
        India_PFG_Jobs.waitFor(() -> app.getString(R.string.please_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // With cutting off, the next tap fetches the whole file; its length matches the source
        // file.
        cut[0] = false;
        tap(list, 0);
        assertEditor(next(), "online", 0);
        assertEquals(StubServer.DATA.resolve("img/" + name).toFile().length(), file.length());
    }

    @Test
    public void appFramesUnderACategorysFramesStillOpenTheirOwnFrame() throws Exception {
        server = India_PFG_Jobs.server();
        // The app frames are loaded from the server first; the category screen is built on top
        // afterwards.
        RecyclerView list = Robolectric.buildActivity(India_PFG_App_Frame_Activity.class).setup().get().findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> list.getAdapter() instanceof India_PFG_AdapterImageQuotes && list.getChildCount() > 1);
        // A category's frames come up over them with a list of their own.
        India_PFG_Utils.frm_int = 102;
        India_PFG_Utils.pass_int2 = 101;
        Intent start = new Intent(app, India_PFG_Frame_Activity.class).putExtra("catid", "38");
        // The second screen gets its own adapter of the same class.
        RecyclerView other = Robolectric.buildActivity(India_PFG_Frame_Activity.class, start).setup().get().findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> other.getAdapter() instanceof India_PFG_AdapterImageQuotes && other.getChildCount() > 1);

        // The tap goes to the first list; the expected frame is its own 1001, not category frame
        // 1101.
        tap(list, 0);
        assertEditor(next(), "online", 0);
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Files/f1001.png")),
                India_PFG_Constants.uri_saveframe);
        // The decorate screen reads the frame at that position from the tapped list.
        assertEquals("1001", India_PFG_AdapterImageQuotes.arrayListTemp.get(0).getId());
    }

    @Test
    public void offlineEachScreenShowsTheBundledFramesAndATapOpensOneEditor() throws Exception {
        // A null active network means no connectivity, so each screen should fall back to the ten
        // bundled frames.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        India_PFG_Utils.pass_int2 = 101;
        India_PFG_Utils.frm_int = 102;
        Intent start = new Intent(app, India_PFG_Frame_Activity.class).putExtra("cat", "online").putExtra("catName", "Golden")
                .putExtra("catid", "38").putExtra("cattype", "start");
        // Each screen is tapped at a different position so the position extra is actually checked.
        offline(Robolectric.buildActivity(India_PFG_Frame_Activity.class, start).setup().get(), 1);
        offline(Robolectric.buildActivity(India_PFG_Frame_Festi_Activity.class).setup().get(), 0);
        offline(Robolectric.buildActivity(India_PFG_App_Frame_Activity.class).setup().get(), 1);
    }

    @Test
    public void unreachableServerShowsTheBundledFrames() throws Exception {
        // Network up, no server: every request is refused.
        India_PFG_Utils.pass_int2 = 101;
        Intent start = new Intent(app, India_PFG_Frame_Activity.class).putExtra("catid", "38");
        // Positions are varied here too; every request fails, so each screen falls back.
        offline(Robolectric.buildActivity(India_PFG_Frame_Activity.class, start).setup().get(), 0);
        offline(Robolectric.buildActivity(India_PFG_Frame_Festi_Activity.class).setup().get(), 1);
        offline(Robolectric.buildActivity(India_PFG_App_Frame_Activity.class).setup().get(), 0);
    }

    @Test
    public void backOnlineAScrollOnTheBundledFramesShowsTheServerFrames() throws Exception {
        // The original network info is kept so it can be restored once the screens are built
        // offline.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        India_PFG_Utils.pass_int2 = 101;
        India_PFG_LoadCat_Festi.cid_cat = null;
        List<Activity> screens = Arrays.asList(
                Robolectric.buildActivity(India_PFG_Frame_Activity.class, new Intent(app, India_PFG_Frame_Activity.class).putExtra("catid", "38")).setup().get(),
                Robolectric.buildActivity(India_PFG_Frame_Festi_Activity.class).setup().get(),
                Robolectric.buildActivity(India_PFG_App_Frame_Activity.class).setup().get());
        // The network comes back and the server starts only after all three screens show bundled
        // frames.
        shadowOf(manager).setActiveNetworkInfo(network);
        server = India_PFG_Jobs.server();
        for (Activity activity : screens) {
            RecyclerView list = activity.findViewById(R.id.recycleview);
            // Scrolling to the last bundled frame, 9, triggers a reload; each screen must then
            // show a list of six items and be shown.
            list.scrollToPosition(9);
            India_PFG_Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6 && list.isShown());
        }
    }

    @Test
    public void afterAFailedLaterPageATapOnTheBundledFramesIsTheirsAlone() throws Exception {
        server = India_PFG_Jobs.server();
        India_PFG_Utils.pass_int2 = 101;
        India_PFG_Utils.frm_int = 102;
        Activity activity = Robolectric.buildActivity(India_PFG_Frame_Activity.class,
                new Intent(app, India_PFG_Frame_Activity.class).putExtra("catid", "38")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        India_PFG_Jobs.waitFor(() -> list.getAdapter() instanceof India_PFG_AdapterImageQuotes && list.getChildCount() > 1);
        // Removing this endpoint's data makes the next page request fail. The scroll to 5 then
        // sends the screen to its bundled frames.
        server.items.remove("get_image_quotes_cat_id");
        list.scrollToPosition(5);
        // Cleared so the null check afterwards proves the tap on bundled frames set no server
        // frame id.
        India_PFG_Constants.frame_id = null;
        offline(activity, 1);
        assertNull(India_PFG_Constants.frame_id);
    }

    /** Waits for the ten bundled frames, taps one and expects exactly one offline editor. */
    public void offline(Activity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // The list must be the bundled adapter and visible before its count is checked.
        India_PFG_Jobs.waitFor(() -> list.getAdapter() instanceof India_PFG_Castomlistadapter && list.getVisibility() == View.VISIBLE);
        assertEquals(10, list.getAdapter().getItemCount());
        // Rows must be laid out up to the position before it can be tapped.
        India_PFG_Jobs.waitFor(() -> list.getChildCount() > position);
        tap(list, position);
        assertEditor(next(), "offline", position);
        // Exactly one activity is started by the tap.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Checks that the Intent opens the editor with the expected type and position; the default of
     * -1 makes a missing position extra fail.
     */
    public void assertEditor(Intent intent, String type, int position) {
        assertEquals(India_PFG_PhotoEdit_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(position, intent.getIntExtra("position", -1));
    }

    /** The next started activity, waiting for downloads and posted clicks. */
    public Intent next() throws Exception {
        // A one-element array lets the lambda store the Intent it polls; getNextStartedActivity
        // removes it from the queue, so it is read once.
        Intent[] intent = new Intent[1];
        India_PFG_Jobs.waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** A finger's down and up on the list's row at position. */
    public static void tap(RecyclerView list, int position) {
        View child = list.getLayoutManager().findViewByPosition(position);
        // x is the row's centre; y is 20 px below the row's top, or below the list's top if the
        // row is partly scrolled above it, so the touch lands inside the row.
        float x = child.getLeft() + child.getWidth() / 2f, y = Math.max(child.getTop(), 0) + 20;
        long time = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, so the list handles a tap rather than a
        // scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Width of the bitmap in a row's category picture, 0 while none. */
    public static int picture(View row) {
        Drawable drawable = ((ImageView) row.findViewById(R.id.imageView_cat)).getDrawable();
        // Any drawable that is not a bitmap, such as a placeholder, returns 0.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : 0;
    }
}
