package unnamed;

/**
 * Small composable lambdas: kind 13 is BudgetStatusChip's restart block, kind 15 draws a text (a field label, a menu
 * item, a button's label), kind 16 an icon, kind 17 a spinner before a text (a busy button).
 */
public final class ContentBlock implements ActiveStateListener {
    public final int changed;
    public final int kind;
    public final Object captured;

    public ContentBlock(int kind, Object captured) {
        this(0, kind, captured);
    }

    public ContentBlock(int changed, int kind, Object captured) {
        this.changed = changed;
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        switch (this.kind) {
            case 13:
                CarScreens.BudgetStatusChip((BudgetSummary) this.captured, c,
                        RuntimeHelpers.shuffleBitPairs(this.changed | 1));
                break;
            case 16:
                IconViews.icon((IconAsset) this.captured, null, null, 0L, c, 0, 0);
                break;
            case 17:
                UiSingletons.spinner(c);
                Texts.text((String) this.captured, new PaddingInsets(8.0F, 0.0F, 0.0F, 0.0F), 0L, 0L, null, 0L, 0L, 0, false, 0,
                        0, null, c, 0, 0, 0);
                break;
            default:
                UiSingletons.text((String) this.captured, null, 0L, c);
        }
        return UnitValue.INSTANCE;
    }
}
