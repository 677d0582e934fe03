package unnamed;

public final class ComposeHelpers {
    /** rememberSaveable: init's value, made on the first pass and kept in the slot afterwards. */
    public static Object rememberSaveable(Object[] inputs, Saver saver, ResultBlock init, ComposerHandle composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == RememberSlots.EMPTY) {
            value = init.perform();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    public static void setNodeProperty(NodeSetter setter, Composer composer, Object value) {
        NodeUpdates.set(setter, composer, value);
    }

    /** A continuation that, resumed, runs block(receiver, completion) and completes. */
    public static Object createCoroutineUnintercepted(Object receiver, Object completion, ActiveStateListener block) {
        ContinuationRef done = (ContinuationRef) completion;
        return new SuspendContinuation() {
            @Override
            public CoroutineContextRef getContext() {
                return done.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                done.resumeWith(block.invoke(receiver, done));
            }
        };
    }

    /** The horizontal alignment of a screen model's content: start. */
    public static ModifierChain alignmentOf(ScreenModel model) {
        return AlignmentDefaults.DEFAULT;
    }
}
