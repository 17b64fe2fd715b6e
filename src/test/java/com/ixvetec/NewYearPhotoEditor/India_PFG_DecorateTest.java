/*
 * Robolectric tests that drive the decorate screen opened by the editor's Next, and the share
 * screen that follows a save. They cover overlays, text and quote dialogs, stickers, likes, saving
 * with and without the watermark, and sharing. open seeds the editor's static bitmap, then builds
 * the activity with "type" and "position" extras; openOnline first builds the frame list so its
 * server data is in place. Results from other screens reach this one through their static fields,
 * set before receiveResult delivers the result. Each test gets its own stub server from setUp,
 * whose recorded likes and downloads the assertions read.
 */
package com.ixvetec.NewYearPhotoEditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_App_Frame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_CatStickerActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoFrame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_QuotesActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_ShareActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_MySingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

/** The decorate-and-save screen opened by the photo editor's Next, and the share screen after a save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class India_PFG_DecorateTest {
    /**
     * Set fresh for every test; tests read its canned items and its likes and downloads records to
     * see what the app sent.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // Built before each test, so no likes or downloads carry over from an earlier test.
        server = India_PFG_Jobs.server();
    }

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so every server started in setUp is
        // stopped.
        server.stop();
    }

    /** Next in the editor: its capture (a yellow picture) in the static bitmap, then "position" and "type". */
    static India_PFG_PhotoFrame_Activity open(String type, int position) {
        // The static must be in place before setup() below runs the activity's lifecycle, since it
        // stands for the capture the editor would have left.
        India_PFG_PhotoEdit_Activity.bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        India_PFG_PhotoEdit_Activity.bitmap.eraseColor(Color.YELLOW);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), India_PFG_PhotoFrame_Activity.class)
                .putExtra("position", position).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so its views are ready for
        // findViewById on return.
        return Robolectric.buildActivity(India_PFG_PhotoFrame_Activity.class, intent).setup().get();
    }

    /** Main's start button, the frame list of category 37 from the server, then the editor's Next on frame position. */
    static India_PFG_PhotoFrame_Activity openOnline(int position) throws Exception {
        // Set before the frame list is built, so the list reads this value while its setup() runs.
        India_PFG_Utils.frm_int = 101;
        India_PFG_App_Frame_Activity frames = Robolectric.buildActivity(India_PFG_App_Frame_Activity.class).setup().get();
        // Waits until the frame list's adapter exists, taken as the sign that its server frames
        // have arrived, before the decorate screen opens on one of them.
        India_PFG_Jobs.waitFor(() -> frames.JPE_Zone_adapterImageQuotes != null);
        return open("online", position);
    }

    /** A finger tap on the row at position, as the RecyclerTouchListener sees it. */
    static void tap(RecyclerView list, int position) {
        // Scrolling only requests a layout; idling the main looper runs it, so the view holder for
        // position exists and the lookup below is not null.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getX and getY are relative to the list, the same coordinates list.dispatchTouchEvent
        // expects; the point is the row's centre.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one time and point, so no movement or hold lies between them and the
        // pair reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Bitmap draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether anything shows on the sticker layer. */
    static boolean hasSticker(India_PFG_PhotoFrame_Activity activity) {
        // The layer draws nothing while empty, so the first pixel with any opacity, scanned column
        // by column, means a sticker; an empty layer costs a full width × height scan.
        Bitmap layer = draw(activity.stickerview1);
        for (int x = 0; x < layer.getWidth(); x++) {
            for (int y = 0; y < layer.getHeight(); y++) {
                if (Color.alpha(layer.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static Dialog shownDialog() {
        // Clicks post their work, so idling first lets the dialog show before the latest one is
        // read.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void overlayListLaysTheTappedOverlayAndTheSliderSetsItsOpacity() {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        RecyclerView overlays = activity.findViewById(R.id.ovarlay_recycle);
        ImageView overlay = activity.findViewById(R.id.overlay_img);
        activity.findViewById(R.id.ovarlay_btn).performClick();
        assertEquals(View.VISIBLE, overlays.getVisibility());
        // Thirty overlays are listed; the one at position 3 is identified through the shadow's
        // record of the resource its drawable was loaded from.
        assertEquals(30, overlays.getAdapter().getItemCount());
        tap(overlays, 3);
        assertNotNull(overlay.getDrawable());
        assertEquals(R.drawable.jan_26_autobg_overlay_3, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        // A freshly tapped overlay starts at alpha 37; the slider at 80 must raise it to 200.
        assertEquals(37, overlay.getImageAlpha());
        ((SeekBar) activity.findViewById(R.id.seek_overlay)).setProgress(80);
        assertEquals(200, overlay.getImageAlpha());
    }

    @Test
    public void textDialogTakesTextColourBackgroundFontAndSizeAndDoneAddsASticker() {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        activity.findViewById(R.id.btext).performClick();
        Dialog dialog = shownDialog();
        TextView preview = dialog.findViewById(R.id.tvEnterText);
        ((EditText) dialog.findViewById(R.id.etForEnterText)).setText("Happy 2027");
        assertEquals("Happy 2027", preview.getText().toString());
        // Colour row 2 sets the text colour to cat2 and background row 1 sets the background to
        // cat1; using different rows keeps the two lists apart.
        tap(dialog.findViewById(R.id.color_recycler1), 2);
        assertEquals(ContextCompat.getColor(activity, R.color.cat2), preview.getCurrentTextColor());
        tap(dialog.findViewById(R.id.bg_color_recycler1), 1);
        assertEquals(ContextCompat.getColor(activity, R.color.cat1), ((ColorDrawable) preview.getBackground()).getColor());
        // Robolectric lists the quotes folder's files too, after the fonts; a device lists the folder last.
        assertEquals(Arrays.asList("fonts/Font_Mono.ttf", "fonts/Font_Sans.ttf", "fonts/Font_Serif.ttf"), activity.fontList.subList(0, 3));
        // Kept only to prove that font row 2 puts a different Typeface object on the preview.
        Object font = preview.getTypeface();
        tap(dialog.findViewById(R.id.gvFontList), 2);
        assertNotSame(font, preview.getTypeface());
        dialog.findViewById(R.id.t50).performClick();
        // getTextSize is in pixels, so the t50 button's 26 sp is multiplied by scaledDensity
        // before comparing.
        assertEquals(26f * activity.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01f);
        // Checked before Done, so the sticker seen afterwards is the one Done added.
        assertFalse(hasSticker(activity));
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(hasSticker(activity));
    }

    @Test
    public void textDialogDoneWithNoTextAddsNoneAndSaysSo() {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        activity.findViewById(R.id.btext).performClick();
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(hasSticker(activity));
        // Apart from the absent sticker, this toast is the only sign that Done refused the empty
        // text.
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quotePickedInTheQuotesScreenOpensTheDialogAndDoneAddsIt() {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        activity.findViewById(R.id.bquote).performClick();
        Intent quotes = shadowOf(activity).getNextStartedActivity();
        assertEquals(India_PFG_QuotesActivity.class.getName(), quotes.getComponent().getClassName());
        // The chosen quote travels in this static field, not in the result intent, so it is set
        // before the result is delivered; the dialog shows it without its leading space and
        // trailing newline.
        India_PFG_QuotesActivity.selquote = " Cheers to a bright new year \n";
        // receiveResult answers the started quotes intent as if that screen had returned OK.
        shadowOf(activity).receiveResult(quotes, Activity.RESULT_OK, new Intent());
        Dialog dialog = shownDialog();
        assertEquals("Cheers to a bright new year", ((TextView) dialog.findViewById(R.id.Quotes)).getText().toString());
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(hasSticker(activity));
    }

    @Test
    public void quoteDialogDoneWithTheTextClearedAddsNone() {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        activity.findViewById(R.id.bquote).performClick();
        India_PFG_QuotesActivity.selquote = "Cheers";
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.etForEnterText)).setText("");
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(hasSticker(activity));
    }

    @Test
    public void stickerPickedInTheStickerScreenIsDownloadedAndAdded() throws Exception {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        activity.findViewById(R.id.bsticker).performClick();
        Intent stickers = shadowOf(activity).getNextStartedActivity();
        assertEquals(India_PFG_CatStickerActivity.class.getName(), stickers.getComponent().getClassName());
        // The first image_big of "61" in the stub server's own canned response, so the download
        // reaches a file the server actually has.
        India_PFG_CatStickerActivity.string_sticker = server.items.getJSONObject("get_image_quotes_cat_id2").getJSONArray("61").getJSONObject(0).getString("image_big");
        shadowOf(activity).receiveResult(stickers, Activity.RESULT_OK, new Intent());
        // The result returns at once; the download is not waited for on the main thread.
        assertFalse(hasSticker(activity));
        // The sticker appears only once the background download ends.
        India_PFG_Jobs.waitFor(() -> hasSticker(activity));
    }

    @Test
    public void likeTogglesOnTheServerAndTheCountAndIconFollow() throws Exception {
        India_PFG_PhotoFrame_Activity activity = openOnline(1);
        TextView count = activity.findViewById(R.id.blike_tx);
        ImageView like = activity.findViewById(R.id.blike);
        // Position 1 of the online list is frame 1002 in the stub data, which starts with seven
        // likes.
        assertEquals("7", count.getText().toString());
        like.performClick();
        // The count changes only after the server answers, so the test waits for "8".
        India_PFG_Jobs.waitFor(() -> count.getText().toString().equals("8"));
        assertEquals(R.drawable.jan_26_likefill, shadowOf(like.getDrawable()).getCreatedFromResId());
        // The server holds one like for 1002; the second click takes it away again, back to 7 and
        // the empty icon.
        assertEquals(1, server.likes.get("1002").size());
        // After a like, the screen's list equals the shared singleton's copy of the frame list.
        assertEquals(activity.JPE_Zone_arrayList, India_PFG_MySingleton.getInstance().getQuotesTemp());
        like.performClick();
        India_PFG_Jobs.waitFor(() -> count.getText().toString().equals("7"));
        assertEquals(R.drawable.jan_26_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertEquals(0, server.likes.get("1002").size());
    }

    /** Save, then the dialog's button; returns the saved picture once the share screen is asked for. */
    static File save(India_PFG_PhotoFrame_Activity activity, int button) throws Exception {
        activity.findViewById(R.id.bsave).performClick();
        // The dialog's two buttons choose between with_btn (watermark) and remove_btn (no
        // watermark).
        shownDialog().findViewById(button).performClick();
        // Waiting on the share intent covers any saving work done off the main thread.
        India_PFG_Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(India_PFG_ShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved picture's path arrives in the "parth" extra.
        File file = new File(share.getStringExtra("parth"));
        String name = activity.getString(R.string.app_name);
        // The folder is named after the app inside the public Pictures directory, and the file
        // name is the app name, exactly thirteen digits and ".jpg".
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name), file.getParentFile());
        assertTrue(file.getName().matches(name + "\\d{13}\\.jpg"));
        return file;
    }

    /** Whether the bottom right corner of the picture is under the dark watermark. */
    static boolean watermarked(File file) {
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The pixel three in from the bottom and right edges counts as watermarked when not
        // transparent and its red is below half: opaque black passes, while the yellow capture
        // (red 0xFF) fails.
        int corner = saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3);
        return Color.alpha(corner) > 0 && Color.red(corner) < 0x80;
    }

    @Test
    public void saveWithWatermarkWritesThePictureReportsTheDownloadAndOpensShare() throws Exception {
        India_PFG_PhotoFrame_Activity activity = openOnline(1);
        assertTrue(watermarked(save(activity, R.id.with_btn)));
        // Saving an online frame also reports one download of frame 1002 to the server, which may
        // arrive after the share intent.
        India_PFG_Jobs.waitFor(() -> server.downloads.getOrDefault("1002", 0) == 1);
    }

    @Test
    public void saveWithWatermarkOfAnOfflineFrameWorksToo() throws Exception {
        assertTrue(watermarked(save(open("offline", 4), R.id.with_btn)));
        // An offline frame still gets the watermark but reports no download.
        assertTrue(server.downloads.isEmpty());
    }

    @Test
    public void saveThatCannotWriteThePictureSaysSoAndOpensNoShare() throws Exception {
        India_PFG_PhotoFrame_Activity activity = open("offline", 0);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file where the app's folder goes, so the picture cannot be written.
        assertTrue(new File(pictures, activity.getString(R.string.app_name)).createNewFile());
        activity.findViewById(R.id.bsave).performClick();
        shownDialog().findViewById(R.id.with_btn).performClick();
        // The failure shows as a toast after the write is tried, so the test waits for any toast.
        India_PFG_Jobs.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        // Idling first means any share start queued after the toast would be recorded before the
        // check that none was.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void saveWithoutWatermarkSavesTheCleanPictureAtOnce() throws Exception {
        // With remove_btn the corner keeps the yellow capture instead of turning dark.
        assertFalse(watermarked(save(open("offline", 0), R.id.remove_btn)));
    }

    @Test
    public void shareScreenShowsThePictureAndSharesItsFile() throws Exception {
        File file = save(open("offline", 0), R.id.remove_btn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), India_PFG_ShareActivity.class).putExtra("parth", file.getPath());
        India_PFG_ShareActivity share = Robolectric.buildActivity(India_PFG_ShareActivity.class, intent).setup().get();
        // The share screen shows the saved file decoded, pixel for pixel.
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_img)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(file.getPath())));
        share.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
