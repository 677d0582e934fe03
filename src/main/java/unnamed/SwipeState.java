package unnamed;

/** PaddingValues as the LazyColumn contentPadding type. */
public interface SwipeState extends ExtraConfig {
}
