/*
 * Provides a shared "today" date, taken once at class load, and a factory for text documents that
 * cap their length.
 */
package sysweb;

import java.util.Date;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class Validacao {

	public enum TipoTexto {
		NONE
	}

	public static Date data_hoje_usuario = new Date();

	public static Document getDocumento(TipoTexto tipo, final int tamanho, int opcao) {
		return new PlainDocument() {
			public void insertString(int posicao, String texto, AttributeSet atributos) throws BadLocationException {
				// Inserts only what fits. With tamanho 10 and 8 characters present, inserting
				// "abcd" keeps "ab". When the document is full or texto is null, nothing is
				// inserted.
				int livre = tamanho - getLength();
				if (texto != null && livre > 0) {
					super.insertString(posicao, texto.length() > livre ? texto.substring(0, livre) : texto, atributos);
				}
			}
		};
	}
}
