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
    assertEquals(0.01, model.t, 1e-12);
    assertEquals(0.6, model.y, 1e-12);
    assertEquals(9.902, model.vy, 1e-12);
    model.g = 1;
    click("resetTimeButton");
    assertEquals(0, model.t, 0);
    assertEquals(0.5, model.y, 0);
    assertEquals(10, model.vy, 0);
    click("resetButton");
    assertEquals(9.8, model.g, 0);
  }

  @Test
  public void draggingMovesTheBallVerticallyAndTheArrowTipSetsTheVerticalVelocity() {
    ControlDrawingPanel2D panel = (ControlDrawingPanel2D) model._view.getElement("ballPlottingPanel");
    Component component = panel.getComponent();
    drag(component, panel.pixelX(0), panel.pixelY(0.5), panel.pixelX(2), panel.pixelY(-2));
    assertEquals(0, model.x0, 0);
    assertEquals(-2, model.y, 0.1);
    drag(component, panel.pixelX(0), panel.pixelY(-2 + 10), panel.pixelX(1), panel.pixelY(-2 + 4));
    assertEquals(0, model.vx0, 0);
    assertEquals(4, model.vy, 0.1);
  }

  private static void drag(Component component, int fromX, int fromY, int toX, int toY) {
    component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
        fromX, fromY, 1, false, MouseEvent.BUTTON1));
    component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK,
        toX, toY, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void appletRunsTheBallInsideTheHost() throws Exception {
    JFrame host = AppletHost.open(EulerFallingBallVisualizationApplet.class.getName());
    LauncherApplet applet = (LauncherApplet) host.getContentPane().getComponent(0);
    EulerFallingBallVisualization inApplet = (EulerFallingBallVisualization) applet._model;
    assertSame(applet.getContentPane(), inApplet._view.getElement("ballPlottingPanel").getComponent().getParent());
    ((JButton) inApplet._view.getElement("stepButton").getComponent()).doClick();
    assertEquals(0.01, inApplet.t, 1e-12);
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertTrue(applet._simulation.isPaused());
  }
}
