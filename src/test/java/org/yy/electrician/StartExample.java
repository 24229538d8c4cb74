/*
 * Runs the app's first-run flow from the launch intent, one activity at a time, with native
 * graphics so that views draw real pixels. Each pass builds the activity the previous one started,
 * lets posted work run, and saves a screenshot of its screen and of any dialog still showing
 * before cancelling that dialog. The subject chooser gets a first-row pick and a confirm. The loop
 * ends when an activity starts nothing, and the main screen's delayed startup dialog is captured
 * last.
 */
package org.yy.electrician;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.yy.electrician.subject.SubjectChooseActivity;

/**
 * The start, as the host does it: launches the manifest's launcher activity with the app's own
 * Application, follows each activity that one starts, and saves a screenshot of each screen
 * under target/start/. The user's part on a first run: cancel the sign-in dialog, pick a
 * subject, confirm. Run: mvn test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    /**
     * Counts screenshots so that file names sort in the order they were taken.
     */
    int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends once an activity has started nothing, when getNextStartedActivity gives null.
        while (intent != null) {
            // buildActivity needs a Class, so the class is loaded by the name in the intent's
            // component.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            shot(activity.getWindow().getDecorView(), type.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that was already cancelled on an earlier pass is no longer showing, so it
            // is not captured twice.
            if (dialog != null && dialog.isShowing()) {
                shot(dialog.getWindow().getDecorView(), type.getSimpleName() + "-dialog");
                dialog.cancel();
            }
            if (activity instanceof SubjectChooseActivity) {
                SubjectChooseActivity choose = (SubjectChooseActivity) activity;
                // Picks the first subject row; the confirm below then starts the next activity.
                choose.binding.recyclerView.getChildAt(0).performClick();
                idle();
                shot(activity.getWindow().getDecorView(), type.getSimpleName() + "-chosen");
                choose.binding.firstConfirmButton.performClick();
            }
            idle();
            // The next screen is whatever this activity started while the looper ran.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The main screen's startup notice comes a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MainActivity-startup");
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void shot(View root, String name) throws Exception {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The fourth shot of a screen called Main becomes target/start/4-Main.png.
        File file = new File("target/start/" + (++shots) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
