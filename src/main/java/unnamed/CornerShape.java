/*
 * Builds a filled GradientDrawable for a view and recomputes its corner radii on every bounds
 * change from four SizeCorner values, the shorter side of the bounds and the view's display
 * density. equals and hashCode compare only the four corners, so two shapes with equal corners
 * count as the same.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.Objects;

/** RoundedCornerShape; the radii follow the drawable's bounds, so percent corners scale with the view. */
public final class CornerShape implements RoundedShape {
    public final SizeCorner topStart;
    public final SizeCorner topEnd;
    public final SizeCorner bottomEnd;
    public final SizeCorner bottomStart;

    public CornerShape(SizeCorner topStart, SizeCorner topEnd, SizeCorner bottomEnd, SizeCorner bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public GradientDrawable fill(int argb, View view) {
        // Density is read once when fill runs; the drawable keeps that value for every later
        // bounds change.
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable() {
            @Override
            protected void onBoundsChange(Rect bounds) {
                super.onBoundsChange(bounds);
                // Corners resolve against the shorter side, e.g. bounds of 200 by 80 give a side
                // of 80.
                float side = Math.min(bounds.width(), bounds.height());
                float a = topStart.toPx(side, density), b = topEnd.toPx(side, density);
                float c = bottomEnd.toPx(side, density), d = bottomStart.toPx(side, density);
                // a uniform radius keeps a round-rect outline, which every API level can clip to
                if (a == b && b == c && c == d) {
                    setCornerRadius(a);
                } else {
                    // GradientDrawable reads x,y pairs clockwise from the top left, so the start
                    // corners land on the left.
                    setCornerRadii(new float[]{a, a, b, b, c, c, d, d});
                }
            }
        };
        drawable.setColor(argb);
        return drawable;
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, null included, compares unequal.
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape shape = (CornerShape) other;
        return this.topStart.equals(shape.topStart) && this.topEnd.equals(shape.topEnd) && this.bottomEnd.equals(shape.bottomEnd)
                && this.bottomStart.equals(shape.bottomStart);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.topStart, this.topEnd, this.bottomEnd, this.bottomStart);
    }
}
