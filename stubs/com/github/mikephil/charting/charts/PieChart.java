// Stand-in for MPAndroidChart's PieChart: its callers only look it up, give it no data, and so it draws an empty chart area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View
{
    public PieChart(Context oContext)
    {
        super(oContext);
    }

    public PieChart(Context oContext, AttributeSet oAttributeSet)
    {
        super(oContext, oAttributeSet);
    }
}
