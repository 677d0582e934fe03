/*
 * Renders CarScreens composables into a plain LinearLayout with UiComposer.setContent and checks
 * the resulting Android views by their text and tags. Each test wraps a composable call in a
 * Screen whose passes counter shows how many composition passes ran. Writes to States.mutableOf
 * values only schedule a pass, which runs when the test idles the main looper, while
 * composer.recompose forces a pass at once. The header tests change inputs and look for texts,
 * click handlers and enabled flags, and the picker test covers the remembered open flag, selection
 * and the empty-list case.
 */
package unnamed;

import static de.ilovefoxes.kilometerbudget.TestSupport.click;
import static de.ilovefoxes.kilometerbudget.TestSupport.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Composables of CarScreens drawn through the Compose stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComposeStandInTest {
    /** Screen content: runs body in every pass and counts the passes. */
    static final class Screen implements ActiveStateListener {
        /**
         * Receives the composer on each pass; the test lambdas place their composables into it.
         */
        final Consumer<UiComposer> body;
        int passes;

        Screen(Consumer<UiComposer> body) {
            this.body = body;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Counted before the body runs, so passes includes a pass whose body throws.
            passes++;
            body.accept((UiComposer) composer);
            return UnitValue.INSTANCE;
        }
    }

    /**
     * Vertical layout on the application context with no window; setContent fills it with views.
     */
    private static ViewGroup host() {
        LinearLayout host = new LinearLayout(RuntimeEnvironment.getApplication());
        host.setOrientation(LinearLayout.VERTICAL);
        return host;
    }

    /**
     * Runs every pending main-looper task, which is where scheduled composition passes happen in
     * these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order, and
     * returns the first instance of type or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void runwayHeaderShowsTitleFallbackAndDisablesRefreshWhileLoading() throws Exception {
        // calls[0] counts Refresh clicks and calls[1] counts Settings clicks.
        int[] calls = new int[2];
        MutableValue title = States.mutableOf("Golf lease");
        MutableValue loading = States.mutableOf(false);
        Screen screen = new Screen(c -> CarScreens.RunwayHeader((String) title.getValue(), (Boolean) loading.getValue(),
                () -> calls[0]++, () -> calls[1]++, c, 0));
        ViewGroup host = host();
        UiComposer.setContent(host, screen);
        assertNotNull(findText(host, "Mileage runway"));
        assertNotNull(findText(host, "Golf lease"));
        click(host, "Refresh");
        click(host, "Settings");
        assertArrayEquals(new int[] {1, 1}, calls);

        // two writes (one from another thread): no pass until the main looper runs, then exactly one
        Thread writer = new Thread(() -> title.setValue("  "));
        writer.start();
        writer.join();
        loading.setValue(true);
        // Both writes have only scheduled work so far: the single pass is the one from setContent.
        assertEquals(1, screen.passes);
        idle();
        assertEquals(2, screen.passes);
        // The blank title "  " makes the header fall back to the generic label.
        assertNotNull(findText(host, "Your lease"));
        assertNull(findText(host, "Golf lease"));
        assertNull(findText(host, "Refresh"));
        // While loading, the Refresh label is replaced by a ProgressBar, so the bar's parent is
        // the refresh control itself.
        View refresh = (View) find(host, ProgressBar.class).getParent();
        assertFalse(refresh.isEnabled());
        assertFalse(refresh.hasOnClickListeners());
        click(host, "Settings"); // settings stays enabled
        assertArrayEquals(new int[] {1, 2}, calls);
    }

    @Test
    public void settingsHeaderShowsBackOnlyAfterFirstRun() {
        // Plain arrays, not state values: changing firstRun schedules nothing, so recompose is
        // called by hand.
        boolean[] firstRun = {true};
        int[] backs = {0};
        ViewGroup host = host();
        UiComposer composer = UiComposer.setContent(host,
                new Screen(c -> CarScreens.SettingsHeader(firstRun[0], () -> backs[0]++, c, 0)));
        assertNotNull(findText(host, "Set your runway"));
        assertNotNull(findText(host, "Connect your car, then define the limits."));
        assertNull(findText(host, "Back"));

        firstRun[0] = false;
        composer.recompose();
        assertNotNull(findText(host, "Settings"));
        assertNotNull(findText(host, "Connection and mileage limits"));
        assertNull(findText(host, "Set your runway"));
        click(host, "Back");
        assertEquals(1, backs[0]);
    }

    @Test
    public void vehiclePickerOpensChoosesAndCloses() {
        List<Vehicle> cars = Arrays.asList(new Vehicle(1, "Golf", false), new Vehicle(2, "Zoe", false));
        // Id 2 is selected, so the closed picker shows only the second vehicle's name.
        MutableValue selected = States.mutableOf(2);
        boolean[] shown = {true};
        List<Object> chosen = new ArrayList<>();
        Screen screen = new Screen(c -> {
            if (shown[0]) {
                CarScreens.VehiclePicker(cars, (Integer) selected.getValue(), "Choose a vehicle", v -> {
                    chosen.add(v);
                    selected.setValue(((Vehicle) v).id);
                    return UnitValue.INSTANCE;
                }, c, 0);
            }
        });
        ViewGroup host = host();
        UiComposer composer = UiComposer.setContent(host, screen);
        View picker = host.findViewWithTag("vehicle_picker"); // test tag -> view tag
        assertNotNull(findText(picker, "Zoe"));
        assertNull(findText(host, "Golf"));

        picker.performClick();
        // The click writes the remembered open flag; idling runs its pass, giving 2.
        idle();
        assertEquals(2, screen.passes);
        composer.recompose(); // the remembered open flag survives a new pass
        assertNotNull(findText(host, "Golf"));

        click(host, "Golf"); // closes the menu and selects: two writes, one pass
        idle();
        assertEquals(Collections.singletonList(cars.get(0)), chosen);
        // Four passes: setContent, opening, the manual recompose, and one for both writes of the
        // click.
        assertEquals(4, screen.passes);
        assertNotNull(findText(host.findViewWithTag("vehicle_picker"), "Golf"));
        assertNull(findText(host, "Zoe"));
        selected.setValue(1); // same value: no pass
        idle();
        assertEquals(4, screen.passes);

        // open, leave the composition and come back: the remembered flag starts closed again
        host.findViewWithTag("vehicle_picker").performClick();
        idle();
        assertNotNull(findText(host, "Zoe"));
        // One pass without the picker drops its remembered state, so showing it again starts
        // closed.
        shown[0] = false;
        composer.recompose();
        shown[0] = true;
        composer.recompose();
        assertNull(findText(host, "Zoe"));

        // no vehicles: the placeholder on a disabled button
        ViewGroup empty = host();
        // A null selection over an empty list shows the hint text on a disabled picker.
        UiComposer.setContent(empty, new Screen(c -> CarScreens.VehiclePicker(Collections.emptyList(), null,
                "Test the connection to list your vehicles", v -> null, c, 0)));
        View none = empty.findViewWithTag("vehicle_picker");
        assertFalse(none.isEnabled());
        assertNotNull(findText(none, "Test the connection to list your vehicles"));
    }
}
