// Stand-in for EJS's ControlShape2D: an ellipse, or a "RECTANGLE" "style", centred at ("x", "y") of size "sizeX"
// by "sizeY", filled with "fillColor" or outlined in "lineColor". With "enabledPosition" it can be dragged.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ControlShape2D extends ControlElement2D {
  @Override
  protected void draw(Graphics2D g, ControlDrawingPanel2D panel) {
    draw(g, panel, number("x", 0), number("y", 0));
  }

  protected void draw(Graphics2D g, ControlDrawingPanel2D panel, double x, double y) {
    double width = Math.abs(panel.pixelX(number("sizeX", 0.1)) - panel.pixelX(0));
    double height = Math.abs(panel.pixelY(number("sizeY", 0.1)) - panel.pixelY(0));
    double left = panel.pixelX(x) - width / 2, top = panel.pixelY(y) - height / 2;
    Shape shape = "RECTANGLE".equals(string("style")) ? new Rectangle2D.Double(left, top, width, height)
        : new Ellipse2D.Double(left, top, width, height);
    Color fill = color("fillColor", null);
    if (fill != null) {
      g.setColor(fill);
      g.fill(shape);
    } else {
      g.setColor(color("lineColor", Color.black));
      g.draw(shape);
    }
  }

  @Override
  protected boolean grabs(ControlDrawingPanel2D panel, int x, int y) {
    return bool("enabledPosition") && Math.abs(x - panel.pixelX(number("x", 0))) <= 5
        && Math.abs(y - panel.pixelY(number("y", 0))) <= 5;
  }

  @Override
  protected void dragTo(double x, double y) {
    control.userSet(string("x"), x);
    control.userSet(string("y"), y);
    dragged();
  }
}
