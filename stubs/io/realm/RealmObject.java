// Stand-in for Realm (in-memory): base class of the models; a stored object keeps a link to its store.
package io.realm;

public abstract class RealmObject implements RealmModel
{
    /**
     * Set when the store makes this object one of its own (copyToRealm / copyToRealmOrUpdate).
     */
    transient Realm.Store _oStore;

    public final void deleteFromRealm()
    {
        if (_oStore == null)
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        // The object stays readable and keeps its store link here; in Realm it becomes invalid.
        _oStore.Remove(this);
    }
}
