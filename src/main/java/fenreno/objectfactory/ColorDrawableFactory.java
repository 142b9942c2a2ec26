/*
 * Makes single-color ColorDrawables. Each static field is one prebuilt instance shared by every
 * reader, and parseColor reads the six-digit hex strings as fully opaque colors.
 */
package fenreno.objectfactory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class ColorDrawableFactory {

    public static final ColorDrawable WhiteDrawable = createColorDrawable(Color.parseColor("#ffffff"));
    public static final ColorDrawable OrangeDE591BDrawable = createColorDrawable(Color.parseColor("#DE591B"));

    public static ColorDrawable createColorDrawable(int iColor) {
        ColorDrawable oColorDrawable = new ColorDrawable();
        oColorDrawable.setColor(iColor);
        return oColorDrawable;
    }
}
