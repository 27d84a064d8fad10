public class myFunctions{
    public String getLine( String what )
    { // Useful to get first line of buffer, e.g. a column header
	// in application mode.
	int i, len = what.length();
	for( i = 0; i < len; i++) {
	    if( what.charAt(i) == '\n' ) {
		return what.substring(0,i);
	    }
	}
	return what;	// In case only 1-liner
    }

    public String getNumericSubstring( String what, int which )
    {
	String null_string = new String();

	int beg=0, len = what.length(), n = 1;	// 1st character
	// which is 1-based, so which 0 or less returns the empty string.
	while( n <= which && beg < len ) {
	    // Skip to next beginning of a substr
	    while( beg < len && ( !isNumericChar( what.charAt(beg) ) 
		  || what.charAt(beg)== 'e' ) ) beg++;

	    // Empty string means no such number; callers test length(), not null.
	    if( beg == len ) return null_string;
	    else {
		int i = beg;	// a number made up of s.dde.dd chars
		while( i < len && isNumericChar( what.charAt(i) ) ) {
		    i++;
		}
		////////////////////// i points after end of str
		if( n == which ) {
		    String num = what.substring(beg,i);
		    // A run such as a lone sign or a date is no number, and gives the empty string too.
		    try { Double.valueOf( num ); } catch (NumberFormatException nfe) { return null_string; }
		    return num;
		}
		else {
		    n++;
		    // Skips the separator character after the number as well.
		    beg = i + 1;
		}
	    }
	}
	return null_string;
    }

    public boolean s, de, dig;
    public boolean isNumericChar(char c)
    {
	s = c=='+' || c=='-';
	de = c=='.' || c=='e';
	dig = c=='0' || (c >= '1' && c <='9');
	return s || de || dig;
    }

    public String stripLine(String what)
    {
	int i, n = what.length();
	// A newline as the last character leaves nothing behind, so the loop stops one short and the
	// result is "".
	for( i=0; i<n-1; i++) {
	    if( what.charAt(i) == '\n' ) 
		return what.substring( i+1 );
	}
	return "";
    }

}
