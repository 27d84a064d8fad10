/**
* demo data for the "D" button: a clipped, square-like wave
*/
public class demoCharD extends demoChar {
/**
 * Flat at ±500 for two thirds of each 2π·9 ≈ 57-row period.
 */
double y(int i) {
	return Math.max(-.5, Math.min(.5, Math.sin(i/9.)));
}
}
