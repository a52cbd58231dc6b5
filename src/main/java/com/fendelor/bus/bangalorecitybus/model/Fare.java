/*
 * Holds one fare entry as a plain value object: a source stop, a destination stop, a route name
 * and a price. It has no validation and no setters, but its fields are public and can be changed
 * directly.
 */
package com.fendelor.bus.bangalorecitybus.model;

public class Fare {

    public String source;
    public String destination;
    public String routeName;
    /**
     * Stored as given with no range check, so zero or negative amounts pass through the
     * constructor unchanged.
     */
    public double fare;

    public Fare(String source, String destination, String routeName, double fare) {
        this.source = source;
        this.destination = destination;
        this.routeName = routeName;
        this.fare = fare;
    }

    public String getRouteName() {
        return routeName;
    }

    public double getFare() {
        return fare;
    }

    public String getDestination() {
        return destination;
    }

    public String getSource() {
        return source;
    }

}
