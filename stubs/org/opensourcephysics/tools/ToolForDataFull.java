// Stand-in for Open Source Physics' data tool: a window with a table of the points of the trails it is given.
package org.opensourcephysics.tools;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.colos.ejs.library.control.drawing2d.ControlTrail2D;

public class ToolForDataFull extends ToolForData {
  @Override
  public void showDataTool(ControlTrail2D... trails) {
    String[] headers = new String[2 * trails.length];
    int rows = 0;
    for (ControlTrail2D trail : trails) rows = Math.max(rows, trail.getPoints().size());
    Object[][] table = new Object[rows][headers.length];
    for (int i = 0; i < trails.length; i++) {
      headers[2 * i] = trails[i].getXLabel();
      headers[2 * i + 1] = trails[i].getYLabel();
      List<double[]> points = trails[i].getPoints();
      for (int row = 0; row < points.size(); row++) {
        table[row][2 * i] = points.get(row)[0];
        table[row][2 * i + 1] = points.get(row)[1];
      }
    }
    // Opens only a table, while the Open Source Physics DataTool that the real class opens also
    // plots the data.
    JFrame frame = new JFrame("Data Tool");
    frame.add(new JScrollPane(new JTable(table, headers)));
    frame.pack();
    frame.setVisible(true);
  }
}
