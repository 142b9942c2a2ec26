/*
 * Plain JUnit tests, with no Robolectric runner, of the StringExtensions helpers and of DateTime
 * reading their output. The conversions are expected to fall back to zero or false on bad input,
 * but ToUnderlyingType throws instead and names the setter it was given. The last test pins the
 * link between ToUnderlyingType's text form for timestamps and the pattern the tables parse it
 * with.
 */
package fenreno.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;

import org.junit.Test;

import fenreno.DateTime;

/**
 * The text rules the XML parsers (XMLDataModel, NameValueTable, RealmExtensions, the Realm tables)
 * rest on: what counts as empty, what is an error reply, and how element text becomes a value.
 */
public class StringExtensionsTest
{
    @Test
    public void NullWordCountsAsEmpty()
    {
        // "NULL" is what ClearProperty leaves in an unfilled String; "null" is a concatenated null
        assertTrue(StringExtensions.IsNullWhiteSpaceOrNullWord(null));
        assertTrue(StringExtensions.IsNullWhiteSpaceOrNullWord("  "));
        assertTrue(StringExtensions.IsNullWhiteSpaceOrNullWord("NULL"));
        // Case and surrounding spaces are ignored, so a lower-case null padded with spaces still
        // counts as empty.
        assertTrue(StringExtensions.IsNullWhiteSpaceOrNullWord(" null "));
        // Only the whole word counts; a longer word that begins with NULL is ordinary text.
        assertFalse(StringExtensions.IsNullWhiteSpaceOrNullWord("NULLABLE"));
        // IsNullOrWhiteSpace, unlike the check above, treats the word NULL as ordinary text.
        assertFalse(StringExtensions.IsNullOrWhiteSpace("NULL"));
        // Concatenating null gives the four letters null, which this turns into an empty string.
        assertEquals("", StringExtensions.ConvertToEmptyIfNullOrNullWord("" + null));
        assertEquals("Leave", StringExtensions.ConvertToEmptyIfNullOrNullWord("Leave"));
    }

    @Test
    public void ErrorRepliesStartWithAt()
    {
        assertTrue(StringExtensions.IsErrorMessageString("@No Internet Connection"));
        assertTrue(StringExtensions.IsErrorMessageString("@Exception Occured\nAt Fill Property"));
        assertFalse(StringExtensions.IsErrorMessageString("Successfull"));
        // Only a leading @ marks an error, so an XML reply starting with < is a result.
        assertFalse(StringExtensions.IsErrorMessageString("<RootElement><DocumentElement /></RootElement>"));
        assertFalse(StringExtensions.IsErrorMessageString(null));
    }

    @Test
    public void ConversionsOfBadInputGiveZeroOrFalse()
    {
        assertEquals(0, StringExtensions.ToInteger(null));
        assertEquals(0, StringExtensions.ToInteger("NULL"));
        assertEquals(0, StringExtensions.ToInteger("abc"));
        assertEquals(42, StringExtensions.ToInteger(" 42 "));
        // A decimal is cut down to its whole part, 7.9 giving 7, rather than rejected and read as
        // 0.
        assertEquals(7, StringExtensions.ToInteger("7.9"));
        // A value beyond int range such as 12345678901 needs ToLong; ToInteger is not used for it.
        assertEquals(12345678901L, StringExtensions.ToLong("12345678901").longValue());
        assertEquals(0L, StringExtensions.ToLong("").longValue());
        assertEquals(1.5, StringExtensions.ToDouble("1.5"), 0);
        assertEquals(0, StringExtensions.ToDouble("twelve"), 0);
        assertTrue(StringExtensions.ToBoolean("True"));
        // Both True and 1 count as true, while 0 and null give false.
        assertTrue(StringExtensions.ToBoolean("1"));
        assertFalse(StringExtensions.ToBoolean("0"));
        assertFalse(StringExtensions.ToBoolean(null));
    }

    @Test
    public void ElementTextBecomesTheSetterType()
    {
        // Empty text for a primitive int gives 0 rather than an exception.
        assertEquals(0, StringExtensions.ToUnderlyingType("", int.class, "SetDaysInMonth"));
        assertEquals(12, StringExtensions.ToUnderlyingType("12", Integer.class, "SetDaysInMonth"));
        assertEquals(9L, StringExtensions.ToUnderlyingType("9", Long.class, "SetTravelID"));
        assertEquals(2.5, StringExtensions.ToUnderlyingType("2.5", double.class, "SetAmount"));
        assertEquals(true, StringExtensions.ToUnderlyingType("true", boolean.class, "SetDeleted"));
        assertEquals("Casual", StringExtensions.ToUnderlyingType("Casual", String.class, "LeaveType"));
        try
        {
            // Non-numeric text for a numeric type throws IllegalArgumentException, whose message
            // includes the setter name passed in, here SetDaysInMonth.
            StringExtensions.ToUnderlyingType("twelve", int.class, "SetDaysInMonth");
            fail();
        }
        catch (IllegalArgumentException oException)
        {
            assertTrue(oException.getMessage().contains("SetDaysInMonth"));
        }
    }

    @Test
    public void ServiceDateTimeTextIsReadBackAsTwelveHourText()
    {
        // Non-excluded columns reach the tables in this form, which they parse with this pattern
        String sText = (String) StringExtensions.ToUnderlyingType("2017-09-20T14:15:30.123+05:30", String.class, "AllowanceStartOn");
        // The 12-hour pattern with its AM/PM marker must give back hour 14, so the afternoon
        // survives the round trip.
        Calendar oCalendar = DateTime.Parse(sText, "dd-MMM-yyyy hh:mm:ss a").ToCalendar();
        assertEquals(2017, oCalendar.get(Calendar.YEAR));
        assertEquals(Calendar.SEPTEMBER, oCalendar.get(Calendar.MONTH));
        assertEquals(20, oCalendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, oCalendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, oCalendar.get(Calendar.SECOND));
    }
}
