public class myVersionInfo {
    /**
     * Assigned only by the constructor, so it is never null once an object exists.
     */
    String about;
    /**
     * The version string is appended as given; a null one becomes the text null.
     */
    myVersionInfo (String vinf)
    {
	// The pieces carry their own newlines and spaces, so line breaks come only from the text
	// itself.
	about = new StringBuffer ("Version ")
	    .append(vinf)
	    .append("   \nCopyright (C) 1998 Alex Sample/Example Research Group \n")
	    .append("Most of the source code is usable under terms of the GNU General")
	    .append(" Public License. \n")
	    .append(" \n \n Documentation:\n ---------------- \n Currently all documentation is ")
	    .append("web based. If you cannot find \n the documentation try searching around")
	    .append(" the author's home page: \n  http://www.acoustics.example/~sample   \n")
	    .append(" \n Briefly: \n --------")
	    .append(" \n The purpose of the program is to play sound of oscillating data")
	    .append(" \n stored in xy-formatted text files. Due to security restrictions for")
	    .append(" \n web based applets, this data must be pasted into the text window ")
	    .append(" \n rather than loaded from a file on your harddrive. Thus the web based")
	    .append(" \n applet must be used in conjunction with a text editor with good")
	    .append(" \n cut and paste capablity. The only way to avoid this indirect way of ")
	    .append(" \n working with your data is to use the (non-web-based) java application")
	    .append(" \n version of this program (which requires a java capable system).")
		.append("\n \n Running the applet:\n ---------------------")
		.append(" \n Support for classes in SUN.AUDIO libraries is REQUIRED for")
		.append(" \n playing sound; thus sound on appletviewer and Netscape 3.x")
		.append(" \n may not work. We recommend Netscape Navigator 4.x or later versions. ")
		.append(" \n This applet has been tested on Netscape 4 under IBM AIX (unix) sys-")
		.append(" \n tems. On mac and Windows systems, it has been observed that text ")
		.append(" \n buffers often overfill causing loss of data; thus only small datasets")
		.append(" \n should be entered on such systems. \n\n\n ---------------------------------")
	    .toString();
    }

}
