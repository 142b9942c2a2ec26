/*
 * Limits the core realm's schema to NotificationDataTable, declared as a library module.
 */
package fenreno.ui.realm;

import io.realm.annotations.RealmModule;

import fenreno.ui.realm.datatable.NotificationDataTable;

@RealmModule(classes = {
        NotificationDataTable.class
},library = true)
public class RealmModuleBaseBase
{
}
