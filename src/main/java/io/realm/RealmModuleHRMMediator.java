/*
 * Routes schema setup, object creation, copying, inserting and JSON import for fourteen model
 * classes to the matching generated proxy class, acting as the mediator that the Realm runtime
 * calls with either a Class object or a model instance. Each public method runs the same if/else
 * chain: it finds the model class, either from the Class argument or from the instance's runtime
 * class, and forwards its other arguments unchanged to a static method of the corresponding proxy.
 * The only state involved is the unmodifiable MODEL_CLASSES set, built once during class
 * initialization, and the object context from BaseRealm.objectContext, which newInstance fills and
 * clears around each proxy construction. A class that matches no branch ends in the exception from
 * getMissingProxyClassException, so a new model class must be added to MODEL_CLASSES and to every
 * chain together.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RealmModule annotation marks this mediator as a module over its model classes. The class
 * declares no instance fields, so every method depends only on its arguments, the static set and
 * the proxy classes it calls.
 */
@io.realm.annotations.RealmModule()
class RealmModuleHRMMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Fixed set of the model classes this mediator handles, returned by getModelClasses. It must
     * hold the same classes that the dispatch chains below test. A class listed here but missing
     * from one chain would reach the exception branch of that method.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled in a local HashSet first, so the field is assigned only once and only
        // when complete. A HashSet keeps no iteration order, so callers of getModelClasses cannot
        // rely on the order in which classes are added here.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>();
        // Fourteen entries follow, in the same order as every dispatch chain. Adding a class twice
        // would leave the size unchanged, because a set drops duplicates.
        modelClasses.add(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.ListValueTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.EmployeeDataTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.TravelWorkReportTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.TravelSummaryTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.TravelExpenseTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.VisitLocationTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class);
        modelClasses.add(drarorex.after8.hrm.realm.TravelAllowanceTable.class);
        // With unmodifiableSet, add or remove calls made through getModelClasses throw
        // UnsupportedOperationException. The local set is referenced nowhere else, so the contents
        // stay fixed for the life of the class.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns whatever the proxy's initTable produces for clazz in sharedRealm. The mediator does
     * nothing with the table except return it.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // checkClass runs before any comparison. This method, like the other methods that take a
        // Class argument, relies on that call rather than testing clazz itself.
        checkClass(clazz);

        // Branches use Class.equals, which is an exact match, so a subclass of a model class,
        // including its proxy, does not match here and callers must pass the model class itself.
        // The chain is tried from top to bottom: OwnVehicleAllowancesPolicyTable matches on the
        // first comparison, TravelAllowanceTable only on the fourteenth.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return io.realm.TravelHotelExpenseTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return io.realm.LeaveBalanceDataTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return io.realm.ListValueTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return io.realm.EmployeeDataTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return io.realm.TravelWorkReportTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return io.realm.GeneralAllowancesPolicyTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return io.realm.LeaveLedgerDataTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return io.realm.TravelSummaryTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return io.realm.TravelExpenseTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return io.realm.VisitLocationTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return io.realm.TravelConveyanceExpenseTableRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return io.realm.TravelAllowanceTableRealmProxy.initTable(sharedRealm);
        } else {
            // Reached when clazz is none of the fourteen classes. The exception object comes from
            // the inherited getMissingProxyClassException and is thrown here, so the method
            // returns nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the schema entry for one model class in realmSchema by calling that proxy's static
     * createRealmObjectSchema. The dispatch is the same as in createTable; only the called method
     * and its argument differ.
     */
    @Override
    public io.realm.RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, io.realm.RealmSchema realmSchema) {
        checkClass(clazz);

        // The classes appear in the same order as in the MODEL_CLASSES initializer, so the chains
        // can be compared line by line when a class is added.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return io.realm.TravelHotelExpenseTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return io.realm.LeaveBalanceDataTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return io.realm.ListValueTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return io.realm.EmployeeDataTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return io.realm.TravelWorkReportTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return io.realm.GeneralAllowancesPolicyTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return io.realm.LeaveLedgerDataTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return io.realm.TravelSummaryTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return io.realm.TravelExpenseTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return io.realm.VisitLocationTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return io.realm.TravelConveyanceExpenseTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return io.realm.TravelAllowanceTableRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the proxy's ColumnInfo for the table of clazz in sharedRealm. allowExtraColumns is
     * passed on unchanged, so the proxy's validateTable alone decides whether columns not declared
     * in the model are accepted.
     */
    @Override
    public io.realm.internal.ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        // Nothing in this method catches exceptions, so any failure raised by the proxy's
        // validation passes straight to the caller.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return io.realm.TravelHotelExpenseTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return io.realm.LeaveBalanceDataTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return io.realm.ListValueTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return io.realm.EmployeeDataTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return io.realm.TravelWorkReportTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return io.realm.GeneralAllowancesPolicyTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return io.realm.LeaveLedgerDataTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return io.realm.TravelSummaryTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return io.realm.TravelExpenseTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return io.realm.VisitLocationTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return io.realm.TravelConveyanceExpenseTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return io.realm.TravelAllowanceTableRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list from the proxy's no-argument getFieldNames, as received and without
     * wrapping. No realm is needed because the proxy method takes no arguments.
     */
    @Override
    public java.util.List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return io.realm.TravelHotelExpenseTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return io.realm.LeaveBalanceDataTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return io.realm.ListValueTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return io.realm.EmployeeDataTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return io.realm.TravelWorkReportTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return io.realm.GeneralAllowancesPolicyTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return io.realm.LeaveLedgerDataTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return io.realm.TravelSummaryTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return io.realm.TravelExpenseTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return io.realm.VisitLocationTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return io.realm.TravelConveyanceExpenseTableRealmProxy.getFieldNames();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return io.realm.TravelAllowanceTableRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the storage table name that the proxy reports for clazz. Like getFieldNames, this
     * needs only the class and reads no realm state.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Same fixed branch order as the other chains. Any class outside the fourteen falls
        // through to the exception after all fourteen comparisons fail.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return io.realm.TravelHotelExpenseTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return io.realm.LeaveBalanceDataTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return io.realm.ListValueTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return io.realm.EmployeeDataTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return io.realm.TravelWorkReportTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return io.realm.GeneralAllowancesPolicyTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return io.realm.LeaveLedgerDataTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return io.realm.TravelSummaryTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return io.realm.TravelExpenseTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return io.realm.VisitLocationTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return io.realm.TravelConveyanceExpenseTableRealmProxy.getTableName();
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return io.realm.TravelAllowanceTableRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy bound to row. The proxies are built with no-argument constructors, so
     * baseRealm, row, columnInfo, acceptDefaultValue and excludeFields are passed on only through
     * the object context set just before construction. The result is the proxy, cast to the model
     * type E that clazz names.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, before the try, so the same instance is both filled and
        // cleared even when a later step throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The set call is inside the try, so the finally block clears the context even if set
        // itself fails partway.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; any other type fails with
            // ClassCastException before a proxy is created. The context is set before checkClass
            // runs, which is why the clearing sits in finally and not after the chain.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
                // clazz.cast succeeds because the proxy is a subclass of its model class. The cast
                // only changes the static type to E.
                return clazz.cast(new io.realm.OwnVehicleAllowancesPolicyTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
                return clazz.cast(new io.realm.TravelHotelExpenseTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
                return clazz.cast(new io.realm.LeaveBalanceDataTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
                return clazz.cast(new io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
                return clazz.cast(new io.realm.ListValueTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
                return clazz.cast(new io.realm.EmployeeDataTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
                return clazz.cast(new io.realm.TravelWorkReportTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
                return clazz.cast(new io.realm.GeneralAllowancesPolicyTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
                return clazz.cast(new io.realm.LeaveLedgerDataTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
                return clazz.cast(new io.realm.TravelSummaryTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
                return clazz.cast(new io.realm.TravelExpenseTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
                return clazz.cast(new io.realm.VisitLocationTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
                return clazz.cast(new io.realm.TravelConveyanceExpenseTableRealmProxy());
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
                return clazz.cast(new io.realm.TravelAllowanceTableRealmProxy());
            } else {
                // This throw also passes through the finally block, so the context is cleared for
                // an unknown class as well.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every path, normal or exceptional, leaves the context empty after each
            // call, so the values set for this row do not remain for a later newInstance.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call, with no allocation and no copy.
     */
    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through the proxy's copyOrUpdate and passes update and cache through
     * unchanged. Unlike the methods that take a Class argument, this one finds the model class
     * from the object and does not call checkClass, so an instance whose class resolves to none of
     * the fourteen reaches the exception branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy's runtime class is the proxy itself, so its superclass is taken to get back to
        // the model class; an unmanaged object already has the model class. Example: a
        // TravelExpenseTableRealmProxy yields TravelExpenseTable, and a plain new
        // TravelExpenseTable yields itself, so both reach the same branch. A null obj fails the
        // instanceof test and then throws NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Because the class is taken from the object, an instance of any class that is not one of
        // the fourteen, such as a plain subclass of a model class, matches no branch.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            // obj is cast to the model type so the typed proxy method can be called. The result is
            // cast back to E with clazz.cast, which checks the type at run time.
            return clazz.cast(io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelHotelExpenseTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.TravelHotelExpenseTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return clazz.cast(io.realm.LeaveBalanceDataTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.LeaveBalanceDataTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return clazz.cast(io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return clazz.cast(io.realm.ListValueTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.ListValueTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return clazz.cast(io.realm.EmployeeDataTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.EmployeeDataTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return clazz.cast(io.realm.TravelWorkReportTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.TravelWorkReportTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return clazz.cast(io.realm.GeneralAllowancesPolicyTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return clazz.cast(io.realm.LeaveLedgerDataTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.LeaveLedgerDataTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return clazz.cast(io.realm.TravelSummaryTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.TravelSummaryTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelExpenseTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.TravelExpenseTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return clazz.cast(io.realm.VisitLocationTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.VisitLocationTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return clazz.cast(io.realm.TravelConveyanceExpenseTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.TravelConveyanceExpenseTable) obj, update, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return clazz.cast(io.realm.TravelAllowanceTableRealmProxy.copyOrUpdate(realm, (drarorex.after8.hrm.realm.TravelAllowanceTable) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the proxy's insert. The caller's cache is passed on, and its Long
     * values are filled by the proxy, not here. The method returns nothing, so no managed object
     * comes back to the caller.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Uses the same proxy-to-model resolution as copyOrUpdate; a null object ends in
        // NullPointerException.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            io.realm.TravelHotelExpenseTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelHotelExpenseTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            io.realm.LeaveBalanceDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.LeaveBalanceDataTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            io.realm.ListValueTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.ListValueTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            io.realm.EmployeeDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.EmployeeDataTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            io.realm.TravelWorkReportTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelWorkReportTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            io.realm.GeneralAllowancesPolicyTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            io.realm.LeaveLedgerDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.LeaveLedgerDataTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            io.realm.TravelSummaryTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelSummaryTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            io.realm.TravelExpenseTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelExpenseTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            io.realm.VisitLocationTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.VisitLocationTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            io.realm.TravelConveyanceExpenseTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelConveyanceExpenseTable) object, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            io.realm.TravelAllowanceTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelAllowanceTable) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection in which the first element decides which proxy handles all of it. The
     * first element goes through the single-object insert, and the rest are handed, as the live
     * iterator, to that proxy's bulk insert. An empty collection does nothing and returns; a null
     * collection throws NullPointerException at iterator().
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache per call, sized to the element count, is shared by every insert made for this
        // collection. It is local, so nothing carries over between calls.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        RealmModel object = null;
        if (iterator.hasNext()) {
            // Taking the first element here means the later bulk call sees only the elements after
            // it. Example: for a list of three TravelSummaryTable objects, the first is inserted
            // just below and the second and third through the iterator call.
            object = iterator.next();
            // The class is computed from the first element only; this method never checks later
            // elements against it.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The typed cast is sound because clazz was derived from this same object, so the
            // object is an instance of the branch's model class.
            if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
                io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
                io.realm.TravelHotelExpenseTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelHotelExpenseTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
                io.realm.LeaveBalanceDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.LeaveBalanceDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
                io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
                io.realm.ListValueTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.ListValueTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
                io.realm.EmployeeDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.EmployeeDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
                io.realm.TravelWorkReportTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelWorkReportTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
                io.realm.GeneralAllowancesPolicyTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
                io.realm.LeaveLedgerDataTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.LeaveLedgerDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
                io.realm.TravelSummaryTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelSummaryTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
                io.realm.TravelExpenseTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelExpenseTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
                io.realm.VisitLocationTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.VisitLocationTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
                io.realm.TravelConveyanceExpenseTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelConveyanceExpenseTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
                io.realm.TravelAllowanceTableRealmProxy.insert(realm, (drarorex.after8.hrm.realm.TravelAllowanceTable) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, which the call above has already handled in
            // full.
            if (iterator.hasNext()) {
                if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
                    // The iterator, already past the first element, is passed as it stands
                    // together with the same cache, and the proxy reads the remaining elements
                    // from it.
                    io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
                    io.realm.TravelHotelExpenseTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
                    io.realm.LeaveBalanceDataTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
                    io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
                    io.realm.ListValueTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
                    io.realm.EmployeeDataTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
                    io.realm.TravelWorkReportTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
                    io.realm.GeneralAllowancesPolicyTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
                    io.realm.LeaveLedgerDataTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
                    io.realm.TravelSummaryTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
                    io.realm.TravelExpenseTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
                    io.realm.VisitLocationTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
                    io.realm.TravelConveyanceExpenseTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
                    io.realm.TravelAllowanceTableRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached once the first chain has matched, because both chains list
                    // the same fourteen classes; an unknown class has already thrown above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but it calls the proxy's insertOrUpdate, so the
     * proxy decides how an existing row is treated. cache is passed on unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // A proxy instance resolves to its model class through getSuperclass, exactly as in
        // insert.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            io.realm.TravelHotelExpenseTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelHotelExpenseTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            io.realm.LeaveBalanceDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.LeaveBalanceDataTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            io.realm.ListValueTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.ListValueTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            io.realm.EmployeeDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.EmployeeDataTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            io.realm.TravelWorkReportTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelWorkReportTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            io.realm.GeneralAllowancesPolicyTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            io.realm.LeaveLedgerDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.LeaveLedgerDataTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            io.realm.TravelSummaryTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelSummaryTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            io.realm.TravelExpenseTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelExpenseTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            io.realm.VisitLocationTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.VisitLocationTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            io.realm.TravelConveyanceExpenseTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelConveyanceExpenseTable) obj, cache);
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            io.realm.TravelAllowanceTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelAllowanceTable) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert. The first element picks the proxy and is written on its own,
     * then the rest go through the iterator to that proxy's bulk insertOrUpdate, all sharing one
     * cache. An empty collection returns without doing any work.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Created fresh per call and passed to every proxy call below, so all writes for this
        // collection see one map and no map outlives the call.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        RealmModel object = null;
        if (iterator.hasNext()) {
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element's class alone selects this branch; the typed cast holds because
            // that class was read from the same element.
            if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
                io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
                io.realm.TravelHotelExpenseTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelHotelExpenseTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
                io.realm.LeaveBalanceDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.LeaveBalanceDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
                io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
                io.realm.ListValueTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.ListValueTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
                io.realm.EmployeeDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.EmployeeDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
                io.realm.TravelWorkReportTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelWorkReportTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
                io.realm.GeneralAllowancesPolicyTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
                io.realm.LeaveLedgerDataTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.LeaveLedgerDataTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
                io.realm.TravelSummaryTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelSummaryTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
                io.realm.TravelExpenseTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelExpenseTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
                io.realm.VisitLocationTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.VisitLocationTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
                io.realm.TravelConveyanceExpenseTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelConveyanceExpenseTable) object, cache);
            } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
                io.realm.TravelAllowanceTableRealmProxy.insertOrUpdate(realm, (drarorex.after8.hrm.realm.TravelAllowanceTable) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Entered only when more than one element exists, since the first has already been
            // written.
            if (iterator.hasNext()) {
                // The bulk call goes to the same proxy that handled the first element, with the
                // shared cache and the partly consumed iterator.
                if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
                    io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
                    io.realm.TravelHotelExpenseTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
                    io.realm.LeaveBalanceDataTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
                    io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
                    io.realm.ListValueTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
                    io.realm.EmployeeDataTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
                    io.realm.TravelWorkReportTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
                    io.realm.GeneralAllowancesPolicyTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
                    io.realm.LeaveLedgerDataTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
                    io.realm.TravelSummaryTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
                    io.realm.TravelExpenseTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
                    io.realm.VisitLocationTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
                    io.realm.TravelConveyanceExpenseTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
                    io.realm.TravelAllowanceTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Unreachable after the first chain has matched, for the same reason as in the
                    // collection insert.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of clazz from a JSONObject by calling the proxy. The update
     * flag is passed on unchanged, and any JSONException from the proxy leaves through the throws
     * clause, since nothing here catches it.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike the object-based methods above, this method takes the class explicitly and so
        // goes through checkClass first.
        checkClass(clazz);

        // The proxy's result is cast with clazz.cast, so a result of the wrong type would raise
        // ClassCastException here.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return clazz.cast(io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelHotelExpenseTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return clazz.cast(io.realm.LeaveBalanceDataTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return clazz.cast(io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return clazz.cast(io.realm.ListValueTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return clazz.cast(io.realm.EmployeeDataTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return clazz.cast(io.realm.TravelWorkReportTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return clazz.cast(io.realm.GeneralAllowancesPolicyTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return clazz.cast(io.realm.LeaveLedgerDataTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return clazz.cast(io.realm.TravelSummaryTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelExpenseTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return clazz.cast(io.realm.VisitLocationTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return clazz.cast(io.realm.TravelConveyanceExpenseTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return clazz.cast(io.realm.TravelAllowanceTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from the JsonReader through the proxy. There is no update flag
     * here, and any IOException from the proxy passes to the caller. The reader is passed on and
     * is neither opened nor closed in this method, so its position and lifetime remain the
     * caller's concern.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // Same fixed branch order as every other chain: TravelAllowanceTable, listed last, needs
        // fourteen comparisons before its proxy is called.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            return clazz.cast(io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelHotelExpenseTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return clazz.cast(io.realm.LeaveBalanceDataTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return clazz.cast(io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return clazz.cast(io.realm.ListValueTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return clazz.cast(io.realm.EmployeeDataTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return clazz.cast(io.realm.TravelWorkReportTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return clazz.cast(io.realm.GeneralAllowancesPolicyTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return clazz.cast(io.realm.LeaveLedgerDataTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return clazz.cast(io.realm.TravelSummaryTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelExpenseTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return clazz.cast(io.realm.VisitLocationTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return clazz.cast(io.realm.TravelConveyanceExpenseTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return clazz.cast(io.realm.TravelAllowanceTableRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of realmObject through the proxy's createDetachedCopy, passing maxDepth as
     * the limit and sharing cache with the proxy for the whole copy. No checkClass call is made
     * here; the class comes from getSuperclass alone.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((E) realmObject).getClass().getSuperclass();

        // A match here means that realmObject's direct superclass is one of the fourteen model
        // classes, as it is for their proxies.
        if (clazz.equals(drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable.class)) {
            // The literal 0 passed before maxDepth is the depth the copy starts from. Example:
            // with maxDepth 2 the proxy receives 0 and 2, and the caller never supplies the
            // starting value.
            return clazz.cast(io.realm.OwnVehicleAllowancesPolicyTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelHotelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelHotelExpenseTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.TravelHotelExpenseTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveBalanceDataTable.class)) {
            return clazz.cast(io.realm.LeaveBalanceDataTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.LeaveBalanceDataTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable.class)) {
            return clazz.cast(io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.ListValueTable.class)) {
            return clazz.cast(io.realm.ListValueTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.ListValueTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.EmployeeDataTable.class)) {
            return clazz.cast(io.realm.EmployeeDataTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.EmployeeDataTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelWorkReportTable.class)) {
            return clazz.cast(io.realm.TravelWorkReportTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.TravelWorkReportTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable.class)) {
            return clazz.cast(io.realm.GeneralAllowancesPolicyTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.LeaveLedgerDataTable.class)) {
            return clazz.cast(io.realm.LeaveLedgerDataTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.LeaveLedgerDataTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelSummaryTable.class)) {
            return clazz.cast(io.realm.TravelSummaryTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.TravelSummaryTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelExpenseTable.class)) {
            return clazz.cast(io.realm.TravelExpenseTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.TravelExpenseTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.VisitLocationTable.class)) {
            return clazz.cast(io.realm.VisitLocationTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.VisitLocationTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelConveyanceExpenseTable.class)) {
            return clazz.cast(io.realm.TravelConveyanceExpenseTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.TravelConveyanceExpenseTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(drarorex.after8.hrm.realm.TravelAllowanceTable.class)) {
            return clazz.cast(io.realm.TravelAllowanceTableRealmProxy.createDetachedCopy((drarorex.after8.hrm.realm.TravelAllowanceTable) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally. It reads no state and takes no argument, so the answer is the
     * same on every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
