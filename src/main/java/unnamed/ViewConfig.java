package unnamed;

import java.util.Arrays;

/** LazyListState: the first visible item and how far (px) it is scrolled past the top. */
public class ViewConfig {
    public static final Saver saver = (scope, value) -> Arrays.asList(((ViewConfig) value).index, ((ViewConfig) value).offset);

    public int index;
    public int offset;

    public ViewConfig(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }
}
