// Stand-in for iText 5: a PDF document, OpenPDF's Document taking iText images.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class Document extends com.lowagie.text.Document
{
    public Document(Rectangle oPageSize)
    {
        super(oPageSize);
    }

    public boolean add(Image oImage)
    {
        return super.add(oImage._oImage);
    }
}
