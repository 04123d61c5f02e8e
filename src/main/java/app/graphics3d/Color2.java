/*
 * Stores one color twice: as 0..255 integer components and as the same components scaled to about
 * 0..1 floats. The four-argument constructor fills both sets, and the shorter constructors
 * delegate to it, except the no-argument one, which leaves every field at zero.
 */
package app.graphics3d;

import java.io.Serializable;

/**
 * RGB color value with an alpha component.
 */
public class Color2 implements Serializable{

    public static final Color2 BLACK = new Color2(0, 0, 0);
    public static final Color2 WHITE = new Color2(255,255,255);
    public static final Color2 RED = new Color2(255,0,0);
    public static final Color2 GREEN = new Color2(0,255,0);
    public static final Color2 BLUE = new Color2(0,0,255);

    int red = 0;
    int blue = 0;
    int green = 0;
    int alpha = 0;

    float redF = 0.f;
    float blueF = 0.f;
    float greenF = 0.f;
    float alphaF = 0.f;

    public Color2(){

    }

    public int getBlue() {
        return blue;
    }

    public int getGreen() {
        return green;
    }

    public int getRed() {
        return red;
    }

    /**
     * Alpha defaults to 0, so every constant above and every three-argument color has alpha 0 and
     * alphaF 0; for example (255,0,0) gives redF about 1.0.
     */
    public Color2(int r, int g, int b){
                this(r,g,b,0);
    }

    /**
     * Components are clamped to 0..255.
     */
    public Color2(int r, int g, int b, int a){

        // Inputs are clamped before the float copies are derived, so (300, -5, 128) stores red
        // 255, green 0, blue 128, and redF about 1.0.
        this.red=Math.max(0, Math.min(255, r));
        this.blue=Math.max(0, Math.min(255, b));
        this.green=Math.max(0, Math.min(255, g));
        this.alpha=Math.max(0, Math.min(255, a));
        //components scaled to 0..1
        this.redF=this.red*0.003921569f;
        this.blueF=this.blue*0.003921569f;
        this.greenF=this.green*0.003921569f;
        this.alphaF=this.alpha*0.003921569f;

    }
}
