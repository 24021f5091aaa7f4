/*
 * Describes one stretch of track between two neighbouring stations: its two end names, its length
 * in kilometres and its line. All of them are set in the constructor and have getters but no
 * setters.
 */
package com.welbetor.dijkstra;

/**
 * 功能：两站之间的边，双向使用
 */
public class Edge {

    private String from;// 起点站
    private String to;// 终点站
    private double dis;// 距离（公里）
    private String lineName;// 所属路线

    // weight 未使用，调用方都传 1
    public Edge(String from, String to, double dis, int weight, String lineName) {
        this.from = from;
        this.to = to;
        this.dis = dis;
        this.lineName = lineName;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public double getDis() {
        return dis;
    }

    public String getLineName() {
        return lineName;
    }
}
