package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ModifierOps {
    public static UiModifier then(UiModifier first, UiModifier second) {
        if (first == null || first == EmptyModifier.INSTANCE) return second == null ? EmptyModifier.INSTANCE : second;
        if (second == null || second == EmptyModifier.INSTANCE) return first;
        return v -> { first.applyTo(v); second.applyTo(v); };
    }

    public static UiModifier materialize(ComposerHandle composer, UiModifier modifier) {
        return modifier == null ? EmptyModifier.INSTANCE : modifier;
    }

    /** windowInsetsPadding: the view pads itself by the system bars' insets. */
    public static UiModifier insetsPadding(UiModifier modifier, Object insets) {
        return then(modifier, v -> {
            v.setFitsSystemWindows(true);
            // a view made in a later pass gets the insets only when it asks again
            v.requestApplyInsets();
        });
    }

    public static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** Sets the width and/or height (px or MATCH_PARENT/WRAP_CONTENT); null keeps a side (params made wrap content if none). */
    public static void size(View view, Integer width, Integer height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (width != null) lp.width = width;
        if (height != null) lp.height = height;
        view.setLayoutParams(lp);
    }
}
