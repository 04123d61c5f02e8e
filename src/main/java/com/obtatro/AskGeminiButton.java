/*
 * Draws a rounded, gradient-filled button that turns darker while pressed, and on click opens
 * AISplash with a question built from a text view in the same window. XML attributes seed the
 * style fields, and every setter stores one value and then rebuilds the whole background through
 * updateBackground.
 */
package com.obtatro;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import attrs.TypedAttrs;

import com.obtatro.ai.AISplash;

public class AskGeminiButton extends AppCompatButton implements View.OnClickListener {
  private int backgroundColor;
  private int cornerRadius;
  private boolean enabled = true;
  /**
   * Zero means unset: updateBackground then derives it from the background and keeps that value,
   * so later background changes do not recolour the stroke.
   */
  private int strokeColor = 0;
  private int strokeDashGap;
  private int strokeDashWidth;
  private int strokeWidth;

  /**
   * Scales each RGB channel and keeps alpha; the clamp only matters for factors above 1. For
   * example, red 200 at 0.8 gives 160.
   */
  private int darkenColor(int color, float factor) {
    int i = Color.alpha(color);
    int j = Math.round(Color.red(color) * factor);
    int k = Math.round(Color.green(color) * factor);
    int m = Math.round(Color.blue(color) * factor);
    return Color.argb(i, Math.min(j, 255), Math.min(k, 255), Math.min(m, 255));
  }

  private void updateBackground() {
    if (!this.enabled)
      setAlpha(0.6F);
    else
      setAlpha(1.0F);
    if (this.strokeColor == 0)
      this.strokeColor = darkenColor(this.backgroundColor, 0.9F); 
    GradientDrawable gradientDrawable1 = createGradientDrawable(darkenColor(this.backgroundColor, 0.8F), this.cornerRadius);
    GradientDrawable gradientDrawable2 = createGradientDrawable(this.backgroundColor, this.cornerRadius);
    StateListDrawable stateListDrawable = new StateListDrawable();
    // 16842919 is android.R.attr.state_pressed
    stateListDrawable.addState(new int[] { 16842919 }, gradientDrawable1);
    // The pressed entry must be added first, because StateListDrawable uses the first matching
    // entry and this empty set matches every state.
    stateListDrawable.addState(new int[0], gradientDrawable2);
    setBackground(stateListDrawable);
  }

  public GradientDrawable createGradientDrawable(int color, float radius) {
    // The fill runs from the given colour to 80% of it, so the pressed drawable, already built
    // from an 80% colour, ends at 64%.
    int[] arrayOfInt = { color, darkenColor(color, 0.8F) };
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arrayOfInt);
    gradientDrawable.setShape(0);
    gradientDrawable.setCornerRadius(radius);
    gradientDrawable.setGradientType(0);
    gradientDrawable.setStroke(this.strokeWidth, this.strokeColor);
    int dashGap = this.strokeDashGap;
    // A positive gap or dash width replaces the solid stroke set above with a dashed one.
    if (dashGap > 0 || this.strokeDashWidth > 0)
      gradientDrawable.setStroke(this.strokeWidth, this.strokeColor, this.strokeDashWidth, dashGap); 
    return gradientDrawable;
  }

  public AskGeminiButton(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, TypedAttrs.BUTTON_ATTRS);
    this.backgroundColor = typedArray.getColor(0, getResources().getColor(2131099738));
    this.cornerRadius = typedArray.getInt(1, 100);
    this.strokeDashGap = typedArray.getInt(3, 0);
    this.strokeDashWidth = typedArray.getInt(4, 0);
    this.strokeWidth = typedArray.getInt(5, 0);
    // With the background as its default, the zero check in updateBackground only applies when
    // this attribute itself resolves to zero.
    this.strokeColor = typedArray.getColor(2, this.backgroundColor);
    typedArray.recycle();
    updateBackground();
    setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    Context context = view.getContext();
    TextView textView = view.getRootView().findViewById(2131298861);
    // The resource string is prefixed to the text view's current text and sent under the key
    // "question".
    String str = context.getString(2131886221) + textView.getText().toString();
    Intent intent = new Intent(context, AISplash.class);
    intent.putExtra("question", str);
    context.startActivity(intent);
  }

  @Override
  public void setBackgroundColor(int color) {
    this.backgroundColor = color;
    updateBackground();
  }

  public void setCornerRadious(int radius) {
    this.cornerRadius = radius;
    updateBackground();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Storing the flag before the rebuild lets the disabled 60% alpha take effect at once.
    this.enabled = enabled;
    updateBackground();
    super.setEnabled(enabled);
  }

  public void setStrokeColor(int color) {
    this.strokeColor = color;
    updateBackground();
  }

  public void setStrokeDashGap(int gap) {
    this.strokeDashGap = gap;
    updateBackground();
  }

  public void setStrokeDashWidth(int width) {
    this.strokeDashWidth = width;
    updateBackground();
  }

  public void setStrokeWidth(int width) {
    this.strokeWidth = width;
    updateBackground();
  }
}
