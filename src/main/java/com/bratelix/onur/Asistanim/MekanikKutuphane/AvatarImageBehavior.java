/*
 * Moves and shrinks a CircleImageView as a Toolbar in the same CoordinatorLayout scrolls.
 * CoordinatorLayout picks the Toolbar through layoutDependsOn and calls onDependentViewChanged
 * each time it moves. That call hands off to updateAvatarLayout, which first caches the starting
 * geometry in computeCollapseValues and then sets position and size from the ratio of the
 * toolbar's current y to its first recorded y. Below collapseRatio the avatar slides toward the
 * start inset and shrinks toward minAvatarSize; above it, the avatar stays centred at full size.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.asistan.AsistanPro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.attrs.StyleableAttrs;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior {
    private float paddingStart;
    private float paddingEnd;
    private float paddingTop;
    private float paddingBottom;
    private Context context;
    private float imageWidth;

    private int toolbarHalfHeight;
    private int toolbarY;

    private int centerX;
    private int endOffset;
    private float spacingNormal;

    private float initialToolbarY;
    private float collapseRatio;

    private int avatarSize;
    private float minAvatarSize;

    // LOAD IMAGE WIDTH
    private void loadImageWidth() {
        this.imageWidth = context.getResources().getDimension(R.dimen.image_width);
    }

    private void initDimensions() {
        loadImageWidth();
    }

    private void computeCollapseValues(CircleImageView avatar, View dependency) {
        // Each cached value is taken once, with 0 meaning not yet set; a value that really
        // measures 0, as before the first layout, is measured again on the next call.
        if (toolbarY == 0) {
            toolbarY = (int) dependency.getY();
        }
        if (toolbarHalfHeight == 0) {
            toolbarHalfHeight = dependency.getHeight() / 2;
        }
        if (avatarSize == 0) {
            avatarSize = avatar.getHeight();
        }
        if (centerX == 0) {
            centerX = (int) (avatar.getX() + avatar.getWidth() / 2);
        }
        if (endOffset == 0) {
            // Start inset plus half the smallest size, so a fully collapsed avatar centred here
            // begins at the inset.
            endOffset = context.getResources()
                    .getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material) + ((int) minAvatarSize / 2);
        }
        if (initialToolbarY == 0) {
            this.initialToolbarY = dependency.getY();
        }
        if (collapseRatio == 0) {
            // Example: height 200, minAvatarSize 80, toolbarY 300 and toolbarHalfHeight 50 give
            // 120 / 500 = 0.24, so collapsing starts once the toolbar's y is below 24% of its
            // start.
            this.collapseRatio = (avatar.getHeight() - minAvatarSize) / (2f * (toolbarY - toolbarHalfHeight));
        }

    }

    public boolean isToolbarDependency(CoordinatorLayout parent, CircleImageView avatar, View dependency) {
        return dependency instanceof Toolbar;
    }

    public boolean updateAvatarLayout(CoordinatorLayout parent, CircleImageView avatar, View dependency) {
        computeCollapseValues(avatar, dependency);

        float finalAvatarXCenter;
        float finalAvatarYCenter;

        int initialToolbarYint = (int) initialToolbarY;                          // Initial toolbar y position (absolute)
        float currentToolbarYPercentage = dependency.getY() / initialToolbarYint;     // Current toolbar y position (percentage)

        if (currentToolbarYPercentage < collapseRatio) {                              // Inside the collapsing zone the avatar shrinks and moves toward the toolbar
            // Continuing the example, a toolbar y of 60 gives 60/300 = 0.2, so the offset is (0.24
            // - 0.2) / 0.24 ≈ 0.17; at y 0 it is 1.
            float avatarOffsetYPercentage = (collapseRatio - currentToolbarYPercentage) / collapseRatio;     // Y offset percentage (1.0 -> 0.0)
            // At offset 0 the avatar stays centred on centerX; at 1 its centre lands on endOffset.
            finalAvatarXCenter = avatar.getHeight() / 2 + ((centerX - endOffset) * avatarOffsetYPercentage);
            finalAvatarYCenter = avatar.getHeight() / 2 + ((toolbarY - toolbarHalfHeight) * (1 - currentToolbarYPercentage));
            avatar.setX(centerX - finalAvatarXCenter);
            avatar.setY(toolbarY - finalAvatarYCenter);

            // Example: (200 - 80) × 0.17 ≈ 20, so the avatar drops to about 180; at offset 1 it
            // equals minAvatarSize.
            float reducePercentage = (avatarSize - minAvatarSize) * avatarOffsetYPercentage;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
            params.width = (int) (avatarSize - reducePercentage);
            params.height = (int) (avatarSize - reducePercentage);
            avatar.setLayoutParams(params);
        } else {                                                                    // We are out of the collapsing zone
            finalAvatarYCenter = avatarSize / 2 + ((toolbarY - toolbarHalfHeight) * (1 - currentToolbarYPercentage));
            avatar.setX(centerX - avatar.getWidth() / 2);
            avatar.setY(toolbarY - finalAvatarYCenter);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
            // Restoring the cached size undoes any shrink left over from the collapsing zone.
            params.width = params.height = avatarSize;    // Reset the image size
            avatar.setLayoutParams(params);
        }
        return true;
    }

    /**
     * Reads five dimensions by index with 0 as the default, so without attrs they all stay 0. The
     * TypedArray is recycled after reading.
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray;
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.avatarImageBehaviorAttrs);
            this.paddingStart = typedArray.getDimension(1, 0.0f);
            this.paddingTop = typedArray.getDimension(4, 0.0f);
            this.paddingEnd = typedArray.getDimension(3, 0.0f);
            this.paddingBottom = typedArray.getDimension(2, 0.0f);
            this.minAvatarSize = typedArray.getDimension(0, 0.0f);
            typedArray.recycle();
        }
        initDimensions();
        final Resources resources = context.getResources();
        this.spacingNormal = resources.getDimension(R.dimen.spacing_normal);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View avatar, View dependency) {
        // The cast means this behavior may only be attached to a CircleImageView.
        return isToolbarDependency(parent, (CircleImageView) avatar, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View avatar, View dependency) {
        return updateAvatarLayout(parent, (CircleImageView) avatar, dependency);
    }
}
