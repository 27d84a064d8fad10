/**
 * Holds two int options, both starting at 0 through the empty constructor.
 */
public class progOpt {
    int f_of_t = 0;
    int columnNumber;

    progOpt(){}
}
