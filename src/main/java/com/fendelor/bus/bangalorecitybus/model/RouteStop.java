package com.fendelor.bus.bangalorecitybus.model;

/**
 * A route in one direction with its stops: id, route number, route id (number and direction,
 * such as 500D-U) and the stop names joined by commas in route order.
 */
public class RouteStop {

    private int id;
    private String routeNumber;
    private String name;
    public String stops;

    public RouteStop(int id, String routeNumber, String name, String stops) {
        this.id = id;
        this.routeNumber = routeNumber;
        this.name = name;
        this.stops = stops;
    }

    public String getRouteNumber() {
        return routeNumber;
    }

    public String getName() {
        return name;
    }
}
