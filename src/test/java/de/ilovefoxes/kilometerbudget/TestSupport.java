package de.ilovefoxes.kilometerbudget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import unnamed.ActiveStateListener;
import unnamed.AuthType;
import unnamed.CoroutineBuilders;
import unnamed.LambdaContinuation;
import unnamed.PendingState;
import unnamed.SettingsForm;
import unnamed.SettingsViewModel;
import unnamed.StandaloneTask;
import unnamed.ViewModelScopes;

/** Shared test helpers: the LubeLogger stand-in, waiting for background work, and reading the view tree. */
public final class TestSupport {
    public static final String API_KEY = "test-key";

    private TestSupport() {
    }

    public static Path dataFile() throws Exception {
        return Paths.get(TestSupport.class.getResource("/lubelogger-data.json").toURI());
    }

    /** The stand-in with the sample data, asking for the API key {@link #API_KEY}. */
    public static LubeLoggerStub startServer() throws Exception {
        return new LubeLoggerStub(0, dataFile(), API_KEY, null, null).start();
    }

    /** Runs the main looper until the condition holds; background threads get up to ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Saves settings for vehicle 1 at 127.0.0.1:port through the Save button's action (LambdaContinuation kind 10):
     * 2600 km a year, 45000 km lease from a year ago at odometer 9000. Waits for the save and the sync it starts.
     */
    public static void saveSettings(SettingsViewModel vm, int port, String apiKey) throws InterruptedException {
        LocalDate today = LocalDate.now();
        vm.updateForm(new SettingsForm("http://127.0.0.1:" + port, AuthType.API_KEY, apiKey, "", "", true, 1,
                "Skoda Enyaq", "2600", today.plusMonths(6), "45000", today.minusYears(1), today.plusYears(2), "9000"));
        new LambdaContinuation(0, vm, SettingsViewModel.class, "save", "save()V", 0, 0, 10).compute();
        drain(vm);
        drain(vm); // the save queues the sync behind the first marker
    }

    /** Waits until the view model's scope has run what was queued before. */
    private static void drain(SettingsViewModel vm) throws InterruptedException {
        StandaloneTask job = CoroutineBuilders.launch(ViewModelScopes.scopeOf(vm), null, null, new ActiveStateListener() {
            @Override
            public Object invoke(Object scope, Object completion) {
                return null;
            }
        }, 3);
        await(() -> !(job.state() instanceof PendingState));
    }

    /** One line per view: its class, its test tag and its text, indented by depth. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Object tag = view.getTag();
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (tag instanceof String || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (tag instanceof String) {
                out.append(" #").append(tag);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** The first shown TextView with exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view at or above the one showing this text that takes clicks. */
    public static void click(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows \"" + text + "\"", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue("\"" + text + "\" is disabled", view.isEnabled());
        view.performClick();
    }
}
