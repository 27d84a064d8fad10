/*
 * Replacement for the JDK's sun.audio player, gone since Java 9: the sound
 * bytes to play (8000 Hz, 8-bit mu-law, mono).
 */
package sun.audio;

public class AudioData {
    byte[] buffer;

    public AudioData(byte[] buffer) {
	this.buffer = buffer;
    }
}
