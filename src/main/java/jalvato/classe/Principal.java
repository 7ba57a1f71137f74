/*
 * Entry point that only opens the screen built by JOpec0635.criarTelaUsuario.
 */
package jalvato.classe;

public class Principal {

	public static void main(String[] args) {
		new JOpec0635().criarTelaUsuario();
	}
}
