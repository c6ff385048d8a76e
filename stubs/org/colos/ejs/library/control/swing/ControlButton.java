// Stand-in for EJS's ControlButton: a button that runs its "action". A button whose image is not found shows
// the image file's name.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new Insets(2, 2, 2, 2));
    button.addActionListener(e -> control.userAction(string(action())));
  }

  protected String action() { return "action"; }

  @Override
  public Component getComponent() { return button; }

  @Override
  protected void set(String property) {
    if (property.equals("image")) image(string(property));
    else if (property.equals("tooltip")) button.setToolTipText(string(property));
  }

  protected void image(String path) {
    URL url = getClass().getResource(path);
    button.setIcon(url == null ? null : new ImageIcon(url));
    button.setText(url == null ? path.substring(path.lastIndexOf('/') + 1) : null);
  }
}
