/*
 * Holds a shared day/month/year formatter for dates shown to users.
 */
package geral.classe;

import java.text.SimpleDateFormat;

public class Validacao {

	public static SimpleDateFormat formato_usuario_data = new SimpleDateFormat("dd/MM/yyyy");
}
