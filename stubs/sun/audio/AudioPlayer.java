/*
 * Replacement for the JDK's sun.audio player, gone since Java 9: plays a
 * stream of 8000 Hz, 8-bit mu-law, mono bytes through javax.sound.sampled,
 * in the background, until it ends or is stopped.
 */
package sun.audio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

public class AudioPlayer {
    public static final AudioPlayer player = new AudioPlayer();
    static final AudioFormat ULAW = new AudioFormat(AudioFormat.Encoding.ULAW,
	8000f, 8, 1, 1, 8000f, false);
    Hashtable playing = new Hashtable();	// stream -> the line it plays on

    public void start(final InputStream in) {
	final SourceDataLine line;
	if (in == null) return;	// Play before anything was processed
	try {
	    line = AudioSystem.getSourceDataLine(ULAW);
	    line.open(ULAW);
	} catch (Exception e) {	// no sound device: nothing is heard
	    System.err.println("sun.audio: " + e);
	    return;
	}
	playing.put(in, line);
	line.start();
	new Thread() {
	    public void run() {
		byte[] buf = new byte[1000];
		int n;
		try {
		    while (playing.get(in) == line && (n = in.read(buf)) > 0)
			line.write(buf, 0, n);
		    if (playing.get(in) == line) line.drain();
		} catch (IOException e) { }
		line.close();
		if (playing.get(in) == line) playing.remove(in);
	    }
	}.start();
    }

    public void stop(InputStream in) {
	if (in == null) return;	// Process before anything was played
	SourceDataLine line = (SourceDataLine) playing.remove(in);
	if (line != null) {
	    line.stop();
	    line.flush();
	}
    }
}
