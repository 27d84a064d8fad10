class procThread extends Thread {
    soundApp A;
    dataInfo DI;
    progOpt PO;

    procThread( soundApp app )
    {
	A = app;
	DI = A.DI;
	PO = A.PO;
    }

    void bail()
    {  // been here but no data saved
	A.invalidate();
	A.panS.invalidate();
	A.pan.invalidate();
	A.pan.add(A.bignore);
	A.pan.validate();
	A.panS.validate();
	A.validate();
    }

    void playdn(int to)
    {   int j = idx - 1;
	while( j >= to ) {
	  // by reflecting, can see clipping
	  DI.snd[count] = A.int2ulaw( -DI.exdat[j]);    
	  j--; count++;
	}
	idx = j + 1;
    }

    void playup(int to)
    {
       int j = idx + 1;
       while ( j <= to ) {
	  DI.snd[count] = A.int2ulaw(DI.exdat[j]);
	  j++; count++;
       }
       idx = j - 1;
    }

    public int column = 2;
    String work;
    String line;
    String num;
    Double real;
    int idx;
    int count = 0;

    public void run() {
      work = A.str;
      while( work.length() > 0) {
        line = A.myfunctions.getLine( work );
	num = A.myfunctions.getNumericSubstring( line, A.col );

	if ( num.length() > 0 ) {	// A numeric string
	   real = Double.valueOf(num);
	   DI.rawdat[count] = real.floatValue();
	   // The last slot is filled before this check, so at most maxentries values are kept and the
	   // rest of the text is dropped.
	   if (count >= A.maxentries - 1) {
	     A.showStatus("Warning: Data buffer full. Some entries may be ignored. Ready.");
	     A.errorStatus = 1;
	     count++;
	     break;
	   }
	   count++;
	}
	// chew up the work string
	work = A.myfunctions.stripLine( work );
      }/* end of while work.length() > 0 */
      if (A.errorStatus != 1) {
	A.showStatus(new StringBuffer("Processing ").append(count)
	      .append(" entries. Expanding: 3X 2x. Vol.scaling: 1/2").toString());
      }

      A.processStatus = 1;

      ////////////////////////  Interpolation algorithm
      //  Interpolate data via Bezier points 
      //  a Bezier curve runs from 
      //  end point a0 through ctrl pts a1,a2,a3 to endpt a4.
      //        a1    a2    a3
      // a0  ....    ....    ....a4
  
      DI.nentries = count;
      if (count < 20) {  // bail
	A.errorStatus += 10;
	A.showStatus("Error 10: too few entries.");
	bail();
	stop();
	return;
      }
      
      // Create array to hold expanded data & zeros
      DI.ndat = 2*count;	// original pts plus one interpolated pt each
      // Each input point takes an even slot, and its interpolated midpoint the odd slot after it.
      DI.exdat = new int[DI.ndat];
      // The arrays made in dataInfo hold maxentries zeros and a tenth as many path points, so
      // longer expanded data needs them enlarged.
      if (DI.ndat > A.maxentries) {
	DI.zeros = new int[DI.ndat + 1];
	DI.path = new int[DI.ndat/2 + 1];
      }
    
      double dbl_last_exdat, a4, b2, yp, ym, last, curt, ahead;
   
      last = DI.rawdat[0];	/* First point */
      curt = DI.rawdat[1];
      dbl_last_exdat = last/2. + curt/2.;
      DI.exdat[1] = A.SAF.doubleScalesToInt( dbl_last_exdat );
      DI.exdat[0] = A.SAF.doubleScalesToInt(last);
      DI.exdat[DI.ndat-2] = DI.exdat[DI.ndat-1] = A.SAF.doubleScalesToInt (DI.rawdat[count-1]);	/* Endpt, in its even slot and the last */
    
      int j = 2, lo;
      int hi;

      for ( int i=1; i<count-1; i++ ) {
	ahead = DI.rawdat[i+1];
	// Quadratic terms from three neighbours: yp and ym are curve estimates a quarter step after
	// and before curt.
	a4 = (ahead+last)/8. - curt/4.;
	b2 = (ahead-last)/8.;
	yp = a4 + b2 + curt;
	ym = a4 - b2 + curt;
	DI.exdat[j] = A.SAF.doubleScalesToInt( curt);
	DI.exdat[j+1] = A.SAF.doubleScalesToInt( yp);
	// Each odd slot averages the forward estimate from the previous point with the backward one
	// from this point.
	DI.exdat[j-1] = A.SAF.doubleScalesToInt( (ym + dbl_last_exdat)/2. );
	dbl_last_exdat = yp;
	last = curt;
	curt = ahead;
	j += 2;
      }
      
      /////////////////////// now find the zeros .........
      int i = 1;
      count = 0;
      for ( ; i < DI.ndat; i++ ) {
	int s2 = 1, s1 = 1;
	if (DI.exdat[i-1] < 0) s1 = -1;
	if (DI.exdat[i] < 0) s2 = -1;
    
	if (s1 * s2 < 0) {
	  // Sign change: take the sample closer to zero
	  int lowr = DI.exdat[i-1]; int highr = DI.exdat[i];
	  // Squaring compares magnitudes; above 46340 the int product overflows.
	  lowr *= lowr; highr *= highr;
	  int iwhich;
	  if (highr < lowr) iwhich = i; else iwhich = i-1;
	  count++;
	  // Zeros are stored from index 1, and slot 0 is never written here.
	  DI.zeros [count] = iwhich;
	}
      }
      DI.nzeros = count;
      if (count < 3) {
	A.errorStatus += 100;
	A.showStatus("Error 100: data not sufficiently oscillatory about y=0");
	bail();
	stop();
	return;
      }
      
      // Now create paths, at most one for each zero
      if (DI.path.length < DI.nzeros) DI.path = new int[DI.nzeros];
      DI.path[0] = 0;
      hi = 1; lo = 1;
      int ct = 1;
      int lastindex = 0;
      for (hi = 1; hi < DI.nzeros - 1; hi++) {
        // A new path point is added only after more than step samples past the last one, picking
        // whichever neighbouring zero has the smaller index.
        if ((DI.zeros[hi] - lastindex) > A.step) {
	  lo = hi - 1;
	  double dhi = DI.zeros[hi]; dhi *= dhi;
	  double dlo = DI.zeros[lo]; dlo *= dlo;
	  if (dlo < dhi) DI.path[ct] = lastindex = DI.zeros[lo];
	  else 	DI.path[ct] = lastindex = DI.zeros[hi];
	  ct++;
	}
      }
      
      DI.path[ct] = DI.ndat-1;
      DI.npath = ct + 1;
      
      // Finally the sound data
      DI.nsnd = 2 + 3*A.NREP*DI.ndat;
      if (A.NREP == 0) DI.nsnd = DI.ndat;		// don't replay
      DI.snd = new byte[DI.nsnd];
      // Start & end at average of start & end amplitudes
      DI.snd[0] = soundAppFunctions.int2ulaw( DI.exdat[0] );
      DI.snd[DI.nsnd-1] = soundAppFunctions.int2ulaw((int)(0.5*DI.exdat[0] + 0.5*DI.exdat[DI.ndat-1] ));
      
      // Byte 0 is already set, so writing starts at 1; idx is the exdat sample last played.
      count = 1;
      idx = 0;
      if (A.NREP != 0) {
	int repet;
	for (i = 0; i < DI.npath - 1; i++) {
  	  lo = DI.path[i]; hi = DI.path[i+1];
	  /* Play up/down/up each arm A.NREP times */
	  for (repet = 0; repet < A.NREP; repet++) {
	    playup(hi); playdn(lo); playup(hi);
	  }
	}
	// Special case: single path
	if (DI.npath == 1) { 
	  // hi is used only by this call; nsnd is larger than the last exdat index.
	  lo = 0; hi = DI.nsnd;
	  playup(hi);
	}
      } else playup(DI.ndat - 1);	/* Don't expand song, only data */
      
      A.processStatus = 10;
      if( A.errorStatus == 0 ) {
	A.showStatus( new StringBuffer ("Done Processing! Ready to play ")
		      .append(DI.nsnd).append(" bytes=").append(1.*DI.nsnd/8000).append(" seconds.").toString());
      }
      // Report account
      A.textlin.setText( new StringBuffer ("").append(count).append(" bytes").toString());
    
      if (A.errorStatus == 0) A.rearrange();
      else bail();
      stop();	// Finished
    }

}//thread
