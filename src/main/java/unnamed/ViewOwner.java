package unnamed;

import android.view.View;

/** Text input service of a view (its input connection is made on that view). */
public class ViewOwner {
    public final View view;

    public ViewOwner(View view) { this.view = view; }
}
