package com.ixvetec.NewYearPhotoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the job tests share: the replacement server on the app's server_url port, and waiting on the main looper. */
public class India_PFG_Jobs {

    public static StubServer server() throws Exception {
        // The stub listens on the port of the app's own server_url, so the app's requests reach it
        // with no change to the resource.
        return StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    /** While cut[0] holds, the server sends half of img/name and drops the line; after that, the whole picture. */
    public static void cutOff(StubServer server, String name, boolean[] cut) {
        server.server.createContext("/img/" + name, exchange -> {
            byte[] body = Files.readAllBytes(StubServer.DATA.resolve("img/" + name));
            // A length of 0 sends the body chunked with no announced size, so a cut body cannot
            // end cleanly as a short, complete reply.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body, 0, cut[0] ? body.length / 2 : body.length);
            exchange.getResponseBody().flush();
            if (cut[0]) {
                // Throwing skips close(), so the chunked body never gets its end and the reader
                // sees the transfer break off partway.
                throw new IOException("line dropped");
            }
            exchange.close();
        });
    }

    /** Runs the main looper, its clock going 100 ms a turn, letting network replies arrive, until done holds (20 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This is wall-clock time, because idleFor moves only the looper's clock and network
        // threads need real time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Gives the server and loader threads real time between turns of the looper.
            Thread.sleep(20);
        }
    }

    /** The texts of the shown TextViews under view. */
    public static List<String> texts(View view, List<String> into) {
        // Hidden views and empty texts are skipped, so the list holds only what a user could read.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
