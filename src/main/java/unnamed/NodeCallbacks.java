package unnamed;

import android.view.View;

public enum NodeCallbacks implements NodeAction {
    DEFAULT_CALLBACK;

    @Override
    public void run(View node) {
        // onReuse: node views are made anew on every pass, so a reused node has nothing to reset
    }
}
