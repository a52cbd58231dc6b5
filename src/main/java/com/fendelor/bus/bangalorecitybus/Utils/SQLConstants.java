package com.fendelor.bus.bangalorecitybus.Utils;

/**
 * Queries over the bundled database, as String.format templates: DatabaseHelper doubles the quotes
 * in each text value before formatting it into a quoted literal.
 */
public class SQLConstants {

    /** Stops of route %1$s in direction %2$s ("U" or "D"), in route order, in BusStop's eight columns. */
    public static final String SQL_QRY_BUS_ROUTES_BY_ROUTE_NUMBER =
            "SELECT rs.stop_order, s.stop_code, s.stop_name, s.area, s.latitude, s.longitude, r.route_number, r.direction"
                    + " FROM route r JOIN route_stop rs ON rs.route_id = r.id JOIN bus_stop s ON s.id = rs.stop_id"
                    + " WHERE r.route_number = '%s' AND r.direction = '%s' ORDER BY rs.stop_order";

    /** The route detail screen reads the same eight columns. */
    public static final String SQL_QRY_ROUTE_DETAILS_BY_ROUTE_NUMBER = SQL_QRY_BUS_ROUTES_BY_ROUTE_NUMBER;

    /** Every route number, comma-joined in one row. */
    public static final String SQL_QRY_GET_BUS_ROUTE_NUMBERS =
            "SELECT group_concat(route_number, ',') FROM (SELECT DISTINCT route_number FROM route ORDER BY route_number)";

    /** Every stop name, comma-joined in one row. */
    public static final String SQL_QRY_GET_BUS_STOP_NAME =
            "SELECT group_concat(stop_name, ',') FROM (SELECT stop_name FROM bus_stop ORDER BY stop_name)";

    /** The stop's name when a stop is named exactly %s. */
    public static final String SQL_IS_EXIST_STATION = "SELECT stop_name FROM bus_stop WHERE stop_name = '%s'";

    /** The route numbers serving stop %s, comma-joined in one row. */
    public static final String SQL_QRY_GET_BUS_ROUTE_NUMBERS_BY_STOP_NAME =
            "SELECT group_concat(route_number, ',') FROM (SELECT DISTINCT r.route_number"
                    + " FROM route r JOIN route_stop rs ON rs.route_id = r.id JOIN bus_stop s ON s.id = rs.stop_id"
                    + " WHERE s.stop_name = '%s' ORDER BY r.route_number)";

    /**
     * Id, number, route id and comma-joined stop names (in route order) of each route in
     * direction %2$s whose number is in %1$s. %1$s is a list of quoted numbers such as 'A', 'B'
     * with its quotes doubled once more, so it is taken here as one text literal and each route
     * number is looked for in it in its own quoted form.
     */
    public static final String SQL_GET_ROUTE_DETAILS_BY_ROUTE_NOs_QUERY =
            "SELECT r.id, r.route_number, r.route_id, (SELECT group_concat(stop_name, ',') FROM"
                    + " (SELECT s.stop_name FROM route_stop rs JOIN bus_stop s ON s.id = rs.stop_id"
                    + " WHERE rs.route_id = r.id ORDER BY rs.stop_order))"
                    + " FROM route r WHERE instr(', ' || '%s' || ', ', ', ''' || replace(r.route_number, '''', '''''') || ''', ') > 0"
                    + " AND r.direction = '%s' ORDER BY r.route_number";

    /**
     * Name, area, latitude and longitude of the stops around a point. Takes the point as latitude,
     * latitude, longitude, longitude; compares the squared flat-earth distance in km (111.195 km a
     * degree, longitude scaled by the cosine of the stop's latitude) with the squared range.
     */
    private static final String SQL_QRY_GET_NEARBY_STOPS_WITHIN_KM2 =
            "SELECT stop_name, area, latitude, longitude FROM bus_stop"
                    + " WHERE 12364.3 * ((latitude - %s) * (latitude - %s) + (longitude - %s) * (longitude - %s)"
                    + " * (1 - (latitude * 0.0174533) * (latitude * 0.0174533)"
                    + " + (latitude * 0.0174533) * (latitude * 0.0174533) * (latitude * 0.0174533) * (latitude * 0.0174533) / 3))"
                    + " <= ";

    public static final String SQL_QRY_GET_NEARBY_STOPS_500_METER = SQL_QRY_GET_NEARBY_STOPS_WITHIN_KM2 + "0.25";

    public static final String SQL_QRY_GET_NEARBY_STOPS_3_KM = SQL_QRY_GET_NEARBY_STOPS_WITHIN_KM2 + "9";

    /** Id, name and code of the app setting named %s. */
    public static final String SQL_GET_APP_SETTING = "SELECT id, name, code FROM app_setting WHERE name = '%s'";

    /** Sets code %1$s on the app setting named %2$s. */
    public static final String SQL_UPDATE_APP_SETTING = "UPDATE app_setting SET code = '%s' WHERE name = '%s'";
}
