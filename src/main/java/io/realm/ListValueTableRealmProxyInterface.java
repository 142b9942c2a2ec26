/*
 * Declares Realm getter and setter pairs for a simple String Name and Value pair.
 */
package io.realm;

public interface ListValueTableRealmProxyInterface {
    public String realmGet$Name();
    public String realmGet$Value();
    public void realmSet$Name(String value);
    public void realmSet$Value(String value);
}
