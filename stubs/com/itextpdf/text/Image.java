// Stand-in for iText 5: an image read from a file, handing on to OpenPDF's Image.
package com.itextpdf.text;

import java.io.IOException;

import com.lowagie.text.Rectangle;

public class Image
{
    final com.lowagie.text.Image _oImage;

    private Image(com.lowagie.text.Image oImage)
    {
        _oImage = oImage;
    }

    /**
     * Declares only IOException here; iText 5 also declares BadElementException.
     */
    public static Image getInstance(String sFilePath) throws IOException
    {
        return new Image(com.lowagie.text.Image.getInstance(sFilePath));
    }

    /** Scales, keeping the aspect ratio, to fit inside the rectangle. */
    public void scaleToFit(Rectangle oRectangle)
    {
        _oImage.scaleToFit(oRectangle.getWidth(), oRectangle.getHeight());
    }
}
