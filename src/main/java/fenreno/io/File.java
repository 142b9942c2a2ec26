package fenreno.io;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

import fenreno.constants.ReturnMessageConstBase;
import fenreno.extensions.StringExtensions;

/**
 * Methods report failure through returned strings rather than exceptions. Use IsError to tell data
 * from an error message.
 */
public class File
{
    /**
     * Actual Application Directory Path
     */
    public static java.io.File AppDirectory;

    /**
     * Actual Mobile Public Directory Path
     */
    public static final String PublicDirectory = "/sdcard";

    /**
     * Checks File Exist Or Not
     *
     * @param sFileURL Full File URL With Extension, Eg: /sdcard/Content/HelloWorld.html
     *
     * @return If File Exist, Returns True Else False
     */
    static public boolean Exist(String sFileURL)
    {
        boolean bResult = false;

        try
        {
            java.io.File oFile = new java.io.File(sFileURL);

            bResult = oFile.exists();
        }
        catch (Exception ex)
        {

        }
        return bResult;
    }

    /**
     * Deletes File
     *
     * @param sFileURL Full File URL With Extension, Eg: /sdcard/Content/HelloWorld.html
     *
     * @return If File Deleted, Returns True Else False
     */
    static public boolean Delete(String sFileURL)
    {
        boolean bResult = false;

        try
        {
            java.io.File oFile = new java.io.File(sFileURL);

            bResult = oFile.delete();
        }
        catch (Exception ex)
        {

        }
        return bResult;
    }

    /**
     * Checks Return Results Is Error Or Not
     *
     * @param sReturnResult Return Results
     *
     * @return True If Results Is Error Else False
     */
    static public boolean IsError(String sReturnResult)
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(sReturnResult)
                || sReturnResult.equals(ReturnMessageConst.FileNotFound)
                || sReturnResult.startsWith("@Exception Occured")
                || sReturnResult.equals(ReturnMessageConst.CannotWriteNullOrEmptyContent))
            return true;

        if (sReturnResult.equals("Successfull"))
            return false;

        return false;
    }

    /**
     * Returns All Contents Of File In String Format
     *
     * @param sFileURL Full File URL With Extension, Eg: /sdcard/Content/HelloWorld.html
     *
     * @return File Data If Success Else Error Message
     */
    static public String ReadAllText(String sFileURL)
    {
        String sReturnResult;

        java.io.File oFile = new java.io.File(sFileURL);

        if (!oFile.exists())
            sReturnResult = ReturnMessageConst.FileNotFound;
        else
        {
            try
            {
                FileInputStream oFileInputStream = new FileInputStream(oFile);

                InputStreamReader oInputStreamReader = new InputStreamReader(oFileInputStream);

                // The buffer is sized from available(), and reads repeat until the end of the
                // stream; only the characters actually read are kept.
                char[] cDataArray = new char[Math.max(oFileInputStream.available(), 1)];

                StringBuilder oStringBuilder = new StringBuilder();

                int iReadCount;

                while ((iReadCount = oInputStreamReader.read(cDataArray)) != -1)
                    oStringBuilder.append(cDataArray, 0, iReadCount);

                sReturnResult = oStringBuilder.toString();

                // Streams are closed only on the success path. After an exception they are left
                // open.
                oInputStreamReader.close();

                oFileInputStream.close();
            }
            catch (Exception ex)
            {
                sReturnResult = "@Exception Occured" + "\n" + ex.getMessage();
            }
        }
        return sReturnResult;
    }

    /**
     * Writes Contents In File
     *
     * @param sFileURL  Full File URL With Extension, Eg: /sdcard/Content/HelloWorld.html
     * @param sContent  File Content
     *
     * @return Message Result
     *
     * @remark If Error Occures, Return Exception Info
     */
    static public String WriteAllText(String sFileURL, String sContent)
    {
        String sMessageResult;

        try
        {
            if (sContent == null || sContent.isEmpty())
                sMessageResult = ReturnMessageConst.CannotWriteNullOrEmptyContent;
            else
            {
                FileWriter oWriter = new FileWriter(new java.io.File(sFileURL), false);

                oWriter.write(sContent);
                oWriter.flush();
                oWriter.close();

                sMessageResult = "Successfull";
            }
        }
        catch (Exception ex)
        {
            sMessageResult = "@Exception Occured" + "\n" + ex.getMessage();
        }

        return sMessageResult;
    }

    /**
     * Append Contents In File
     *
     * @param sFileURL  Full File URL With Extension, Eg: /sdcard/Content/HelloWorld.html
     * @param sContent  File Content
     *
     * @return Message Result
     *
     * @remark If Error Occurs, Return Exception Info
     */
    static public String AppendAllText(String sFileURL, String sContent)
    {
        String sMessageResult;

        try
        {
            if (sContent == null || sContent.isEmpty())
                sMessageResult = ReturnMessageConst.CannotWriteNullOrEmptyContent;
            else
            {
                FileWriter oWriter = new FileWriter(new java.io.File(sFileURL), true);

                oWriter.write(sContent);
                oWriter.flush();
                oWriter.close();

                sMessageResult = "Successfull";
            }
        }
        catch (Exception ex)
        {
            sMessageResult = "@Exception Occured" + "\n" + ex.getMessage();
        }

        return sMessageResult;
    }

    public final class ReturnMessageConst extends ReturnMessageConstBase
    {
        /**
         * The leading "@" matches the exception prefix, which lets callers spot error results by
         * their first character.
         */
        public static final String FileNotFound = "@File Not Found";        /*@ Returns Error While File Not Found */
        public static final String CannotWriteNullOrEmptyContent = "Cannot Write Null Or Empty Content";        /*  Cannot Write Null Or Empty Content */
    }
}
