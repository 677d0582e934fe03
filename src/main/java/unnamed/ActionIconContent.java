package unnamed;

/** ActionCard's card, shown before the first sync: what is missing, and a sync button that spins while active. */
public final class ActionIconContent implements ActiveStateListener {
    public final boolean active;
    public final Callback onClick;

    public ActionIconContent(boolean active, Callback onClick) {
        this.active = active;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        InfoCardContent.openRow(c, null, "No mileage data yet",
                this.active ? "Reading the odometer from LubeLogger" : "Sync to see the kilometers left");
        Object content = this.active ? new ContentBlock(17, "Syncing") : new ContentBlock(15, "Sync now");
        UiKit.button(this.onClick, null, !this.active, null, null, null, null, content, c, 0, 0);
        c.pop();
        return UnitValue.INSTANCE;
    }
}
