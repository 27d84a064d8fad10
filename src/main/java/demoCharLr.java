/**
* demo data for the "L-r" button: position r of an oscillator whose frequency wanders
*/
public class demoCharLr extends demoChar {
/**
 * Frequency is 1/8 + 0.0075·cos(i/400) rad per row, wandering ±6% about 1/8.
 */
double y(int i) {
	return Math.sin(i/8. + 3*Math.sin(i/400.));
}
}
