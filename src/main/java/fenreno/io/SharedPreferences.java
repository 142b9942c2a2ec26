/*
 * Wraps one private Android preferences file with typed get and put methods.
 * SetGlobalSharedPreferences builds two shared instances, named "FTP" and "Default", from an
 * application context. FTP() and Default() return null until it has been called with a non-null
 * context, and again after it is called with null. Each getter returns a fixed default for a
 * missing key, and each put or remove writes with commit() before returning.
 */
package fenreno.io;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SharedPreferences
{
    private android.content.SharedPreferences _oSharedPreferences;

    /**
     * Shared by the whole process; both are replaced together on each SetGlobalSharedPreferences
     * call.
     */
    private static SharedPreferences _oFTPSharedPreferences;
    private static SharedPreferences _oDefaultSharedPreferences;

    public static SharedPreferences FTP() {
        return _oFTPSharedPreferences;
    }

    public static SharedPreferences Default() {
        return _oDefaultSharedPreferences;
    }

    public static void SetGlobalSharedPreferences(Context oApplicationContext) {
        if (oApplicationContext == null) {
            _oFTPSharedPreferences = null;
            _oDefaultSharedPreferences = null;
        } else {
            _oFTPSharedPreferences = new SharedPreferences("FTP", oApplicationContext);
            _oDefaultSharedPreferences = new SharedPreferences("Default", oApplicationContext);
        }
    }

    /**
     * The same name and context give the same underlying file, so these static instances and any
     * other instance built with "FTP" or "Default" see the same data.
     */
    public SharedPreferences(String sName, Context oApplicationContext) {
        _oSharedPreferences = oApplicationContext.getSharedPreferences(sName, Context.MODE_PRIVATE);
    }

    public boolean Contains(String sKey) {
        return _oSharedPreferences.contains(sKey);
    }

    /**
     * Loads every entry just to count them, so it costs as much as GetAll.
     */
    public int Count() {
        Map<String, ?> oMapList = _oSharedPreferences.getAll();

        return oMapList.size();
    }

    public Map<String, ?> GetAll() {
        return _oSharedPreferences.getAll();
    }

    /**
     * getAll has no documented order, so this returns any one entry, or null when the file is
     * empty.
     */
    public Map.Entry<String, ?> First() {
        Map<String, ?> oMapList = _oSharedPreferences.getAll();

        Iterator iterator = oMapList.entrySet().iterator();

        if (iterator.hasNext())
            return (Map.Entry<String, ?>) iterator.next();

        return null;
    }

    public void RemoveIfExist(String sKey) {
        // Skips opening an editor when the key is absent.
        if (Contains(sKey)) {
            android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

            oSharedPreferencesEditor.remove(sKey);

            oSharedPreferencesEditor.commit();
        }
    }

    public String GetString(String sKey) {
        return _oSharedPreferences.getString(sKey, "");
    }

    public Set<String> GetStringSet(String sKey) {
        return _oSharedPreferences.getStringSet(sKey, null);
    }

    public boolean GetBoolean(String sKey) {
        return _oSharedPreferences.getBoolean(sKey, false);
    }

    /**
     * The -1 default here and in GetFloat and GetLong cannot be told apart from a stored -1; check
     * Contains when that matters. Reading a key stored under another type throws
     * ClassCastException.
     */
    public int GetInteger(String sKey) {
        return _oSharedPreferences.getInt(sKey, -1);
    }

    public float GetFloat(String sKey) {
        return _oSharedPreferences.getFloat(sKey, -1);
    }

    public long GetLong(String sKey) {
        return _oSharedPreferences.getLong(sKey, -1);
    }

    public void PutStringSet(String sKey, Set<String> oSetValues) {
        android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

        oSharedPreferencesEditor.putStringSet(sKey, oSetValues);

        // commit() writes synchronously on the calling thread; its success flag is ignored here
        // and in every other put method.
        oSharedPreferencesEditor.commit();
    }

    public void PutString(String sKey, String sValue) {
        android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

        oSharedPreferencesEditor.putString(sKey, sValue);

        oSharedPreferencesEditor.commit();
    }

    public void PutBoolean(String sKey, boolean bValue) {
        android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

        oSharedPreferencesEditor.putBoolean(sKey, bValue);

        oSharedPreferencesEditor.commit();
    }

    public void PutFloat(String sKey, float fValue) {
        android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

        oSharedPreferencesEditor.putFloat(sKey, fValue);

        oSharedPreferencesEditor.commit();
    }

    public void PutInteger(String sKey, int iValue) {
        android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

        oSharedPreferencesEditor.putInt(sKey, iValue);

        oSharedPreferencesEditor.commit();
    }

    public void PutLong(String sKey, long lValue) {
        android.content.SharedPreferences.Editor oSharedPreferencesEditor = _oSharedPreferences.edit();

        oSharedPreferencesEditor.putLong(sKey, lValue);

        oSharedPreferencesEditor.commit();
    }
}
