/*
 * Holds a time of day or duration as hour, minute and second fields plus a millisecond total, and
 * offers comparisons, arithmetic, conversion, formatting and parsing on it. Both constructors fill
 * every field, so the fields and the total agree for non-negative spans under a day. The
 * comparison, difference and conversion methods read only the millisecond total, while toString
 * and Format read only the three fields. Parse turns either an ISO-style "PT…" duration or text
 * the DateTime parser accepts into hour, minute and second parts. The shared Empty value, with all
 * three fields at -1, is what Parse returns for blank or unsplittable input and what toString and
 * Format render as an empty string.
 */
package fenreno;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import fenreno.extensions.StringExtensions;

public class TimeSpan  implements Serializable,Cloneable
{
    /**
     * Marker for "no time": toString and Format check for all three fields being -1. Its
     * millisecond total works out to ((-60-1)*60-1)*1000 = -3661000, so comparisons treat it as
     * earlier than any non-negative time.
     */
    public final static TimeSpan Empty = new TimeSpan(-1,-1,-1);

    // ********************************************************************
    // Member Variable
    private int _iHour;
    private int _iMinute;
    private int _iSecond;
    /**
     * Total length in milliseconds; every comparison, Difference, ToCalendar and ToDate use this
     * instead of the separate fields.
     */
    private long _lMilliseonds;
    // ********************************************************************
    // Properties
    public int GetHour( )
    {
        return _iHour;
    }

    public int GetMinute( )
    {
        return _iMinute;
    }

    public int GetTotalMinutes( )
    {
        // Counts only the hour and minute fields, so seconds are dropped: 1:30:59 gives 90.
        return (_iHour*60)+_iMinute;
    }

    public int GetSecond( )
    {
        return _iSecond;
    }
    // ********************************************************************
    // Constructor
    public TimeSpan(int iHour,int iMinute,int iSecond)
    {
        _iHour = iHour;
        _iMinute = iMinute;
        _iSecond = iSecond;

        // Derives the total from the fields, e.g. 1, 2, 3 gives ((60+2)*60+3)*1000 = 3723000.
        _lMilliseonds = (((_iHour*60+_iMinute)*60+_iSecond)*1000);
    }

    public TimeSpan(long lMilliseonds)
    {
        _lMilliseonds = lMilliseonds;

        // Splits the total back into fields by integer division and remainder: 3723000 gives 3723
        // s, so seconds 3, minutes 62 % 60 = 2, hours 1.
        _iSecond = (int)(lMilliseonds/1000) % 60;
        _iMinute = (int) ((lMilliseonds / (1000 * 60)) % 60);
        // Hours wrap at 24, so 90000000 ms (25 h) yields hour 1 while the stored total stays 25 h.
        _iHour = (int) ((lMilliseonds / (1000 * 60 * 60)) % 24);
    }
    // ********************************************************************

    public TimeSpan Difference(TimeSpan oSecondTimeSpan )
    {
        // Subtracts totals and rebuilds through the millisecond constructor, so a later time minus
        // an earlier one is positive and a result over 24 hours has a wrapped hour field.
        return new TimeSpan(_lMilliseonds-oSecondTimeSpan.GetTimeInMilliseconds());
    }

    public boolean EqualTo(TimeSpan oSecondTimeSpan)
    {
        return _lMilliseonds==oSecondTimeSpan.GetTimeInMilliseconds();
    }

    public boolean GreaterThan(TimeSpan oSecondTimeSpan)
    {
        return _lMilliseonds>oSecondTimeSpan.GetTimeInMilliseconds();
    }

    public boolean GreaterThanEqualTo(TimeSpan oSecondTimeSpan)
    {
        return _lMilliseonds>=oSecondTimeSpan.GetTimeInMilliseconds();
    }

    public boolean LessThan(TimeSpan oSecondTimeSpan)
    {
        return _lMilliseonds<oSecondTimeSpan.GetTimeInMilliseconds();
    }

    public boolean LessThanEqualTo(TimeSpan oSecondTimeSpan)
    {
        return _lMilliseonds<=oSecondTimeSpan.GetTimeInMilliseconds();
    }

    public boolean AfterTime(TimeSpan oSecondTimeSpan,int iAfterMinutes)
    {
        // True when this time pushed forward by the given minutes is later than the other one:
        // 10:00 with 30 minutes against 10:20 compares 10:30 > 10:20 and gives true.
        long lAfterMinutesInMilliseconds = iAfterMinutes * 60 * 1000;

        return (_lMilliseonds+ lAfterMinutesInMilliseconds) > oSecondTimeSpan.GetTimeInMilliseconds();
    }

    public boolean BeforeTime(TimeSpan oSecondTimeSpan,int iBeforeMinutes)
    {
        long lBeforeMinutesInMilliseconds = iBeforeMinutes * 60 * 1000;

        // True when this time is earlier than the other one moved back by the given minutes: 10:00
        // with 15 minutes against 10:20 compares 10:00 < 10:05 and gives true.
        return _lMilliseonds < (oSecondTimeSpan.GetTimeInMilliseconds() - lBeforeMinutesInMilliseconds);
    }


    public String toString()
    {
        if (_iHour == -1 && _iMinute ==-1 && _iSecond ==-1 )
            return  "";

        // Pads single-digit fields, so 9, 5, 0 gives 09:05:00.
        return twoDigitString(_iHour)+":"+twoDigitString(_iMinute)+":"+twoDigitString(_iSecond);
    }

    private String twoDigitString(int iValue)
    {
        // Values of 10 or more are returned as they are.
        if (iValue<10)
            return "0" + iValue;
        else
            return ""   + iValue;
    }

    public long GetTimeInMilliseconds()
    {
        return _lMilliseonds;
    }
    
    public Calendar ToCalendar()
    {
        Calendar oCalendar = Calendar.getInstance();
        
        // The total is read as epoch milliseconds; Calendar.getInstance supplies the default time
        // zone and locale.
        oCalendar.setTimeInMillis( _lMilliseonds ); 

        return oCalendar;
    }
    
    public Date ToDate()
    {
        Date oDate = new Date();
        // Same epoch-millisecond reading of the total as ToCalendar.
        oDate.setTime( _lMilliseonds );

        return oDate;
    }

    public String Format(String sFormat,boolean bPadZero)
    {
        String sInputFormat = sFormat;

        String sFormattedValue ="";
        
        // Empty renders as an empty string whatever the format.
        if (_iHour == -1 && _iMinute ==-1 && _iSecond ==-1 )
            return  sFormattedValue;


        if(bPadZero==true)
        {
            // Tokens are replaced in the order HH, hh, mm, ss, and both hour tokens insert the
            // same 24-hour field, so "hh:mm" for 14:05 gives "14:05".
            sFormattedValue = sInputFormat.replace("HH",""+ twoDigitString(_iHour));
            sFormattedValue = sFormattedValue.replace("hh",""+ twoDigitString(_iHour));
            sFormattedValue = sFormattedValue.replace("mm",""+ twoDigitString(_iMinute));
            sFormattedValue = sFormattedValue.replace("ss",""+ twoDigitString(_iSecond));

            return sFormattedValue;
        }
        else
        {
            sFormattedValue = sInputFormat.replace("HH",""+_iHour);
            sFormattedValue = sFormattedValue.replace("hh",""+_iHour);
            // Without padding, hours and non-zero minutes or seconds print as plain numbers but
            // zero still prints as 00: 9:00:07 with "HH:mm:ss" gives "9:00:7".
            if(_iMinute==0)
            {
                sFormattedValue = sFormattedValue.replace("mm", "00");
            }
            else
            {
              sFormattedValue = sFormattedValue.replace("mm", "" + _iMinute);
            }

            if(_iSecond==0)
                sFormattedValue = sFormattedValue.replace("ss", "00");
            else
              sFormattedValue = sFormattedValue.replace("ss", "" + _iSecond);

            return sFormattedValue;
        }
    }

    public static TimeSpan Parse(String sInputValue)
    {
        // Null, blank or null-word input returns the shared Empty instance rather than a new
        // object.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(sInputValue))
            return Empty;
        String sTime;
        String[] sArray;
        if (sInputValue.startsWith("PT") ==true)
        {
            // After removing "PT", any missing H, M or S part is added as 00 so the units can
            // become colons: "PT1H30M" becomes "1H30M00S" and then "1:30:00".
            sTime = sInputValue.replace("PT","");
         
            if (sInputValue.contains("H") == false  )
            {
                sTime = "00H" + sTime;
            }
            if (sInputValue.contains("M") == false  )
            { 
                if (sInputValue.contains("S"))
                {
                    int iHIndex = sTime.indexOf("H");
                    // When only seconds follow the hours, 00M goes between them to keep hour,
                    // minute, second order: "PT45S" becomes "00H45S", then "00H00M45S", then
                    // "00:00:45".
                    sTime = sTime.substring(0, iHIndex + 1) + "00M" + sTime.substring(iHIndex+ 1);
                }
                else
                    sTime = sTime + "00M";
            }
            if (sInputValue.contains("S") == false  )
            { 
                sTime = sTime + "00S";
            }
            // Unit letters become separators and the trailing S is dropped.
            sTime =sTime.replace("H",":").replace("M",":").replace("S","");
            sArray = sTime.split(":");
        }
        else
        {  
           // Any other text goes through DateTime.Parse, and the string ToTime24String returns is
           // split on colons.
           sTime = DateTime.Parse(sInputValue).ToTime24String();
           
           sArray = sTime.split(":"); 
        }
         
        
        
        // One to three parts fill hour, minute and second from the left, with zero for the rest;
        // any other count gives Empty.
        if (sArray.length == 1)
        {
            return  new TimeSpan(StringExtensions.ToInteger(sArray[0]), 0, 0);
        }
        else if (sArray.length == 2)
        {
            return  new TimeSpan(StringExtensions.ToInteger(sArray[0]), StringExtensions.ToInteger(sArray[1]), 0);
        }
        else if (sArray.length == 3)
        {
            return  new TimeSpan(StringExtensions.ToInteger(sArray[0]), StringExtensions.ToInteger(sArray[1]), StringExtensions.ToInteger(sArray[2]));
        }
        else
            return  Empty;
    }
    
}
