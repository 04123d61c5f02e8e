/*
 * Builds a modal bottom sheet that offers two image actions: take a photo and choose an image.
 * Each action appears as a clickable row with an icon and a localized title. MyModalBottomSheet
 * wraps its three callbacks into cached action objects, packs the rows into BottomSheetItem
 * values, and passes them with the title "Choose Option" to MyModalBottomSheetContent. That
 * function builds the sheet state and shape and hands the item list to the row renderer. Each
 * drawing function derives change bits for its parameters, skips its body when the T check fails,
 * and finally registers a restart object that calls it again with the same arguments.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal.components;

import com.asistan.AsistanPro.R;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.be2;
import unnamed.cj7;
import unnamed.cp;
import unnamed.ct1;
import unnamed.d30;
import unnamed.d44;
import unnamed.d53;
import unnamed.dp4;
import unnamed.ea;
import unnamed.ev6;
import unnamed.fd0;
import unnamed.ff5;
import unnamed.fi2;
import unnamed.fq0;
import unnamed.fs4;
import unnamed.hd0;
import unnamed.ho3;
import unnamed.hp0;
import unnamed.hx7;
import unnamed.j94;
import unnamed.jp0;
import unnamed.k57;
import unnamed.k68;
import unnamed.kp0;
import unnamed.ks4;
import unnamed.l57;
import unnamed.n31;
import unnamed.nt0;
import unnamed.ot0;
import unnamed.ox5;
import unnamed.pf5;
import unnamed.pi0;
import unnamed.qt6;
import unnamed.qu5;
import unnamed.r65;
import unnamed.ru5;
import unnamed.sh3;
import unnamed.st6;
import unnamed.sv2;
import unnamed.sx7;
import unnamed.tu0;
import unnamed.ut0;
import unnamed.vf2;
import unnamed.vg6;
import unnamed.vt0;
import unnamed.w44;
import unnamed.wn2;
import unnamed.xf6;
import unnamed.xs6;
import unnamed.xv5;
import unnamed.y94;
import unnamed.z44;
import unnamed.zv3;

public final class MyModalBottomSheetKt {
    /**
     * Runs the wrapped callback and returns the shared ev6.a value; the two bodies that follow are
     * identical and are reached through invokeSheetCallback0 to 2.
     */
    private static final ev6 MyModalBottomSheet$lambda$0$0(be2 callback) {
        callback.invoke();
        return ev6.a;
    }

    private static final ev6 MyModalBottomSheet$lambda$1$0(be2 callback) {
        callback.invoke();
        return ev6.a;
    }

    private static final ev6 MyModalBottomSheet$lambda$2$0(be2 callback) {
        callback.invoke();
        return ev6.a;
    }

    /**
     * Restart body: calls MyModalBottomSheet again with the captured callbacks, passing i with its
     * lowest bit forced on through xs6.w0.
     */
    private static final ev6 MyModalBottomSheet$lambda$3(be2 onDismiss, be2 onTakePhotoClicked, be2 onSelectImageClicked, int i, vt0 composer, int i2) {
        MyModalBottomSheet(onDismiss, onTakePhotoClicked, onSelectImageClicked, composer, xs6.w0(i | 1));
        return ev6.a;
    }

    /**
     * Public forwarders that let other code reach the private lambda bodies below; each returns
     * exactly what its target returns.
     */
    public static ev6 invokeContentCallback(be2 callback) {
        return MyModalBottomSheetContent$lambda$2$0(callback);
    }

    public static ev6 invokeItemOnClick(BottomSheetItem bottomSheetItem) {
        return MyModalBottomSheetContent$lambda$3$0$0$0$0(bottomSheetItem);
    }

    public static ev6 invokeSheetCallback0(be2 callback) {
        return MyModalBottomSheet$lambda$0$0(callback);
    }

    public static ev6 invokeSheetCallback1(be2 callback) {
        return MyModalBottomSheet$lambda$1$0(callback);
    }

    public static ev6 invokeSheetCallback2(be2 callback) {
        return MyModalBottomSheet$lambda$2$0(callback);
    }

    public static ev6 previewEmptyAction0() {
        return MyModalBottomSheetScreenPreview$lambda$0$0();
    }

    public static ev6 previewEmptyAction1() {
        return MyModalBottomSheetScreenPreview$lambda$1$0();
    }

    public static ev6 previewEmptyAction2() {
        return MyModalBottomSheetScreenPreview$lambda$2$0();
    }

    public static ev6 recomposeBottomSheet(be2 onDismiss, be2 onTakePhotoClicked, be2 onSelectImageClicked, int i, vt0 composer, int i2) {
        return MyModalBottomSheet$lambda$3(onDismiss, onTakePhotoClicked, onSelectImageClicked, i, composer, i2);
    }

    public static ev6 recomposeContent(be2 onDismiss, String str, List list, int i, int i2, vt0 composer, int i3) {
        return MyModalBottomSheetContent$lambda$4(onDismiss, str, list, i, i2, composer, i3);
    }

    public static ev6 recomposePreview(int i, vt0 composer, int i2) {
        return MyModalBottomSheetScreenPreview$lambda$3(i, composer, i2);
    }

    public static ev6 renderItemIcon(BottomSheetItem bottomSheetItem, vt0 composer, int i) {
        return MyModalBottomSheetContent$lambda$3$0$0$2(bottomSheetItem, composer, i);
    }

    public static ev6 renderItemList(List list, kp0 columnScope, vt0 composer, int i) {
        return MyModalBottomSheetContent$lambda$3(list, columnScope, composer, i);
    }

    public static ev6 renderItemTitle(BottomSheetItem bottomSheetItem, vt0 composer, int i) {
        return MyModalBottomSheetContent$lambda$3$0$0$1(bottomSheetItem, composer, i);
    }

    /**
     * Builds the two sheet rows from string and drawable resources and forwards them, with a
     * dismiss action, to MyModalBottomSheetContent.
     */
    public static final void MyModalBottomSheet(final be2 onDismiss, final be2 onTakePhotoClicked, final be2 onSelectImageClicked, vt0 composer, final int i) {
        int i2;
        vf2 composerImpl = (vf2) composer;
        composerImpl.d0(-1119375044);
        // Each parameter owns a bit pair in i. When the caller left the pair clear, it is filled
        // from composerImpl.i: 4 or 2 for onDismiss, 32 or 16 for onTakePhotoClicked, 256 or 128
        // for onSelectImageClicked.
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(onDismiss) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.i(onTakePhotoClicked) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.i(onSelectImageClicked) ? 256 : 128;
        }
        // 146 is 2 plus 16 plus 128, the value produced when composerImpl.i returned false for all
        // three callbacks. For example, i of 0 with all three false gives i2 of 146, so the second
        // argument is false.
        if (!composerImpl.T(i2 & 1, (i2 & 147) != 146)) {
            composerImpl.W();
        } else {
            String takePhotoTitle = zv3.K(composerImpl, R.string.take_photo);
            dp4 takePhotoIcon = k68.K(composerImpl, R.drawable.ic_ss);
            Object takePhotoAction = composerImpl.Q();
            ff5 empty = ut0.a;
            // The stored action is rebuilt when the slot holds the empty marker or when the
            // take-photo pair reads exactly 32. For example, i2 of 178 masked with 112 gives 48,
            // so a stored action is reused.
            if ((i2 & 112) == 32 || takePhotoAction == empty) {
                takePhotoAction = new fd0(onTakePhotoClicked, 12);
                composerImpl.l0(takePhotoAction);
            }
            BottomSheetItem takePhotoItem = new BottomSheetItem(takePhotoTitle, takePhotoIcon, (be2) takePhotoAction);
            String selectImageTitle = zv3.K(composerImpl, R.string.select_image);
            dp4 selectImageIcon = k68.K(composerImpl, R.drawable.baseline_image_search_24);
            Object selectImageAction = composerImpl.Q();
            if ((i2 & 896) == 256 || selectImageAction == empty) {
                selectImageAction = new fd0(onSelectImageClicked, 13);
                composerImpl.l0(selectImageAction);
            }
            // Row order here is the display order: take photo first, then select image.
            List listA = cj7.A(takePhotoItem, new BottomSheetItem(selectImageTitle, selectImageIcon, (be2) selectImageAction));
            Object dismissAction = composerImpl.Q();
            // The dismiss action is tested on its own pair: i2 masked with 14 equal to 4 forces a
            // new fd0 wrapper.
            if ((i2 & 14) == 4 || dismissAction == empty) {
                dismissAction = new fd0(onDismiss, 14);
                composerImpl.l0(dismissAction);
            }
            // 560 is 512 plus 32 plus 16. Both bits 6 and 384 are clear in it, so the callee
            // derives the onDismiss and items bits itself. The last argument, 0, leaves title and
            // items undefaulted.
            MyModalBottomSheetContent((be2) dismissAction, "Choose Option", listA, composerImpl, 560, 0);
        }
        // The restart object is registered only when u returns a scope; it captures the original
        // arguments, not the derived i2.
        r65 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new cp(onDismiss, onTakePhotoClicked, onSelectImageClicked, i, 1);
        }
    }

    /**
     * Draws the sheet itself. In i2, bit 2 defaults the title to "Choose Option" and bit 4
     * replaces the items with ct1.i.
     */
    public static final void MyModalBottomSheetContent(be2 onDismiss, String title, List<BottomSheetItem> items, vt0 composer, final int i, final int i2) {
        int i3;
        List list;
        String str;
        vf2 composerImpl = (vf2) composer;
        composerImpl.d0(703729968);
        if ((i & 6) == 0) {
            i3 = (composerImpl.i(onDismiss) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // With items defaulted, the items pair is set to 384, as if already known, so the passed
        // list never affects the change bits.
        boolean itemsDefaulted = (i2 & 4) != 0;
        if (itemsDefaulted) {
            i3 |= 384;
            list = items;
        } else {
            list = items;
            if ((i & 384) == 0) {
                i3 |= composerImpl.i(list) ? 256 : 128;
            }
        }
        // 130 is 128 plus 2, meaning composerImpl.i reported false for both onDismiss and the
        // list.
        if (!composerImpl.T(i3 & 1, (i3 & 131) != 130)) {
            composerImpl.W();
            str = title;
        } else {
            // Defaults are applied only on the executing branch; on the skip branch the passed
            // title is kept for the restart object.
            str = (i2 & 2) != 0 ? "Choose Option" : title;
            if (itemsDefaulted) {
                list = ct1.i;
            }
            // The flag is created once, holding false, and reused from the slot afterwards;
            // MyModalBottomSheetContent$lambda$1 unwraps it for d44.f.
            Object flagState = composerImpl.Q();
            ff5 empty = ut0.a;
            if (flagState == empty) {
                flagState = fq0.f0(Boolean.FALSE);
                composerImpl.l0(flagState);
            }
            xv5 sheetState = d44.f(MyModalBottomSheetContent$lambda$1((j94) flagState), composerImpl, 2);
            pf5 baseShape = ((qu5) composerImpl.k(ru5.a)).c;
            fs4 bottomCorner = new fs4(0.0F);
            // Copies the shape read through ru5.a, passing null for the first two corner arguments
            // and a zero-sized fs4 for the last two, with mask 3.
            pf5 sheetShape = pf5.b(baseShape, null, null, new fs4(0.0F), bottomCorner, 3);
            // i5 is 1 only when the onDismiss pair reads exactly 4. With the preview's 566 the
            // pair is 6, so a stored dismiss action is reused.
            int i5 = (i3 & 14) != 4 ? 0 : 1;
            Object dismissAction = composerImpl.Q();
            if (i5 != 0 || dismissAction == empty) {
                dismissAction = new fd0(onDismiss, 11);
                composerImpl.l0(dismissAction);
            }
            // The item list reaches the sheet body through hd0, which calls back into
            // renderItemList.
            d44.a((be2) dismissAction, null, sheetState, 0.0F, false, sheetShape, 0L, 0L, 0L, null, null, null,
                    n31.F(-714951534, new hd0(11, list), composerImpl), composerImpl, 0);
        }
        // Captures str and list after defaulting, so a restart uses the resolved values, not the
        // raw parameters.
        r65 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new sh3(onDismiss, str, list, i, i2, 1);
        }
    }

    /**
     * Reads the stored flag and unboxes it; this assumes the state holds a Boolean.
     */
    private static final boolean MyModalBottomSheetContent$lambda$1(j94 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final ev6 MyModalBottomSheetContent$lambda$2$0(be2 callback) {
        callback.invoke();
        return ev6.a;
    }

    /**
     * Lays out the rows in a full-width node whose padding comes from k57.e(composerImpl).e. It
     * emits one clickable row per item, in list order; an empty list emits no rows.
     */
    private static final ev6 MyModalBottomSheetContent$lambda$3(List list, kp0 columnScope, vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            w44 modifier = w44.i;
            z44 fillWidth = ox5.b(modifier, 1.0f);
            WeakHashMap insetsHolders = l57.w;
            z44 paddedModifier = fq0.P0(fillWidth, k57.e(composerImpl).e);
            d30 alignment = wn2.C;
            jp0 measurePolicy = hp0.a(d53.c, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ks4 localMap = composerImpl.m();
            z44 materializedModifier = fi2.t(composerImpl, paddedModifier);
            ot0.c.getClass();
            tu0 nodeFactory = nt0.b;
            composerImpl.f0();
            // When S is true a new node is created through the factory; otherwise o0 is called.
            // The vg6 calls after this then set the measure policy, locals, hash and modifier on
            // that node.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            vg6.c(composerImpl, nt0.f, measurePolicy);
            vg6.c(composerImpl, nt0.e, localMap);
            vg6.c(composerImpl, nt0.g, Integer.valueOf(hashCode));
            vg6.b(composerImpl, nt0.h);
            vg6.c(composerImpl, nt0.d, materializedModifier);
            composerImpl.b0(382336473);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                BottomSheetItem bottomSheetItem = (BottomSheetItem) it.next();
                // Each row's click action is cached per item and rebuilt when composerImpl.i
                // reports the item changed or the slot is empty.
                boolean itemChanged = composerImpl.i(bottomSheetItem);
                Object onClick = composerImpl.Q();
                if (itemChanged || onClick == ut0.a) {
                    onClick = new ea(25, bottomSheetItem);
                    composerImpl.l0(onClick);
                }
                z44 clickableModifier = sx7.y(modifier, false, null, (be2) onClick, 15);
                // y94 with 1 renders the title and y94 with 0 renders the icon; see the two lambda
                // bodies below.
                hx7.c(n31.F(308057270, new y94(bottomSheetItem, 1), composerImpl), clickableModifier, n31.F(-2075259206, new y94(bottomSheetItem, 0), composerImpl), null, composerImpl, 24582);
            }
            // These close the group and node in the reverse order of the b0 and f0 calls above;
            // swapping them would unbalance the structure.
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    /**
     * Runs the item's own onClick when its row is clicked.
     */
    private static final ev6 MyModalBottomSheetContent$lambda$3$0$0$0$0(BottomSheetItem bottomSheetItem) {
        bottomSheetItem.getOnClick().invoke();
        return ev6.a;
    }

    /**
     * Draws the item's title with the h style read through st6.a, or skips when the T check on i
     * fails.
     */
    private static final ev6 MyModalBottomSheetContent$lambda$3$0$0$1(BottomSheetItem bottomSheetItem, vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (!composerImpl.T(i & 1, (i & 3) != 2)) {
            composerImpl.W();
        } else {
            xf6.b(bottomSheetItem.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).h, composerImpl, 0, 0, 131070);
        }
        return ev6.a;
    }

    /**
     * Draws the item's icon, passing the item's title as the second argument of sv2.b.
     */
    private static final ev6 MyModalBottomSheetContent$lambda$3$0$0$2(BottomSheetItem bottomSheetItem, vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (!composerImpl.T(i & 1, (i & 3) != 2)) {
            composerImpl.W();
        } else {
            sv2.b(bottomSheetItem.getIcon(), bottomSheetItem.getTitle(), null, 0L, composerImpl, 8, 12);
        }
        return ev6.a;
    }

    /**
     * Restart body for MyModalBottomSheetContent: forces the lowest bit of i and passes i2
     * unchanged, so the default choices repeat.
     */
    private static final ev6 MyModalBottomSheetContent$lambda$4(be2 onDismiss, String str, List list, int i, int i2, vt0 composer, int i3) {
        MyModalBottomSheetContent(onDismiss, str, list, composer, xs6.w0(i | 1), i2);
        return ev6.a;
    }

    /**
     * Shows the sheet with the same two rows as MyModalBottomSheet, but with empty ho3 actions in
     * place of caller callbacks.
     */
    public static final void MyModalBottomSheetScreenPreview(vt0 composer, final int i) {
        vf2 composerImpl = (vf2) composer;
        composerImpl.d0(1523529432);
        // There are no parameters, so the only check is whether i is nonzero.
        if (!composerImpl.T(i & 1, i != 0)) {
            composerImpl.W();
        } else {
            String takePhotoTitle = zv3.K(composerImpl, R.string.take_photo);
            dp4 takePhotoIcon = k68.K(composerImpl, R.drawable.ic_ss);
            Object takePhotoAction = composerImpl.Q();
            ff5 empty = ut0.a;
            // Without parameters, the cached actions are rebuilt only when the slot is empty.
            if (takePhotoAction == empty) {
                takePhotoAction = new ho3(12);
                composerImpl.l0(takePhotoAction);
            }
            BottomSheetItem takePhotoItem = new BottomSheetItem(takePhotoTitle, takePhotoIcon, (be2) takePhotoAction);
            String selectImageTitle = zv3.K(composerImpl, R.string.select_image);
            dp4 selectImageIcon = k68.K(composerImpl, R.drawable.baseline_image_search_24);
            Object selectImageAction = composerImpl.Q();
            if (selectImageAction == empty) {
                selectImageAction = new ho3(13);
                composerImpl.l0(selectImageAction);
            }
            List listA = cj7.A(takePhotoItem, new BottomSheetItem(selectImageTitle, selectImageIcon, (be2) selectImageAction));
            Object dismissAction = composerImpl.Q();
            if (dismissAction == empty) {
                dismissAction = new ho3(14);
                composerImpl.l0(dismissAction);
            }
            // 566 is 560 plus 6. The onDismiss pair is already set, so the callee does not call
            // composerImpl.i on the dismiss action.
            MyModalBottomSheetContent((be2) dismissAction, "Choose Option", listA, composerImpl, 566, 0);
        }
        r65 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new pi0(i, 13);
        }
    }

    /**
     * Empty preview actions: each returns ev6.a without doing anything else.
     */
    private static final ev6 MyModalBottomSheetScreenPreview$lambda$0$0() {
        return ev6.a;
    }

    private static final ev6 MyModalBottomSheetScreenPreview$lambda$1$0() {
        return ev6.a;
    }

    private static final ev6 MyModalBottomSheetScreenPreview$lambda$2$0() {
        return ev6.a;
    }

    /**
     * Restart body for the preview: forces the lowest bit of i before calling it again.
     */
    private static final ev6 MyModalBottomSheetScreenPreview$lambda$3(int i, vt0 composer, int i2) {
        MyModalBottomSheetScreenPreview(composer, xs6.w0(i | 1));
        return ev6.a;
    }
}
