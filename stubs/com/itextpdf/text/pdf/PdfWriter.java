// Stand-in for iText 5: writes a Document as PDF to a stream, handing on to OpenPDF's PdfWriter.
package com.itextpdf.text.pdf;

import java.io.OutputStream;

import com.itextpdf.text.Document;

public class PdfWriter
{
    private PdfWriter()
    {
    }

    /**
     * Declares no DocumentException here, unlike iText 5.
     */
    public static PdfWriter getInstance(Document oDocument, OutputStream oOutputStream)
    {
        com.lowagie.text.pdf.PdfWriter.getInstance(oDocument, oOutputStream);
        return new PdfWriter();
    }
}
