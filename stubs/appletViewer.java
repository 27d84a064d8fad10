/*
 * Stand-in for the web browser or appletviewer that hosted soundApp: the start.
 * java -cp target/classes appletViewer [name=value ...]
 * Each name=value is an applet parameter, e.g. MaxEntries=6000. The applet's
 * status line is shown at the foot of the window; Applet/Info shows its info.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.TextArea;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Hosts soundApp in a Frame: command-line name=value pairs become its parameters, its status goes
 * to the bottom label, and Applet/Info shows its info and parameter table in a dialog.
 */
public class appletViewer extends Frame implements AppletStub, AppletContext {
Hashtable params = new Hashtable();	// applet parameters from the command line
soundApp applet = new soundApp();
Label status = new Label();

appletViewer(String[] args) {
	super("soundApp");
	for (int i = 0; i < args.length; i++) {
		int eq = args[i].indexOf('=');
		if (eq > 0) params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
	}
	MenuBar mb = new MenuBar();
	Menu m = new Menu("Applet");
	m.add("Info");
	mb.add(m);
	setMenuBar(mb);
	setLayout(new BorderLayout());
	add("Center", applet);
	add("South", status);
	applet.setStub(this);
	applet.init();
	applet.start();
	resize(1000, 600);
	show();
}

public static void main(String[] args) {
	new appletViewer(args);
}

public boolean action(Event e, Object ob) {
	if (ob.equals("Info")) {
		StringBuffer sb = new StringBuffer(applet.getAppletInfo()).append("\n");
		String[][] pinfo = applet.getParameterInfo();
		for (int i = 0; i < pinfo.length; i++)
			sb.append("\n").append(pinfo[i][0]).append("  ").append(pinfo[i][1])
				.append("  ").append(pinfo[i][2]);
		Dialog info = new Dialog(this, "Applet Info") {
			public boolean handleEvent(Event e) {	// Dismiss, or the window closed
				if (e.id == Event.ACTION_EVENT || e.id == Event.WINDOW_DESTROY) dispose();
				return super.handleEvent(e);
			}
		};
		info.add("Center", new TextArea(sb.toString(), 20, 70));
		info.add("South", new Button("Dismiss"));
		info.pack();
		info.show();
		return true;
	}
	return false;
}

public boolean handleEvent(Event e) {
	if (e.id == Event.WINDOW_DESTROY && e.target == this) System.exit(0);
	return super.handleEvent(e);
}

// AppletStub
public boolean isActive() { return true; }
/**
 * Both bases are null here, where a browser gives the page and code URLs.
 */
public URL getDocumentBase() { return null; }
public URL getCodeBase() { return null; }
public String getParameter(String name) { return (String) params.get(name); }
public AppletContext getAppletContext() { return this; }
public void appletResize(int width, int height) { }

// AppletContext
public void showStatus(String msg) { status.setText(msg); }
public AudioClip getAudioClip(URL url) { return null; }
public Image getImage(URL url) { return null; }
public Applet getApplet(String name) { return null; }
public Enumeration getApplets() { return null; }
public void showDocument(URL url) { }
public void showDocument(URL url, String target) { }
public void setStream(String key, InputStream stream) { }
public InputStream getStream(String key) { return null; }
public Iterator getStreamKeys() { return null; }
}
