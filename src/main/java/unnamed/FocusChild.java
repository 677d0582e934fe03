package unnamed;

/** The focused child's coordinates; its tail node tells whether it is still attached. */
public interface FocusChild {
    FocusProperties getFocusProperties();
}
