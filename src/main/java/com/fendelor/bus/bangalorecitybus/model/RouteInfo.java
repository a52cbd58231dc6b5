/*
 * Pairs a route's name and code, with an optional route number.
 */
package com.fendelor.bus.bangalorecitybus.model;

public class RouteInfo {

    /**
     * Has no getter. It is set only by the three-argument constructor.
     */
    private int routeNumber;
    private String name;
    private String code;

    public RouteInfo(int routeNumber, String name, String code) {
        this.routeNumber = routeNumber;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Leaves routeNumber at the int default of 0, so this cannot be told apart from a route
     * explicitly numbered 0.
     */
    public RouteInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
