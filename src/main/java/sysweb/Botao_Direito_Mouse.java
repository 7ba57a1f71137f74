/*
 * Builds a context menu and shows it at (x, y) relative to componente. Its Recortar, Copiar and
 * Colar items cut, copy and paste through the given text component and the system clipboard.
 */
package sysweb;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class Botao_Direito_Mouse {

	public Botao_Direito_Mouse(final JTextComponent texto, Component componente, int x, int y) {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem recortar = new JMenuItem("Recortar");
		recortar.addActionListener(e -> texto.cut());
		menu.add(recortar);
		JMenuItem copiar = new JMenuItem("Copiar");
		copiar.addActionListener(e -> texto.copy());
		menu.add(copiar);
		JMenuItem colar = new JMenuItem("Colar");
		colar.addActionListener(e -> texto.paste());
		menu.add(colar);
		menu.show(componente, x, y);
	}
}
