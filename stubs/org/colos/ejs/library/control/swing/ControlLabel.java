// Stand-in for EJS's ControlLabel: a text label ("$\Delta$" shows as the Greek letter).
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Component getComponent() { return label; }

  @Override
  protected void set(String property) {
    if (property.equals("text")) label.setText(string(property).replace("$\\Delta$", "\u0394"));
  }
}
