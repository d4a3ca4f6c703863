/*
 * Starts the app under Robolectric the way the Android launcher would, prints the current window
 * with its shown controls, and saves a PNG of the screen. The loop launches the launcher activity
 * and then each activity the previous one started, until one starts nothing, so the last activity
 * built is the screen captured. The qualifiers fix a 320x533dp hdpi display, and NATIVE graphics
 * mode makes drawing produce real pixels.
 */
package com.telmetec.gfx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of GFX under Robolectric: does the host's part (launches the app's launcher activity as Android would and
 * follows the activities it starts), prints the open window and its visible controls, and saves target/gfx-start.png.
 * Run: mvn -B -q test -Dtest=GfxStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class GfxStart {
    @Test
    public void start() throws Exception {
        // The package manager builds the launcher intent from the manifest; the loop below needs
        // it to be non-null.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.telmetec.gfx");
        Activity activity = null;
        while (intent != null) {
            // The class named by the intent's component is built with that intent, so its extras
            // reach the activity, and setup runs it through create, start and resume.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // This pops the next intent the activity started; null ends the loop, leaving activity
            // on the last one built.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // Runs tasks posted to the main looper during startup so window code has finished before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WDFenetre fenetre = WDFenetre.getFenetreEnCours();
        System.out.println("Window: " + (fenetre == null ? "(none)" : fenetre._getNom()) + " in " + activity.getClass().getName());
        if (fenetre != null) {
            for (WDChamp champ : fenetre.getChamps()) {
                View vue = champ.getVue();
                // Only controls actually on screen are listed; text views also print their text.
                if (vue.isShown()) {
                    System.out.println("  " + champ._getNom() + (vue instanceof TextView ? " \"" + ((TextView) vue).getText() + "\"" : ""));
                }
            }
        }
        // The decor view covers the whole window, so the bitmap is sized to it and the full screen
        // is drawn.
        View racine = activity.getWindow().getDecorView();
        Bitmap image = Bitmap.createBitmap(racine.getWidth(), racine.getHeight(), Bitmap.Config.ARGB_8888);
        racine.draw(new Canvas(image));
        try (FileOutputStream out = new FileOutputStream("target/gfx-start.png")) {
            // PNG is lossless, so the quality value has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/gfx-start.png");
    }
}
