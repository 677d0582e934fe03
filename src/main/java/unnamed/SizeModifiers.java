/*
 * Size modifiers: two fill constants, and height and size. Each of height and size appends a step
 * that converts dp to pixels on the view and sets the view's size; height passes null for the
 * width.
 */
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillWidth = new FillModifier(true, false);
    public static final FillModifier fillSize = new FillModifier(true, true);

    public static UiModifier height(UiModifier modifier, float dp) {
        return ModifierOps.then(modifier, v -> ModifierOps.size(v, null, ModifierOps.px(v, dp)));
    }

    public static UiModifier size(UiModifier modifier, float dp) {
        return ModifierOps.then(modifier, v -> ModifierOps.size(v, ModifierOps.px(v, dp), ModifierOps.px(v, dp)));
    }
}
