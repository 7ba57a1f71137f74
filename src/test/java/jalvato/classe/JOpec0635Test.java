/*
 * Drives the JOpec0635 screen end to end against the database reached through Conexao. Before each
 * test the tables are emptied and reseeded with three users, two messages, a video and a program.
 * The screen is then built on the event thread and focus is moved to the name field. Tests reach
 * private components by reflection and run UI actions on the event thread. Modal dialogs are
 * answered from the test thread with responder.
 */
package jalvato.classe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import geral.classe.Conexao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import net.sf.nachocalendar.components.DateField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JOpec0635Test {

	/**
	 * Masked forms of the seeded codes. Code order is Bruno, Ana, Carla while name order is Ana,
	 * Bruno, Carla, which lets navigation tests tell the two orderings apart.
	 */
	static final String BRUNO = "111.222.333-44";
	static final String ANA = "222.333.444-55";
	static final String CARLA = "333.444.555-66";

	JOpec0635 tela;
	JFormattedTextField codigo;
	JTextField nome;

	@BeforeEach
	void abrir() throws Exception {
		for (String tabela : new String[] {"usuario_programa", "usuario_videos", "usuario_mensagens", "opec0070", "usuario"}) {
			sql("delete from " + tabela);
		}
		sql("insert into opec0070 (sigla, programa) values (?, ?)", "JN", "Jornal Nacional");
		// Only Bruno has a password, e-mail and registration date; Ana and Carla have null dates.
		sql("insert into usuario (cod, nome, senha, email, informe_programacao, data_cadastro) values (?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?)",
				"11122233344", "Bruno", "abc", "bruno@x.com", "", java.sql.Date.valueOf("2026-01-05"),
				"22233344455", "Ana", "", "", "", null,
				"33344455566", "Carla", "", "", "", null);
		// Two messages for Bruno, dated a month apart, used to check which one is listed first.
		sql("insert into usuario_mensagens (usuario, data_mensagem, mensagem) values (?, ?, ?), (?, ?, ?)",
				"11122233344", java.sql.Date.valueOf("2026-01-10"), "Primeira",
				"11122233344", java.sql.Date.valueOf("2026-02-10"), "Segunda");
		sql("insert into usuario_videos (usuario, data_mensagem, local_video) values (?, ?, ?)",
				"11122233344", java.sql.Date.valueOf("2026-01-11"), "/videos/abertura.mov");
		sql("insert into usuario_programa (usuario, programa) values (?, ?)", "11122233344", "JN");

		// The screen is built inside invokeAndWait, so tela is set before the fields are read by
		// reflection.
		naTela(() -> {
			tela = new JOpec0635();
			tela.criarTelaUsuario();
		});
		codigo = campo("Formseq_Usuario");
		nome = campo("Formnome");
		// o operador sai do Código para o Nome, como ao digitar
		naTela(() -> nome.requestFocusInWindow());
		// Polls up to 40×50 ms = 2 s because focus arrives asynchronously; setup continues even if
		// it never arrives.
		for (int i = 0; i < 40 && !nome.isFocusOwner(); i++) {
			Thread.sleep(50);
		}
	}

	@AfterEach
	void fechar() throws Exception {
		naTela(() -> {
			codigo.setText("");
			// Disposes every open window, including lookup and player frames, so none carry into
			// the next test.
			for (Window janela : Window.getWindows()) {
				janela.dispose();
			}
		});
	}

	@Test
	void abreATela() throws Exception {
		JFrame f = campo("f");
		assertTrue(f.isShowing());
		assertEquals("JOpec0635 - Telespectadores ", f.getTitle());
		// An empty masked field shows only placeholders and literals.
		assertEquals("___.___.___-__", codigo.getText());
		assertTrue(codigo.isEditable());
		assertEquals(hoje(), data());
		JTabbedPane abas = campo("jTabbedPane1");
		assertEquals("Mensagens", abas.getTitleAt(0));
		assertEquals("Imagens/Videos", abas.getTitleAt(1));
		assertEquals("Programas Usuario", abas.getTitleAt(2));
	}

	@Test
	void buscaPeloCodigo() throws Exception {
		naTela(() -> codigo.setText(BRUNO));
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		assertEquals("Bruno", nome.getText());
		assertEquals("bruno@x.com", this.<JTextField>campo("Formemail").getText());
		JTextField senha = campo("Formsenha");
		assertTrue(senha instanceof JPasswordField, "a senha não aparece em claro");
		assertEquals("abc", senha.getText());
		assertEquals("05/01/2026", data());
		assertFalse(codigo.isEditable());
		// Newest first: the message of 10/02/2026 sits in row 0, before the one of 10/01/2026.
		assertEquals(2, JOpec0635.TableModelMensagens.getRowCount());
		assertEquals("10/02/2026", JOpec0635.TableModelMensagens.getValueAt(0, 0));
		assertEquals("Segunda", JOpec0635.TableModelMensagens.getValueAt(0, 1));
		assertEquals("/videos/abertura.mov", JOpec0635.TableModelVideos.getValueAt(0, 1));
		assertEquals("Jornal Nacional", JOpec0635.TableModelProgramas.getValueAt(0, 0));

		// sair do campo também busca
		naTela(clicar("jButtonLimpa"));
		naTela(() -> {
			codigo.setText(ANA);
			// focusLost is called on each listener directly rather than moving focus, so the
			// lookup finishes inside invokeAndWait.
			for (FocusListener ouvinte : codigo.getFocusListeners()) {
				ouvinte.focusLost(new FocusEvent(codigo, FocusEvent.FOCUS_LOST));
			}
		});
		assertEquals("Ana", nome.getText());
		// Ana has no messages, so the grid must be refilled, not appended to.
		assertEquals(0, JOpec0635.TableModelMensagens.getRowCount());
	}

	@Test
	void consultaDeUsuarios() throws Exception {
		naTela(clicar("jButtonLookup_Usuario"));
		JFrame consulta = janela("Usuario ");
		JTable grade = achar(consulta, JTable.class, t -> true);
		// All three users are listed, sorted by name.
		assertEquals(3, grade.getRowCount());
		assertEquals(ANA, grade.getValueAt(0, 0));
		assertEquals("Ana", grade.getValueAt(0, 1));
		assertEquals("Bruno", grade.getValueAt(1, 1));
		assertEquals("Carla", grade.getValueAt(2, 1));

		JButton escolher = achar(consulta, JButton.class, b -> b.getText().equals("Usuario "));
		// Clicking with no row selected must warn; responder dismisses the warning with OK.
		assertTrue(responder(escolher::doClick, null).contains("Selecione um registro"));

		// Row 1 is Bruno in name order.
		naTela(() -> grade.setRowSelectionInterval(1, 1));
		naTela(escolher::doClick);
		assertEquals(BRUNO, codigo.getText());
		assertEquals("Bruno", nome.getText());
		assertEquals(2, JOpec0635.TableModelMensagens.getRowCount());
		assertFalse(consulta.isShowing());

		// fechar pela janela descarta a consulta e libera o botão
		naTela(clicar("jButtonLookup_Usuario"));
		JFrame outra = janela("Usuario ");
		// Sends the same event as the window's close button.
		naTela(() -> outra.dispatchEvent(new WindowEvent(outra, WindowEvent.WINDOW_CLOSING)));
		assertFalse(outra.isDisplayable());
		assertTrue(this.<JButton>campo("jButtonLookup_Usuario").isEnabled());
	}

	@Test
	void salvaInclusaoEAlteracao() throws Exception {
		naTela(() -> codigo.setText("444.555.666-77"));
		// An unknown code opens an empty record to be filled in.
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		naTela(() -> nome.setText("Daniel"));
		assertTrue(responder(clicar("jButtonSalva"), "Sim").contains("Confirma Inclusão"));
		assertEquals("Daniel", sql("select nome from usuario where cod = ?", "44455566677"));
		// The saved date must be today, the screen's default for a new record.
		assertEquals(hoje(), new SimpleDateFormat("dd/MM/yyyy").format(sql("select data_cadastro from usuario where cod = ?", "44455566677")));
		assertEquals("444.555.666-77", codigo.getText());
		assertFalse(codigo.isEditable());

		naTela(() -> nome.setText("Daniel Souza"));
		// F2 from the name field saves the existing record as an update; a count of 4 proves no
		// second row was inserted.
		assertTrue(responder(tecla(nome, KeyEvent.VK_F2), "Sim").contains("Confirma Alteração"));
		assertEquals("Daniel Souza", sql("select nome from usuario where cod = ?", "44455566677"));
		assertEquals(4L, sql("select count(*) from usuario"));
	}

	@Test
	void nomeVazioNaoSalva() throws Exception {
		naTela(() -> codigo.setText("555.666.777-88"));
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		// Saving with an empty name must be refused with a message and add no row.
		assertTrue(responder(clicar("jButtonSalva"), null).contains("é obrigatório"));
		assertEquals(3L, sql("select count(*) from usuario"));
	}

	@Test
	void limpaATela() throws Exception {
		naTela(() -> codigo.setText(BRUNO));
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		naTela(clicar("jButtonLimpa"));
		// Clearing restores the state of a fresh screen and unlocks the code.
		assertEquals("___.___.___-__", codigo.getText());
		assertEquals("", nome.getText());
		assertEquals("", this.<JTextField>campo("Formemail").getText());
		assertEquals(hoje(), data());
		assertTrue(codigo.isEditable());
	}

	@Test
	void exclusaoNaoPermitida() throws Exception {
		naTela(() -> codigo.setText(BRUNO));
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		// Deletion is refused with a message and the row count stays 3.
		assertTrue(responder(clicar("jButtonExclui"), null).contains("Exclusão Não Permitida"));
		assertEquals(3L, sql("select count(*) from usuario"));
	}

	@Test
	void navegaPeloCodigo() throws Exception {
		naTela(clicar("jButtonPrimeiro"));
		assertEquals(BRUNO, codigo.getText());
		naTela(clicar("jButtonProximo"));
		assertEquals(ANA, codigo.getText());
		assertEquals("Ana", nome.getText());
		naTela(clicar("jButtonUltimo"));
		assertEquals(CARLA, codigo.getText());
		naTela(clicar("jButtonAnterior"));
		assertEquals(ANA, codigo.getText());

		naTela(tecla(codigo, KeyEvent.VK_F3));
		assertEquals(BRUNO, codigo.getText());
		naTela(tecla(codigo, KeyEvent.VK_F8));
		assertEquals(ANA, codigo.getText());
		naTela(tecla(codigo, KeyEvent.VK_F9));
		assertEquals(CARLA, codigo.getText());
		naTela(tecla(codigo, KeyEvent.VK_F7));
		assertEquals(ANA, codigo.getText());
	}

	@Test
	void navegacaoParaNoPrimeiroENoUltimo() throws Exception {
		naTela(clicar("jButtonPrimeiro"));
		naTela(clicar("jButtonAnterior"));
		assertEquals(BRUNO, codigo.getText());
		assertEquals("Bruno", nome.getText());
		naTela(clicar("jButtonUltimo"));
		naTela(clicar("jButtonProximo"));
		assertEquals(CARLA, codigo.getText());
		assertEquals("Carla", nome.getText());
	}

	@Test
	void navegaPeloNome() throws Exception {
		// From the name field the same keys follow name order: F3 gives Ana, F8 Bruno, F9 Carla,
		// F7 Bruno.
		naTela(tecla(nome, KeyEvent.VK_F3));
		assertEquals("Ana", nome.getText());
		assertEquals(ANA, codigo.getText());
		naTela(tecla(nome, KeyEvent.VK_F8));
		assertEquals("Bruno", nome.getText());
		naTela(tecla(nome, KeyEvent.VK_F9));
		assertEquals("Carla", nome.getText());
		naTela(tecla(nome, KeyEvent.VK_F7));
		assertEquals("Bruno", nome.getText());
		// no Email as teclas de navegação não fazem nada
		naTela(tecla(this.<JTextField>campo("Formemail"), KeyEvent.VK_F3));
		assertEquals("Bruno", nome.getText());
	}

	@Test
	void menuDoBotaoDireitoCopiaECola() throws Exception {
		JTextField email = campo("Formemail");
		naTela(() -> {
			nome.setText("Texto copiado");
			nome.selectAll();
		});
		naTela(() -> menu(nome, "Copiar").doClick());
		naTela(() -> menu(email, "Colar").doClick());
		assertEquals("Texto copiado", email.getText());
	}

	@Test
	void executaOAudioEscolhido(@TempDir File pasta) throws Exception {
		File som = new File(pasta, "som.wav");
		// One second of silence: 8000 frames × 2 bytes = 16000 bytes at 8 kHz, 16-bit mono.
		AudioFormat formato = new AudioFormat(8000, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), formato, 8000), AudioFileFormat.Type.WAVE, som);
		// Dated after the seeded video, it must appear in row 0; the player window is titled with
		// the file path.
		sql("insert into usuario_videos (usuario, data_mensagem, local_video) values (?, ?, ?)",
				"11122233344", java.sql.Date.valueOf("2026-03-01"), som.getPath());
		naTela(() -> codigo.setText(BRUNO));
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		JTable videos = campo("jTableVideos");
		naTela(() -> videos.setRowSelectionInterval(0, 0));
		naTela(clicar("jButtonExecutarVideo"));
		assertTrue(janela(som.getPath()).isShowing());
	}

	@Test
	void executarSemEscolherPedeUmRegistro() throws Exception {
		naTela(() -> codigo.setText(BRUNO));
		naTela(tecla(codigo, KeyEvent.VK_ENTER));
		// With no row selected, playing must ask for a selection instead of opening a player.
		assertTrue(responder(clicar("jButtonExecutarVideo"), null).contains("Selecione um registro"));
	}

	// a tela e o banco

	// executa o comando; de uma consulta devolve o primeiro valor
	static Object sql(String q, Object... valores) throws Exception {
		// Returns null for updates, or the first column of the first row for a query; an empty
		// result makes getObject throw.
		try (Connection con = Conexao.obterConexao(); PreparedStatement st = con.prepareStatement(q)) {
			for (int i = 0; i < valores.length; i++) {
				st.setObject(i + 1, valores[i]);
			}
			if (!st.execute()) {
				return null;
			}
			ResultSet rs = st.getResultSet();
			rs.next();
			return rs.getObject(1);
		}
	}

	@SuppressWarnings("unchecked")
	<T> T campo(String nomeCampo) throws Exception {
		Field campo = JOpec0635.class.getDeclaredField(nomeCampo);
		campo.setAccessible(true);
		return (T) campo.get(tela);
	}

	Runnable clicar(String botao) throws Exception {
		// The button is looked up now on the test thread; the returned Runnable clicks it later on
		// the event thread.
		JButton b = campo(botao);
		return b::doClick;
	}

	Runnable tecla(Component origem, int codigoTecla) {
		// Calls the screen's keyPressed directly with a synthetic event, bypassing focus; the
		// source field decides what the key does, as the name and e-mail tests show.
		return () -> tela.keyPressed(new KeyEvent(origem, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigoTecla, KeyEvent.CHAR_UNDEFINED));
	}

	JMenuItem menu(Component origem, String item) {
		// A right-button click at (5,5) makes the screen open its popup. The popup is read back as
		// the first element of the menu selection path.
		tela.mouseClicked(new MouseEvent(origem, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, true, MouseEvent.BUTTON3));
		JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		for (Component c : popup.getComponents()) {
			if (((JMenuItem) c).getText().equals(item)) {
				// The popup is hidden before the item is returned, so doClick runs with no menu
				// open; null means no item matched.
				popup.setVisible(false);
				return (JMenuItem) c;
			}
		}
		return null;
	}

	String data() throws Exception {
		DateField dta = campo("Formdta_atu");
		return new SimpleDateFormat("dd/MM/yyyy").format((Date) dta.getValue());
	}

	static String hoje() {
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	static void naTela(Runnable acao) throws Exception {
		// Blocks until the action has run on the event thread; exceptions thrown there reach the
		// caller wrapped in InvocationTargetException.
		SwingUtilities.invokeAndWait(acao);
	}

	// executa a acao, espera o JOptionPane, responde com a opcao e devolve a mensagem
	static String responder(Runnable acao, String opcao) throws Exception {
		// invokeLater, because a modal dialog opened by the action would keep invokeAndWait from
		// returning until it closed.
		SwingUtilities.invokeLater(acao);
		// Polls up to 200×50 ms = 10 s for a showing dialog.
		for (int i = 0; i < 200; i++) {
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing()) {
					JOptionPane painel = achar((JDialog) janela, JOptionPane.class, p -> true);
					String mensagem = painel.getMessage().toString();
					// A null opcao answers a plain message with OK_OPTION. Otherwise the option
					// text, such as "Sim", selects that button and closes the dialog.
					naTela(() -> painel.setValue(opcao == null ? JOptionPane.OK_OPTION : opcao));
					// Gives the event thread another turn so work queued by closing the dialog
					// runs before the caller asserts.
					naTela(() -> { });
					return mensagem;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nenhuma mensagem ao operador");
	}

	static JFrame janela(String titulo) throws Exception {
		// Matches the exact title of a showing frame, so finding one also asserts that it is open.
		for (Frame janela : Frame.getFrames()) {
			if (janela.isShowing() && janela.getTitle().equals(titulo)) {
				return (JFrame) janela;
			}
		}
		throw new AssertionError("janela " + titulo + " fechada");
	}

	/**
	 * Depth-first search in component order; the first match wins and null means none was found.
	 */
	static <T> T achar(Container c, Class<T> tipo, Predicate<T> condicao) {
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho) && condicao.test(tipo.cast(filho))) {
				return tipo.cast(filho);
			}
			if (filho instanceof Container) {
				T achado = achar((Container) filho, tipo, condicao);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}
}
