/*
 * Builds a four-row table with the Row helper, then checks that Compute averages Amount per
 * Department: one tuple per group, mean as text at index 1, group name at index 2.
 */
package fenreno.collections;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Compute's aggregates over rows grouped by a column.
 */
public class NameValueTableTest
{
    private static NameValueRow Row(String sDepartment, String sAmount)
    {
        NameValueRow oRow = new NameValueRow();
        oRow.add(new NameValueEntry("Department", sDepartment));
        oRow.add(new NameValueEntry("Amount", sAmount));
        return oRow;
    }

    @Test
    public void AvgIsTheMeanOfEachGroup()
    {
        NameValueTable oTable = new NameValueTable();
        oTable.add(Row("Sales", "10"));
        oTable.add(Row("Sales", "20"));
        // Stores sits between Sales rows, so the Sales group must gather rows that are not
        // adjacent.
        oTable.add(Row("Stores", "30"));
        oTable.add(Row("Sales", "60"));

        ArrayList<Tuples2> oALTuples = oTable.Compute("Avg(Amount)", "Department");

        assertEquals(2, oALTuples.size());
        assertEquals("Sales", oALTuples.get(0).GetValue(2));
        // Sales averages (10 + 20 + 60) / 3 = 30.0, equal to the lone Stores amount.
        assertEquals("30.0", oALTuples.get(0).GetValue(1));
        assertEquals("Stores", oALTuples.get(1).GetValue(2));
        assertEquals("30.0", oALTuples.get(1).GetValue(1));
    }
}
