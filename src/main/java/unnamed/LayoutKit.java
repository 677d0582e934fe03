package unnamed;

import android.view.WindowInsets;
import android.widget.LinearLayout;

public final class LayoutKit {
    /** Modifier.padding(horizontal, vertical) in dp; bit 1 of defaults = vertical left at 0. */
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float top = (defaults & 2) != 0 ? 0.0F : vertical;
        return ModifierOps.then(modifier, new PaddingInsets(horizontal, top, horizontal, top));
    }

    /** Material IconButton: content in the content colour on no background. Bit 2 of defaults = enabled left at true. */
    public static void iconButton(Callback onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource, Object content,
            UiComposer composer, int changed, int defaults) {
        UiKit.pressable(new LinearLayout(composer.context), onClick, modifier, (defaults & 4) != 0 || enabled, null, Surfaces.contentColor, content,
                composer);
    }

    /** The list keeps its bottom above the keyboard. */
    public static UiModifier imePadding(UiModifier modifier) {
        return ModifierOps.then(modifier, v -> v.setOnApplyWindowInsetsListener((view, insets) -> {
            WindowInsets rest = view.onApplyWindowInsets(insets);
            int keyboard = insets.getSystemWindowInsetBottom();
            if (keyboard > view.getPaddingBottom()) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), keyboard);
            }
            return rest;
        }));
    }
}
