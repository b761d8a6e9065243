/* Stand-in for the UIL class UilMessageFormat, written for the PPC renderers: hands on to java.text.MessageFormat. */
package com.ibm.ps.uil.util;

import java.text.MessageFormat;

public class UilMessageFormat {
	public static String format(String pattern, Object[] args) {
		return MessageFormat.format(pattern, args);
	}
}
