/*
 * Builds a navigation drawer by driving the Compose runtime's composer directly. DrawerLayout
 * remembers a boolean state seeded from its parameter and picks the toggle icon from it. It passes
 * the state, the icon and the ambient URI handler to the sheet body, which composes DrawerHeader,
 * a toggle item, an animated section shown while the state is true, and a bottom row with a terms
 * item. The four public composables each open a restart group, use their changed bits to decide
 * whether to run or skip, and on exit store a block so the runtime can rerun just that group.
 * Click actions and the header's layer block live in remembered composer slots so they survive
 * recomposition.
 */
package com.obtatro.ai.gemini.sample.drawer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.asistan.AsistanPro.R;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.Action2;
import unnamed.Alignment;
import unnamed.AndroidUriHandler;
import unnamed.Arrangement;
import unnamed.ButtonColors;
import unnamed.ButtonDefaults;
import unnamed.Buttons;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocals;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.Columns;
import unnamed.ComposeStatics;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.CompositionLocal;
import unnamed.ContentScales;
import unnamed.CornerShape;
import unnamed.Dimensions;
import unnamed.DrawerItemColors;
import unnamed.DrawerItemDefaults;
import unnamed.DrawerSheetContent;
import unnamed.Drawers;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FontWeight;
import unnamed.GraphicsLayerScope;
import unnamed.HorizontalAlignElement;
import unnamed.HorizontalAlignment;
import unnamed.IconContent;
import unnamed.IconViews;
import unnamed.ImageVector;
import unnamed.Images;
import unnamed.Insets;
import unnamed.LayerAction;
import unnamed.LayerScopeImpl;
import unnamed.Layouts;
import unnamed.LocalMap;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.NodeOps;
import unnamed.PaddingValues;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.RestartAction;
import unnamed.RestartFlags;
import unnamed.RowMeasurePolicy;
import unnamed.Rows;
import unnamed.ShapeDefaults;
import unnamed.ShapeLocals;
import unnamed.Shapes;
import unnamed.SnapshotStates;
import unnamed.Spacers;
import unnamed.State;
import unnamed.StateAction;
import unnamed.TextAlign;
import unnamed.TextStyle;
import unnamed.TextUnits;
import unnamed.Texts;
import unnamed.Themes;
import unnamed.Typography;
import unnamed.TypographyLocals;
import unnamed.UiLocals;
import unnamed.UiStatics;
import unnamed.UnitValue;
import unnamed.Updaters;
import unnamed.UriAction;
import unnamed.UriHandler;
import unnamed.VerticalAlignElement;
import unnamed.VerticalAlignment;
import unnamed.Visibility;
import unnamed.WeightElement;

/**
 * Holds the drawer composables, their private bodies, and public static wrappers that expose each
 * private body under a readable name.
 */
public final class DrawerLayoutKt {
    /**
     * Composes a centred column holding a circular image, a spacer and a bold title. With changed
     * equal to 0, both arguments to shouldExecute are false, so an unforced pass may be skipped,
     * and skipToGroupEnd then keeps the previous output.
     */
    public static final void DrawerHeader(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(554489866);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The column fills the available width and gets 8 units of padding, so the children
            // centred by centerAlignment sit in the middle of the drawer.
            Modifier columnModifier = Layouts.padding(Sizing.fillMaxWidth(modifier, 1.0F), 8.0F);
            HorizontalAlignment centerAlignment = Alignment.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangement.top, centerAlignment, composerImpl, 48);
            // The key hash and local map are read before the node is emitted so that the setters
            // below can store them on the node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            NodeFactory factory = NodeOps.constructor;
            // Emits the column's layout node: a new node on the inserting pass, otherwise the
            // existing one. The setters that follow run on both paths, so a reused node also
            // receives the current policy, locals and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeOps.setMeasurePolicy, measurePolicy);
            Updaters.set(composerImpl, NodeOps.setLocals, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(composerImpl, NodeOps.setKeyHash, keyHashValue);
            Updaters.apply(composerImpl, NodeOps.applyKeyHash);
            Updaters.set(composerImpl, NodeOps.setModifier, materialized);
            // Loads the drawable through the composer and shows it at size 40, clipped to a circle
            // with crop scaling. No content description is given.
            Images.image(PainterResources.painterResource(composerImpl, R.drawable.gemini_star), null,
                    UiStatics.clip(Sizing.size(new HorizontalAlignElement(centerAlignment), 40.0F), ShapeDefaults.circle),
                    null, ContentScales.crop, 0.0F, composerImpl, 24632, 104);
            Spacers.spacer(composerImpl, Layouts.padding(modifier, Dimensions.spacing(composerImpl)));
            long fontSize = TextUnits.sp(34);
            FontWeight weight = FontWeight.bold;
            // The colour and typography come from composition locals, so a theme change recomposes
            // this group.
            long textColor = ((ColorScheme) composerImpl.consume(ColorSchemeLocals.current)).contentColor;
            TextStyle style = ((Typography) composerImpl.consume(TypographyLocals.current)).headerStyle;
            HorizontalAlignElement textAlignment = new HorizontalAlignElement(centerAlignment);
            // The layer block takes no inputs, so it is created once on the first pass and then
            // read back from its slot unchanged.
            Object layerBlock = composerImpl.rememberedValue();
            if (layerBlock == ComposerCompanion.EMPTY) {
                layerBlock = new LayerAction(28);
                composerImpl.updateRememberedValue(layerBlock);
            }
            // Renders the fixed title at 34 sp bold in the scheme's content colour. The explicit
            // size, weight and colour are passed alongside headerStyle, and the graphics layer
            // adds a shadow.
            Texts.text("GEMINI", ComposeStatics.graphicsLayer(textAlignment, (Action1) layerBlock), textColor, fontSize,
                    weight, 0L, new TextAlign(3), 0L, 0, false, 0, 0, style, composerImpl, 1597446, 0, 129960);
            // Closes the node opened by startReusableNode; each start must be paired with this
            // end, or the following siblings would nest inside the column.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs a restart; otherwise a block is stored
        // on the scope, built from the original changed flags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartAction(changed, 5);
        }
    }

    /**
     * Gives the title layer a shadow elevation of 50. The scope must be a LayerScopeImpl, or the
     * cast throws ClassCastException.
     */
    private static final UnitValue DrawerHeader$lambda$0$0$0(GraphicsLayerScope layerScope) {
        ((LayerScopeImpl) layerScope).setShadowElevation(50.0F);
        return UnitValue.INSTANCE;
    }

    /**
     * Reruns DrawerHeader with bit 1 OR-ed into the saved flags before updateChangedFlags adjusts
     * them, which makes changed nonzero so DrawerHeader does not treat the pass as skippable.
     */
    private static final UnitValue DrawerHeader$lambda$1(int changed, Composer composer, int force) {
        DrawerHeader(composer, RestartFlags.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Top-level drawer composable. The expanded argument seeds the remembered toggle state only on
     * first composition.
     */
    public static final void DrawerLayout(boolean expanded, Composer composer, int changed) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1664205129);
        // If the caller sent no information about expanded in the 6-mask bits, the composer
        // compares it with the value stored last time. For example, changed 0 with an unchanged
        // value gives dirty 2, dirty & 3 equals 2, and the body may be skipped; a changed value
        // gives dirty 4, so it runs.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedBoolean(expanded) ? 4 : 2) | changed;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // The state is created only when the slot is empty, so later changes to the expanded
            // parameter do not reset what the user has toggled.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = SnapshotStates.mutableStateOf(expanded);
                composerImpl.updateRememberedValue(remembered);
            }
            State expandedState = (MutableState) remembered;
            // Reading the state value here subscribes this group to it, so flipping it recomposes
            // DrawerLayout and picks the other icon.
            ImageVector toggleIcon = ((Boolean) expandedState.getValue()).booleanValue() ? Layouts.expandedIcon() : UiStatics.collapsedIcon();
            // The URI handler is read from its local once and passed down to the sheet body, which
            // builds the terms action from it.
            UriHandler uriHandler = (UriHandler) composerImpl.consume(UiLocals.uriHandler);
            long sheetColor = ((ColorScheme) composerImpl.consume(ColorSchemeLocals.current)).sheetColor;
            // Wraps the sheet in system-bar insets plus extra padding and colours it with the
            // scheme's sheetColor. Its content is a composable lambda holding the state, the icon
            // and the handler.
            Drawers.drawerSheet(Layouts.paddingWithMask(Insets.insetsPadding(EmptyModifier.INSTANCE, Insets.systemBars), 0.0F, 64.0F, 100.0F, 160.0F, 1), null, sheetColor, 0L, null,
                    ComposeStatics.composableLambda(-1727104109, new DrawerSheetContent(expandedState, toggleIcon, uriHandler, 2), composerImpl), composerImpl, 1572864);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original expanded and changed values, so a rerun
            // passes the same seed; the remembered state keeps its current value.
            scope.block = (given0, given1) -> restartDrawerLayout(expanded, changed, (Composer) given0, (Integer) given1);
        }
    }

    /**
     * Body of the drawer sheet, run inside the sheet's column scope. It stacks the header, the
     * toggle item, the animated section, a weighted spacer and the terms row, in that order.
     */
    private static final UnitValue DrawerLayout$lambda$1(MutableState expandedState, ImageVector toggleIcon, UriHandler uriHandler, ColumnScope columnScope, Composer composer, int changed) {
        if ((changed & 6) == 0) {
            // Marks with 4 or 2 whether the column scope changed, unless the caller already
            // supplied that information in the 6-mask bits.
            changed |= ((ComposerImpl) composer).changed(columnScope) ? 4 : 2;
        }
        // The body runs unless the masked bits are exactly 18. For example, changed 18 lets the
        // composer skip, while 19 (bit 1 set) or 22 forces a run.
        boolean shouldRun = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            DrawerHeader(composerImpl, 0);
            float spacing = Dimensions.spacing(composerImpl);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composerImpl, Layouts.padding(modifier, spacing));
            Modifier itemModifier = Layouts.padding(modifier, 8.0F);
            int itemDefault = DrawerItemDefaults.defaultValue;
            CompositionLocal colorSchemeLocal = ColorSchemeLocals.current;
            // The item colours are built from the scheme's accent colour. The toggle item uses
            // largeShape, and the terms item below uses mediumShape.
            DrawerItemColors itemColors = DrawerItemDefaults.colors(((ColorScheme) composerImpl.consume(colorSchemeLocal)).accentColor, composerImpl, 253);
            CompositionLocal shapesLocal = ShapeLocals.current;
            CornerShape largeShape = ((Shapes) composerImpl.consume(shapesLocal)).largeShape;
            ComposableSingletons$DrawerLayoutKt singletons = ComposableSingletons$DrawerLayoutKt.INSTANCE;
            Action2 itemLabel = singletons.getLambda$_1874951986$app_release();
            // The toggle action is remembered once, with no changed check, because expandedState
            // is the same remembered object on every pass.
            Object onToggle = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (onToggle == empty) {
                onToggle = new StateAction(expandedState, 16);
                composerImpl.updateRememberedValue(onToggle);
            }
            // Draws the expandable item with a singleton label and an icon lambda that renders
            // toggleIcon.
            Drawers.drawerItem(itemLabel, (Action0) onToggle, itemModifier, ComposeStatics.composableLambda(-930272694, new IconContent(14, toggleIcon), composerImpl), largeShape, itemColors, composerImpl, 28086);
            // The sub menu is only shown while the item is expanded
            Visibility.animatedVisibility(columnScope, (Boolean) expandedState.getValue(), null, null, null, null, singletons.getLambda$_380017733$app_release(), composerImpl,
                    changed & 0xe | 0x180000, 30);
            // A spacer with a WeightElement of 1.0 follows the animated section, and the terms row
            // is placed after it.
            Spacers.spacer(composerImpl, Layouts.padding(modifier, Dimensions.spacing(composerImpl)).then(new WeightElement(1.0F, true)));
            Modifier rowModifier = Layouts.padding(modifier, 8.0F);
            // Emits a row node the same way as the header column: create when inserting, otherwise
            // reuse, then apply the policy, locals, key hash and modifier.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangement.start, Alignment.top, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            NodeFactory factory = NodeOps.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeOps.setMeasurePolicy, rowPolicy);
            Updaters.set(composerImpl, NodeOps.setLocals, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(composerImpl, NodeOps.setKeyHash, keyHashValue);
            Updaters.apply(composerImpl, NodeOps.applyKeyHash);
            Updaters.set(composerImpl, NodeOps.setModifier, materialized);
            DrawerItemColors termsColors = DrawerItemDefaults.colors(((ColorScheme) composerImpl.consume(colorSchemeLocal)).accentColor, composerImpl, 253);
            CornerShape mediumShape = ((Shapes) composerImpl.consume(shapesLocal)).mediumShape;
            Modifier weighted = new WeightElement(1.0F, true);
            VerticalAlignment bottomAlignment = Alignment.bottom;
            // The terms item is weighted inside the row, aligned to its bottom, and padded by 8.
            Modifier termsModifier = Layouts.padding(weighted.then(new VerticalAlignElement(bottomAlignment)), 8.0F);
            Action2 termsLabel = singletons.getLambda$1435438250$app_release();
            // changedInstance is called on every pass, before rememberedValue, so the composer
            // reads its slots in the same order each time. A new handler instance causes the terms
            // action to be rebuilt, so it never keeps an old handler.
            boolean handlerChanged = composerImpl.changedInstance(uriHandler);
            Object onTermsClick = composerImpl.rememberedValue();
            if (handlerChanged || onTermsClick == empty) {
                onTermsClick = new UriAction(uriHandler, 0);
                composerImpl.updateRememberedValue(onTermsClick);
            }
            Drawers.drawerItem(termsLabel, (Action0) onTermsClick, termsModifier, singletons.getLambda$_1077379802$app_release(), mediumShape, termsColors, composerImpl, 24630);
            // Closes the row node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Flips the remembered boolean. It was created from a primitive boolean, so getValue yields a
     * Boolean and unboxing does not hit null.
     */
    private static final UnitValue DrawerLayout$lambda$1$0$0(MutableState expandedState) {
        expandedState.setValue(!(Boolean) expandedState.getValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Renders the toggle icon at size 32 in the scheme's icon colour, skipping when bits 1 and 2
     * show that nothing changed, for example changed 2.
     */
    private static final UnitValue DrawerLayout$lambda$1$1(ImageVector toggleIcon, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            IconViews.icon(toggleIcon, null, Sizing.size(EmptyModifier.INSTANCE, 32.0F), ((ColorScheme) composerImpl.consume(ColorSchemeLocals.current)).iconColor, composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Opens the fixed terms address. The handler must be an AndroidUriHandler, or the cast throws
     * ClassCastException.
     */
    private static final UnitValue DrawerLayout$lambda$1$2$0$0(UriHandler uriHandler) {
        ((AndroidUriHandler) uriHandler).openUri("https://ai.google.dev/terms");
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for DrawerLayout: replays the captured expanded value with bit 1 added to the
     * saved flags.
     */
    private static final UnitValue DrawerLayout$lambda$2(boolean expanded, int changed, Composer composer, int force) {
        DrawerLayout(expanded, composer, RestartFlags.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Preview entry that wraps a singleton content lambda in the app theme. The same
     * changed-equals-zero skip rule as DrawerHeader applies.
     */
    public static final void DrawerLayoutPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-538834601);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Themes.appTheme(ComposableSingletons$DrawerLayoutKt.INSTANCE.getLambda$458773634$app_release(), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartAction(changed, 3);
        }
    }

    private static final UnitValue DrawerLayoutPreview$lambda$0(int changed, Composer composer, int force) {
        DrawerLayoutPreview(composer, RestartFlags.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Composes a full-width column of four text buttons, each with its own remembered URI action
     * for a different fixed address.
     */
    public static final void SubMenu(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2518309);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            UriHandler uriHandler = (UriHandler) composerImpl.consume(UiLocals.uriHandler);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Masked padding is applied to the column and then it fills the width; the buttons
            // below use their own per-side padding.
            Modifier columnModifier = Sizing.fillMaxWidth(Layouts.paddingWithMask(modifier, 8.0F, 0.0F, 8.0F, 8.0F, 2), 1.0F);
            ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangement.top, Alignment.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            NodeFactory factory = NodeOps.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeOps.setMeasurePolicy, measurePolicy);
            Updaters.set(composerImpl, NodeOps.setLocals, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(composerImpl, NodeOps.setKeyHash, keyHashValue);
            Updaters.apply(composerImpl, NodeOps.applyKeyHash);
            Updaters.set(composerImpl, NodeOps.setModifier, materialized);
            Modifier introductionModifier = Sizing.fillMaxWidth(Layouts.paddingEach(modifier, 16.0F, 8.0F, 16.0F, 8.0F), 1.0F);
            PaddingValues contentPadding = ButtonDefaults.contentPadding;
            CompositionLocal colorSchemeLocal = ColorSchemeLocals.current;
            ButtonColors introductionColors = ButtonDefaults.textButtonColors(((ColorScheme) composerImpl.consume(colorSchemeLocal)).accentColor, composerImpl);
            // Each button runs its own changedInstance and rememberedValue pair, using up composer
            // slots in sequence, so the four buttons must keep this order or the remembered
            // actions would be matched to the wrong slots.
            boolean introductionHandlerChanged = composerImpl.changedInstance(uriHandler);
            Object onIntroductionClick = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (introductionHandlerChanged || onIntroductionClick == empty) {
                onIntroductionClick = new UriAction(uriHandler, 1);
                composerImpl.updateRememberedValue(onIntroductionClick);
            }
            Action0 introductionAction = (Action0) onIntroductionClick;
            ComposableSingletons$DrawerLayoutKt singletons = ComposableSingletons$DrawerLayoutKt.INSTANCE;
            // The 805306368 flags are passed unchanged to textButton along with the introduction
            // label lambda.
            Buttons.textButton(introductionAction, introductionModifier, false, null, introductionColors, null, null, singletons.getLambda$556802621$app_release(), composerImpl, 805306368);
            Modifier capabilitiesModifier = Sizing.fillMaxWidth(Layouts.paddingEach(modifier, 16.0F, 8.0F, 16.0F, 8.0F), 1.0F);
            ButtonColors capabilitiesColors = ButtonDefaults.textButtonColors(((ColorScheme) composerImpl.consume(colorSchemeLocal)).accentColor, composerImpl);
            boolean capabilitiesHandlerChanged = composerImpl.changedInstance(uriHandler);
            Object onCapabilitiesClick = composerImpl.rememberedValue();
            if (capabilitiesHandlerChanged || onCapabilitiesClick == empty) {
                onCapabilitiesClick = new UriAction(uriHandler, 2);
                composerImpl.updateRememberedValue(onCapabilitiesClick);
            }
            Buttons.textButton((Action0) onCapabilitiesClick, capabilitiesModifier, false, null, capabilitiesColors, null, null, singletons.getLambda$_626159642$app_release(), composerImpl, 805306368);
            Modifier handsOnModifier = Sizing.fillMaxWidth(Layouts.paddingEach(modifier, 16.0F, 8.0F, 16.0F, 8.0F), 1.0F);
            ButtonColors handsOnColors = ButtonDefaults.textButtonColors(((ColorScheme) composerImpl.consume(colorSchemeLocal)).accentColor, composerImpl);
            boolean handsOnHandlerChanged = composerImpl.changedInstance(uriHandler);
            Object onHandsOnClick = composerImpl.rememberedValue();
            if (handsOnHandlerChanged || onHandsOnClick == empty) {
                onHandsOnClick = new UriAction(uriHandler, 3);
                composerImpl.updateRememberedValue(onHandsOnClick);
            }
            Buttons.textButton((Action0) onHandsOnClick, handsOnModifier, false, null, handsOnColors, null, null, singletons.getLambda$_481749947$app_release(), composerImpl, 805306368);
            Modifier safetyModifier = Sizing.fillMaxWidth(Layouts.paddingEach(modifier, 16.0F, 8.0F, 16.0F, 8.0F), 1.0F);
            ButtonColors safetyColors = ButtonDefaults.textButtonColors(((ColorScheme) composerImpl.consume(colorSchemeLocal)).accentColor, composerImpl);
            boolean safetyHandlerChanged = composerImpl.changedInstance(uriHandler);
            Object onSafetyClick = composerImpl.rememberedValue();
            if (safetyHandlerChanged || onSafetyClick == empty) {
                onSafetyClick = new UriAction(uriHandler, 4);
                composerImpl.updateRememberedValue(onSafetyClick);
            }
            Buttons.textButton((Action0) onSafetyClick, safetyModifier, false, null, safetyColors, null, null, singletons.getLambda$_337340252$app_release(), composerImpl, 805306368);
            // Closes the column node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartAction(changed, 4);
        }
    }

    /**
     * Opens the introduction section address. Like every opener here, it requires an
     * AndroidUriHandler for the cast to succeed.
     */
    private static final UnitValue SubMenu$lambda$0$0$0(UriHandler uriHandler) {
        ((AndroidUriHandler) uriHandler).openUri("https://deepmind.google/technologies/gemini/#introduction");
        return UnitValue.INSTANCE;
    }

    private static final UnitValue SubMenu$lambda$0$1$0(UriHandler uriHandler) {
        ((AndroidUriHandler) uriHandler).openUri("https://deepmind.google/technologies/gemini/#capabilities");
        return UnitValue.INSTANCE;
    }

    private static final UnitValue SubMenu$lambda$0$2$0(UriHandler uriHandler) {
        ((AndroidUriHandler) uriHandler).openUri("https://deepmind.google/technologies/gemini/#hands-on");
        return UnitValue.INSTANCE;
    }

    private static final UnitValue SubMenu$lambda$0$3$0(UriHandler uriHandler) {
        ((AndroidUriHandler) uriHandler).openUri("https://deepmind.google/technologies/gemini/#safety");
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for SubMenu: reruns it with bit 1 added to the saved flags.
     */
    private static final UnitValue SubMenu$lambda$1(int changed, Composer composer, int force) {
        SubMenu(composer, RestartFlags.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Public name for the introduction opener.
     */
    public static UnitValue openIntroduction(UriHandler uriHandler) {
        return SubMenu$lambda$0$0$0(uriHandler);
    }

    /**
     * Public name for the toggle item's icon body.
     */
    public static UnitValue drawerItemIcon(ImageVector toggleIcon, Composer composer, int changed) {
        return DrawerLayout$lambda$1$1(toggleIcon, composer, changed);
    }

    public static UnitValue openCapabilities(UriHandler uriHandler) {
        return SubMenu$lambda$0$1$0(uriHandler);
    }

    /**
     * Public name for the drawer sheet body. It takes the remembered state, icon and handler, then
     * the column scope and composer arguments.
     */
    public static UnitValue drawerSheetBody(MutableState expandedState, ImageVector toggleIcon, UriHandler uriHandler, ColumnScope columnScope, Composer composer, int changed) {
        return DrawerLayout$lambda$1(expandedState, toggleIcon, uriHandler, columnScope, composer, changed);
    }

    /**
     * Public name for the toggle action that inverts expandedState.
     */
    public static UnitValue toggleExpanded(MutableState expandedState) {
        return DrawerLayout$lambda$1$0$0(expandedState);
    }

    /**
     * Public name for the terms opener.
     */
    public static UnitValue openTerms(UriHandler uriHandler) {
        return DrawerLayout$lambda$1$2$0$0(uriHandler);
    }

    /**
     * Public restart entry for SubMenu. The force argument is accepted but not used.
     */
    public static UnitValue restartSubMenu(int changed, Composer composer, int force) {
        return SubMenu$lambda$1(changed, composer, force);
    }

    /**
     * Public restart entry for the preview. The force argument is accepted but not used.
     */
    public static UnitValue restartDrawerLayoutPreview(int changed, Composer composer, int force) {
        return DrawerLayoutPreview$lambda$0(changed, composer, force);
    }

    /**
     * Public restart entry for DrawerHeader. The force argument is accepted but not used.
     */
    public static UnitValue restartDrawerHeader(int changed, Composer composer, int force) {
        return DrawerHeader$lambda$1(changed, composer, force);
    }

    /**
     * Public name for the header's layer block that sets the shadow elevation.
     */
    public static UnitValue applyHeaderLayer(GraphicsLayerScope layerScope) {
        return DrawerHeader$lambda$0$0$0(layerScope);
    }

    /**
     * Public name for the hands-on section opener.
     */
    public static UnitValue openHandsOn(UriHandler uriHandler) {
        return SubMenu$lambda$0$2$0(uriHandler);
    }

    /**
     * Public restart entry for DrawerLayout, also used by the restart lambda stored in
     * DrawerLayout.
     */
    public static UnitValue restartDrawerLayout(boolean expanded, int changed, Composer composer, int force) {
        return DrawerLayout$lambda$2(expanded, changed, composer, force);
    }

    /**
     * Public name for the safety section opener.
     */
    public static UnitValue openSafety(UriHandler uriHandler) {
        return SubMenu$lambda$0$3$0(uriHandler);
    }
}
