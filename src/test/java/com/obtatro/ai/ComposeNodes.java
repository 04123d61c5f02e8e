/*
 * Finds the Compose semantics nodes of a Robolectric activity, and of its latest showing dialog,
 * and drives them by invoking their semantics actions directly. Each query lays out the decor
 * views at a fixed size and collects every ViewRootForTest inside them. It then flattens each
 * root's unmerged semantics tree in depth-first pre-order. Nothing is cached, so every call sees
 * the current screen. Clicks and typing run a node's OnClick or SetText action and then call
 * settle, so that queued main-looper work finishes before the next query.
 */
package com.obtatro.ai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.shadows.ShadowDialog;

/** Finds and drives the Compose nodes of an activity (and its latest dialog) through semantics. */
public final class ComposeNodes {
    private final Activity activity;

    public ComposeNodes(Activity activity) {
        this.activity = activity;
    }

    public static void settle() {
        // Advances the main looper eight times by 100 ms each, 800 ms of fake clock in all. Tasks
        // posted with longer delays stay queued.
        for (int i = 0; i < 8; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private List<SemanticsNode> nodes() {
        List<View> roots = new ArrayList<>();
        // The decor is measured and laid out before its Compose roots are searched, so the
        // semantics tree describes a laid-out screen.
        collect(laidOut(activity.getWindow().getDecorView()), roots);
        // Only the most recent dialog is searched, and only while it is showing. Its nodes are
        // added after the activity's, which makes clickable prefer a dialog node over a matching
        // activity node.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(laidOut(dialog.getWindow().getDecorView()), roots);
        List<SemanticsNode> out = new ArrayList<>();
        // The cast holds because collect adds only ViewRootForTest views. In the unmerged tree the
        // children of merging nodes stay separate nodes, so a button and its text are distinct
        // entries.
        for (View root : roots) walk(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static View laidOut(View decor) {
        // Both dimensions are exact, 1080 by 1920 pixels, so every screen is measured at the same
        // size whatever display the test emulates.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    private static void collect(View v, List<View> roots) {
        // The search does not descend into a view once it is found as a root. Leaf views that are
        // not roots add nothing.
        if (v instanceof ViewRootForTest) roots.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), roots);
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        // The parent is added before its children, so enclosing nodes always precede the nodes
        // inside them.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    /**
     * Gathers the text and content descriptions of a node and of every descendant, each followed
     * by a newline. For example, a button whose child shows "OK" and whose icon is described
     * "Save" yields "OK\nSave\n".
     */
    private static String label(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString t : text) sb.append(t.getText()).append('\n');
        List<String> desc = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (desc != null) for (String d : desc) sb.append(d).append('\n');
        for (SemanticsNode child : node.getChildren()) sb.append(label(child));
        return sb.toString();
    }

    /** All the text on screen. */
    public String text() {
        // Reads only Text, not content descriptions, and visits each node once in pre-order. A
        // node with text "A" and a child with text "B" gives "A\nB\n".
        StringBuilder sb = new StringBuilder();
        for (SemanticsNode n : nodes()) {
            List<AnnotatedString> text = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) for (AnnotatedString t : text) sb.append(t.getText()).append('\n');
        }
        return sb.toString();
    }

    /** The innermost clickable node showing the label; unlabelled ones when label is null. */
    private List<SemanticsNode> clickables(String label) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode n : nodes()) {
            if (!n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            String l = label(n);
            // A null label matches clickables whose whole subtree has no text or description.
            // Otherwise this is a substring test, so "Save" also matches "Save all". Because a
            // label includes its children, an enclosing clickable matches as well as the inner
            // one.
            if (label == null ? l.isEmpty() : l.contains(label)) found.add(n);
        }
        return found;
    }

    private SemanticsNode clickable(String label) {
        List<SemanticsNode> found = clickables(label);
        // The failure message carries the whole screen text for diagnosis.
        if (found.isEmpty()) throw new AssertionError("no clickable " + label + " in:\n" + text());
        // The last match is taken. In pre-order an inner clickable comes after the one enclosing
        // it, which yields the innermost node, and a dialog's nodes come last.
        return found.get(found.size() - 1);
    }

    void click(String label) {
        click(clickable(label));
    }

    /** The i-th from last of the clickable nodes with no text or description. */
    void clickUnlabelled(int fromLast) {
        List<SemanticsNode> found = clickables(null);
        // fromLast 0 is the last unlabelled clickable and 1 the one before it. An index past the
        // start of the list throws IndexOutOfBoundsException rather than AssertionError.
        click(found.get(found.size() - 1 - fromLast));
    }

    private static void click(SemanticsNode node) {
        // get throws when the key is absent. Every node reaching here comes from clickables, which
        // has already checked for OnClick.
        AccessibilityAction<Function0<Boolean>> a = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        a.getAction().invoke();
        settle();
    }

    boolean enabled(String label) {
        // A node counts as enabled when it lacks the Disabled property. This throws AssertionError
        // if no clickable shows the label.
        return !clickable(label).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    /** Types into the first text field. */
    void type(String text) {
        for (SemanticsNode n : nodes()) {
            // The first node in pre-order that has SetText is used. The action receives the whole
            // text as one AnnotatedString with empty span and paragraph lists.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> a = n.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                a.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                settle();
                return;
            }
        }
        throw new AssertionError("no text field in:\n" + text());
    }
}
