// Stand-in for Realm (in-memory): a store's name and the model classes its modules list.
package io.realm;

import java.util.HashSet;
import java.util.Set;

import io.realm.annotations.RealmModule;

public class RealmConfiguration
{
    private final String _sName;
    private final Set<Class<?>> _oModelClasses;

    private RealmConfiguration(Builder oBuilder)
    {
        _sName = oBuilder._sName;
        _oModelClasses = oBuilder._oModelClasses;
    }

    String GetName()
    {
        return _sName;
    }

    boolean HasModelClass(Class<?> oClass)
    {
        return _oModelClasses.contains(oClass);
    }

    public static class Builder
    {
        private String _sName = "default.realm";
        /**
         * Without modules() no class is in the schema here, so every query or copy throws; Realm
         * then takes all model classes.
         */
        private final Set<Class<?>> _oModelClasses = new HashSet<>();

        public Builder()
        {
            if (!Realm.IsInitialized())
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }

        public Builder name(String sFileName)
        {
            _sName = sFileName;
            return this;
        }

        public Builder modules(Object oBaseModule, Object... oAdditionalModules)
        {
            AddModule(oBaseModule);
            for (Object oModule : oAdditionalModules)
                AddModule(oModule);
            return this;
        }

        private void AddModule(Object oModule)
        {
            RealmModule oRealmModule = oModule.getClass().getAnnotation(RealmModule.class);
            if (oRealmModule == null)
                throw new IllegalArgumentException(oModule.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            for (Class<?> oClass : oRealmModule.classes())
                _oModelClasses.add(oClass);
        }

        // The store lives in memory for the life of the process, so there is never an older
        // schema on disk to migrate or delete: the version and the migration choice are accepted as given.
        public Builder schemaVersion(long lSchemaVersion)
        {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded()
        {
            return this;
        }

        public RealmConfiguration build()
        {
            return new RealmConfiguration(this);
        }
    }
}
