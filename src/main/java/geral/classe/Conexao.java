/*
 * Opens JDBC connections using the url, usuario and senha keys read from conexao.properties in the
 * working directory. Each call rereads the file. Failures show an error dialog instead of
 * throwing. If the file can't be read, the properties stay empty, so every lookup returns null.
 * When the connection attempt fails, obterConexao returns null.
 */
package geral.classe;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.JOptionPane;

public class Conexao {

	private static Properties lerParametros() {
		Properties parametros = new Properties();
		try (FileInputStream arquivo = new FileInputStream("conexao.properties")) {
			parametros.load(arquivo);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(
					null, "Conexao - Erro 1 ! \n" + e.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
		}
		return parametros;
	}

	public static String obterParametro(String nome) {
		return lerParametros().getProperty(nome);
	}

	public static Connection obterConexao() {
		Properties parametros = lerParametros();
		try {
			return DriverManager.getConnection(parametros.getProperty("url"), parametros.getProperty("usuario"), parametros.getProperty("senha"));
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(
					null, "Conexao - Erro 2 ! \n" + e.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
			// Callers receive null here and must check for it before using the connection.
			return null;
		}
	}
}
