package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class SurfaceRenderer {
    /**
     * Material Surface: a vertical group on the shape filled with color, with a border when borderWidth (dp) is above 0,
     * padded by padding; leading and content draw in contentColor, in that order.
     */
    public static void render(ComposableBlock leading, ShapeSpec shape, long color, ActiveStateListener content, long borderColor,
            long contentColor, float borderWidth, PaddingInsets padding, Composer composer, int changed) {
        UiComposer ui = (UiComposer) composer;
        LinearLayout surface = new LinearLayout(ui.context);
        surface.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = shape.fill(Palette.argb(color), surface);
        if (borderWidth > 0.0F) {
            background.setStroke(ModifierOps.px(surface, borderWidth), Palette.argb(borderColor));
        }
        surface.setBackground(background);
        long outer = Surfaces.contentColor;
        Surfaces.contentColor = contentColor;
        ui.push(surface, padding);
        if (leading != null) {
            leading.invoke(ui, 0);
        }
        content.invoke(ui, 0);
        ui.pop();
        Surfaces.contentColor = outer;
    }
}
