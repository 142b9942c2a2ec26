/*
 * Colors for AMS screens: two alternating backgrounds (a near-white and the core white) plus a
 * blue text color.
 */
package drarorex.after8.ams.constants.color;

import android.graphics.Color;

public class ColorConst {
    public static final int AlternateColor1 = Color.parseColor("#FAFAFA");
    public static final int AlternateColor2 = drarorex.after8.core.constants.ColorConst.WhiteFFFFFF;
    public static final int TextColor = Color.parseColor("#1E9BC9");
}
