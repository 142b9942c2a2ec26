/*
 * Builds GradientDrawable backgrounds in three forms: a solid fill with a stroke, optionally with
 * a state set; a rectangle with fill, a one-pixel stroke, corner radius and state; or a linear
 * gradient across a color array. The static fields are built from these overloads when the class
 * loads. Each field is a single instance shared by all code that reads it, so changing one field's
 * bounds or state affects every user.
 */
package fenreno.objectfactory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class GradientDrawableFactory {

    /**
     * Radius 0 gives square corners, and stroke width 1 gives a one-pixel black border on each of
     * these solid fills.
     */
    public static final GradientDrawable Green70C656DrawableBlackStroke = CreateGradientDrawable(Color.parseColor("#70c656"), 0, 1, Color.BLACK);
    public static final GradientDrawable GreenStandardDrawableBlackStroke = CreateGradientDrawable(Color.GREEN, 0, 1, Color.BLACK);
    public static final GradientDrawable BlueStandardDrawableBlackStroke = CreateGradientDrawable(Color.BLUE, 0, 1, Color.BLACK);
    public static final GradientDrawable SkyBlue1BA1E2DrawableBlackStroke = CreateGradientDrawable(Color.parseColor("#1ba1e2"), 0, 1, Color.BLACK);
    public static final GradientDrawable RedStandardDrawableBlackStroke = CreateGradientDrawable(Color.RED, 0, 1, Color.BLACK);
    /**
     * The fill and stroke colors are swapped between the unselected and pressed variants, and each
     * variant is given only the one state it stands for.
     */
    public static final GradientDrawable RedStandardButtonUnselectedDrawable = CreateGradientDrawable(new RectShape(), Color.parseColor("#ff6301"), Color.parseColor("#fd8200"), 5, 5, new int[]{android.R.attr.state_enabled});
    public static final GradientDrawable RedStandardButtonBtnSelectedPressed = CreateGradientDrawable(new RectShape(), Color.parseColor("#fd8200"), Color.parseColor("#ff6301"), 5, 5, new int[]{android.R.attr.state_pressed});
    /**
     * Both color entries are equal, so this linear gradient renders as one uniform color.
     */
    public static final GradientDrawable GreenScanCountMessageDrawable = CreateGradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{-9386410, -9386410}, 0);

    /**
     * Sets the shape to RECTANGLE and the border to a one-pixel stroke in iStrokeColor, with the
     * corner radius given in pixels.
     */
    public static GradientDrawable CreateGradientDrawable(Shape oShape, int iFillColor, int iStrokeColor, int iCornerRadius, int iGradientRadius, int[] arrayStates) {
        GradientDrawable oGradientDrawable = new GradientDrawable();

        oGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        oGradientDrawable.setColor(iFillColor);
        oGradientDrawable.setCornerRadius(iCornerRadius);
        oGradientDrawable.setStroke(1, iStrokeColor);
        oGradientDrawable.setState(arrayStates);
        oGradientDrawable.setGradientRadius(iGradientRadius);

        return oGradientDrawable;
    }

    /**
     * The colors are spread evenly along oOrientation, starting at the named start side;
     * RIGHT_LEFT begins at the right edge. GradientDrawable expects two or more colors here.
     */
    public static GradientDrawable CreateGradientDrawable(GradientDrawable.Orientation oOrientation, int[] arrayColors, float fCornerRadius) {
        GradientDrawable oGradientDrawable = new GradientDrawable();
        oGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        oGradientDrawable.setGradientRadius(0);
        oGradientDrawable.setOrientation(oOrientation);
        oGradientDrawable.setColors(arrayColors);
        oGradientDrawable.setCornerRadius(fCornerRadius);
        return oGradientDrawable;
    }

    /**
     * Creates a solid fill with corners of fRadius pixels and a border iStrokeWidth pixels wide.
     */
    public static GradientDrawable CreateGradientDrawable(int iARGB, float fRadius, int iStrokeWidth, int iStrokeColor) {
        GradientDrawable oGradientDrawable = new GradientDrawable();
        oGradientDrawable.setColor(iARGB);
        oGradientDrawable.setCornerRadius(fRadius);
        oGradientDrawable.setStroke(iStrokeWidth, iStrokeColor);
        return oGradientDrawable;
    }

    /**
     * Works like the four-argument overload, then records iStateArray as the drawable's current
     * state.
     */
    public static GradientDrawable CreateGradientDrawable(int iARGB, float fRadius, int iStrokeWidth, int iStrokeColor, int[] iStateArray) {
        GradientDrawable oGradientDrawable = new GradientDrawable();
        oGradientDrawable.setColor(iARGB);
        oGradientDrawable.setCornerRadius(fRadius);
        oGradientDrawable.setStroke(iStrokeWidth, iStrokeColor);
        oGradientDrawable.setState(iStateArray);
        return oGradientDrawable;
    }
}
