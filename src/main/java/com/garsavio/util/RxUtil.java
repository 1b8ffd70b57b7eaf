/*
 * Returns a throwable's printed stack trace, causes included, as a single string.
 */
package com.garsavio.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class RxUtil {
    public static String getStackTrace(Throwable exc) {
        StringWriter writer = new StringWriter();
        exc.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
