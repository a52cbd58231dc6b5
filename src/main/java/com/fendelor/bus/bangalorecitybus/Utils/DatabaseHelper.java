/*
 * Wraps an encrypted SQLCipher bus database that ships in the app assets, behind one shared helper
 * built by getInstance. The constructor sets the static passphrase, and getInstance then copies
 * the asset into the app's databases folder when databaseExists finds no file there. Each lookup
 * formats an SQLConstants template with quote-escaped arguments and runs it through query on the
 * shared instance's connection. It then walks the cursor from the first row to the last and closes
 * it. Route lookups map the boolean direction to "U" for true and "D" for false, and app settings
 * are read and written as RouteInfo rows.
 */
package com.fendelor.bus.bangalorecitybus.Utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.fendelor.bus.bangalorecitybus.model.BusStop;
import com.fendelor.bus.bangalorecitybus.model.RouteInfo;
import com.fendelor.bus.bangalorecitybus.model.RouteStop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Helper over a SQLCipher database that ships in the app assets. It is copied into the app's
 * databases folder when the shared helper is made and finds no file there.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Version handed to SQLiteOpenHelper; onUpgrade has an empty body, so raising this number runs
     * no migration step.
     */
    private static int databaseVersion = 1;
    /**
     * One name serves both as the asset to open and as the file under the context's databases
     * path, so the two must match for the copy and the open to meet.
     */
    private static String databaseName = "do_wbcb.wb";
    /**
     * Set once by getInstance. query, updateAppSetting and databaseExists all go through this
     * field, not through this, so they rely on getInstance having run first.
     */
    private static DatabaseHelper instance;
    /**
     * Overwritten by initPassphrase each time a helper is constructed; every open call passes this
     * value as the key.
     */
    public static String passphrase = "*";
    /**
     * Kept so onCreate can reach the assets and databases path; getInstance passes its own context
     * to copyDatabase instead.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        this.context = context;
        initPassphrase();
    }

    /**
     * Synchronized so two threads can't both build a helper and copy the file. The helper is
     * cached before the copy, so a failed copy is only logged and is not retried by later calls.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
            // Copied before the first open, which would otherwise create an empty file first.
            try {
                instance.copyDatabase(context);
            } catch (IOException e) {
                Log.e("COPY", "Error copying database", e);
            }
        }
        return instance;
    }

    /**
     * Runs raw SQL with no bound arguments on the shared instance's connection. The caller owns
     * the returned cursor and must close it.
     */
    public Cursor query(String query) {
        SQLiteDatabase db = instance.getWritableDatabase(passphrase);
        Cursor queryResult = db.rawQuery(query, null);
        return queryResult;
    }

    /**
     * Returns the stops of one route in one direction, as eight-column BusStop rows in the order
     * the query yields them; an unknown code gives an empty list. For example, code 12A with
     * direction true fills the template with 12A and U.
     */
    public ArrayList<BusStop> getBusRoutes(String code, boolean direction) {
        ArrayList<BusStop> busRoutes = new ArrayList<BusStop>();
        String way = (direction == false) ? "D" : "U";
        // The code is placed inside a quoted literal, so escapeQuotes doubles any single quote,
        // turning A'B into A''B.
        String query = String.format(SQLConstants.SQL_QRY_BUS_ROUTES_BY_ROUTE_NUMBER, escapeQuotes(code), way);
        Log.i("SQL_BUS_ROUTES_INFO", query);

        Cursor busRouteResult = this.query(query);
        // On an empty result moveToFirst leaves isAfterLast true, so the loop body never runs.
        busRouteResult.moveToFirst();
        while (!busRouteResult.isAfterLast()) {
            BusStop busStop = new BusStop(
                    busRouteResult.getInt(0),
                    busRouteResult.getString(1),
                    busRouteResult.getString(2),
                    busRouteResult.getString(3),
                    busRouteResult.getString(4),
                    busRouteResult.getString(5),
                    busRouteResult.getString(6),
                    busRouteResult.getString(7)
            );
            busRoutes.add(busStop);
            busRouteResult.moveToNext();
        }
        busRouteResult.close();
        return busRoutes;
    }

    @Override
    public synchronized void close() {
        // The shared helper is this object itself; its connection is closed by super.close().
        if (instance != null && instance != this) {
            instance.close();
        }
        // Asks SQLCipher to free spare memory before the helper's own connection is closed.
        SQLiteDatabase.releaseMemory();
        super.close();
    }

    /**
     * Reports true only when the first column of the last row is non-null and non-empty; no rows,
     * or a null or empty value in that row, gives false.
     */
    public Boolean stationExists(String stationName) {
        Boolean stationExistsStatus = false;
        String query = String.format(SQLConstants.SQL_IS_EXIST_STATION, escapeQuotes(stationName));
        Cursor stationExistsResult = this.query(query);
        stationExistsResult.moveToFirst();
        String stationExists = null;
        while (!stationExistsResult.isAfterLast()) {
            stationExists = stationExistsResult.getString(0);
            stationExistsResult.moveToNext();
        }
        if (stationExists != null && stationExists.length() > 0) {
            stationExistsStatus = true;
        }
        stationExistsResult.close();
        return stationExistsStatus;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The bundled database is copied only when no file exists at the databases path.
        if (!databaseExists()) {
            // Opens the database and closes it again before copying, so the asset is copied with
            // no connection held by this helper.
            this.getReadableDatabase(passphrase);
            try {
                this.close();
                copyDatabase(this.context);
            } catch (IOException e) {
                // Unlike getInstance, which only logs a copy failure, a failure here ends the open
                // by throwing an Error.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Returns the first column of the last row the query yields, or an empty string when it yields
     * none.
     */
    public String getBusRouteNumbers() {
        String queryResult = "";
        String query = String.format(SQLConstants.SQL_QRY_GET_BUS_ROUTE_NUMBERS);
        Log.i("SQL_QRY_ROUTES_NO", query);
        Cursor getBusRouteNumbersResult = this.query(query);
        getBusRouteNumbersResult.moveToFirst();
        while (!getBusRouteNumbersResult.isAfterLast()) {
            queryResult = getBusRouteNumbersResult.getString(0);
            getBusRouteNumbersResult.moveToNext();
        }
        getBusRouteNumbersResult.close();
        return queryResult;
    }

    /**
     * Same rules and direction mapping as getBusRoutes, but fills a different template that
     * returns the same eight columns.
     */
    public ArrayList<BusStop> getRouteStops(String code, boolean direction) {
        ArrayList<BusStop> busRoutes = new ArrayList<BusStop>();
        String way = (direction == false) ? "D" : "U";
        String query = String.format(SQLConstants.SQL_QRY_ROUTE_DETAILS_BY_ROUTE_NUMBER, escapeQuotes(code), way);
        Log.i("SQL_BUS_ROUTES_INFO", query);
        Cursor routeListResult = this.query(query);
        routeListResult.moveToFirst();
        while (!routeListResult.isAfterLast()) {
            BusStop busStop = new BusStop(
                    routeListResult.getInt(0),
                    routeListResult.getString(1),
                    routeListResult.getString(2),
                    routeListResult.getString(3),
                    routeListResult.getString(4),
                    routeListResult.getString(5),
                    routeListResult.getString(6),
                    routeListResult.getString(7)
            );
            busRoutes.add(busStop);
            routeListResult.moveToNext();
        }
        routeListResult.close();
        return busRoutes;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds four-column RouteStop rows of (int, string, string, string) from the summary
     * template. It uses the same direction mapping and escaping as getBusRoutes.
     */
    public ArrayList<RouteStop> getRouteSummaries(String code, boolean direction) {

        ArrayList<RouteStop> busRoutes = new ArrayList<RouteStop>();
        String way = (direction == false) ? "D" : "U";
        String query = String.format(SQLConstants.SQL_GET_ROUTE_DETAILS_BY_ROUTE_NOs_QUERY, escapeQuotes(code), way);
        Log.i("SQL_ROUTES_NOs", query);

        Cursor getRouteSummariesResult = this.query(query);
        getRouteSummariesResult.moveToFirst();
        while (!getRouteSummariesResult.isAfterLast()) {
            RouteStop busStop = new RouteStop(
                    getRouteSummariesResult.getInt(0),
                    getRouteSummariesResult.getString(1),
                    getRouteSummariesResult.getString(2),
                    getRouteSummariesResult.getString(3)
            );
            busRoutes.add(busStop);
            getRouteSummariesResult.moveToNext();
        }
        getRouteSummariesResult.close();
        return busRoutes;
    }

    /**
     * Checks for the database file at the context's databases path. Any exception, for example
     * instance still being null, is swallowed and reported as false, which leads copyDatabase to
     * write the asset.
     */
    private static boolean databaseExists() {
        boolean dbExist = false;
        try {
            File file = Environment.getExternalStoragePublicDirectory("/data/data/com.fendelor.bus.bangalorecitybus/databases/");
            if (!file.exists()) {
                file.mkdirs();
                Log.i("FOLDER", "CREATED");
            }
            String path = instance.context.getDatabasePath(databaseName).getPath();
            File dbFile =  new File(path);
            dbExist = dbFile.exists();
            Log.i("DB exists:", String.valueOf(dbExist));
        } catch (Exception e) { }
        return dbExist;
    }

    /**
     * Like getBusRouteNumbers, it keeps only the last row's first column, here filtered by the
     * escaped stop name.
     */
    public String getRouteNumbersByStopName(String stopName) {
        String queryResult = "";
        String query = String.format(SQLConstants.SQL_QRY_GET_BUS_ROUTE_NUMBERS_BY_STOP_NAME, escapeQuotes(stopName));
        Log.i("SQL_QRY_ROUTE_NO", query);
        Cursor getBusRouteNumbersResult = this.query(query);
        getBusRouteNumbersResult.moveToFirst();
        while (!getBusRouteNumbersResult.isAfterLast()) {
            queryResult = getBusRouteNumbersResult.getString(0);
            getBusRouteNumbersResult.moveToNext();
        }
        getBusRouteNumbersResult.close();
        return queryResult;
    }

    /**
     * Returns the first column of the last row, or an empty string when there are no rows.
     */
    public String getBusStopName() {
        String queryResult = "";
        String query = String.format(SQLConstants.SQL_QRY_GET_BUS_STOP_NAME);
        Log.i("SQL_QRY_BUS_STOPS", query);
        Cursor getBusStopNameResult = this.query(query);
        getBusStopNameResult.moveToFirst();
        while (!getBusStopNameResult.isAfterLast()) {
            queryResult = getBusStopNameResult.getString(0);
            getBusStopNameResult.moveToNext();
        }
        getBusStopNameResult.close();
        return queryResult;
    }

    /**
     * A range setting of "0" selects the 3 km query, and any other value, or none, selects the
     * 500 m one.
     */
    public ArrayList<BusStop> getNearbyStops(Double latitude, Double longitude) {
        ArrayList<BusStop> nearbyBusStops = new ArrayList<BusStop>();
        String query = "";
        // The range setting decides which distance template is used.
        String nearbyRangeSetting = getAppSetting(Constants.APP_SETTING_NEARBY_RANGE).getCode();
        if (nearbyRangeSetting == null) {
            // No stored code reads as on, as the settings switch shows it.
            nearbyRangeSetting = "1";
        }
        if (nearbyRangeSetting != null) {
            // Latitude and longitude each fill two slots, in that order. For example, with setting
            // 1 at 12.97, 77.59 the 500 m template receives 12.97, 12.97, 77.59, 77.59.
            query = (!nearbyRangeSetting.trim().equals("0")) ?
                    String.format(SQLConstants.SQL_QRY_GET_NEARBY_STOPS_500_METER, latitude, latitude, longitude, longitude) :
                    String.format(SQLConstants.SQL_QRY_GET_NEARBY_STOPS_3_KM, latitude, latitude, longitude, longitude);
        }
        Log.i("SQL_NEARBY_STOPS", query);
        Cursor getBusStopNameResult = this.query(query);
        getBusStopNameResult.moveToFirst();
        while (!getBusStopNameResult.isAfterLast()) {
            // Nearby rows use the four-string BusStop constructor, not the eight-column one.
            BusStop nearByStop = new BusStop(
                    getBusStopNameResult.getString(0),
                    getBusStopNameResult.getString(1),
                    getBusStopNameResult.getString(2),
                    getBusStopNameResult.getString(3));
            nearbyBusStops.add(nearByStop);
            getBusStopNameResult.moveToNext();
        }
        getBusStopNameResult.close();
        return nearbyBusStops;
    }

    // Builds the database passphrase from dash-separated byte values.
    private static void initPassphrase() {
        String passphraseHex = "80-76-65-67-69-72-79-76-68-69-82";
        // The array gets one slot for each dash-separated token, so its length equals the number
        // of values.
        byte[] passphrase = new byte[passphraseHex.split("-").length];
        int i = 0;
        for (String char_ : passphraseHex.split("-")) {
            // Each token is parsed as a decimal byte, and Byte.valueOf throws for any token
            // outside -128 to 127.
            passphrase[i++] = Byte.valueOf(char_);
        }
        // The bytes are decoded with the platform default charset to form the key string.
        DatabaseHelper.passphrase = new String(passphrase);
    }

    /**
     * Returns the last matching row as a RouteInfo built from (int, string, string), or null when
     * no row matches the name.
     */
    public RouteInfo getAppSetting(String settingName) {
        RouteInfo appSetting = null;
        String query = String.format(SQLConstants.SQL_GET_APP_SETTING, escapeQuotes(settingName));
        Cursor getAppSettingResult = this.query(query);
        getAppSettingResult.moveToFirst();
        while (!getAppSettingResult.isAfterLast()) {
            appSetting = new RouteInfo(getAppSettingResult.getInt(0),
                    getAppSettingResult.getString(1),
                    getAppSettingResult.getString(2));
            getAppSettingResult.moveToNext();
        }
        getAppSettingResult.close();
        return appSetting;
    }

    public boolean updateAppSetting(RouteInfo routeInfo) {
        // The template receives the code first and the name second, both quote-escaped.
        String query = String.format(SQLConstants.SQL_UPDATE_APP_SETTING, escapeQuotes(routeInfo.getCode()), escapeQuotes(routeInfo.getName()));
        SQLiteDatabase db = instance.getWritableDatabase(passphrase);
        db.execSQL(query);
        // Returns true whenever execSQL returns; an SQL error surfaces as an exception from
        // execSQL instead.
        return true;
    }

    private static String escapeQuotes(String value) {
        // Doubles each single quote so the value stays inside one single-quoted literal, turning
        // it's into it''s. A null input stays null, and String.format then writes the text null.
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Copies the asset only when databaseExists reports no file, so an existing database is never
     * overwritten. An IOException from open, read or write reaches the caller.
     */
    public void copyDatabase(Context context) throws IOException {
        Log.i("COPY", "Started");
        if (!databaseExists()) {
            InputStream database = context.getAssets().open(databaseName);
            String path = context.getDatabasePath(databaseName).getPath();
            FileOutputStream myOutput = new FileOutputStream(path);
            byte[] buffer = new byte[2024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
            // 2024 bytes is written exactly as it was read.
            while ((length = database.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            database.close();
        }
        Log.i("COPY", "End");
    }
}
