/*
 * Holds one process-wide instance whose configuration opens the "fenreno_core.realm" file with the
 * schema from RealmModuleBaseBase. Calls must come in order: SetCurrentInstance, then
 * BuildBaseBaseConfiguration on that instance, before any GetBaseBaseRealm. CloseAllBaseBaseRealm
 * clears the configuration and Dispose clears the instance, so Close must run before Dispose to
 * have any effect.
 */
package fenreno.ui.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmInstancesBaseBase
{
    private RealmConfiguration _oRealmConfigurationBaseBase;

    private static RealmInstancesBaseBase _oRealmInstancesBaseBase;
    public static void SetCurrentInstance(RealmInstancesBaseBase oRealmInstancesBaseBase)
    {
        _oRealmInstancesBaseBase = oRealmInstancesBaseBase;
    }
    public static RealmInstancesBaseBase GetCurrentInstance()
    {
        return _oRealmInstancesBaseBase;
    }
    public void BuildBaseBaseConfiguration()
    {
        // deleteRealmIfMigrationNeeded makes Realm delete the file, and its data, when the stored
        // schema no longer matches, instead of requiring a migration.
        _oRealmConfigurationBaseBase = new RealmConfiguration.Builder()
                .name("fenreno_core.realm")
                .modules(new RealmModuleBaseBase())
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    public static Realm GetBaseBaseRealm()
    {
        // Throws NullPointerException if no instance was set; each returned Realm must be closed
        // by its caller.
        return Realm.getInstance(_oRealmInstancesBaseBase._oRealmConfigurationBaseBase);
    }

    public static void CloseAllBaseBaseRealm()
    {
        if(_oRealmInstancesBaseBase!=null && _oRealmInstancesBaseBase._oRealmConfigurationBaseBase!=null)
        {
            // Each call to GetBaseBaseRealm opens its own instance, so the one opened on the
            // next line is kept and closed.
            Realm oRealm = GetBaseBaseRealm();
            if (!oRealm.isClosed())
            {
                oRealm.close();
            }
            _oRealmInstancesBaseBase._oRealmConfigurationBaseBase=null;
        }
    }

    public static void Dispose()
    {
        _oRealmInstancesBaseBase=null;
    }
}
