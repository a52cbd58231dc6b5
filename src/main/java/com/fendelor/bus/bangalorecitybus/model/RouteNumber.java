package com.fendelor.bus.bangalorecitybus.model;

/**
 * A route offered by the trip planner: its number, its route id, the "first To last" label and
 * its stop names joined by commas.
 */
public class RouteNumber {

    private String number;
    private String routeId;
    private String name;
    private String stops;

    public RouteNumber(String number, String routeId, String name, String stops) {
        this.number = number;
        this.routeId = routeId;
        this.name = name;
        this.stops = stops;
    }

    public String getNumber() {
        return number;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getName() {
        return name;
    }

    public String getStops() {
        return stops;
    }
}
