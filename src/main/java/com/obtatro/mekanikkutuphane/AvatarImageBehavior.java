/*
 * Moves and shrinks a circular avatar image as a Toolbar sibling scrolls inside a
 * CoordinatorLayout. The layout calls layoutDependsOn to pick the Toolbar, then calls
 * onDependentViewChanged each time the Toolbar moves. That path measures the header and avatar
 * once, turns the Toolbar's current Y into a fraction of its first Y, and sets the avatar's
 * position and size from that fraction.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obtatro.Dimen;
import com.obtatro.Styleable;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior {

    /**
     * Smallest avatar side, read from the XML attribute; it stays 0 when the behavior is built
     * without attributes.
     */
    private float minAvatarSize;
    private int headerY, headerHalfHeight, avatarHeight;
    private int centerX;
    private int offsetX;
    private float startY;
    private float scrollRatio;
    private final Context context;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        super();
        this.context = context;

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AvatarImageBehavior);
            minAvatarSize = a.getDimension(Styleable.AvatarImageBehavior_minAvatarSize, 0f);
            a.recycle();
        }
    }

    private void initDimensions(CircleImageView child, View dependency) {
        // A value is measured only while it is still 0, so the first callback's geometry is kept;
        // a measurement that really is 0 is taken again on every call.
        if (headerY == 0) headerY = (int) dependency.getY();
        if (headerHalfHeight == 0) headerHalfHeight = dependency.getHeight() / 2;
        if (avatarHeight == 0) avatarHeight = child.getHeight();
        if (centerX == 0) centerX = (int) (child.getX() + child.getWidth() / 2);
        if (offsetX == 0)
            offsetX = context.getResources().getDimensionPixelOffset(Dimen.avatar_collapsed_margin) + (int) minAvatarSize / 2;
        if (startY == 0) startY = dependency.getY();
        // Fraction of the start position below which shrinking begins, e.g. avatar 100 px, min 40
        // px, headerY 200 and half height 50 give 60 / 300 = 0.2.
        if (scrollRatio == 0)
            scrollRatio = (child.getHeight() - minAvatarSize) / ((headerY - headerHalfHeight) * 2f);
    }

    public boolean dependsOnToolbar(CoordinatorLayout parent, CircleImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    public boolean transformAvatar(CoordinatorLayout parent, CircleImageView child, View dependency) {
        initDimensions(child, dependency);

        int totalRange = (int) startY;
        // 1 while the Toolbar sits at its first Y, falling as its Y shrinks toward 0.
        float value = dependency.getY() / totalRange;

        if (value < scrollRatio) {
            // 0 at the threshold and 1 when value reaches 0; with avatar 100 and min 40, a diff of
            // 0.5 gives a 70 px side, and at diff 1 the left edge lands at offsetX minus half the
            // current height.
            float diff = (scrollRatio - value) / scrollRatio;
            float offset1 = child.getHeight() / 2f + (centerX - offsetX) * diff;
            float offset = child.getHeight() / 2f + (headerY - headerHalfHeight) * (1f - value);
            child.setX(centerX - offset1);
            child.setY(headerY - offset);

            float sizeOffset = (avatarHeight - minAvatarSize) * diff;
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            lp.width = (int) (avatarHeight - sizeOffset);
            lp.height = (int) (avatarHeight - sizeOffset);
            child.setLayoutParams(lp);
        } else {
            float offset = avatarHeight / 2f + (headerY - headerHalfHeight) * (1f - value);
            child.setX(centerX - child.getWidth() / 2f);
            child.setY(headerY - offset);

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            lp.width = avatarHeight;
            lp.height = avatarHeight;
            child.setLayoutParams(lp);
        }
        // Returning true tells CoordinatorLayout that the child's position or size was changed.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependsOnToolbar(parent, (CircleImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return transformAvatar(parent, (CircleImageView) child, dependency);
    }
}
