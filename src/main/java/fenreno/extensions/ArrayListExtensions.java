/*
 * Fills ArrayLists from text returned by web services, plus two small list helpers. The
 * String-list methods strip wrapper tokens, split on a separator and keep the trimmed non-empty
 * pieces, optionally reformatting each as a date; the Fill variants append, while the From
 * variants clear first and may put a Select entry at the top. The generic FromXML walks an XML
 * document with a pull parser, creating one object per row element and calling its Set methods by
 * reflection for each child element. Each filler returns a status string: Successfull on success,
 * or a message otherwise.
 */
package fenreno.extensions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import fenreno.DateTime;
import fenreno.constants.XmlDataReturnMessageConst;
import fenreno.xml.ReportXMLDataModel;
import fenreno.xml.XMLDataModel;

public class ArrayListExtensions
{
    /**
     * Uses Data as the row element name.
     */
    public static <T> String FromXML(ArrayList<T> oArrayList, Class <T> oTargetTemplateClass, String sXml, Boolean bAddSelectRow)
    {
        return FromXML(oArrayList, oTargetTemplateClass, sXml, bAddSelectRow, "Data");
    }

    /**
     * Keeps instance methods declared anywhere except XMLDataModel and Object, so setters
     * inherited from those never receive the Select text.
     */
    private static boolean isValidMethod(Method oMethod)
    {
        return !Modifier.isStatic(oMethod.getModifiers()) && oMethod.getDeclaringClass() != XMLDataModel.class && oMethod.getDeclaringClass() != Object.class;
    }

    /**
     * Appends without clearing, so repeated calls accumulate; content that IsErrorMessageString
     * recognises is returned unchanged as the status.
     */
    public static String FillDateXML(ArrayList<String> oArrayList, String sXmlDates, String sDateInputFormat, String sDateOutputFormat)
    {
        String returnlog = "";
        if(oArrayList == null)
        {
            returnlog = FromXMLReturnMessageConst.ArrayListIsNull;
        }
        else if (StringExtensions.IsNullOrWhiteSpace(sXmlDates) == true)
        {
            returnlog = "Received Content Is Null Or Empty";
        }

        else if (StringExtensions.IsErrorMessageString(sXmlDates) == true)
        {
            returnlog = sXmlDates;
        }
        else
        {
            try
            {
                String[] sReplaceValues = new String[]{"anyType", "{","}","string="};

                for (String sReplace : sReplaceValues)
                {
                    // Each token is removed wherever it occurs, inside values too, before
                    // splitting on semicolons.
                    sXmlDates = sXmlDates.replace(sReplace, "");
                }

                String[] sXmlDateArr = sXmlDates.split(";");
                for(String sDate : sXmlDateArr)
                {
                    sDate = sDate.trim();
                    if(sDate.equals("") == false)
                    {
                        // A piece that does not parse in the input format throws into the catch
                        // below; dates converted before it stay in the list, so an error status
                        // can come with a partly filled list.
                        sDate = DateTime.Parse(sDate, sDateInputFormat).Format(sDateOutputFormat);
                        oArrayList.add(sDate);
                    }
                }

                returnlog = "Successfull";
            }
            catch (Exception ex)
            {
                returnlog = "@Exception Occured\nAt Array Creation From XML\n" + ex.getMessage();
            }
        }

        return returnlog;
    }

    /**
     * Same conversion as FillDateXML, but the list is cleared and may get Select first; clearing
     * happens only after the null, blank and error-message checks pass, so on those statuses the
     * list keeps its old contents.
     */
    public static String FromDateXML(ArrayList<String> oArrayList, String sXmlDates, Boolean bAddSelectRow, String sDateInputFormat, String sDateOutputFormat)
    {
        String returnlog = "";
        if(oArrayList == null)
        {
            returnlog = FromXMLReturnMessageConst.ArrayListIsNull;
        }
        else if (StringExtensions.IsNullOrWhiteSpace(sXmlDates) == true)
        {
            returnlog = "Received Content Is Null Or Empty";
        }

        else if (StringExtensions.IsErrorMessageString(sXmlDates) == true)
        {
            returnlog = sXmlDates;
        }
        else
        {
            try
            {
                oArrayList.clear();

                if (bAddSelectRow)
                {
                    oArrayList.add("Select");
                }

                String[] sReplaceValues = new String[]{"anyType", "{","}","string="};

                for (String sReplace : sReplaceValues)
                {
                    sXmlDates = sXmlDates.replace(sReplace, "");
                }

                String[] sXmlDateArr = sXmlDates.split(";");
                for(String sDate : sXmlDateArr)
                {
                    sDate = sDate.trim();
                    if(sDate.equals("") == false)
                    {
                        sDate = DateTime.Parse(sDate, sDateInputFormat).Format(sDateOutputFormat);
                        oArrayList.add(sDate);
                    }
                }

                returnlog = "Successfull";
            }
            catch (Exception ex)
            {
                returnlog = "@Exception Occured\nAt Array Creation From XML\n" + ex.getMessage();
            }
        }

        return returnlog;
    }

    /**
     * With the default tokens and separator, anyType{string=A; string=B; } becomes A; B;  after
     * stripping, splits into A, a spaced B and a blank piece, and appends A and B.
     */
    public static String FillXML(ArrayList<String> oArrayList, String sXml, String[] sReplaceValues, String sValueSeparator)
    {
        String returnlog = "";
        if(oArrayList == null)
        {
            returnlog = FromXMLReturnMessageConst.ArrayListIsNull;
        }
        else if (StringExtensions.IsNullOrWhiteSpace(sXml) == true)
        {
            returnlog = "Received Content Is Null Or Empty";
        }
        else if (StringExtensions.IsErrorMessageString(sXml) == true)
        {
            returnlog = sXml;
        }
        else
        {
            try
            {
                for (String sReplace : sReplaceValues)
                {
                    sXml = sXml.replace(sReplace, "");
                }

                // split takes a regular expression, so a separator such as | or . must be escaped
                // by the caller to match literally.
                String[] sXmlValueArr = sXml.split(sValueSeparator);
                for(String sValue : sXmlValueArr)
                {
                    sValue = sValue.trim();
                    if(sValue.equals("") == false)
                    {
                        oArrayList.add(sValue);
                    }
                }

                returnlog = "Successfull";
            }
            catch (Exception ex)
            {
                returnlog = "@Exception Occured\nAt Array Creation From XML\n" + ex.getMessage();
            }
        }

        return returnlog;
    }

    /**
     * Like FillXML, but once the input checks pass it replaces the list's contents, with an
     * optional leading Select entry.
     */
    public static String FromXML(ArrayList<String> oArrayList, String sXml, Boolean bAddSelectRow, String[] sReplaceValues, String sValueSeparator)
    {
        String returnlog = "";
        if(oArrayList == null)
        {
            returnlog = FromXMLReturnMessageConst.ArrayListIsNull;
        }
        else if (StringExtensions.IsNullOrWhiteSpace(sXml) == true)
        {
            returnlog = "Received Content Is Null Or Empty";
        }
        else if (StringExtensions.IsErrorMessageString(sXml) == true)
        {
            returnlog = sXml;
        }
        else
        {
            try
            {
                oArrayList.clear();

                if (bAddSelectRow)
                {
                    oArrayList.add("Select");
                }

                for (String sReplace : sReplaceValues)
                {
                    sXml = sXml.replace(sReplace, "");
                }

                String[] sXmlValueArr = sXml.split(sValueSeparator);
                for(String sValue : sXmlValueArr)
                {
                    sValue = sValue.trim();
                    if(sValue.equals("") == false)
                    {
                        oArrayList.add(sValue);
                    }
                }

                returnlog = "Successfull";
            }
            catch (Exception ex)
            {
                returnlog = "@Exception Occured\nAt Array Creation From XML\n" + ex.getMessage();
            }
        }

        return returnlog;
    }

    /**
     * Uses the default wrapper tokens and a semicolon separator.
     */
    public static String FillXML(ArrayList<String> oArrayList, String sXml)
    {
        return FillXML(oArrayList, sXml, new String[]{"anyType", "{","}","string="}, ";");
    }

    public static String FillXML(ArrayList<String> oArrayList, String sXml, String sValueSeparator)
    {
        return FillXML(oArrayList, sXml, new String[]{"anyType", "{","}","string="}, sValueSeparator);
    }

    /**
     * Default wrapper tokens with a chosen separator; the list is cleared first.
     */
    public static String FromXML(ArrayList<String> oArrayList, String sXml, Boolean bAddSelectRow, String sValueSeparator)
    {
        return FromXML(oArrayList, sXml, bAddSelectRow, new String[]{"anyType", "{","}","string="}, sValueSeparator);
    }

    public static String FromXML(ArrayList<String> oArrayList, String sXml, Boolean bAddSelectRow)
    {
        return FromXML(oArrayList, sXml, bAddSelectRow, new String[]{"anyType", "{","}","string="}, ";");
    }

    /**
     * A non-null list is cleared before any check, so blank or error input leaves it empty. The
     * exact empty-document text counts as success with an empty list, and no Select row is added
     * in that case.
     */
    public static <T> String FromXML(ArrayList<T> oArrayList, Class <T> oTargetTemplateClass, String sXml, Boolean bAddSelectRow, String sXmlRowTagName)
    {
        String sMethodName="";
        if (oArrayList != null)
        {
            oArrayList.clear();
        }
        try {
            String returnlog = "";
            if (oArrayList == null) {
                returnlog = FromXMLReturnMessageConst.ArrayListIsNull;
            } else if (StringExtensions.IsNullOrWhiteSpace(sXml) == true) {
                returnlog = "Received Content Is Null Or Empty";
            }
            else if ("<RootElement><DocumentElement /></RootElement>".equals(sXml) == true)
            {
                returnlog = "Successfull";
            }
            else if (StringExtensions.IsErrorMessageString(sXml) == true)
            {
                returnlog = sXml;
            }
            else
             {
                Method[] oMethodArray = null;
                Object oObject = null;

                // For a String target no reflection is used and the row tag name is ignored: the
                // text of every non-blank leaf element becomes an entry.
                if(oTargetTemplateClass != String.class)
                {
                    oMethodArray = oTargetTemplateClass.getMethods();
                }

                if (bAddSelectRow)
                {
                    if (oTargetTemplateClass == String.class)
                    {
                        ((ArrayList<String>)oArrayList).add("Select");
                    }
                    else
                    {
                        // Needs an accessible no-argument constructor; a failure here is caught
                        // below and returned as the status text.
                        oObject = oTargetTemplateClass.newInstance();

                        // The list was just cleared, so the Select row gets number 1, and the
                        // per-event numbering below later gives the first data row 2.
                        if(oObject instanceof ReportXMLDataModel)
                        {
                            ((ReportXMLDataModel)oObject).SetRowNo(oArrayList.size() + 1);
                        }

                        oArrayList.add((T)oObject);

                        // Fill every single String setter of the select row with "Select"
                        for (Method oMethod : oMethodArray)
                        {
                            if (!isValidMethod(oMethod))
                                continue;
                            sMethodName = oMethod.getName();

                            if(StringExtensions.StartWithIgnoreCase(sMethodName, "Set"))
                            {
                                Class<?>[] oClassArray = oMethod.getParameterTypes();
                                if (oClassArray != null && oClassArray.length == 1 && oClassArray[0] == String.class) {
                                    oMethod.invoke(oObject, "Select");
                                }
                            }
                        }

                    }
                }

                // Closing a ByteArrayInputStream has no effect, so closing it right after setInput
                // does not stop the parser from reading.
                InputStream oInputStream = new ByteArrayInputStream(sXml.getBytes("UTF-8"));

                XmlPullParserFactory oXmlPullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser oXmlPullParser = oXmlPullParserFactory.newPullParser();
                // With namespaces off, names are compared as written, prefix included, so a
                // prefixed row tag would not match sXmlRowTagName.
                oXmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                oXmlPullParser.setInput(oInputStream, "UTF-8");
                oInputStream.close();

                String sElementName = null, sElementValue = null;
                int iXmlEvent = oXmlPullParser.getEventType();
                while (iXmlEvent != XmlPullParser.END_DOCUMENT)
                {
                    switch (iXmlEvent)
                    {
                        case XmlPullParser.START_TAG:
                            sElementName = oXmlPullParser.getName();
                            // A row start tag creates the object that later child-element setters
                            // act on; any other start tag only records its name.
                            if (sElementName.equalsIgnoreCase(sXmlRowTagName))
                            {
                                if (oTargetTemplateClass != String.class)
                                {
                                    T object = oTargetTemplateClass.newInstance();

                                    if(object instanceof XMLDataModel)
                                    {
                                        ((XMLDataModel)object).ClearProperty();
                                    }

                                    oArrayList.add(object);
                                    oObject = object;
                                }
                            }
                            break;

                        case XmlPullParser.END_TAG:
                            // Matches only when a leaf element closes, since any inner start tag
                            // would have replaced the name; the reset below makes a row's own end
                            // tag after its children fall through.
                            if (sElementName.equalsIgnoreCase(oXmlPullParser.getName()))
                            {
                                if (oTargetTemplateClass != String.class)
                                {
                                    for (Method oMethod : oMethodArray)
                                    {
                                        sMethodName = oMethod.getName();
                                        // The setter is found by name, ignoring case: a child
                                        // element AttachmentName calls SetAttachmentName with its
                                        // text converted by ToUnderlyingType; elements without
                                        // such a setter are skipped. An empty element has no TEXT
                                        // event, so it passes the empty string left by the last
                                        // reset, or null before any leaf has closed.
                                        if(sMethodName.equalsIgnoreCase("Set" + sElementName))
                                        {
                                            Class<?>[] oClassArray = oMethod.getParameterTypes();
                                            if (oClassArray != null && oClassArray.length == 1)
                                            {
                                                oMethod.invoke(oObject, StringExtensions.ToUnderlyingType(sElementValue, oClassArray[0], sMethodName));
                                                break;
                                            }
                                            else
                                            {
                                                // A same-named method with a parameter count other
                                                // than one ends the whole parse; rows already built
                                                // stay in the list.
                                                return "@Exception Occured\n Setter method " + sMethodName + " must contains one parameter";
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if (!StringExtensions.IsNullOrWhiteSpace(sElementValue))
                                    {
                                        T object = (T)sElementValue;
                                        oArrayList.add(object);
                                        oObject = object;
                                    }
                                }

                                sElementValue = "";
                                sElementName = "";
                            }
                            break;

                        case XmlPullParser.TEXT:
                            sElementValue = oXmlPullParser.getText();
                            if (sElementValue != null)
                            {
                                sElementValue = sElementValue.trim();
                            }
                            break;

                        default:
                            break;
                    }

                    // Runs after every parse event, so the current row ends up numbered with
                    // the list size.
                    if(oObject instanceof ReportXMLDataModel)
                    {
                        ((ReportXMLDataModel)oObject).SetRowNo(oArrayList.size());
                    }

                    iXmlEvent = oXmlPullParser.next();
                }

                returnlog = "Successfull";
            }

            return returnlog;
        }
        catch (Exception ex)
        {
            // sMethodName holds the last method name inspected, which points to the setter being
            // tried when a reflective call fails.
            return "@Exception Occured\nAt Array Creation From XML\n" + ex.getMessage() + "\n" + sMethodName;
        }
    }

    /**
     * Copies the items in order into a new list; null elements are copied as they are.
     */
    public static ArrayList<String> ConvertStringArrayToArrayList(String[] oStringArray)
    {
        ArrayList<String> oALString = new ArrayList<String>();
        for(String sItem : oStringArray)
        {
            oALString.add(sItem);
        }
        return oALString;

    }

    /**
     * Builds a new list with all of oALFirst followed by all of oALSecond; duplicates are kept and
     * neither input is changed.
     */
    public static ArrayList<String> Concate(ArrayList<String> oALFirst, ArrayList<String> oALSecond)
    {
        ArrayList<String> oALString = new ArrayList<String>();
        for(String sItem : oALFirst)
        {
            oALString.add(sItem);
        }

        for(String sItem : oALSecond)
        {
            oALString.add(sItem);
        }

        return oALString;
    }

    /**
     * A non-static inner class whose constant is read through the class name, with no instance
     * needed.
     */
    public class FromXMLReturnMessageConst extends XmlDataReturnMessageConst
    {
        public static final String ArrayListIsNull = "Array List Is Null";
    }
}
