/*
 * Finds subway routes between two stations with a best-first search over an undirected station
 * graph, then renders the chosen routes as Chinese text with distance, transfers and fare.
 * initEdigList fills edgeList from parallel line and station arrays. findNearestPath repeatedly
 * takes the lightest open path in pathList and hands its last station to go2NextSation, which
 * branches it along each edge to an unvisited neighbour. Paths that reach the destination move to
 * completePathList, where getBest2Plan picks the shortest and the fewest-transfer entries for the
 * two output methods. reInit must run between queries, because the search lists, the visited
 * stations and the chosen positions all live on the instance.
 */
package com.welbetor.dijkstra;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：存储路径信息，计算路径的类
 */
public class SubwayGraph {

    /**
     * Open paths still being extended; each path's weight is the sum of the edge distances walked
     * so far.
     */
    private List<SubwayPath> pathList = new ArrayList<SubwayPath>();// 待比较路径
    /**
     * Index into pathList of the path that the current go2NextSation call extends; findNearestPath
     * sets it before each call.
     */
    private int minPathPos = -1;// 权重最小路径位置
    private double minWeight = 0;
    /**
     * Stays null until an initEdigList call, and getNearStationEdge reads it, so edges must be
     * built before any search.
     */
    private List<Edge> edgeList = null;// 边的列表，以站点链接关系为数据
    /**
     * Stations already expanded as the end of some path; getNearStationEdge skips edges leading
     * into them, which keeps paths from looping back.
     */
    private ArrayList<String> tempUseStation = new ArrayList<String>();// 临时已用站点信息
    /**
     * Paths that ended at the destination, in the order they were found; bestWeightPos and
     * bestChangeNumPos index into this list.
     */
    private List<SubwayPath> completePathList = new ArrayList<SubwayPath>();
    /**
     * Both positions are set by getBest2Plan and read by the output methods; they stay 0 until
     * then.
     */
    private int bestWeightPos = 0;// 最小路径权重在完成链表的位置
    private int bestChangeNumPos = 0;// 最少换乘次数路径在完成链表的位置

    public List<SubwayPath> getCompletePathList() {
        return completePathList;
    }

    public void setCompletePathList(List<SubwayPath> completePathList) {
        this.completePathList = completePathList;
    }

    /**
     * Clears every piece of search state but keeps edgeList, so a graph built once can serve many
     * queries.
     */
    public void reInit() {
        pathList.clear();// 待比较路径
        minPathPos = -1;// 权重最小路径位置
        minWeight = 0;
        tempUseStation.clear();
        completePathList.clear();
        bestChangeNumPos = 0;
        bestWeightPos = 0;
    }

    /**
     * Line i in lineArray pairs with the station sequence stationArray[i], and each pair of
     * neighbouring stations becomes one edge of distance 1.0, so path weight counts stops. A
     * second call appends to the existing list rather than replacing it.
     */
    public void initEdigList(String[] lineArray, String[][] stationArray) {
        if (edgeList == null) {
            edgeList = new ArrayList<Edge>();
        }

        for (int i = 0; i < lineArray.length; i++) {
            for (int j = 1; j < stationArray[i].length; j++) {
                edgeList.add(new Edge(stationArray[i][j - 1], stationArray[i][j], 1.0, 1, lineArray[i]));
            }
        }
    }

    /**
     * Like the overload above, but the distance comes from stationDisArr[i][j-1], the gap between
     * stations j-1 and j of line i; a line of 4 stations needs at least 3 distances.
     */
    public void initEdigList(String[] lineArray, String[][] stationArray, double[][] stationDisArr) {
        if (edgeList == null) {
            edgeList = new ArrayList<Edge>();
        }

        for (int i = 0; i < lineArray.length; i++) {
            for (int j = 1; j < stationArray[i].length; j++) {
                edgeList.add(new Edge(stationArray[i][j - 1], stationArray[i][j], stationDisArr[i][j - 1], 1, lineArray[i]));
            }
        }
    }

    /**
     * 功能：获取附近站点的权重，并返回
     */
    public ArrayList<Edge> getNearStationEdge(String statinName) {
        ArrayList<Edge> list = new ArrayList<Edge>();


        for (int i = 0; i < edgeList.size(); i++) {
            Edge e = edgeList.get(i);

            // Each neighbouring pair is stored as one edge, so an edge matches from either end;
            // edges whose other end is already in tempUseStation are left out.
            if (e.getFrom().equals(statinName) && (!tempUseStation.contains(e.getTo()))) {
                // 因为是互相指向，所以两个都可以

                list.add(e);
            } else if (e.getTo().equals(statinName) && (!tempUseStation.contains(e.getFrom()))) {
                list.add(e);

            }
        }
        return list;// list如果arraylist的size为0，也不能返回为空
    }

    public Boolean findNearestPath(String from, String to) {


        SubwayPath p = new SubwayPath();// 是个新分支，本路径中仅有起点站，权重为0
        p.getPath().add(new Station(from, ""));// 加起点站
        p.setPathWeight(0);
        minWeight = 0;
        minPathPos = 0;

        pathList.add(p);
        Boolean b = false;

        // Each pass extends the lightest open path by one station; the loop ends once every open
        // path has reached the destination or a dead end, so completePathList collects all routes
        // found, not just the first.
        while (pathList.size() > 0) {
            // 在待比较链表中找到当前适合的路径
            minPathPos = getMinPos(pathList);


            // The chosen path's last station is where the next step starts.
            String nFrom = pathList.get(minPathPos).getPath().get(pathList.get(minPathPos).getPath().size() - 1)
                    .getStationName();

            b = go2NextSation(nFrom, to);
            if (b) {
                return b;
            }

        }
        return false;
    }

    /**
     * Linear scan with strict <, so on equal weights the earliest path wins; an empty list, or
     * weights all at or above 900000000, give 0.
     */
    public int getMinPos(List<SubwayPath> list) {
        double minWeight = 900000000;
        int minPathPos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPathWeight() < minWeight) {
                minWeight = list.get(i).getPathWeight();
                minPathPos = i;
            }
        }
        return minPathPos;
    }

    public int getBest2Plan() {
        double minWeight = 999999.0;
        int minChangeNum = 1000;

        // Strict comparisons keep the earliest of tied paths for both picks, and the winners are
        // stored in the fields for the output methods.
        for (int i = 0; i < completePathList.size(); i++) {
            if (completePathList.get(i).getPathWeight() < minWeight) {
                minWeight = completePathList.get(i).getPathWeight();
                bestWeightPos = i;
            }

            if (completePathList.get(i).getChangeNum() < minChangeNum) {
                minChangeNum = completePathList.get(i).getChangeNum();
                bestChangeNumPos = i;
            }
        }
        // This returns bestChangeNumPos only when the fewest-transfer route is less than 1 km longer
        // than the shortest route and costs the same fare; otherwise it returns -1. For example,
        // 10.4 km and 9.8 km both cost 4, so it returns bestChangeNumPos. If completePathList is
        // empty, get() throws.
        return Math.abs(this.completePathList.get(this.bestChangeNumPos).getPathWeight()
                - this.completePathList.get(this.bestWeightPos).getPathWeight()) < 1
                && this.getTakeMoney(this.completePathList.get(this.bestChangeNumPos).getPathWeight()) == this
                .getTakeMoney(this.completePathList.get(this.bestWeightPos).getPathWeight()) ? this.bestChangeNumPos : -1;
    }

    /**
     * Relies on getBest2Plan having set bestWeightPos; before that it is 0 and the first completed
     * path is shown.
     */
    public String getOutPutWeightMin() {
        String result = "";
        SubwayPath path = this.getCompletePathList().get(this.bestWeightPos);
        List<Station> stationList = path.getPath();

        // Each station holds the line used to leave it, so the first station's line is the line
        // boarded.
        Station station = stationList.get(0);
        String lineName = station.getLineName();
        result += "乘坐《" + lineName + "》" + "从【" + station.getStationName() + "】";

        int i = 1;
        // Only middle stations are checked: a change of line name at a station means the rider
        // switches there. For A(L1) B(L1) C(L2) D the text reads 乘坐《L1》从【A】在【C】换乘《L2》到达【D】.
        for (; i < stationList.size() - 1; i++) {
            Station station1 = stationList.get(i);
            if (!lineName.equals(station1.getLineName())) {
                result += "在【" + station1.getStationName() + "】";
                result += "换乘《" + station1.getLineName() + "》";
                lineName = station1.getLineName();
            }
        }
        // After the loop i equals size-1, the destination, whose line name stays empty because it
        // is never left.
        Station station1 = stationList.get(i);
        result += "到达【" + station1.getStationName() + "】";

        result += ":最短距离:" + String.format("%.1f", path.getPathWeight()) + "公里,";
        if (path.getChangeNum() > 0) {
            result += "换乘" + path.getChangeNum() + "次，";
        }
        result += "票价:" + this.getTakeMoney(path.getPathWeight());
        result += "元\n";
        return result;
    }

    public String getOutPutChangeNumMin() {
        String result = "";
        // This relies on bestChangeNumPos having been set by getBest2Plan.
        SubwayPath path = this.getCompletePathList().get(this.bestChangeNumPos);
        List<Station> stationList = path.getPath();

        // Same rendering as getOutPutWeightMin, applied to the fewest-transfer path.
        Station station = stationList.get(0);
        String lineName = station.getLineName();
        result += "乘坐《" + lineName + "》" + "从【" + station.getStationName() + "】";

        int i = 1;
        for (; i < stationList.size() - 1; i++) {
            Station station1 = stationList.get(i);
            if (!lineName.equals(station1.getLineName())) {
                result += "在【" + station1.getStationName() + "】";
                result += "换乘《" + station1.getLineName() + "》";
                lineName = station1.getLineName();
            }
        }
        Station station1 = stationList.get(i);
        result += "到达【" + station1.getStationName() + "】";

        result += ":最短距离:" + String.format("%.1f", path.getPathWeight()) + "公里,";
        if (path.getChangeNum() > 0) {
            result += "换乘" + path.getChangeNum() + "次，";
        }
        result += "票价:" + this.getTakeMoney(path.getPathWeight());

        result += "元\n";
        return result;
    }

    /**
     * 功能：已知起点,去一个站的下一站。无论是否去下一级，这个已经走过的站点信息得保存下，防止以后又走这个站点的路 参数1：起点。参数2：终点
     */
    public Boolean go2NextSation(String from, String to) {
        ArrayList<Edge> nearEdge = getNearStationEdge(from);

        SubwayPath curPath = pathList.get(minPathPos);// 找出当前读取链表

        if (nearEdge.size() != 0) {
            // Edges are walked from last to first so that index 0 comes last: every other edge
            // first copies curPath unchanged into a new branch, and only then does index 0 extend
            // curPath in place, keeping it at minPathPos.
            for (int i = nearEdge.size() - 1; i >= 0; i--) {


                Edge e = nearEdge.get(i);
                String nextStation;
                if (e.getFrom().equals(from)) {// 找到下一站的名字
                    nextStation = e.getTo();
                } else {
                    nextStation = e.getFrom();
                }
                int size = curPath.getPath().size();
                // 获取边的路线名，换乘路线达到次数+1
                if (i != 0) {
                    SubwayPath subwayPath = new SubwayPath(curPath);
                    // The station just left is tagged with this edge's line before the next
                    // station is appended with an empty line name.
                    subwayPath.getPath().get(size - 1).setLineName(e.getLineName());
                    subwayPath.getPath().add(new Station(nextStation, ""));// 上一站跳转名有用

                    // A transfer is counted when the station just left was left on a different
                    // line than the station before it; A left on L1 then B left on L2 gives one.
                    // With size 1 there is no earlier station, so the first step never counts.
                    if (size > 1) { // 当上一条是不同的线路的到下一条才是换乘。名字不同也算换乘
                        if (!subwayPath.getPath().get(size - 1).getLineName()
                                .equals(subwayPath.getPath().get(size - 2).getLineName())) {
                            subwayPath.addChangeNum();
                        }
                    }
                    subwayPath.addPathWeight(e.getDis());// 权重更新到分支中
                    pathList.add(subwayPath);
                } else {
                    // 当前路线更新吧
                    {
                        // Extends the current path itself rather than a copy, applying the same
                        // line tagging, weight and transfer rules as a branch.
                        curPath.getPath().get(curPath.getPath().size() - 1).setLineName(e.getLineName());
                        curPath.getPath().add(new Station(nextStation, ""));// 上一站跳转名有用
                        curPath.setPathWeight(e.getDis() + curPath.getPathWeight());// 当前分支权重更新
                        if (size > 1) { // 当上一条是不同的线路的到下一条才是换乘。名字不同也算换乘
                            if (!curPath.getPath().get(size - 1).getLineName()
                                    .equals(curPath.getPath().get(size - 2).getLineName())) {
                                curPath.addChangeNum();
                            }
                        }
                    }
                }

                // The start station is marked only after all its edges are taken, so later
                // expansions will not step back into it.
                if (!tempUseStation.contains(from)) {
                    tempUseStation.add(from);// 临时已用站点添加(如果有就不添加)
                }

                if (nextStation.equals(to)) {
                    // A branch created above was appended, so it sits at the end of pathList.
                    // In-place extension leaves the finished path at minPathPos.
                    int donePos = i != 0 ? pathList.size() - 1 : minPathPos;
                    completePathList.add(pathList.get(donePos));
                    pathList.remove(donePos);
                }


            }
        } else {
            // No unvisited neighbour remains, so this path can never reach the destination and is
            // dropped.
            pathList.remove(minPathPos);// 当前路径是条死路,可以去掉
        }

        return false;
    }


    /**
     * Fare bands by distance: up to 6 gives 3, up to 12 gives 4, up to 22 gives 5, up to 32 gives
     * 6.
     */
    public int getTakeMoney(double dis) {
        if (dis <= 6) {
            return 3;
        }
        if (dis <= 12) {
            return 4;
        }
        if (dis <= 22) {
            return 5;
        }
        if (dis <= 32) {
            return 6;
        }

        // Beyond 32 each started 20 adds one: 40 gives 6 + ceil(8/20) = 7, and 52.5 gives 6 +
        // ceil(1.025) = 8.
        return (int) (6 + Math.ceil((dis - 32) / 20));
    }

    public List<SubwayPath> getPathList() {
        return pathList;
    }

    /**
     * Swaps the list that the search adds to and removes from while running; reInit clears
     * whichever list is set.
     */
    public void setPathList(List<SubwayPath> pathList) {
        this.pathList = pathList;
    }

    public int getMinPathPos() {
        return minPathPos;
    }

    public void setMinPathPos(int minPathPos) {
        this.minPathPos = minPathPos;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
    }

    public List<Edge> getEdgeList() {
        return edgeList;
    }

    public void setEdgeList(List<Edge> edgeList) {
        this.edgeList = edgeList;
    }

    public ArrayList<String> getTempUseStation() {
        return tempUseStation;
    }

    public void setTempUseStation(ArrayList<String> tempUseStation) {
        this.tempUseStation = tempUseStation;
    }

    public int getBestWeightPos() {
        return bestWeightPos;
    }

    public void setBestWeightPos(int bestWeightPos) {
        this.bestWeightPos = bestWeightPos;
    }

    public int getBestChangeNumPos() {
        return bestChangeNumPos;
    }

    public void setBestChangeNumPos(int bestChangeNumPos) {
        this.bestChangeNumPos = bestChangeNumPos;
    }


}
