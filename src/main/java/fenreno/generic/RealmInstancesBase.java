/*
 * Keeps a Realm configuration on the current instance supplied by the base class, opens Realm
 * handles from it and clears it. BuildBaseConfiguration must run on that instance before
 * GetBaseRealm is called.
 */
package fenreno.generic;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import fenreno.ui.realm.RealmInstancesBaseBase;

public class RealmInstancesBase extends RealmInstancesBaseBase {

    public void BuildBaseConfiguration() {

        // With schema version 0 and deleteRealmIfMigrationNeeded, a schema change deletes the
        // stored file instead of migrating it. Only the classes listed in RealmModuleBase are
        // included.
        _oRealmConfigurationBase = new RealmConfiguration.Builder()
                .name("fenreno_generic.realm")
                .modules(new RealmModuleBase())
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();

    }

    private RealmConfiguration _oRealmConfigurationBase;


    public static Realm GetBaseRealm()
    {
        // The current instance is cast to this class, so it must be a RealmInstancesBase.
        return Realm.getInstance(((RealmInstancesBase)GetCurrentInstance())._oRealmConfigurationBase);
    }


    public static void CloseAllBaseRealm()
    {
        // Clearing the configuration makes later calls do nothing here until
        // BuildBaseConfiguration runs again.
        if(GetCurrentInstance() != null && ((RealmInstancesBase)GetCurrentInstance())._oRealmConfigurationBase != null)
        {
            Realm oRealm = GetBaseRealm();
            if(!oRealm.isClosed())
                oRealm.close();

            ((RealmInstancesBase)GetCurrentInstance())._oRealmConfigurationBase = null;
        }
    }
}
