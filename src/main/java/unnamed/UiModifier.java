package unnamed;

import android.view.View;

/** Modifier: applies what it carries to the view it is set on (after the view is added to its parent). */
public interface UiModifier extends FieldState {
    void applyTo(View view);
}
