/*
 * Collects static helpers for an Android app: text offset mapping, clamped text slicing, tracing
 * checks, state snapshot entry and reuse, packed float pairs, text sizes and spans, window insets,
 * bitmap colour spaces, selection anchors, a home screen mileage widget and a lazily composed
 * list. Offset mapping is the one instance-level part: subclasses supply the two raw directions
 * and the strict variants check each result by mapping it again. asReusableSnapshot and
 * restoreSnapshot are meant as a pair, and runInSnapshot does enter, run, exit and dispose in one
 * call. updateAllWidgets loads one account summary and hands it to buildWidgetViews, which fills
 * each budget period row through setBudgetText.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;

import de.ilovefoxes.kilometerbudget.MainActivity;
import de.ilovefoxes.kilometerbudget.R;
import de.ilovefoxes.kilometerbudget.widget.MileageWidgetProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Subclasses supply only the two raw mappings; the plain interface methods pass straight through
 * to them, and the strict ones add a second lookup. The class-level static fields are shared by
 * every caller in the process.
 */
public abstract class RuntimeHelpers implements OffsetNavigator {

   public static LayoutConfig globalState;

   /**
    * Filled on the first call of isTraceEnabled below API 29, together with isTagEnabledMethod, so
    * later calls skip the field lookup.
    */
   public static long traceTagApp;

   /**
    * Set after traceTagApp, so if getMethod throws, both lookups are retried on the next call.
    */
   public static Method isTagEnabledMethod;

   public static Method sectionBeginMethod;

   public static Method sectionEndMethod;

   public RuntimeHelpers() {
   }

   /**
    * The int argument is ignored; this builds the same object as the no-argument constructor.
    */
   public RuntimeHelpers(int ignored) {}

   @Override
   public int originalToTransformed(int originalOffset) {
      return originalToTransformedRaw(originalOffset);
   }

   @Override
   public int transformedToOriginal(int transformedOffset) {
      return transformedToOriginalRaw(transformedOffset);
   }

   /**
    * Maps the transformed offset, then feeds the result through transformedToOriginalRaw once more
    * and returns -1 if that second call fails. For example, if 7 maps to 4 but 4 maps to -1, the
    * answer is -1 rather than 4.
    */
   @Override
   public int transformedToOriginalStrict(int transformedOffset) {
      int raw = transformedToOriginalRaw(transformedOffset);
      if (raw == -1) return -1;
      if (transformedToOriginalRaw(raw) == -1) return -1;
      return raw;
   }

   /**
    * Mirror of the strict transformed-to-original check. A raw result is kept only if mapping it
    * again with originalToTransformedRaw does not give -1.
    */
   @Override
   public int originalToTransformedStrict(int originalOffset) {
      int raw = originalToTransformedRaw(originalOffset);
      if (raw == -1) return -1;
      if (originalToTransformedRaw(raw) == -1) return -1;
      return raw;
   }

   /**
    * The strict variants treat a return of -1 as a failed mapping, so implementations must use -1
    * for offsets they cannot map.
    */
   public abstract int transformedToOriginalRaw(int transformedOffset);

   public abstract int originalToTransformedRaw(int originalOffset);

   /**
    * Returns up to numChars characters that end at the selection start. With start 5 and numChars
    * 3 the slice is 2..5; with numChars 10 it is clamped to 0..5. If start - numChars overflows,
    * the start also becomes 0.
    */
   public static final AnnotatedText subSequenceFromEnd(AnnotatedSlice slice, int numChars) {
      AnnotatedText text = slice.text;
      long range = slice.range;
      int start = TextRangeUtils.start(range);
      int requestedStart = start - numChars;
      // a negative xor test means the subtraction overflowed
      int clampedStart = Math.max(0, ((start ^ requestedStart) & (numChars ^ start)) < 0 ? 0 : requestedStart);
      return text.subSequence(clampedStart, TextRangeUtils.start(range));
   }

   /**
    * Returns up to numChars characters that start at the selection end, clamped to the text
    * length. With end 4, numChars 3 and length 5 the slice is 4..5. If end + numChars overflows,
    * the end is also the text length.
    */
   public static final AnnotatedText subSequenceAfterCursor(AnnotatedSlice slice, int numChars) {
      AnnotatedText text = slice.text;
      long range = slice.range;
      int end = TextRangeUtils.end(range);
      int requestedEnd = end + numChars;
      // a negative xor test means the addition overflowed
      int clampedEnd = Math.min(((numChars ^ requestedEnd) & (end ^ requestedEnd)) < 0 ? text.text.length() : requestedEnd, text.text.length());
      return text.subSequence(end, clampedEnd);
   }

   public static final AnnotatedText subSequenceOfSelection(AnnotatedSlice slice) {
      return slice.text.subSequence(TextRangeUtils.start(slice.range), TextRangeUtils.end(slice.range));
   }

   /**
    * From API 29 the platform answers directly. On older versions, the hidden TRACE_TAG_APP field
    * and isTagEnabled method are looked up once by reflection, cached in the static fields and
    * invoked on every call. Lookup failures are logged and give false. An exception thrown inside
    * isTagEnabled is rethrown by handleReflectionException, so the return false after it only runs
    * for the other reflection errors.
    */
   public static boolean isTraceEnabled() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         return TraceApi29.isEnabled();
      } else {
         try {
            if (isTagEnabledMethod == null) {
               traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
               isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
         } catch (Exception e) {
            handleReflectionException("isTagEnabled", e);
            return false;
         }
      }
   }

   /**
    * InvocationTargetException is unwrapped: a RuntimeException cause is thrown as is, and any
    * other cause, Errors included, is wrapped in a new RuntimeException. All other exceptions are
    * only logged at verbose level under the tag Trace, and the caller carries on.
    */
   public static void handleReflectionException(String methodName, Exception e) {
      if (e instanceof InvocationTargetException) {
         Throwable targetException = e.getCause();
         if (targetException instanceof RuntimeException) {
            throw (RuntimeException) targetException;
         }
         throw new RuntimeException(targetException);
      } else {
         Log.v("Trace", "Unable to call " + methodName + " via reflection", e);
      }
   }

   /**
    * Each corner is a long holding two 32-bit halves. Comparing raw bits means a top-left of (4f,
    * 4f) on all four corners passes, while 0f against -0f in one corner fails even though the
    * floats compare equal.
    */
   public static final boolean isUniformCornerRadii(CornerRadii radii) {
      long topLeft = radii.topLeft;
      // both halves of the packed radius must be equal, and all corners the same
      return topLeft >>> 32 == (0xffffffffL & topLeft) && topLeft == radii.topRight && topLeft == radii.bottomRight && topLeft == radii.bottomLeft;
   }

   /**
    * The new holder is passed as both of the first two arguments, and the created result is stored
    * back in its own value field before the holder is returned.
    */
   public static DerivedStateHolder createStateObject(ActiveStateListener calculation) {
      DerivedStateHolder head = new DerivedStateHolder();
      head.value = ComposeHelpers.createCoroutineUnintercepted(head, head, calculation);
      return head;
   }

   /**
    * Reuses the parent itself only when it is a TransparentSnapshot or NestedSnapshot whose id
    * equals SnapshotIdHolder.current(). Otherwise a nested snapshot of the parent is created and
    * entered, and the snapshot that enter returns is dropped. Callers are expected to undo the
    * result with restoreSnapshot, which handles the reused and the new case differently.
    */
   public static StateSnapshot asReusableSnapshot(StateSnapshot parent) {
      // In the reuse case the read observer is nulled; restoreSnapshot puts the caller's saved
      // observer back when it receives the same object as previous and current.
      if (parent instanceof TransparentSnapshot && ((TransparentSnapshot)parent).id == SnapshotIdHolder.current()) {
         ((TransparentSnapshot)parent).readObserver = null;
         return parent;
      } else {
         if (parent instanceof NestedSnapshot) {
            NestedSnapshot snapshotImpl = (NestedSnapshot)parent;
            if (snapshotImpl.id == SnapshotIdHolder.current()) {
               snapshotImpl.readObserver = null;
               return parent;
            }
         }

         StateSnapshot reusableSnapshot = SnapshotKernel.createNested(parent, null, false);
         reusableSnapshot.enter();
         return reusableSnapshot;
      }
   }

   /**
    * Runs func with block added as a read observer and returns func's result.
    */
   public static final Object runInSnapshot(ReadBlock block, ResultBlock func) {
      StateSnapshot currentSnapshot = SnapshotKernel.currentSnapshotHolder.get();
      Object result;
      // The fast path keeps the current transparent snapshot. It chains a new read observer in
      // front of the old one, and the finally block puts both saved observers back even if func
      // throws.
      if (currentSnapshot instanceof TransparentSnapshot && ((TransparentSnapshot)currentSnapshot).id == SnapshotIdHolder.current()) {
         ActiveWatcher previousReadObserver = ((TransparentSnapshot)currentSnapshot).readObserver;
         ActiveWatcher previousWriteObserver = ((TransparentSnapshot)currentSnapshot).writeObserver;

         try {
            ((TransparentSnapshot)currentSnapshot).readObserver = SnapshotKernel.createReadObserver(block, previousReadObserver, true);
            ((TransparentSnapshot)currentSnapshot).writeObserver = previousWriteObserver;
            result = func.perform();
         } finally {
            ((TransparentSnapshot)currentSnapshot).readObserver = previousReadObserver;
            ((TransparentSnapshot)currentSnapshot).writeObserver = previousWriteObserver;
         }

         return result;
      } else {
         StateSnapshot impl;
         // A current snapshot that is not a MutableSnapshot gets a nested snapshot from
         // takeNestedSnapshot. With no current snapshot, or a mutable one, a new
         // TransparentSnapshot wraps it, with null as the parent when there is none.
         if (currentSnapshot != null && !(currentSnapshot instanceof MutableSnapshot)) {
            impl = currentSnapshot.takeNestedSnapshot(block);
         } else {
            impl = new TransparentSnapshot(currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot)currentSnapshot : null, block, null, true, false);
         }

         // Both finally blocks are needed: the inner one exits back to the previous snapshot, and
         // the outer one disposes impl after that exit, also when func throws.
         try {
            StateSnapshot previous = impl.enter();

            try {
               result = func.perform();
            } finally {
               StateSnapshot.exit(previous);
            }

            return result;
         } finally {
            impl.dispose();
         }
      }
   }

   /**
    * val1 goes in the high 32 bits and val2 in the low 32. The mask keeps a negative val2 bit
    * pattern from sign-extending over the high half; packFloats(1f, -1f) gives 0x3F800000BF800000.
    */
   public static final long packFloats(float val1, float val2) {
      long high = Float.floatToRawIntBits(val1);
      return Float.floatToRawIntBits(val2) & 0xffffffffL | high << 32;
   }

   // adds a packed int pair to a packed float pair
   public static final long addFloatPairs(long floatPair, long other) {
      // The halves of other are read as ints and widened to float before the add. For example,
      // floats (1.5, 2.0) plus ints (3, -1) give floats (4.5, 1.0).
      float x0 = Float.intBitsToFloat((int) (floatPair >> 32)) + (int) (other >> 32);
      float y0 = Float.intBitsToFloat((int) (floatPair & 0xffffffffL)) + (int) (other & 0xffffffffL);
      return (long) Float.floatToRawIntBits(x0) << 32 | Float.floatToRawIntBits(y0) & 0xffffffffL;
   }

   // rounds a packed float pair into a packed int pair
   public static final long roundFloatPair(long pair) {
      int roundedX = Math.round(Float.intBitsToFloat((int) (pair >> 32)));
      // Math.round rounds halves up, so (2.5, -2.5) becomes (3, -2). The mask on the low int stops
      // a negative value from filling the high half with ones.
      return Math.round(Float.intBitsToFloat((int) (pair & 0xffffffffL))) & 0xffffffffL | (long) roundedX << 32;
   }

   /**
    * Converts a packed text size to pixels against a reference size scale given in pixels. For the
    * first unit type, font scales up to 1.05 (and a NaN font scale) use density.toPx directly.
    * Larger scales use value / value(toSp(scale)) * scale, so a size value of 20 with scale 16,
    * where toSp gives 8, yields 40. For the second type the value multiplies scale (1.5 gives 24
    * for scale 16), and any other type gives NaN.
    */
   public static final float sizeToPixels(long size, float scale, DensityScale density) {
      long type = TextUnitUtils.typeOf(size);
      // 4294967296L and 8589934592L are the two unit type markers handled here
      if (TextUnitType.matches(type, 4294967296L)) {
         if (!(density.fontScale() > 1.05)) {
            return density.toPx(size);
         } else {
            long scaleInSp = density.toSp(scale);
            return TextUnitUtils.valueOf(size) / TextUnitUtils.valueOf(scaleInSp) * scale;
         }
      } else {
         return TextUnitType.matches(type, 8589934592L) ? TextUnitUtils.valueOf(size) * scale : Float.NaN;
      }
   }

   /**
    * Builds a Typeface for the given context that applies the variation settings; each subclass
    * decides how.
    */
   public abstract Typeface createTypeface(Context context, FontVariationSetting[] variationSettings);

   /**
    * Undoes asReusableSnapshot. If the same object came back, only its read observer is restored,
    * and a type other than TransparentSnapshot or NestedSnapshot is reported through
    * SnapshotErrors. If a new snapshot was made, the code exits to previous and then disposes
    * current, in that order.
    */
   public static void restoreSnapshot(StateSnapshot previous, StateSnapshot current, ActiveWatcher previousReadObserver) {
      if (previous == current) {
         if (previous instanceof TransparentSnapshot) {
            ((TransparentSnapshot)previous).readObserver = previousReadObserver;
         } else if (previous instanceof NestedSnapshot) {
            ((NestedSnapshot)previous).readObserver = previousReadObserver;
         } else {
            SnapshotErrors.report(previous, "Non-transparent snapshot was reused: ");
         }
      } else {
         StateSnapshot.exit(previous);
         current.dispose();
      }
   }

   public static EmptyState createDefaultState() {
      return new EmptyState(null);
   }

   public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
      // 16L is the sentinel for "no color"
      if (color != 16L) {
         // With SPAN_EXCLUSIVE_EXCLUSIVE the span does not grow when text is inserted
         // at either edge.
         spannable.setSpan(new ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

   }

   /**
    * Uses the same two unit types as sizeToPixels. The first becomes an AbsoluteSizeSpan in
    * rounded pixels, where false means the size is not in dip. The second becomes a
    * RelativeSizeSpan, so a value of 1.5 makes the range 150% of the surrounding size. Other types
    * add no span.
    */
   public static final void applyTextSizeSpan(Spannable spannable, long textSize, DensityScale density, int start, int end) {
      long type = TextUnitUtils.typeOf(textSize);
      if (TextUnitType.matches(type, 4294967296L)) {
         spannable.setSpan(new AbsoluteSizeSpan(PixelRounding.toRoundedPx(density.toPx(textSize)), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else if (TextUnitType.matches(type, 8589934592L)) {
         spannable.setSpan(new RelativeSizeSpan(TextUnitUtils.valueOf(textSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

   }

   /**
    * A null set adds no span. Otherwise the locales are copied in entry order into a LocaleList,
    * so the first entry stays the preferred one. sizeOrDefault only sets the starting capacity of
    * the list.
    */
   public static final void applyLocaleSpan(Spannable spannable, LocaleSet localeSet, int start, int end) {
      if (localeSet != null) {
         ArrayList<Locale> list = new ArrayList<>(CollectionSizes.sizeOrDefault(localeSet));
         for (LocaleEntry entry : localeSet.entries) {
            list.add(entry.locale);
         }

         Locale[] localeArr = list.toArray(new Locale[0]);
         LocaleList locales = new LocaleList(localeArr);
         spannable.setSpan(new LocaleSpan(locales), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

   }

   /**
    * Picks the platform path by API level. Below API 30, the three layout flags are ORed onto the
    * decor view's current flags so that other flags already set stay in place.
    */
   public static void enableEdgeToEdge(Window window) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
         EdgeToEdgeCompat.applyApi35(window);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         EdgeToEdgeCompat.applyApi30(window);
      } else {
         final View view = window.getDecorView();
         final int currentFlags = view.getSystemUiVisibility();
         view.setSystemUiVisibility(currentFlags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
   }

   /**
    * Creates a mutable, alpha-enabled bitmap in the given config. selColorSpace starts as SRGB,
    * and the chain turns the spec that compares equal into the matching platform named space.
    */
   public static BitmapImage createBitmap(int width, int height, int configInt) {
      ColorSpaceSpec selColorSpace = ColorSpaces.SRGB;
      Bitmap.Config config = BitmapConfigs.toConfig(configInt);
      ColorSpace colorSpace;
      resolve: {
         if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.SRGB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.ACES)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.ACES);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.ACESCG)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.ADOBE_RGB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.BT2020)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT2020);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.BT709)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT709);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.CIE_LAB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.CIE_XYZ)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.DCI_P3)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.DISPLAY_P3)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.EXTENDED_SRGB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.LINEAR_EXTENDED_SRGB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.LINEAR_SRGB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.NTSC_1953)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.PRO_PHOTO_RGB)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
         } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.SMPTE_C)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
         } else {
            // Fallback for specs with no named match. BT2020_HLG and BT2020_PQ are only tried on
            // API 34 and later, and a match there skips the generic construction through break
            // resolve.
            ColorSpace.Rgb.TransferParameters parameters = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
               if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.BT2020_HLG)) {
                  colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
               } else if (ColorSpaceMatcher.areEqual(selColorSpace, ColorSpaces.BT2020_PQ)) {
                  colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
               } else {
                  colorSpace = null;
               }
               if (colorSpace != null) {
                  break resolve;
               }
            }
            // A null spec falls back to the platform sRGB space in the else branch below.
            if (selColorSpace != null) {
               String rgbName = selColorSpace.name;
               float[] whitePoint = selColorSpace.whitePoint.toXyz();
               ColorTransferCurve curve = selColorSpace.transferParameters;
               if (curve != null) {
                  // The platform TransferParameters takes gamma as its last argument, so the
                  // curve's fields are passed shifted: curve.b goes first and curve.a goes last as
                  // gamma.
                  double a = curve.b;
                  double b = curve.c;
                  double c = curve.d;
                  double d = curve.e;
                  double e = curve.f;
                  double f = curve.g;
                  double gamma = curve.a;
                  parameters = new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma);
               }

               float[] transform = selColorSpace.transform;
               if (parameters != null) {
                  float[] primaries = selColorSpace.primaries;
                  ColorSpace.Rgb rgb = new ColorSpace.Rgb(rgbName, primaries, whitePoint, parameters);
                  // A NaN in the first transform entry keeps the space built from primaries. A
                  // real transform that differs from the one computed from primaries rebuilds the
                  // space from that transform.
                  if (!Float.isNaN(transform[0]) && !Arrays.equals(rgb.getTransform(), transform)) {
                     colorSpace = new ColorSpace.Rgb(rgbName, transform, parameters);
                  } else {
                     colorSpace = rgb;
                  }
               } else {
                  float[] primaries = selColorSpace.primaries;
                  TransferCurve oetfCurve = selColorSpace.oetf;
                  TransferFunction oetf = new TransferFunction(oetfCurve, 0);
                  TransferCurve eotfCurve = selColorSpace.eotf;
                  TransferFunction eotf = new TransferFunction(eotfCurve, 1);
                  float min = selColorSpace.min;
                  float max = selColorSpace.max;
                  colorSpace = new ColorSpace.Rgb(rgbName, primaries, whitePoint, oetf, eotf, min, max);
               }
            } else {
               colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            }
         }
      }

      // The first argument is the DisplayMetrics, passed as null, and true is hasAlpha.
      Bitmap bitmap = Bitmap.createBitmap(null, width, height, config, true, colorSpace);
      return new BitmapImage(bitmap);
   }

   /**
    * Rounds up, so 2.1 gives 3 and -2.9 gives -2. Math.round turns NaN into 0 and clamps values
    * outside the int range to Integer.MIN_VALUE or MAX_VALUE.
    */
   public static final int ceilToInt(float value) {
      return Math.round((float)Math.ceil(value));
   }

   /**
    * Works on 3-bit groups: lowBits holds the middle bit of each group and highBits the top bit.
    * The bottom bit of each group, and bit 31, are kept. The middle bit becomes middle OR top, and
    * the top bit becomes middle AND top. So 0b100 gives 0b010, 0b010 stays 0b010 and 0b110 stays
    * 0b110.
    */
   public static final int shuffleBitPairs(int value) {
      int lowBits = value & 0x12492492;
      int highBits = value & 0x24924924;
      return value & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
   }

   /**
    * Moves the iterator forward one line at a time until offset is strictly greater than lineIndex
    * and below lineCount, or until both are 0. advance runs before the pending check, so isPending
    * looks at the new index; consumer runs only for pending lines, and skipLine ends each step.
    */
   public static final void skipUntilOffset(LineIterator lines, LineConsumer consumer, int offset) {
      while (true) {
         int index = lines.lineIndex;
         if (offset > index && offset < lines.lineCount || index == 0 && offset == 0) {
            return;
         }
         lines.advance();
         if (lines.isPending(lines.lineIndex)) {
            consumer.consume();
         }
         lines.skipLine();
      }
   }

   /**
    * Builds intrinsics with EmptyItems.INSTANCE for both list arguments, then a paragraph limited
    * to maxLines, passing 1 and the constraints unchanged.
    */
   public static TextParagraph createStyledText(String text, TextStyleSpec textStyle, long constraints, DensityScale density, FontResolver fontFamilyResolver, int maxLines, int minLines) {
      TextIntrinsics paragraphIntrinsics = new TextIntrinsics(text, textStyle, EmptyItems.INSTANCE, EmptyItems.INSTANCE, fontFamilyResolver, density);
      return new TextParagraph(paragraphIntrinsics, maxLines, 1, constraints);
   }

   /**
    * Chooses the handle's offset, then the boundary around it. Mode 3 asks TextBoundaries for
    * segment start and end; every other mode uses the layout's word boundary.
    */
   public static final CursorPosition resolveOffset(LineLayout layout, boolean handlesCrossed, boolean forStart, MeasureParams boundaryMode) {
      int index = forStart ? layout.startOffset : layout.endOffset;
      long boundary;
      switch (boundaryMode.mode) {
         case 3:
         {
            String text = ((ParagraphLayout)layout.layoutResult).input.text.text;
            boundary = LongPacking.pack(TextBoundaries.segmentStart(text, index), TextBoundaries.segmentEnd(text, index));
            break;
         }
         default:
            boundary = ((ParagraphLayout)layout.layoutResult).wordBoundary(index);
            break;
      }
      // The upper 32 bits of the boundary are used when exactly one of handlesCrossed and forStart
      // is true; otherwise the lower 32 bits are used.
      long textAnchor = handlesCrossed ^ forStart ? boundary >> 32 : 0xffffffffL & boundary;
      return layout.anchorAt((int)textAnchor);
   }

   public static final SelectionRange createSelectionRange(SelectionState state, MeasureParams boundaryMode) {
      // When the handles are crossed, the start and end anchors swap which
      // half of the boundary they take.
      boolean handlesCrossed = state.crossStatus() == CrossDirection.CROSSED;
      LineLayout layout = state.layoutInfo;
      CursorPosition start = resolveOffset(layout, handlesCrossed, true, boundaryMode);
      CursorPosition end = resolveOffset(layout, handlesCrossed, false, boundaryMode);
      return new SelectionRange(start, end, handlesCrossed);
   }

   /**
    * Both lazy states are computed only if a branch reads them. The line lookup is skipped when an
    * early return happens, and the snapped anchor is only built on the paths that return it.
    */
   public static final CursorPosition resolveCursorOffset(SelectionState state, LineLayout ref, CursorPosition previousState) {
      int endOffset = ref.endOffset;
      int startOffset = ref.startOffset;
      boolean isStartHandle = state.isStartHandle;
      int currentOffset = isStartHandle ? startOffset : endOffset;
      ParagraphLayout layoutResult = (ParagraphLayout) ref.layoutResult;
      int previousOffset = ref.previousOffset;
      ObservedState currentLine = StateFactory.lazyOf(new ReadOffsetLambda(ref, currentOffset));
      int otherOffset = isStartHandle ? endOffset : startOffset;
      ObservedState snappedAnchor = StateFactory.lazyOf(new ReadCursorLambda(ref, currentOffset, otherOffset, state, currentLine));
      // A selectableId other than 1 in the previous state goes straight to the snapped anchor.
      if (1L != previousState.selectableId) {
         return (CursorPosition)snappedAnchor.getValue();
      }
      if (currentOffset == previousOffset) {
         return previousState;
      }
      // A handle that moved to another line than its previous offset also gets the snapped anchor.
      int previousLine = layoutResult.paragraphs.lineForOffset(previousOffset);
      if (((Number)currentLine.getValue()).intValue() != previousLine) {
         return (CursorPosition)snappedAnchor.getValue();
      }
      int previousCaret = previousState.offset;
      long wordRange = layoutResult.wordBoundary(previousCaret);
      if (previousOffset != -1) {
         if (currentOffset == previousOffset) {
            return ref.anchorAt(currentOffset);
         }
         CrossDirection crossed = CrossDirection.CROSSED;
         // Java parses this as ((direction == CROSSED) ^ isStartHandle) ? currentOffset >=
         // previousOffset : currentOffset <= previousOffset, because == binds tighter than ^ and the
         // conditional operator binds loosest. The direction is derived from startOffset against
         // endOffset, with equal offsets counting as COLLAPSED.
         if ((startOffset < endOffset ? CrossDirection.NOT_CROSSED : startOffset > endOffset ? crossed : CrossDirection.COLLAPSED) == crossed ^ isStartHandle ? currentOffset >= previousOffset : currentOffset <= previousOffset) {
            return ref.anchorAt(currentOffset);
         }
      }
      // A previous caret inside its word, such as 8 within the boundary 6..11, makes the new
      // position a plain character anchor; a caret on either word edge gets the snapped anchor.
      if (previousCaret != (int)(wordRange >> 32) && previousCaret != (int)(0xffffffffL & wordRange)) {
         return ref.anchorAt(currentOffset);
      }
      return (CursorPosition)snappedAnchor.getValue();
   }

   /**
    * Keeps the selectable id of position and takes the text direction at the target offset from
    * the layout.
    */
   public static final CursorPosition createOffsetRecord(CursorPosition position, LineLayout ref, int targetOffset) {
      BidiDirection direction = ((ParagraphLayout)ref.layoutResult).directionAt(targetOffset);
      long selectableId = position.selectableId;
      return new CursorPosition(direction, targetOffset, selectableId);
   }

   /**
    * The summary is loaded once and shared, but each widget id gets its own freshly built
    * RemoteViews. With no placed widgets the loop does nothing. A null summary leads to the empty
    * state in buildWidgetViews.
    */
   public static void updateAllWidgets(Context context) {
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      ComponentName name = new ComponentName(context, MileageWidgetProvider.class);
      AccountSummary summary = new PreferenceStore(context).loadSummary();
      int[] ids = manager.getAppWidgetIds(name);
      for (int id : ids) {
         manager.updateAppWidget(id, buildWidgetViews(context, summary));
      }
   }

   /**
    * The click targets are set before the null check, so both the empty state and the data state
    * open the app and can refresh.
    */
   public static RemoteViews buildWidgetViews(Context context, AccountSummary summary) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_mileage);

      Intent openIntent = new Intent(context, MainActivity.class);
      openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Request codes 0 and 1 keep the two PendingIntents apart. FLAG_UPDATE_CURRENT updates an
      // existing matching intent instead of creating another, and FLAG_IMMUTABLE stops receivers
      // from filling in its fields.
      PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      views.setOnClickPendingIntent(R.id.widget_root, contentPendingIntent);


      Intent refreshIntent = new Intent(context, MileageWidgetProvider.class);
      // The action and data take part in Intent.filterEquals, so together with request code 1 they
      // decide which PendingIntent is reused for the refresh broadcast.
      refreshIntent.setAction("de.ilovefoxes.kilometerbudget.action.REFRESH_WIDGET");
      refreshIntent.setData(Uri.parse("kilometer-budget://widget/refresh"));
      PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 1, refreshIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

      views.setOnClickPendingIntent(R.id.widget_refresh, refreshPendingIntent);

      // If no data available, show empty state and exit early
      if (summary == null) {
         // A saved server URL selects the refresh message; without one, the empty message is shown.
         boolean hasBaseUrl = new PreferenceStore(context).loadBaseUrl() != null;
         views.setTextViewText(R.id.widget_account_name, context.getString(R.string.widget_no_active_account));
         views.setTextViewText(R.id.widget_account_message, context.getString(
            hasBaseUrl
            ? R.string.widget_refresh_message
            : R.string.widget_empty_message
         ));
         // INVISIBLE hides the timestamp but keeps its layout space, unlike GONE. The period rows
         // are left as the layout defines them.
         views.setViewVisibility(R.id.widget_updated_at, View.INVISIBLE);
         return views;
      }

      // Populate UI with actual budget data
      views.setTextViewText(R.id.widget_account_name, summary.accountName);
      views.setViewVisibility(R.id.widget_updated_at, View.VISIBLE);
      // updatedAt is read as epoch milliseconds by new Date, and formatted with the default
      // locale's short date and time. The period views are then filled one by one; a null budget
      // for any period shows that row's empty text.
      views.setTextViewText(R.id.widget_account_message, "Updated " + DateFormat.getDateTimeInstance(
         DateFormat.SHORT,
         DateFormat.SHORT
      ).format(new Date(summary.updatedAt)));

      setBudgetText(views, summary.budgetFor(BudgetPeriod.WEEK), R.id.widget_week_text, R.id.widget_week_progress, context);
      setBudgetText(views, summary.budgetFor(BudgetPeriod.MONTH), R.id.widget_month_text, R.id.widget_month_progress, context);
      setBudgetText(views, summary.budgetFor(BudgetPeriod.QUARTER), R.id.widget_quarter_text, R.id.widget_quarter_progress, context);
      setBudgetText(views, summary.budgetFor(BudgetPeriod.INSURANCE_YEAR), R.id.widget_insurance_text, R.id.widget_insurance_progress, context);
      setBudgetText(views, summary.budgetFor(BudgetPeriod.LEASE_TOTAL), R.id.widget_lease_text, R.id.widget_lease_progress, context);
      return views;
   }


   /**
    * A null item shows the empty text and a progress of 0 out of 100. Otherwise the absolute
    * distance is formatted in the default locale, and the sign picks the wording and colour: -1234
    * shows as 1,234 km over in the over colour in an English locale, and 0 counts as left.
    */
   public static void setBudgetText(RemoteViews views, BudgetSummary item, int textViewId, int progressId, Context context) {
      if (item == null) {
         views.setTextViewText(textViewId, context.getString(R.string.widget_period_empty));
         views.setProgressBar(progressId, 100, 0, false);
         return;
      }

      String amount = NumberFormat.getIntegerInstance().format(Math.abs(item.remainingKm()));
      String status = item.remainingKm() >= 0 ? amount + " km left" : amount + " km over";
      views.setTextViewText(textViewId, status);
      views.setTextColor(textViewId, context.getColor(
         item.remainingKm() >= 0 ? R.color.widget_text_primary : R.color.widget_text_over
      ));
      // The bar maximum is fixed at 100, so progressPercent is read as a percentage.
      views.setProgressBar(progressId, 100, item.progressPercent(), false);
   }

   /**
    * Non-primitive classes are returned unchanged. Primitives are matched by name, so int.class
    * gives Integer.class and void.class gives Void.class.
    */
   public static final Class toWrapperClass(ClassReference reference) {
      Class type = reference.getJavaClass();
      if (!type.isPrimitive()) {
         return type;
      } else {
         switch (type.getName()) {
            case "boolean":
               type = Boolean.class;
               break;
            case "byte":
               type = Byte.class;
               break;
            case "short":
               type = Short.class;
               break;
            case "int":
               type = Integer.class;
               break;
            case "float":
               type = Float.class;
               break;
            case "long":
               type = Long.class;
               break;
            case "double":
               type = Double.class;
               break;
            case "char":
               type = Character.class;
               break;
            case "void":
               type = Void.class;
               break;
            default:
               break;
         }

         return type;
      }
   }

   /**
    * Composes a lazy column. Inside the defaults group, either the caller's values are kept or
    * defaults are built and remembered. The content is then rendered with the resolved values, or
    * the whole group is skipped when shouldExecute says nothing changed. The restart scope
    * captures the resolved values plus the original changed flags, so a recomposition reruns this
    * with the same inputs.
    */
   public static final void lazyColumn(FieldState modifier, ViewConfig state, SwipeState contentPadding, LayoutModifier verticalArrangement, AlignmentSpec horizontalAlignment, PlaceholderStyle flingBehavior, boolean userScrollEnabled, CustomAction overscrollEffect, ActiveWatcher content, ComposerHandle composer, int changed) {
      composer.startRestartGroup(53695811);
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | 0x2cb0c10 | (composer.changedInstance(content) ? 536870912 : 268435456);
      AlignmentSpec resolvedAlignment;
      PlaceholderStyle resolvedFlingBehavior;
      CustomAction resolvedOverscrollEffect;
      ViewConfig resolvedState;
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
         composer.startDefaults();
         int callDirty;
         // When bit 1 of changed is set and the remembered defaults are still valid, the defaults
         // group is skipped and the caller's values are used as the resolved ones.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedAlignment = horizontalAlignment;
            resolvedOverscrollEffect = overscrollEffect;
            callDirty = dirty & 0xf1c7ff8f;
            resolvedState = state;
            resolvedFlingBehavior = flingBehavior;
         } else {
            Object[] inputs = new Object[0];
            Saver saver = ViewConfig.saver;
            // The non-short-circuit | makes both changedInt calls run on every pass, so the
            // composer sees the same sequence of calls each time.
            boolean inputsChanged = composer.changedInt(0) | composer.changedInt(0);
            Object initFactory = composer.rememberedValue();
            MeasureParams empty = ComposerSentinels.EMPTY;
            if (inputsChanged || initFactory == empty) {
               initFactory = new InitialValueFactory(18);
               composer.updateRememberedValue(initFactory);
            }
            resolvedState = (ViewConfig) ComposeHelpers.rememberSaveable(inputs, saver, (ResultBlock) initFactory, composer, 0);
            DefaultAlignmentSpec defaultAlign = AlignmentDefaults.DEFAULT;
            DensityScale density = (DensityScale) composer.consume(CompositionLocals.LOCAL_DENSITY);
            boolean densityChanged = composer.changedFloat(density.getDensity());
            Object decaySpec = composer.rememberedValue();
            // The decay spec is rebuilt only when the density's float value changes or nothing is
            // remembered yet; the fling behavior is likewise rebuilt only when that wrapper
            // changes.
            if (densityChanged || decaySpec == empty) {
               DensityDecaySpec densitySpec = new DensityDecaySpec(density);
               decaySpec = new DecaySpecWrapper(densitySpec);
               composer.updateRememberedValue(decaySpec);
            }
            DecaySpecWrapper wrapper = (DecaySpecWrapper) decaySpec;
            boolean wrapperChanged = composer.changed(wrapper);
            Object placeholder = composer.rememberedValue();
            if (wrapperChanged || placeholder == empty) {
               placeholder = new PlaceholderStyle(wrapper);
               composer.updateRememberedValue(placeholder);
            }
            resolvedFlingBehavior = (PlaceholderStyle) placeholder;
            // Both branches end the replace group before moving on, so group starts and ends stay
            // balanced whether or not an overscroll factory is provided. With no factory the
            // overscroll effect is null.
            composer.startReplaceGroup(282942128);
            ActionStyle actionStyle = (ActionStyle) composer.consume(StyleLocals.LOCAL_OVERSCROLL_FACTORY);
            if (actionStyle == null) {
               composer.endReplaceGroup(false);
               resolvedOverscrollEffect = null;
            } else {
               boolean styleChanged = composer.changed(actionStyle);
               Object action = composer.rememberedValue();
               if (styleChanged || action == empty) {
                  action = new CustomAction(actionStyle.context, actionStyle.density, actionStyle.glowColor, actionStyle.glowPadding);
                  composer.updateRememberedValue(action);
               }
               resolvedOverscrollEffect = (CustomAction) action;
               composer.endReplaceGroup(false);
            }
            callDirty = dirty & 0xf1c7ff8f;
            resolvedAlignment = defaultAlign;
            // The defaults path always enables user scrolling, whatever value the caller passed.
            userScrollEnabled = true;
         }
         composer.endDefaults();
         SnapshotIdHolder.renderContent(modifier, resolvedState, contentPadding, resolvedFlingBehavior, userScrollEnabled, resolvedOverscrollEffect, resolvedAlignment, verticalArrangement, content, composer, callDirty & 0xe | 0x30186d80, 6 | callDirty >> 18 & 0x1c00);
      } else {
         composer.skipToGroupEnd();
         resolvedState = state;
         resolvedAlignment = horizontalAlignment;
         resolvedFlingBehavior = flingBehavior;
         resolvedOverscrollEffect = overscrollEffect;
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RenderWidgetContentRestart(
               modifier,
               resolvedState,
               contentPadding,
               verticalArrangement,
               resolvedAlignment,
               resolvedFlingBehavior,
               userScrollEnabled,
               resolvedOverscrollEffect,
               content,
               changed
         );
      }
   }

   /**
    * Limits the string to its first 127 UTF-16 code units: a 200-character string keeps indices
    * 0..126, and shorter strings are returned as they are.
    */
   public static String truncateToMaxLength(String value) {
      if (value.length() <= 127) {
         return value;
      }
      return value.substring(0, 127);
   }

   /**
    * The radius is split into its x and y floats and packed again with the same bits for all four
    * corners. The result passes isUniformCornerRadii exactly when x and y have identical bits.
    */
   public static final CornerRadii createRoundRect(float left, float top, float right, float bottom, long radius) {
      float radiusX = Float.intBitsToFloat((int) (radius >> 32));
      float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
      long packed = (long) Float.floatToRawIntBits(radiusX) << 32
            | 0xffffffffL & Float.floatToRawIntBits(radiusY);
      return new CornerRadii(left, top, right, bottom, packed, packed, packed, packed);
   }

   /**
    * Self-suppression is skipped because Throwable.addSuppressed rejects it. A missing API level,
    * or KitKat and later, calls addSuppressed directly; older levels use the cached reflective
    * method and do nothing if it is null. Any throwable raised along the way is rethrown
    * unchecked.
    */
   public static void addSuppressedCompat(Throwable target, Throwable suppressed) {
      try {
         if (target != suppressed) {
            Integer sdkInt = ApiLevelHolder.sdkInt;
            if (sdkInt == null || sdkInt.intValue() >= Build.VERSION_CODES.KITKAT) {
               target.addSuppressed(suppressed);
               return;
            }
            // older platforms go through the reflective lookup
            Method method = ReflectiveMethods.addSuppressed;
            if (method != null) {
               method.invoke(target, suppressed);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   /**
    * Returns a remembered flag state that starts as false and keeps the same instance across
    * passes. The collecting task is rebuilt when the source counts as changed. If the changed bits
    * masked with 0xe are 0, the composer is asked; if they are 4 it counts as changed; if they are
    * 2 it does not. The task is then launched keyed on the source.
    */
   public static final MutableFlagState collectFlagState(EventSource source, ComposerHandle composer, int changed) {
      Object remembered = composer.rememberedValue();
      MeasureParams empty = ComposerSentinels.EMPTY;
      if (remembered == empty) {
         remembered = StateCreators.createState(Boolean.FALSE);
         composer.updateRememberedValue(remembered);
      }
      MutableFlagState state = (MutableFlagState) remembered;
      boolean sourceChanged = (changed & 0xe ^ 6) > 4 && composer.changed(source) || (changed & 6) == 4;
      Object task = composer.rememberedValue();
      if (sourceChanged || task == empty) {
         task = new CollectEventsTask(source, state, null, 15);
         composer.updateRememberedValue(task);
      }
      Effects.launch((ActiveStateListener) task, composer, source);
      return state;
   }

   /**
    * All four edges are inclusive, so in bounds (0, 0, 10, 10) the point (10, 10) is inside. A NaN
    * coordinate fails every comparison and gives false.
    */
   public static final boolean containsPoint(RectBounds bounds, float x, float y) {
      float left = bounds.left;
      if (x <= bounds.right && left <= x) {
         float top = bounds.top;
         if (y <= bounds.bottom && top <= y) {
            return true;
         }
      }
      return false;
   }

   /**
    * Reads the same thread-held snapshot that runInSnapshot starts from.
    */
   public static StateSnapshot currentSnapshot() {
      return SnapshotKernel.currentSnapshotHolder.get();
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
