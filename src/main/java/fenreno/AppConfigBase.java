/*
 * Returns the shared configuration object from AppConfigBaseBase typed as AppConfigBase, or null
 * when none is set.
 */
package fenreno;

public class AppConfigBase extends AppConfigBaseBase {
    
    /// <summary>
    /// Return current AppConfigBase object, or null if none is set
    /// </summary>      
    static public AppConfigBase CurrentBase() {
        AppConfigBase oAppConfigBase = null;
        try {
            Object oCurrentInstance = GetCurrentInstance(); 
            if (oCurrentInstance == null) { 
                oAppConfigBase = null;
            } else {
                oAppConfigBase = (AppConfigBase)oCurrentInstance;
            }
        } catch (Exception ex) {
            oAppConfigBase = null;
            ex.printStackTrace();
        }
        return oAppConfigBase;
    }
}
