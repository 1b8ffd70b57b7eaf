/*
 * Parses the command line and runs it through CommandProcessor against an adb-driven device.
 */
package com.garsavio;

import com.garsavio.automation.AdbMonkey;

public class WildMonkey {
    public static void main(String[] args) throws Exception {
        new CommandProcessor(new AdbMonkey()).Process(new WildMonkeyParams(args));
    }
}
