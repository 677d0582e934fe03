package unnamed;

import android.view.View;

public final class IconViews {
    /** Material Icon: a 24dp square in the tint (0L/16L = content colour), described by contentDescription or the icon's name. */
    public static void icon(IconAsset image, String contentDescription, UiModifier modifier, long tint, UiComposer composer, int changed,
            int defaults) {
        View square = new View(composer.context);
        square.setBackground(RoundedShapes.rounded(4.0F).fill(Palette.argbOr(tint, Surfaces.contentColor), square));
        square.setContentDescription(contentDescription != null ? contentDescription : image.name);
        composer.emit(square, ModifierOps.then(SizeModifiers.size(null, 24.0F), modifier));
    }
}
