/*
 * Stores menu entries in a Realm database and loads them from XML. InsertUpdateRowsFromXML parses
 * the XML into name/value rows. Then, in one Realm transaction, it builds a fresh object per row,
 * lets FillRow copy the recognised columns into it, and upserts it keyed on the menu ID.
 */
package fenreno.generic.datamodel;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

public class MenuDataTable extends RealmObject
{

    public String GetMenuID()
    {
        return _sMenuID;
    }

    public void SetMenuID(String sMenuID)
    {
        this._sMenuID = sMenuID;
    }


    public String GetMenuName()
    {
        return _sMenuName;
    }

    public void SetMenuName(String sMenuName)
    {
        this._sMenuName = sMenuName;
    }


    public String GetModuleName()
    {
        return _sModuleName;
    }

    public void SetModuleName(String sModuleName)
    {
        this._sModuleName = sModuleName;
    }


    public String GetLandingPage()
    {
        return _sLandingPage;
    }

    public void SetLandingPage(String sLandingPage)
    {
        this._sLandingPage = sLandingPage;
    }


    public String GetAssemblyName()
    {
        return _sAssemblyName;
    }

    public void SetAssemblyName(String sAssemblyName)
    {
        this._sAssemblyName = sAssemblyName;
    }


    public String GetToolTip()
    {
        return _sToolTip;
    }

    public void SetToolTip(String sToolTip)
    {
        this._sToolTip = sToolTip;
    }


    public boolean GetPrivateMenu()
    {
        return _sPrivateMenu;
    }

    public void SetPrivateMenu(boolean bPrivateMenu)
    {
        this._sPrivateMenu = bPrivateMenu;
    }


    public String GetLiveTileSize()
    {
        return _sLiveTileSize;
    }

    public void SetLiveTileSize(String sLiveTileSize)
    {
        this._sLiveTileSize = sLiveTileSize;
    }


    /**
     * This is the primary key for upserts: copyToRealmOrUpdate replaces a stored menu with the
     * same ID rather than adding a second one.
     */
    @PrimaryKey
    private String _sMenuID;

    private String _sMenuName;

    private String _sModuleName;

    private String _sLandingPage;

    private String _sAssemblyName;

    private String _sToolTip;

    /**
     * Stays false when the XML row has no PrivateMenu column.
     */
    private boolean _sPrivateMenu;

    private String _sLiveTileSize;

    /**
     * Returns FillXML's result whether or not any rows were written.
     */
    static public String InsertUpdateRowsFromXML(final String sXML, Realm oRealm)
    {
        final NameValueTable oNameValueTable = new NameValueTable();

        final String sResult = oNameValueTable.FillXML(sXML, null);

        // An empty table skips the transaction entirely, so nothing is written.
        if (oNameValueTable.size() > 0)
        {
            // All rows share one transaction, so Realm commits them together and an exception in
            // any row cancels the whole batch.
            oRealm.executeTransaction(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {
                    for (NameValueRow oRow : oNameValueTable)
                    {
                        // Each row gets a fresh object, so columns missing from the row stay null
                        // or false and overwrite the stored record on upsert. When two rows share
                        // a MenuID, the last one wins.
                        MenuDataTable oMenuDataTable = new MenuDataTable();

                        MenuDataTable.FillRow(oMenuDataTable, oRow);
                        realm.copyToRealmOrUpdate(oMenuDataTable);
                    }
                }
            });
        }

        return sResult;
    }

    /**
     * Copies each entry whose name exactly matches one of the eight column names, case included.
     * Other names are ignored, and a repeated name keeps its last value.
     */
    private static void FillRow(MenuDataTable oMenuDataTable, NameValueRow oNVR)
    {
        for (NameValueEntry oNVE : oNVR)
        {
            switch (oNVE.GetName())
            {

                case "MenuID":
                    oMenuDataTable.SetMenuID(oNVE.GetValue());
                    break;

                case "MenuName":
                    oMenuDataTable.SetMenuName(oNVE.GetValue());
                    break;

                case "ModuleName":
                    oMenuDataTable.SetModuleName(oNVE.GetValue());
                    break;

                case "LandingPage":
                    oMenuDataTable.SetLandingPage(oNVE.GetValue());
                    break;

                case "AssemblyName":
                    oMenuDataTable.SetAssemblyName(oNVE.GetValue());
                    break;

                case "LiveTileSize":
                    oMenuDataTable.SetLiveTileSize(oNVE.GetValue());
                    break;

                case "PrivateMenu":
                    // This is the only non-string column: StringExtensions.ToBoolean turns the
                    // text into a boolean before it is stored.
                    oMenuDataTable.SetPrivateMenu(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;


                case "ToolTip":
                    oMenuDataTable.SetToolTip(oNVE.GetValue());
                    break;

            }
        }
    }
}
