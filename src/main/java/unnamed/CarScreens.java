/*
 * Builds the composable pieces of a car-mileage app: the dashboard and settings lists, header
 * rows, cards, chips, input fields and a vehicle dropdown, plus helpers that filter digits and
 * format kilometres. Each composable opens a restart group and packs its parameters' change flags
 * into an int named dirty. The body runs only when the composer allows it; otherwise the
 * composable skips to the group end. After the group closes, it stores a recompute object holding
 * its arguments and the caller's original flags, so the composer can replay the call. Callbacks
 * and content lambdas are cached in the composer's remembered slots and rebuilt only when an input
 * they capture reads as changed or the slot is empty. Layout containers are built inline:
 * startNode, create or reuse the node, a fixed series of node setters, then a closing
 * endGroup(true).
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Every member shown is static, so the class works as a namespace for these composables, date
 * formatters and text helpers.
 */
public abstract class CarScreens {
    /**
     * Built once in the static block. The formatter takes the default format locale when the class
     * loads, so dates use that locale's medium style and a later locale change does not reach it.
     */
    public static final DateTimeFormatter MEDIUM_DATE_FORMAT;
    /**
     * The pattern prints the day without padding and the month abbreviated, so in an English
     * locale 5 March gives "5 Mar" and 25 March gives "25 Mar".
     */
    public static final DateTimeFormatter DAY_MONTH_FORMAT;

    static {
        MEDIUM_DATE_FORMAT = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        DAY_MONTH_FORMAT = DateTimeFormatter.ofPattern("d MMM");
    }

    /**
     * Shows the dashboard as a lazy list tagged dashboard_list. It looks up the lease-total budget
     * from the state's snapshot, ties a view-based effect to the composition, and gives the list a
     * remembered DashboardWatcher holding the state, the snapshot, that budget and the three
     * callbacks. The caller's own flags arrive in changed and are merged into dirty.
     */
    public static final void DashboardList(SettingsUiState state, Callback onRefresh, Callback onOpenSettings,
            Callback onDismissError, UiComposer composer, int changed) {
        // Each composable in this file passes its own distinct constant key to startRestartGroup.
        composer.startRestartGroup(-1975468901);
        // Each parameter owns a three-bit slot in dirty: state in bits 1-3 (4 changed, 2 same),
        // onRefresh in bits 4-6 (32/16), onOpenSettings in bits 7-9 (256/128), onDismissError in
        // bits 10-12 (2048/1024). Bits the caller already set in changed are kept.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRefresh) ? 32 : 16)
                | (composer.changedInstance(onOpenSettings) ? 256 : 128)
                | (composer.changedInstance(onDismissError) ? 2048 : 1024);
        // The first argument is bit 0. Mask 0x493 keeps bit 0 and the low bit of each of the four
        // slots. The result equals 1170 (2|16|128|1024) only when every slot reads "same" and bit
        // 0 is clear. If state compared as changed, its slot holds 4 instead of 2, the masked
        // value becomes 1168, and the second argument is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // When snapshot is null, leaseTotal stays null. The list content is still built and
            // remembered with both values null.
            AccountSummary budgets = state.snapshot;
            BudgetSummary leaseTotal;
            if (budgets != null) {
                leaseTotal = budgets.budgetFor(BudgetPeriod.LEASE_TOTAL);
            } else {
                leaseTotal = null;
            }
            UiModifier listTag = TestTags.testTag(SizeModifiers.fillSize, "dashboard_list");
            View view = (View) composer.consume(AndroidLocals.view);
            ViewRoot root = ViewTreeHelpers.findRoot(view);
            // The bitwise | makes both changedInstance calls run on every pass, so the number of
            // comparisons never depends on the first result.
            boolean rootChanged = composer.changedInstance(root) | composer.changedInstance(view);
            Object remembered = composer.rememberedValue();
            SlotMarker empty = RememberSlots.EMPTY;
            // A new ViewDisposer is made only when the root or the view differs from the last pass
            // or nothing has been remembered yet. Otherwise the stored one is reused and bound
            // again.
            if (rootChanged || remembered == empty) {
                remembered = new ViewDisposer(5, root, view);
                composer.updateRememberedValue(remembered);
            }
            UiKit.bindEffect(root, (ActiveWatcher) remembered, composer);
            // Reads owner from the root found above, so that lookup must yield a root before this
            // line runs.
            UiModifier listModifier = ModifierOps.insetsPadding(listTag, root.owner);
            ContentPadding padding = new ContentPadding(20.0F, 16.0F, 20.0F, 16.0F);
            Spacing spacing = new Spacing(14.0F, new AlignmentFn(0));
            // Each parameter counts as changed when its slot equals that slot's "changed" value,
            // for example (dirty & 0x70) == 32 for onRefresh. budgets and leaseTotal are compared
            // on their own because they come from state's fields and can change while state
            // compares as the same.
            boolean contentChanged = (dirty & 0xe) == 4 | composer.changedInstance(budgets) | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | composer.changedInstance(leaseTotal);
            Object content = composer.rememberedValue();
            // Rebuilding only on a change keeps the same watcher instance across recompositions in
            // which none of its seven inputs moved.
            if (contentChanged || content == empty) {
                DashboardWatcher watcher = new DashboardWatcher(state, budgets, onRefresh, onOpenSettings,
                        onDismissError, leaseTotal, 1);
                composer.updateRememberedValue(watcher);
                content = watcher;
            }
            Lists.lazyColumn(listModifier, null, padding, spacing, null, null, false, null, (ActiveWatcher) content,
                    composer, 24960);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to replay. Otherwise the block repeats the call with
        // the same arguments and the caller's changed, not the locally computed dirty.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRecompute(state, onRefresh, onOpenSettings, onDismissError, changed);
        }
    }

    /**
     * Renders a full-width outlined button 56 high with rounded corners 12. Its content lambda
     * shows the label and date, and its click action is a remembered DateChipClick built from the
     * context, the date and the selection callback.
     */
    public static final void DateField(String label, LocalDate date, ActiveWatcher onDateSelected,
            UiComposer composer, int changed) {
        composer.startRestartGroup(692186686);
        // label is never compared, so its slot (bits 1-3) holds only the caller's bits. date fills
        // bits 4-6 and onDateSelected fills bits 7-9.
        int dirty = changed | (composer.changedInstance(date) ? 32 : 16)
                | (composer.changedInstance(onDateSelected) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            // The click action captures the context, so a different Context instance rebuilds it,
            // as do a changed callback slot or a different date. label is not captured and does
            // not force a rebuild.
            boolean inputsChanged = composer.changedInstance(context)
                    | (dirty & 0x380) == 256 | composer.changedInstance(date);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == RememberSlots.EMPTY) {
                remembered = new DateChipClick(context, date, onDateSelected, 8);
                composer.updateRememberedValue(remembered);
            }
            UiKit.outlinedButton((Callback) remembered, SizeModifiers.height(SizeModifiers.fillWidth, 56.0F), false,
                    RoundedShapes.rounded(12.0F), null, null, null,
                    UiKit.composableLambda(1642632972, new DateChipContent(1, label, date), composer), composer,
                    805306416, 500);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StringRecompute(label, date, onDateSelected, changed, 3);
        }
    }

    /**
     * Wraps a full-width card with corners 22 around an ActionIconContent that receives both
     * parameters. active uses bits 1-3 and onClick uses bits 4-6.
     */
    public static final void ActionCard(boolean active, Callback onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1743526922);
        int dirty = (composer.changedBoolean(active) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        // Mask 0x13 tests bit 0 and the low bits of the two slots. 18 is 2|16, meaning both slots
        // read "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Surfaces.card(SizeModifiers.fillWidth, RoundedShapes.rounded(22.0F), null, null,
                    UiKit.composableLambda(1615209135, new ActionIconContent(active, onClick), composer), composer,
                    24582, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionRecompute(active, onClick, changed, 2);
        }
    }

    /**
     * Draws a full-width filled card with corners 18. The card's container and content colours
     * come from the theme tokens, using the highlight pair when selected and the plain pair
     * otherwise.
     */
    public static final void SelectableChip(String label, boolean selected, Callback onClick, UiComposer composer,
            int changed) {
        composer.startRestartGroup(1100521726);
        int dirty = (composer.changed(label) ? 4 : 2) | changed;
        // onClick is compared only when the caller left its slot (bits 7-9) empty. selected is
        // never compared, so its slot (bits 4-6) is whatever the caller passed.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long container;
            // Each colour lookup sits in its own replace group with a distinct key, so the
            // selected and unselected branches occupy separate groups.
            if (selected) {
                composer.startReplaceGroup(-2137469684);
                container = ((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).highlightContainer;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2137408118);
                container = ((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).container;
                composer.endGroup(false);
            }
            long contentColor;
            if (selected) {
                composer.startReplaceGroup(-2137318838);
                contentColor = ((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).onHighlightContainer;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2137255288);
                contentColor = ((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).onContainer;
                composer.endGroup(false);
            }
            FillModifier fillWidth = SizeModifiers.fillWidth;
            CardColorSet colors = ColorHelpers.cardColors(container, contentColor, composer, 0);
            Surfaces.filledCard(fillWidth, RoundedShapes.rounded(18.0F), colors, null,
                    UiKit.composableLambda(-2124886544, new SelectableChipContent(selected, label, onClick), composer),
                    composer, 196614, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusTextRecompute(label, selected, onClick, changed);
        }
    }

    /**
     * Keeps each character for which Character.isDigit is true, in order, and drops the rest. For
     * example, "12,345 km" becomes "12345", and an empty or digit-free input gives "". Non-ASCII
     * digits count as digits too.
     */
    public static final String digitsOnly(String text) throws IOException {
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char current = text.charAt(i);
            if (Character.isDigit(current)) {
                builder.append(current);
            }
        }
        return builder.toString();
    }

    /**
     * Formats a remaining distance. Zero and positive values read "left" and negative values read
     * "over". The sign is dropped in both cases because the suffix carries it.
     */
    public static final String formatRemainingKm(long km) {
        String amount;
        String suffix;
        if (km >= 0L) {
            // The integer format uses the default locale's grouping, so in an English locale 12345
            // becomes "12,345 km left" and 0 becomes "0 km left".
            amount = NumberFormat.getIntegerInstance().format(km);
            suffix = " km left";
        } else {
            // Negates before formatting, so -1500 becomes "1,500 km over" in an English locale
            // instead of showing a minus sign.
            amount = NumberFormat.getIntegerInstance().format(-km);
            suffix = " km over";
        }
        return amount.concat(suffix);
    }

    /**
     * Shows a full-width outlined text field bound to text and onValueChange. Its label comes from
     * a ContentBlock built from the label string, and the field takes a keyboard spec and a fixed
     * field icon.
     */
    public static final void NumberField(String text, String label, ActiveWatcher onValueChange, UiComposer composer,
            int changed) {
        composer.startRestartGroup(499082589);
        // label is never compared, so its slot (bits 4-6) is only what the caller passed. text sits
        // in bits 1-3 and onValueChange in bits 7-9.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FillModifier fillWidth = SizeModifiers.fillWidth;
            KeyboardSpec keyboard = new KeyboardSpec(3, 123);
            // The first flag word forwards this function's slots to the field. dirty & 0xe keeps
            // text's slot in bits 1-3, and dirty >> 3 & 0x70 moves onValueChange's slot from bits
            // 7-9 down to bits 4-6, matching the field's first two parameters. Constant flags are
            // ORed in.
            TextFields.outlinedField(text, onValueChange, fillWidth, false, null,
                    UiKit.composableLambda(-882580105, new ContentBlock(15, label), composer), null, null,
                    UiSingletons.fieldIcon, null, keyboard, null, true,
                    0, 0, null, null, composer, dirty & 0xe | 0x180180 | dirty >> 3 & 0x70, 12779568, 8222648);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StringRecompute(text, label, onValueChange, changed, 2);
        }
    }

    /**
     * Lays out a column with a caption-styled label, drawn in the foreground colour at 0.65 alpha,
     * above the value in the value style. The column is left-aligned unless centered is true.
     * defaults tells whether the caller left centered at its default.
     */
    public static final void LabeledValue(String label, String value, boolean centered, UiComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1902025595);
        int dirty = (composer.changed(value) ? 32 : 16) | changed;
        // bit 4 of defaults marks that the caller left "centered" at its default value
        int centeredDefault = defaults & 4;
        if (centeredDefault != 0) {
            // With centered left at its default, 0x180 sets both low bits of its slot. Bit 7 is
            // then set, which the skip test reads the same way as "unchanged", so no comparison is
            // made.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(centered) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The defaulted value is applied inside the body. It is then also what the recompute
            // object receives, and because defaults is passed along too, a replay takes the
            // default path again.
            if (centeredDefault != 0) {
                centered = false;
            }
            AlignmentSpec alignment = centered ? Alignments.centerHorizontally : Alignments.start;
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, alignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier columnModifier = ModifierOps.materialize(composer, BaseModifier.EMPTY);
            NodeFactory factory = NodeSetters.factory;
            // Opens the column's layout node. On the first composition a node is created from the
            // factory; on later passes the existing node is reused. The setters that follow write
            // the policy, locals, key hash and modifier into that node before the children are
            // emitted, and endGroup(true) below closes it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(NodeSetters.setLocals, composer, locals);
            NodeUpdates.set(NodeSetters.setKeyHash, composer, keyHash);
            NodeUpdates.apply(composer, NodeSetters.onReuse);
            NodeUpdates.set(NodeSetters.setModifier, composer, columnModifier);
            LocalKey typographyKey = TextStyles.local;
            TypeStyle labelStyle = ((TextStyleSet) composer.consume(typographyKey)).caption;
            Texts.text(label, null, Palette.withAlpha(0.65F, Palette.foreground), 0L, null, 0L, 0L, 0, false, 0, 0,
                    labelStyle, composer, 390, 0, 131066);
            TypeStyle valueStyle = ((TextStyleSet) composer.consume(typographyKey)).value;
            // dirty >> 3 & 0xe moves value's slot from bits 4-6 into bits 1-3, the text call's
            // first parameter. label's call above passes constant flags because label is never
            // compared.
            Texts.text(value, null, 0L, 0L, FontWeights.valueWeight, 0L, 0L, 0, false, 0, 0, valueStyle, composer,
                    dirty >> 3 & 0xe | 0x180000, 0, 131006);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledValueRecompute(label, value, centered, changed, defaults);
        }
    }

    /**
     * Shows one budget in a surface-coloured card with corners 22. The card is tagged budget_ plus
     * the budget's kind and carries remembered semantics. Its accent colour is picked from the
     * remaining kilometres and days and passed to the card content with the budget.
     */
    public static final void BudgetStatusChip(BudgetSummary budget, UiComposer composer, int changed) {
        composer.startRestartGroup(-1687591212);
        int dirty = (composer.changedInstance(budget) ? 4 : 2) | changed;
        // Only one compared parameter exists, so mask 3 tests bit 0 and the slot's low bit, and 2
        // means "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // over budget wins over running low on days, otherwise the theme accent is used
            long accent;
            // Order matters. With -10 km and 5 days left, the budget is over budget, not running
            // low. With 300 km and 20 days, it is running low. With 300 km and 21 days, the theme
            // accent is used.
            if (budget.remainingKm() < 0L) {
                composer.startReplaceGroup(1722486461);
                composer.endGroup(false);
                accent = StatusColors.overBudget;
            } else if (budget.remainingDays() <= 20) {
                composer.startReplaceGroup(1722488096);
                composer.endGroup(false);
                accent = StatusColors.runningLow;
            } else {
                composer.startReplaceGroup(1722489851);
                accent = ((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).accent;
                composer.endGroup(false);
            }
            FillModifier fillWidth = SizeModifiers.fillWidth;
            // Lowercasing with Locale.ROOT keeps the tag the same in every locale. A kind named
            // LEASE_TOTAL gives the tag budget_lease_total.
            String kindName = budget.kind.name().toLowerCase(Locale.ROOT);
            UiModifier tagged = TestTags.testTag(fillWidth, "budget_".concat(kindName));
            // Because || short-circuits, changedInstance(budget) runs only when the slot does not
            // already read "changed" (4). Either case yields true and rebuilds the semantics.
            boolean budgetChanged = (dirty & 0xe) == 4 || composer.changedInstance(budget);
            Object remembered = composer.rememberedValue();
            if (budgetChanged || remembered == RememberSlots.EMPTY) {
                // The semantics block captures the budget, so it is rebuilt whenever the budget
                // slot reads changed or a new instance arrives.
                remembered = new BudgetSemantics(21, budget);
                composer.updateRememberedValue(remembered);
            }
            Surfaces.card(SemanticsModifiers.semantics(tagged, false, (ActiveWatcher) remembered),
                    RoundedShapes.rounded(22.0F),
                    ColorHelpers.containerColors(((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).surface,
                            composer),
                    ColorHelpers.elevation(62),
                    UiKit.composableLambda(1983865487, new BudgetStatusContent(budget, accent), composer), composer,
                    24576, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentBlock(changed, 13, budget);
        }
    }

    /**
     * Wraps BudgetDetailContent in a full-width filled card with corners 28, using the fixed card
     * colour and the foreground colour. All five parameters are compared and reach the content
     * lambda unchanged.
     */
    public static final void BudgetDetailCard(BudgetSummary budget, Long mileage, LocalDate date, boolean expanded,
            Callback onToggle, UiComposer composer, int changed) {
        composer.startRestartGroup(-524382370);
        int dirty = changed | (composer.changedInstance(budget) ? 4 : 2) | (composer.changed(mileage) ? 32 : 16)
                | (composer.changedInstance(date) ? 256 : 128) | (composer.changedBoolean(expanded) ? 2048 : 1024)
                | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // Mask 0x2493 covers bit 0 and the low bit of five slots. 9362 is 2|16|128|1024|8192,
        // meaning all five read "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            FillModifier fillWidth = SizeModifiers.fillWidth;
            CardColorSet colors = ColorHelpers.cardColors(StatusColors.card, Palette.foreground, composer, 48);
            Surfaces.filledCard(fillWidth, RoundedShapes.rounded(28.0F), colors, null,
                    UiKit.composableLambda(1683760080,
                            new BudgetDetailContent(expanded, budget, onToggle, mileage, date), composer),
                    composer, 196614, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BudgetDetailRecompute(budget, mileage, date, expanded, onToggle, changed);
        }
    }

    /**
     * Builds a full-width row with three parts. First comes a 46-size icon box with corners 14 on
     * the theme's icon container colour. Next is a weighted text column with the fixed "Mileage
     * runway" title and a subtitle. Last come the refresh and settings icon buttons.
     */
    public static final void RunwayHeader(String title, boolean loading, Callback onRefresh, Callback onSettings,
            UiComposer composer, int changed) {
        composer.startRestartGroup(250699587);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedBoolean(loading) ? 32 : 16)
                | (composer.changedInstance(onRefresh) ? 256 : 128)
                | (composer.changedInstance(onSettings) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FillModifier fillWidth = SizeModifiers.fillWidth;
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier rowModifier = ModifierOps.materialize(composer, fillWidth);
            NodeFactory factory = NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The factory and setters fetched here are reused for the nested box and column nodes
            // below, so every node in the row gets the same setter sequence.
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeAction onReuse = NodeSetters.onReuse;
            NodeUpdates.apply(composer, onReuse);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdates.set(setModifier, composer, rowModifier);
            // The icon box is clipped before its background is drawn, so the background fills the
            // rounded shape instead of the full square.
            UiModifier iconBox = Surfaces.clip(SizeModifiers.size(BaseModifier.EMPTY, 46.0F),
                    RoundedShapes.rounded(14.0F));
            LocalKey tokensKey = ThemeTokenLocals.tokens;
            UiModifier iconBackground = ColorHelpers.background(iconBox,
                    ((ThemeTokens) composer.consume(tokensKey)).iconContainer, ColorHelpers.rectangleShape);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocals();
            UiModifier boxModifier = ModifierOps.materialize(composer, iconBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, boxLocals);
            NodeUpdates.set(setKeyHash, composer, boxKeyHash);
            NodeUpdates.apply(composer, onReuse);
            NodeUpdates.set(setModifier, composer, boxModifier);
            IconViews.icon(Vectors.headerIcon(), null, null, ((ThemeTokens) composer.consume(tokensKey)).iconTint,
                    composer, 48, 4);
            // Closes the icon box node. The column that follows becomes the row's second child,
            // not a child of the box.
            composer.endGroup(true);
            // Weight 1 lets the text column take the row's leftover width, pushing the two icon
            // buttons to the end. The padding call adds 12 of horizontal space around it.
            UiModifier textColumn = LayoutKit.padding(new WeightModifier(1.0F, true), 12.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = ModifierOps.materialize(composer, textColumn);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.set(setKeyHash, composer, columnKeyHash);
            NodeUpdates.apply(composer, onReuse);
            NodeUpdates.set(setModifier, composer, columnModifier);
            LocalKey typographyKey = TextStyles.local;
            TypeStyle titleStyle = ((TextStyleSet) composer.consume(typographyKey)).cardTitle;
            Texts.text("Mileage runway", null, 0L, 0L, FontWeights.titleWeight, 0L, 0L, 0, false, 0, 0, titleStyle,
                    composer, 1572870, 0, 131006);
            // When Strings.isBlank reports title as blank, the subtitle falls back to "Your
            // lease"; otherwise the title is shown.
            String subtitle = Strings.isBlank(title) ? "Your lease" : title;
            TypeStyle subtitleStyle = ((TextStyleSet) composer.consume(typographyKey)).supporting;
            Texts.text(subtitle, null, ((ThemeTokens) composer.consume(tokensKey)).mutedText, 0L, null, 0L, 0L, 2,
                    false, 1, 0, subtitleStyle, composer, 0, 24960, 110586);
            composer.endGroup(true);
            // The third argument is the inverse of loading: true when idle and false while
            // loading. RefreshIconContent also gets loading. dirty >> 6 & 0xe moves onRefresh's
            // slot from bits 7-9 down to bits 1-3.
            LayoutKit.iconButton(onRefresh, null, !loading, null, null,
                    UiKit.composableLambda(2011351297, new RefreshIconContent(loading), composer), composer,
                    dirty >> 6 & 0xe | 0x180000, 58);
            // dirty >> 9 & 0xe moves onSettings' slot from bits 10-12 down to bits 1-3 for this
            // button's callback parameter.
            LayoutKit.iconButton(onSettings, null, false, null, null, UiSingletons.headerActionIcon, composer,
                    dirty >> 9 & 0xe | 0x180000, 62);
            // Closes the outer row. It must match the row's startNode, after the box and column
            // have both been closed.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RunwayHeaderRecompute(title, loading, onRefresh, onSettings, changed);
        }
    }

    /**
     * Renders a full-width surface-coloured card with corners 24. InfoCardContent receives both
     * icons, the title and the subtitle.
     */
    public static final void InfoCard(IconAsset icon, String title, String subtitle, IconAsset trailing,
            UiComposer composer, int changed) {
        composer.startRestartGroup(1393744370);
        int dirty;
        // Only subtitle is compared, and only when the caller left its slot (bits 7-9) empty.
        // icon, title and trailing keep whatever bits the caller passed.
        if ((changed & 0x180) == 0) {
            dirty = (composer.changed(subtitle) ? 256 : 128) | changed;
        } else {
            dirty = changed;
        }
        // The skip test still covers four slots, so the slots for icon, title and trailing, which
        // this function never sets, decide the result through the caller's bits.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Surfaces.card(SizeModifiers.fillWidth, RoundedShapes.rounded(24.0F),
                    ColorHelpers.containerColors(((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).surface,
                            composer),
                    null,
                    UiKit.composableLambda(1913322477, new InfoCardContent(trailing, icon, title, subtitle, 4),
                            composer),
                    composer, 24582, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoCardRecompute(icon, title, subtitle, trailing, changed, 3);
        }
    }

    /**
     * Builds a row with an optional back button followed by a weighted column holding a heading
     * and a muted description. firstRun chooses between the first-run texts and the settings
     * texts.
     */
    public static final void SettingsHeader(boolean firstRun, Callback onBack, UiComposer composer, int changed) {
        composer.startRestartGroup(-1097078957);
        int dirty = changed | (composer.changedBoolean(firstRun) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillModifier fillWidth = SizeModifiers.fillWidth;
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier rowModifier = ModifierOps.materialize(composer, fillWidth);
            NodeFactory factory = NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeAction onReuse = NodeSetters.onReuse;
            NodeUpdates.apply(composer, onReuse);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdates.set(setModifier, composer, rowModifier);
            // the back button is only shown once the runway has been set up
            if (!firstRun) {
                composer.startReplaceGroup(-197504073);
                LayoutKit.iconButton(onBack, null, false, null, null, UiSingletons.backIcon, composer,
                        dirty >> 3 & 0xe | 0x180000, 62);
                composer.endGroup(false);
            } else {
                // The empty group keeps a group at this position in both branches.
                composer.startReplaceGroup(-197354157);
                composer.endGroup(false);
            }
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = ModifierOps.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.set(setKeyHash, composer, columnKeyHash);
            NodeUpdates.apply(composer, onReuse);
            NodeUpdates.set(setModifier, composer, columnModifier);
            // For example, firstRun true shows "Set your runway" with "Connect your car, then
            // define the limits.". firstRun false shows "Settings" with "Connection and mileage
            // limits".
            String heading = firstRun ? "Set your runway" : "Settings";
            LocalKey typographyKey = TextStyles.local;
            TypeStyle headingStyle = ((TextStyleSet) composer.consume(typographyKey)).screenTitle;
            Texts.text(heading, null, 0L, 0L, FontWeights.titleWeight, 0L, 0L, 0, false, 0, 0, headingStyle, composer,
                    1572864, 0, 131006);
            String description = firstRun ? "Connect your car, then define the limits." : "Connection and mileage limits";
            TypeStyle descriptionStyle = ((TextStyleSet) composer.consume(typographyKey)).supporting;
            Texts.text(description, null, ((ThemeTokens) composer.consume(ThemeTokenLocals.tokens)).mutedText, 0L,
                    null, 0L, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
            // The first close ends the text column and the second ends the row. Swapping or
            // dropping either would misnest the nodes.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionRecompute(firstRun, onBack, changed, 1);
        }
    }

    /**
     * Shows the settings form as a lazy list tagged settings_list, with IME padding, view-insets
     * padding and spacing 16. The list content is a remembered SettingsListContent holding the
     * state, its form and all five callbacks.
     */
    public static final void SettingsList(SettingsUiState state, ActiveWatcher onChange, Callback onConnect,
            Callback onDismissError, Callback onSave, Callback onClose, UiComposer composer, int changed) {
        composer.startRestartGroup(1423767391);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16)
                | (composer.changedInstance(onConnect) ? 256 : 128)
                | (composer.changedInstance(onDismissError) ? 2048 : 1024)
                | (composer.changedInstance(onSave) ? 16384 : 8192)
                | (composer.changedInstance(onClose) ? 131072 : 65536);
        // Mask 0x12493 tests bit 0 and the low bit of six slots. 74898 is
        // 2|16|128|1024|8192|65536, meaning every slot reads "same".
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The form is read from the state and compared separately when deciding whether to
            // rebuild the list content.
            SettingsForm settings = state.form;
            UiModifier listTag = LayoutKit.imePadding(TestTags.testTag(SizeModifiers.fillSize, "settings_list"));
            View view = (View) composer.consume(AndroidLocals.view);
            ViewRoot root = ViewTreeHelpers.findRoot(view);
            boolean rootChanged = composer.changedInstance(root) | composer.changedInstance(view);
            Object remembered = composer.rememberedValue();
            SlotMarker empty = RememberSlots.EMPTY;
            if (rootChanged || remembered == empty) {
                remembered = new ViewDisposer(5, root, view);
                composer.updateRememberedValue(remembered);
            }
            UiKit.bindEffect(root, (ActiveWatcher) remembered, composer);
            UiModifier listModifier = ModifierOps.insetsPadding(listTag, root.owner);
            ContentPadding padding = new ContentPadding(20.0F, 16.0F, 20.0F, 16.0F);
            Spacing spacing = new Spacing(16.0F, new AlignmentFn(0));
            // The content is rebuilt when any of the six slots holds its "changed" value, for
            // example (0x70000 & dirty) == 131072 for onClose, or when the form instance differs.
            boolean contentChanged = (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384 | (0x70000 & dirty) == 131072
                    | composer.changedInstance(settings)
                    | (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
            Object content = composer.rememberedValue();
            if (contentChanged || content == empty) {
                SettingsListContent listContent = new SettingsListContent(state, onSave, onClose, settings, onChange,
                        onConnect, onDismissError);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            Lists.lazyColumn(listModifier, null, padding, spacing, null, null, false, null, (ActiveWatcher) content,
                    composer, 24960);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsListRecompute(state, onChange, onConnect, onDismissError, onSave, onClose, changed);
        }
    }

    /**
     * Shows a 56-high outlined button tagged vehicle_picker, with a dropdown menu for the given
     * vehicles. The button content shows the vehicle whose id matches selectedId, with the
     * placeholder as its fallback. The open or closed state lives in a remembered MutableValue
     * shared by the button action, the dismiss action and the menu items.
     */
    public static final void VehiclePicker(List vehicles, Integer selectedId, String placeholder,
            ActiveWatcher onSelect, UiComposer composer, int changed) {
        composer.startRestartGroup(429107094);
        int dirty = changed | (composer.changedInstance(vehicles) ? 4 : 2) | (composer.changed(selectedId) ? 32 : 16)
                | (composer.changed(placeholder) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            SlotMarker empty = RememberSlots.EMPTY;
            // Created only when the slot is empty, so the expanded flag starts false and survives
            // recomposition. A new vehicles list does not reset it.
            if (remembered == empty) {
                remembered = States.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue expanded = (MutableValue) remembered;
            // first vehicle whose id matches the selected id, or null
            Iterator iterator = vehicles.iterator();
            Object candidate;
            int candidateId;
            // Stops at the first vehicle whose id equals selectedId. If the iterator runs out
            // first, candidate is null. A null selectedId never matches, so every vehicle is
            // visited and the result is null. The null check comes first, so intValue is never
            // called on null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                candidateId = ((Vehicle) candidate).id;
            } while (selectedId == null || candidateId != selectedId.intValue());
            Vehicle selected = (Vehicle) candidate;
            FillModifier fillWidth = SizeModifiers.fillWidth;
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier boxModifier = ModifierOps.materialize(composer, fillWidth);
            NodeFactory factory = NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(NodeSetters.setLocals, composer, locals);
            NodeUpdates.set(NodeSetters.setKeyHash, composer, keyHash);
            NodeUpdates.apply(composer, NodeSetters.onReuse);
            NodeUpdates.set(NodeSetters.setModifier, composer, boxModifier);
            // An empty list gives false, and that value is passed to the picker button.
            boolean hasVehicles = !vehicles.isEmpty();
            UiModifier pickerModifier = TestTags.testTag(SizeModifiers.height(fillWidth, 56.0F), "vehicle_picker");
            RoundedShape shape = RoundedShapes.rounded(12.0F);
            boolean vehiclesChanged = composer.changedInstance(vehicles);
            Object openAction = composer.rememberedValue();
            // The open action captures the vehicles list and the expanded flag, so it is rebuilt
            // only when the list instance changes. onSelect is not captured here.
            if (vehiclesChanged || openAction == empty) {
                openAction = new PickerOpenAction(14, vehicles, expanded);
                composer.updateRememberedValue(openAction);
            }
            UiKit.outlinedButton((Callback) openAction, pickerModifier, hasVehicles, shape, null, null, null,
                    UiKit.composableLambda(735236238, new VehiclePickerContent(selected, placeholder, vehicles, 1),
                            composer),
                    composer, 805306416, 496);
            // The menu's open state is read from the shared flag on each pass, so whatever the
            // open and dismiss actions set there decides whether the dropdown shows.
            boolean menuOpen = (Boolean) expanded.getValue();
            Object dismissAction = composer.rememberedValue();
            // Built once per slot because it captures only the expanded flag, which itself is
            // created once.
            if (dismissAction == empty) {
                dismissAction = new DismissAction(expanded, 6);
                composer.updateRememberedValue(dismissAction);
            }
            // The menu items get the vehicles, onSelect and the expanded flag, so a selection can
            // report the vehicle and update the flag.
            Menus.dropdown(menuOpen, (Callback) dismissAction, null, 0L, null, null, null, 0L, 0.0F,
                    UiKit.composableLambda(407532161, new VehiclePickerContent(vehicles, onSelect, expanded, 2),
                            composer),
                    composer, 48);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays with the same four arguments and the caller's changed. The expanded flag is
            // not passed because it lives in the remembered slot.
            scope.block = new ScreenRecompute(vehicles, selectedId, placeholder, onSelect, changed);
        }
    }
}
