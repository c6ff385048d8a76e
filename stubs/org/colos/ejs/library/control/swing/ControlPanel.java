// Stand-in for EJS's ControlPanel: a panel holding other elements, laid out "border" or in one row ("hbox").
// Its "size" is left to the layout: the buttons show their image names, wider than the images.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Component getComponent() { return panel; }

  @Override
  protected void set(String property) {
    if (property.equals("layout")) {
      panel.setLayout("border".equals(string(property)) ? new BorderLayout() : new BoxLayout(panel, BoxLayout.X_AXIS));
    }
  }
}
