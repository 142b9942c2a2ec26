// Stand-in for Realm (in-memory): whether string conditions of a RealmQuery match case.
package io.realm;

public enum Case
{
    SENSITIVE,
    INSENSITIVE
}
