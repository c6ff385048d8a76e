// Stand-in for the EJS 4.2 runtime's View: what a simulation asks of its generated view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void read();
  void read(String variable);
  void reset();
  void update();
  ControlElement getElement(String name);
}
