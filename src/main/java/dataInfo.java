public class dataInfo {
    // Data for signal
    int[] zeros;
    int[] path;
    float[] rawdat;
    int[] exdat;
    byte[] snd;
    /**
     * 2048 is 2^11, so a value of about ±1 scales to around ±2048 before mu-law encoding.
     */
    int scaleFactor = 2048;	// Working under assumption that
    // data starts somewhere in range -1..+1
    // scaling & shifting a max of 200% (10,11 bits resp.) is
    // needed to move it to the full mu-law symmetric interval.
    int nentries = 0;
    int ndat;
    int nzeros;
    int npath;
    int nsnd;
    double rms = 0.;

    dataInfo( int MAXENTRIES )
    {
	zeros = new int[MAXENTRIES];
	// Path points are taken no closer than a step apart, so a tenth of the capacity is enough at
	// the usual step; procThread enlarges it for denser zeros.
	path = new int[MAXENTRIES/10];
	rawdat = new float[MAXENTRIES];
    }

    void getRms()
    {
	soundAppFunctions saf = new soundAppFunctions();
	rms = saf.rmsOf( rawdat, nentries );
    }
}
