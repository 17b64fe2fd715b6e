/*
 * Robolectric tests for the photo editor and the crop screen. editor opens the editor with a frame
 * list's extras, and photo writes a small four-coloured PNG. pick clicks the gallery button, hands
 * the photo back, runs the crop screen to Done and builds the flip screen the editor then starts;
 * results pass between screens only through returnResult. Checks read pixels with a per-channel
 * tolerance, and sameFrame compares frames by their opaque shape. Online tests start and stop
 * their own stub server, set the static fields the editor reads before building it, and read back
 * its static arrayList and bitmap.
 */
package com.ixvetec.NewYearPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Crop_.India_PFG_CropActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_FlipImageActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoFrame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import stubserver.StubServer;

/** The photo editor (gallery, crop, flip, touch, frames, effects, brightness, Next) and the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = India_PFG_EditorTest.DeviceMedia.class)
public class India_PFG_EditorTest {
    /** MediaStore's bitmap read as a device does it (Robolectric's own gives a blank 100 x 100 picture). */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // try-with-resources closes the stream; decodeStream gives null for data that is no
            // picture, and a missing file makes openInputStream throw.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Opaque colours far enough apart that near's 24 per channel can tell each from every other
     * after JPEG; RED and YELLOW, for example, differ by 0xC0 in green.
     */
    static final int RED = 0xFFE02020, BLUE = 0xFF2040E0, GREEN = 0xFF20C040, YELLOW = 0xFFF0E020;

    /** The editor as a frame list opens it. */
    static India_PFG_PhotoEdit_Activity editor(String type, int position) {
        // setup() runs the full lifecycle, so the editor's views exist on return.
        return Robolectric.buildActivity(India_PFG_PhotoEdit_Activity.class,
                new Intent().putExtra("type", type).putExtra("position", position)).setup().get();
    }

    /** A 64 x 40 PNG in four coloured quarters (top left, top right, bottom left, bottom right). */
    static Uri photo(int tl, int tr, int bl, int br) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Quarter i is column i % 2 and row i / 2: i = 3 fills x 32 to 64 and y 20 to 40, the
        // bottom right.
        int[] colours = {tl, tr, bl, br};
        Paint p = new Paint();
        for (int i = 0; i < 4; i++) {
            p.setColor(colours[i]);
            c.drawRect(i % 2 * 32, i / 2 * 20, i % 2 * 32 + 32, i / 2 * 20 + 20, p);
        }
        // A file in the app's cache, so the app's ContentResolver can read it through a file Uri;
        // PNG keeps the colours exact, and the quality argument is ignored for PNG.
        File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Photo, the gallery's pick, the crop screen's Done: returns the flip screen the editor opens. */
    static India_PFG_FlipImageActivity pick(India_PFG_PhotoEdit_Activity editor, Uri photo) {
        return pick(editor, photo, crop -> { });
    }

    /** The same, with the gestures on the crop screen before its Done. */
    static India_PFG_FlipImageActivity pick(India_PFG_PhotoEdit_Activity editor, Uri photo, Consumer<UCropActivity> gestures) {
        editor.findViewById(R.id.bgallary).performClick();
        Intent pickIntent = shadowOf(editor).getNextStartedActivity();
        // The editor must ask the gallery with ACTION_PICK, and the photo comes back as the
        // result's data Uri.
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(photo));
        // The editor answers the pick by starting the crop screen; the intent it started is used
        // to build that screen.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        gestures.accept(crop);
        // The crop screen's Done is found by its button text.
        find(crop.getWindow().getDecorView(), "Done").performClick();
        // Done finishes the crop screen; its result goes to the editor, which then starts the flip
        // screen.
        returnResult(editor, crop);
        Intent flip = shadowOf(editor).getNextStartedActivity();
        assertEquals(India_PFG_FlipImageActivity.class.getName(), flip.getComponent().getClassName());
        return Robolectric.buildActivity(India_PFG_FlipImageActivity.class, flip).setup().get();
    }

    static void returnResult(Activity to, Activity from) {
        // Only a finishing screen has a final result to hand back.
        assertTrue(from.isFinishing());
        // receiveResult matches from's starting intent to the caller's request, so the caller's
        // onActivityResult gets the code and data that from set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static View find(View view, String text) {
        // Depth first: the first Button whose text equals text exactly is returned, or null if
        // there is none.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view;
        }
        // For a view that is no ViewGroup the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Bitmap shown(ImageView view) {
        // The cast is unchecked: a drawable that is not a BitmapDrawable throws
        // ClassCastException, and a null one throws on getBitmap.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap photoOf(Activity editor) {
        return shown(editor.findViewById(R.id.g_llary));
    }

    /** The colours at the centres of the four quarters of b. */
    static int[] quarters(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        // Each point is the middle of a quarter, for 64 × 40 at (16,10), (48,10), (16,30) and
        // (48,30), away from the quarter edges where JPEG blurs colours.
        return new int[]{b.getPixel(w / 4, h / 4), b.getPixel(w * 3 / 4, h / 4), b.getPixel(w / 4, h * 3 / 4), b.getPixel(w * 3 / 4, h * 3 / 4)};
    }

    /** Each quarter of b is near the expected colour (the crop is saved as a JPEG). */
    static void assertQuarters(Bitmap b, int... expected) {
        int[] q = quarters(b);
        for (int i = 0; i < 4; i++) {
            // The message shows the actual and expected colours in hex.
            assertTrue(Integer.toHexString(q[i]) + " for " + Integer.toHexString(expected[i]), near(q[i], expected[i], 24));
        }
    }

    static boolean near(int a, int b, int by) {
        // Alpha is not compared; each colour channel must be within by, inclusive.
        return Math.abs(Color.red(a) - Color.red(b)) <= by && Math.abs(Color.green(a) - Color.green(b)) <= by
                && Math.abs(Color.blue(a) - Color.blue(b)) <= by;
    }

    /** The view as it is drawn on screen. */
    static Bitmap drawn(View view) {
        // As in the decorate tests, the view must be laid out or createBitmap throws.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** The same frame: scaled to the same size, under 2% of the pixels differ in opacity; false while the file is not readable. */
    static boolean sameFrame(Drawable shown, File file) {
        // decodeFile gives null while the file is missing or unreadable, so a wait on this check
        // stays false until the download has finished.
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        if (!(shown instanceof BitmapDrawable) || saved == null) {
            return false;
        }
        Bitmap a = ((BitmapDrawable) shown).getBitmap();
        int w = a.getWidth(), h = a.getHeight(), differ = 0;
        int[] pa = new int[w * h], pe = new int[w * h];
        a.getPixels(pa, 0, w, 0, 0, w, h);
        // The file is scaled with filtering to the shown bitmap's size, so the two pixel arrays
        // line up index by index.
        Bitmap.createScaledBitmap(saved, w, h, true).getPixels(pe, 0, w, 0, 0, w, h);
        for (int i = 0; i < pa.length; i++) {
            // Only opacity counts, and only a gap over 128, so the frame's transparent opening
            // must match in place and shape while colour and scaling blur are ignored.
            differ += Math.abs(Color.alpha(pa[i]) - Color.alpha(pe[i])) > 128 ? 1 : 0;
        }
        // Integer division: a 100 × 100 frame has 10000 pixels and passes with at most 199 that
        // differ.
        return differ < pa.length / 50;
    }

    static void tapItem(RecyclerView list, int position) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // apart from the last tap, so no two make a double tap
        // The row must be laid out, or findViewByPosition gives null and this throws, which is why
        // callers scroll and wait first; left and top are in the list's own coordinates.
        View child = list.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point: a short tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void galleryCropAndFlipPutThePhotoUnderTheFrame() throws Exception {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 0);
        India_PFG_FlipImageActivity flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW));
        // From crop to flip with no gesture, the photo keeps its four quarters.
        assertQuarters(shown(flip.findViewById(R.id.flpimage)), RED, BLUE, GREEN, YELLOW);
        // A horizontal flip swaps left and right, so red, blue, green, yellow become blue, red,
        // yellow, green.
        flip.findViewById(R.id.flp_hori).performClick();
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        assertQuarters(photoOf(editor), BLUE, RED, YELLOW, GREEN);
        // The frame lies over the photo, which shows through the frame's opening.
        ViewGroup area = editor.findViewById(R.id.savelayout);
        ImageView frame = editor.findViewById(R.id.image);
        // A later child is drawn on top, so the frame's higher index places it over the photo.
        assertTrue(area.indexOfChild(frame) > area.indexOfChild(editor.findViewById(R.id.g_llary)));
        assertTrue(shown(frame).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.jan_26_flr_1)));
        Bitmap screen = drawn(area);
        // A point a quarter in from the left and 10 px above the middle falls in the flipped
        // photo's blue top left, seen through the frame.
        assertTrue(near(screen.getPixel(screen.getWidth() / 4, screen.getHeight() / 2 - 10), BLUE, 24));

        // A second photo, Done without flipping: the second photo is shown, not the first one's flip.
        flip = pick(editor, photo(GREEN, YELLOW, RED, BLUE));
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        // The quarters are the second photo's, unflipped.
        assertQuarters(photoOf(editor), GREEN, YELLOW, RED, BLUE);

        // A pinch to twice the size about the middle, then a drag far right: the part under the frame is the
        // 64 x 40 photo's left half of its middle rows, at x 0 to 32 and y 10 to 30, red above green.
        flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW), crop -> {
            // Idled so the crop view is laid out and has a size for the centre below.
            shadowOf(getMainLooper()).idle();
            View view = ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // Two fingers moving from 100 px apart to 200 px apart about the centre double the
            // scale; one finger then drags a whole view width to the right.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 50, y, 0));
            view.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50, y, x + 50, y));
            view.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, x - 100, y, x + 100, y));
            view.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 100, y, x + 100, y));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x - 100, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + view.getWidth(), y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + view.getWidth(), y, 0));
        });
        Bitmap part = shown(flip.findViewById(R.id.flpimage));
        assertEquals(32, part.getWidth());
        assertEquals(20, part.getHeight());
        // x 2 and 29 test both ends, and y 7 and 12 fall either side of row 10, where red gives
        // way to green.
        int[][] points = {{2, 2, RED}, {29, 2, RED}, {16, 7, RED}, {2, 17, GREEN}, {29, 17, GREEN}, {16, 12, GREEN}};
        for (int[] p : points) {
            assertTrue(p[0] + "," + p[1], near(part.getPixel(p[0], p[1]), p[2], 24));
        }
    }

    @Test
    public void flipScreenMirrorsAndBackKeepsThePhoto() throws Exception {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 3);
        India_PFG_FlipImageActivity flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW));
        ImageView shownFlip = flip.findViewById(R.id.flpimage);
        // A vertical flip swaps top and bottom; a horizontal flip after it gives the same as a
        // half turn: blue, red, yellow, green.
        flip.findViewById(R.id.flp_ver).performClick();
        assertQuarters(shown(shownFlip), GREEN, YELLOW, RED, BLUE);
        flip.findViewById(R.id.flp_hori).performClick();
        assertQuarters(shown(shownFlip), BLUE, RED, YELLOW, GREEN);
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        Bitmap kept = photoOf(editor);
        assertQuarters(kept, BLUE, RED, YELLOW, GREEN);

        flip = pick(editor, photo(YELLOW, YELLOW, YELLOW, YELLOW));
        // Back finishes with RESULT_CANCELED, and the editor must keep the photo it already had.
        flip.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flip).getResultCode());
        returnResult(editor, flip);
        // The same Bitmap object, not merely equal pixels.
        assertTrue(kept == photoOf(editor));
    }

    @Test
    public void oneFingerMovesTwoFingersScaleAndTurnThePhoto() throws Exception {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 0);
        India_PFG_FlipImageActivity flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW));
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        View photo = editor.findViewById(R.id.g_llary);
        View root = editor.getWindow().getDecorView();
        int[] at = new int[2];
        // The root is fed window coordinates, so the touch point comes from the photo's place in
        // the window, 100 px inside it.
        photo.getLocationInWindow(at);
        float x = at[0] + 100, y = at[1] + 100, startX = photo.getX(), startY = photo.getY();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 30, y + 40, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + 30, y + 40, 0));
        // Waits until x has changed before comparing the new position.
        India_PFG_Jobs.waitFor(() -> photo.getX() != startX);
        // The photo follows the finger exactly: 30 right and 40 down, within half a pixel.
        assertEquals(startX + 30, photo.getX(), 0.5f);
        assertEquals(startY + 40, photo.getY(), 0.5f);

        // Two fingers 100 px apart, level; then 200 px apart on a 45 degree line.
        photo.getLocationInWindow(at);
        x = at[0] + 60;
        y = at[1] + 60;
        t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Pointer index 1 is shifted into the action, so the second finger is the one going down.
        root.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 100, y));
        // d = 200 / √2 ≈ 141.42 puts the second finger 200 px away on a 45 degree line: twice the
        // first gap, turned 45 degrees from level.
        float d = (float) (200 / Math.sqrt(2));
        root.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, x, y, x + d, y + d));
        assertEquals(2f, photo.getScaleX(), 0.05f);
        assertEquals(2f, photo.getScaleY(), 0.05f);
        // Adding 720 before the modulo maps a negative angle into range: -315 becomes 45.
        assertEquals(45f, (photo.getRotation() + 720) % 360, 1f);
    }

    /**
     * Builds one two-pointer event with ids 0 and 1 at the given points and event time t + 10; the
     * other arguments give no meta or button state, unit precision, and zero device, edge flags,
     * source and flags.
     */
    static MotionEvent two(long t, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        return MotionEvent.obtain(t, t + 10, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void offlineStripShowsTheTenBundledFramesAndATapAppliesOne() {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 2);
        ImageView frame = editor.findViewById(R.id.image);
        // The editor's offlineFrames, indexed by the opening position, names the frame shown.
        assertTrue(shown(frame).sameAs(BitmapFactory.decodeResource(editor.getResources(), editor.offlineFrames[2])));
        RecyclerView strip = editor.findViewById(R.id.recycler_frame);
        // Ten bundled frames fill the strip, and a tap on row 1 applies offlineFrames[1].
        assertEquals(10, strip.getAdapter().getItemCount());
        tapItem(strip, 1);
        assertTrue(shown(frame).sameAs(BitmapFactory.decodeResource(editor.getResources(), editor.offlineFrames[1])));
    }

    /** Where a frame picked in a list or the strip is downloaded to. */
    static File downloaded(String name) {
        // The path is built with a capital "Files" under external storage's
        // Android/data/<package>.
        return new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + RuntimeEnvironment.getApplication().getPackageName() + "/Files/" + name);
    }

    /** The editor opened on frame 0 of category 38, downloaded as the frame list does before opening it. */
    static India_PFG_PhotoEdit_Activity online() throws Exception {
        File frame = downloaded("f1101.png");
        frame.getParentFile().mkdirs();
        // The frame file is in place, and uri_saveframe points at it, before the editor opens, as
        // the frame list leaves them after its download.
        Files.copy(StubServer.DATA.resolve("img/f1101.png"), frame.toPath(), StandardCopyOption.REPLACE_EXISTING);
        India_PFG_Constants.uri_saveframe = Uri.fromFile(frame);
        // Static values the editor reads while it is built, so they are set first.
        India_PFG_Utils.frm_int = 102;
        India_PFG_Utils.frame_catid = "38";
        return editor("online", 0);
    }

    static List<String> ids(List<India_PFG_ItemQuotes> items) {
        List<String> ids = new ArrayList<>();
        // Ids are kept in list order, so the assertions check order as well as members.
        for (India_PFG_ItemQuotes item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void onlineStripPagesTheCategoryAndATapDownloadsThatFrame() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            India_PFG_PhotoEdit_Activity editor = online();
            ImageView frame = editor.findViewById(R.id.image);
            // The opening frame is shown from the file that uri_saveframe names.
            India_PFG_Jobs.waitFor(() -> sameFrame(frame.getDrawable(), new File(India_PFG_Constants.uri_saveframe.getPath())));
            RecyclerView strip = editor.findViewById(R.id.recycler_frame);
            India_PFG_Jobs.waitFor(() -> India_PFG_PhotoEdit_Activity.arrayList.size() == 8);
            // Scrolled to the last row, then waited on until its view exists.
            strip.scrollToPosition(7);
            India_PFG_Jobs.waitFor(() -> strip.getLayoutManager().findViewByPosition(7) != null);
            assertEquals(Arrays.asList("1101", "1102", "1103", "1104", "1105", "1106", "1107", "1108"),
                    ids(India_PFG_PhotoEdit_Activity.arrayList));

            File file = downloaded("f1103.png");
            // Deleted so that its existence after the tap proves the tap downloaded it.
            file.delete();
            strip.scrollToPosition(0);
            // Back at the start, row 2 must be laid out before tapItem reads its view.
            India_PFG_Jobs.waitFor(() -> strip.getLayoutManager().findViewByPosition(2) != null);
            tapItem(strip, 2);
            India_PFG_Jobs.waitFor(() -> file.exists() && sameFrame(frame.getDrawable(), file));

            // The connection breaks half way through frame 1104: no file is kept, and a second tap downloads it whole.
            File broken = downloaded("f1104.png");
            broken.delete();
            // A one-element array, so clearing its element later in this test changes the flag
            // that cutOff was given.
            boolean[] cut = {true};
            India_PFG_Jobs.cutOff(server, "f1104.png", cut);
            tapItem(strip, 3);
            // The broken download ends in this toast.
            India_PFG_Jobs.waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
            // No partial file is left behind after the broken download.
            assertFalse(broken.exists());
            cut[0] = false;
            tapItem(strip, 3);
            // The second tap shows the whole frame, compared with the server's own copy of the
            // file.
            India_PFG_Jobs.waitFor(() -> sameFrame(frame.getDrawable(), StubServer.DATA.resolve("img/f1104.png").toFile()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void nextHandsOnThePickedFrameAtFullStrengthAndTheDecorateScreenLikesThatFrame() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            // As the frame list leaves it, opened on frame 1101.
            India_PFG_AdapterImageQuotes.arrayListTemp = new ArrayList<>(Arrays.asList(
                    new India_PFG_ItemQuotes(new JSONObject().put("id", "1101").put("likes", "7"))));
            India_PFG_PhotoEdit_Activity editor = online();
            RecyclerView strip = editor.findViewById(R.id.recycler_frame);
            ImageView frame = editor.findViewById(R.id.image);
            // Waits for both the opening frame and more than two rows, so row 2 exists to tap.
            India_PFG_Jobs.waitFor(() -> sameFrame(frame.getDrawable(), downloaded("f1101.png")) && strip.getChildCount() > 2);
            tapItem(strip, 2);
            India_PFG_Jobs.waitFor(() -> sameFrame(frame.getDrawable(), downloaded("f1103.png")));
            India_PFG_FlipImageActivity flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW));
            flip.findViewById(R.id.doneflp).performClick();
            returnResult(editor, flip);

            // Next with no touch on the frame: its border is captured at full strength.
            editor.findViewById(R.id.bnext).performClick();
            India_PFG_Jobs.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
            // The capture's pixel (2, 2) is on the frame's border; it must be fully opaque and
            // within 8 per channel of the shown frame, so Next did not fade the frame.
            int border = India_PFG_PhotoEdit_Activity.bitmap.getPixel(2, 2);
            assertTrue(Color.alpha(border) == 0xFF && near(border, shown(frame).getPixel(2, 2), 8));
            // The decorate screen is built from the very intent that Next started.
            India_PFG_PhotoFrame_Activity decorate = Robolectric.buildActivity(India_PFG_PhotoFrame_Activity.class,
                    shadowOf(editor).getNextStartedActivity()).setup().get();
            decorate.findViewById(R.id.blike).performClick();
            // The like goes to the frame picked in the strip, 1103, not the one the editor opened
            // on.
            India_PFG_Jobs.waitFor(() -> server.likes.containsKey("1103"));
            assertFalse(server.likes.containsKey("1101"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void stripOpenedOfflineTakesTheServerFramesOnceOnline() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            // Opened from the bundled frames while offline; back online, Frame loads the category's frames.
            India_PFG_Utils.frm_int = 102;
            India_PFG_Utils.frame_catid = "38";
            // Opened offline, the strip starts with the ten bundled frames.
            India_PFG_PhotoEdit_Activity editor = editor("offline", 0);
            RecyclerView strip = editor.findViewById(R.id.recycler_frame);
            assertEquals(10, strip.getAdapter().getItemCount());
            editor.findViewById(R.id.frame_btn).performClick();
            // After Frame is clicked, the strip holds six server frames and has laid out more than
            // two rows.
            India_PFG_Jobs.waitFor(() -> strip.getAdapter().getItemCount() == 6 && strip.getChildCount() > 2);
            // Deleted so the tap must fetch the file from the server.
            downloaded("f1103.png").delete();
            tapItem(strip, 2);
            India_PFG_Jobs.waitFor(() -> sameFrame(((ImageView) editor.findViewById(R.id.image)).getDrawable(), downloaded("f1103.png")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSecondEditorsStripHoldsOnlyItsOwnCategory() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            // A first editor on category 38 fills the static arrayList with eight frames.
            online();
            India_PFG_Jobs.waitFor(() -> India_PFG_PhotoEdit_Activity.arrayList.size() == 8);
            // Category 39 is set before the next editor is built.
            India_PFG_Utils.frame_catid = "39";
            editor("online", 0);
            India_PFG_Jobs.waitFor(() -> India_PFG_PhotoEdit_Activity.arrayList.size() == 8);
            // The list holds exactly the eight ids of 39, with none of 38's left over.
            assertEquals(Arrays.asList("1201", "1202", "1203", "1204", "1205", "1206", "1207", "1208"),
                    ids(India_PFG_PhotoEdit_Activity.arrayList));

            // Another editor on 39, its thumbnail already at hand: swiped to the end, it shows the second page's frames.
            RecyclerView strip = editor("online", 0).findViewById(R.id.recycler_frame);
            India_PFG_Jobs.waitFor(() -> India_PFG_PhotoEdit_Activity.arrayList.size() == 8);
            // A scroll far past the end lands on the last row; waiting for position 7 shows its
            // view is laid out.
            strip.scrollBy(10000, 0);
            India_PFG_Jobs.waitFor(() -> strip.getLayoutManager().findViewByPosition(7) != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheOnlineListTheStripFallsBackToTheBundledFrames() throws Exception {
        // As the frame list leaves it; no server is up, so the editor's list request fails.
        India_PFG_AdapterImageQuotes.arrayListTemp = new ArrayList<>(Arrays.asList(
                new India_PFG_ItemQuotes(new JSONObject().put("id", "1101")), new India_PFG_ItemQuotes(new JSONObject().put("id", "1102"))));
        India_PFG_PhotoEdit_Activity editor = online();
        RecyclerView strip = editor.findViewById(R.id.recycler_frame);
        // The strip falls back to the ten bundled frames, laid out before the tap.
        India_PFG_Jobs.waitFor(() -> strip.getAdapter().getItemCount() == 10 && strip.getChildCount() > 0);
        tapItem(strip, 3);
        // A tap on row 3 applies the bundled offlineFrames[3], not a download.
        assertTrue(shown(editor.findViewById(R.id.image)).sameAs(BitmapFactory.decodeResource(editor.getResources(), editor.offlineFrames[3])));
    }

    @Test
    public void effectsShowThePhotoThroughEachLookupTable() throws Exception {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 0);
        India_PFG_FlipImageActivity flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW));
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        // The photo before any effect, from which each expected result is computed.
        Bitmap photo = photoOf(editor);
        // Clicked twice; after the second click the effect panel must be visible.
        editor.findViewById(R.id.effect).performClick();
        editor.findViewById(R.id.effect).performClick();
        LinearLayout effects = editor.findViewById(R.id.main_filter2);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.filterrr).getVisibility());
        // Child 0 is the unfiltered photo, and children 1 to 20 are the lookup effects.
        assertEquals(21, effects.getChildCount());
        for (int i = 1; i <= 20; i++) {
            effects.getChildAt(i).performClick();
            GPUImageLookupFilter lookup = new GPUImageLookupFilter();
            // The first table's resource name is spelled differently from the rest, so it is
            // chosen separately.
            String name = i == 1 ? "jan_26_autobg_effect_1" : "jan_26_autobg_eeffect_" + i;
            lookup.setBitmap(BitmapFactory.decodeResource(editor.getResources(), editor.getResources().getIdentifier(name, "drawable", editor.getPackageName())));
            // The expected result runs the same table through GPUImage on the saved photo and must
            // match the shown photo pixel for pixel.
            GPUImage gpu = new GPUImage(editor);
            gpu.setFilter(lookup);
            assertTrue("effect " + i, photoOf(editor).sameAs(gpu.getBitmapWithFilterApplied(photo)));
            // Each table must visibly change the photo.
            assertTrue("effect " + i, !photoOf(editor).sameAs(photo));
        }
        effects.getChildAt(0).performClick();
        // Child 0 puts back the very same Bitmap object, not a copy.
        assertTrue(photoOf(editor) == photo);

        // Back, and another frame opened: no photo picked there yet.
        editor.onBackPressed();
        // The second editor opens before any photo has been picked in it.
        India_PFG_PhotoEdit_Activity next = editor("offline", 1);
        next.findViewById(R.id.effect).performClick();
        assertEquals("Choose Image First..", ShadowToast.getTextOfLatestToast());
        // No effect entries are built without a photo.
        assertEquals(0, ((LinearLayout) next.findViewById(R.id.main_filter2)).getChildCount());
    }

    @Test
    public void brightnessDarkensBelowAHundredAndLightensAbove() throws Exception {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 0);
        // A mid-grey photo, 0x80 in each channel.
        India_PFG_FlipImageActivity flip = pick(editor, photo(0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080));
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        editor.findViewById(R.id.bbritness).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rlbritness).getVisibility());
        SeekBar slider = editor.findViewById(R.id.sk_britness);
        View photo = editor.findViewById(R.id.g_llary);
        int[] grey = new int[3];
        // 100 is the neutral level; 40 must darken and 160 lighten the red channel by more than
        // 40.
        int[] levels = {100, 40, 160};
        for (int i = 0; i < 3; i++) {
            slider.setProgress(levels[i]);
            // The drawn view is read rather than its bitmap, so a change applied while drawing
            // counts as well as one made to the bitmap.
            Bitmap b = drawn(photo);
            grey[i] = Color.red(b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        }
        // At 100 the grey stays within 12 of 0x80.
        assertTrue(Math.abs(grey[0] - 0x80) < 12);
        assertTrue(grey[1] < grey[0] - 40);
        assertTrue(grey[2] > grey[0] + 40);
    }

    @Test
    public void nextHandsTheEditingAreaToTheDecorateScreen() throws Exception {
        India_PFG_PhotoEdit_Activity editor = editor("offline", 5);
        editor.findViewById(R.id.bnext).performClick();
        // Next with no photo only shows this toast and starts nothing.
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        India_PFG_FlipImageActivity flip = pick(editor, photo(RED, BLUE, GREEN, YELLOW));
        flip.findViewById(R.id.doneflp).performClick();
        returnResult(editor, flip);
        editor.findViewById(R.id.bnext).performClick();
        // The test waits for the decorate screen to be started after the capture.
        India_PFG_Jobs.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(India_PFG_PhotoFrame_Activity.class.getName(), next.getComponent().getClassName());
        // The opening position and type pass through unchanged.
        assertEquals(5, next.getIntExtra("position", -1));
        assertEquals("offline", next.getStringExtra("type"));
        // The static bitmap holds the editing area exactly as it is drawn.
        assertTrue(India_PFG_PhotoEdit_Activity.bitmap.sameAs(drawn(editor.findViewById(R.id.savelayout))));
    }

    @Test
    public void cropScreenSetsEachRatioTurnsAndHandsOnTheCrop() throws Exception {
        // The crop screen's "image" extra takes the PNG's file path, not a Uri.
        File file = new File(photo(RED, BLUE, GREEN, YELLOW).getPath());
        India_PFG_CropActivity crop = Robolectric.buildActivity(India_PFG_CropActivity.class,
                new Intent().putExtra("image", file.getPath())).setup().get();
        CropImageView view = crop.findViewById(R.id.crop_img);
        assertNotNull(view.getDrawable());
        // The 64 x 40 picture is shown at 500 x 312.
        int[][] ratios = {{R.id.buttonFitImage, 500, 312}, {R.id.button1_1, 1, 1}, {R.id.button3_4, 3, 4},
                {R.id.button4_3, 4, 3}, {R.id.button9_16, 9, 16}, {R.id.button16_9, 16, 9}, {R.id.buttonCustom, 7, 5},
                {R.id.buttonFree, 500, 312}, {R.id.button_igtv, 3, 4}, {R.id.button_tweet_pic, 1, 1},
                {R.id.button_highlight, 1, 1}, {R.id.button_istory, 9, 16}, {R.id.button_tweet_pc, 16, 9},
                {R.id.button_tweet_fleet, 9, 16}};
        for (int[] r : ratios) {
            crop.findViewById(r[0]).performClick();
            Bitmap b = view.getCroppedBitmap();
            // The cropped bitmap's width over height must match the ratio, and the failure message
            // names the button.
            assertEquals(crop.getResources().getResourceEntryName(r[0]), (float) r[1] / r[2], (float) b.getWidth() / b.getHeight(), 0.01f);
        }
        // Fit again, so the turns below act on the whole picture.
        crop.findViewById(R.id.buttonFitImage).performClick();
        // A right turn is clockwise, so the left column moves to the top: red, blue, green, yellow
        // become green, red, yellow, blue.
        crop.findViewById(R.id.buttonRotateRight).performClick();
        assertQuarters(view.getCroppedBitmap(), GREEN, RED, YELLOW, BLUE);
        // Two left turns from there leave one left turn in all: blue, yellow, red, green.
        crop.findViewById(R.id.buttonRotateLeft).performClick();
        crop.findViewById(R.id.buttonRotateLeft).performClick();
        Bitmap turned = view.getCroppedBitmap();
        assertQuarters(turned, BLUE, YELLOW, RED, GREEN);
        // Done finishes with RESULT_OK and leaves the crop in the static RESULT_BITMAP, pixel for
        // pixel.
        crop.findViewById(R.id.buttonDone).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(India_PFG_Utils.RESULT_BITMAP.sameAs(turned));

        // A file that is no picture opens the screen with nothing to crop.
        File text = File.createTempFile("note", ".png", crop.getCacheDir());
        // Bytes that no decoder reads as a picture.
        Files.write(text.toPath(), "not a picture".getBytes());
        crop = Robolectric.buildActivity(India_PFG_CropActivity.class, new Intent().putExtra("image", text.getPath())).setup().get();
        // shown throws on a null drawable, so this passes only when the view holds a
        // BitmapDrawable without a bitmap.
        assertNull(shown(crop.findViewById(R.id.crop_img)));
    }
}
