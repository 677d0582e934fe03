package unnamed;

/** A node of a lock-free linked list; RemovedItem marks one as removed. */
public class ListItem {
}
