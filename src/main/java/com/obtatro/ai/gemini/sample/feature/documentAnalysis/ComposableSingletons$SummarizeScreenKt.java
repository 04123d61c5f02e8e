/*
 * Holds one shared, reusable piece of composable content for each fixed part of the summarize
 * screen: the OK labels, the error texts, the supported-format list, the analysis title, several
 * icons, and a preview that renders the whole screen with a sample success state. The static
 * initializer wraps each private body in a ComposableLambdaHolder with its own integer key, a
 * false flag and a dispatch object, and the public getters hand out those same holders. Every body
 * follows one pattern: it asks the composer whether to run, emits its UI if so, skips to the group
 * end otherwise, and returns UnitValue.INSTANCE. The public static invoke methods forward
 * one-to-one to the private bodies.
 */
package com.obtatro.ai.gemini.sample.feature.documentAnalysis;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.asistan.AsistanPro.R;

import java.util.Arrays;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BackIcons;
import unnamed.BasicColors;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposableContent;
import unnamed.ComposableDispatch;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposerCore;
import unnamed.EmptyModifier;
import unnamed.IconViews;
import unnamed.IntBoxing;
import unnamed.LocalScopeMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.Painters;
import unnamed.PathCommands;
import unnamed.PathFillTypes;
import unnamed.RowContentScope;
import unnamed.ScopedComposableContent;
import unnamed.ScopedComposableDispatch;
import unnamed.Sizing;
import unnamed.SolidFill;
import unnamed.Spacers;
import unnamed.Strings;
import unnamed.SummarizeComposableDispatch;
import unnamed.TextViews;
import unnamed.ThemeAccess;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.TitleViews;
import unnamed.UiComposer;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.UiNodeOps;
import unnamed.UnitValue;
import unnamed.VectorBuilder;
import unnamed.VectorImage;

/**
 * A singleton whose only instance is created in the static initializer. All content holders are
 * static fields, so every getter returns the same object for as long as the class stays loaded.
 */
public final class ComposableSingletons$SummarizeScreenKt {
    /**
     * Assigned before any holder field, so INSTANCE is already non-null while the holders are
     * still being built.
     */
    public static final ComposableSingletons$SummarizeScreenKt INSTANCE;
    /**
     * Typed as ScopedComposableContent because its body takes a RowContentScope before the
     * composer. okButtonLambda is the only other scoped holder; the remaining fourteen take just
     * the composer and changed bits.
     */
    private static ScopedComposableContent okLabelLambda;
    private static ComposableContent supportedFormatsLambda;
    private static ComposableContent supportedFormatsListLambda;
    private static ScopedComposableContent okButtonLambda;
    private static ComposableContent errorTextLambda;
    private static ComposableContent fileSizeErrorLambda;
    private static ComposableContent analysisTitleLambda;
    private static ComposableContent backIconLambda;
    private static ComposableContent fileInfoIconLambda;
    private static ComposableContent closeIconLambda;
    private static ComposableContent attachIconLambda;
    private static ComposableContent copyIconLambda;
    private static ComposableContent shareIconLambda;
    private static ComposableContent retryButtonLambda;
    private static ComposableContent editPromptButtonLambda;
    /**
     * Holds the body that draws the full SummarizeScreen with a canned Success state, not just one
     * part of it.
     */
    private static ComposableContent previewSummaryLambda;

    /**
     * The getters do no null check. In the code shown, each field is assigned only in the static
     * initializer, which runs before any getter can be called.
     */
    public final ComposableContent getSupportedFormatsListLambda() {
        return supportedFormatsListLambda;
    }

    public final ComposableContent getBackIconLambda() {
        return backIconLambda;
    }

    public final ComposableContent getSupportedFormatsLambda() {
        return supportedFormatsLambda;
    }

    public final ComposableContent getErrorTextLambda() {
        return errorTextLambda;
    }

    public final ComposableContent getRetryButtonLambda() {
        return retryButtonLambda;
    }

    public final ComposableContent getAnalysisTitleLambda() {
        return analysisTitleLambda;
    }

    public final ComposableContent getPreviewSummaryLambda() {
        return previewSummaryLambda;
    }

    public final ComposableContent getShareIconLambda() {
        return shareIconLambda;
    }

    public final ScopedComposableContent getOkLabelLambda() {
        return okLabelLambda;
    }

    public final ComposableContent getFileInfoIconLambda() {
        return fileInfoIconLambda;
    }

    public final ComposableContent getFileSizeErrorLambda() {
        return fileSizeErrorLambda;
    }

    public final ComposableContent getEditPromptButtonLambda() {
        return editPromptButtonLambda;
    }

    public final ComposableContent getCloseIconLambda() {
        return closeIconLambda;
    }

    public final ComposableContent getAttachIconLambda() {
        return attachIconLambda;
    }

    public final ScopedComposableContent getOkButtonLambda() {
        return okButtonLambda;
    }

    public final ComposableContent getCopyIconLambda() {
        return copyIconLambda;
    }

    // Composable lambdas are created once, each keyed by a fixed hash, and reused across recompositions.
    static {
        ComposableSingletons$SummarizeScreenKt instance;
        instance = new ComposableSingletons$SummarizeScreenKt();
        INSTANCE = instance;
        // Each holder gets a distinct key and a distinct pair of dispatch class and integer.
        // ScopedComposableDispatch takes 7 and 8, ComposableDispatch takes 25 to 29, and
        // SummarizeComposableDispatch takes 0 to 8. A new holder should keep both its key and its
        // pair unique.
        okLabelLambda = new ComposableLambdaHolder(1419569792, false, new ScopedComposableDispatch(7));
        // The two supported-format holders use SummarizeComposableDispatch numbers 7 and 8, after
        // the icon and button holders below, which use 0 to 6.
        supportedFormatsLambda = new ComposableLambdaHolder(-472239015, false, new SummarizeComposableDispatch((byte) 0, 7));
        supportedFormatsListLambda = new ComposableLambdaHolder(-1146305800, false, new SummarizeComposableDispatch((byte) 0, 8));
        okButtonLambda = new ComposableLambdaHolder(677219767, false, new ScopedComposableDispatch(8));
        errorTextLambda = new ComposableLambdaHolder(-579877552, false, new ComposableDispatch(25));
        fileSizeErrorLambda = new ComposableLambdaHolder(182003759, false, new ComposableDispatch(26));
        analysisTitleLambda = new ComposableLambdaHolder(-892862774, false, new ComposableDispatch(27));
        backIconLambda = new ComposableLambdaHolder(-261494230, false, new ComposableDispatch(28));
        fileInfoIconLambda = new ComposableLambdaHolder(1576789213, false, new ComposableDispatch(29));
        closeIconLambda = new ComposableLambdaHolder(2107539144, false, new SummarizeComposableDispatch((byte) 0, 0));
        attachIconLambda = new ComposableLambdaHolder(366672130, false, new SummarizeComposableDispatch((byte) 0, 1));
        copyIconLambda = new ComposableLambdaHolder(893243620, false, new SummarizeComposableDispatch((byte) 0, 2));
        shareIconLambda = new ComposableLambdaHolder(1088224589, false, new SummarizeComposableDispatch((byte) 0, 3));
        retryButtonLambda = new ComposableLambdaHolder(-725021015, false, new SummarizeComposableDispatch((byte) 0, 4));
        editPromptButtonLambda = new ComposableLambdaHolder(1901737784, false, new SummarizeComposableDispatch((byte) 0, 5));
        previewSummaryLambda = new ComposableLambdaHolder(-922684158, false, new SummarizeComposableDispatch((byte) 0, 6));
    }

    /**
     * Draws the literal text OK in the theme's primary color inside a text button's row scope.
     * dirty looks at bits 0 and 4 of changed and is false only when bit 4 is set and bit 0 is
     * clear. For example, changed = 16 gives 16 & 0x11 = 16, so dirty is false, while changed = 17
     * gives 17, so dirty is true. When shouldExecute returns false, nothing is emitted and the
     * group is skipped.
     */
    private static final UnitValue okLabelLambda$lambda$0(RowContentScope TextButton, UiComposer composer, int changed) {
        boolean dirty = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            TextViews.text("OK", null, ((ThemeColors) core.consume(ThemeLocals.colors)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Bodies without a scope mask changed with 3, so they test bits 0 and 1. changed = 2 makes
     * dirty false; 0, 1 or 3 make it true. This body then shows the supported_formats string
     * resource with every style argument left at 0L or null.
     */
    private static final UnitValue supportedFormatsLambda$lambda$5(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            TextViews.text(Strings.stringResource(core, R.string.supported_formats), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 0, 0, 262142);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    // Emits a column layout node listing the supported file formats.
    private static final UnitValue supportedFormatsListLambda$lambda$6(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            // The column's measure policy is built from Arrangements.top and Alignments.start and
            // is stored on the node further down.
            ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, core, 0);
            // Long.hashCode folds the 64-bit compound key into an int by XORing its high and low
            // 32 bits. The result is written to the node as its key hash.
            int hashCode = Long.hashCode(core.compoundKeyHash);
            LocalScopeMap localMap = core.currentLocalMap();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(core, modifier);
            NodeFactory factory = UiNodeOps.constructor;
            // This call opens the node and is matched by endNode(true) at the end of the block.
            // All the text and spacer calls between them run while this column node is open, so
            // moving any of them outside the pair changes where they are emitted.
            core.startReusableNode();
            // When the composer is inserting, a new node is built from UiNodeOps.constructor;
            // otherwise the node already at this position is reused and only updated.
            if (core.inserting) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            // The node updates run in a fixed order: measure policy, local map, key hash, the
            // afterUpdate hook, then the materialized modifier. afterUpdate runs before the
            // modifier is set, so keep that order when adding or moving setters.
            NodeUpdater.set(core, UiNodeOps.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(core, UiNodeOps.setLocalMap, localMap);
            // The int hash is boxed to an Integer here because NodeUpdater.set takes the value as
            // an object.
            Integer keyHash = hashCode;
            NodeUpdater.set(core, UiNodeOps.setCompositeKeyHash, keyHash);
            NodeUpdater.run(core, UiNodeOps.afterUpdate);
            NodeUpdater.set(core, UiNodeOps.setModifier, materialized);
            TextViews.text(Strings.stringResource(core, R.string.supported_formats_desc), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 0, 0, 262142);
            // Both spacers are 8 high and are built from the same empty modifier, so their only
            // modifier is the height.
            Spacers.spacer(core, Sizing.height(modifier, 8.0F));
            // Ten bullet rows of literal text in the onSurface color, each read fresh from
            // ThemeAccess. The format names are written in code rather than read from resources,
            // so changing the list means editing these calls directly.
            TextViews.text("• PDF", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• TXT", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• HTML", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• CSV", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• XML", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• RTF", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• Markdown", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• Python", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• JavaScript", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            TextViews.text("• CSS", null, ThemeAccess.colors(core).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
            Spacers.spacer(core, Sizing.height(modifier, 8.0F));
            // The 100MB limit is only display text here, passed as the single format argument of
            // max_size_info. fileSizeErrorLambda repeats the same literal, so the two must be
            // changed together. Arrays.copyOf makes a one-element copy that serves as the varargs
            // array.
            Object[] objArr = {"100MB"};
            // Resources comes from a composition local, and getString(id, args) fills the
            // placeholder. This line is drawn in the theme's error color, unlike the bullets above
            // it.
            TextViews.text(((Resources) core.consume(AndroidCompositionLocals_androidKt.c)).getString(R.string.max_size_info, Arrays.copyOf(objArr, 1)), null, ThemeAccess.colors(core).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 0, 0, 262138);
            // Closes the node opened by startReusableNode. Without it, the composer's node nesting
            // would be left unbalanced.
            core.endNode(true);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Produces the same output as okLabelLambda, OK in the primary color, but under a Button row
     * scope. The two bodies are identical, so a change to the label must be made in both.
     */
    private static final UnitValue okButtonLambda$lambda$7(RowContentScope Button, UiComposer composer, int changed) {
        boolean dirty = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            TextViews.text("OK", null, ((ThemeColors) core.consume(ThemeLocals.colors)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 6, 0, 262138);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the error string resource. Because every color and style argument is 0L or null, the
     * text gets whatever text() falls back to.
     */
    private static final UnitValue errorTextLambda$lambda$8(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            TextViews.text(Strings.stringResource(core, R.string.error), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 0, 0, 262142);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Formats file_size_error with the same literal 100MB that the supported-format list uses.
     * Unlike that list's limit line, it passes no error color.
     */
    private static final UnitValue fileSizeErrorLambda$lambda$9(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            // A one-element argument array. getString substitutes it into the resource's
            // placeholder, and a resource without a placeholder would just ignore it.
            Object[] objArr = {"100MB"};
            TextViews.text(((Resources) core.consume(AndroidCompositionLocals_androidKt.c)).getString(R.string.file_size_error, Arrays.copyOf(objArr, 1)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, core, 0, 0, 262142);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the title's modifier from the empty modifier: first UiHelpers.padding with 8, 0, 8,
     * 0, then fillWidth with fraction 1.0. The boxed 20 and the resolved analysis_title string are
     * passed to TitleViews.title.
     */
    private static final UnitValue analysisTitleLambda$lambda$12(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            TitleViews.title(Sizing.fillWidth(UiHelpers.padding(EmptyModifier.INSTANCE, 8.0F, 0.0F, 8.0F, 0.0F, 10), 1.0F), Strings.stringResource(core, R.string.analysis_title), IntBoxing.box(20), 0L, core, 390, 8);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the back arrow vector with the back string as its content description, tinted with the
     * theme's onBackground color.
     */
    private static final UnitValue backIconLambda$lambda$13(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.vectorIcon(BackIcons.arrowBack(), Strings.stringResource(core, R.string.back), null, ((ThemeColors) core.consume(ThemeLocals.colors)).onBackground, core, 0, 4);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue fileInfoIconLambda$lambda$14(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            // The info icon vector is built on first use and cached afterwards.
            VectorImage infoIcon = UiHelpers.cachedInfoIcon;
            if (infoIcon == null) {
                // The builder is named Filled.Info, and its first four size values are all 24.
                VectorBuilder builder = new VectorBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathFillTypes.defaultFill;
                SolidFill fill = new SolidFill(BasicColors.black);
                // The path records three closed shapes. The first is a circle of radius 10 around
                // (12,12), made of four curves through (2,12), (12,22), (22,12) and back to
                // (12,2). The second is a 2 by 6 bar from (11,11) to (13,17). The third is a 2 by
                // 2 square from (11,7) to (13,9).
                PathCommands path = new PathCommands(4);
                path.moveTo(12.0F, 2.0F);
                path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                path.close();
                path.moveTo(13.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-6.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(6.0F);
                path.close();
                path.moveTo(13.0F, 9.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(11.0F, 7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                // The recorded nodes are added as one path with a solid black fill. build()
                // finishes the image, and it is stored in UiHelpers.cachedInfoIcon, so later
                // compositions skip this whole block.
                VectorBuilder.addPath(builder, path.nodes, fill);
                infoIcon = builder.build();
                UiHelpers.cachedInfoIcon = infoIcon;
            }
            // Uses file_info as the content description and onBackground as the color, the same
            // color as the back icon.
            IconViews.vectorIcon(infoIcon, Strings.stringResource(core, R.string.file_info), null, ((ThemeColors) core.consume(ThemeLocals.colors)).onBackground, core, 0, 4);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The close vector comes from UiHelpers.closeIcon(), with the close string as its description,
     * tinted onSurface for use on surface-colored containers.
     */
    private static final UnitValue closeIconLambda$lambda$15(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.vectorIcon(UiHelpers.closeIcon(), Strings.stringResource(core, R.string.close), null, ((ThemeColors) core.consume(ThemeLocals.colors)).onSurface, core, 0, 4);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The attachment drawable is sized 32 and gets 0L for its color, whereas the copy, share and
     * retry icons pass onSurface.
     */
    private static final UnitValue attachIconLambda$lambda$16(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.painterIcon(Painters.painterResource(core, R.drawable.baseline_attachment_24), Strings.stringResource(core, R.string.attach_file), Sizing.size(EmptyModifier.INSTANCE, 32.0F), 0L, core, 392, 8);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The content description is the literal Copy rather than a string resource. The icon is sized
     * 24 and tinted onSurface.
     */
    private static final UnitValue copyIconLambda$lambda$17(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.painterIcon(Painters.painterResource(core, R.drawable.copy), "Copy", Sizing.size(EmptyModifier.INSTANCE, 24.0F), ((ThemeColors) core.consume(ThemeLocals.colors)).onSurface, core, 392, 0);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Mirrors copyIconLambda except for the drawable and the literal Share description. A change
     * to one usually means changing the other.
     */
    private static final UnitValue shareIconLambda$lambda$19(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.painterIcon(Painters.painterResource(core, R.drawable.ic_share), "Share", Sizing.size(EmptyModifier.INSTANCE, 24.0F), ((ThemeColors) core.consume(ThemeLocals.colors)).onSurface, core, 392, 0);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The retry drawable is sized 26, slightly larger than the copy and share icons. Its
     * description is the literal Retry.
     */
    private static final UnitValue retryButtonLambda$lambda$20(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.painterIcon(Painters.painterResource(core, R.drawable.ic_retry), "Retry", Sizing.size(EmptyModifier.INSTANCE, 26.0F), ((ThemeColors) core.consume(ThemeLocals.colors)).onSurface, core, 440, 0);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * No size modifier is passed, so the drawable keeps its own size. It is tinted
     * onPrimaryContainer, which suits a primary-container background.
     */
    private static final UnitValue editPromptButtonLambda$lambda$21(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            IconViews.painterIcon(Painters.painterResource(core, R.drawable.ic_edit), "Edit Prompt", null, ((ThemeColors) core.consume(ThemeLocals.colors)).onPrimaryContainer, core, 56, 4);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Renders SummarizeScreen with a Success state. The state holds a markdown sample with two
     * three-row tables, the second right-aligned, plus the second string test last prompt. The
     * remaining three screen arguments are passed as null.
     */
    private static final UnitValue previewSummaryLambda$lambda$22(UiComposer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(flags, dirty)) {
            SummarizeScreenKt.SummarizeScreen(new SummarizeUiState.Success("## Tables\n\n| Option | Description |\n| ------ | ----------- |\n| data   | path to data files to supply the data that will be passed into templates. |\n| engine | engine to be used for processing templates. Handlebars is the default. |\n| ext    | extension to be used for dest files. |\n\nRight aligned columns\n\n| Option | Description |\n| ------:| -----------:|\n| data   | path to data files to supply the data that will be passed into templates. |\n| engine | engine to be used for processing templates. Handlebars is the default. |\n| ext    | extension to be used for dest files. |\n", "test last prompt"), null, null, null, core, 0, 14);
        } else {
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    // Static entry points for the composable lambda bodies above.
    public static UnitValue invokeSupportedFormatsList(UiComposer composer, int changed) {
        // These forwarders add no logic of their own. Callers must pass the same changed bits the
        // body tests, or the body may skip when it should draw.
        return supportedFormatsListLambda$lambda$6(composer, changed);
    }

    public static UnitValue invokeBackIcon(UiComposer composer, int changed) {
        return backIconLambda$lambda$13(composer, changed);
    }

    public static UnitValue invokeSupportedFormats(UiComposer composer, int changed) {
        return supportedFormatsLambda$lambda$5(composer, changed);
    }

    public static UnitValue invokeErrorText(UiComposer composer, int changed) {
        return errorTextLambda$lambda$8(composer, changed);
    }

    public static UnitValue invokeRetryButton(UiComposer composer, int changed) {
        return retryButtonLambda$lambda$20(composer, changed);
    }

    public static UnitValue invokeAnalysisTitle(UiComposer composer, int changed) {
        return analysisTitleLambda$lambda$12(composer, changed);
    }

    public static UnitValue invokePreviewSummary(UiComposer composer, int changed) {
        return previewSummaryLambda$lambda$22(composer, changed);
    }

    public static UnitValue invokeShareIcon(UiComposer composer, int changed) {
        return shareIconLambda$lambda$19(composer, changed);
    }

    /**
     * The two scoped forwarders pass the RowContentScope through unchanged as the body's first
     * argument.
     */
    public static UnitValue invokeOkLabel(RowContentScope scope, UiComposer composer, int changed) {
        return okLabelLambda$lambda$0(scope, composer, changed);
    }

    public static UnitValue invokeFileInfoIcon(UiComposer composer, int changed) {
        return fileInfoIconLambda$lambda$14(composer, changed);
    }

    public static UnitValue invokeFileSizeError(UiComposer composer, int changed) {
        return fileSizeErrorLambda$lambda$9(composer, changed);
    }

    public static UnitValue invokeEditPromptButton(UiComposer composer, int changed) {
        return editPromptButtonLambda$lambda$21(composer, changed);
    }

    public static UnitValue invokeCloseIcon(UiComposer composer, int changed) {
        return closeIconLambda$lambda$15(composer, changed);
    }

    public static UnitValue invokeAttachIcon(UiComposer composer, int changed) {
        return attachIconLambda$lambda$16(composer, changed);
    }

    /**
     * Forwards to okButtonLambda's body. Its output is identical to invokeOkLabel; only the
     * expected scope differs.
     */
    public static UnitValue invokeOkButton(RowContentScope scope, UiComposer composer, int changed) {
        return okButtonLambda$lambda$7(scope, composer, changed);
    }

    public static UnitValue invokeCopyIcon(UiComposer composer, int changed) {
        return copyIconLambda$lambda$17(composer, changed);
    }
}
