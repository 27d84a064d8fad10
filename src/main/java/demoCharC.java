/**
* demo data for the "C" button: a sweep rising in frequency
*/
public class demoCharC extends demoChar {
/**
 * Frequency rises from 0.05 rad per row at i=0 to about 0.15 at 1999.
 */
double y(int i) {
	return Math.sin(i/20. + i*i/40000.);
}
}
