/*
 * Builds ShapeDrawables painted in one color. They are either plain rectangles with ten pixels of
 * padding on each side or rounded rectangles without padding. The static fields are single
 * prebuilt rectangle instances shared by all readers.
 */
package fenreno.objectfactory;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class ShapeDrawableFactory {

    public static final ShapeDrawable Green70C656Drawable = CreateRectShapeDrawable(Color.parseColor("#70c656"));
    public static final ShapeDrawable GreenStandardDrawable = CreateRectShapeDrawable(Color.GREEN);
    public static final ShapeDrawable BlueStandardDrawable = CreateRectShapeDrawable(Color.BLUE);
    public static final ShapeDrawable SkyBlue1BA1E2Drawable = CreateRectShapeDrawable(Color.parseColor("#1ba1e2"));
    public static final ShapeDrawable RedStandardDrawable = CreateRectShapeDrawable(Color.RED);

    /**
     * iRadius holds the outer corner radii as x/y pairs, starting top-left and going clockwise,
     * and RoundRectShape needs at least eight values. The null inset and inner radii leave the
     * shape solid, with no hole cut out.
     */
    public static ShapeDrawable CreateRoundRectShapeDrawable(int iARGB, float[] iRadius) {
        ShapeDrawable oShapeDrawable = new ShapeDrawable();
        oShapeDrawable.setShape(new RoundRectShape(iRadius, null, null));
        oShapeDrawable.getPaint().setColor(iARGB);
        return oShapeDrawable;
    }

    public static ShapeDrawable CreateRectShapeDrawable(int iARGB) {
        ShapeDrawable oShapeDrawable = new ShapeDrawable();
        oShapeDrawable.setShape(new RectShape());
        oShapeDrawable.getPaint().setColor(iARGB);
        // The padding is in pixels and is reported as the drawable's padding, for example when it
        // is used as a view background.
        oShapeDrawable.setPadding(10, 10, 10, 10);
        return oShapeDrawable;
    }

}
