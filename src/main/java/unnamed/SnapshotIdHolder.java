package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class SnapshotIdHolder {
    public static long current() {
        return Thread.currentThread().getId();
    }

    /** CoroutineContext.cancel: cancels the context's job, if it has one. */
    public static void cancel(TaskContext context, Object cause) {
        JobHandle job = (JobHandle) context.get(SharedKeys.job);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * LazyList: a vertical ScrollView around a vertical LinearLayout padded by contentPadding. The content lambda gets a
     * ListController and adds items to it; each item is then drawn in order, in its own keyed group and vertical
     * LinearLayout (aligned by horizontalAlignment), the arrangement's spacing between items. state follows the scroll.
     */
    public static void renderContent(FieldState modifier, ViewConfig state, SwipeState contentPadding, PlaceholderStyle flingBehavior,
            boolean userScrollEnabled, CustomAction overscroll, AlignmentSpec horizontalAlignment, LayoutModifier verticalArrangement,
            ActiveWatcher content, ComposerHandle composer, int changed, int changed1) {
        UiComposer ui = (UiComposer) composer;
        ScrollView scroll = new ScrollView(ui.context);
        LinearLayout column = new LinearLayout(ui.context);
        column.setOrientation(LinearLayout.VERTICAL);
        ListController list = new ListController(state, scroll, column);
        content.invoke(list);
        scroll.setOverScrollMode(overscroll != null ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : View.OVER_SCROLL_NEVER);
        if (overscroll != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scroll.setEdgeEffectColor(Palette.argb(overscroll.glowColor));
        }
        if (!userScrollEnabled) {
            // the touch is consumed before the scroll view can drag; taps still reach the items
            scroll.setOnTouchListener((v, event) -> true);
        }
        scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            int i = 0;
            while (i < column.getChildCount() - 1 && column.getTop() + column.getChildAt(i).getBottom() <= y) {
                i++;
            }
            state.index = i;
            state.offset = column.getChildCount() == 0 ? y : y - column.getTop() - column.getChildAt(i).getTop();
        });
        ui.push(scroll, (UiModifier) modifier);
        ui.push(column, (UiModifier) contentPadding);
        int gap = verticalArrangement != null ? ModifierOps.px(column, verticalArrangement.spacing()) : 0;
        for (int i = 0; i < list.contents.size(); i++) {
            LinearLayout item = new LinearLayout(ui.context);
            item.setOrientation(LinearLayout.VERTICAL);
            if (horizontalAlignment != null) {
                item.setGravity(horizontalAlignment.gravity());
            }
            int top = i == 0 ? 0 : gap;
            ui.startReplaceGroup(list.keys.get(i).hashCode());
            ui.push(item, v -> {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                lp.topMargin = top;
                v.setLayoutParams(lp);
            });
            list.contents.get(i).invoke(ui, 0);
            ui.pop();
            ui.endGroup(false);
        }
        ui.pop();
        ui.pop();
    }
}
