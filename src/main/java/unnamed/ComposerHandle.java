/*
 * Declares each composer call as an abstract method, except that endReplaceGroup and end fall
 * through to endGroup, currentLocalMap to currentLocals and startReusableNode to startNode. An
 * implementation supplies only the abstract set, and those aliases follow it.
 */
package unnamed;

import java.util.List;

/** Compose Composer: the calls composable code makes, through any name of the chain ComposerHandle ⊃ Composer ⊃ UiComposer. */
public interface ComposerHandle {
    void startRestartGroup(int key);

    RestartScope endRestartGroup();

    boolean shouldExecute(int skipBit, boolean parametersChanged);

    void skipToGroupEnd();

    boolean changed(Object value);

    boolean changedInstance(Object value);

    boolean changedInt(int value);

    boolean changedFloat(float value);

    boolean changedBoolean(boolean value);

    void startDefaults();

    void endDefaults();

    boolean getDefaultsInvalid();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    Object consume(LocalKey key);

    void startReplaceGroup(int key);

    void endGroup(boolean isNode);

    /**
     * Overriding endGroup also changes how replace groups and plain end calls close.
     */
    default void endReplaceGroup(boolean isNode) { endGroup(isNode); }

    default void end(boolean isNode) { endGroup(isNode); }

    LocalMap currentLocals();

    default LocalMap currentLocalMap() { return currentLocals(); }

    void startNode();

    default void startReusableNode() { startNode(); }

    void createNode(NodeFactory factory);

    void useNode();

    void apply(Object value, NodeSetter setter);

    List currentItems();
}
