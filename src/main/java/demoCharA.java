/**
* demo data for the "A" button: a decaying sine
*/
public class demoCharA extends demoChar {
/**
 * Amplitude falls to 1/e by row 1000 and to about 0.14 at 1999.
 */
double y(int i) {
	return Math.exp(-i/1000.)*Math.sin(i/5.);
}
}
