package unnamed;

import java.util.ArrayList;

/**
 * Suspend-lambda body (kind 15): collects the source's interactions into the flag state, which is
 * true while an interaction has started and not yet been ended by its Unfocus.
 */
public final class CollectEventsTask implements ActiveStateListener {
    public final EventSource source;
    public final MutableFlagState state;

    public CollectEventsTask(EventSource source, MutableFlagState state, Object continuation, int kind) {
        this.source = source;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ArrayList<Object> active = new ArrayList<>();
        source.collect(interaction -> {
            synchronized (active) {
                if (interaction instanceof FocusUnsubscriber) active.remove(((FocusUnsubscriber) interaction).focus);
                else active.add(interaction);
                state.setValue(!active.isEmpty());
            }
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
