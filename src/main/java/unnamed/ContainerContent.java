/*
 * Emits one layout node for the content tagged "Container" when the composer does not skip the
 * group. It builds a modifier from the tag and a LayoutLambda holding a reference to valueHolder's
 * value, the content padding and an alignment chain from the view model. It then creates or reuses
 * a box-measured node, sets its measure policy, locals, key hash and modifier, and composes the
 * child block inside that node.
 */
package unnamed;

public final class ContainerContent implements ActiveStateListener {
    public final MutableValue valueHolder;
    public final PaddingInsets contentPadding;
    public final ComposableBlock modifier;
    public final ScreenModel viewModel;

    public ContainerContent(MutableValue valueHolder, ScreenModel viewModel, PaddingInsets contentPadding, ComposableBlock modifier) {
        this.valueHolder = valueHolder;
        this.viewModel = viewModel;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        int changed = ((Number)o2).intValue();
        // Bit 0 of changed, and whether its two low bits differ from 2, go to shouldExecute; when
        // it declines, the whole group is skipped with skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier tagged = TagModifiers.withTag(EmptyModifier.INSTANCE, "Container");
            // The holder is wrapped in a reference to its getValue property instead of being read
            // here.
            ValuePropertyRef valueRef = new ValuePropertyRef(this.valueHolder, MutableValue.class, "value", "getValue()Ljava/lang/Object;", 0);
            ModifierChain chain = ComposeHelpers.alignmentOf(this.viewModel);
            UiModifier layoutModifier = FlowAndModifierHelpers.thenElement(tagged, new LayoutLambda(valueRef, this.contentPadding, chain, 6));
            MeasureRule measurePolicy = BoxLayouts.boxMeasurePolicy(SharedConstants.DEFAULT_ALIGNMENT, true);
            int keyHash = KeyHashes.currentKeyHash(composer);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ColorSpaceMatcher.materialize(composer, layoutModifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeCreators nodeFactory = TableDefaults.nodeFactory;
            // startReusableNode must precede createNode or useNode and the property setters, and
            // end(true) below closes it; inserting decides whether a new node is built from
            // nodeFactory or the current one is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeProperty(TableDefaults.setMeasurePolicy, composer, measurePolicy);
            ComposeHelpers.setNodeProperty(TableDefaults.setLocals, composer, locals);
            NodeSetters keyHashSetter = TableDefaults.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || !ColorSpaceMatcher.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeHelpers.setNodeProperty(TableDefaults.setModifier, composer, materialized);
            // The field named modifier is the child content, composed inside the node after its
            // properties are set, with 0 as its flags.
            this.modifier.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
