package unnamed;

public class TestTags {
    protected TestTags() {
    }

    /** testTag: the view's tag, so view.findViewWithTag(tag) finds it. */
    public static UiModifier testTag(UiModifier modifier, String tag) {
        return ModifierOps.then(modifier, v -> v.setTag(tag));
    }
}
