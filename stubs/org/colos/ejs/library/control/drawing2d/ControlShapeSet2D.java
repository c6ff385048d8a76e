// Stand-in for EJS's ControlShapeSet2D: "numberOfElements" shapes, the i-th at ("x"[i], "y"[i]).
package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;

public class ControlShapeSet2D extends ControlShape2D {
  @Override
  protected void draw(Graphics2D g, ControlDrawingPanel2D panel) {
    double[] x = (double[]) value("x"), y = (double[]) value("y");
    for (int i = 0; i < number("numberOfElements", 0); i++) draw(g, panel, x[i], y[i]);
  }
}
