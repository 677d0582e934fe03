package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

/** InfoCard's card: a row of the icon, the title over the muted subtitle, and the trailing icon if any. */
public final class InfoCardContent implements ActiveStateListener {
    public final IconAsset trailing;
    public final IconAsset icon;
    public final String title;
    public final String subtitle;

    public InfoCardContent(IconAsset trailing, IconAsset icon, String title, String subtitle, int kind) {
        this.trailing = trailing;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        openRow(c, this.icon, this.title, this.subtitle);
        if (this.trailing != null) {
            IconViews.icon(this.trailing, null, null, UiSingletons.tokens(c).iconTint, c, 0, 0);
        }
        c.pop();
        return UnitValue.INSTANCE;
    }

    /** Pushes the row with the icon (if any) and the texts, which take its free width; the caller ends it, then pops. */
    static void openRow(UiComposer c, IconAsset icon, String title, String subtitle) {
        ThemeTokens tokens = UiSingletons.tokens(c);
        TextStyleSet styles = UiSingletons.styles(c);
        LinearLayout row = UiSingletons.open(c, LinearLayout.HORIZONTAL, 14.0F, Gravity.CENTER_VERTICAL,
                UiSingletons.padded(18.0F, 16.0F));
        if (icon != null) {
            IconViews.icon(icon, null, null, tokens.iconTint, c, 0, 0);
        }
        UiSingletons.open(c, LinearLayout.VERTICAL, 2.0F, Gravity.START, null);
        Texts.text(title, null, 0L, 0L, FontWeights.valueWeight, 0L, 0L, 0, false, 0, 0, styles.body, c, 0, 0, 0);
        UiSingletons.text(subtitle, styles.supporting, tokens.mutedText, c);
        c.pop();
        UiSingletons.weighLast(row);
    }
}
