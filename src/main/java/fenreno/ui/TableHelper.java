/*
 * Static builders for table screens, keeping no state between calls. Each createTableColumn or
 * createTableHeader call makes one new TextView, styles it and appends it to the given TableRow.
 * Each addHorizontalSeperator call appends a one-pixel-high View straight to a TableLayout. The
 * order of calls alone decides the column order within a row and the order of rows and separators.
 */
package fenreno.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class TableHelper
{   
	/**
	 * One instance shared by every user of the class: the reference is final but the object is
	 * not, so changing its width, height or margins changes it everywhere it is used.
	 */
	public static final TableRow.LayoutParams _oTableRowParams 
    = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
	public static final TableRow.LayoutParams _oTableRowParamsMatch 
    = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

    /**
     * Body cell with black text at size 15, which TextView reads as scaled pixels, and 5-pixel
     * padding. The given view id lets the cell be looked up later.
     */
    public static void createTableColumn(Context oContext, TableRow oTableRow, int iID, String sText, int iGravity)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);  
           oTextView.setTextColor(Color.parseColor("#000000"));
           oTextView.setTextSize(15);
           oTextView.setPadding(5, 5, 5, 5);
           oTextView.setText(sText);
           oTextView.setId(iID);
           oTableRow.addView(oTextView);
    }

    /**
     * Same styling as the id overload, but the view gets no id.
     */
    public static void createTableColumn(Context oContext, TableRow oTableRow, String sText, int iGravity)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);
           oTextView.setTextColor(Color.parseColor("#000000"));
           oTextView.setTextSize(15);
           oTextView.setPadding(5, 5, 5, 5);
           oTextView.setText(sText);
           oTableRow.addView(oTextView);
    }

    /**
     * iColor is a resolved color int, not a resource id, so an R.color value passed here would not
     * give that color.
     */
    public static void createTableColumn(Context oContext, TableRow oTableRow, String sText, int iGravity, int iColor)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);
           oTextView.setTextColor(iColor);
           oTextView.setTextSize(15);
           oTextView.setPadding(5, 5, 5, 5);
           oTextView.setText(sText);
           oTableRow.addView(oTextView);
    }
    
    /**
     * White bold header on 10-pixel padding. setLines(2) fixes the height at two lines, so
     * one-line and two-line titles give the same row height and longer titles do not grow it.
     */
    public static void createTableHeader(Context oContext, TableRow oTableHeaderRow, String sTitle)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(Gravity.CENTER);
           oTextView.setPadding(10, 10, 10, 10);
           oTextView.setLines(2);
           oTextView.setText(sTitle);
           oTextView.setTextColor(Color.parseColor("#ffffff"));
           oTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD), Typeface.BOLD);

           oTableHeaderRow.addView(oTextView);
    }

    /**
     * Takes the caller's gravity and has no line limit, so the height follows the title.
     */
    public static void createTableHeader(Context oContext, TableRow oTableHeaderRow, String sTitle, int iGravity)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);
           oTextView.setPadding(10, 10, 10, 10);
           oTextView.setText(sTitle);
           oTextView.setTextColor(Color.parseColor("#ffffff"));
           oTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD), Typeface.BOLD);

           oTableHeaderRow.addView(oTextView);
    }

    /**
     * setWidth takes pixels, not dp, so the same width gives narrower columns on denser screens.
     */
    public static void createTableHeader(Context oContext, TableRow oTableHeaderRow, String sTitle, int iGravity, int width)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);
           oTextView.setWidth(width);
           oTextView.setPadding(5, 5, 5, 5);                   
           oTextView.setText(sTitle);
           oTextView.setTextColor(Color.parseColor("#ffffff"));
           oTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD), Typeface.BOLD);

           oTableHeaderRow.addView(oTextView);
    }

    public static void addHorizontalSeperator(Context oContext, TableLayout oTableLayout)
    {
           View oSeperatorRow = new View(oContext);
           oSeperatorRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1));
           oSeperatorRow.setBackgroundColor(Color.parseColor("#FF6129"));
           oTableLayout.addView(oSeperatorRow);
    }

    public static void addHorizontalSeperator(Context oContext, TableLayout oTableLayout, int color)
    {
           View oSeperatorRow = new View(oContext);
           oSeperatorRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1));
           oSeperatorRow.setBackgroundColor(color);
           oTableLayout.addView(oSeperatorRow);
    }

    public static void createTableColumn(Context oContext, TableRow oTableRow, String sText, int iGravity, int iColor, int iWidth, boolean bIsTrue)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);
           // Smaller 12.5 text and 2-pixel padding. The fixed width is applied only when bIsTrue
           // is set; otherwise the cell sizes to its text.
           oTextView.setTextSize(12.5f);
           oTextView.setPadding(2, 2, 2, 2);
           oTextView.setText(sText);
           if (bIsTrue == true)
           {
                  oTextView.setWidth(iWidth);
           }
           oTableRow.addView(oTextView);
    }
    
    /**
     * Only the text size is chosen here; no text color is set.
     */
    public static void createTableColumn(Context oContext, TableRow oTableRow, String sText, int iGravity, float fTextSize)
    {
           TextView oTextView = new TextView(oContext);
           oTextView.setGravity(iGravity);
           oTextView.setTextSize(fTextSize);
           oTextView.setPadding(5, 5, 5, 5);
           oTextView.setText(sText);
           oTableRow.addView(oTextView);
    }
}
