/*
 * Drives soundApp as a user would: start builds a fresh appletViewer host, controls are worked by
 * dispatching AWT events, and results are read from the applet's fields and the host's status
 * label. Processing runs on the applet's crunch thread, so process joins it before checking, and
 * close disposes every frame after each test. The last test calls the number, mu-law and RMS
 * helpers directly.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
* the applet's jobs, driven through the host stand-in as a user drives them
*/
public class soundAppTest {
appletViewer host;

soundApp start(String arg) {
	host = new appletViewer(new String[] {arg});
	return host.applet;
}

// a button press or an Enter, through AWT's own event path
void press(Component c, String label) {
	// dispatchEvent runs the listeners on the calling thread, so only crunch's work can still be
	// running when press returns.
	c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label));
}

void process(soundApp A, String text) throws Exception {
	A.TA.setText(text);
	press(A.bprocess, "Process");
	// crunch is the thread the Process press started; joining it makes the results final.
	A.crunch.join();
}

// n rows of x y, y oscillating about offset
String rows(int n, int offset) {
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < n; i++)
		sb.append(i).append(' ').append(offset + (int) (1000*Math.sin(i/7.))).append('\n');
	return sb.toString();
}

@After
public void close() {
	Frame[] f = Frame.getFrames();
	for (int i = 0; i < f.length; i++) f[i].dispose();
}

@Test
public void startShowsInputScreenAndReadsMaxEntries() {
	soundApp A = start("MaxEntries=300.7");
	assertTrue(A.TA.isShowing() && A.bprocess.isShowing());
	assertEquals("Applet initialized.", host.status.getText().trim());
	// 300.7 is cut to 300; 0 is not taken, and 6000 is used.
	assertEquals(300, A.maxentries);
	assertEquals(6000, start("MaxEntries=0").maxentries);
}

@Test
public void infoShowsVersionAndParameters() {
	start("MaxEntries=6000");
	MenuItem info = host.getMenuBar().getMenu(0).getItem(0);
	info.dispatchEvent(new ActionEvent(info, ActionEvent.ACTION_PERFORMED, "Info"));
	Dialog d = (Dialog) host.getOwnedWindows()[0];
	String text = ((TextArea) d.getComponent(0)).getText();
	assertTrue(text.startsWith("Version 1.01 / May 1998"));
	assertTrue(text.contains("MaxEntries  int  max number of rows for input"));
}

@Test
public void eachDemoButtonPastesDataThatProcess() throws Exception {
	soundApp A = start("MaxEntries=6000");
	Button[] b = {A.bdemo, A.bA, A.bB, A.bC, A.bD, A.bLr, A.bLv};
	String[] seen = new String[b.length];
	for (int i = 0; i < b.length; i++) {
		press(b[i], b[i].getLabel());
		seen[i] = A.TA.getText();
		for (int j = 0; j < i; j++) assertFalse(seen[i].equals(seen[j]));
		process(A, seen[i]);
		assertTrue(host.status.getText().startsWith("Done Processing!"));
		press(A.bclear, "Clear");
	}
}

@Test
public void processMakesSoundAndPlayerMode() throws Exception {
	soundApp A = start("MaxEntries=30000");
	A.TA.setText(rows(20000, 0));
	press(A.bprocess, "Process");
	Thread first = A.crunch;
	// 20000 rows keep the first thread reading while Process is pressed again; once the second run
	// is joined, the first must have ended too.
	assertTrue(first.isAlive());	// still reading when Process is pressed again
	// The bad row is skipped, leaving exactly 300 entries.
	process(A, "0 -\n" + rows(300, 0));	// a lone sign is no number
	assertFalse(first.isAlive());
	dataInfo DI = A.DI;
	assertEquals(300, DI.nentries);
	assertEquals(10, A.processStatus);
	assertTrue(A.bplay.isShowing());
	assertFalse(A.TA.isShowing());
	// 3 bytes for each of ndat samples, repeated NREP times, plus 2: ndat 100 and NREP 2 give 602.
	assertEquals(2 + 3*A.NREP*DI.ndat, DI.nsnd);
	assertEquals(soundAppFunctions.int2ulaw(DI.exdat[0]), DI.snd[0]);
	assertEquals(DI.npath, A.dataPlot.nbars);
	assertTrue(host.status.getText().startsWith("Done Processing! Ready to play " + DI.nsnd + " bytes="));

	A = start("MaxEntries=300");	// room for 30 path points
	A.enterStep.setText("samples/slice=0");
	press(A.enterStep, "samples/slice=0");
	StringBuffer sb = new StringBuffer();	// a zero at nearly every sample
	// Alternating +5 and -5 crosses zero between every pair of samples, so the path outgrows the
	// room MaxEntries=300 leaves, yet Play is still offered.
	for (int i = 0; i < 100; i++) sb.append(i).append(i % 2 == 0 ? " 5\n" : " -5\n");
	process(A, sb.toString());
	assertTrue(A.DI.npath > 30);
	assertTrue(A.bplay.isShowing());
}

@Test
public void interpolationFillsTheLastEvenSlot() throws Exception {
	soundApp A = start("MaxEntries=6000");
	process(A, rows(300, 0));	// ends near -950
	int[] ex = A.DI.exdat;
	// 1000*sin(299/7) is about -953, and the slot after it holds the same value.
	assertTrue(ex[A.DI.ndat-1] < 0);
	assertEquals(ex[A.DI.ndat-1], ex[A.DI.ndat-2]);
}

@Test
public void processErrorsAndIgnoreError() throws Exception {
	soundApp A = start("MaxEntries=300");
	process(A, rows(10, 0));
	assertEquals("Error 10: too few entries.", host.status.getText());
	assertTrue(A.bignore.isShowing());
	A = start("MaxEntries=300");
	process(A, rows(40, 2000));
	assertEquals("Error 100: data not sufficiently oscillatory about y=0", host.status.getText());
	A = start("MaxEntries=300");
	process(A, rows(400, 0));
	// 400 rows overflow MaxEntries=300, and Ignore Error then goes on to the player.
	assertTrue(host.status.getText().startsWith("Warning: Data buffer full."));
	press(A.bignore, "Ignore Error");
	assertTrue(A.bplay.isShowing());
}

@Test
public void settingsTakeTheFirstNumberAndFallBack() {
	soundApp A = start("MaxEntries=6000");
	String[][] cases = {
		{"samples/slice=70", "samples/slice=70"}, {"samples/slice=-50", "samples/slice=50"},
		{"reverb=3", "reverb=3"}, {"reverb=200", "reverb=1"},
		{"col=3", "col=3"}, {"col=0.4", "col=2"}};
	TextField[] f = {A.enterStep, A.enterStep, A.enterReverb, A.enterReverb, A.enterCol, A.enterCol};
	// Each field is rewritten to the value taken: -50 becomes 50, reverb 200 falls back to 1 and
	// col 0.4 to 2, so the fields end on 50, 1 and 2.
	for (int i = 0; i < cases.length; i++) {
		f[i].setText(cases[i][0]);
		press(f[i], cases[i][0]);
		assertEquals(cases[i][1], f[i].getText());
	}
	assertEquals(50, A.step);
	assertEquals(1, A.NREP);
	assertEquals(2, A.col);
	A.volSlider.setValue(80);
	// Scrollbar.setValue fires no AdjustmentEvent, so the event is sent by hand; 80 reads as
	// Vol=8.0.
	A.volSlider.dispatchEvent(new AdjustmentEvent(A.volSlider,
		AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 80));
	assertEquals("Vol=8.0", A.textlin.getText());
}

@Test
public void playSendsTheSoundToTheDevice() throws Exception {
	soundApp A = start("MaxEntries=6000");
	process(A, rows(100, 0));
	File out = new File("target/sound.raw");
	// Deleting first means the wait sees only this play's bytes: it polls up to 100 times at 50 ms
	// until the file holds nsnd bytes, then allows 100 ms more.
	out.delete();
	press(A.bplay, "Play");
	for (int i = 0; i < 100 && out.length() < A.DI.nsnd; i++) Thread.sleep(50);
	Thread.sleep(100);
	assertArrayEquals(A.DI.snd, Files.readAllBytes(out.toPath()));
}

@Test
public void clickZoomsTheArmUnderIt() throws Exception {
	soundApp A = start("MaxEntries=6000");
	process(A, rows(300, 0));	// fewer samples than the plot is wide
	plotSeq p = A.dataPlot;
	p.paint(p.getGraphics());
	p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, 0, 200, 50, 1, false));
	int k = 0;
	while (k + 1 < p.nbars && p.theBars[k+1] <= 200) k++;
	assertTrue(k > 0);
	// the arm starts 3 sound bytes a data sample in, less the 15-byte lead-in, at 8 bytes a ms
	assertEquals(3*A.DI.path[k]/8., A.zoomPlot.extraInfo, 2.5);
}

@Test
public void clearAfterProcessBringsBackTheInputScreen() throws Exception {
	soundApp A = start("MaxEntries=30000");
	process(A, rows(300, 0));
	press(A.bclear, "Clear");
	assertTrue(A.TA.isShowing() && A.bprocess.isShowing());
	assertEquals("", A.TA.getText());
	assertEquals(0, A.processStatus);
	A.TA.setText(rows(20000, 0));
	press(A.bprocess, "Process");
	Thread t = A.crunch;
	// Clear while crunch is still reading must end that thread and bring back the input screen.
	press(A.bclear, "Clear");	// while still reading
	t.join();
	assertTrue(A.TA.isShowing() && A.bprocess.isShowing());
}

@Test
public void numbersColumnsAndMuLaw() {
	myFunctions f = new myFunctions();
	// The second argument picks the n-th number: -3e2 is the third and 3.5 the second, in e5 only
	// 5 counts, and a missing column gives an empty string.
	assertEquals("-3e2", f.getNumericSubstring("1 2.5 -3e2", 3));
	assertEquals("3.5", f.getNumericSubstring("time 12 amp 3.5", 2));
	assertEquals("5", f.getNumericSubstring("e5", 1));
	assertEquals("", f.getNumericSubstring("12 x", 2));

	assertEquals((byte) 0xFF, soundAppFunctions.int2ulaw(0));
	assertEquals(0, soundAppFunctions.mu2lin((byte) 0xFF));
	int[] v = {-5000, -300, 37, 1000, 6000};
	for (int i = 0; i < v.length; i++) {
		int back = soundAppFunctions.mu2lin(soundAppFunctions.int2ulaw(v[i]));
		// The round trip stays within a sixteenth of the value plus 2, so 1000 comes back within
		// 64; larger values clip to plus or minus 7904.
		assertTrue(v[i] + " gave " + back, Math.abs(back - v[i]) < Math.abs(v[i])/16 + 2);
	}
	assertEquals(7904, soundAppFunctions.mu2lin(soundAppFunctions.int2ulaw(100000)));
	assertEquals(-7904, soundAppFunctions.mu2lin(soundAppFunctions.int2ulaw(-100000)));

	float[] s = new float[250];
	for (int i = 0; i < s.length; i++) s[i] = i % 2 == 0 ? 3 : -3;
	// Alternating plus and minus 3 has an RMS of 3.
	assertEquals(3.0, new soundAppFunctions().rmsOf(s, s.length), 1e-9);
}
}
