package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public final class Surfaces {
    // LocalContentColor: the colour texts and icons take while a card or button draws its content (main thread only)
    public static long contentColor = Palette.foreground;

    public static void card(UiModifier modifier, RoundedShape shape, CardColorSet colors, Float elevation, Object content,
            UiComposer composer, int changed, int defaults) {
        filledCard(modifier, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** A vertical group on a rounded background in the container colour; no colours = the theme's surface. */
    public static void filledCard(UiModifier modifier, RoundedShape shape, CardColorSet colors, Float elevation, Object content,
            UiComposer composer, int changed, int defaults) {
        CardColorSet set = colors != null ? colors
                : ColorHelpers.containerColors(UiSingletons.tokens(composer).surface, composer);
        LinearLayout card = new LinearLayout(composer.context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground((shape != null ? shape : RoundedShapes.rounded(12.0F)).fill(Palette.argb(set.container), card));
        if (elevation != null) {
            card.setElevation(ModifierOps.px(card, elevation));
        }
        drawIn(card, modifier, set.content, content, composer);
    }

    /** Adds group with modifier and runs content inside it in the given content colour. */
    public static void drawIn(LinearLayout group, UiModifier modifier, long color, Object content, UiComposer composer) {
        long outer = contentColor;
        contentColor = color;
        composer.push(group, modifier);
        ((ActiveStateListener) content).invoke(composer, 0);
        composer.pop();
        contentColor = outer;
    }

    public static UiModifier clip(UiModifier modifier, RoundedShape shape) {
        return ModifierOps.then(modifier, v -> {
            v.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    GradientDrawable outlineShape = shape.fill(0xFF000000, view);
                    outlineShape.setBounds(0, 0, view.getWidth(), view.getHeight());
                    outlineShape.getOutline(outline);
                }
            });
            v.setClipToOutline(true);
        });
    }
}
