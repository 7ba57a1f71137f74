/*
 * Swing table cell renderer that shows each rendered cell's content left-aligned.
 */
package geral.classe;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRender_Texto extends DefaultTableCellRenderer {

	public CellRender_Texto() {
		setHorizontalAlignment(JLabel.LEFT);
	}
}
