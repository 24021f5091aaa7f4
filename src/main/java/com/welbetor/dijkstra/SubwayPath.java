/*
 * Builds up one route as an ordered list of Station objects, with a running distance added through
 * addPathWeight and a transfer count raised one at a time by addChangeNum.
 */
package com.welbetor.dijkstra;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：一条路径：经过的站点、权重（距离）和换乘次数
 */
public class SubwayPath {

    private List<Station> path = new ArrayList<Station>();
    private double pathWeight = 0;
    private int changeNum = 0;

    public SubwayPath() {
    }

    /**
     * 分支：复制站点对象，分支改写路线名不影响原路径
     */
    public SubwayPath(SubwayPath other) {
        for (Station station : other.getPath()) {
            path.add(new Station(station.getStationName(), station.getLineName()));
        }
        pathWeight = other.getPathWeight();
        changeNum = other.getChangeNum();
    }

    public List<Station> getPath() {
        // Returns the list itself, not a copy, so callers add stations to this path through it.
        return path;
    }

    public double getPathWeight() {
        return pathWeight;
    }

    public void setPathWeight(double pathWeight) {
        this.pathWeight = pathWeight;
    }

    public void addPathWeight(double weight) {
        pathWeight += weight;
    }

    public int getChangeNum() {
        return changeNum;
    }

    public void addChangeNum() {
        changeNum++;
    }
}
