/*
 * Splits a command line into an optional debug flag, an action name and the remaining argument
 * strings, which the accessors below read by position.
 */
package com.garsavio;

import java.util.Arrays;

/** The command line: [-debug] Action [arg0 [arg1 [arg2]]]. */
public class WildMonkeyParams {
    public enum Action { Touch, Press, Screenshot, Swipe, TouchAndPress }

    boolean debug;
    private Action action;
    private String[] args;

    public WildMonkeyParams(String[] commandLine) {
        // An empty command line gives no flag and then fails at the index below with
        // ArrayIndexOutOfBoundsException.
        debug = commandLine.length > 0 && commandLine[0].equals("-debug");
        int first = debug ? 1 : 0;
        // The name must match a constant exactly, so Touch works and touch does not; an unknown
        // name makes valueOf throw IllegalArgumentException.
        action = Action.valueOf(commandLine[first]);
        // For -debug Touch 10 20, first is 1 and args becomes [10, 20].
        args = Arrays.copyOfRange(commandLine, first + 1, commandLine.length);
    }

    public Action getAction() {
        return action;
    }

    public String Arg0AsString() {
        return args[0];
    }

    public String Arg2AsString() {
        return args[2];
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the argument is absent and NumberFormatException
     * when it is not an integer.
     */
    public int Arg0AsInt() {
        return Integer.parseInt(args[0]);
    }

    public int Arg1AsInt() {
        return Integer.parseInt(args[1]);
    }
}
