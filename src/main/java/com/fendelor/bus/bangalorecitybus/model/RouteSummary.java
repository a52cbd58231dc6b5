package com.fendelor.bus.bangalorecitybus.model;

/**
 * One row of the route search list: the stop's number in the route and its name.
 */
public class RouteSummary {

    private int stopCount;
    private String stopName;
    private String description;

    public RouteSummary(int stopCount, String stopName, String description) {
        this.stopCount = stopCount;
        this.stopName = stopName;
        this.description = description;
    }

    public int getStopCount() {
        return stopCount;
    }

    public String getStopName() {
        return stopName;
    }
}
