/*
 * Builds an A4 PDF with one page per bitmap, writing each bitmap to a temporary PNG beside the
 * output file so iText can load it as an Image. Returns "Successfull", the ArrayListIsNull
 * message, or an "@Exception Occured" message.
 */
package fenreno.io;

import android.graphics.Bitmap;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.util.ArrayList;

import fenreno.constants.ReturnMessageConstBase;

public class PDFManager {

    public class PDFManagerReturnMessageConst extends ReturnMessageConstBase {
        public static final String ArrayListIsNull = "Array List Is Null";        /*  Array List Is Null */
    }

    public String ImageToPDFCreation(ArrayList<Bitmap> oALThumbNailBitmap, String sFilePath, String sFileName) {
        String sMsg;
        // One fixed temp path is reused for every bitmap and is deleted after each page and on
        // failure.
        String sPath = sFilePath + "/Temp.png";
        try {
            Document oDocument = new Document(PageSize.A4);
            PdfWriter.getInstance(oDocument, new FileOutputStream(sFilePath + "/" + sFileName));
            oDocument.open();
            if (oALThumbNailBitmap == null || oALThumbNailBitmap.size() == 0) {
                sMsg = PDFManagerReturnMessageConst.ArrayListIsNull;
            } else {
                // Each bitmap is written to a temporary PNG and added as its own page
                for (Bitmap oBitmap : oALThumbNailBitmap) {
                    java.io.File oImageFile = new java.io.File(sPath);

                    FileOutputStream oFileOutputStream = new FileOutputStream(oImageFile);
                    oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oFileOutputStream);
                    oFileOutputStream.flush();
                    oFileOutputStream.close();

                    Image oImage = Image.getInstance(oImageFile.getAbsolutePath());
                    // iText ignores newPage while the current page is empty, so the first image
                    // lands on page one.
                    oDocument.newPage();
                    // Scales the image, keeping its aspect ratio, so it fits within the A4
                    // dimensions.
                    oImage.scaleToFit(PageSize.A4);
                    oDocument.add(oImage);

                    File.Delete(sPath);
                }
                oDocument.close();
                sMsg = "Successfull";
            }
        } catch (Exception ex) {
            File.Delete(sPath);
            // Uses ", " rather than a newline, but still starts with the prefix that File.IsError
            // checks for.
            sMsg = "@Exception Occured" + ", " + ex.getMessage();
        }
        return sMsg;
    }
}
