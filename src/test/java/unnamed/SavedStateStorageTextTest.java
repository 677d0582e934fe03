/*
 * Exercises, under Robolectric with native graphics, a saved-state controller that saves through a
 * provider block and restores from a bundle. It also covers DispatchingTask kinds that open SQLite
 * databases and build open helpers, a typeface loader that caches its fallback, and helpers that
 * attach colour, size and locale spans and create bitmaps. Each test builds its objects directly
 * and checks the results through Android APIs.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.os.*;
import android.text.SpannableString;
import android.text.style.*;
import android.view.View;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Saved state (DispatchingTask 16-18), SQLite, typefaces, content capture (LambdaContinuation 0), spans, bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedStateStorageTextTest {
    static final String KEY = "androidx.savedstate.SavedStateRegistry";

    /**
     * Map-backed registry. registerProvider ignores the key, keeps the latest provider under
     * "provider" and returns null, so the test can pull the save block out. Restored values are
     * read by key, so a bundle put under KEY feeds the next controller.
     */
    static final class Backing extends HashMap<String, Object> implements BackingRegistry {
        public Registration registerProvider(String k, ResultBlock p) { put("provider", p); return null; }
        public Map getProviders() { return this; }
        public Object getRestoredValue(String k) { return get(k); }
    }

    @Test
    public void savedStateRoundTripsThroughABundle() {
        Backing first = new Backing(), second = new Backing();
        SavedStateController c1 = new SavedStateController(first);
        // The controller registered its save block while it was being constructed, so the block is
        // already in the map here.
        ResultBlock save = (ResultBlock) first.get("provider");
        assertNull(save.invoke()); // no registry yet
        Delegate registry = c1.getSavedStateRegistry();
        assertNull(save.invoke()); // nothing saved
        Bundle counter = new Bundle();
        counter.putInt("count", 3);
        // Adding a provider straight to the registry's map makes the next save include the
        // "counter" bundle.
        registry.binding.providers.put("counter", () -> counter);
        // The saved bundle is handed to a second backing under KEY, as a recreated owner would
        // receive it.
        second.put(KEY, save.invoke());
        SavedStateController c2 = new SavedStateController(second);
        LifecycleTracker lifecycle = c2.getLifecycleRegistry();
        assertEquals(1, lifecycle.observers.size()); // kind 18's restarter, leaves at CREATED
        lifecycle.setCurrentState(LifecycleState.CREATED);
        assertTrue(lifecycle.observers.isEmpty());
        Delegate restored = c2.getSavedStateRegistry();
        // A restored key can be consumed once; a second read of it gets null.
        assertEquals(3, restored.consumeRestoredStateForKey("counter").getInt("count"));
        assertNull(restored.consumeRestoredStateForKey("counter"));
        SavedValueEntry entry = new SavedValueEntry();
        entry.saver = (scope, v) -> "saved " + v;
        entry.value = 5;
        // Kind 16 passes the entry's value through its saver, giving "saved 5". An entry with no
        // saver set throws instead.
        assertEquals("saved 5", new DispatchingTask(16, entry).invoke());
        assertThrows(IllegalStateException.class, () -> new DispatchingTask(16, new SavedValueEntry()).invoke());
    }

    @Test
    public void sqliteCursorFactoryBindsAndOpenHelperCreates() {
        // Kind 4 with this delegate yields an open SQLiteDatabase, which the test closes itself.
        SQLiteDatabase memory = (SQLiteDatabase) new DispatchingTask(4, new Delegate(null, 0)).invoke();
        // The arrays are indexed from 1 to match the ?1..?5 parameters, and the type code picks
        // which array is read: 1 long, 2 double, 3 string, 4 blob. Type 5 binds null even though
        // longValues[5] holds 9, hence isNull(4) is true.
        ColumnData args = new ColumnData(5);
        args.types[1] = 1; args.longValues[1] = 42;
        args.types[2] = 2; args.doubleValues[2] = 2.5;
        args.types[3] = 3; args.stringValues[3] = "km";
        args.types[4] = 4; args.blobValues[4] = new byte[] {7};
        args.types[5] = 5; args.longValues[5] = 9;
        try (Cursor c = memory.rawQueryWithFactory(new CursorFactory(args), "SELECT ?1, ?2, ?3, ?4, ?5", null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("42 2.5 km 7 true", c.getLong(0) + " " + c.getDouble(1) + " " + c.getString(2) + " " + c.getBlob(3)[0] + " " + c.isNull(4));
        }
        memory.close();
        Context ctx = RuntimeEnvironment.getApplication();
        List<Object> created = new ArrayList<>();
        // created::add collects each database passed on creation, so the first open of a new file
        // adds exactly the writable database.
        OpenHelperConfig config = new OpenHelperConfig(ctx, "budget.db", created::add, true, false);
        config.writeAheadLoggingEnabled = true;
        DatabaseOpenHelper helper = (DatabaseOpenHelper) new DispatchingTask(8, config).invoke();
        // The database name resolves to a full path under the no-backup files directory rather
        // than the bare file name.
        assertEquals(new File(ctx.getNoBackupFilesDir(), "budget.db").getPath(), helper.getDatabaseName());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(List.of(db), created);
        // writeAheadLoggingEnabled, set on the config before the helper is built, carries over to
        // the opened database.
        assertTrue(db.isWriteAheadLoggingEnabled());
        helper.close();
    }

    @Test
    public void typefacesLoadAndFallbacksAreKept() {
        TypefaceLoader loader = new TypefaceLoader(new TypefaceFactoryImpl());
        // Kind 0 adapts the loader's four-argument load: family, weight, style and synthesis.
        ObjectFunctionAdapter load = new ObjectFunctionAdapter(0, loader);
        Typeface bold = (Typeface) load.invoke(new FontFamily("serif"), new FontWeight(700), new FontStyle(1), new FontSynthesis(0));
        // A successful load of a named family leaves the cache unset.
        assertTrue(bold.getWeight() == 700 && bold.isItalic() && loader.cache == null);
        // A path with no font file makes the load fall back, and that same fallback object is kept
        // in the cache.
        Object fallback = load.invoke(new FontFamily("/no/font.ttf"), new FontWeight(400), new FontStyle(0), new FontSynthesis(0));
        assertSame(fallback, loader.cache.value);
    }

    @Test
    public void contentCaptureSpansAndSrgbBitmap() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Kind 0 on an unattached view finds no capture session and returns null, yet still marks
        // the view important for content capture.
        assertNull(new LambdaContinuation(0, view, Object.class, "", "", 0, 0, 0).compute()); // detached: no session
        assertEquals(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, view.getImportantForContentCapture());
        SpannableString s = new SpannableString("Odometer reading");
        // A colour value of 16L adds no span. The second value carries 0xFFFF0000 in its upper 32
        // bits and yields that foreground colour.
        RuntimeHelpers.applyColorSpan(s, 16L, 0, 4);
        RuntimeHelpers.applyColorSpan(s, (long) 0xFFFF0000 << 32, 0, 4);
        ForegroundColorSpan fg = s.getSpans(0, 16, ForegroundColorSpan.class)[0];
        // Density 2 and font scale 1.5 make both factors visible. A 10f size with upper bits 1
        // gives 10 × 1.5 × 2 = 30 px, while the 3f size with upper bits 0 adds nothing.
        DensityScale density = new DensityScale() { public float getDensity() { return 2f; } public float fontScale() { return 1.5f; } };
        RuntimeHelpers.applyTextSizeSpan(s, 0x100000000L | Float.floatToRawIntBits(10f), density, 0, 4);
        RuntimeHelpers.applyTextSizeSpan(s, Float.floatToRawIntBits(3f), density, 10, 16);
        // The locales keep their order in the resulting LocaleSpan.
        RuntimeHelpers.applyLocaleSpan(s, new LocaleSet(List.of(new LocaleEntry(Locale.GERMAN), new LocaleEntry(Locale.FRENCH))), 0, 4);
        assertEquals(3, s.getSpans(0, 16, Object.class).length); // no span for 16L colour or unit 0
        assertEquals(0xFFFF0000, fg.getForegroundColor());
        assertEquals(30, s.getSpans(0, 16, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(new LocaleList(Locale.GERMAN, Locale.FRENCH), s.getSpans(0, 16, LocaleSpan.class)[0].getLocales());
        // Config code 0 gives an ARGB_8888 bitmap with alpha in the sRGB colour space.
        Bitmap bitmap = RuntimeHelpers.createBitmap(4, 3, 0).bitmap;
        assertEquals("4x3 ARGB_8888 true", bitmap.getWidth() + "x" + bitmap.getHeight() + " " + bitmap.getConfig() + " " + bitmap.hasAlpha());
        assertEquals(ColorSpace.get(ColorSpace.Named.SRGB), bitmap.getColorSpace());
    }
}
