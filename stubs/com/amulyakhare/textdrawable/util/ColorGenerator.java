// Stand-in for TextDrawable's ColorGenerator: picks colours from a palette of Material colours.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

import android.graphics.Color;

public class ColorGenerator
{
    public static final ColorGenerator MATERIAL = new ColorGenerator(new String[]{
            "#E57373", "#F06292", "#BA68C8", "#9575CD", "#7986CB", "#64B5F6", "#4FC3F7", "#4DD0E1",
            "#4DB6AC", "#81C784", "#AED581", "#FF8A65", "#D4E157", "#FFD54F", "#FFB74D", "#A1887F", "#90A4AE"});

    private final int[] _iArrayColors;
    private final Random _oRandom = new Random();

    private ColorGenerator(String[] sArrayColors)
    {
        _iArrayColors = new int[sArrayColors.length];
        for (int i = 0; i < sArrayColors.length; i++)
            _iArrayColors[i] = Color.parseColor(sArrayColors[i]);
    }

    /**
     * The library's getColor(key) is absent here.
     */
    public int getRandomColor()
    {
        return _iArrayColors[_oRandom.nextInt(_iArrayColors.length)];
    }
}
