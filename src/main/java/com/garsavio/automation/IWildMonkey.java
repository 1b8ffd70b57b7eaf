/*
 * Device actions the program can perform; each one reports failure by throwing
 * AutomationException, and AdbMonkey implements them by running adb.
 */
package com.garsavio.automation;

public interface IWildMonkey {
    void Touch(int x, int y) throws AutomationException;
    void Press(String key) throws AutomationException;
    void SaveImage(String path) throws AutomationException;
    void Swipe(int startx, int starty, int endx, int endy, int steps, int ms) throws AutomationException;
    void TouchAndPress(int x, int y, String text) throws AutomationException;
}
