// Stand-in for iText 5 (handing on to OpenPDF): page sizes, in points.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class PageSize
{
    public static final Rectangle A4 = com.lowagie.text.PageSize.A4;
}
