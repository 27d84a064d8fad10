/**
* demo data for the "B" button: two beating sines
*/
public class demoCharB extends demoChar {
/**
 * Halving keeps |y| at most 1; the beat repeats every 2π·78, about 490 rows.
 */
double y(int i) {
	return (Math.sin(i/6.) + Math.sin(i/6.5))/2;
}
}
