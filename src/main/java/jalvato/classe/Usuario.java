/*
 * Holds one row of the usuario table in fields and moves it to and from the database. Lookup and
 * navigation methods build a where/order clause. LerUsuario runs that clause with limit 1, copies
 * the first row into the fields and sets RetornoBancoUsuario to 1. When nothing matches, the
 * fields keep their previous values. Inclusion and update share GravarUsuario, which binds the
 * fields in one fixed order.
 */
package jalvato.classe;

import geral.classe.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Date;

import javax.swing.JOptionPane;

import sysweb.Validacao;

public class Usuario {

	private String cod = "";
	private String nome = "";
	private String senha = "";
	private String email = "";
	private String informe_programacao = "";
	/**
	 * Starts as sysweb.Validacao.data_hoje_usuario, a date taken once when that class loads.
	 */
	private Date data_cadastro = Validacao.data_hoje_usuario;
	private int RetornoBancoUsuario = 0;

	public String getCod() {
		return cod;
	}

	public void setCod(String cod) {
		// Keeps digits only, so a masked "111.222.333-44" is stored as "11122233344". A null
		// argument throws NullPointerException.
		this.cod = cod.replaceAll("[^0-9]", "");
	}

	public String getnome() {
		return nome;
	}

	public void setnome(String nome) {
		this.nome = nome;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getinforme_programacao() {
		return informe_programacao;
	}

	public void setinforme_programacao(String informe_programacao) {
		this.informe_programacao = informe_programacao;
	}

	public Date getdata_cadastro() {
		return data_cadastro;
	}

	public void setdata_cadastro(Date data_cadastro, int opcao) {
		this.data_cadastro = data_cadastro;
	}

	public int getRetornoBancoUsuario() {
		return RetornoBancoUsuario;
	}

	public void limpa_variavelUsuario() {
		cod = "";
		nome = "";
		senha = "";
		email = "";
		informe_programacao = "";
		data_cadastro = Validacao.data_hoje_usuario;
		RetornoBancoUsuario = 0;
	}

	public void BuscarUsuario(int opcao) {
		// Reset first so a miss leaves 0; the other fields are not cleared and keep what they
		// held.
		RetornoBancoUsuario = 0;
		LerUsuario(" where cod = ? ", cod);
	}

	public void InicioArquivoUsuario(int opcao, int ordem) {
		// ordem 0 sorts by cod, any other value by nome. With no parameter and limit 1, this loads
		// the first row.
		LerUsuario(ordem == 0 ? " order by cod " : " order by nome ", null);
	}

	public void FimArquivoUsuario(int opcao, int ordem) {
		LerUsuario(ordem == 0 ? " order by cod desc " : " order by nome desc ", null);
	}

	public void BuscarMenorArquivoUsuario(int opcao, int ordem) {
		// Takes the nearest row strictly below the current key. At the first row nothing matches,
		// so the record stays where it is.
		if (ordem == 0) {
			LerUsuario(" where cod < ? order by cod desc ", cod);
		} else {
			LerUsuario(" where nome < ? order by nome desc ", nome);
		}
	}

	public void BuscarMaiorArquivoUsuario(int opcao, int ordem) {
		// Mirror of the previous search: nearest row strictly above the key. At the last row the
		// current record is kept.
		if (ordem == 0) {
			LerUsuario(" where cod > ? order by cod ", cod);
		} else {
			LerUsuario(" where nome > ? order by nome ", nome);
		}
	}

	public void incluirUsuario(int opcao) {
		GravarUsuario(" insert into usuario (nome, senha, email, informe_programacao, data_cadastro, cod) values (?, ?, ?, ?, ?, ?) ");
	}

	public void AlterarUsuario(int opcao) {
		GravarUsuario(" update usuario set nome = ?, senha = ?, email = ?, informe_programacao = ?, data_cadastro = ? where cod = ? ");
	}

	private void LerUsuario(String condicao, String valor) {
		// Each call opens its own connection. If obterConexao returned null, the first use throws
		// and the error dialog is shown.
		Connection con = Conexao.obterConexao();
		try {
			// Only valor is bound as a parameter, and only when it is non-null; condicao becomes
			// part of the SQL text.
			PreparedStatement st = con.prepareStatement(" select cod, nome, senha, email, informe_programacao, data_cadastro from usuario " + condicao + " limit 1 ");
			if (valor != null) {
				st.setString(1, valor);
			}
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				// Columns are read by position, matching the order of the select list.
				cod = rs.getString(1);
				nome = rs.getString(2);
				senha = rs.getString(3);
				email = rs.getString(4);
				informe_programacao = rs.getString(5);
				data_cadastro = rs.getDate(6);
				RetornoBancoUsuario = 1;
			}
			// Closing is repeated in finally so the connection is released even when an exception
			// skips these lines.
			rs.close();
			st.close();
			con.close();
		} catch (Exception ex1) {
			JOptionPane.showMessageDialog(
					null, "Usuario - Erro 1 ! \n" + ex1.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
		} finally {
			try { con.close(); } catch (Exception exFecha) { }
		}
	}

	/**
	 * Both SQL texts keep nome through data_cadastro as parameters 1–5 and cod as 6, which this
	 * binding relies on.
	 */
	private void GravarUsuario(String q) {
		Connection con = Conexao.obterConexao();
		try {
			PreparedStatement st = con.prepareStatement(q);
			st.setString(1, nome);
			st.setString(2, senha);
			st.setString(3, email);
			st.setString(4, informe_programacao);
			// A null date is bound as SQL NULL typed DATE; otherwise the java.util.Date is
			// converted to java.sql.Date.
			st.setObject(5, data_cadastro == null ? null : new java.sql.Date(data_cadastro.getTime()), Types.DATE);
			st.setString(6, cod);
			st.executeUpdate();
			st.close();
			con.close();
		} catch (Exception ex2) {
			JOptionPane.showMessageDialog(
					null, "Usuario - Erro 2 ! \n" + ex2.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
		} finally {
			try { con.close(); } catch (Exception exFecha) { }
		}
	}
}
