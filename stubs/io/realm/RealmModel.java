// Stand-in for Realm (in-memory): marker of the model classes a Realm stores.
package io.realm;

public interface RealmModel
{
}
