/*
 * Input masks for formatted text fields; CPF has eleven digit slots shown as '_' until typed.
 * mascarar_cpf fits raw digits into the mask, so "11122233344" becomes "111.222.333-44". Input the
 * mask rejects is returned unchanged.
 */
package geral.classe;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

public enum Mascara {

	CPF("###.###.###-##");

	private final String mascara;

	Mascara(String mascara) {
		this.mascara = mascara;
	}

	public MaskFormatter getMascara() {
		try {
			MaskFormatter formato = new MaskFormatter(mascara);
			formato.setPlaceholderCharacter('_');
			return formato;
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String mascarar_cpf(String cpf) {
		try {
			MaskFormatter formato = getMascara();
			formato.setValueContainsLiteralCharacters(false);
			return formato.valueToString(cpf);
		} catch (ParseException e) {
			return cpf;
		}
	}
}
