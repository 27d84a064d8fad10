/*
 * Replacement for the JDK's sun.audio player, gone since Java 9: a stream
 * over the bytes of an AudioData, read once by AudioPlayer.
 */
package sun.audio;

import java.io.ByteArrayInputStream;

public class AudioDataStream extends ByteArrayInputStream {
    public AudioDataStream(AudioData data) {
	super(data.buffer);
    }
}
