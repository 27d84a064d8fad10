/**
* demo data for the "L-v" button: velocity v of the L-r oscillator, in units of its mean frequency
*/
public class demoCharLv extends demoChar {
/**
 * Derivative of the L-r y divided by its mean frequency 1/8, so 8·3/400 = 24/400.
 */
double y(int i) {
	return (1 + 24/400.*Math.cos(i/400.))*Math.cos(i/8. + 3*Math.sin(i/400.));
}
}
