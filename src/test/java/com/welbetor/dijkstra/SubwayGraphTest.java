/*
 * Tests SubwayGraph on tiny graphs: fares at band edges, which plan getBest2Plan picks, reuse
 * after reInit, and the printed plan text. Each routing test builds a graph and runs
 * findNearestPath. It then reads the result through getBest2Plan, the completed-path list and the
 * two output strings.
 */
package com.welbetor.dijkstra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SubwayGraphTest {

    /** Line A: S1-S2-S3 (step km each); line B: S2-S4 (step km); line C: S1-S4 (shortcut km). */
    private static SubwayGraph graph(double step, double shortcut) {
        SubwayGraph graph = new SubwayGraph();
        // Each distance row holds the gaps between consecutive stations of one line, so it is one
        // entry shorter than its station row.
        graph.initEdigList(new String[]{"A", "B", "C"},
                new String[][]{{"S1", "S2", "S3"}, {"S2", "S4"}, {"S1", "S4"}},
                new double[][]{{step, step}, {step}, {shortcut}});
        return graph;
    }

    @Test
    public void consoleProgramPrintsThePlan() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a UTF-8 buffer so the Chinese output of TestSubway.main can be
        // compared; finally restores the real stream even if main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            TestSubway.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("乘坐《13号线》从【西二旗站】在【西直门站】换乘《2号线》到达【东四十条站】:最短距离:22.1公里,换乘1次，票价:6元",
                printed.toString(StandardCharsets.UTF_8.name()).trim());
    }

    @Test
    public void fareStepsAtTheirBounds() {
        SubwayGraph graph = new SubwayGraph();
        double[] distances = {6, 6.1, 12, 12.1, 22, 22.1, 32, 32.1, 52, 52.1};
        int[] fares = {3, 4, 4, 5, 5, 6, 6, 7, 7, 8};
        // Distances sit on each band's upper bound and 0.1 km past it, e.g. 12 km costs 4 and 12.1
        // km costs 5.
        for (int i = 0; i < distances.length; i++) {
            assertEquals("fare for " + distances[i] + " km", fares[i], graph.getTakeMoney(distances[i]));
        }
    }

    @Test
    public void bothPlansWhenTheFewestChangePlanIsAKilometreLongerOrDearer() {
        // S1 to S4 is 2 km via A then B with one change, or 3 km on C with none: exactly 1 km
        // apart, and getBest2Plan returns -1.
        SubwayGraph graph = graph(1.0, 3.0);
        graph.findNearestPath("S1", "S4");
        assertEquals(-1, graph.getBest2Plan());
        assertEquals(1, graph.getCompletePathList().get(graph.getBestWeightPos()).getChangeNum());
        assertEquals("乘坐《C》从【S1】到达【S4】:最短距离:3.0公里,票价:3元\n", graph.getOutPutChangeNumMin());
        // Now 6 km against 6.5 km: under a kilometre apart, but 6.5 km passes the 6 km fare bound,
        // so the fare goes from 3 to 4.
        graph = graph(3.0, 6.5);
        graph.findNearestPath("S1", "S4");
        assertEquals(-1, graph.getBest2Plan());
    }

    @Test
    public void fewestChangePlanAloneWhenItIsUnderAKilometreLongerForTheSameFare() {
        // 2 km with one change against 2.5 km with none, both at fare 3, so the index of the path
        // with no change is returned.
        SubwayGraph graph = graph(1.0, 2.5);
        graph.findNearestPath("S1", "S4");
        int best = graph.getBest2Plan();
        assertNotEquals(graph.getBestWeightPos(), best);
        assertEquals(0, graph.getCompletePathList().get(best).getChangeNum());
    }

    @Test
    public void searchAfterReInitMatchesAFreshGraph() {
        SubwayGraph reused = graph(1.0, 3.0);
        reused.findNearestPath("S1", "S4");
        reused.getBest2Plan();
        // After the reset the graph searches a different pair and must give the same plans and
        // text as a new graph.
        reused.reInit();
        reused.findNearestPath("S2", "S1");
        SubwayGraph fresh = graph(1.0, 3.0);
        fresh.findNearestPath("S2", "S1");
        assertEquals(fresh.getBest2Plan(), reused.getBest2Plan());
        assertEquals(fresh.getOutPutWeightMin(), reused.getOutPutWeightMin());
        assertEquals(fresh.getOutPutChangeNumMin(), reused.getOutPutChangeNumMin());
    }

    @Test
    public void transfersCountedOnABranchAndOnThePathItWasCopiedFrom() {
        SubwayGraph graph = graph(1.0, 9.0);
        graph.findNearestPath("S1", "S4");
        graph.getBest2Plan();
        assertEquals("乘坐《A》从【S1】在【S2】换乘《B》到达【S4】:最短距离:2.0公里,换乘1次，票价:3元\n", graph.getOutPutWeightMin());
        graph = graph(1.0, 9.0);
        // S1 to S3 runs along A through S2, where B branches off toward S4; the printed plan must
        // show no change there.
        graph.findNearestPath("S1", "S3");
        graph.getBest2Plan();
        assertEquals("乘坐《A》从【S1】到达【S3】:最短距离:2.0公里,票价:3元\n", graph.getOutPutWeightMin());
    }

    @Test
    public void twoLinesJoiningTheStartToTheDestinationGiveTwoPlans() {
        SubwayGraph graph = new SubwayGraph();
        // Two lines link the same two stations, giving two complete paths; the 1 km line A is
        // printed as the shortest.
        graph.initEdigList(new String[]{"A", "B"}, new String[][]{{"S1", "S2"}, {"S1", "S2"}},
                new double[][]{{1.0}, {2.0}});
        graph.findNearestPath("S1", "S2");
        assertEquals(2, graph.getCompletePathList().size());
        graph.getBest2Plan();
        assertEquals("乘坐《A》从【S1】到达【S2】:最短距离:1.0公里,票价:3元\n", graph.getOutPutWeightMin());
    }
}
