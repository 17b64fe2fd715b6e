/*
 * Boots the app under Robolectric with native graphics, so drawing the decor view into a bitmap
 * gives real rendered pixels. The server from India_PFG_Jobs comes up before the activity is
 * built. The launcher class is looked up through the package manager. The screen is read and saved
 * only once Start_bt is visible, and stopping the server is the last step.
 */
package com.ixvetec.NewYearPhotoEditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Starts the program in its host: the replacement server, then the manifest's launcher activity, until Start shows.
 * Prints the screen in front with its texts and saves its picture as target/start.png.
 * Run: mvn -B test -Dtest=India_PFG_Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class India_PFG_Start {

    @Test
    public void start() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is resolved from the manifest's launch intent instead of being named in
        // code. A package with no launcher activity leaves launch null, and this line then throws
        // NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in order, so the window's
        // view tree is attached before any view is looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View start = activity.findViewById(R.id.Start_bt);
        India_PFG_Jobs.waitFor(() -> start.getVisibility() == View.VISIBLE);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getLocalClassName());
        System.out.println("Texts: " + India_PFG_Jobs.texts(screen, new ArrayList<>()));
        // The size comes from the decor view's last layout. A width or height of zero would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        server.stop();
    }
}
