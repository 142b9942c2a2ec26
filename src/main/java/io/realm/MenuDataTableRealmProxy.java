/*
 * Maps MenuDataTable objects to and from rows of the "class_MenuDataTable" table in a Realm
 * database, whose string primary key is _sMenuID. Static methods cover schema setup, checking an
 * existing file's table against the eight expected columns, and moving data in from a JSON object,
 * a JSON stream, unmanaged objects (copy and update) or direct native row writes (insert and
 * insertOrUpdate). Instances are managed proxies: each takes its Realm, row and column indices
 * from the thread-local BaseRealm.objectContext, which callers set before constructing a proxy and
 * clear afterward. After that, every getter and setter reads or writes that single row. The
 * primary key can only be given when the row is created, and its setter throws once construction
 * is finished.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import fenreno.generic.datamodel.MenuDataTable;

public class MenuDataTableRealmProxy 
    extends MenuDataTable
    implements RealmObjectProxy, MenuDataTableRealmProxyInterface 
{

    /**
     * Holds the column index of each of the eight fields, resolved by name against a real table so
     * that accessors can address columns by number. The clone override returns a copy made by
     * ColumnInfo's own clone, typed as this class.
     */
    static final class MenuDataTableColumnInfo extends ColumnInfo
        implements Cloneable
    {

        /**
         * Primary key column; validateTable compares it with table.getPrimaryKey() to detect a
         * primary key that was moved to another field.
         */
        public long _sMenuIDIndex;
        public long _sMenuNameIndex;
        public long _sModuleNameIndex;
        public long _sLandingPageIndex;
        public long _sAssemblyNameIndex;
        public long _sToolTipIndex;
        /**
         * The only boolean column and the only one that must be non-nullable, so its setters have
         * no null branch.
         */
        public long _sPrivateMenuIndex;
        public long _sLiveTileSizeIndex;

        /**
         * Looks up each field's column by name in the given table and stores the index twice: in
         * the typed field used by the accessors and in a name-to-index map handed to
         * setIndicesMap. Both views therefore agree, and the capacity of 8 matches the eight
         * fields.
         */
        MenuDataTableColumnInfo(String path, Table table)
        {
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            _sMenuIDIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sMenuID");
            indicesMap.put("_sMenuID", Long.valueOf(_sMenuIDIndex));
            _sMenuNameIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sMenuName");
            indicesMap.put("_sMenuName", Long.valueOf(_sMenuNameIndex));
            _sModuleNameIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sModuleName");
            indicesMap.put("_sModuleName", Long.valueOf(_sModuleNameIndex));
            _sLandingPageIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sLandingPage");
            indicesMap.put("_sLandingPage", Long.valueOf(_sLandingPageIndex));
            _sAssemblyNameIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sAssemblyName");
            indicesMap.put("_sAssemblyName", Long.valueOf(_sAssemblyNameIndex));
            _sToolTipIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sToolTip");
            indicesMap.put("_sToolTip", Long.valueOf(_sToolTipIndex));
            _sPrivateMenuIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sPrivateMenu");
            indicesMap.put("_sPrivateMenu", Long.valueOf(_sPrivateMenuIndex));
            _sLiveTileSizeIndex = getValidColumnIndex(path, table, "MenuDataTable", "_sLiveTileSize");
            indicesMap.put("_sLiveTileSize", Long.valueOf(_sLiveTileSizeIndex));
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the one held by other, which must be a
         * MenuDataTableColumnInfo or the cast throws ClassCastException. The name map is taken
         * from other as well, so the typed fields and the map stay in step.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other)
        {
            MenuDataTableColumnInfo otherInfo = (MenuDataTableColumnInfo) other;
            _sMenuIDIndex = otherInfo._sMenuIDIndex;
            _sMenuNameIndex = otherInfo._sMenuNameIndex;
            _sModuleNameIndex = otherInfo._sModuleNameIndex;
            _sLandingPageIndex = otherInfo._sLandingPageIndex;
            _sAssemblyNameIndex = otherInfo._sAssemblyNameIndex;
            _sToolTipIndex = otherInfo._sToolTipIndex;
            _sPrivateMenuIndex = otherInfo._sPrivateMenuIndex;
            _sLiveTileSizeIndex = otherInfo._sLiveTileSizeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final MenuDataTableColumnInfo clone()
        {
            return (MenuDataTableColumnInfo)super.clone();
        }
    }


    /**
     * Unmodifiable list of the eight field names in schema order, filled once by the static block
     * at the end of the class.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices for this proxy's table, taken from the object context in injectObjectContext;
     * every accessor reads its column index from here.
     */
    private MenuDataTableColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It stays null until injectObjectContext runs, so
     * every accessor checks it first. If a setter is reached from the superclass constructor,
     * before this class's constructor body runs, it injects the context lazily instead of failing.
     */
    private ProxyState<MenuDataTable> proxyState;

    /**
     * The caller must have set BaseRealm.objectContext to the target row beforehand, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do in a set, construct and clear sequence.
     */
    MenuDataTableRealmProxy()
    {
        // Skips injection when a setter called during superclass construction already did it.
        if(proxyState == null)
            injectObjectContext();
        // From here on the setters write straight to the row instead of taking the
        // under-construction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into this proxy: the Realm, the row, the column info,
     * whether default values may be written, and which fields to exclude. It reads whatever the
     * context currently holds, so it is correct only while the context has been set for this
     * object.
     */
    private void injectObjectContext()
    {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (MenuDataTableColumnInfo)context.getColumnInfo();
        proxyState = new ProxyState<MenuDataTable>(MenuDataTable.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the existing "MenuDataTable" schema when present; otherwise it creates one with the
     * eight properties. The flags match initTable: _sMenuID gets the primary key and search index,
     * and _sPrivateMenu alone is marked as non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema)
    {
        if(realmSchema.contains("MenuDataTable"))
        {
            return realmSchema.get("MenuDataTable");
        } else
        {
            RealmObjectSchema schema = realmSchema.create("MenuDataTable");
            schema.add(new Property("_sMenuID", RealmFieldType.STRING, true, true, false));
            schema.add(new Property("_sMenuName", RealmFieldType.STRING, false, false, false));
            schema.add(new Property("_sModuleName", RealmFieldType.STRING, false, false, false));
            schema.add(new Property("_sLandingPage", RealmFieldType.STRING, false, false, false));
            schema.add(new Property("_sAssemblyName", RealmFieldType.STRING, false, false, false));
            schema.add(new Property("_sToolTip", RealmFieldType.STRING, false, false, false));
            schema.add(new Property("_sPrivateMenu", RealmFieldType.BOOLEAN, false, false, true));
            schema.add(new Property("_sLiveTileSize", RealmFieldType.STRING, false, false, false));
            return schema;
        }
    }

    /**
     * When the table is absent, getTable returns a new empty table, and the columns are added in
     * field order. Each string column is nullable and the boolean column is not. The search index
     * on _sMenuID is added before the same column is made the primary key.
     */
    public static Table initTable(SharedRealm sharedRealm)
    {
        if(sharedRealm.hasTable("class_MenuDataTable"))
        {
            return sharedRealm.getTable("class_MenuDataTable");
        } else
        {
            Table table = sharedRealm.getTable("class_MenuDataTable");
            table.addColumn(RealmFieldType.STRING, "_sMenuID", true);
            table.addColumn(RealmFieldType.STRING, "_sMenuName", true);
            table.addColumn(RealmFieldType.STRING, "_sModuleName", true);
            table.addColumn(RealmFieldType.STRING, "_sLandingPage", true);
            table.addColumn(RealmFieldType.STRING, "_sAssemblyName", true);
            table.addColumn(RealmFieldType.STRING, "_sToolTip", true);
            table.addColumn(RealmFieldType.BOOLEAN, "_sPrivateMenu", false);
            table.addColumn(RealmFieldType.STRING, "_sLiveTileSize", true);
            table.addSearchIndex(table.getColumnIndex("_sMenuID"));
            table.setPrimaryKey("_sMenuID");
            return table;
        }
    }

    /**
     * Checks that an existing table matches this class and returns its column indices; on any
     * mismatch it throws RealmMigrationNeededException. It first checks the column count, then the
     * primary key, then, for each field in turn, that the column exists, has the right type and
     * has the right nullability. The first failed check ends validation.
     */
    public static MenuDataTableColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)
    {
        if(sharedRealm.hasTable("class_MenuDataTable"))
        {
            Table table = sharedRealm.getTable("class_MenuDataTable");
            long columnCount = table.getColumnCount();
            // Example: a table with 7 columns always throws. With 9 columns it throws when
            // allowExtraColumns is false; when it is true the count is only logged at debug level
            // and validation continues.
            if(columnCount != 8L)
            {
                if(columnCount < 8L)
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Field count is less than expected - expected 8 but was ")).append(columnCount).toString());
                if(!allowExtraColumns)
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Field count is more than expected - expected 8 but was ")).append(columnCount).toString());
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", new Object[] {
                    Long.valueOf(columnCount)
                });
            }
            // Maps every column name to its type, extra columns included, so the per-field checks
            // below can look up existence and type by name.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for(long i = 0L; i < columnCount; i++)
            {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Column indices are resolved here, before the per-field checks, because the primary
            // key and nullability checks need them.
            MenuDataTableColumnInfo columnInfo = new MenuDataTableColumnInfo(sharedRealm.getPath(), table);
            // A table with no primary key is rejected first, before the check on which column
            // holds it.
            if(!table.hasPrimaryKey())
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field '_sMenuID' in existing Realm file. @PrimaryKey was added.");
            // Example: if the file's primary key is on _sMenuName, the message names _sMenuName as
            // the old key field and _sMenuID as the new one.
            if(table.getPrimaryKey() != columnInfo._sMenuIDIndex)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Primary Key annotation definition was changed, from field ")).append(table.getColumnName(table.getPrimaryKey())).append(" to field _sMenuID").toString());
            if(!columnTypes.containsKey("_sMenuID"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sMenuID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sMenuID") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sMenuID' in existing Realm file.");
            // The primary key column must be nullable; the lookups elsewhere in this class search
            // for a null key with findFirstNull.
            if(!table.isColumnNullable(columnInfo._sMenuIDIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field '_sMenuID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            // _sMenuID must also carry a search index, matching the one initTable adds.
            if(!table.hasSearchIndex(table.getColumnIndex("_sMenuID")))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field '_sMenuID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            if(!columnTypes.containsKey("_sMenuName"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sMenuName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sMenuName") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sMenuName' in existing Realm file.");
            // The string columns must allow null, because the JSON and copy paths can write null
            // into them.
            if(!table.isColumnNullable(columnInfo._sMenuNameIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sMenuName' is required. Either set @Required to field '_sMenuName' or migrate using RealmObjectSchema.setNullable().");
            if(!columnTypes.containsKey("_sModuleName"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sModuleName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sModuleName") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sModuleName' in existing Realm file.");
            if(!table.isColumnNullable(columnInfo._sModuleNameIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sModuleName' is required. Either set @Required to field '_sModuleName' or migrate using RealmObjectSchema.setNullable().");
            if(!columnTypes.containsKey("_sLandingPage"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sLandingPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sLandingPage") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sLandingPage' in existing Realm file.");
            if(!table.isColumnNullable(columnInfo._sLandingPageIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sLandingPage' is required. Either set @Required to field '_sLandingPage' or migrate using RealmObjectSchema.setNullable().");
            if(!columnTypes.containsKey("_sAssemblyName"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sAssemblyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sAssemblyName") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sAssemblyName' in existing Realm file.");
            if(!table.isColumnNullable(columnInfo._sAssemblyNameIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sAssemblyName' is required. Either set @Required to field '_sAssemblyName' or migrate using RealmObjectSchema.setNullable().");
            if(!columnTypes.containsKey("_sToolTip"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sToolTip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sToolTip") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sToolTip' in existing Realm file.");
            if(!table.isColumnNullable(columnInfo._sToolTipIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sToolTip' is required. Either set @Required to field '_sToolTip' or migrate using RealmObjectSchema.setNullable().");
            if(!columnTypes.containsKey("_sPrivateMenu"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sPrivateMenu' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sPrivateMenu") != RealmFieldType.BOOLEAN)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field '_sPrivateMenu' in existing Realm file.");
            // Unlike the string checks, this condition is inverted: the boolean column is rejected
            // when it is nullable, because the field is a primitive boolean.
            if(table.isColumnNullable(columnInfo._sPrivateMenuIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sPrivateMenu' does support null values in the existing Realm file. Use corresponding boxed type for field '_sPrivateMenu' or migrate using RealmObjectSchema.setNullable().");
            if(!columnTypes.containsKey("_sLiveTileSize"))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_sLiveTileSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if(columnTypes.get("_sLiveTileSize") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_sLiveTileSize' in existing Realm file.");
            // Returning columnInfo requires all of the checks above to pass.
            if(!table.isColumnNullable(columnInfo._sLiveTileSizeIndex))
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_sLiveTileSize' is required. Either set @Required to field '_sLiveTileSize' or migrate using RealmObjectSchema.setNullable().");
            else
                return columnInfo;
        } else
        {
            // Reached only when the file has no "class_MenuDataTable" table at all.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MenuDataTable' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName()
    {
        // Same table name that initTable and validateTable use; the "class_" prefix is part of the
        // stored name.
        return "class_MenuDataTable";
    }

    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed MenuDataTable from a JSONObject. With update true it first looks for a row
     * whose _sMenuID equals the JSON value and, if one is found, writes onto it. Otherwise it
     * creates a new row keyed by the JSON value. Only keys present in the JSON are written, so on
     * the update path absent keys keep their stored values. Example:
     * {"_sMenuID":"M1","_sToolTip":null} clears the tooltip of an existing row M1 and leaves its
     * other columns untouched.
     */
    public static MenuDataTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        // Always empty: no field is excluded when objects are created here.
        List<String> excludeFields = Collections.emptyList();
        MenuDataTable obj = null;
        if(update)
        {
            Table table = realm.getTable(MenuDataTable.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so an update with no _sMenuID
            // key searches for the row whose key is null instead of failing at this point.
            if(json.isNull("_sMenuID"))
                rowIndex = table.findFirstNull(pkColumnIndex);
            else
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_sMenuID"));
            // -1 is the not-found result, which leaves obj null so that a new row is created
            // below.
            if(rowIndex != -1L)
            {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try
                {
                    // acceptDefaultValue is false, so any value a setter receives while the proxy
                    // is being built is dropped instead of overwriting the existing row. The
                    // finally block clears the context even if construction throws, so it is never
                    // reused for a later object on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MenuDataTable.class), false, Collections.<String>emptyList());
                    obj = new MenuDataTableRealmProxy();
                }
                finally
                {
                    objectContext.clear();
                }
            }
        }
        // Runs when update is false or no matching row exists. The key must be present in the
        // JSON, though it may be null, because the primary key can only be given at creation.
        if(obj == null)
            if(json.has("_sMenuID"))
            {
                if(json.isNull("_sMenuID"))
                    obj = (MenuDataTableRealmProxy)realm.createObjectInternal(MenuDataTable.class, null, true, excludeFields);
                else
                    obj = (MenuDataTableRealmProxy)realm.createObjectInternal(MenuDataTable.class, json.getString("_sMenuID"), true, excludeFields);
            } else
            {
                // Example: {"_sMenuName":"Home"} with update false, or with update true and no
                // null-keyed row, ends here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_sMenuID'.");
            }
        // A JSON null becomes a stored null, which the nullable string columns accept; a missing
        // key skips the field entirely.
        if(json.has("_sMenuName"))
        {
            if(json.isNull("_sMenuName"))
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sMenuName(null);
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sMenuName(json.getString("_sMenuName"));
        }
        if(json.has("_sModuleName"))
        {
            if(json.isNull("_sModuleName"))
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sModuleName(null);
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sModuleName(json.getString("_sModuleName"));
        }
        if(json.has("_sLandingPage"))
        {
            if(json.isNull("_sLandingPage"))
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLandingPage(null);
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLandingPage(json.getString("_sLandingPage"));
        }
        if(json.has("_sAssemblyName"))
        {
            if(json.isNull("_sAssemblyName"))
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sAssemblyName(null);
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sAssemblyName(json.getString("_sAssemblyName"));
        }
        if(json.has("_sToolTip"))
        {
            if(json.isNull("_sToolTip"))
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sToolTip(null);
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sToolTip(json.getString("_sToolTip"));
        }
        // A JSON null for the boolean throws. The string fields above have already been written to
        // obj by this point, and nothing here reverts them.
        if(json.has("_sPrivateMenu"))
            if(json.isNull("_sPrivateMenu"))
                throw new IllegalArgumentException("Trying to set non-nullable field '_sPrivateMenu' to null.");
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sPrivateMenu(json.getBoolean("_sPrivateMenu"));
        if(json.has("_sLiveTileSize"))
        {
            if(json.isNull("_sLiveTileSize"))
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLiveTileSize(null);
            else
                ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLiveTileSize(json.getString("_sLiveTileSize"));
        }
        // The returned object is the managed proxy for the written row, not an unmanaged copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged MenuDataTable and only then
     * stores it with copyToRealm. Nothing touches the Realm until the whole object has been read.
     * Unlike createOrUpdateUsingJsonObject, this path never updates an existing row.
     */
    @TargetApi(11)
    public static MenuDataTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        // Set when the _sMenuID key is seen, even with a null value. Example: {"_sMenuID":null}
        // passes the check after the loop, while {} throws.
        boolean jsonHasPrimaryKey = false;
        MenuDataTable obj = new MenuDataTable();
        reader.beginObject();
        while(reader.hasNext()) 
        {
            String name = reader.nextName();
            if(name.equals("_sMenuID"))
            {
                // A null must be consumed with skipValue; otherwise the reader stays on the null
                // token and the next nextName call fails.
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sMenuID(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sMenuID(reader.nextString());
                }
                // Set in both branches, because a null key is still a given key.
                jsonHasPrimaryKey = true;
            } else
            if(name.equals("_sMenuName"))
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sMenuName(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sMenuName(reader.nextString());
                }
            else
            if(name.equals("_sModuleName"))
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sModuleName(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sModuleName(reader.nextString());
                }
            else
            if(name.equals("_sLandingPage"))
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLandingPage(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLandingPage(reader.nextString());
                }
            else
            if(name.equals("_sAssemblyName"))
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sAssemblyName(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sAssemblyName(reader.nextString());
                }
            else
            if(name.equals("_sToolTip"))
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sToolTip(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sToolTip(reader.nextString());
                }
            else
            if(name.equals("_sPrivateMenu"))
                if(reader.peek() == JsonToken.NULL)
                {
                    // The null is consumed before throwing, although the rest of the object is not
                    // read.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_sPrivateMenu' to null.");
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sPrivateMenu(reader.nextBoolean());
                }
            else
            if(name.equals("_sLiveTileSize"))
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLiveTileSize(null);
                } else
                {
                    ((MenuDataTableRealmProxyInterface) (obj)).realmSet$_sLiveTileSize(reader.nextString());
                }
            else
                reader.skipValue();
        }
        // Closes the object before the primary key check, so the reader ends positioned after the
        // object even when the check then throws.
        reader.endObject();
        // The key check can only run after the whole object has been read, because the key may
        // appear anywhere in it.
        if(!jsonHasPrimaryKey)
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_sMenuID'.");
        else
            return realm.copyToRealm(obj);
    }

    /**
     * Turns an object into a managed one in this Realm. It rejects objects from a Realm on another
     * thread, returns objects already managed by this Realm unchanged, and reuses cached results.
     * With update true it looks up a row by _sMenuID: if one is found, update overwrites its
     * fields; otherwise, as when update is false, copy creates a new row.
     */
    public static MenuDataTable copyOrUpdate(Realm realm, MenuDataTable object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        // The thread check runs only for proxies that belong to some Realm; a plain unmanaged
        // object passes straight through.
        if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId)
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Already managed by this Realm: nothing to copy
        if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            return object;
        // Fetched here but used only when an existing row is found, to build a proxy around it.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached twice during one copy maps
        // to the same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null)
            return (MenuDataTable)cachedRealmObject;
        MenuDataTable realmObject = null;
        // Becomes false when no row has the key, which switches to copy. copy still receives the
        // original update flag.
        boolean canUpdate = update;
        if(canUpdate)
        {
            Table table = realm.getTable(MenuDataTable.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuID();
            long rowIndex;
            // A null key is matched against the row whose key column is null, mirroring
            // createOrUpdateUsingJsonObject.
            if(value == null)
                rowIndex = table.findFirstNull(pkColumnIndex);
            else
                rowIndex = table.findFirstString(pkColumnIndex, value);
            if(rowIndex != -1L)
                try
                {
                    // acceptDefaultValue false again, so nothing set while the proxy is
                    // constructed replaces the row's stored values before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MenuDataTable.class), false, Collections.<String>emptyList());
                    realmObject = new MenuDataTableRealmProxy();
                    // Cached inside the try, before the context is cleared, so later lookups of
                    // the same source object find this proxy.
                    cache.put(object, (RealmObjectProxy)realmObject);
                }
                finally
                {
                    objectContext.clear();
                }
            else
                canUpdate = false;
        }
        // Example: with update true and a stored row "M1", an object keyed "M1" goes to update; an
        // object keyed "M2" goes to copy and gets a new row.
        if(canUpdate)
            return update(realm, realmObject, object, cache);
        else
            return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's _sMenuID and copies the seven other fields onto it
     * through the managed proxy's setters. The key is given to createObjectInternal because the
     * proxy's key setter would throw once construction is finished.
     */
    public static MenuDataTable copy(Realm realm, MenuDataTable newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        // A source object already copied earlier in the same operation returns that earlier
        // managed object instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if(cachedRealmObject != null)
            return (MenuDataTable)cachedRealmObject;
        else
        {
            // acceptDefaultValue is false here, so only the setter calls below fill the columns.
            MenuDataTable realmObject = realm.createObjectInternal(MenuDataTable.class, ((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sMenuID(), false, Collections.<String>emptyList());
            // Registered before the fields are filled, matching the order in copyOrUpdate.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sMenuName(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sMenuName());
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sModuleName(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sModuleName());
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sLandingPage(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sLandingPage());
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sAssemblyName(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sAssemblyName());
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sToolTip(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sToolTip());
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sPrivateMenu(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sPrivateMenu());
            ((MenuDataTableRealmProxyInterface) (realmObject)).realmSet$_sLiveTileSize(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sLiveTileSize());
            // Every field has now been copied; newObject itself stays unmanaged and unchanged.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a proxy. An object already managed by this Realm just returns its current
     * row index. A key that already exists is passed to throwDuplicatePrimaryKeyException instead
     * of being overwritten.
     */
    public static long insert(Realm realm, MenuDataTable object, Map<RealmModel, Long> cache)
    {
        long rowIndex;
        if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        Table table = realm.getTable(MenuDataTable.class);
        // The raw table pointer lets the static native lookups and setters below work without a
        // Row object.
        long tableNativePtr = table.getNativeTablePointer();
        MenuDataTableColumnInfo columnInfo = (MenuDataTableColumnInfo)realm.schema.getColumnInfo(MenuDataTable.class);
        // Read from the table, not from columnInfo, for the primary key lookup below.
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuID();
        if(primaryKeyValue == null)
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        else
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // Example: in an empty table, inserting "M1" finds -1 and adds a row keyed "M1". Inserting
        // another object keyed "M1" then finds that row and goes to the duplicate branch.
        if(rowIndex == -1L)
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        else
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        // Records the row index for this object; the batch insert uses the cache to skip objects
        // it has already handled.
        cache.put(object, Long.valueOf(rowIndex));
        String value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuName();
        // A null string is simply not written, so the new row keeps whatever the column holds
        // after addEmptyRowWithPrimaryKey.
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sMenuNameIndex, rowIndex, value, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sModuleName();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sModuleNameIndex, rowIndex, value, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLandingPage();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sLandingPageIndex, rowIndex, value, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sAssemblyName();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sAssemblyNameIndex, rowIndex, value, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sToolTip();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sToolTipIndex, rowIndex, value, false);
        // The primitive boolean has no null case and is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._sPrivateMenuIndex, rowIndex, ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sPrivateMenu(), false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLiveTileSize();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sLiveTileSizeIndex, rowIndex, value, false);
        // Returns the row index of the newly added row.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer, column info and key column are looked up once and
     * reused for every object. Objects already in the cache are skipped, and objects already
     * managed by this Realm only have their current row index recorded. Every other object follows
     * the same find, add or throw, then write sequence as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        Table table = realm.getTable(MenuDataTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuDataTableColumnInfo columnInfo = (MenuDataTableColumnInfo)realm.schema.getColumnInfo(MenuDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        while(objects.hasNext())
        {
            MenuDataTable object = (MenuDataTable)objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // inserted once instead of raising a duplicate key error.
            if(cache.containsKey(object))
                continue;
            // An object managed by this Realm already has a row, so only its index is cached.
            if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                continue;
            }
            String primaryKeyValue = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuID();
            long rowIndex;
            if(primaryKeyValue == null)
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            else
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            // An existing key is handed to the duplicate handler, exactly as in the single-object
            // insert.
            if(rowIndex == -1L)
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            else
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            cache.put(object, Long.valueOf(rowIndex));
            String value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuName();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sMenuNameIndex, rowIndex, value, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sModuleName();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sModuleNameIndex, rowIndex, value, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLandingPage();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sLandingPageIndex, rowIndex, value, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sAssemblyName();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sAssemblyNameIndex, rowIndex, value, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sToolTip();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sToolTipIndex, rowIndex, value, false);
            // Written unconditionally, like in the single-object insert.
            Table.nativeSetBoolean(tableNativePtr, columnInfo._sPrivateMenuIndex, rowIndex, ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sPrivateMenu(), false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLiveTileSize();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sLiveTileSizeIndex, rowIndex, value, false);
        }
    }

    /**
     * Like insert, but an existing row with the same _sMenuID is reused and overwritten instead of
     * rejected. Null strings are written as explicit nulls, so stored values are cleared rather
     * than kept. Example: a stored row "M1" with tooltip "x", overwritten by an object keyed "M1"
     * whose tooltip is null, ends with a null tooltip.
     */
    public static long insertOrUpdate(Realm realm, MenuDataTable object, Map<RealmModel, Long> cache)
    {
        long rowIndex;
        if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        Table table = realm.getTable(MenuDataTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuDataTableColumnInfo columnInfo = (MenuDataTableColumnInfo)realm.schema.getColumnInfo(MenuDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuID();
        if(primaryKeyValue == null)
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        else
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // There is no else branch: a found row is simply reused.
        if(rowIndex == -1L)
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        // Cached even when the row already existed, so callers can map every object to its row.
        cache.put(object, Long.valueOf(rowIndex));
        String value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuName();
        // setNull on the null branch is what makes this an overwrite rather than a merge.
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sMenuNameIndex, rowIndex, value, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo._sMenuNameIndex, rowIndex, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sModuleName();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sModuleNameIndex, rowIndex, value, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo._sModuleNameIndex, rowIndex, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLandingPage();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sLandingPageIndex, rowIndex, value, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo._sLandingPageIndex, rowIndex, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sAssemblyName();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sAssemblyNameIndex, rowIndex, value, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo._sAssemblyNameIndex, rowIndex, false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sToolTip();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sToolTipIndex, rowIndex, value, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo._sToolTipIndex, rowIndex, false);
        // The boolean is overwritten on both new and existing rows.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._sPrivateMenuIndex, rowIndex, ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sPrivateMenu(), false);
        value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLiveTileSize();
        if(value != null)
            Table.nativeSetString(tableNativePtr, columnInfo._sLiveTileSizeIndex, rowIndex, value, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo._sLiveTileSizeIndex, rowIndex, false);
        // Either the index of the row that was found or the index of the newly added row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table, pointer and column info lookup across the
     * loop. Cached objects and objects already managed by this Realm are handled as in the batch
     * insert. Each remaining object either reuses the row with its key or adds a new one, and all
     * seven non-key columns are then written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        Table table = realm.getTable(MenuDataTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuDataTableColumnInfo columnInfo = (MenuDataTableColumnInfo)realm.schema.getColumnInfo(MenuDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        while(objects.hasNext())
        {
            MenuDataTable object = (MenuDataTable)objects.next();
            // An object that appears twice in the iterator is written only the first time.
            if(cache.containsKey(object))
                continue;
            if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                continue;
            }
            String primaryKeyValue = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuID();
            long rowIndex;
            if(primaryKeyValue == null)
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            else
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            // A missing key adds a row; an existing key falls through and is overwritten.
            if(rowIndex == -1L)
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            cache.put(object, Long.valueOf(rowIndex));
            String value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sMenuName();
            // Nulls are written explicitly here, as in the single-object insertOrUpdate.
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sMenuNameIndex, rowIndex, value, false);
            else
                Table.nativeSetNull(tableNativePtr, columnInfo._sMenuNameIndex, rowIndex, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sModuleName();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sModuleNameIndex, rowIndex, value, false);
            else
                Table.nativeSetNull(tableNativePtr, columnInfo._sModuleNameIndex, rowIndex, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLandingPage();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sLandingPageIndex, rowIndex, value, false);
            else
                Table.nativeSetNull(tableNativePtr, columnInfo._sLandingPageIndex, rowIndex, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sAssemblyName();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sAssemblyNameIndex, rowIndex, value, false);
            else
                Table.nativeSetNull(tableNativePtr, columnInfo._sAssemblyNameIndex, rowIndex, false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sToolTip();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sToolTipIndex, rowIndex, value, false);
            else
                Table.nativeSetNull(tableNativePtr, columnInfo._sToolTipIndex, rowIndex, false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo._sPrivateMenuIndex, rowIndex, ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sPrivateMenu(), false);
            value = ((MenuDataTableRealmProxyInterface) (object)).realmGet$_sLiveTileSize();
            if(value != null)
                Table.nativeSetString(tableNativePtr, columnInfo._sLiveTileSizeIndex, rowIndex, value, false);
            else
                Table.nativeSetNull(tableNativePtr, columnInfo._sLiveTileSizeIndex, rowIndex, false);
        }
    }

    /**
     * Builds an unmanaged MenuDataTable holding the values of a managed one. currentDepth and
     * maxDepth limit how deep a copy goes, and the cache records, for each source, the copy and
     * the smallest depth at which it was filled. This class has no link fields, so depth only
     * decides whether this one object is copied.
     */
    public static MenuDataTable createDetachedCopy(MenuDataTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        MenuDataTable unmanagedObject;
        // Past the depth limit, or for a null source, the result is null rather than a copy.
        if(currentDepth > maxDepth || realmObject == null)
            unmanagedObject = null;
        else
        {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if(cachedObject != null)
            {
                // A copy already made at this depth or a shallower one is returned as is.
                if(currentDepth >= cachedObject.minDepth)
                    return (MenuDataTable)cachedObject.object;
                // Example: if the source was first copied at depth 3 and is now reached at depth
                // 1, 1 is less than 3, so the same unmanaged object is refilled and its recorded
                // minDepth becomes 1.
                unmanagedObject = (MenuDataTable)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else
            {
                // A plain MenuDataTable, so setting its _sMenuID below does not reach the proxy's
                // key setter, which would throw.
                unmanagedObject = new MenuDataTable();
                // Cached before the fields are filled, with the current depth as its minimum.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            }
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sMenuID(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sMenuID());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sMenuName(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sMenuName());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sModuleName(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sModuleName());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sLandingPage(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sLandingPage());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sAssemblyName(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sAssemblyName());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sToolTip(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sToolTip());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sPrivateMenu(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sPrivateMenu());
            ((MenuDataTableRealmProxyInterface)unmanagedObject).realmSet$_sLiveTileSize(((MenuDataTableRealmProxyInterface) (realmObject)).realmGet$_sLiveTileSize());
        }
        // Either null, a cached copy, or a copy with all eight fields filled.
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of the managed realmObject with newObject's values,
     * nulls included, and returns realmObject. _sMenuID is left alone because both objects share
     * that key and the managed setter would throw.
     */
    static MenuDataTable update(Realm realm, MenuDataTable realmObject, MenuDataTable newObject, Map<RealmModel, RealmObjectProxy> cache)
    {
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sMenuName(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sMenuName());
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sModuleName(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sModuleName());
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sLandingPage(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sLandingPage());
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sAssemblyName(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sAssemblyName());
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sToolTip(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sToolTip());
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sPrivateMenu(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sPrivateMenu());
        ((MenuDataTableRealmProxyInterface)realmObject).realmSet$_sLiveTileSize(((MenuDataTableRealmProxyInterface) (newObject)).realmGet$_sLiveTileSize());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object instead of reading its row.
     * Otherwise each field appears as {name:value}, with "null" for a null string, e.g.
     * MenuDataTable = [{_sMenuID:M1},{_sMenuName:null},...,{_sLiveTileSize:Wide}].
     */
    @Override
    public String toString()
    {
        if(!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("MenuDataTable = [");
        stringBuilder.append("{_sMenuID:");
        String value;
        // Each non-null string getter runs twice, once for the test and once for the value, and
        // each run reads the row.
        if(realmGet$_sMenuID() != null)
            value = realmGet$_sMenuID();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sMenuName:");
        if(realmGet$_sMenuName() != null)
            value = realmGet$_sMenuName();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sModuleName:");
        if(realmGet$_sModuleName() != null)
            value = realmGet$_sModuleName();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sLandingPage:");
        if(realmGet$_sLandingPage() != null)
            value = realmGet$_sLandingPage();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sAssemblyName:");
        if(realmGet$_sAssemblyName() != null)
            value = realmGet$_sAssemblyName();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sToolTip:");
        if(realmGet$_sToolTip() != null)
            value = realmGet$_sToolTip();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sPrivateMenu:");
        // The primitive boolean is appended directly as true or false.
        stringBuilder.append(realmGet$_sPrivateMenu());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sLiveTileSize:");
        if(realmGet$_sLiveTileSize() != null)
            value = realmGet$_sLiveTileSize();
        else
            value = "null";
        stringBuilder.append(value);
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState()
    {
        // Non-null for any proxy built by the constructor, because the constructor injects the
        // context if nothing did before.
        return proxyState;
    }

    /**
     * Hashes the identity of the row: the Realm file path, the table name and the row index, so it
     * agrees with equals. Example: with both names null and row index 5, the result is ((0 + 527)
     * * 31 + 0) * 31 + 5 = 506452. The shift binds tighter than ^, so the index is folded as
     * rowIndex ^ (rowIndex >>> 32).
     */
    @Override
    public int hashCode()
    {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        int realmNameHash;
        int tableNameHash;
        if(realmName != null)
            realmNameHash = realmName.hashCode();
        else
            realmNameHash = 0;
        if(tableName != null)
            tableNameHash = tableName.hashCode();
        else
            tableNameHash = 0;
        return ((realmNameHash + 527) * 31 + tableNameHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Two proxies are equal when they have the same class, the same Realm path, the same table
     * name and the same row index. Field values are not compared. Two proxies for the same row
     * obtained from different Realm instances on the same file are therefore equal.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean result = true;
        if(this != o)
        {
            // getClass() rather than instanceof, so only proxies of exactly this class can compare
            // equal.
            if(o == null || getClass() != o.getClass())
                return false;
            MenuDataTableRealmProxy aMenuDataTable = (MenuDataTableRealmProxy)o;
            String path = proxyState.getRealm$realm().getPath();
            String otherPath = aMenuDataTable.proxyState.getRealm$realm().getPath();
            // Handles null paths on either side: two nulls match, and a single null does not.
            if(path != null ? !path.equals(otherPath) : otherPath != null)
                return false;
            String tableName = proxyState.getRow$realm().getTable().getName();
            String otherTableName = aMenuDataTable.proxyState.getRow$realm().getTable().getName();
            if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
                return false;
            if(proxyState.getRow$realm().getIndex() != aMenuDataTable.proxyState.getRow$realm().getIndex())
                result = false;
        }
        return result;
    }

    /**
     * Every getter follows the same steps: inject the context if needed, call checkIfValid on the
     * Realm, then read the column named in columnInfo from the proxy's row.
     */
    @Override
    public String realmGet$_sAssemblyName()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the nullable column holds null.
        return proxyState.getRow$realm().getString(columnInfo._sAssemblyNameIndex);
    }

    @Override
    public String realmGet$_sLandingPage()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._sLandingPageIndex);
    }

    @Override
    public String realmGet$_sLiveTileSize()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._sLiveTileSizeIndex);
    }

    @Override
    public String realmGet$_sMenuID()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        // Reads the key straight from the row; there is no cached copy on the proxy.
        return proxyState.getRow$realm().getString(columnInfo._sMenuIDIndex);
    }

    @Override
    public String realmGet$_sMenuName()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._sMenuNameIndex);
    }

    @Override
    public String realmGet$_sModuleName()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._sModuleNameIndex);
    }

    @Override
    public boolean realmGet$_sPrivateMenu()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        // The boolean column is non-nullable, so getBoolean always has a stored value to return.
        return proxyState.getRow$realm().getBoolean(columnInfo._sPrivateMenuIndex);
    }

    @Override
    public String realmGet$_sToolTip()
    {
        if(proxyState == null)
            injectObjectContext();
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._sToolTipIndex);
    }

    /**
     * While the proxy is under construction, the value is written to the table only when the
     * context allowed default values, and is otherwise dropped. The update paths in this class
     * construct with that flag false, so construction can't overwrite a stored row. After
     * construction, the setter checks the Realm and writes through the row.
     */
    @Override
    public void realmSet$_sAssemblyName(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            // With acceptDefaultValue false, as on the update paths, the value is ignored and the
            // row keeps what it has.
            if(proxyState.getAcceptDefaultValue$realm())
            {
                // Writes through the table with the row's index; the final true is the one place
                // these calls differ from the native setters used by insert.
                Row row = proxyState.getRow$realm();
                if(value == null)
                    row.getTable().setNull(columnInfo._sAssemblyNameIndex, row.getIndex(), true);
                else
                    row.getTable().setString(columnInfo._sAssemblyNameIndex, row.getIndex(), value, true);
            }
            // Returns without validating the Realm, because the construction branch does no
            // checkIfValid.
            return;
        } else
        {
            // Outside construction, checkIfValid runs before any write.
            proxyState.getRealm$realm().checkIfValid();
            if(value == null)
                proxyState.getRow$realm().setNull(columnInfo._sAssemblyNameIndex);
            else
                proxyState.getRow$realm().setString(columnInfo._sAssemblyNameIndex, value);
            return;
        }
    }

    /**
     * Same two-branch rule as the other string setters: a conditional table write while the proxy
     * is being built, a checked row write afterwards.
     */
    @Override
    public void realmSet$_sLandingPage(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            if(proxyState.getAcceptDefaultValue$realm())
            {
                Row row = proxyState.getRow$realm();
                if(value == null)
                    row.getTable().setNull(columnInfo._sLandingPageIndex, row.getIndex(), true);
                else
                    row.getTable().setString(columnInfo._sLandingPageIndex, row.getIndex(), value, true);
            }
            return;
        } else
        {
            proxyState.getRealm$realm().checkIfValid();
            if(value == null)
                proxyState.getRow$realm().setNull(columnInfo._sLandingPageIndex);
            else
                proxyState.getRow$realm().setString(columnInfo._sLandingPageIndex, value);
            return;
        }
    }

    /**
     * Same pattern for _sLiveTileSize: null becomes setNull and any other value becomes setString.
     */
    @Override
    public void realmSet$_sLiveTileSize(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            if(proxyState.getAcceptDefaultValue$realm())
            {
                Row row = proxyState.getRow$realm();
                if(value == null)
                    row.getTable().setNull(columnInfo._sLiveTileSizeIndex, row.getIndex(), true);
                else
                    row.getTable().setString(columnInfo._sLiveTileSizeIndex, row.getIndex(), value, true);
            }
            return;
        } else
        {
            proxyState.getRealm$realm().checkIfValid();
            if(value == null)
                proxyState.getRow$realm().setNull(columnInfo._sLiveTileSizeIndex);
            else
                proxyState.getRow$realm().setString(columnInfo._sLiveTileSizeIndex, value);
            return;
        }
    }

    /**
     * The key is never written here: under construction the value is silently ignored, because the
     * key was fixed when the row was created. After construction, the Realm is checked and a
     * RealmException is always thrown, even when the value equals the current key.
     */
    @Override
    public void realmSet$_sMenuID(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(!proxyState.isUnderConstruction())
        {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_sMenuID' cannot be changed after object was created.");
        } else
        {
            return;
        }
    }

    /**
     * Same construction rule as the other string setters; copy, update and the JSON paths reach
     * this setter only after construction.
     */
    @Override
    public void realmSet$_sMenuName(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            if(proxyState.getAcceptDefaultValue$realm())
            {
                Row row = proxyState.getRow$realm();
                if(value == null)
                    row.getTable().setNull(columnInfo._sMenuNameIndex, row.getIndex(), true);
                else
                    row.getTable().setString(columnInfo._sMenuNameIndex, row.getIndex(), value, true);
            }
            return;
        } else
        {
            proxyState.getRealm$realm().checkIfValid();
            if(value == null)
                proxyState.getRow$realm().setNull(columnInfo._sMenuNameIndex);
            else
                proxyState.getRow$realm().setString(columnInfo._sMenuNameIndex, value);
            return;
        }
    }

    /**
     * Follows the shared setter pattern; a null value is stored as null in the nullable column.
     */
    @Override
    public void realmSet$_sModuleName(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            if(proxyState.getAcceptDefaultValue$realm())
            {
                Row row = proxyState.getRow$realm();
                if(value == null)
                    row.getTable().setNull(columnInfo._sModuleNameIndex, row.getIndex(), true);
                else
                    row.getTable().setString(columnInfo._sModuleNameIndex, row.getIndex(), value, true);
            }
            return;
        } else
        {
            proxyState.getRealm$realm().checkIfValid();
            if(value == null)
                proxyState.getRow$realm().setNull(columnInfo._sModuleNameIndex);
            else
                proxyState.getRow$realm().setString(columnInfo._sModuleNameIndex, value);
            return;
        }
    }

    /**
     * Same two branches as the string setters, without a null case because the value is a
     * primitive boolean.
     */
    @Override
    public void realmSet$_sPrivateMenu(boolean value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            if(proxyState.getAcceptDefaultValue$realm())
            {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo._sPrivateMenuIndex, row.getIndex(), value, true);
            }
            return;
        } else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo._sPrivateMenuIndex, value);
            return;
        }
    }

    /**
     * Last of the string setters; it behaves exactly like realmSet$_sMenuName for its own column.
     */
    @Override
    public void realmSet$_sToolTip(String value)
    {
        if(proxyState == null)
            injectObjectContext();
        if(proxyState.isUnderConstruction())
        {
            if(proxyState.getAcceptDefaultValue$realm())
            {
                Row row = proxyState.getRow$realm();
                if(value == null)
                    row.getTable().setNull(columnInfo._sToolTipIndex, row.getIndex(), true);
                else
                    row.getTable().setString(columnInfo._sToolTipIndex, row.getIndex(), value, true);
            }
            return;
        } else
        {
            proxyState.getRealm$realm().checkIfValid();
            if(value == null)
                proxyState.getRow$realm().setNull(columnInfo._sToolTipIndex);
            else
                proxyState.getRow$realm().setString(columnInfo._sToolTipIndex, value);
            return;
        }
    }

    /**
     * Fills FIELD_NAMES once when the class loads, in the same order as the schema and the table
     * columns.
     */
    static 
    {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("_sMenuID");
        fieldNames.add("_sMenuName");
        fieldNames.add("_sModuleName");
        fieldNames.add("_sLandingPage");
        fieldNames.add("_sAssemblyName");
        fieldNames.add("_sToolTip");
        fieldNames.add("_sPrivateMenu");
        fieldNames.add("_sLiveTileSize");
        // Wrapped so that callers of getFieldNames can't add, remove or reorder names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
