/*
 * Plays a local media file in its own window through the Java Media Framework. The player is fully
 * realized before the frame is built, so its visual component is already known. Audio-only files
 * have none and get an empty window of at least 320×60. Closing the window stops and releases the
 * player.
 */
package jalvato.classe;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.media.Manager;
import javax.media.Player;
import javax.swing.JFrame;

public class MediaPlayFrame {

	public static void MediaVideoExecute(String[] args, String arquivo) throws Exception {
		final Player player = Manager.createRealizedPlayer(new File(arquivo).toURI().toURL());
		JFrame frame = new JFrame(arquivo);
		Component video = player.getVisualComponent();
		if (video != null) {
			frame.getContentPane().add(video);
		}
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				player.stop();
				player.close();
			}
		});
		frame.pack();
		frame.setSize(Math.max(frame.getWidth(), 320), Math.max(frame.getHeight(), 60));
		frame.setVisible(true);
		player.start();
	}
}
