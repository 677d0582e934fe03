/*
 * Runs one Robolectric test with native graphics, so drawing produces real pixels: it starts the
 * test server, brings MainActivity up to resumed, dumps and photographs the decor view, then
 * expects the text Set your runway and no Back text. The server is stopped in finally, so that
 * happens even when an assertion fails.
 */
package de.ilovefoxes.kilometerbudget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the stand-in server, then MainActivity on first start, printed and photographed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void firstStartShowsTheSetupScreen() throws Exception {
        LubeLoggerStub server = TestSupport.startServer();
        try {
            System.out.println("LubeLogger stand-in: http://127.0.0.1:" + server.port() + " (API key " + TestSupport.API_KEY + ")");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.await(() -> true);
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out by hand at a fixed 720 by 1600 px gives the dump and the
            // screenshot a size that does not depend on the device configuration.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1600);
            System.out.print(TestSupport.dump(root));
            Bitmap shot = Bitmap.createBitmap(720, 1600, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The target directory must exist under the working directory, or FileOutputStream
            // throws and the test fails.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
            assertNotNull(TestSupport.findText(root, "Set your runway"));
            assertNull(TestSupport.findText(root, "Back"));
        } finally {
            server.stop();
        }
    }
}
