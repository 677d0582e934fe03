package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class Menus {
    /**
     * Material DropdownMenu, drawn in place: while expanded, its items appear in a raised list on the surface colour below
     * the views before it (in a Box, under the anchor). Drawn in place, it has no outside to tap, so onDismiss is not
     * called here; the items close it.
     */
    public static void dropdown(boolean expanded, Callback onDismiss, UiModifier modifier, long offset, Object scrollState, Object properties,
            Object shape, long containerColor, float tonalElevation, Object content, UiComposer composer, int changed) {
        if (!expanded) {
            return;
        }
        ThemeTokens tokens = UiSingletons.tokens(composer);
        LinearLayout menu = new LinearLayout(composer.context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setElevation(ModifierOps.px(menu, 8.0F));
        menu.setPadding(0, ModifierOps.px(menu, 8.0F), 0, ModifierOps.px(menu, 8.0F));
        menu.setBackground(RoundedShapes.rounded(4.0F).fill(Palette.argbOr(containerColor, tokens.surface), menu));
        Surfaces.drawIn(menu, ModifierOps.then(Menus::belowAnchor, modifier), Palette.foreground, content, composer);
    }

    // in a FrameLayout the menu (as wide as the box) starts where the views before it end
    private static void belowAnchor(View menu) {
        if (menu.getParent() instanceof FrameLayout) {
            ViewGroup box = (ViewGroup) menu.getParent();
            ModifierOps.size(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            box.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    int top = 0;
                    for (int i = 0; i < box.indexOfChild(menu); i++) {
                        top = Math.max(top, box.getChildAt(i).getBottom());
                    }
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) menu.getLayoutParams();
                    if (lp.topMargin != top) {
                        lp.topMargin = top;
                        menu.setLayoutParams(lp);
                    }
                }
            });
        }
    }

    /** DropdownMenuItem: a clickable full-width row that draws text (a content lambda). */
    public static void item(Object text, Callback onClick, UiComposer composer) {
        LinearLayout row = new LinearLayout(composer.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(ModifierOps.px(row, 48.0F));
        row.setPadding(ModifierOps.px(row, 16.0F), 0, ModifierOps.px(row, 16.0F), 0);
        row.setOnClickListener(v -> onClick.invoke());
        Surfaces.drawIn(row, null, Surfaces.contentColor, text, composer);
    }
}
