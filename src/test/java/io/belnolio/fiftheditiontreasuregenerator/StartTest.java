/*
 * Launches the app from the package manager's launch intent, as a launcher would, and checks the
 * first screen and one stored Monster record. It then renders the whole window to a PNG. The
 * activity class comes from the intent's component name, not from a class named here, so the test
 * follows whatever activity the manifest marks as the launcher. GraphicsMode NATIVE makes
 * Robolectric draw real pixels into the bitmap.
 */
package io.belnolio.fiftheditiontreasuregenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import io.belnolio.fiftheditiontreasuregenerator.fragment.TreasureGeneratorFragment;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// Starts the app as the launcher does and draws its first screen to target/start-screen.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startsOnTheTreasureGeneratorScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragment and the action bar title are in place before the asserts. asSubclass throws
        // ClassCastException if the launcher activity is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class), launch).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TreasureGeneratorFragment);
        assertEquals(activity.getString(R.string.treasure_generator_fragment_title), activity.getSupportActionBar().getTitle());
        // The record with rowId 539 must already be in the default Realm when the app has started.
        // findFirst returns null when no record matches, and the next line then fails with a
        // NullPointerException.
        Monster potion = Realm.getDefaultInstance().where(Monster.class).equalTo("rowId", 539L).findFirst();
        assertTrue(potion.getSpeed().contains("Haste spell"));

        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at a fixed 1080x1920 with EXACTLY specs,
        // because a view that was never laid out has zero size and draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws. The quality value
        // 100 has no effect on PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
