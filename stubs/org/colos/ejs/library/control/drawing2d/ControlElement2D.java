// Stand-in for EJS's ControlElement2D: the base of the elements drawn in a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlElement2D extends ControlElement {
  protected abstract void draw(Graphics2D g, ControlDrawingPanel2D panel);

  // Widens the range {minimum x, maximum x, minimum y, maximum y} to hold the element's data
  protected void extend(double[] range) { }

  // Whether a mouse press at this pixel grabs the element to drag it
  protected boolean grabs(ControlDrawingPanel2D panel, int x, int y) { return false; }

  // Dragged to the point (x, y): sets its view variables as the user, then runs its "dragAction"
  protected void dragTo(double x, double y) { }

  protected void dragged() { control.userAction(string("dragAction")); }
}
