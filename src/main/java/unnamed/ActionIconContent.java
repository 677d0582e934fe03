package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

/** ActionCard's card, shown before the first sync: what is missing, and a sync button that spins while active. */
public final class ActionIconContent implements ActiveStateListener {
    public final boolean active;
    public final Callback onClick;

    public ActionIconContent(boolean active, Callback onClick) {
        this.active = active;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        TextStyleSet styles = UiSingletons.styles(c);
        LinearLayout row = UiSingletons.open(c, LinearLayout.HORIZONTAL, 14.0F, Gravity.CENTER_VERTICAL,
                UiSingletons.padded(18.0F, 16.0F));
        UiSingletons.open(c, LinearLayout.VERTICAL, 2.0F, Gravity.START, null);
        Texts.text("No mileage data yet", null, 0L, 0L, FontWeights.valueWeight, 0L, 0L, 0, false, 0, 0, styles.body, c,
                0, 0, 0);
        UiSingletons.text(this.active ? "Reading the odometer from LubeLogger" : "Sync to see the kilometers left",
                styles.supporting, UiSingletons.tokens(c).mutedText, c);
        c.pop();
        UiSingletons.weighLast(row);
        Object content = this.active ? new ContentBlock(17, "Syncing") : new ContentBlock(15, "Sync now");
        UiKit.button(this.onClick, null, !this.active, null, null, null, null, content, c, 0, 0);
        c.pop();
        return UnitValue.INSTANCE;
    }
}
