package com.fendelor.bus.bangalorecitybus.model;

/**
 * One row of the fare table: a stage and its adult, child and senior citizen fares.
 */
public class FareEntry {

    private String stage;
    private String adult;
    private String child;
    private String seniorCitizen;

    public FareEntry(String stage, String adult, String child, String seniorCitizen) {
        this.stage = stage;
        this.adult = adult;
        this.child = child;
        this.seniorCitizen = seniorCitizen;
    }

    public String getStage() {
        return stage;
    }

    public String getAdult() {
        return adult;
    }

    public String getChild() {
        return child;
    }

    public String getSeniorCitizen() {
        return seniorCitizen;
    }
}
