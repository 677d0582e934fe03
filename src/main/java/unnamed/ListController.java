package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lazy list's scope and controller: the content lambda adds its items here, in order; the list then draws them into
 * the scroll view. Its layout info (item count, keys) is read through layoutInfoState, which is the controller itself.
 */
public final class ListController implements ListLayoutInfo, TaskScope {
    public final ViewConfig state;
    public final ScrollView view;
    public final LinearLayout column;
    public final List<Object> keys = new ArrayList<>();
    public final List<ActiveStateListener> contents = new ArrayList<>();
    public final ListController layoutInfoState = this;

    public ListController(ViewConfig state, ScrollView view, LinearLayout column) {
        this.state = state;
        this.view = view;
        this.column = column;
    }

    /** LazyListScope.item: a null key stands for the item's index. */
    public void item(Object key, ActiveStateListener content) {
        this.keys.add(key != null ? key : this.keys.size());
        this.contents.add(content);
    }

    public Object read() {
        return this;
    }

    @Override
    public int itemCount() {
        return this.keys.size();
    }

    @Override
    public Object keyAt(int index) {
        return this.keys.get(index);
    }

    public TaskScope coroutineScope() {
        return this;
    }

    @Override
    public TaskContext context() {
        return Contexts.empty;
    }

    /** Scrolls (on the main thread) so that item index is at the top. */
    public void scrollToItem(int index) {
        this.state.index = index;
        this.state.offset = 0;
        this.view.post(() -> this.view.scrollTo(0, this.column.getChildAt(index).getTop() + this.column.getTop()));
    }
}
