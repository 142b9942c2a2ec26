/*
 * Menu record field names as strings, each equal to its constant's name, so any lookup by these
 * keys depends on that exact spelling.
 */
package fenreno.generic.columnmodel.authentication;

public class MenuColumn {

    public static final String MenuID = "MenuID";
    public static final String MenuName = "MenuName";
    public static final String ToolTip = "ToolTip";
    public static final String LiveTileSize = "LiveTileSize";
    public static final String ModuleName = "ModuleName";
    public static final String AssemblyName = "AssemblyName";
    public static final String LandingPage = "LandingPage";
    public static final String PrivateMenu = "PrivateMenu";

}
