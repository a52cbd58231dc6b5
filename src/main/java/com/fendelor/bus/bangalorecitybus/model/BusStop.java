package com.fendelor.bus.bangalorecitybus.model;

/**
 * A bus stop, either as one stop of a route (its place in the route, code, name, area, position,
 * route number and direction) or as a nearby stop (name, area and position).
 */
public class BusStop {

    private int sequence;
    private String stopCode;
    public String stopName;
    public String name;
    public String description;
    private String latitude;
    private String longitude;
    private String routeNumber;
    private String direction;

    public BusStop(int sequence, String stopCode, String stopName, String description, String latitude,
                   String longitude, String routeNumber, String direction) {
        this.sequence = sequence;
        this.stopCode = stopCode;
        this.stopName = stopName;
        this.name = stopName;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.routeNumber = routeNumber;
        this.direction = direction;
    }

    public BusStop(String name, String description, String latitude, String longitude) {
        this.stopName = name;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getStopName() {
        return stopName;
    }

    public String getStopCode() {
        return stopCode;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /** The marker text under the name: the stop's area. */
    public String getSnippet() {
        return description;
    }
}
