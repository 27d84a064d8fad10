/**
* helper functions for the sound applet
*/
class soundAppFunctions {
/**
 * Helper routines for the sound applet: scaling samples by the applet's rms and volume, converting
 * between linear ints and 8-bit mu-law bytes, and measuring peak, rms and screen positions of
 * float sample arrays. doubleScalesToInt reads SA's DI and vol, so it needs the one-argument
 * constructor.
 */
soundApp SA;
// constructors
soundAppFunctions() { }
soundAppFunctions(soundApp sa) { SA = sa; }


	int doubleScalesToInt(double x) {
  	// An rms of zero is taken as not yet computed, so getRms runs first.
  	if(SA.DI.rms == 0.) SA.DI.getRms();

	// normalize by rms and apply volume (vol/10 scaled by 1/sqrt(2))
	x = SA.DI.scaleFactor*x/SA.DI.rms*(SA.vol/14.142136);

	return (int) x;
	}

	/**
* to encode 14-bit signed int to 8-bit ulaw
*/
	public static byte int2ulaw(int ch) {
	int mask;
	// Negative input is made positive and masked with 0x7F, clearing the top bit.
	if(ch<0) { ch = -ch ; mask = 0x07F; }
	else mask = 0xff;

	// Example: ch=40 gives 0xe0|(15-2) = 0xed.
	if (ch<32) ch = 0xf0| (15 - (ch/2) );
	else if (ch<96) ch = 0xe0| (15 - (ch-32)/4);
	else if (ch<224) ch = 0xd0| (15 - (ch-96)/8);
	else if (ch<480) ch = 0xc0| (15 -(ch-224)/16);
	else if (ch<992) ch = 0xb0| (15 - (ch-480)/32);
	else if (ch<2016) ch = 0xa0| (15- (ch-992)/64);
	else if (ch<4064) ch = 0x90| (15- (ch-2016)/128);
	else if (ch<8160) ch = 0x80| (15- (ch-4064)/256);
	else ch = 0x80;

	return (byte) (mask & ch);
}

double maxOf(float[] v, int nv) {

	double max =0.;
	for (int i=0; i<nv; i++) {
		if(max < Math.abs(v[i]) ) max= Math.abs(v[i]);
	}
	return max;
}

	public static int mu2lin( byte b ) {
    	int mu,e,f,s;
    	int lin;

    	mu = b ^ 0xff;
    	s = (mu & 0x80) >> 7;
    	e = (mu & 0x70)/16;
    	f = (mu & 0x0f);
    	lin = ((f << (e+1)) - 32 + (32 << e));
    	return( s==1 ? -lin : lin);
}

double rmsOf(float[] v, int nv) {

	double t =0.0;
	double[] sqv = new double[nv/100 + 1] ;
	for (int i=0; i<nv/100 + 1 ; i++) sqv[i]=0.;
	for (int i=0; i<nv; i++) {
		double s= v[i] ;
		t += s*s ;
		if(i>nv-100 ) sqv[i/100] += s*s; 
		if((i+1)/100 > i/100) {
		sqv[i/100] = t ;
		t=0.; 
		}
	}
	t = 0.;
	for (int i=0; i<nv/100 + 1; i++)
		t+= sqv[i];
			
	return Math.sqrt(t/nv);	// root mean-square

}

double topOf(float[] v, int nv, double rms) {

	double max = maxOf(v, nv);
	// The peak is capped at three times rms, e.g. max 10 with rms 2 gives 6.
	if(max > 3*rms) max = 3*rms;
	return  max;
}

int yOnScreen(float Y, double top, int itop) {
	Y/= top;
	// Y equal to top maps to 0, zero to itop and -top to 2*itop, then clamped to that range.
	int y = (int) (itop*(1.0 - Y));
	if (y < 0) y=0;
	if (y > 2*itop) y=2*itop;
	return y;

}
}
