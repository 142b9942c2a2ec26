/*
 * Turns XML text into Realm model objects by reflection. Each element's trimmed text goes to the
 * model's setter named "Set" plus the element name, compared ignoring case, after
 * StringExtensions.ToUnderlyingType converts it to the setter's parameter type. CreateInstance
 * fills one object in one transaction and can insist that every setter was filled.
 * BulkInsertOrUpdate makes one object and one transaction per "Data" element. Both report failures
 * through a returned message rather than an exception, and BulkInsertOrUpdate leaves its row count
 * in a shared static field.
 */
package fenreno.ui.realm;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import fenreno.DataModelReturnResult;
import fenreno.extensions.StringExtensions;

public class RealmExtensions
{

    /**
     * Reset to 0 at the start of each BulkInsertOrUpdate call and incremented once per "Data"
     * element, including a row that later fails; being static, a later call overwrites the count
     * of an earlier one.
     */
    public static int BulkInsertOrUpdateRowCounts = 0;

    /**
     * Excludes static methods and those declared on Object, so only instance methods of the model
     * or its superclasses other than Object are candidate setters.
     */
    private static boolean isValidMethod(Method oMethod)
    {
        return !Modifier.isStatic(oMethod.getModifiers()) && oMethod.getDeclaringClass() != Object.class;
    }

    /**
     * Counts the setters that CreateInstance must see filled when partial filling is off: public
     * instance methods (getMethods returns public ones only) whose name starts with "Set" in any
     * case and that take exactly one parameter. For example, a model with SetId(int),
     * SetName(String) and a static SetDefault(String) gives 2. A method whose check throws is just
     * not counted.
     */
    private static <E extends RealmObject> int getSetterMethodCount(Class<E> oTargetRealmDataModelClass)
    {
        int iSetterMethodCount=0;
        Method[] oMethodArray=oTargetRealmDataModelClass.getMethods();
        try
        {
            for(Method oMethod:oMethodArray)
            {
                try
                {
                    if(isValidMethod(oMethod)==false)
                        continue;

                    if(StringExtensions.StartWithIgnoreCase(oMethod.getName(), "Set")==false)
                        continue;

                    Class<?>[] oClassArray = oMethod.getParameterTypes();
                    if (oClassArray == null || oClassArray.length != 1)
                    {
                        continue;
                    }
                    iSetterMethodCount++;
                }
                catch (Exception e)
                {
                }
            }
        }
        catch (Exception e)
        {
        }
        return iSetterMethodCount;
    }

    /**
     * Parses sXml into a new instance of the model class and saves it with copyToRealmOrUpdate.
     * Inputs are checked in order: blank text, the exact empty-document string, then error-message
     * text, each answered without touching the Realm. With bAllowPartialFilling true, one filled
     * property is enough; otherwise the filled count must equal getSetterMethodCount. Every path
     * that opens the transaction commits or cancels it before returning.
     */
    public static <E extends RealmObject> DataModelReturnResult CreateInstance(String sXml, Realm oRealm, Class<E> oTargetRealmDataModelClass, boolean bAllowPartialFilling)
    {
        DataModelReturnResult oReturnResult = new DataModelReturnResult();

        int iSetterMethodCount=0;
        // The setter count is computed only when it will be compared, so it stays 0 in partial
        // mode.
        if(bAllowPartialFilling==false)
            iSetterMethodCount=getSetterMethodCount(oTargetRealmDataModelClass);

        if (StringExtensions.IsNullOrWhiteSpace(sXml))
        {
            oReturnResult.ReturnMessage = "Received Content Is Null Or Empty";
        }
        else if ("<RootElement><DocumentElement /></RootElement>".equals(sXml))
        {
            // Only this exact text counts as an empty result; the same document with other
            // whitespace goes on to the parser. It is reported as success with nothing filled, and
            // no object is created.
            oReturnResult.IsPropertyFilled = false;
            oReturnResult.ReturnMessage = "Successfull";
        }
        else if (StringExtensions.IsErrorMessageString(sXml))
        {
            oReturnResult.ReturnMessage = sXml;
        }
        else
        {
            String sMethodName="";
            try
            {
                // From here on, each exit must commit or cancel this transaction; the catch block
                // cancels it if an exception interrupts.
                oRealm.beginTransaction();
                oReturnResult.DataModel = oTargetRealmDataModelClass.newInstance();
                oReturnResult.PropertyFilledCount = 0;
                oReturnResult.IsPropertyFilled = false;

                InputStream oInputStream = new ByteArrayInputStream(sXml.getBytes("UTF-8"));
                XmlPullParserFactory oXmlPullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser oXmlPullParser = oXmlPullParserFactory.newPullParser();
                oXmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                oXmlPullParser.setInput(oInputStream, "UTF-8");
                // Closing a ByteArrayInputStream has no effect, so the parser can still read from
                // it after this line.
                oInputStream.close();

                String sElementName = null;
                String sElementValue = null;

                Method[] oMethodArray = oReturnResult.DataModel.getClass().getMethods();
                int iXmlEvent = oXmlPullParser.getEventType();
                while (iXmlEvent != XmlPullParser.END_DOCUMENT)
                {
                    switch (iXmlEvent)
                    {
                        // Only the latest start tag's name is kept, and an end tag acts only when
                        // it closes that same element. Example:
                        // <RootElement><DocumentElement><Id>5</Id></DocumentElement></RootElement>
                        // calls SetId with the converted "5". The name is then cleared, so the
                        // DocumentElement and RootElement end tags match nothing.
                        case XmlPullParser.START_TAG:
                            sElementName = oXmlPullParser.getName();
                            break;

                        case XmlPullParser.END_TAG:
                            // Element value goes to the setter named "Set" + element name
                            if (sElementName.equalsIgnoreCase(oXmlPullParser.getName()))
                            {
                                for (Method oMethod : oMethodArray)
                                {
                                    // Only Object's own methods are skipped here; static methods
                                    // are not filtered out as they are in getSetterMethodCount.
                                    if (oMethod.getDeclaringClass() == Object.class)
                                        continue;

                                    sMethodName= oMethod.getName();
                                    if (sMethodName.equalsIgnoreCase("Set" + sElementName))
                                    {
                                        Class<?>[] oClassArray = oMethod.getParameterTypes();
                                        if (oClassArray != null && oClassArray.length == 1)
                                        {
                                            // The first matching one-parameter method wins and the
                                            // search stops. A repeated element calls the setter
                                            // again and adds to PropertyFilledCount each time, so
                                            // the count reflects matched elements, not distinct
                                            // setters.
                                            oMethod.invoke(oReturnResult.DataModel, StringExtensions.ToUnderlyingType(sElementValue, oClassArray[0],sMethodName));
                                            oReturnResult.PropertyFilledCount++;
                                            break;
                                        }
                                        else
                                        {
                                            // A name match with the wrong parameter count ends the
                                            // whole parse with this message and discards the
                                            // object.
                                            oReturnResult.ReturnMessage ="@Exception Occured\n Setter method " + sMethodName + " must contains one parameter";
                                            oRealm.cancelTransaction();
                                            return oReturnResult;
                                        }
                                    }
                                }
                                // Clearing both values keeps the enclosing element's end tag from
                                // matching and keeps this text from carrying over, so an empty
                                // element that follows gets an empty string.
                                sElementValue = "";
                                sElementName = "";
                            }
                            break;


                        case XmlPullParser.TEXT:
                            // Whitespace between tags also arrives as TEXT and becomes an empty
                            // string after trimming.
                            sElementValue = oXmlPullParser.getText();
                            if (sElementValue != null)
                                sElementValue = sElementValue.trim();
                            break;
                    }

                    iXmlEvent = oXmlPullParser.next();
                }
                // No element matched a setter, so nothing is saved and the raw XML is echoed in
                // the message.
                if (oReturnResult.PropertyFilledCount == 0)
                {
                    oReturnResult.ReturnMessage = "Required Values Not Available In Received Content\n" + sXml;
                    oRealm.cancelTransaction();
                }
                else
                {
                    if(bAllowPartialFilling==true)
                    {
                        oReturnResult.ReturnMessage = "Successfull";
                        oReturnResult.IsPropertyFilled = true;
                        // copyToRealmOrUpdate overwrites an existing row with the same primary key
                        // and returns the managed copy, which replaces the unmanaged instance in
                        // the result.
                        oReturnResult.DataModel = oRealm.copyToRealmOrUpdate((RealmModel)oReturnResult.DataModel);
                        oRealm.commitTransaction();
                    }
                    else
                    {
                        // Example: with SetId and SetName counted, XML holding only <Id> fills 1
                        // of 2, so the object is discarded with the partial-values message.
                        if (oReturnResult.PropertyFilledCount == iSetterMethodCount)
                        {
                            oReturnResult.IsPropertyFilled = true;
                            oReturnResult.ReturnMessage = "Successfull";

                            oReturnResult.DataModel = oRealm.copyToRealmOrUpdate((RealmModel)oReturnResult.DataModel);
                            oRealm.commitTransaction();
                        }
                        else
                        {
                            oReturnResult.IsPropertyFilled = false;
                            oReturnResult.ReturnMessage = "Required Values Partially Available In Received Content";
                            oRealm.cancelTransaction();
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // cancelTransaction is valid only inside an open transaction, hence the check for
                // exceptions thrown before it began or after it ended.
                if(oRealm.isInTransaction())
                {
                    oRealm.cancelTransaction();
                }

                // The message carries the last method name examined, which points to the setter or
                // conversion that was running.
                oReturnResult.ReturnMessage = "@Exception Occured\nAt Fill Property\n" + e.getMessage()+"\n"+sMethodName;
            }
        }
        return oReturnResult;
    }

    /**
     * Saves many objects from XML, one per "Data" element, each in its own transaction that is
     * committed when the next "Data" starts or when the document ends. It reports the outcome as
     * "Successfull" or a message. Rows committed before a failure stay saved, and only the row in
     * progress is cancelled.
     */
    public static <E extends RealmObject> String BulkInsertOrUpdate(String sXml, Realm oRealm, Class<E> oTargetRealmDataModelClass)
    {
        // Reset first so the count covers only this call; the blank, empty-document and error-text
        // cases leave it at 0.
        BulkInsertOrUpdateRowCounts=0;
        String sRetMsg="";
        String sMethodName="";
        try
        {
            if (StringExtensions.IsNullOrWhiteSpace(sXml))
            {
                sRetMsg = "Received Content Is Null Or Empty";
            }
            else if ("<RootElement><DocumentElement /></RootElement>".equals(sXml))
            {
                // The exact empty-document text succeeds with zero rows.
                sRetMsg = "Successfull";
            }
            else if (StringExtensions.IsErrorMessageString(sXml))
            {
                sRetMsg = sXml;
            }
            else
            {
                String sElementName=null;
                String sElementValue=null;
                E oObject = null;

                Method[] oMethodArray = oTargetRealmDataModelClass.getMethods();
                InputStream oInputStream = new ByteArrayInputStream(sXml.getBytes("UTF-8"));
                XmlPullParserFactory oXmlPullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser oXmlPullParser = oXmlPullParserFactory.newPullParser();
                oXmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                oXmlPullParser.setInput(oInputStream, "UTF-8");
                oInputStream.close();

                int iXmlEvent = oXmlPullParser.getEventType();
                while (iXmlEvent != XmlPullParser.END_DOCUMENT)
                {
                    switch (iXmlEvent)
                    {
                        case XmlPullParser.START_TAG:
                            sElementName = oXmlPullParser.getName();
                            // Each "Data" element starts a new row; the previous one is saved first
                            if(sElementName.equalsIgnoreCase("Data"))
                            {
                                // An open transaction means a previous row is in progress. It is
                                // saved before the new one begins, since Realm rejects a nested
                                // beginTransaction on the same instance. Example: three "Data"
                                // elements give three transactions and a count of 3, with the
                                // third saved after the loop.
                                if(oRealm.isInTransaction())
                                {
                                    oRealm.copyToRealmOrUpdate(oObject);
                                    oRealm.commitTransaction();
                                }

                                oRealm.beginTransaction();
                                oObject = oTargetRealmDataModelClass.newInstance();
                                BulkInsertOrUpdateRowCounts=BulkInsertOrUpdateRowCounts+1;
                            }
                            break;

                        case XmlPullParser.END_TAG:
                            // Same end-tag matching as in CreateInstance; a "Data" element's own
                            // end tag usually finds the name already cleared by its last field.
                            if (sElementName.equalsIgnoreCase(oXmlPullParser.getName()))
                            {
                                for (Method oMethod : oMethodArray)
                                {
                                    sMethodName= oMethod.getName();
                                    if (sMethodName.equalsIgnoreCase("Set" + sElementName))
                                    {
                                        Class<?>[] oClassArray = oMethod.getParameterTypes();
                                        if (oClassArray != null && oClassArray.length == 1)
                                        {
                                            // oObject is null until the first "Data" start tag, so
                                            // a field element before it makes invoke throw, and
                                            // the call ends in the catch block.
                                            oMethod.invoke(oObject, StringExtensions.ToUnderlyingType(sElementValue, oClassArray[0],sMethodName));
                                            break;
                                        }
                                        // The current row's transaction is cancelled before
                                        // returning.
                                        if(oRealm.isInTransaction())
                                        {
                                            oRealm.cancelTransaction();
                                        }
                                        return "@Exception Occured\n Setter method " + sMethodName + " must contains one parameter";
                                    }
                                }
                                sElementValue = "";
                                sElementName = "";
                            }
                            break;

                        case XmlPullParser.TEXT:
                            sElementValue = oXmlPullParser.getText();
                            if (sElementValue != null)
                                sElementValue = sElementValue.trim();
                            break;
                    }

                    iXmlEvent = oXmlPullParser.next();
                }

                // Saves the last row, which no following "Data" tag commits.
                if(oRealm.isInTransaction())
                {
                    oRealm.copyToRealmOrUpdate(oObject);
                    oRealm.commitTransaction();
                }

                sRetMsg="Successfull";
            }
        }
        catch (Exception e)
        {
            // Only the row in progress is cancelled; earlier rows were already committed and
            // remain.
            if(oRealm.isInTransaction())
            {
                oRealm.cancelTransaction();
            }
            sRetMsg = "@Exception Occured\nAt Array Creation From XML\n" + e.getMessage() + "\n"+sMethodName;
        }
        return sRetMsg;
    }
}
