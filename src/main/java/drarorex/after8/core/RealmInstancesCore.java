/*
 * Keeps one Realm holder per module on top of a shared base and exposes each through a static
 * getter. Every getter casts the object returned by GetCurrentInstance to this class and reads its
 * field, so the current instance must be a RealmInstancesCore or the cast throws.
 */
package drarorex.after8.core;

import android.content.Context;

import io.realm.Realm;

import fenreno.generic.RealmInstancesBase;

public class RealmInstancesCore  extends RealmInstancesBase
{
    IRealmInstance _oIRealmHRMInstance;
    public static IRealmInstance GetHRMInstance() { return ((RealmInstancesCore)GetCurrentInstance())._oIRealmHRMInstance;}
    /**
     * Returns this so calls can be chained; only the HRM holder has a setter here, and the other
     * package-private fields start as null.
     */
    public RealmInstancesCore SetHRMInstance(IRealmInstance oIRealmInstance) {_oIRealmHRMInstance = oIRealmInstance;return this;}


    IRealmInstance _oIRealmDMSInstance;
    public static IRealmInstance GetDMSInstance() { return ((RealmInstancesCore) GetCurrentInstance())._oIRealmDMSInstance; }


    IRealmInstance _oIRealmAMSInstance;
    public static IRealmInstance GetAMSInstance() { return ((RealmInstancesCore)GetCurrentInstance())._oIRealmAMSInstance; }



    IRealmInstance _oIRealmTEMInstance;
    public static IRealmInstance GetTEMInstance() { return ((RealmInstancesCore)GetCurrentInstance())._oIRealmTEMInstance; }

    IRealmInstance _oIRealmSCMInstance;
    public static IRealmInstance GetSCMInstance() { return ((RealmInstancesCore)GetCurrentInstance())._oIRealmSCMInstance; }

    public RealmInstancesCore(Context oContext)
    {
        // Realm.init must run before any Realm configuration is built, so it comes ahead of both
        // base build calls.
        Realm.init(oContext);
        BuildBaseBaseConfiguration();
        BuildBaseConfiguration();
    }
}
