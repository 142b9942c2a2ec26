/*
 * Gathers colour ints for this app on top of fenreno.constants.ColorConst, so inherited statics
 * such as White, which the other colour classes read, can be reached through this class name.
 */
package drarorex.after8.hrm.constants.color;

import android.graphics.Color;

public class ColorConst extends fenreno.constants.ColorConst {
    public static final int Working = Color.parseColor("#F44650");
    public static final int AlternateColor1 = Color.parseColor("#FAFAFA");
    /**
     * Takes its value from another ColorConst class rather than parsing a literal here.
     */
    public static final int AlternateColor2 = drarorex.after8.core.constants.ColorConst.WhiteFFFFFF;

    public static final int TextColor = Color.parseColor("#1E9BC9");
    /**
     * The eight-digit form states alpha explicitly; FF means fully opaque, the same as the
     * six-digit default.
     */
    public static final int ColorPrimary = Color.parseColor("#FF3A5B68");
    public static final int Green = Color.parseColor("#3cbe31");
    public static final int Blue = Color.parseColor("#1E90FF");
    public static final int RedFFCC0000 = Color.parseColor("#FFCC0000");

}
