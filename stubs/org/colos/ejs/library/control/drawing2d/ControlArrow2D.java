// Stand-in for EJS's ControlArrow2D: an arrow from ("x", "y") of size ("sizeX", "sizeY") in "lineColor". With
// "enabledSize" its tip can be dragged, which changes its size.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public class ControlArrow2D extends ControlElement2D {
  @Override
  protected void draw(Graphics2D g, ControlDrawingPanel2D panel) {
    double x = number("x", 0), y = number("y", 0);
    int x0 = panel.pixelX(x), y0 = panel.pixelY(y);
    int x1 = panel.pixelX(x + number("sizeX", 0)), y1 = panel.pixelY(y + number("sizeY", 0));
    double angle = Math.atan2(y1 - y0, x1 - x0);
    g.setColor(color("lineColor", Color.black));
    g.drawLine(x0, y0, x1, y1);
    for (double side : new double[] {-0.4, 0.4}) {
      g.drawLine(x1, y1, (int) (x1 - 8 * Math.cos(angle + side)), (int) (y1 - 8 * Math.sin(angle + side)));
    }
  }

  @Override
  protected boolean grabs(ControlDrawingPanel2D panel, int x, int y) {
    return bool("enabledSize") && Math.abs(x - panel.pixelX(number("x", 0) + number("sizeX", 0))) <= 5
        && Math.abs(y - panel.pixelY(number("y", 0) + number("sizeY", 0))) <= 5;
  }

  @Override
  protected void dragTo(double x, double y) {
    control.userSet(string("sizeX"), x - number("x", 0));
    control.userSet(string("sizeY"), y - number("y", 0));
    dragged();
  }
}
