package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Shape: draws itself as a fill of one colour, sized to the view it is set on. */
public interface ShapeSpec {
    GradientDrawable fill(int argb, View view);
}
