/*
 * Steps an Euler model of a ball thrown upward and compares the plotted numeric trail with the
 * analytic one. The reset, reset-time and clear buttons are each checked for what they leave on
 * the plot. Further tests check that the tool button opens a data table of both trails, and that
 * the applet puts its main window in the host while the plot frame stays separate.
 */
package CyraRio.ch02.EulerFallingBallAnalysis_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;

import applet.AppletHost;

public class EulerFallingBallAnalysisTest {
  private final EulerFallingBallAnalysis model = new EulerFallingBallAnalysis(new String[0]);

  private void click(String button) {
    ((JButton) model._view.getElement(button).getComponent()).doClick();
  }

  /**
   * Returns the newest point of a trail, as {t, y}.
   */
  private static double[] last(List<double[]> points) { return points.get(points.size() - 1); }

  @Test
  public void stepsPlotBothSolutionsAndResetTimeClearAndResetEmptyThePlot() {
    click("stepButton");
    click("stepButton");
    List<double[]> numeric = model._view.yTrail.getPoints(), analytic = model._view.yAnalyticTrail.getPoints();
    // The trail holds the starting point plus one point per step, so two steps give 3.
    assertEquals(3, numeric.size());
    // With y0 0.5, vy0 10, g 9.8 and dt 0.1, the first Euler step uses the old velocity: y becomes
    // 1.5 and vy becomes 9.02. The second step adds 0.902, so y is 2.402 at t 0.2.
    assertArrayEquals(new double[] {0.2, 0.5 + 1 + 0.902}, last(numeric), 1e-12);
    // The analytic value is y0 + vy0·t − g·t²/2 = 0.5 + 2 − 4.9·0.04 at t 0.2.
    assertArrayEquals(new double[] {0.2, 0.5 + 2 - 0.196}, last(analytic), 1e-12);
    click("startStopButton");
    // Reset time is pressed while playing, so it is expected to pause the simulation as well as
    // rewind t and the trail.
    click("resetTimeButton");
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t, 0);
    assertEquals(1, numeric.size());
    assertArrayEquals(new double[] {0, 0.5}, last(analytic), 0);
    click("stepButton");
    click("clearButton");
    // After a step, clear leaves the trail with a single point again.
    assertEquals(1, numeric.size());
    click("stepButton");
    click("resetButton");
    assertEquals(1, numeric.size());
    assertArrayEquals(new double[] {0, 0.5}, last(numeric), 0);
  }

  @Test
  public void toolButtonShowsBothTrailsInTheDataTool() {
    click("stepButton");
    click("toolButton");
    JFrame tool = null;
    // The data tool opens in a window of its own, so it is found by title among all open windows.
    for (Window window : Window.getWindows()) {
      if (window instanceof JFrame && "Data Tool".equals(((JFrame) window).getTitle())) tool = (JFrame) window;
    }
    JTable table = (JTable) ((JScrollPane) tool.getContentPane().getComponent(0)).getViewport().getView();
    // One step gives two rows, for the starting point and the step.
    assertEquals(2, table.getRowCount());
    assertEquals("analytic", table.getColumnName(3));
    assertEquals(model.t, table.getValueAt(1, 0));
    assertEquals(model.y, table.getValueAt(1, 1));
    assertEquals(model.yAnalytic, table.getValueAt(1, 3));
  }

  @Test
  public void appletShowsTheMainWindowInsideTheHostAndThePlotInItsOwn() throws Exception {
    JFrame host = AppletHost.open(EulerFallingBallAnalysisApplet.class.getName());
    LauncherApplet applet = (LauncherApplet) host.getContentPane().getComponent(0);
    EulerFallingBallAnalysis inApplet = (EulerFallingBallAnalysis) applet._model;
    assertSame(applet.getContentPane(), inApplet._view.getElement("ballPlottingPanel").getComponent().getParent());
    // The plot frame is expected to stay open as its own window rather than be captured into the
    // applet.
    assertTrue(inApplet._view.getElement("dataFrame").getComponent().isShowing());
    ((JButton) inApplet._view.getElement("stepButton").getComponent()).doClick();
    assertEquals(2, inApplet._view.yTrail.getPoints().size());
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertTrue(applet._simulation.isPaused());
  }
}
