// Stand-in for Realm (in-memory): one store per realm file (its name in the app's files folder, where Realm keeps it) for the life of the process, holding the model objects themselves.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

public class Realm
{
    public interface Transaction
    {
        void execute(Realm realm);
    }

    private static Context _oApplicationContext;
    private static final Map<String, Store> _oStores = new HashMap<>();
    private static final ExecutorService _oAsyncTransactionExecutor = Executors.newSingleThreadExecutor(oRunnable ->
    {
        Thread oThread = new Thread(oRunnable, "RealmAsyncTransaction");
        oThread.setDaemon(true);
        return oThread;
    });

    private final RealmConfiguration _oConfiguration;
    final Store _oStore;
    private boolean _bClosed;

    private Realm(RealmConfiguration oConfiguration, Store oStore)
    {
        _oConfiguration = oConfiguration;
        _oStore = oStore;
    }

    public static void init(Context oContext)
    {
        _oApplicationContext = oContext.getApplicationContext();
    }

    static boolean IsInitialized()
    {
        return _oApplicationContext != null;
    }

    public static Realm getInstance(RealmConfiguration oConfiguration)
    {
        synchronized (_oStores)
        {
            String sPath = new java.io.File(_oApplicationContext.getFilesDir(), oConfiguration.GetName()).getPath();
            Store oStore = _oStores.get(sPath);
            if (oStore == null)
            {
                oStore = new Store();
                _oStores.put(sPath, oStore);
            }
            // Each call makes a new instance over the shared store, and close only sets a flag
            // that no method checks, unlike Realm, which reference-counts one instance per thread
            // and throws when a closed one is used.
            return new Realm(oConfiguration, oStore);
        }
    }

    public void beginTransaction()
    {
        _oStore.Begin();
    }

    public void commitTransaction()
    {
        _oStore.Commit();
    }

    public void cancelTransaction()
    {
        _oStore.Cancel();
    }

    public boolean isInTransaction()
    {
        return _oStore._oWriteLock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction oTransaction)
    {
        beginTransaction();
        try
        {
            oTransaction.execute(this);
            commitTransaction();
        }
        catch (RuntimeException | Error e)
        {
            if (isInTransaction())
                cancelTransaction();
            throw e;
        }
    }

    /**
     * Runs the transaction on a background thread with its own instance, as Realm does; the caller
     * returns at once.
     */
    public void executeTransactionAsync(final Transaction oTransaction)
    {
        final RealmConfiguration oConfiguration = _oConfiguration;
        // Nothing is returned here, unlike Realm, whose executeTransactionAsync returns a
        // RealmAsyncTask that can cancel the work.
        _oAsyncTransactionExecutor.execute(() ->
        {
            Realm oBackgroundRealm = getInstance(oConfiguration);
            try
            {
                oBackgroundRealm.executeTransaction(oTransaction);
            }
            catch (RuntimeException | Error e)
            {
                e.printStackTrace();
            }
            finally
            {
                oBackgroundRealm.close();
            }
        });
    }

    public <E extends RealmModel> E copyToRealm(E oObject)
    {
        CheckModelClass(oObject.getClass());
        if (oObject instanceof RealmObject && ((RealmObject) oObject)._oStore == _oStore)
            return oObject;
        // An object whose primary key is already stored is added a second time here, unlike Realm,
        // which throws on the duplicate key.
        return _oStore.Add(oObject);
    }

    /**
     * A stored object with the same @PrimaryKey value takes the new field values in place, so
     * every reference to it sees them; otherwise a copy is added.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E oObject)
    {
        CheckModelClass(oObject.getClass());
        if (oObject instanceof RealmObject && ((RealmObject) oObject)._oStore == _oStore)
            return oObject;
        Field oPrimaryKeyField = PrimaryKeyField(oObject.getClass());
        if (oPrimaryKeyField == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + oObject.getClass());
        Object oKey = FieldValue(oPrimaryKeyField, oObject);
        for (RealmModel oStored : _oStore.WorkingRows(oObject.getClass()))
        {
            if (Objects.equals(FieldValue(oPrimaryKeyField, oStored), oKey))
            {
                CopyFields(oObject, oStored);
                @SuppressWarnings("unchecked")
                E oUpdated = (E) oStored;
                return oUpdated;
            }
        }
        return _oStore.Add(oObject);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> oClass)
    {
        CheckModelClass(oClass);
        return new RealmQuery<>(this, oClass, null);
    }

    public void close()
    {
        _bClosed = true;
    }

    public boolean isClosed()
    {
        return _bClosed;
    }

    private void CheckModelClass(Class<?> oClass)
    {
        if (!_oConfiguration.HasModelClass(oClass))
            throw new RealmException(oClass.getSimpleName() + " is not part of the schema for this Realm.");
    }

    /**
     * The stored fields of a model: its own non-static fields, without those marked @Ignore.
     */
    static List<Field> StoredFields(Class<?> oClass)
    {
        List<Field> oFields = new ArrayList<>();
        for (Class<?> oLevel = oClass; oLevel != RealmObject.class && oLevel != Object.class; oLevel = oLevel.getSuperclass())
        {
            for (Field oField : oLevel.getDeclaredFields())
            {
                if (Modifier.isStatic(oField.getModifiers()) || oField.isAnnotationPresent(Ignore.class))
                    continue;
                oField.setAccessible(true);
                oFields.add(oField);
            }
        }
        return oFields;
    }

    static Field StoredField(Class<?> oClass, String sFieldName)
    {
        for (Field oField : StoredFields(oClass))
        {
            if (oField.getName().equals(sFieldName))
                return oField;
        }
        throw new IllegalArgumentException("Field '" + sFieldName + "' does not exist in " + oClass.getSimpleName() + ".");
    }

    private static Field PrimaryKeyField(Class<?> oClass)
    {
        for (Field oField : StoredFields(oClass))
        {
            if (oField.isAnnotationPresent(PrimaryKey.class))
                return oField;
        }
        return null;
    }

    static Object FieldValue(Field oField, Object oObject)
    {
        try
        {
            return oField.get(oObject);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static void CopyFields(Object oFrom, Object oTo)
    {
        try
        {
            for (Field oField : StoredFields(oFrom.getClass()))
                oField.set(oTo, oField.get(oFrom));
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The objects of one realm name. A write transaction works on its own copy of the object lists
     * under a lock held by one thread; commit publishes that copy, cancel drops it. Other threads
     * read the last committed lists. Field changes go straight into the stored objects.
     */
    static class Store
    {
        final ReentrantLock _oWriteLock = new ReentrantLock();
        private volatile Map<Class<?>, List<RealmModel>> _oCommitted = new HashMap<>();
        private Map<Class<?>, List<RealmModel>> _oWorking;
        volatile long _lVersion;

        void Begin()
        {
            if (_oWriteLock.isHeldByCurrentThread())
                throw new IllegalStateException("The Realm is already in a write transaction.");
            _oWriteLock.lock();
            _oWorking = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> oEntry : _oCommitted.entrySet())
                _oWorking.put(oEntry.getKey(), new ArrayList<>(oEntry.getValue()));
        }

        void Commit()
        {
            CheckInTransaction();
            _oCommitted = _oWorking;
            End();
        }

        void Cancel()
        {
            CheckInTransaction();
            End();
        }

        private void End()
        {
            _oWorking = null;
            _lVersion++;
            _oWriteLock.unlock();
        }

        private void CheckInTransaction()
        {
            if (!_oWriteLock.isHeldByCurrentThread())
                throw new IllegalStateException("Not in a write transaction.");
        }

        /**
         * What this thread sees: its own transaction's lists while it writes, else the committed ones.
         */
        List<RealmModel> Rows(Class<?> oClass)
        {
            // Stored objects and results can be read from any thread here, unlike Realm, which
            // throws when a managed object or result is used on a thread other than its own.
            List<RealmModel> oRows = (_oWriteLock.isHeldByCurrentThread() ? _oWorking : _oCommitted).get(oClass);
            return oRows == null ? Collections.<RealmModel>emptyList() : oRows;
        }

        List<RealmModel> WorkingRows(Class<?> oClass)
        {
            CheckInTransaction();
            List<RealmModel> oRows = _oWorking.get(oClass);
            if (oRows == null)
            {
                oRows = new ArrayList<>();
                _oWorking.put(oClass, oRows);
            }
            return oRows;
        }

        <E extends RealmModel> E Add(E oObject)
        {
            try
            {
                @SuppressWarnings("unchecked")
                E oStored = (E) oObject.getClass().getDeclaredConstructor().newInstance();
                // Linked model objects and lists are copied as plain references and are not added
                // to the store themselves, unlike Realm, which copies the whole object graph into
                // the Realm.
                CopyFields(oObject, oStored);
                ((RealmObject) oStored)._oStore = this;
                WorkingRows(oObject.getClass()).add(oStored);
                _lVersion++;
                return oStored;
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }
        }

        void Remove(RealmModel oObject)
        {
            List<RealmModel> oRows = WorkingRows(oObject.getClass());
            for (int i = 0; i < oRows.size(); i++)
            {
                if (oRows.get(i) == oObject)
                {
                    // The removed object stays readable with its old values here, unlike Realm,
                    // where a deleted object becomes invalid and reading its fields throws.
                    oRows.remove(i);
                    _lVersion++;
                    return;
                }
            }
        }
    }
}
