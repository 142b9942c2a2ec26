/*
 * Carries the fields of a single leave day and writes them as XML attributes through
 * PrepareXMLRow. Setters fill the fields first, and PrepareXMLRow then reads them, so LeaveDate
 * must be set before it is called. The getters return the stored values unchanged.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;
import fenreno.IPrepareXML;
import fenreno.TimeSpan;

/**
 * Unlike the two combined models, this class neither extends XMLDataModel nor is Serializable; its
 * XML output comes only from IPrepareXML.
 */
public class LeaveRequestDaysDataModel implements ILeaveRequestDaysDataModel, IPrepareXML
{
    private String   LeaveType;

    private String   LeaveDay;

    private DateTime LeaveDate;

    private String   HalfDay;

    private TimeSpan TimeFrom;

    private TimeSpan TimeTo;

    /**
     * Stored and returned by its getter, but PrepareXMLRow does not write it.
     */
    private String   LeaveRequestAutoID;

    public void SetLeaveType( String leaveType )
    {
        LeaveType = leaveType;
    }

    public void SetLeaveDay( String leaveDay )
    {
        LeaveDay = leaveDay;
    }

    public void SetLeaveDate( DateTime leaveDate )
    {
        LeaveDate = leaveDate;
    }

    public void SetHalfDay( String halfDay )
    {
        HalfDay = halfDay;
    }

    public void SetTimeFrom( TimeSpan timeFrom )
    {
        TimeFrom = timeFrom;
    }

    public void SetTimeTo( TimeSpan timeTo )
    {
        TimeTo = timeTo;
    }

    public void SetLeaveRequestAutoID( String leaveRequestAutoID )
    {
        LeaveRequestAutoID = leaveRequestAutoID;
    }

    @Override
    public String GetLeaveRequestAutoID()
    {
        return LeaveRequestAutoID;
    }

    @Override
    public String GetLeaveType()
    {
        return LeaveType;
    }

    @Override
    public String GetLeaveDay()
    {
        return LeaveDay;
    }

    @Override
    public DateTime GetLeaveDate()
    {
        return LeaveDate;
    }

    @Override
    public String GetHalfDay()
    {
        return HalfDay;
    }

    @Override
    public TimeSpan GetTimeFrom()
    {
        return TimeFrom;
    }

    @Override
    public TimeSpan GetTimeTo()
    {
        return TimeTo;
    }

    /**
     * Appends six attributes and no element name or closing tag, each with a leading space, in the
     * order LeaveDate, TimeFrom, TimeTo, LeaveDay, HalfDay, LeaveType; a LeaveDay of Full yields
     * the text LeaveDay="Full" after a space.
     */
    @Override
    public void PrepareXMLRow( StringBuilder oSB )
    {
        oSB.append( " LeaveDate=" );
        oSB.append( '"' );
        // This dereferences LeaveDate, so a null date throws NullPointerException after the
        // builder already holds the opening LeaveDate text.
        oSB.append( this.LeaveDate.ToDateString() );
        oSB.append( '"' );

        oSB.append( " TimeFrom=" );
        oSB.append( '"' );
        // The TimeSpan goes through StringBuilder.append(Object), so its toString text is written,
        // and a null field writes the word null.
        oSB.append( this.TimeFrom );
        oSB.append( '"' );

        oSB.append( " TimeTo=" );
        oSB.append( '"' );
        oSB.append( this.TimeTo );
        oSB.append( '"' );

        oSB.append( " LeaveDay=" );
        oSB.append( '"' );
        oSB.append( this.LeaveDay );
        oSB.append( '"' );

        oSB.append( " HalfDay=" );
        oSB.append( '"' );
        oSB.append( this.HalfDay );
        oSB.append( '"' );
        
        oSB.append( " LeaveType=" );
        oSB.append( '"' );
        oSB.append( this.LeaveType );
        oSB.append( '"' );
    }
}
