// Stand-in for EJS's ControlParsedNumberField: a field showing a number view "variable" in its "format". When
// "editable", Enter sets the variable to the number typed; text that is not a number puts the old value back.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField(6);
  private String shown; // the text last shown: what the user types stays until the value changes

  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      try {
        control.userSet(string("variable"), Double.parseDouble(field.getText()));
      } catch (NumberFormatException notANumber) {
        shown = null;
        update();
      }
    });
  }

  @Override
  public Component getComponent() { return field; }

  @Override
  protected void set(String property) {
    if (property.equals("editable")) field.setEditable(bool(property));
  }

  @Override
  protected void update() {
    String text = new DecimalFormat(string("format")).format(number("variable", 0));
    if (!text.equals(shown)) field.setText(shown = text);
  }
}
