package unnamed;

/** Whether a selection's start lies after its end. */
public enum CrossDirection {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
