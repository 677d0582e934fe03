package unnamed;

import android.view.View;

/** Kind 6: the container's layout block; the content is placed inside the content padding. */
public final class LayoutLambda implements UiModifier {
    public final PaddingInsets padding;

    public LayoutLambda(ValuePropertyRef valueRef, PaddingInsets padding, ModifierChain chain, int kind) {
        this.padding = padding;
    }

    @Override
    public void applyTo(View view) {
        if (padding != null) padding.applyTo(view);
    }
}
