// Stand-in for Open Source Physics' OSPRuntime: the Swing look and feel and window decoration of the programs.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  // The translator and export tools are not used by these programs
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  // Sets the look and feel by its name ("Nimbus", "Metal"...) or class name, and whether it decorates the windows
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    String className = lookAndFeel;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception e) {
      System.err.println("Look and feel not found: " + lookAndFeel);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
