/*
 * Declares a library Realm module holding only MenuDataTable, so a configuration that lists this
 * module stores only that class.
 */
package fenreno.generic;

import io.realm.annotations.RealmModule;

import fenreno.generic.datamodel.MenuDataTable;

@RealmModule(classes = {MenuDataTable.class}, library = true)
public class RealmModuleBase {

}
