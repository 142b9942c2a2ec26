package drarorex.after8.hrm.realm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drarorex.after8.AppDriver;
import drarorex.after8.core.RealmInstancesCore;

/**
 * The leave balance reply is stored on a background transaction keyed by LeaveType; a later reply
 * replaces the row of the same leave type, and the balance card reads the replaced values.
 * The application sets up the Realm instances.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveBalanceDataTableTest
{
    private static String Reply(String sLeaveType, String sBalance, String sApplied)
    {
        // One Data row per reply. Only the leave type and the two numbers vary between calls.
        return "<RootElement><DocumentElement><Data><EmployeeID>7</EmployeeID><LeaveType>" + sLeaveType + "</LeaveType><Balance>" + sBalance
                + "</Balance><Applied>" + sApplied + "</Applied></Data></DocumentElement></RootElement>";
    }

    /**
     * The rows of one leave type, read as LeaveBalanceActivity reads the card's rows.
     */
    private static int RowCount(String sLeaveType)
    {
        int iCount = 0;
        // The rows are filtered by hand, the way the card reads them, so a second "Sick" row would
        // be counted rather than hidden.
        for (LeaveBalanceDataTable oRow : RealmInstancesCore.GetHRMInstance().GetRealm().where(LeaveBalanceDataTable.class).findAll())
        {
            if (oRow.GetLeaveType().equals(sLeaveType))
                iCount++;
        }
        return iCount;
    }

    private static LeaveBalanceDataTable Row(String sLeaveType)
    {
        for (LeaveBalanceDataTable oRow : RealmInstancesCore.GetHRMInstance().GetRealm().where(LeaveBalanceDataTable.class).findAll())
        {
            if (oRow.GetLeaveType().equals(sLeaveType))
                return oRow;
        }
        return null;
    }

    @Test
    public void LaterReplyReplacesTheRowOfTheSameLeaveType() throws Exception
    {
        assertEquals("Successfull", LeaveBalanceDataTable.InsertUpdateRowsFromXML(Reply("Sick", "10", "2")));
        // The insert runs on a background transaction. The reply comes back before the row is
        // visible, so the test waits for it.
        AppDriver.Await(() -> Row("Sick") != null && Row("Sick").GetBalance() == 10.0);

        assertEquals("Successfull", LeaveBalanceDataTable.InsertUpdateRowsFromXML(Reply("Sick", "8", "3")));
        // Both fields are awaited, since a "Sick" row already exists with the first reply's
        // values.
        AppDriver.Await(() -> Row("Sick").GetBalance() == 8.0 && Row("Sick").GetApplied() == 3.0);

        assertEquals(1, RowCount("Sick"));
        // Net balance is balance minus applied: 8 - 3 = 5.
        assertEquals(5.0, Row("Sick").GetNetBalance(), 0.0);
    }
}
