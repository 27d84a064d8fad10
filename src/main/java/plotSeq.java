import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

/* Can plot either with or without scrollbar, as appropriate */

public class plotSeq extends Canvas {
    float[] seq;
    int nseq;
    plotSeq () { nseq = 0; }
    plotSeq (float[] Seq, int Nseq){
	seq = Seq;
	nseq = Nseq;
	recalc();
    }
    plotSeq (float[] Seq, int Nseq, soundApp ParentApp){
	seq = Seq;
	nseq = Nseq;
	scrollExists = true;
	parentApp = ParentApp;
	recalc();
    }

    double extraInfo = 0.;
    boolean scrollExists = false;
    soundApp parentApp;

    int W, H;
    double rms, top, dx;
    int ixpos;
    void calcDims()
    {
	W = bounds().width;
	H = bounds().height;
	// Pixel width per sample; nseq must be nonzero or this divides by zero.
	dx = W*1./nseq;
    }

    soundAppFunctions saf = new soundAppFunctions();

    public boolean handleEvent( Event e ){
	// Track times back in relation to signal being plotted.

	final int extra = 30;
	if( parentApp != null && e.id == Event.MOUSE_DOWN) {
	  if ( scrollExists && parentApp.NREP == 1) {
	    // At least two bars are needed to bracket a click; fewer means the click is consumed with
	    // no zoom.
	    if ( nbars < 2) return true;
	    int ix = e.x + ixpos; 

	    ////////// {3*nrep songs}  *  { 1 cycle each } 
	    // { bar1 ----- bar 2} ......

	    // { prev cycle }   {  this cycle  }    { next cycle }
	    // 3 songs played   3*nrep songs 
	   
	    int i = 1;
	    while ( i < nbars && ix >= theBars[i] ) i++;
	    // i is index-beyond for user-clicked bar

	    int datPos = parentApp.DI.path[i-1];
	    // Each data sample becomes 3*NREP sound bytes, and sound index 0 is the lead-in byte, so
	    // data position p starts near sound byte 1+(p-1)*3*NREP.
	    int sndPos = 1 + (datPos-1)*3*parentApp.NREP; 

	    // Sound length of the clicked arm; e.g. arm 10..30 with NREP 2 gives 6*20 = 120 bytes.
	    int di = parentApp.NREP*3*( parentApp.DI.path[i] - parentApp.DI.path[i-1] );
	    int iSave = i;

	    // Start half the lead-in before the arm so the zoomed trace shows some context; it is
	    // clamped at 0 for the first arm.
	    int beg = sndPos - extra/2;
	    if (beg < 0) {
		// the sound would be garbled if it did not start
		// in the same way as the actual signal. There
		// is a slight imprecision here.
		beg = 0;

	    }
	    parentApp.zoomPlot.nseq = 0;
	    parentApp.zoomPlot.seq = new float[di+extra+1];
	    for (i = 0; i < di+extra && i + beg < parentApp.DI.nsnd; i++ ){
		if( i+beg >= 0 )
		    parentApp.zoomPlot.seq[i] = soundAppFunctions.mu2lin(parentApp.DI.snd[i+beg]); 
		else
		    parentApp.zoomPlot.seq[i] = 0;
		parentApp.zoomPlot.nseq++;
	    }

	    ///// new bars
	    parentApp.zoomPlot.nbars = 3*parentApp.NREP + 1;
	    parentApp.zoomPlot.theBars = new int[parentApp.zoomPlot.nbars];

	    // For the first arm the start is clamped to 0, so the bars carry no lead-in offset.
	    if ( iSave == 1) {
		// 3(nrep)+1 bars at 0, di/3,2di/3,3di/3
		for ( i = 0; i < parentApp.zoomPlot.nbars; i++ ) {
		    parentApp.zoomPlot.theBars[i] = (i*di)/(3*parentApp.NREP);
		}
	    } else {
		// same bars, shifted by the extra lead-in samples
		for ( i = 0; i < parentApp.zoomPlot.nbars; i++ ) {
		    parentApp.zoomPlot.theBars[i] = extra/2+(i*di)/(3*parentApp.NREP);
		}
	    }
	    /////////
	    parentApp.zoomPlot.recalc();

	    // Samples are played at 8000 per second, so beg/8 is the start time in milliseconds.
	    parentApp.zoomPlot.extraInfo = beg/8.;

	    parentApp.zoomPlot.repaint();

	    return true;
	  }
	}
	return false;
    }

    int nbars = 0;
    int[] theBars;

    public void oldpaint (Graphics g)
    {
	int iy0 = 0, ix0 = 0;
	if (nseq == 0) return;
	calcDims();
	for (int i = 0; i < nseq; i++) {
	    int ix = (int) (i * dx);
	    int iy = saf.yOnScreen( seq[i], top, H/2 );
	    if (i != 0) {
		g.drawLine (ix0, iy0, ix, iy);
	    }
	    ix0 = ix;
	    iy0 = iy;

	    for (int j = 0; j < nbars; j++) {
		if (i == theBars [j]) {
		    paintBar (g, ix);
		}
	    }
	}
	// Additional info
	Color oldColor = g.getColor();
	g.setColor (new Color (0f, 0.4f, 0.2f));

	// Convert milliseconds to seconds
	double t = extraInfo;
	int ms = (int) t;
	// Above one second, whole milliseconds become seconds; below it, the value is kept to 0.01 s,
	// e.g. 437 shown as 0.43.
	if (t > 1e3) {
	  t = ms / 1.e3; } 
	else { ms /= 10; t = ms/1.e2; }

	g.drawString ( new StringBuffer( "t=" ).append(t).append(" s").toString(), 
		       4, H - 10);

	// Restore old color
	g.setColor (oldColor);
    }

    public void paint (Graphics g)
    {
	if (!scrollExists) {
	    oldpaint(g);
	    return;
	}

	calcDims();
	int i;
	// The scroll value runs 0..11 and maps linearly onto the first visible sample; ixpos also lets
	// click handling turn screen x into a sample index.
	ixpos = i = (int) ( parentApp.vol / 11. * (nseq - W) );
	// With fewer samples than pixels the offset comes out negative, so drawing and clicks start at 0.
	if (i < 0) ixpos = i = 0;
	int iylast = saf.yOnScreen( seq[i], top, H/2 );
	for (int ix = i; ix < nseq && ix-i < W ; ix++) {
	    int iy = saf.yOnScreen( seq[ix], top, H/2 );
	    if (ix > i) {
		g.drawLine ( ix-1 -i, iylast, ix -i, iy);
	    }
	    iylast = iy;
	    for (int j = 0; j < nbars; j++) {
		if (ix == theBars [j]) {
		    paintBar (g, ix-i);
		}
	    }
	}
    }

    public void paintBar(Graphics g, int ix)
    {
	for (int iy = 1; iy < H; iy += 5) { // do hash mrk
	    g.drawLine( ix, iy-1, ix, iy);
	}
    }

    void recalc()
    {
	rms = saf.rmsOf( seq, nseq );
	top = saf.topOf ( seq, nseq, rms );
    }

    void setBars (int num)
    {
	nbars = num;
	theBars = new int[nbars];
    }
}
