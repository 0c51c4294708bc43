/*
 * Parses a comma-separated layout string into panel cells given as fractions of the page. The
 * fields are: name, row count m, m row heights, then for each row a cell count n followed by n
 * widths, all in percent. For example, "two,2,50,50,1,100,2,50,50" gives one full-width top cell
 * and two half-width bottom cells. cells uses a top-left origin. flippedCells holds the same cells
 * with a bottom-left origin for PageRenderer. renderGrid draws the cell outlines.
 */
package com.pelvivex.camera.comic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Rectangle;

public class PanelLayout {
    private String name;
    // m row
    private int rowCount;
    // m row heights 
    private int[] rowHeights;
    // m list of n width
    private int[][] cellWidths;
    /**
     * Cells are stored row by row, left to right; this index is the slot key used by PageRenderer.
     */
    private Rectangle[] cells;
    private Rectangle[] flippedCells;
    private int border;
    private int spacing;
    
    public int getCellCount() {
        return cells.length;
    }
    
    public Rectangle getFlippedCell(int index) {
        return flippedCells[index];
    }
    
    public int getBorder() {
        return border;
    }

    public PanelLayout(String text) {
        spacing = 2;
        border = 3;
        
        // Fields are not checked: bad numbers throw NumberFormatException, too few fields throw
        // ArrayIndexOutOfBoundsException, and extra fields are ignored. Nothing checks that the
        // percentages add up to 100.
        String[] fields = text.split(",");
        name = fields[0];
        rowCount = Integer.parseInt(fields[1].trim());
        rowHeights = new int[rowCount];
        cellWidths = new int[rowCount][];
        int pos = 2;
        for (int i = 0; i < rowCount; i++) {
            rowHeights[i] = Integer.parseInt(fields[pos].trim());
            pos++;
        }
        int count = 0;
        for (int i = 0; i < rowCount; i++) {
            int n = Integer.parseInt(fields[pos].trim());
            cellWidths[i] = new int[n];
            pos++;
            for (int j = 0; j < n; j++) {
                cellWidths[i][j] = Integer.parseInt(fields[pos].trim());
                count++;
                pos++;
            }
        }
        cells = new Rectangle[count];
        flippedCells = new Rectangle[count];
        float y = 0;
        int cnt = 0;
        for (int i = 0; i < cellWidths.length; i++) {
            float x = 0;
            for (int j = 0; j < cellWidths[i].length; j++) {
                cells[cnt] = new Rectangle();
                flippedCells[cnt] = new Rectangle();
                cells[cnt].setHeight(rowHeights[i] / 100f);
                cells[cnt].setWidth(cellWidths[i][j] / 100f);
                cells[cnt].setY(y);
                cells[cnt].setX(x);
                
                flippedCells[cnt].width = cells[cnt].width;
                flippedCells[cnt].height = cells[cnt].height;
                flippedCells[cnt].x = cells[cnt].x;
                // Mirrors y inside the unit page: a top cell with y 0 and height 0.5 gets flipped
                // y 0.5.
                flippedCells[cnt].y = 1 - cells[cnt].y - cells[cnt].height;
                x += (cellWidths[i][j] / 100f);
                cnt++;
            }
            // Rows stack downward, so each row starts where the previous one ended.
            y += (rowHeights[i] / 100f);
        }
    }
    
    public Pixmap renderGrid(int maxWidth, int maxHeight) {
        Pixmap pixmap = new Pixmap(maxWidth, maxHeight, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        pixmap.setColor(Color.BLACK);
        for (int i = 0; i < cells.length; i++) {
            Rectangle cell = cells[i];
            // Uses the unflipped cells because Pixmap rows also start at the top. Fractions are
            // truncated to whole pixels.
            int x = (int) (cell.x * maxWidth);
            int y = (int) (cell.y * maxHeight);
            int w = (int) (cell.width * maxWidth);
            int h = (int) (cell.height * maxHeight);
            // Each outline is inset by the border on every side; a 0.5-wide cell on a 200-wide
            // grid draws 94 wide at x 3.
            pixmap.drawRectangle(x + border, y + border, w - border * 2, h - border * 2);
        }
        return pixmap;
    }
}
