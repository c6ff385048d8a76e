/*
 * Runs an Euler falling-ball model that starts playing by itself and prints each step's Euler and
 * analytic values. The test waits until the model pauses below ground, then compares the printed
 * text and a red window. It also checks that the applet plays at start and pauses when its host
 * closes, and that command-line options to main set the look and feel and window decoration.
 */
package CyraRio.ch02.EulerFallingBall_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import applet.AppletHost;

// By name: the programs that the last test starts print while they play
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EulerFallingBallTest {

  @Test
  public void playsByItselfPrintingEachStepAndPausesOnceTheBallIsBelowGround() throws Exception {
    PrintStream standardOutput = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is captured here and restored in the finally block, so later tests still
    // print normally.
    System.setOut(new PrintStream(printed, true));
    EulerFallingBall model;
    try {
      model = new EulerFallingBall(new String[0]);
      assertTrue(model._simulation.isPlaying());
      // 50 frames per second sets a timer delay of 20 ms. The loop below then polls every 50 ms
      // until the model pauses itself.
      model._simulation.setFPS(50);
      while (model._simulation.isPlaying()) Thread.sleep(50);
    } finally {
      System.setOut(standardOutput);
    }
    // 22 steps of 0.1 take y from 0 to −0.638, the first value below zero.
    assertEquals(22, model.counter);
    assertEquals(-0.638, model.y, 1e-9);
    // Line separators are turned into \n so the expected strings match on any platform.
    String text = printed.toString().replace(System.lineSeparator(), "\n");
    // The first step from y 0 with vy 10 gives Euler y = 1.0, and analytic y = 1 − 4.9·0.01 =
    // 0.951.
    assertTrue(text.startsWith("counter=1  time=0.1\nEuler: y=1.0  vy=9.02\nAnalytic: y=0.951 vy=9.02\n\ncounter=2"));
    assertTrue(text.endsWith("counter=22  time=2.2000000000000006\nEuler: y=-0.638000000000006  vy=-11.560000000000006\n"
        + "Analytic: y=-1.7160000000000082 vy=-11.56000000000001\n\n"));
    JFrame window = (JFrame) model._view.getElement("EmptyFrame").getComponent();
    assertTrue(window.isShowing());
    assertEquals(Color.red, window.getContentPane().getBackground());
  }

  @Test
  public void appletRunsTheModelInsideTheHostAndStopsWhenItCloses() throws Exception {
    JFrame host = AppletHost.open(EulerFallingBallApplet.class.getName());
    LauncherApplet applet = (LauncherApplet) host.getContentPane().getComponent(0);
    assertTrue(applet._simulation.isPlaying());
    assertEquals(Color.red, applet.getContentPane().getBackground());
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertTrue(applet._simulation.isPaused());
  }

  @Test
  public void withOptionsMainSetsTheLookAndFeelAndTheWindowDecoration() {
    EulerFallingBall.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // A second call switches back to Metal with decorated windows, which shows that each option
    // takes effect on its own.
    EulerFallingBall.main(new String[] {"-_lookAndFeel", "Metal", "-_decorateWindows"});
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
  }
}
