// Stand-in for the EJS 4.2 runtime's LauncherApplet: the applet that runs a model inside a browser's page.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings({"serial", "removal"})
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  // Shows the contents of the model's window with this name inside the applet
  public void captureWindow(AbstractModel model, String name) {
    JFrame window = (JFrame) model.getView().getElement(name).getComponent();
    setContentPane(window.getContentPane());
    setPreferredSize(window.getSize());
    window.dispose();
  }
}
