/*
 * Handles a change in a focus container's active state, taking the old and new FocusState as
 * objects and the container from receiver. It returns early unless the container is attached and
 * isActive() actually flips. On activation it launches a FocusSuspendBlock coroutine in the
 * container's scope, obtains a subscription through observeReads and attaches it, and may update
 * focus. On deactivation it detaches and drops that subscription and updates focus. Both paths
 * then invalidate text measurement and, when a scope holder exists, replace or remove the stored
 * FocusSubscriber by emitting interactions.
 */
package unnamed;

public final class ActiveStateChangeHandler extends ContinuationBase implements ActiveStateListener {

    @Override
    public final Object onActiveChanged(Object oldState, Object newState) {
        FocusState old = (FocusState) oldState;
        FocusState now = (FocusState) newState;
        FocusContainer container = (FocusContainer) this.receiver;
        
        // Nothing to do for a detached container
        if (!container.attached) {
            return UnitValue.INSTANCE;
        }
        
        // Only react if the active/inactive boolean actually changed
        boolean wasActive = old.isActive();
        boolean isActive = now.isActive();
        if (isActive == wasActive) {
            return UnitValue.INSTANCE;
        }
        
        // The parent watcher learns the new boolean before any focus work runs.
        ActiveWatcher parent = container.activeWatcher;
        if (parent != null) {
            parent.setActive(isActive);
        }
        
        // Both branches pass this same default event type to updateFocus.
        FocusEventType requestMode = FocusEventDefaults.DEFAULT;
        
        if (isActive) {
            // --- Becoming active ---
            
            Coroutines.launch(
                    container.getCoroutineScope(),
                    null,
                    null,
                    new FocusSuspendBlock(container, null, 2),
                    3);
            
            ObjectRef subscriptionRef = new ObjectRef();
            FocusUtils.observeReads(container,
                    new FocusCallback(10, subscriptionRef, container));
            // The callback given to observeReads is the only thing that can fill subscriptionRef;
            // if it leaves it empty, null is stored, which also clears any earlier subscription.
            FocusSubscription subscription = (FocusSubscription) subscriptionRef.value;
            if (subscription != null) subscription.attach();
            container.focusSubscription = subscription;
            
            FocusChild child = container.focusChild;
            if (child != null) {
                FocusProperties props = child.getFocusProperties();
                // Focus is updated only when both the child's focus properties and the container
                // are attached.
                if (props.attached && container.attached) {
                    FocusUtils.updateFocus(container, requestMode);
                }
            }
        } else {
            // --- Becoming inactive ---
            
            FocusSubscription sub = container.focusSubscription;
            // The subscription is detached before the field is cleared, so the container never
            // keeps a detached one.
            if (sub != null) sub.detach();
            container.focusSubscription = null;
            
            if (container.attached) {
                FocusUtils.updateFocus(container, requestMode);
            }
        }
        
        // Text measurement is invalidated on both paths, after the focus work.
        TextMeasure.invalidate(container);
        
        ScopeHolder scopeHolder = container.scopeHolder;
        if (scopeHolder != null) {
            FocusSubscriber existing = container.focusSubscriber;
            
            // On activation any existing subscriber is unsubscribed first, so at most one is
            // stored and emitted at a time.
            if (isActive) {
                if (existing != null) {
                    SubscribeListener removeListener = new FocusUnsubscriber(existing);
                    container.emitInteraction(scopeHolder, removeListener);
                    container.focusSubscriber = null;
                }
                
                // The new subscriber is emitted before it is stored in focusSubscriber.
                FocusSubscriber newRoot = new FocusSubscriber();
                container.emitInteraction(scopeHolder, newRoot);
                container.focusSubscriber = newRoot;
            } else {
                // On deactivation the stored subscriber is unsubscribed and nothing replaces it.
                if (existing != null) {
                    SubscribeListener removeListener = new FocusUnsubscriber(existing);
                    container.emitInteraction(scopeHolder, removeListener);
                    container.focusSubscriber = null;
                }
            }
        }
        
        return UnitValue.INSTANCE;
    }

    public ActiveStateChangeHandler(int arity, Object receiver, Class owner, String name,
            String signature, int id, int flags) {
        super(arity, receiver, owner, name, signature, id, flags);
    }
}
