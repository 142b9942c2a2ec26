/*
 * Stores a two-row menu reply in the base Realm through MenuDataTable.InsertUpdateRowsFromXML and
 * reads the rows back. The test first empties MenuDataTable inside a transaction so that rows from
 * earlier runs cannot change the count. It then checks that each Data element became one row, with
 * text fields kept as text and PrivateMenu turned into a boolean.
 */
package fenreno.generic.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmResults;

import fenreno.generic.RealmInstancesBase;

/**
 * The home screen's Realm path: a menu reply is stored row by row keyed by MenuID, and the home
 * screen reads the rows back for its drawer and tiles. The application sets up the Realm instances.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuDataTableTest
{
    @Test
    public void MenuReplyRowsAreReadBackByTheHomeScreen()
    {
        String sReply = "<RootElement><DocumentElement>"
                + "<Data><MenuID>11</MenuID><MenuName>Leave Balance</MenuName><ModuleName>HRM</ModuleName><LandingPage>LeaveBalanceActivity</LandingPage>"
                + "<AssemblyName>drarorex.after8.hrm.ui.activities</AssemblyName><LiveTileSize>Small</LiveTileSize><PrivateMenu>false</PrivateMenu><ToolTip>Leave</ToolTip></Data>"
                + "<Data><MenuID>12</MenuID><MenuName>Asset Info</MenuName><ModuleName>AMS</ModuleName><LandingPage>AssetInfoActivity</LandingPage>"
                + "<AssemblyName>drarorex.after8.ams.ui.activities</AssemblyName><LiveTileSize></LiveTileSize><PrivateMenu>true</PrivateMenu><ToolTip>Assets</ToolTip></Data>"
                + "</DocumentElement></RootElement>";

        // As HomeActivityBase.AsyncCompleted: previous menu rows go, then the reply's rows are stored
        RealmInstancesBase.GetBaseRealm().executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // deleteAllFromRealm changes the Realm, so it has to run inside a transaction,
                // which executeTransaction commits before the insert below.
                realm.where(MenuDataTable.class).findAll().deleteAllFromRealm();
            }
        });
        // Successfull is the return value the caller checks for a stored reply.
        assertEquals("Successfull", MenuDataTable.InsertUpdateRowsFromXML(sReply, RealmInstancesBase.GetBaseRealm()));

        RealmResults<MenuDataTable> oRows = RealmInstancesBase.GetBaseRealm().where(MenuDataTable.class).findAll();
        assertEquals(2, oRows.size());
        // findAll without a sort gives no guaranteed order, so the two rows are told apart by
        // MenuID rather than by position.
        MenuDataTable oLeave = oRows.get(0).GetMenuID().equals("11") ? oRows.get(0) : oRows.get(1);
        MenuDataTable oAsset = oLeave == oRows.get(0) ? oRows.get(1) : oRows.get(0);
        assertEquals("Leave Balance", oLeave.GetMenuName());
        assertEquals("drarorex.after8.hrm.ui.activities", oLeave.GetAssemblyName());
        assertEquals("LeaveBalanceActivity", oLeave.GetLandingPage());
        assertEquals("Small", oLeave.GetLiveTileSize());
        assertFalse(oLeave.GetPrivateMenu());
        // MenuID comes back as the string 12, not as a number.
        assertEquals("12", oAsset.GetMenuID());
        assertEquals("AssetInfoActivity", oAsset.GetLandingPage());
        // PrivateMenu text true and false becomes the booleans checked for the two rows.
        assertTrue(oAsset.GetPrivateMenu());
    }
}
