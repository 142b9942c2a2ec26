/*
 * Keeps one record as an ordered list of name/value entries. FindByName and GetValue scan the
 * entries in order and take the first whose name matches ignoring case. FillXML clears the row and
 * refills it from an XML document whose leaf elements become entries, while the static PrepareRow
 * builds a new row from an object's public getters.
 */
package fenreno.collections;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import fenreno.extensions.StringExtensions;

public class NameValueRow extends ArrayList<NameValueEntry>
{
    public NameValueEntry FindByName(String sName)
    {
       
       // A null or blank name finds nothing; otherwise the first match in list order wins, so
       // duplicate names hide later entries.
       if (StringExtensions.IsNullOrWhiteSpace( sName)==false )
       {
           for(NameValueEntry  oNameValueEntry: this)
           {
               if(oNameValueEntry.GetName().equalsIgnoreCase( sName ))
               {
                    return oNameValueEntry;
               }
           } 
       }
       return null;
    }
    
    /**
     * To Get a value from the row by its Name 
     * @param sName
     * @return String, empty if not found
     */
    public String GetValue(String sName)
    {
       // A missing name yields "" rather than null, unlike FindByName; a found entry's value is
       // returned as stored.
       String sValue ="";
       
       if (StringExtensions.IsNullOrWhiteSpace( sName)==false )
       {
           for(NameValueEntry  oNameValueEntry: this)
           {
               if(  oNameValueEntry.GetName().equalsIgnoreCase( sName ))
               {
                   
                 sValue = oNameValueEntry.GetValue();
                 return sValue;
               }
           } 
       } 
       
        return sValue;
    }
    
    public String FillXML(String sXml) 
    {
        String sElementName        ="";
        String sElementValue       ="";
  
        // The row is emptied before any input check, so error or empty input still leaves it
        // empty.
        this.clear();
        
        String sReturnMessage="";
        if (StringExtensions.IsNullOrWhiteSpace(sXml ))
        { 
            sReturnMessage="Received Content Is Null Or Empty";
            return sReturnMessage;
        }
        
        // Only this exact empty-document text counts as success without parsing; other spellings
        // of an empty document go through the parser.
        if ("<RootElement><DocumentElement /></RootElement>".equals(sXml) )
        { 
            sReturnMessage="Successfull";
            return sReturnMessage;
        }
        
        // Input flagged by IsErrorMessageString is returned unchanged as the status, so callers
        // see the error text.
        if ( StringExtensions.IsErrorMessageString( sXml) )
        {
            return sXml;
        }
        
        try  
        {  
            InputStream oInputStream;
            int iXmlEvent; //XmlPullParser.START_TAG 2 , XmlPullParser.END_TAG 3 , XmlPullParser.TEXT 4 , XmlPullParser.START_DOCUMENT 0 ,  XmlPullParser.END_DOCUMENT 1
            XmlPullParserFactory oXmlPullParserFactory ;
            XmlPullParser oXmlPullParser;
            
            oInputStream = new ByteArrayInputStream( sXml.getBytes("UTF-8") );
            
            oXmlPullParserFactory = XmlPullParserFactory.newInstance();
            
            oXmlPullParser = oXmlPullParserFactory.newPullParser();
            
            oXmlPullParser.setFeature( XmlPullParser.FEATURE_PROCESS_NAMESPACES, false );
            oXmlPullParser.setInput( oInputStream, "UTF-8" );
            
            // Closing a ByteArrayInputStream has no effect, so the parser can still read from it
            // afterwards.
            oInputStream.close();
            
            iXmlEvent = oXmlPullParser.getEventType(); 
            NameValueEntry oNameValueEntry;
            while ( iXmlEvent != XmlPullParser.END_DOCUMENT ) 
            {
                switch ( iXmlEvent ) 
                {
                    //START_TAG
                    case 2 :
                        // Only the most recent start-tag name is kept; the entry is added at the
                        // matching end tag.
                        sElementName = oXmlPullParser.getName( );

                        break;
                    //END_TAG
                    case 3 : 

                        // Container tags never become entries. A leaf is added when its end tag
                        // names the last start tag, so <Data><Age>5</Age></Data> adds Age = 5; the
                        // text passes through ToUnderlyingType and string concatenation.
                        if("Data".equals(sElementName)==false && "DocumentElement".equals(sElementName)==false  && "RootElement".equals(sElementName)==false )
                        {
                            if(  sElementName.equalsIgnoreCase( oXmlPullParser.getName( ) )  )
                            {  
                                oNameValueEntry = new NameValueEntry(sElementName,""+StringExtensions.ToUnderlyingType(sElementValue, String.class, sElementName));
                          
                                this.add(oNameValueEntry); 

                                // Resetting both means the closing container tags that follow
                                // match nothing, and an empty element such as <Note></Note> gets
                                // the value "".
                                sElementValue = "";
                                sElementName  = "";
                            }
                        }
                        break;

                    //TEXT
                    case 4 :

                        // Text is trimmed, so whitespace between elements becomes ""; the last
                        // text event before an end tag is the value kept.
                        sElementValue = oXmlPullParser.getText();

                        if(sElementValue!=null)
                            sElementValue=sElementValue.trim();

                        break; 
                    //Skipped States

                    // START_DOCUMENT 0
                    // END_DOCUMENT 1 
                }

                iXmlEvent = oXmlPullParser.next(); 
            } 
            sReturnMessage="Successfull";

            return sReturnMessage;

        }
        catch (Exception e)
        {
            // The status names the exception and the element being read; entries added before the
            // failure stay in the row.
            sReturnMessage="@Exception Occured\nAt Fill Property\n"+ e.getMessage()+"\n"+sElementName;
        }  
        return sReturnMessage;
    }


    
    /// <summary>
    /// Builds a row from the object's public non-static parameterless methods starting with "Get",
    /// excluding those declared by Object. Returns null if any getter fails.
    /// </summary>
    /// <param name="oObject"></param>
    /// <returns></returns>
    public static NameValueRow PrepareRow(Object oObject)
    {
        NameValueRow  oReturnRow = new NameValueRow();

        // getMethods returns public methods including inherited ones, in no guaranteed order, so
        // entry order may vary between runs.
        Method[] oMethodArray  = oObject.getClass().getMethods(); 

         
        String sMethodName ;

        try
        { 
            for (Method oMethod : oMethodArray )
            { 
                if (isValidMethod(oMethod)==false)
                {
                    continue;
                } 
                sMethodName = oMethod.getName();

                if (StringExtensions.StartWithIgnoreCase(sMethodName, "Get")==true && oMethod.getParameterTypes().length==0)
                {

                    // The name is the text after the three-letter prefix, passed through
                    // StuffSpaceBetweenWord; the value is the getter's result concatenated to "",
                    // so a null result becomes "null".
                    oReturnRow.add(new NameValueEntry(StringExtensions.StuffSpaceBetweenWord(sMethodName.substring(3)),""+oMethod.invoke(oObject)));
                }
            }
        }
        catch (Exception e)
        {
            oReturnRow = null;
        }

       

        return oReturnRow;
    }
    private static boolean isValidMethod(Method oMethod)
    {

        // getClass is the Object getter this removes; it would otherwise match the Get prefix.
        if (Modifier.isStatic(oMethod.getModifiers()))
        {
            return false;
        }
        if ( oMethod.getDeclaringClass() == Object.class )
        {
            return false;
        }

        return true;
    }
}
