/*
 * Holds a table as a list of NameValueRow records. FirstOrDefault and FindAll select rows by one
 * named value compared ignoring case, FillXML rebuilds the table from XML with one row per Data
 * element, and Compute runs grouped Sum, Count, Min, Max and Avg aggregates over the rows. Compute
 * parses its column lists and lays aggregate columns, then group columns, out as numbered slots of
 * a Tuples object; internalCompute fills one tuple per distinct group, calling getGroupValueTuples
 * both to find existing groups and to write group values into each new candidate.
 */
package fenreno.collections;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;

public class NameValueTable extends ArrayList<NameValueRow>
{
    public NameValueRow FirstOrDefault(String sName,String sValue)
    {
       // A null or blank name matches no row. Only the first entry with that name in each row is
       // checked; null equals only null and other values compare ignoring case, so
       // FirstOrDefault("City","paris") matches City = Paris.
       if (StringExtensions.IsNullOrWhiteSpace( sName)==false )
       {
           for (NameValueRow oNameValueRow : this )
           {
                NameValueEntry oNameValueEntry =oNameValueRow.FindByName(sName);
                
                if (oNameValueEntry!=null )
                {
                    String sFoundValue =oNameValueEntry.GetValue() ;
                    
                    if ( sFoundValue==null )
                    {
                        if(sValue==null) 
                            return oNameValueRow;
                    }
                    else 
                    {
                        if(sValue!=null) 
                        {
                            if (sFoundValue.equalsIgnoreCase(sValue)==true)
                                return oNameValueRow;
                        }
                    }  
                }
           }
       }
       // Reached when no row matches.
       return null; 
    }
    
    public ArrayList<NameValueRow> FindAll(String sName,String sValue)
    {
       ArrayList<NameValueRow>  oLstNameValueRow =new ArrayList<NameValueRow>() ;
       
       // A blank name returns null, whereas a valid name with no matching rows returns an empty
       // list.
       if (StringExtensions.IsNullOrWhiteSpace( sName)==true )
       {
            oLstNameValueRow = null;
       }
       else
       {
           for (NameValueRow oNameValueRow : this )
           {
                NameValueEntry oNameValueEntry =oNameValueRow.FindByName(sName);

                if (oNameValueEntry!=null )
                {
                    String sFoundValue =oNameValueEntry.GetValue() ;

                    if ( sFoundValue==null )
                    {
                        if(sValue==null) 
                            oLstNameValueRow.add( oNameValueRow );
                    }
                    else 
                    {
                        if(sValue!=null) 
                        {
                            if (sFoundValue.equalsIgnoreCase(sValue)==true)
                                oLstNameValueRow.add( oNameValueRow );
                        }
                    }  
                }
           }
       }
        
       return oLstNameValueRow; 
    }
    
    /// <summary>
    /// This Function Takes Input XML String and Fills the Table.
    /// </summary>
    /// <returns>String</returns>
    public String FillXML(String sXml,ArrayList<String> oALExcludedItems) 
    {
        String sElementName        ="";
        String sElementValue       ="";

        // Cleared before the input checks, so empty or error input leaves an empty table.
        this.clear();
        try
        {
            String sReturnMessage="";
            if (StringExtensions.IsNullOrWhiteSpace(sXml ))
            { 
                sReturnMessage="Received Content Is Null Or Empty";
                return sReturnMessage;
            }

            // Exact empty-document text and error-message strings short-circuit as in
            // NameValueRow.FillXML.
            if ("<RootElement><DocumentElement /></RootElement>".equals(sXml) )
            { 
                sReturnMessage="Successfull";
                return sReturnMessage;
            }

            if (StringExtensions.IsErrorMessageString(sXml))
            {
                return sXml;
            }


            // The row being filled; each Data start tag replaces it, and it receives every leaf
            // entry until the next one.
            NameValueRow oNameValueRow=null;


            InputStream oInputStream;
            int iXmlEvent; //XmlPullParser.START_TAG 2 , XmlPullParser.END_TAG 3 , XmlPullParser.TEXT 4 , XmlPullParser.START_DOCUMENT 0 ,  XmlPullParser.END_DOCUMENT 1
            XmlPullParserFactory oXmlPullParserFactory ;
            XmlPullParser oXmlPullParser;

            oInputStream = new ByteArrayInputStream( sXml.getBytes("UTF-8") );

            oXmlPullParserFactory = XmlPullParserFactory.newInstance();

            oXmlPullParser = oXmlPullParserFactory.newPullParser();

            oXmlPullParser.setFeature( XmlPullParser.FEATURE_PROCESS_NAMESPACES, false );
            oXmlPullParser.setInput( oInputStream, "UTF-8" );

            oInputStream.close();

            iXmlEvent = oXmlPullParser.getEventType(); 

           
            boolean bIsExclude;
            NameValueEntry oNameValueEntry ;
            while ( iXmlEvent != XmlPullParser.END_DOCUMENT ) 
            {
                switch ( iXmlEvent ) 
                {
                    //START_TAG
                    case 2 :
                        sElementName = oXmlPullParser.getName( );

                        if(  sElementName.equalsIgnoreCase( "Data") )
                        {
                            // Each Data element starts a new row that is appended at once, so a
                            // Data with no leaves still yields an empty row.
                            oNameValueRow  = new NameValueRow();

                            this.add(oNameValueRow);
                        }

                        break;
                    //END_TAG
                    case 3 : 

                        if("Data".equals(sElementName)==false && "DocumentElement".equals(sElementName)==false  && "RootElement".equals(sElementName)==false )
                        {
                            if(  sElementName.equalsIgnoreCase( oXmlPullParser.getName( ) )  )
                            {
                                
                                bIsExclude=false;
                               
                                // Excluded names match case-sensitively through
                                // ArrayList.contains; their text is stored trimmed, without
                                // ToUnderlyingType conversion.
                                if(oALExcludedItems!=null && oALExcludedItems.size()!=0 && oALExcludedItems.contains( sElementName )==true   )
                                {
                                    bIsExclude = true;
                                } 
                                
                                
                                if(bIsExclude==true )
                                {
                                    oNameValueEntry = new NameValueEntry(sElementName,sElementValue );
                                }
                                else
                                {
                                    oNameValueEntry = new NameValueEntry(sElementName,""+StringExtensions.ToUnderlyingType(sElementValue, String.class, sElementName));
                                }
                                 
                          
                                // A leaf that appears before any Data start tag finds
                                // oNameValueRow still null; the exception goes to the catch below
                                // and is returned as the status.
                                oNameValueRow.add(oNameValueEntry); 

                                sElementValue = "";
                                sElementName  = "";
                            }
                        }
                        break;

                    //TEXT
                    case 4 :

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
            // Rows built before the failure stay in the table; the status ends with the element
            // name being read.
            return "@Exception Occured\nAt Array Creation From XML\n"+e.getMessage()+"\n"+sElementName;
        }   
    }
    
     /**
      * Example: Compute("Sum(Amount),Max(Price)","Region") gives slots Amount=1, Price=2, Region=3
      * and one three-slot tuple per distinct Region. A blank or null-word aggregate list returns
      * null.
      */
     public  <T extends Tuples> ArrayList<T>  Compute(String sAggregateColumnNameCSV,String sGroupByColumnNameCSV)
     {
         ArrayList<T>  oALTuples=null ;
         
         if(StringExtensions.IsNullWhiteSpaceOrNullWord( sAggregateColumnNameCSV ))
             return oALTuples ;
         
         String[]    sArr= sAggregateColumnNameCSV.split( "," );
         
         ArrayList<String>  oALAggregateClause=  ArrayListExtensions.ConvertStringArrayToArrayList( sArr );
         
         ArrayList<String> oALAggregateType = new ArrayList<String>();
         
         ArrayList<String> oALAggregateColumnName = new ArrayList<String>();
         
         // Only the five recognised prefixes are kept, matched ignoring case, and other clauses
         // are dropped; the prefix is removed once and then every ")", so "sum(Amount)" yields
         // column Amount.
         for(String sAggregateClause:oALAggregateClause)
         {
             if(StringExtensions.StartWithIgnoreCase( sAggregateClause,"Sum(" )==true )
             {
                 oALAggregateType.add( "Sum" );
                 oALAggregateColumnName.add( sAggregateClause.replaceFirst( "(?i)Sum\\(", "" ).replace(")","" )  );
             }
             else if( StringExtensions.StartWithIgnoreCase( sAggregateClause,"Count(" )==true )
             {
                 oALAggregateType.add( "Count" );
                 oALAggregateColumnName.add( sAggregateClause.replaceFirst( "(?i)Count\\(", "" ).replace(")","" )  );
             }
             else if( StringExtensions.StartWithIgnoreCase( sAggregateClause,"Min(" )==true )
             {
                 oALAggregateType.add( "Min" );
                 oALAggregateColumnName.add( sAggregateClause.replaceFirst( "(?i)Min\\(", "" ).replace(")","" )  );
             }
             else if( StringExtensions.StartWithIgnoreCase( sAggregateClause,"Max(" )==true )
             {
                 oALAggregateType.add( "Max" );
                 oALAggregateColumnName.add( sAggregateClause.replaceFirst( "(?i)Max\\(", "" ).replace(")","" )  );
             }
             else if( StringExtensions.StartWithIgnoreCase( sAggregateClause,"Avg(" )==true )
             {
                 oALAggregateType.add( "Avg" );
                 oALAggregateColumnName.add( sAggregateClause.replaceFirst( "(?i)Avg\\(", "" ).replace(")","" )  );
             }  
         }

         ArrayList<String> oALGroupByColumnName ; 
         
         // A null group list means no grouping, so all rows fold into one tuple.
         if(sGroupByColumnNameCSV==null)
         {
             oALGroupByColumnName = new ArrayList<String>();
         }
         else
         {
             oALGroupByColumnName = ArrayListExtensions.ConvertStringArrayToArrayList(sGroupByColumnNameCSV.split( "," ));
         }
         
         // Aggregate columns come first, then group columns; an index in this list plus one is the
         // tuple slot, and the list size picks the Tuples class.
         ArrayList<String> oALColumnPositions = ArrayListExtensions.Concate( oALAggregateColumnName , oALGroupByColumnName );  
         
         return internalCompute( oALAggregateColumnName,oALAggregateType,oALGroupByColumnName, oALColumnPositions );

     }
     
   
     /**
      * Walks every entry of every row. An entry named like an aggregate column updates the tuple
      * of its row's group, which is created first when no tuple shares all its group values;
      * tuples come back in first-seen group order.
      */
     private <T extends Tuples>  ArrayList<T> internalCompute(ArrayList<String> oALAggregateColumnName,ArrayList<String> oALAggregateType,ArrayList<String> oALGroupByColumnName,ArrayList<String> oALColumnPosition)
     {   
          ArrayList<T>  oALTuples=new ArrayList<T>() ;

          // How many values each group's Avg columns have taken, by tuple and position
          IdentityHashMap<T, int[]> oIHMAvgCount = new IdentityHashMap<T, int[]>();

          ArrayList<T>  oALMatchTuples;

          T oTuplesRunning; 
          T oTuplesNew ;
           
          for (NameValueRow oNameValueRow : this)
          { 
               for( NameValueEntry  oNameValueEntryTemp : oNameValueRow )
               {   
                   // This name match is case-sensitive, unlike the row lookups. A row with two
                   // aggregate columns visits its group twice, and the second visit finds the
                   // tuple the first one created.
                   if(oALAggregateColumnName.contains( oNameValueEntryTemp.GetName() )==true )
                   {
                       // A fresh candidate is built for each aggregate entry and kept only when no
                       // existing group matches it.
                       oTuplesNew = getNewTupleObject(oALColumnPosition.size()); 
                      
                       // getGroupValueTuples returns a new list each time, so narrowing never
                       // removes tuples from the results. With no group columns this stays the
                       // result list, so after the first tuple every entry lands in it.
                       oALMatchTuples =     oALTuples;
                       
                       // Each group column narrows the match list, and also
                       // writes the group value into the candidate.
                       for( String sGroupColumnName : oALGroupByColumnName )
                       { 
                           oALMatchTuples = getGroupValueTuples(oALMatchTuples,oALColumnPosition.indexOf( sGroupColumnName )+1,oNameValueRow.FindByName( sGroupColumnName ),oTuplesNew );
                       } 
                       
                       if(oALMatchTuples.size()==0)
                       {    
                            // New groups go into the result list, not the temporary match list
                            oALTuples.add( oTuplesNew );

                            oTuplesRunning = oTuplesNew ;  
                       }
                       else 
                       {
                            // Every group value matched, so the first match is the group's tuple.
                            oTuplesRunning = oALMatchTuples.get( 0 );
                       }
                      
                       for (int iPosition = 1; iPosition <= oALAggregateColumnName.size(); iPosition++)
                       {
                       // Only slots whose aggregate column is this entry's name change; a column
                       // used twice, as in Sum(A),Max(A), updates both slots from the same entry.
                       if (oALAggregateColumnName.get(iPosition-1).equals( oNameValueEntryTemp.GetName() )==false)
                           continue;

                       double dValue;
                       
                       switch (oALAggregateType.get(iPosition-1)) 
                       { 
                            case "Sum":
                                 // Results are stored as double text, so a Sum of 2 and 3 reads
                                 // "5.0".
                                 dValue = StringExtensions.ToDouble( oTuplesRunning.GetValue( iPosition ) ) + StringExtensions.ToDouble( oNameValueEntryTemp.GetValue() );

                                 oTuplesRunning.SetValue( iPosition, ""+dValue );
                                 break; 
                            case "Count":
                                 // Count adds one per entry with that name, whatever its value.
                                 dValue = StringExtensions.ToDouble( oTuplesRunning.GetValue( iPosition ) ) + 1;

                                 oTuplesRunning.SetValue( iPosition, ""+dValue );
                                 break; 
                            case "Max":

                                // An empty slot takes the first value; after that the slot holds
                                // the raw entry text of the largest number, not double-formatted
                                // text.
                                if( StringExtensions.IsNullOrWhiteSpace( oTuplesRunning.GetValue( iPosition ) ) || StringExtensions.ToDouble( oTuplesRunning.GetValue( iPosition ) ) < StringExtensions.ToDouble( oNameValueEntryTemp.GetValue() ) )
                                { 
                                    oTuplesRunning.SetValue( iPosition, oNameValueEntryTemp.GetValue() );
                                } 
                                break;
                            case "Min":

                                // Same as Max, with the smaller number winning.
                                if( StringExtensions.IsNullOrWhiteSpace( oTuplesRunning.GetValue( iPosition ) ) || StringExtensions.ToDouble( oTuplesRunning.GetValue( iPosition ) ) > StringExtensions.ToDouble( oNameValueEntryTemp.GetValue() ) )
                                { 
                                    oTuplesRunning.SetValue( iPosition, oNameValueEntryTemp.GetValue() );
                                } 
                                break; 
                            // Avg keeps a running mean: the group's n-th value moves it by
                            // (value - mean) / n.
                            case "Avg":
                                 // Counts are kept per tuple object in an array indexed by slot,
                                 // hence the size plus one.
                                 if( !oIHMAvgCount.containsKey( oTuplesRunning ) )
                                     oIHMAvgCount.put( oTuplesRunning, new int[oALAggregateColumnName.size()+1] );
                                 int iCount = ++oIHMAvgCount.get( oTuplesRunning )[iPosition];

                                 dValue = StringExtensions.ToDouble( oTuplesRunning.GetValue( iPosition ) );
                                 // With n = 1 the mean becomes the value itself whatever the slot
                                 // held; values 4, 8, 9 give 4, then 4+(8-4)/2 = 6, then 6+(9-6)/3
                                 // = 7.
                                 dValue += ( StringExtensions.ToDouble( oNameValueEntryTemp.GetValue() ) - dValue ) / iCount;

                                 oTuplesRunning.SetValue( iPosition, ""+dValue );
                                 
                                 break; 
                        }
                       }
                      
                   }
               }
          }
         
          return oALTuples;
     }
     
     @SuppressWarnings("unchecked")
     private <T extends Tuples> T getNewTupleObject(int iLength)
     {
         Tuples oTuples = null;
         
         // Lengths 1 to 6 map to Tuples through Tuples6; any other length leaves null.
         switch (iLength) 
         {  
            case 1:
                oTuples = new Tuples();
                break; 
            case 2:
                oTuples = new Tuples2();
                break;
            case 3:
                oTuples = new Tuples3();
                break;
            case 4:
               oTuples = new Tuples4();
                break;
            case 5:
                oTuples = new Tuples5();
                break;
            case 6:
                oTuples = new Tuples6();
                break; 
        }
         
         return (T) oTuples;
     }
     
     
     private  <T extends Tuples>  ArrayList<T> getGroupValueTuples(ArrayList<T>  oALTuples,int iPosition,NameValueEntry oNVEGroupKeyValue,T oTuplesNew)
     {
         String  sGroupValueName;
         
         if(oNVEGroupKeyValue==null)
         {
            // A row without the group column is grouped under the literal text "NULL".
            sGroupValueName="NULL";
         }
         else 
         {  
            sGroupValueName=  oNVEGroupKeyValue.GetValue(); 
         }
         
         // Writing the group value into the candidate here means a new tuple already holds all its
         // group values when it is added.
         oTuplesNew.SetValue( iPosition, sGroupValueName );
         
         ArrayList<T>  oALMatchTuples =new ArrayList<T>();
         
         for (T oTuples: oALTuples)
         {
             // Group values compare ignoring case, so "East" and "east" share one tuple, which
             // keeps the first-seen spelling.
             if(oTuples.GetValue(iPosition).equalsIgnoreCase( sGroupValueName )==true)
             {
                 oALMatchTuples.add( oTuples );
                 // Every matching tuple is returned, so later group columns can narrow the list.
             }
         }
         
         return oALMatchTuples;
     }
     
}
