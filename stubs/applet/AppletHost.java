// Stand-in for the browser's applet container: runs an applet, named by its class, in a window.
// Usage: java -cp <jar> applet.AppletHost CyraRio.ch02.<Name>_pkg.<Name>Applet
package applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    open(args[0]).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  // Gives the applet a stub (codebase: the working folder), puts it in a window, calls init() and start(),
  // and stop() then destroy() when the window closes
  public static JFrame open(String appletClass) throws Exception {
    Applet applet = (Applet) Class.forName(appletClass).getDeclaredConstructor().newInstance();
    URL codebase = Paths.get("").toAbsolutePath().toUri().toURL();
    applet.setStub(new AppletStub() {
      // Always true here, unlike a browser, where an applet is active only from start() until
      // stop().
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame(appletClass);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
    return frame;
  }
}
