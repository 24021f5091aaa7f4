/*
 * Pairs a station name with a line name; only the line name can change after construction, through
 * setLineName.
 */
package com.welbetor.dijkstra;

/**
 * 功能：路径中的一站，lineName 是从这站出发所乘的路线
 */
public class Station {

    private String stationName;
    private String lineName;

    public Station(String stationName, String lineName) {
        this.stationName = stationName;
        this.lineName = lineName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}
