// Stand-in for EJS's ControlTrail2D: a line through the points ("inputX", "inputY"), one added at each update,
// in "lineColor". Its data, headed "xLabel" and "yLabel", goes to the data tool.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ControlTrail2D extends ControlElement2D {
  private final List<double[]> points = new ArrayList<>();

  public List<double[]> getPoints() { return points; }
  public String getXLabel() { return string("xLabel"); }
  public String getYLabel() { return string("yLabel"); }

  @Override
  protected void update() {
    double[] point = {number("inputX", 0), number("inputY", 0)};
    if (points.isEmpty() || !Arrays.equals(points.get(points.size() - 1), point)) points.add(point);
  }

  @Override
  protected void clear() { points.clear(); }

  @Override
  protected void extend(double[] range) {
    for (double[] point : points) {
      range[0] = Math.min(range[0], point[0]);
      range[1] = Math.max(range[1], point[0]);
      range[2] = Math.min(range[2], point[1]);
      range[3] = Math.max(range[3], point[1]);
    }
  }

  @Override
  protected void draw(Graphics2D g, ControlDrawingPanel2D panel) {
    g.setColor(color("lineColor", Color.black));
    for (int i = 1; i < points.size(); i++) {
      double[] a = points.get(i - 1), b = points.get(i);
      g.drawLine(panel.pixelX(a[0]), panel.pixelY(a[1]), panel.pixelX(b[0]), panel.pixelY(b[1]));
    }
  }
}
