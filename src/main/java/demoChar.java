/**
* demo data for the "Paste demo" button: rows of x y, y a sine about y=0.
* The other demo buttons' classes extend this one and give their own y.
*/
public class demoChar {
String dat;
/**
 * Calls the overridable y() from the constructor, so a subclass's y must not use that subclass's
 * own fields.
 */
demoChar() {
	StringBuffer sb = new StringBuffer();
	// y is scaled to whole numbers, as the column reader takes no E notation
	for (int i = 0; i < 2000; i++)
		sb.append(i).append(' ').append((int) (1000*y(i))).append('\n');
	dat = sb.toString();
}
double y(int i) {
	return Math.sin(i/7.);
}
}
