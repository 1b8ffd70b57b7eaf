/*
 * Sends standard output and standard error together into one file, and later restores the console
 * streams captured when the class loaded.
 */
package com.garsavio.util;

import java.io.FileNotFoundException;
import java.io.PrintStream;

public class OutStreams {
    static final PrintStream console = System.out, consoleErr = System.err;
    static PrintStream file;

    public static void SetToFile(String path) throws FileNotFoundException {
        file = new PrintStream(path);
        System.setOut(file);
        System.setErr(file);
    }

    /**
     * Also works when no file was set; in that case it only restores the console streams.
     */
    public static void Reset() {
        System.setOut(console);
        System.setErr(consoleErr);
        if (file != null)
            file.close();
        file = null;
    }
}
