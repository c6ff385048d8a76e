// Stand-in for EJS's ControlFrame: a window of a view. With "exit" true, closing it runs "onExit" and ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame;

  public ControlFrame() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    frame = new JFrame(screens[screen < screens.length ? screen : 0].getDefaultConfiguration());
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (!bool("exit")) return;
        control.call(string("onExit"));
        System.exit(0);
      }
    });
  }

  @Override
  public Component getComponent() { return frame; }
  @Override
  protected Container container() { return frame.getContentPane(); }

  @Override
  protected void set(String property) {
    switch (property) {
      case "title": frame.setTitle(string(property)); break;
      case "visible": frame.setVisible(bool(property)); break;
      case "background": frame.getContentPane().setBackground(color(property, null)); break;
      case "size":
        String[] size = string(property).split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        frame.validate();
        break;
      default:
    }
  }
}
