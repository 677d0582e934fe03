package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UiKit {
    /** DisposableEffect(key): the effect runs on the first pass and again whenever the key changes. */
    public static void bindEffect(Object key, ActiveWatcher effect, UiComposer composer) {
        if (composer.rememberedValue() != key) {
            composer.updateRememberedValue(key);
            effect.invoke(key);
        }
    }

    public static ComposableBlock composableLambda(int key, Object block, UiComposer composer) {
        if (block instanceof ComposableBlock) {
            return (ComposableBlock) block;
        }
        ActiveStateListener body = (ActiveStateListener) block;
        return new ComposableBlock() {
            @Override
            public Object invoke(Object c, Object changed) {
                return body.invoke(c, changed);
            }
        };
    }

    /** Material OutlinedButton: a 1dp outline in the muted colour, content in the accent colour. Bit 2 of defaults = enabled left at true. */
    public static void outlinedButton(Callback onClick, UiModifier modifier, boolean enabled, RoundedShape shape, Object colors, Object border,
            Object contentPadding, Object content, UiComposer composer, int changed, int defaults) {
        ThemeTokens tokens = UiSingletons.tokens(composer);
        LinearLayout row = new LinearLayout(composer.context);
        GradientDrawable outline = (shape != null ? shape : RoundedShapes.rounded(20.0F)).fill(0, row);
        outline.setStroke(ModifierOps.px(row, 1.0F), Palette.argb(tokens.mutedText));
        pressable(row, onClick, modifier, (defaults & 4) != 0 || enabled, outline, tokens.accent, content, composer);
    }

    /** Material Button: filled with the accent colour, content in white. */
    public static void button(Callback onClick, UiModifier modifier, boolean enabled, RoundedShape shape, Object colors, Object border,
            Object contentPadding, Object content, UiComposer composer, int changed, int defaults) {
        ThemeTokens tokens = UiSingletons.tokens(composer);
        LinearLayout row = new LinearLayout(composer.context);
        Drawable fill = (shape != null ? shape : RoundedShapes.rounded(20.0F)).fill(Palette.argb(tokens.accent), row);
        pressable(row, onClick, modifier, (defaults & 4) != 0 || enabled, fill, tokens.onHighlightContainer, content, composer);
    }

    /**
     * A clickable centred row (at least 48dp high, 16dp side padding) that draws content in contentColor; a disabled row is
     * dimmed and has no click. When content drew no text, the descriptions of its icons are added as a word.
     */
    public static void pressable(LinearLayout row, Callback onClick, UiModifier modifier, boolean enabled, Drawable background,
            long contentColor, Object content, UiComposer composer) {
        row.setGravity(Gravity.CENTER);
        int min = ModifierOps.px(row, 48.0F);
        row.setMinimumHeight(min);
        row.setMinimumWidth(min);
        row.setPadding(ModifierOps.px(row, 16.0F), 0, ModifierOps.px(row, 16.0F), 0);
        row.setBackground(background);
        row.setEnabled(enabled);
        if (enabled) {
            row.setOnClickListener(v -> onClick.invoke());
        } else {
            row.setAlpha(0.38F);
        }
        long outer = Surfaces.contentColor;
        Surfaces.contentColor = contentColor;
        composer.push(row, modifier);
        ((ActiveStateListener) content).invoke(composer, 0);
        StringBuilder words = new StringBuilder();
        if (!collectWords(row, words) && words.length() > 0) {
            TextView word = new TextView(composer.context);
            word.setText(words);
            word.setTextColor(Palette.argb(contentColor));
            word.setPadding(ModifierOps.px(row, 6.0F), 0, 0, 0);
            composer.emit(word, null);
        }
        composer.pop();
        Surfaces.contentColor = outer;
    }

    /** Appends the descriptions of the icons under view to words; true when view holds a text. */
    public static boolean collectWords(View view, StringBuilder words) {
        if (view instanceof TextView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean text = false;
            for (int i = 0; i < group.getChildCount(); i++) {
                text |= collectWords(group.getChildAt(i), words);
            }
            return text;
        }
        if (view.getContentDescription() != null) {
            words.append(words.length() > 0 ? " " : "").append(view.getContentDescription());
        }
        return false;
    }
}
