package unnamed;

import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The fixed content lambdas of the screens, and the small drawing steps their content classes share. */
public final class UiSingletons {
    // the unit behind NumberField's fields
    public static final ComposableBlock fieldIcon = UiKit.composableLambda(-1011530925, new ContentBlock(15, "km"), null);
    public static final ComposableBlock headerActionIcon = UiKit.composableLambda(1244287061,
            new ContentBlock(16, new IconAsset("Settings")), null);
    public static final ComposableBlock backIcon = UiKit.composableLambda(-1620399305,
            new ContentBlock(16, new IconAsset("Back")), null);

    public static ThemeTokens tokens(UiComposer composer) {
        return (ThemeTokens) composer.consume(ThemeTokenLocals.tokens);
    }

    public static TextStyleSet styles(UiComposer composer) {
        return (TextStyleSet) composer.consume(TextStyles.local);
    }

    /** Text in a style (null = body) and colour (0L = content colour). */
    public static void text(String text, TypeStyle style, long color, UiComposer composer) {
        Texts.text(text, null, color, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 0);
    }

    /** Pushes a full-width column that starts with title; close it with composer.pop(). */
    public static void section(UiComposer composer, String title) {
        open(composer, LinearLayout.VERTICAL, 12.0F, 0, SizeModifiers.fillWidth);
        text(title, styles(composer).cardTitle, 0L, composer);
    }

    /** Pushes a row or column (children spaced by spacing dp, placed by gravity); close it with composer.pop(). */
    public static LinearLayout open(UiComposer composer, int orientation, float spacing, int gravity, UiModifier modifier) {
        LinearLayout layout = Arrangements.linear(composer.context, orientation,
                new Spacing(spacing, new AlignmentFn(0)), gravity);
        composer.push(layout, modifier);
        return layout;
    }

    /** Full width, padded (dp): a card's inner column. */
    public static UiModifier padded(float horizontal, float vertical) {
        return LayoutKit.padding(SizeModifiers.fillWidth, horizontal, vertical, 0);
    }

    /** Lets the last child of group share the row's width with its siblings. */
    public static void weighLast(LinearLayout group) {
        group.getChildAt(group.getChildCount() - 1)
                .setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
    }

    /** A full-width bar filled to percent in color. */
    public static void progress(int percent, long color, UiComposer composer) {
        ProgressBar bar = new ProgressBar(composer.context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setProgress(percent);
        bar.setProgressTintList(ColorStateList.valueOf(Palette.argb(color)));
        composer.emit(bar, SizeModifiers.fillWidth);
    }

    /** A small indeterminate progress circle. */
    public static void spinner(UiComposer composer) {
        ProgressBar spinner = new ProgressBar(composer.context);
        spinner.setIndeterminate(true);
        composer.emit(spinner, v -> ModifierOps.size(v, ModifierOps.px(v, 20.0F), ModifierOps.px(v, 20.0F)));
    }

    public static String periodTitle(BudgetPeriod period) {
        return new String[] {"This week", "This month", "This quarter", "Insurance year", "Lease total"}[period.ordinal()];
    }

    /** "12 days left", "Last day" or "Ended". */
    public static String daysLeft(int days) {
        return days > 1 ? days + " days left" : days == 1 ? "1 day left" : days == 0 ? "Last day" : "Ended";
    }
}
