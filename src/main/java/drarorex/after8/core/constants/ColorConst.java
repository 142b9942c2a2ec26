/*
 * Holds ARGB color ints parsed once from hex strings when the class loads, grouped into base,
 * variation, grey and orange sets, each name ending with the hex digits it parses.
 */
package drarorex.after8.core.constants;

import android.graphics.Color;

public class ColorConst
{
    /**
     * An eight-digit string is read as AARRGGBB, so the leading FF makes this color fully opaque;
     * a malformed string would throw IllegalArgumentException during class initialization and
     * break every use of the class.
     */
    public final static int BlackishGreenFF294049 = Color.parseColor("#FF294049");
    public final static int GreenFF669900 = Color.parseColor("#FF669900");
    public final static int OrangeFFFFBB33 = Color.parseColor("#FFFFBB33");
    /**
     * A six-digit string is read as RRGGBB with alpha FF, so here red is FF, green EB and blue 3B,
     * fully opaque.
     */
    public final static int YellowFFEB3B = Color.parseColor("#FFEB3B");
    public final static int RedFFCC0000 = Color.parseColor("#FFCC0000");
    public final static int WhiteFFFFFF = Color.parseColor("#FFFFFF");
    public final static int PurpleFFAA66CC = Color.parseColor("#FFAA66CC");
    public final static int BlueFF0099CC = Color.parseColor("#FF0099CC");
    public final static int OrangeFFFF8800 = Color.parseColor("#FFFF8800");
    public final static int PurpleFF9933CC = Color.parseColor("#FF9933CC");
    /**
     * Through the six-digit rule this becomes 0xFF000000, opaque black, not the int zero.
     */
    public final static int Black000000 = Color.parseColor("#000000");
    /***********************Variation of Color********************/
    public final static int RedF44336 = Color.parseColor("#F44336");
    public final static int Green4CAF50= Color.parseColor("#4CAF50");
    public final static int YellowFFC107=Color.parseColor("#FFC107");
    /**
     * parseColor accepts lowercase hex, so #3cbe31 gives the same int as #3CBE31.
     */
    public final static int Green3CBE31=Color.parseColor("#3cbe31");
    public final static int Blue2196F3=Color.parseColor("#2196F3");
    public final static int Lavender7986CB=Color.parseColor("#7986CB");
    public final static int Blue1E9BC9=Color.parseColor("#1E9BC9");
    public final static int Gray9E9E9E=Color.parseColor("#9E9E9E");
    public final static int Green26A69A=Color.parseColor("#26A69A");
    public final static int Pinkec407a=Color.parseColor("#ec407a");
    public final static int Gray484C54=Color.parseColor("#484c54");
    public final static int Blue1E90FF= Color.parseColor("#1E90FF");
    public final static int OrangeBF360C=Color.parseColor("#BF360C");
    public final static int Green00796B=Color.parseColor("#00796B");
    public final static int LavenderE1BEE7=Color.parseColor("#E1BEE7");
    public final static int WhiteF5F5F5= Color.parseColor("#F5F5F5");

    /****************************Grey Color************************/
    public final static int LightGrayC9C9C9= Color.parseColor("#c9c9c9");
    public final static int LightGrayDADADA= Color.parseColor("#dadada");
    /*********************************Orange Color******************************/
    public final static int OrangeFF5252= Color.parseColor("#FF5252");
}
