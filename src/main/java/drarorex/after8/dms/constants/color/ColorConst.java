/*
 * Color ints for DMS screens, each parsed once at class load by Color.parseColor from a #RRGGBB
 * string, which gives a fully opaque color. A malformed string here would throw
 * IllegalArgumentException during class initialization. AlternateColor2 and White both reuse the
 * core WhiteFFFFFF value.
 */
package drarorex.after8.dms.constants.color;

import android.graphics.Color;

import static drarorex.after8.core.constants.ColorConst.WhiteFFFFFF;

public class ColorConst {

    public final static int AlternateColor1 = Color.parseColor("#FAFAFA");
    public final static int AlternateColor2 = WhiteFFFFFF;
    public final static int TextColor = Color.parseColor("#1E9BC9");

    public final static int TagBackground = Color.parseColor("#EEEEEE");

    public final static int TagBackground1 = Color.parseColor("#4DB6AC");
    public final static int TagBackground2 = Color.parseColor("#81C784");

    public final static int Black = Color.parseColor("#000000");
    public final static int Crimson = Color.parseColor("#DC143C");
    public final static int DodgerBlue = Color.parseColor("#1E90FF");
    public final static  int White = WhiteFFFFFF;

    public final static int UpcomingColor = Color.parseColor("#E0E0E0");

}
