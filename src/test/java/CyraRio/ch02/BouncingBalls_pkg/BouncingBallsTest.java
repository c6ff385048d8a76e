/*
 * Drives a BouncingBalls model through its own buttons and text fields, then checks the fields
 * those actions leave behind. A step is expected to move each ball by its velocity times the
 * default dt of 0.1. Balls heading out of the box turn back, and the dt field takes only numbers.
 * JUnit builds a new model for each test, so every test starts from the initial state.
 */
package CyraRio.ch02.BouncingBalls_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;

import applet.AppletHost;

public class BouncingBallsTest {
  private final BouncingBalls model = new BouncingBalls(new String[0]);

  /**
   * doClick runs the button's action listeners on the calling thread, so the model has already
   * changed when this returns.
   */
  private void click(String button) {
    ((JButton) model._view.getElement(button).getComponent()).doClick();
  }

  private JTextField type(String field, String text) {
    JTextField textField = (JTextField) model._view.getElement(field).getComponent();
    textField.setText(text);
    // postActionEvent fires the field's action listeners as pressing Enter would, and that is the
    // path the typed text takes into the model.
    textField.postActionEvent();
    return textField;
  }

  @Test
  public void stepMovesEachBallByItsVelocityAndAdvancesTimeAndResetPlacesThemAnew() {
    assertEquals("Energy=100.0000", model._method_for_ballDrawingPanel_TLmessage());
    click("startStopButton");
    assertTrue(model._simulation.isPlaying());
    click("startStopButton");
    assertTrue(model._simulation.isPaused());
    // The copies are taken while paused, so the single step below is the only change measured
    // against them.
    double t = model.t;
    double[] x = model.x.clone(), y = model.y.clone(), vx = model.vx.clone(), vy = model.vy.clone();
    click("stepButton");
    for (int i = 0; i < model.n; i++) {
      assertEquals(x[i] + vx[i] * 0.1, model.x[i], 1e-12);
      assertEquals(y[i] + vy[i] * 0.1, model.y[i], 1e-12);
    }
    assertEquals(t + 0.1, model.t, 1e-12);
    // The time field shows t to two decimals, so a step from 0 reads "0.10".
    assertEquals(String.format("%.2f", t + 0.1), ((JTextField) model._view.getElement("tField").getComponent()).getText());
    click("resetButton");
    assertEquals(0, model.t, 0);
    // Reset is expected to place the first ball somewhere new rather than back where it was.
    assertNotEquals(x[0], model.x[0], 0);
    assertEquals(100, model.energy, 1e-9);
  }

  @Test
  public void ballsThatLeaveTheBoxTurnBack() {
    // Each row is x, y, vx, vy for one ball, which needs n of at least 5. A ball at 4.99 moving at
    // 1 reaches 5.09 after one step of 0.1 and should reverse. The fifth ball already lies outside
    // but moves inward, so it keeps its sign.
    double[][] ballsXYVxVy = {{4.99, 0, 1, 0}, {-4.99, 0, -1, 0}, {0, 4.99, 0, 1}, {0, -4.99, 0, -1}, {5.5, 0, -1, 0}};
    for (int i = 0; i < ballsXYVxVy.length; i++) {
      model.x[i] = ballsXYVxVy[i][0];
      model.y[i] = ballsXYVxVy[i][1];
      model.vx[i] = ballsXYVxVy[i][2];
      model.vy[i] = ballsXYVxVy[i][3];
    }
    click("stepButton");
    assertEquals(-1, model.vx[0], 0);
    assertEquals(1, model.vx[1], 0);
    assertEquals(-1, model.vy[2], 0);
    assertEquals(1, model.vy[3], 0);
    assertEquals(-1, model.vx[4], 0); // outside, but already coming back
  }

  @Test
  public void dtFieldTakesANumberAndIgnoresOtherText() {
    type("dtField", "0.05");
    assertEquals(0.05, model.dt, 0);
    double t = model.t;
    click("stepButton");
    assertEquals(t + 0.05, model.t, 1e-12);
    // Text that is not a number leaves dt at 0.05, and the field is rewritten with the current
    // value to three decimals.
    assertEquals("0.050", type("dtField", "abc").getText());
    assertEquals(0.05, model.dt, 0);
  }

  @Test
  public void appletRunsTheBallsInsideTheHost() throws Exception {
    JFrame host = AppletHost.open(BouncingBallsApplet.class.getName());
    LauncherApplet applet = (LauncherApplet) host.getContentPane().getComponent(0);
    BouncingBalls inApplet = (BouncingBalls) applet._model;
    // The panel's parent is the applet's own content pane, which shows the model's window was
    // captured into the applet.
    assertSame(applet.getContentPane(), inApplet._view.getElement("ballDrawingPanel").getComponent().getParent());
    ((JButton) inApplet._view.getElement("stepButton").getComponent()).doClick();
    assertEquals(0.1, inApplet.t, 1e-12);
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertTrue(applet._simulation.isPaused());
  }
}
