/*
 * Checks a falling-ball model that takes one Euler step per click with dt 0.01, and that the
 * reset-time and reset buttons restore its values. A mouse test drags the ball and the tip of its
 * velocity arrow on the drawing panel, in world coordinates. The applet test checks that the model
 * runs inside AppletHost and pauses when the host window closes.
 */
package CyraRio.ch02.EulerFallingBallVisualization_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.drawing2d.ControlDrawingPanel2D;
import org.junit.Test;

import applet.AppletHost;

public class EulerFallingBallVisualizationTest {
  private final EulerFallingBallVisualization model = new EulerFallingBallVisualization(new String[0]);

  private void click(String button) {
    ((JButton) model._view.getElement(button).getComponent()).doClick();
  }

  @Test
  public void stepTakesAnEulerStepResetTimeRewindsAndResetRestoresAll() {
    click("stepButton");
    // Starting from y 0.5, vy 10 and g 9.8, one step of 0.01 gives y 0.5 + 10·0.01 = 0.6 and vy 10
    // − 0.098 = 9.902.
    assertEquals(0.01, model.t, 1e-12);
    assertEquals(0.6, model.y, 1e-12);
    assertEquals(9.902, model.vy, 1e-12);
    // g is changed before the reset buttons are pressed, so the test can show that the full reset
    // restores it to 9.8.
    model.g = 1;
    click("resetTimeButton");
    assertEquals(0, model.t, 0);
    assertEquals(0.5, model.y, 0);
    assertEquals(10, model.vy, 0);
    click("resetButton");
    assertEquals(9.8, model.g, 0);
  }

  @Test
  public void draggingMovesTheBallVerticallyAndTheArrowTipSetsTheVerticalVelocity() throws Exception {
    ControlDrawingPanel2D panel = (ControlDrawingPanel2D) model._view.getElement("ballPlottingPanel");
    // The press lands on the ball at (0, 0.5), and the horizontal part of the drag is expected to
    // be ignored.
    drag(panel, 0, 0.5, 2, -2);
    assertEquals(0, model.x0, 0);
    // A tolerance of 0.1 allows for the rounding of world coordinates to whole pixels.
    assertEquals(-2, model.y, 0.1);
    // The press lands where the test expects the arrow's tip: the ball's y of −2 plus vy of 10.
    // Dragging the tip to −2 + 4 should then make vy 4.
    drag(panel, 0, -2 + 10, 1, -2 + 4);
    assertEquals(0, model.vx0, 0);
    assertEquals(4, model.vy, 0.1);
  }

  // Drags with the mouse between two points in world coordinates, on the event thread so that the window's layout
  // does not change between reading the pixels and the mouse events
  private static void drag(ControlDrawingPanel2D panel, double fromX, double fromY, double toX, double toY)
      throws Exception {
    Component component = panel.getComponent();
    SwingUtilities.invokeAndWait(() -> {
      // Only a press and a drag are sent, and no release follows.
      component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
          panel.pixelX(fromX), panel.pixelY(fromY), 1, false, MouseEvent.BUTTON1));
      component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK,
          panel.pixelX(toX), panel.pixelY(toY), 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  public void appletRunsTheBallInsideTheHost() throws Exception {
    JFrame host = AppletHost.open(EulerFallingBallVisualizationApplet.class.getName());
    LauncherApplet applet = (LauncherApplet) host.getContentPane().getComponent(0);
    EulerFallingBallVisualization inApplet = (EulerFallingBallVisualization) applet._model;
    assertSame(applet.getContentPane(), inApplet._view.getElement("ballPlottingPanel").getComponent().getParent());
    ((JButton) inApplet._view.getElement("stepButton").getComponent()).doClick();
    // t starts at 0 in the applet too, so one step of 0.01 gives 0.01.
    assertEquals(0.01, inApplet.t, 1e-12);
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertTrue(applet._simulation.isPaused());
  }
}
