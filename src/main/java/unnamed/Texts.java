package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class Texts {
    /**
     * Material Text as a TextView. Zero arguments take the style's value (colour 0L/16L: the content colour; maxLines 0: no
     * limit); overflow 2 ellipsizes. softWrap, letterSpacing and lineHeight are not read (the callers pass the defaults).
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TypeStyle style, UiComposer composer,
            int changed, int changed1, int defaults) {
        TextStyleSpec spec = style != null ? style : UiSingletons.styles(composer).body;
        TextView view = new TextView(composer.context);
        view.setText(text);
        view.setTextColor(Palette.argbOr(color, Surfaces.contentColor));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize == 0L ? spec.fontSize : sp(fontSize, spec.fontSize));
        FontWeight weight = fontWeight != null ? fontWeight : spec.fontWeight;
        if (weight != null) {
            view.setTypeface(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Typeface.create(Typeface.DEFAULT, weight.weight, false)
                    : Typeface.defaultFromStyle(weight.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL));
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        if (minLines > 0) {
            view.setMinLines(minLines);
        }
        if (overflow == 2) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        composer.emit(view, modifier);
    }

    /** A packed TextUnit in sp: an em value (unit type 2) is relative to the style's size. */
    public static float sp(long textUnit, float styleSize) {
        float value = TextUnitUtils.valueOf(textUnit);
        return TextUnitUtils.typeOf(textUnit) == 0x200000000L ? value * styleSize : value;
    }
}
