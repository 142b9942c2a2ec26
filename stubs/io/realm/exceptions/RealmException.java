// Stand-in for Realm (in-memory): thrown when a model class is not part of a Realm's modules.
package io.realm.exceptions;

public class RealmException extends RuntimeException
{
    public RealmException(String detailMessage)
    {
        super(detailMessage);
    }
}
