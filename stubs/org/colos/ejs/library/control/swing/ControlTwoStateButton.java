// Stand-in for EJS's ControlTwoStateButton: a button whose state is a boolean view "variable"; in state on it shows
// "imageOn" and runs "actionOn" when clicked, else "imageOff" and "actionOff".
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  @Override
  protected String action() { return bool("variable") ? "actionOn" : "actionOff"; }

  @Override
  protected void set(String property) {
    if (property.equals("tooltip")) super.set(property);
    else update();
  }

  @Override
  protected void update() {
    String image = string(bool("variable") ? "imageOn" : "imageOff");
    if (image != null) image(image);
  }
}
