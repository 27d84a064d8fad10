import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.InputStream;

import sun.audio.AudioData;
import sun.audio.AudioDataStream;
import sun.audio.AudioPlayer;

/**
* Program to generate sounds
*/
public class soundApp extends Applet implements Runnable {
/**
* version info object
*/
myVersionInfo version = new myVersionInfo("1.01 / May 1998");
/**
* maximum number of entries permitted. This can be changed by setting
* the value of the applet parameter "MaxEntries".
*/
public static final int DefaultMaxEntries = 6000;
/**
* maximum number of entries permitted. Can be changed by setting
* the value of the applet parameter "MaxEntries".
*/
public int maxentries = DefaultMaxEntries;
InputStream soundStream;
double vol = 5;					// relative volume of sound to play
int step = 100;					// amount to skip every time a 
							// path position is repeated
int col=2;							// width of column used to average partials
int NREP=1;						// to repeat sequence for every path position

boolean threadRunning;			// true when the thread is active

// processStatus values:
//	0 nothing = initialized or cleared
//	1-3 text input
//	4-9 processed text 
//	10 sound ready to play
//	11 playing in progress

int processStatus=0;
int errorStatus=0;
boolean playerMode=false;		// true for sound play mode 
dataInfo DI;					// data structure for sound and operations
progOpt PO = new progOpt();	// options determined by command line values.
myFunctions myfunctions = new myFunctions();
soundAppFunctions SAF = new soundAppFunctions(this);
String str ;					// holds input text
TextArea TA;					// text area used by applet
Panel pan = new Panel();		// panel holding all the text fields
Panel panS = new Panel();		// contains sliders and pan (south)
public boolean action(Event e, Object ob) {

	if (ob.equals("Clear") ) {
	TA.setText("");
	// Clear ends the sound and the processing still going, as Stop and Process do; a thread left
	// running would later turn the cleared screen into the player.
	if(processStatus==11) AudioPlayer.player.stop(soundStream);
	if ( threadRunning && crunch.isAlive() ) {
		crunch.stop();
		try { crunch.join(); } catch (InterruptedException ie) {}
	}
// Once processing has started the layout may already be in player mode, so the whole panel tree is
// rebuilt through init instead of just clearing the text.
if (processStatus > 0 )  {
invalidate();
pan.invalidate();
panS.invalidate();
panMain.invalidate();
removeAll();
pan.removeAll();
panS.removeAll();

panMain.removeAll();
pan = new Panel(); 
panS = new Panel(); 
panMain = new Panel(); 
	zoomPlot = new plotSeq() ;
	init();
	repaint();
}
	// Clearing always returns to status 0, with or without a rebuild.
	processStatus=0;
	return true;
   		}
	if (ob.equals("Process") ) {
	str = TA.getText();
	showStatus("Working: processing "+str.length()+" bytes");
				// stop previous play, if any
	if(processStatus>9) AudioPlayer.player.stop(soundStream);
	// Only one processing thread may run at a time, so a live earlier thread is stopped before a
	// new one starts.
	if ( threadRunning ) { 
			if (crunch.isAlive() ) {
				crunch.stop();
				try { crunch.join(); } catch (InterruptedException ie) {}
			} else
				threadRunning=false;
	}
	crunch = new procThread(this);
	threadRunning = true;
	crunch.start();   // action by thread
	}
	if (ob.equals("Play") ) {
	if (processStatus==11) 
			AudioPlayer.player.stop(soundStream);
		// The stream is rebuilt from DI.snd on every play because a played stream is used up and
		// would not sound again.
		if (processStatus>=10) soundStream = 
			new  AudioDataStream(new AudioData(DI.snd) );
		AudioPlayer.player.start(soundStream);
		// Status 11 marks playing, so Stop and a later Play know there is a stream to stop.
		processStatus=11;
		return true;
	}
	if (ob.equals("Stop") ) {
		if(processStatus==11) 
				AudioPlayer.player.stop(soundStream);
		return true;
	}
	if (ob.equals("Paste demo") ) {
	TA.setText(new demoChar().dat); }
	if (ob.equals("A") ) {
	TA.setText(new demoCharA().dat); }
	if (ob.equals("B") ) {
	TA.setText(new demoCharB().dat); }
	if (ob.equals("C") ) {
	TA.setText(new demoCharC().dat); }
	if (ob.equals("D") ) {
	TA.setText(new demoCharD().dat); }
	if (ob.equals("L-r") ) {
	TA.setText(new demoCharLr().dat); }
	if (ob.equals("L-v") ) {
	TA.setText(new demoCharLv().dat); }
	if (ob.equals("Ignore Error") ) {
		rearrange(); }
	return super.action(e, ob);
}

Panel panMain=new Panel();
Button bclear = new Button("Clear"); 
Button bprocess = new Button("Process"); 
 Button bplay = new Button("Play"); 
 Button bstop = new Button("Stop"); 
Button bdemo = new Button("Paste demo"); 
Button bA = new Button("A"); 
Button bB = new Button("B"); 
Button bC = new Button("C"); 
Button bD = new Button("D"); 
Button bLr = new Button("L-r"); 
Button bLv = new Button("L-v"); 
Button bignore = new Button("Ignore Error"); 
TextField textlin=new TextField("",8); //read-only 
TextField enterStep=new TextField("samples/slice="+step,14); 
TextField enterReverb=new TextField("reverb="+NREP,8); 
TextField enterCol=new TextField("col="+col,5); 
Scrollbar volSlider;
plotSeq zoomPlot = new plotSeq() ;
plotSeq dataPlot;
Thread crunch;
/**
* returns applet information
*/
public String getAppletInfo() {
	return version.about ; 
}
/**
* returns information concerning parameters
*/
public String[][] getParameterInfo() {
	String pinfo[][] = {{"MaxEntries", "int", "max number of rows for input"}}; 
	return pinfo;
  }

public boolean handleEvent(Event e) {
	if(e.target instanceof Scrollbar ) {
			double x = vol;
		// The slider runs 0 to 110, so vol runs 0.0 to 11.0; the initial value 50 gives vol 5.0.
		vol = ((Scrollbar)e.target).getValue()/10.0;
			x -= vol;
if(playerMode) { 
	// In player mode the slider scrolls the plot; vol 5.5 shows as 50%.
	textlin.setText("scroll="+(int)((vol/11)*100.)+"%");
	// The plot is redrawn only when vol really changed, which ignores events that leave the slider
	// where it was.
	if(x*x > 1e-6) dataPlot.repaint();
} else {
		textlin.setText("Vol="+vol);
}
		repaint();
					return true;
				}

	if (e.target == enterStep && e.id == Event.ACTION_EVENT) {
		String numstr = myfunctions.getNumericSubstring(enterStep.getText(), 1);
		if (numstr.length() > 0) 
			step = (int)Math.abs(Double.valueOf(numstr).doubleValue());
				enterStep.setText("samples/slice="+step);
	}
	if (e.target == enterReverb && e.id == Event.ACTION_EVENT) {
		String numstr = myfunctions.getNumericSubstring(enterReverb.getText(), 1);
		if (numstr.length() > 0) 
			NREP = (int)Double.valueOf(numstr).doubleValue();
			// Values outside 0 to 100 fall back to 1.
			if(NREP<0 || NREP>100) NREP = 1;
				enterReverb.setText("reverb="+NREP);
	}
	if (e.target == enterCol && e.id == Event.ACTION_EVENT) {
		String numstr = myfunctions.getNumericSubstring(enterCol.getText(), 1);
		if (numstr.length() > 0) 
			col = (int)Math.abs(Double.valueOf(numstr).doubleValue());
			// A column width below 1, such as 0 from an entry of 0.4, falls back to 2.
			if(col< 1) col = 2;
				enterCol.setText("col="+col);
	}
	boolean r=  super.handleEvent(e);
	if (r) 
		repaint();
	return r;
}


public void init() {
vol =5.0;
	threadRunning = false;
	processStatus=0;
	errorStatus=0;
	playerMode=false; 
				// recover the maxentries parameter
	String s = getParameter("MaxEntries");
	// The parameter is read as a decimal and truncated, so "6000.7" gives 6000; zero or negative
	// values keep the default.
	if(s!=null && s.length()>0) {
		Double d = new Double(s);
		int i = d.intValue();
		if(i>0) maxentries = i;
	}
	// The data structure is sized from maxentries, so the parameter must be read first.
	DI = new dataInfo(maxentries);
	// Initial value 50 matches vol 5.0 above; the maximum 110 gives vol 11.
	volSlider = new Scrollbar(Scrollbar.HORIZONTAL, 50, 1, 0, 110);
	textlin.setEditable(false);
	textlin.setText("Vol="+vol);
	TA = new TextArea(30, 30);
	setLayout(new BorderLayout());
	add("East", bprocess);
	add("Center", panMain);
	add("West", bclear);
	add("South", panS);
	panS.setLayout(new BorderLayout());
	pan.setLayout(new FlowLayout());
	panMain.setLayout(new BorderLayout());
	panMain.add("Center", TA)  ;
	panS.add("Center", volSlider)  ;
	panS.add("East",pan);
	pan.add(textlin); 
	pan.add(enterStep); 
	pan.add(enterReverb); 
	pan.add(enterCol); 
	pan.add(bdemo); 
	pan.add(bA); 
	pan.add(bB); 
	pan.add(bC); 
	pan.add(bD); 
	pan.add(bLr); 
	pan.add(bLv); 
	pan.validate();
	panS.validate();
	panMain.validate();
	validate();
	showStatus("Applet initialized. ");
}

// encode 14-bit signed int to 8-bit ulaw :
public byte int2ulaw(int i) {
	return soundAppFunctions.int2ulaw(i);
}
		// make the sound and change to the player mode
void rearrange() {
		threadRunning=false;	// for safety
panMain.invalidate(); 
// The text area gives way to two plots, one above the other, for player mode.
panMain.remove(TA); 
panMain.setLayout(new GridLayout(2,1));
panMain.add(zoomPlot);
		dataPlot =new plotSeq(DI.rawdat, DI.nentries, this);
		playerMode=true;
		dataPlot.nbars = DI.npath;
		dataPlot.theBars = new int[dataPlot.nbars];
for (int ii=0; ii < dataPlot.nbars; ii++) dataPlot.theBars[ii] = 
			DI.path[ii]/2;
panMain.add(dataPlot); 
invalidate(); 
remove(bprocess);
remove(bclear);
panS.invalidate(); 
pan.invalidate(); 
// The control row is replaced by the playback buttons; Clear moves here from the west edge.
pan.removeAll() ; 
pan.add(bplay); 
pan.add(bstop); 
pan.add(bclear); 
panS.add("West", textlin )  ;
validate();
panS.validate(); 
pan.validate();
panMain.validate();
}
	public void run() {
	}

}
