/*
 * Builds and drives a Swing form for viewing, adding and editing a record held in a Usuario
 * object, with three read-only grids listing that record's messages, media entries and linked
 * programs. criarTelaUsuario must run first, because it lays out the window with absolute bounds
 * and creates the table models and tabbed pane that the other methods use. Toolbar buttons and
 * F-keys lead to the same Usuario calls. The code field or the lookup window sets the key, a
 * Usuario search or navigation call runs, and BuscarUsuario copies the getters back onto the
 * screen and reloads the grids. Saving runs the other way: AtualizarTelaBufferUsuario, then
 * ValidarDDUsuario, then an insert or update chosen from getRetornoBancoUsuario.
 */
package jalvato.classe;

import geral.classe.CellRender_Texto;
import geral.classe.Conexao;
import geral.classe.Mascara;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

import net.sf.nachocalendar.CalendarFactory;
import net.sf.nachocalendar.components.DateField;

import sysweb.Botao_Direito_Mouse;
import sysweb.Validacao;

/**
 * One object serves as action, key, mouse and change listener, so the handlers below dispatch by
 * comparing event sources or key codes.
 */
public class JOpec0635 implements java.awt.event.ActionListener,
		java.awt.event.KeyListener, java.awt.event.MouseListener  ,javax.swing.event.ChangeListener {

	/**
	 * Holds the record on screen and carries values between the form and the database calls. The
	 * field shares its type's name, and Java resolves a simple name to a variable before a type,
	 * so an expression such as Usuario.BuscarUsuario(0) calls this instance.
	 */
	Usuario Usuario = new Usuario();

	/**
	 * The main window hides on close, so its fields and models survive a later setVisible.
	 */
	private JFrame f = new JFrame();
	private JPanel pl = new JPanel();

	/**
	 * The record's key field, masked by Mascara.CPF; its raw text, mask characters included, is
	 * what goes to Usuario.setCod.
	 */
	private JFormattedTextField Formseq_Usuario = new JFormattedTextField(Mascara.CPF.getMascara());
	private JTextField Formnome = new JTextField("");
	/**
	 * The declared type is JTextField so getText and setText are used as on the other fields,
	 * while the instance is a JPasswordField that hides typed characters.
	 */
	private JTextField Formsenha = new JPasswordField("");
	private JTextField Formemail = new JTextField("");
	private JTextField Forminforme_programacao = new JTextField("");
	/**
	 * criarTelaUsuario replaces this with CalendarFactory.createDateField(), so listeners and
	 * settings must be applied after that reassignment.
	 */
	private DateField Formdta_atu = new DateField();

	private JButton jButtonExecutarVideo = new JButton("Executar Video/Audio");
	private JTable jTableMensagens = null;
	private JScrollPane jScrollMensagens = null;
	private Vector linhasMensagens = null;
	private Vector colunasMensagens = null;
	/**
	 * Static, so every instance shares this model; each criarTelaUsuario call replaces it, and
	 * MontaGridMensagens writes to whichever model was created last.
	 */
	static DefaultTableModel TableModelMensagens = null;
	private JTable jTableVideos = null;
	private JScrollPane jScrollVideos = null;
	private Vector linhasVideos = null;
	private Vector colunasVideos = null;
	/**
	 * Static and shared like the message model; MontaGridVideos fills it and the media button
	 * reads from its table.
	 */
	static DefaultTableModel TableModelVideos = null;
	private JTable jTableProgramas = null;
	private JScrollPane jScrollProgramas = null;
	private Vector linhasProgramas = null;
	private Vector colunasProgramas = null;
	/**
	 * Static because MontaGridProgramas is static and can only reach static state; it is null
	 * until criarTelaUsuario runs.
	 */
	static DefaultTableModel TableModelProgramas = null;

	//BARRA FERRAMENTAS
	private JToolBar jBarraFerramentas = new JToolBar();
	private JButton jButtonPrimeiro = new JButton();
	private JButton jButtonAnterior = new JButton();
	private JButton jButtonProximo = new JButton();
	private JButton jButtonUltimo = new JButton();
	private JButton jButtonSalva = new JButton();
	private JButton jButtonExclui = new JButton();
	private JButton jButtonLimpa = new JButton();
	//BARRA FERRAMENTAS

	//Consulta
	private JButton jButtonLookup_Usuario = new JButton();
	//Consulta

	//Consulta
	private JTable jTableLookup_Usuario = null;
	private JScrollPane jScrollLookup_Usuario = null;
	private Vector linhasLookup_Usuario = null;
	private Vector colunasLookup_Usuario = null;
	/**
	 * criarTelaLookup_Usuario creates this anew each time the lookup opens, and
	 * MontagridPesquisaLookup_Usuario then fills it, so those two calls run in that order.
	 */
	private DefaultTableModel TableModelLookup_Usuario = null;
	private JTabbedPane jTabbedPane1 = null;
	//Consulta


protected JComponent makeTextPanel(String text) {
    // Creates a panel without double buffering whose 1x1 grid stretches a centred label to fill
    // it; callers here pass empty text, then switch the panel to a null layout to place their own
    // components by bounds.
    JPanel panel = new JPanel(false);
    JLabel filler = new JLabel(text);
    filler.setHorizontalAlignment(JLabel.CENTER);
    panel.setLayout(new GridLayout(1, 1));
    panel.add(filler);
    return panel;
}
	/**
	 * The training button, handled in actionPerformed, where it opens a URI built from a
	 * connection parameter.
	 */
	private JButton jButtonTreinamento = new JButton();



	/**
	 * Opens a separate window that lists record codes and names; choosing a row loads that record
	 * into the main form. It builds only the empty table, so MontagridPesquisaLookup_Usuario must
	 * be called afterwards. The caller disables jButtonLookup_Usuario, and it is enabled again
	 * when a row is taken or the window is closed.
	 */
	public void criarTelaLookup_Usuario() {

		JFrame frameLookup_Usuario = new JFrame();
		JPanel telaLookup_Usuario = new JPanel();

		telaLookup_Usuario.setLayout(null);
		telaLookup_Usuario.setVisible(true);

		linhasLookup_Usuario = new Vector();
		colunasLookup_Usuario = new Vector();

		colunasLookup_Usuario.add("CPF");
		colunasLookup_Usuario.add("Nome");

		TableModelLookup_Usuario = new DefaultTableModel(linhasLookup_Usuario,
				colunasLookup_Usuario);
		jTableLookup_Usuario = new JTable(TableModelLookup_Usuario);
		jTableLookup_Usuario.setVisible(true);

		//DEFINIGIR AS PROPRIEDADES DA TABLE
		jTableLookup_Usuario.getTableHeader().setReorderingAllowed(false);
		jTableLookup_Usuario.getTableHeader().setResizingAllowed(false);
		jTableLookup_Usuario.getTableHeader().setBackground(Color.LIGHT_GRAY);

		jTableLookup_Usuario.setForeground(Color.black);
		jTableLookup_Usuario.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jTableLookup_Usuario.setGridColor(Color.lightGray);
		jTableLookup_Usuario.setShowHorizontalLines(true);
		jTableLookup_Usuario.setShowVerticalLines(true);
		jTableLookup_Usuario.setEnabled(true);

		jTableLookup_Usuario.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// With sorting on, getSelectedRow returns a view index and getValueAt also takes view
		// coordinates, so the code picked below matches the row the user sees even after a header
		// click re-sorts the list.
		jTableLookup_Usuario.setAutoCreateRowSorter(true);

		jTableLookup_Usuario.setFont(new java.awt.Font("Dialog ", java.awt.Font.PLAIN, 11));
		jTableLookup_Usuario.getColumnModel().getColumn(0).setPreferredWidth(70);
		jTableLookup_Usuario.getColumnModel().getColumn(1).setPreferredWidth(290);
		jScrollLookup_Usuario = new JScrollPane(jTableLookup_Usuario);
		jScrollLookup_Usuario.setVisible(true);
		jScrollLookup_Usuario.setBounds(20, 20, 380, 260);
		jScrollLookup_Usuario.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				jScrollLookup_Usuario.setHorizontalScrollBarPolicy(
						JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				telaLookup_Usuario.add(jScrollLookup_Usuario);

				// The confirm button loads the selected row into the main form.
				JButton ButtonExporta = new JButton("Usuario ");
				ButtonExporta.setVisible(true);
				ButtonExporta.setBounds(130, 290, 150, 20);
				ButtonExporta.setForeground(new Color(200, 133, 50));

				//CLICAR BUSCAR CONSULTA
				ButtonExporta.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						int ver_linha = 0;
						ver_linha = jTableLookup_Usuario.getSelectedRow();
						// With no selection getSelectedRow gives -1, so an error is shown and the
						// window stays open with nothing loaded.
						if (ver_linha < 0) {
							JOptionPane.showMessageDialog(null,
									" Selecione um registro",
									" Operador", JOptionPane.ERROR_MESSAGE);
							return;
						}
						String retorna = "";
						Object obj = null;
						obj = jTableLookup_Usuario.getValueAt(jTableLookup_Usuario.getSelectedRow(), 0);
						// Column 0 holds the code as masked by MontagridPesquisaLookup_Usuario,
						// and that masked text goes to both the field and Usuario.setCod.
						retorna = obj.toString().trim();

						Formseq_Usuario.setText(retorna);
						Usuario.setCod(retorna);
						// Searches with the chosen code. BuscarUsuario then copies Usuario's
						// getters onto the form and reloads the three grids, and
						// DesativaFormUsuario locks the code field so the loaded key cannot be
						// typed over.
						Usuario.BuscarUsuario(0);
						BuscarUsuario();
						DesativaFormUsuario();
						// dispose does not fire windowClosing, so the lookup button is enabled
						// again explicitly on the next line.
						frameLookup_Usuario.dispose();
						jButtonLookup_Usuario.setEnabled(true);

					}
				});
				//CLICAR BUSCAR CONSULTA

				telaLookup_Usuario.add(ButtonExporta);

	frameLookup_Usuario.setSize(420, 350);
	frameLookup_Usuario.setTitle("Usuario ");
	frameLookup_Usuario.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	frameLookup_Usuario.setResizable(false);
	frameLookup_Usuario.getContentPane().add(telaLookup_Usuario);
	frameLookup_Usuario.setVisible(true);
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension windowSize = frameLookup_Usuario.getSize(); 
	// Centres the window, for example on a 1920x1080 screen: x = (1920 - 420) / 2 = 750 and y =
	// (1080 - 350) / 2 = 365.
	int x = (int) ( ( screenSize.getWidth() - windowSize.getWidth() ) / 2 );
	int y = (int) ( ( screenSize.getHeight() - windowSize.getHeight() ) / 2);
	frameLookup_Usuario.setLocation( x, y );

	// Only a user close request reaches windowClosing; it enables the lookup button again so the
	// lookup can reopen.
	frameLookup_Usuario.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			windowClosed();

		}
		protected void windowClosed() {
			jButtonLookup_Usuario.setEnabled(true);
		}
	});


	}




	/**
	 * Replaces the lookup grid's rows with the code and name of every row in the usuario table,
	 * sorted by name. criarTelaLookup_Usuario must already have created TableModelLookup_Usuario.
	 */
	public void MontagridPesquisaLookup_Usuario() {
		TableModelLookup_Usuario.setRowCount(0);
		Connection con = Conexao.obterConexao();
		Statement st = null;
		ResultSet rs = null;
		String q = "";

		q = q + " select ";
		q = q + " cod,nome ";
		q = q + " from usuario ";

       
		// The query has no filter and no parameters, so it runs on a plain Statement.
		q = q + " order by nome";

		try {
			st = con.createStatement();
			rs = st.executeQuery(q);

			while (rs.next()) {

				Vector linhagrid1 = new Vector();

				// The code is shown through Mascara.CPF.mascarar_cpf and the name is trimmed. A
				// null in either column throws on trim and ends in the generic Exception dialog,
				// leaving the rows added so far in the grid.
				linhagrid1.addElement(Mascara.CPF.mascarar_cpf(rs.getString(1).trim()));
				linhagrid1.addElement(rs.getString(2).trim());

				TableModelLookup_Usuario.addRow(linhagrid1);
			}
			TableModelLookup_Usuario.fireTableDataChanged();
			st.close();
			con.close();
			rs.close();
		} catch (SQLException ex6) {
			JOptionPane.showMessageDialog(
					null, "Usuario  - Erro 5 "+ex6.getMessage(), "Operador",JOptionPane.ERROR_MESSAGE);
		} catch (Exception e6) {
			JOptionPane.showMessageDialog(
					null, "Usuario  - Erro 6 "+e6.getMessage(), "Operador",JOptionPane.ERROR_MESSAGE);

		} finally {
			// Runs on every path, including an exception thrown before the close inside the try,
			// and ignores any error from closing a second time.
			try { con.close(); } catch (Exception exFecha) { }
		}
		return;
	}




	/**
	 * Builds the main window with absolute positions and registers this object on the toolbar
	 * buttons and fields. It creates the three tab grids, then shows the window with a cleared,
	 * editable form. It must run before any grid loader or lookup, since it creates the table
	 * models and tabbed pane they use.
	 */
	public void criarTelaUsuario() {
		// PROPRIEDADES DA TELA JANELA
		f.setSize(610, 450);
		f.setTitle("JOpec0635 - Telespectadores ");
		f.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		f.setResizable(false);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = f.getSize();
		// For example, with a 1920x1080 screen and the 610x450 window: x = (1920 - 610) / 2 = 655
		// and y = (1080 - 450) / 2 = 315.
		int x = (int) ((screenSize.getWidth() - windowSize.getWidth()) / 2);
		int y = (int) ((screenSize.getHeight() - windowSize.getHeight()) / 2);
		f.setLocation(x, y);

		// The close handler adds nothing; HIDE_ON_CLOSE alone hides the window.
		f.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				windowClosed();

			}

			protected void windowClosed() {
			}
		});
		// PROPRIEDADES DA TELA JANELA

		// PROPRIEDADES DA TELA PAINEL
		pl.setLayout(null);
		pl.setVisible(true);

		//BARRA FERRAMENTAS
		//ICONES
		jButtonPrimeiro.setIcon(new ImageIcon(getClass().getResource("/imagem/primeiro.png")));
		jButtonAnterior.setIcon(new ImageIcon(getClass().getResource("/imagem/anterior.png")));
		jButtonProximo.setIcon(new ImageIcon(getClass().getResource("/imagem/proximo.png")));
		jButtonUltimo.setIcon(new ImageIcon(getClass().getResource("/imagem/ultimo.png")));
		jButtonSalva.setIcon(new ImageIcon(getClass().getResource("/imagem/salvar.png")));
		jButtonExclui.setIcon(new ImageIcon(getClass().getResource("/imagem/excluir.png")));
		jButtonLimpa.setIcon(new ImageIcon(getClass().getResource("/imagem/limpar_tudo.png")));
		//BALOES AJUDAS
		jButtonPrimeiro.setToolTipText("Ir para o primeiro registro (F3)");
		jButtonAnterior.setToolTipText("Ir para o registro anterior (F7)");
		jButtonProximo.setToolTipText("Ir para o próximo registro (F8)");
		jButtonUltimo.setToolTipText("Ir para o último registro (F9)");

		jButtonSalva.setToolTipText("Salvar (F2)");
		jButtonExclui.setToolTipText("Excluir (F6)");

		jButtonLimpa.setToolTipText("Limpar Tudo (F5)");

		// ACOES
		jButtonPrimeiro.addActionListener(this);
		jButtonAnterior.addActionListener(this);
		jButtonProximo.addActionListener(this);
		jButtonUltimo.addActionListener(this);

		jButtonSalva.addActionListener(this);
		jButtonExclui.addActionListener(this);

		jButtonLimpa.addActionListener(this);

		//J BOTOES
		jBarraFerramentas.addSeparator();
		jBarraFerramentas.add(jButtonPrimeiro);
		jBarraFerramentas.add(jButtonAnterior);
		jBarraFerramentas.add(jButtonProximo);
		jBarraFerramentas.add(jButtonUltimo);
		jBarraFerramentas.addSeparator();

		jBarraFerramentas.add(jButtonLimpa);
		jBarraFerramentas.addSeparator();
		jBarraFerramentas.add(jButtonSalva);
		jBarraFerramentas.add(jButtonExclui);
		//ONDE FICA LOCALIZADO

		jBarraFerramentas.setFloatable(false);
		jBarraFerramentas.setVisible(true);
		jBarraFerramentas.setBounds(1, 1, 250, 40);
		// pl uses a null layout, so every component needs explicit bounds, as set throughout this
		// method, or it takes no space on screen.
		pl.add(jBarraFerramentas, null);
		//BARRA FERRAMENTAS

		jButtonTreinamento.setVisible(true);
		jButtonTreinamento.setBounds(260, 5, 30, 30);
		jButtonTreinamento.addActionListener(this);
		jButtonTreinamento.setForeground (new Color (26, 32, 183));
		jButtonTreinamento.setToolTipText("Clique acesso treinamento módulo");
		pl.add(jButtonTreinamento);


		JLabel lblseq_Usuario = new JLabel("Código");
		lblseq_Usuario.setBounds(20, 50, 100, 20);
		lblseq_Usuario.setVisible(true);
		lblseq_Usuario.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblseq_Usuario.setForeground (new Color (26, 32, 183));
		pl.add(lblseq_Usuario);

		Formseq_Usuario.setHorizontalAlignment(JTextField.LEFT);
		Formseq_Usuario.setBounds(20, 70, 100, 20);
		Formseq_Usuario.setVisible(true);
		Formseq_Usuario.addMouseListener(this);
		Formseq_Usuario.addKeyListener(this);
		// With COMMIT, typed text the formatter rejects stays in the field when focus leaves
		// instead of reverting, so the focus-lost search below sees what the user typed.
		Formseq_Usuario.setFocusLostBehavior(JFormattedTextField.COMMIT);
		// keyPressed checks this name to send F3, F7, F8 and F9 to the navigation calls with 0 as
		// the second argument.
		Formseq_Usuario.setName("Pesq_seq_Usuario");
		pl.add(Formseq_Usuario);
		Formseq_Usuario.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {

			}

		});
		Formseq_Usuario.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				String Formnulo1 = Formseq_Usuario.getText();
				// Removes '.', '_', '/' and '-' only to test for real input. For example,
				// '123.456.789-01' becomes '12345678901' (length 11) and triggers a search, while
				// text made only of those characters becomes empty and skips it. setCod still
				// receives the unstripped text.
				String Formnulo = Formnulo1.replaceAll("[._/-]","");
				if (Formnulo.length() != 0) {
					Usuario.setCod(Formseq_Usuario.getText());
					Usuario.BuscarUsuario(0);

					// The form is refreshed only when getRetornoBancoUsuario reports 1 after the
					// search; any other value leaves the typed code and the other fields as they
					// were.
					int i = Usuario.getRetornoBancoUsuario();
					if (i == 1) {
						BuscarUsuario();
						DesativaFormUsuario();
					}
				}
			}
		});

		jButtonLookup_Usuario.setBounds(120, 70, 20, 20);
		jButtonLookup_Usuario.setVisible(true);
		jButtonLookup_Usuario.setToolTipText(" Clique aqui para buscar um registro");
		jButtonLookup_Usuario.addActionListener(this);
		jButtonLookup_Usuario.setEnabled(true);
		jButtonLookup_Usuario.setIcon(new ImageIcon(getClass().getResource("/imagem/seta.png")));
		pl.add(jButtonLookup_Usuario);

		JLabel lblnome = new JLabel("Nome");
		lblnome.setBounds(160, 50, 100, 20);
		lblnome.setVisible(true);
		lblnome.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblnome.setForeground (new Color (26, 32, 183));
		pl.add(lblnome);
		Formnome.setBounds(160, 70, 420, 20);
		Formnome.setDocument(Validacao.getDocumento(Validacao.TipoTexto.NONE, 80, 0));
		Formnome.setVisible(true);
		Formnome.addMouseListener(this);
		Formnome.addKeyListener(this);
		// keyPressed checks this name to send navigation keys to the calls with 1 as the second
		// argument, starting from the typed name.
		Formnome.setName("Pesq_nome");
		pl.add(Formnome);

		JLabel lbldta_atu = new JLabel("Data Cadastro");
		lbldta_atu.setBounds(50, 100, 100, 20);
		lbldta_atu.setVisible(true);
		lbldta_atu.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lbldta_atu.setForeground (new Color (26, 32, 183));
		pl.add(lbldta_atu);
		Formdta_atu = CalendarFactory.createDateField();
		Formdta_atu.setBounds(50, 120, 90, 20);
		Formdta_atu.setVisible(true);
		Formdta_atu.addMouseListener(this);
		Formdta_atu.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {

			}

		});
		Formdta_atu.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {

			}
		});
		pl.add(Formdta_atu);
		
		JLabel lblsenha = new JLabel("Senha");
		lblsenha.setBounds(160, 100, 100, 20);
		lblsenha.setVisible(true);
		lblsenha.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblsenha.setForeground (new Color (26, 32, 183));
		pl.add(lblsenha);
		Formsenha.setDocument(Validacao.getDocumento(Validacao.TipoTexto.NONE, 8, 0));
		Formsenha.setBounds(160, 120, 70, 20);
		Formsenha.setVisible(true);
		// Only a mouse listener is added here, so F-keys and Enter pressed in the password field
		// are not handled.
		Formsenha.addMouseListener(this);
		pl.add(Formsenha);
		
		JLabel lblemail = new JLabel("Email");
		lblemail.setBounds(250, 100, 100, 20);
		lblemail.setVisible(true);
		lblemail.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblemail.setForeground (new Color (26, 32, 183));
		pl.add(lblemail);
		Formemail.setDocument(Validacao.getDocumento(Validacao.TipoTexto.NONE, 80, 0));
		Formemail.setBounds(250, 120, 330, 20);
		Formemail.setVisible(true);
		Formemail.addMouseListener(this);
		// This field has the key listener but no name, so F2, F5, F6 and Enter work here, while
		// F3, F7, F8 and F9 match neither checked name and do nothing.
		Formemail.addKeyListener(this);
		pl.add(Formemail);
		
		

		jTabbedPane1 = new JTabbedPane();
		jTabbedPane1.setVisible(true);
		jTabbedPane1.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		jTabbedPane1.setBounds(10, 180, 570, 210);
		// The change listener is this object, whose stateChanged is empty, so switching tabs loads
		// nothing; BuscarUsuario fills the grids.
		jTabbedPane1.addChangeListener(this);
		ImageIcon icon = null;
		pl.add(jTabbedPane1);
		jTabbedPane1.setForeground (new Color (26, 32, 183));
		jTabbedPane1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
        JComponent tabpage0 = makeTextPanel("");
    		jTabbedPane1.addTab("Mensagens", icon, tabpage0,"Mensagens");
    		// Mnemonic keys 1, 2 and 3 select tabs by index, which must match the order in which
    		// the tabs are added.
    		jTabbedPane1.setMnemonicAt(0,KeyEvent.VK_1);
    		// The null layout replaces makeTextPanel's grid so the scroll pane can be placed by
    		// bounds.
    		tabpage0.setLayout(null);
    		linhasMensagens = new Vector();
    		colunasMensagens = new Vector();
    		colunasMensagens.add("Data");
    		colunasMensagens.add("Mensagem");
    		TableModelMensagens = new DefaultTableModel(linhasMensagens,
    				colunasMensagens);
    		jTableMensagens = new JTable(TableModelMensagens);
    		jTableMensagens.setVisible(true);
    		//DEFINIGIR AS PROPRIEDADES DA TABLE
    		jTableMensagens.getTableHeader().setReorderingAllowed(false);
    		jTableMensagens.getTableHeader().setResizingAllowed(true);
    		jTableMensagens.getTableHeader().setBackground(Color.LIGHT_GRAY);
    		jTableMensagens.setForeground(Color.black);
    		jTableMensagens.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    		jTableMensagens.setSelectionBackground(Color.LIGHT_GRAY);
    		jTableMensagens.setGridColor(Color.lightGray);
    		jTableMensagens.setShowHorizontalLines(true);
    		jTableMensagens.setShowVerticalLines(true);
    		jTableMensagens.setEnabled(true);
    		jTableMensagens.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    		jTableMensagens.setAutoCreateRowSorter(true);
    		jTableMensagens.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
    		jTableMensagens.getColumnModel().getColumn(0).setPreferredWidth(70);
    		// The columns take 70 + 480 = 550 pixels inside a 570-wide scroll pane; auto-resize is
    		// off, so widths stay fixed and the horizontal bar scrolls when a column is widened.
    		jTableMensagens.getColumnModel().getColumn(1).setPreferredWidth(480);
    		//Alinhamento Texto
    		jTableMensagens.getColumnModel().getColumn(0).setCellRenderer(new CellRender_Texto());
    		jTableMensagens.getColumnModel().getColumn(1).setCellRenderer(new CellRender_Texto());
    	
    		jScrollMensagens = new JScrollPane(jTableMensagens);
    		jScrollMensagens.setVisible(true);
    		jScrollMensagens.setBounds(10, 10, 570, 150);
    		jScrollMensagens.setVerticalScrollBarPolicy(
    				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    		jScrollMensagens.setHorizontalScrollBarPolicy(
    				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    		tabpage0.add(jScrollMensagens);
 	
        JComponent tabpage1 = makeTextPanel("");
    		jTabbedPane1.addTab("Imagens/Videos", icon, tabpage1,"Imagens/Videos");
    		jTabbedPane1.setMnemonicAt(1,KeyEvent.VK_2);
    		tabpage1.setLayout(null);
    		linhasVideos = new Vector();
    		colunasVideos = new Vector();
    		colunasVideos.add("Data");
    		colunasVideos.add("Descrição");
    		TableModelVideos = new DefaultTableModel(linhasVideos,colunasVideos);
    		jTableVideos = new JTable(TableModelVideos);
    		jTableVideos.setVisible(true);
    		//DEFINIGIR AS PROPRIEDADES DA TABLE
    		jTableVideos.getTableHeader().setReorderingAllowed(false);
    		jTableVideos.getTableHeader().setResizingAllowed(true);
    		jTableVideos.getTableHeader().setBackground(Color.LIGHT_GRAY);
    		jTableVideos.setForeground(Color.black);
    		jTableVideos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    		jTableVideos.setSelectionBackground(Color.LIGHT_GRAY);
    		jTableVideos.setGridColor(Color.lightGray);
    		jTableVideos.setShowHorizontalLines(true);
    		jTableVideos.setShowVerticalLines(true);
    		jTableVideos.setEnabled(true);
    		jTableVideos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    		jTableVideos.setAutoCreateRowSorter(true);
    		jTableVideos.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
    		jTableVideos.getColumnModel().getColumn(0).setPreferredWidth(70);
    		jTableVideos.getColumnModel().getColumn(1).setPreferredWidth(480);
    		//Alinhamento Texto
    		jTableVideos.getColumnModel().getColumn(0).setCellRenderer(new CellRender_Texto());
    		jTableVideos.getColumnModel().getColumn(1).setCellRenderer(new CellRender_Texto());
    		jScrollVideos = new JScrollPane(jTableVideos);
    		jScrollVideos.setVisible(true);
    		jScrollVideos.setBounds(10, 10, 570, 150);
    		jScrollVideos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    		jScrollVideos.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    		tabpage1.add(jScrollVideos);
 			
    		//BOTAO EXECUTAR VIDEO/AUDIO
    		jButtonExecutarVideo.setVisible(true);
    		// Placed below the scroll pane, which spans y 10 to 160 inside the tab.
    		jButtonExecutarVideo.setBounds(20,170,160,15);
    		jButtonExecutarVideo.addActionListener(this);
    		jButtonExecutarVideo.setForeground (new Color (26, 32, 183));
    		jButtonExecutarVideo.setToolTipText("Clique excecutar Video/Audio");
    		jButtonExecutarVideo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
    		tabpage1.add(jButtonExecutarVideo);
    		//FIM BOTAO EXECUTAR VIDEO/AUDIO
        
 
            JComponent tabpage2 = makeTextPanel("");
       		jTabbedPane1.addTab("Programas Usuario", icon, tabpage2,"Programas Usuario");
       		jTabbedPane1.setMnemonicAt(2,KeyEvent.VK_3);
       		tabpage2.setLayout(null);
       		linhasProgramas = new Vector();
       		colunasProgramas = new Vector();
       		colunasProgramas.add("Programa");
       		TableModelProgramas = new DefaultTableModel(linhasProgramas,colunasProgramas);
       		jTableProgramas = new JTable(TableModelProgramas);
       		jTableProgramas.setVisible(true);
       		//DEFINIGIR AS PROPRIEDADES DA TABLE
       		jTableProgramas.getTableHeader().setReorderingAllowed(false);
       		jTableProgramas.getTableHeader().setResizingAllowed(true);
       		jTableProgramas.getTableHeader().setBackground(Color.LIGHT_GRAY);
       		jTableProgramas.setForeground(Color.black);
       		jTableProgramas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       		jTableProgramas.setSelectionBackground(Color.LIGHT_GRAY);
       		jTableProgramas.setGridColor(Color.lightGray);
       		jTableProgramas.setShowHorizontalLines(true);
       		jTableProgramas.setShowVerticalLines(true);
       		jTableProgramas.setEnabled(true);
       		jTableProgramas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       		jTableProgramas.setAutoCreateRowSorter(true);
       		jTableProgramas.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
       		jTableProgramas.getColumnModel().getColumn(0).setPreferredWidth(550);
       		//Alinhamento Texto
       		jTableProgramas.getColumnModel().getColumn(0).setCellRenderer(new CellRender_Texto());
        
       		jScrollProgramas = new JScrollPane(jTableProgramas);
       		jScrollProgramas.setVisible(true);
       		jScrollProgramas.setBounds(10, 10, 570, 150);
       		jScrollProgramas.setVerticalScrollBarPolicy(
       				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
       		jScrollProgramas.setHorizontalScrollBarPolicy(
       				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
       		tabpage2.add(jScrollProgramas);

		// The window is shown before the form is cleared. requestFocus in LimparImagemUsuario and
		// on the last line of this method then acts on a visible component, since a focus request
		// on a component not yet displayed is not honoured.
		f.getContentPane().add(pl);
		f.setVisible(true);

       LimparImagemUsuario();
       HabilitaFormUsuario();
		
		Formseq_Usuario.requestFocus();
	}

	/**
	 * Copies every Usuario getter onto the form, selects the first tab and reloads the three grids
	 * for Usuario.getCod(). Callers run a Usuario search or navigation call first so the getters
	 * hold the wanted record. Each grid loader opens and closes its own connection.
	 */
	private void BuscarUsuario() {

		Formseq_Usuario.setText(Usuario.getCod());
		Formnome.setText(Usuario.getnome());
		Formsenha.setText(Usuario.getSenha());
		Formemail.setText(Usuario.getEmail());
		Forminforme_programacao.setText(Usuario.getinforme_programacao());
		Formdta_atu.setValue(Usuario.getdata_cadastro());

		jTabbedPane1.getModel().setSelectedIndex( 0 );

		MontaGridMensagens(Usuario.getCod());
		MontaGridVideos(Usuario.getCod());
        MontaGridProgramas(Usuario.getCod()); 
	}


	/**
	 * Resets Usuario through limpa_variavelUsuario, blanks the fields and sets the date to
	 * Validacao.data_hoje_usuario. The three grids keep their earlier rows until the next
	 * BuscarUsuario.
	 */
	private void LimparImagemUsuario() {

		Usuario.limpa_variavelUsuario();
		Formseq_Usuario.setText("");
		Formnome.setText("");
		Formsenha.setText("");
		Formemail.setText("");
		Forminforme_programacao.setText("");
		Formdta_atu.setValue(Validacao.data_hoje_usuario);

		jTabbedPane1.getModel().setSelectedIndex( 0 );

		Formseq_Usuario.requestFocus();
	}

	/**
	 * Copies the form into Usuario. It runs before validation and before any insert or update, so
	 * the write uses what is on screen. The DateField value is cast to Date and passed with 0 as
	 * the second setdata_cadastro argument.
	 */
	private void AtualizarTelaBufferUsuario() {

		Usuario.setCod(Formseq_Usuario.getText());
		Usuario.setnome(Formnome.getText());
		Usuario.setSenha(Formsenha.getText());
		Usuario.setEmail(Formemail.getText());
		Usuario.setinforme_programacao(Forminforme_programacao.getText());
		Usuario.setdata_cadastro((Date) Formdta_atu.getValue(), 0);
	}

	private void HabilitaFormUsuario() {

		// Makes the key field editable again; it is paired with LimparImagemUsuario when starting
		// a new entry.
		Formseq_Usuario.setEditable(true);
		Formnome.setEditable(true);
		Formsenha.setEditable(true);
		Formemail.setEditable(true);
		Forminforme_programacao.setEditable(true);
		Formdta_atu.setEnabled(true);
	}
	/**
	 * Fills the Programas grid with the program names linked to one user. It joins
	 * usuario_programa to opec0070 on sigla and sorts by program name; the user value, taken from
	 * Usuario.getCod() by the caller, is bound as a parameter and compared as given.
	 */
	public static void MontaGridProgramas(String usuario) {
		// This call sits outside the try, so if criarTelaUsuario has not run, the null static
		// model throws here before any dialog appears.
		TableModelProgramas.setRowCount(0);
		Connection con = Conexao.obterConexao();
		PreparedStatement st = null;
		ResultSet rs = null;
		String q = "";

		q = q + " select opec0070.programa  ";
		q = q + " from usuario_programa ";
		q = q + " INNER JOIN opec0070 ON    ( usuario_programa.programa = opec0070.sigla )";
		q = q + " where usuario_programa.usuario = ? ";
		q = q + " order by opec0070.programa ; ";
		try {
			st = con.prepareStatement(q);
			st.setString(1, usuario);
			rs = st.executeQuery();

			while (rs.next()) {

				Vector linhagrid1 = new Vector();
				// A null program name throws on trim and shows the second error dialog, keeping
				// the rows already added.
				linhagrid1.addElement(rs.getString(1).trim());

				TableModelProgramas.addRow(linhagrid1);
			}

			TableModelProgramas.fireTableDataChanged();
			st.close();
			con.close();
			rs.close();

		} catch (SQLException ex7) {
			JOptionPane.showMessageDialog(
					null, "JOpec0112 - Erro 7 ! \n" + ex7.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e8) {
			JOptionPane.showMessageDialog(
					null, "JOpec0112 - Erro 8 ! \n" + e8.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on every path, releasing the connection even after an exception, and ignores
			// errors from closing again.
			try { con.close(); } catch (Exception exFecha) { }
		}

		return;

	}


 /**
  * Fills the Mensagens grid with up to 100 of the user's messages, newest first. 'offset 0 limit
  * 100' skips none and stops after 100 rows, so a user with 250 messages sees the latest 100.
  */
 public void MontaGridMensagens(String usuario) {
        // Outside the try, so a null model, before criarTelaUsuario has run, throws here without a
        // dialog.
        TableModelMensagens.setRowCount(0);
        Connection con = Conexao.obterConexao();
        PreparedStatement st = null;
        ResultSet rs = null;
        String q = "";

        q=q+" select data_mensagem , mensagem ";
        q=q+" from   usuario_mensagens ";
        q=q+" where usuario_mensagens .usuario = ?";

        q=q+" order by data_mensagem desc  ";
        q=q+" offset 0 limit 100 ";

        try {
            st = con.prepareStatement(q);
            st.setString(1, usuario);
            rs = st.executeQuery();

            while (rs.next() ) {

                Vector linhagrid2 = new Vector();

                // geral.classe.Validacao is named in full because the imported Validacao is the
                // sysweb one. A null message throws on trim and shows the 'Erro 6' dialog.
                linhagrid2.addElement(geral.classe.Validacao.formato_usuario_data.format(rs.getDate(1)));
                linhagrid2.addElement(rs.getString(2).trim());
                TableModelMensagens.addRow(linhagrid2);
            
            }

            TableModelMensagens.fireTableDataChanged();
            st.close();
            con.close();
            rs.close();

        } catch (SQLException ex5) {
           JOptionPane.showMessageDialog(
                    null, "Usuario - Erro 5 ! \n" + ex5.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
        } catch (Exception e6) {
            JOptionPane.showMessageDialog(
                    null, "Usuario - Erro 6 ! \n" + e6.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);

        } finally {
            try { con.close(); } catch (Exception exFecha) { }
        }
        return;

    }

    /**
     * Follows the same pattern for media entries, loading date and local_video for up to 100 rows,
     * newest first. The second column is headed 'Descrição' but holds the local_video text that
     * the execute button passes to MediaPlayFrame.
     */
    public void MontaGridVideos(String usuario) {

        TableModelVideos.setRowCount(0);
        Connection con = Conexao.obterConexao();
        PreparedStatement st = null;
        ResultSet rs = null;
        String q = "";

        q=q+" select data_mensagem, local_video ";
        q=q+" from usuario_videos ";
        q=q+" where usuario_videos.usuario = ? ";
        q=q+" order by data_mensagem desc offset 0 limit 100 ; ";

        try {
            st = con.prepareStatement(q);
            st.setString(1, usuario);
            rs = st.executeQuery();

            while (rs.next() ) {

                Vector linhagrid3 = new Vector();
                linhagrid3.addElement(geral.classe.Validacao.formato_usuario_data.format(rs.getDate(1)));
                linhagrid3.addElement(rs.getString(2).trim());
                TableModelVideos.addRow(linhagrid3);
            }

            TableModelVideos.fireTableDataChanged();
            st.close();
            con.close();
            rs.close();

        } catch (SQLException ex7) {
            JOptionPane.showMessageDialog(
                     null, "Usuario - Erro 7 ! \n" + ex7.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
         } catch (Exception e8) {
             JOptionPane.showMessageDialog(
                     null, "Usuario - Erro 8! \n" + e8.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
         } finally {
             try { con.close(); } catch (Exception exFecha) { }
         }
        
        return;

     }
	/**
	 * Locks only the key field once a record is loaded; the other fields stay editable so the
	 * record can be changed and saved as an update.
	 */
	private void DesativaFormUsuario() {

		Formseq_Usuario.setEditable(false);
		Formnome.setEditable(true);
		Formsenha.setEditable(true);
		Formemail.setEditable(true);
		Forminforme_programacao.setEditable(true);
		Formdta_atu.setEnabled(true);
	}

	/**
	 * Returns 0 when the form may be saved, and 1, after an error dialog, when the name field is
	 * empty. Only emptiness is checked, so a name made only of spaces has a length above 0 and
	 * passes, and no other field is examined.
	 */
	public int ValidarDDUsuario() {

		int retornoValidacao = 0;
		String Formnulo = "";
		Formnulo = Formnome.getText();
		if (Formnulo.length() == 0) {
			JOptionPane.showMessageDialog(null, "Descrição  é obrigatório", " Operador", JOptionPane.ERROR_MESSAGE);
			retornoValidacao = 1;
			return retornoValidacao;
		}

		return retornoValidacao;
	}

	// ACOES DE TECLADO
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Keyboard counterpart of the toolbar: F2 saves, F5 clears, F6 refuses deletion, F3, F7, F8
	 * and F9 go to first, previous, next and last, and Enter loads by code. Navigation depends on
	 * which named field has focus: the code field passes 0 and the name field passes 1 as the
	 * second argument, and unnamed fields do nothing for those keys.
	 */
	public void keyPressed(java.awt.event.KeyEvent e) {

		int tecla = e.getKeyCode();
		Component c = (Component) e.getSource();
		// A component with no name yields an empty string, so the equals checks below never
		// compare against null.
		String nomeobjecto = java.util.Objects.toString(c.getName(), "");
		if (tecla == KeyEvent.VK_F2) {
			AtualizarTelaBufferUsuario();
			int Keysave = ValidarDDUsuario();
			if (Keysave == 0) { // Gravar Inclusão
				// A result of 0 from the last Usuario call leads to an insert and any other value
				// to an update. The choice rests on that earlier call, not on what the code field
				// now contains.
				int i = Usuario.getRetornoBancoUsuario();
				if (i == 0) {
					Object[] options = {"Sim", "Não"};
					int fecha = 0;
					fecha = JOptionPane.showOptionDialog(null, " Confirma Inclusão ? ", " Operador", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
					// showOptionDialog returns the chosen option's index, so 0 is 'Sim'; 'Não'
					// returns 1 and closing the dialog returns -1, and both skip the write.
					if (fecha == 0) {
						AtualizarTelaBufferUsuario();
						Usuario.incluirUsuario(0);
						// After an insert the record is searched again and shown, and
						// DesativaFormUsuario locks its key field.
						Usuario.BuscarUsuario(0);
						BuscarUsuario();
						DesativaFormUsuario();
					}
				} else {
					// Gravar Alteração
					Object[] options = {"Sim", "Não"};
					int fecha = 0;
					fecha = JOptionPane.showOptionDialog(null, " Confirma Alteração  ?", " Operador", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
					if (fecha == 0) {
						AtualizarTelaBufferUsuario();
						// An update does not reload the form or the grids.
						Usuario.AlterarUsuario(0);
					}
				}
			}
		}
		if (tecla == KeyEvent.VK_F5) {
			LimparImagemUsuario();
			HabilitaFormUsuario();
		}
		if (tecla == KeyEvent.VK_F6) {
			JOptionPane.showMessageDialog(null, " Exclusão Não Permitida", " Operador",
					JOptionPane.ERROR_MESSAGE);
			// Deletion is always refused, from this key and from jButtonExclui alike.
			return;
		}
		if (tecla == KeyEvent.VK_F7) {

			if (nomeobjecto.equals("Pesq_seq_Usuario")) {
				String Formnulo = Formseq_Usuario.getText();
				if (Formnulo.length() == 0) {
					Usuario.setCod("");
				} else {
					Usuario.setCod(Formseq_Usuario.getText());
				}
				// Finds the previous record starting from the code now in Usuario, with 0 as the
				// order argument because the code field has focus.
				Usuario.BuscarMenorArquivoUsuario(0, 0);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}
			if (nomeobjecto.equals("Pesq_nome")) {
				// Name navigation starts from the typed name, which is set into Usuario before the
				// call.
				Usuario.setnome(Formnome.getText());
				Usuario.BuscarMenorArquivoUsuario(0, 1);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}

		}
		if (tecla == KeyEvent.VK_F8) {
			if (nomeobjecto.equals("Pesq_seq_Usuario")) {
				String Formnulo = Formseq_Usuario.getText();
				if (Formnulo.length() == 0) {
					Usuario.setCod("");
				} else {
					Usuario.setCod(Formseq_Usuario.getText());
				}
				Usuario.BuscarMaiorArquivoUsuario(0, 0);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}
			if (nomeobjecto.equals("Pesq_nome")) {
				Usuario.setnome(Formnome.getText());
				Usuario.BuscarMaiorArquivoUsuario(0, 1);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}

		}
		if (tecla == KeyEvent.VK_F9) {
			if (nomeobjecto.equals("Pesq_seq_Usuario")) {
				// Last (F9) and first (F3) ignore the typed value and pass only the order
				// argument.
				Usuario.FimArquivoUsuario(0, 0);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}
			if (nomeobjecto.equals("Pesq_nome")) {
				Usuario.FimArquivoUsuario(0, 1);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}
		}
		if (tecla == KeyEvent.VK_F3) {
			if (nomeobjecto.equals("Pesq_seq_Usuario")) {
				Usuario.InicioArquivoUsuario(0, 0);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}

			if (nomeobjecto.equals("Pesq_nome")) {
				Usuario.InicioArquivoUsuario(0, 1);
				BuscarUsuario();
				DesativaFormUsuario();
				return;
			}
		}

		// Enter in any field with this listener, including the name and email fields, searches by
		// the code field's text. Unlike the focus-lost handler, the form is refreshed whatever the
		// search returned.
		if (tecla == KeyEvent.VK_ENTER) {
			String Formnulo = Formseq_Usuario.getText();
			if (Formnulo.length() == 0) {
				Usuario.setCod("");
			} else {
				Usuario.setCod(Formseq_Usuario.getText());
			}
			Usuario.BuscarUsuario(0);
			BuscarUsuario();
			DesativaFormUsuario();
		}
	}

	/**
	 * Keys act only on press; typed and released events are ignored.
	 */
	public void keyReleased(KeyEvent e) {
	}

	// ACOES DOS BOTOES
	public void actionPerformed(final java.awt.event.ActionEvent e) {
		// Every toolbar button, the lookup arrow, the training button and the media button share
		// this handler. The source is compared by identity, and at most one block matches a given
		// source.
		Object o = e.getSource();

		if (o == jButtonExecutarVideo) {
			int ver_linha = 0;
			ver_linha = jTableVideos.getSelectedRow();
			if (ver_linha < 0) {
				JOptionPane.showMessageDialog(null,"Selecione um registro","Operador",JOptionPane.ERROR_MESSAGE);
				return;
			}
			String retorna = "";
			Object obj = null;
			// Column 1 holds the local_video text loaded by MontaGridVideos; with row sorting on,
			// getValueAt reads the same view row that is selected.
			obj = jTableVideos.getValueAt(jTableVideos.getSelectedRow(),1);
			retorna = obj.toString().trim();
            String[] args = null;
       
     	   try {
            	// Receives a null argument array and the selected text; any exception is shown in
            	// a dialog instead of propagating.
            	MediaPlayFrame.MediaVideoExecute(args,retorna);

                } 
                catch (Exception e6) {
            JOptionPane.showMessageDialog(
                    null, "JOpec0004 - Erro 6 ! \n" + e6.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
        			}

		}
		if (o == jButtonTreinamento) {
			try {
		         // The three-argument URI constructor takes scheme, scheme-specific part and
		         // fragment, so the parameter value becomes the scheme, the path string the
		         // scheme-specific part, and there is no fragment.
		         URI uri = new URI(Conexao.obterParametro("servidor_treinamento"), "/treinamento/Despertar.WMA",null);
		         // Conversion to a URL throws for a URI that is not absolute or whose scheme has
		         // no handler, so such values reach the catch blocks before the desktop browse
		         // call.
		         uri.toURL();
		         // Desktop.browse throws IOException when no handling application is found, shown
		         // as 'Erro 5'; an unsupported desktop action falls to the generic branch.
		         Desktop.getDesktop().browse(uri);
				} catch (IOException e5) {
					JOptionPane.showMessageDialog(
				            null, "JOpec0004 - Erro 5 ! \n" + e5.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
				} 

			catch (Exception e6) {
				 JOptionPane.showMessageDialog(
                         null, "JOpec0004 - Erro 6 ! \n" + e6.getMessage(), "Operador", JOptionPane.ERROR_MESSAGE);
			}
		}        		

		if (o == jButtonLookup_Usuario) {
			// The button stays disabled until the lookup window returns a row or is closed, so
			// this button cannot open a second lookup meanwhile.
			jButtonLookup_Usuario.setEnabled(false);
			criarTelaLookup_Usuario();
			// Must follow criarTelaLookup_Usuario, which creates the model this fills.
			MontagridPesquisaLookup_Usuario();

		}
		if (o == jButtonSalva) {
			// Same save flow as F2 in keyPressed; a change to one must be matched in the other.
			AtualizarTelaBufferUsuario();
			int Keysave = ValidarDDUsuario();
			if (Keysave == 0) {
				int i = Usuario.getRetornoBancoUsuario();
				if (i == 0) {
					Object[] options = {"Sim", "Não"};
					int fecha = 0;
					fecha = JOptionPane.showOptionDialog(null, " Confirma Inclusão ? ", " Operador", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
					if (fecha == 0) {
						AtualizarTelaBufferUsuario();
						Usuario.incluirUsuario(0);
						Usuario.BuscarUsuario(0);
						BuscarUsuario();
						DesativaFormUsuario();
					}
				} else {
					// Gravar Alteração
					Object[] options = {"Sim", "Não"};
					int fecha = 0;
					fecha = JOptionPane.showOptionDialog(null, " Confirma Alteração  ?", " Operador", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
					if (fecha == 0) {
						AtualizarTelaBufferUsuario();
						Usuario.AlterarUsuario(0);
					}
				}
			}
		}
		if (o == jButtonLimpa) {
			LimparImagemUsuario();
			HabilitaFormUsuario();
		}
		if (o == jButtonExclui) {
			JOptionPane.showMessageDialog(null, " Exclusão Não Permitida", " Operador",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (o == jButtonAnterior) {
			// Previous and next start from the code field's text and always pass 0 as the order
			// argument, whichever field has focus.
			String Formnulo = Formseq_Usuario.getText();    
			if (Formnulo.length() == 0) {
				Usuario.setCod("");
			} else {
				Usuario.setCod(Formseq_Usuario.getText());
			}
			Usuario.BuscarMenorArquivoUsuario(0, 0);
			BuscarUsuario();
			DesativaFormUsuario();
		}
		if (o == jButtonProximo) {
			String Formnulo = Formseq_Usuario.getText();
			if (Formnulo.length() == 0) {
				Usuario.setCod("");
			} else {
				Usuario.setCod(Formseq_Usuario.getText());
			}
			Usuario.BuscarMaiorArquivoUsuario(0, 0);
			BuscarUsuario();
			DesativaFormUsuario();
		}
		if (o == jButtonUltimo) {
			// Last and first take no starting value.
			Usuario.FimArquivoUsuario(0, 0);
			BuscarUsuario();
			DesativaFormUsuario();
		}
		if (o == jButtonPrimeiro) {
			Usuario.InicioArquivoUsuario(0, 0);
			BuscarUsuario();
			DesativaFormUsuario();
		}
	}

	public void mouseClicked(MouseEvent e) {

		// Only the right button acts. The source is cast to JTextComponent, so the clicked
		// component must be a text component, and Botao_Direito_Mouse receives it with the click
		// position.
		if (e.getButton() == MouseEvent.BUTTON3) {
			javax.swing.text.JTextComponent vai = (javax.swing.text.JTextComponent) e.getComponent();
			new Botao_Direito_Mouse(vai, e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Only clicks are handled; the other mouse events do nothing.
	 */
	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Empty: tab changes trigger no loading, since BuscarUsuario fills all three grids together.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
	
	} 
}
