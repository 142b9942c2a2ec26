/*
 * Builds and serves the HRM module's Realm: the constructor prepares the after8_HRM.realm
 * configuration, GetRealm opens instances from it, and CloseRealm closes one and clears the
 * configuration.
 */
package drarorex.after8.hrm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import drarorex.after8.core.IRealmInstance;
import drarorex.after8.hrm.realm.RealmModuleHRM;

public class RealmInstanceHRM implements IRealmInstance {
    private RealmConfiguration _oRealmConfiguration;

    public RealmInstanceHRM() {
        this.BuildConfiguration();
    }

    @Override
    public void BuildConfiguration() {
        // With schema version 0 and deleteRealmIfMigrationNeeded, a schema change wipes the stored
        // HRM data instead of migrating it.
        this._oRealmConfiguration = new RealmConfiguration.Builder()
                .name("after8_HRM.realm")
                .modules(new RealmModuleHRM())
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    @Override
    public Realm GetRealm() {
        return Realm.getInstance(this._oRealmConfiguration);
    }

    @Override
    public void CloseRealm() {
        if (this._oRealmConfiguration != null) {
            Realm oRealm = this.GetRealm();
            if (!oRealm.isClosed()) {
                oRealm.close();
            }
            // Once null, repeat calls do nothing and GetRealm fails until BuildConfiguration runs
            // again.
            this._oRealmConfiguration = null;
        }
    }
}
