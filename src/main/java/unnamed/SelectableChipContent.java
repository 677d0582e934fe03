/*
 * Draws one selectable chip into the composer: a horizontal row that is marked selected and calls
 * onClick on tap. The row holds an 18-unit circular mark and the label. The circle is always
 * stroked in the current content color and is filled with that color only when selected.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** SelectableChip's card: a tappable row with a round mark (filled when selected) and the label. */
public final class SelectableChipContent implements ActiveStateListener {
    public final boolean selected;
    public final String label;
    public final Callback onClick;

    public SelectableChipContent(boolean selected, String label, Callback onClick) {
        this.selected = selected;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The row is opened here and closed by the pop at the end, so the mark and the label
        // emitted in between become its children.
        LinearLayout row = UiSingletons.open(c, LinearLayout.HORIZONTAL, 12.0F, Gravity.CENTER_VERTICAL,
                UiSingletons.padded(16.0F, 14.0F));
        // setSelected on a ViewGroup also passes the selected state down to its children.
        row.setSelected(this.selected);
        row.setOnClickListener(v -> this.onClick.invoke());
        View mark = new View(c.context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        int color = Palette.argb(Surfaces.contentColor);
        // The mark view's own context converts the 2-unit stroke width to pixels.
        circle.setStroke(ModifierOps.px(mark, 2.0F), color);
        if (this.selected) {
            circle.setColor(color);
        }
        mark.setBackground(circle);
        // The mark is sized 18 by 18 units when the composer emits it, after its drawable is set.
        c.emit(mark, v -> ModifierOps.size(v, ModifierOps.px(v, 18.0F), ModifierOps.px(v, 18.0F)));
        // The label uses the default style and color.
        UiSingletons.text(this.label, null, 0L, c);
        c.pop();
        return UnitValue.INSTANCE;
    }
}
