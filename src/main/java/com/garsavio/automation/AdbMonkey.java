/*
 * Turns each device action into an adb command run as a child process. Most actions go through adb
 * shell, with adb's output copied to standard output. Screenshots instead stream adb exec-out
 * screencap into a file. A failure to start or wait for adb, or a nonzero exit code, becomes an
 * AutomationException.
 */
package com.garsavio.automation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Drives the attached Android device through the adb program on the PATH. */
public class AdbMonkey implements IWildMonkey {

    public void Touch(int x, int y) throws AutomationException {
        Shell("input tap " + x + " " + y);
    }

    public void Press(String key) throws AutomationException {
        Shell("input keyevent " + key);
    }

    public void SaveImage(String path) throws AutomationException {
        // Adb wraps its own stream errors, so this catch covers opening and closing the file.
        try (OutputStream file = new FileOutputStream(path)) {
            Adb(file, "adb", "exec-out", "screencap", "-p");
        } catch (IOException exc) {
            throw new AutomationException("Failed to write " + path, exc);
        }
    }

    /**
     * Builds one shell command: a DOWN at the start, then steps MOVE events each preceded by a
     * sleep of ms/steps in seconds, then an UP at the end. For 0,0 to 10,20 with steps 2 and ms
     * 100, it sleeps 0.05 and moves to 5 10, then to 10 20. Positions use integer division, so
     * intermediate points truncate. With steps 0 the loop is skipped and only DOWN and UP are
     * sent.
     */
    public void Swipe(int startx, int starty, int endx, int endy, int steps, int ms) throws AutomationException {
        StringBuilder command = new StringBuilder("input motionevent DOWN " + startx + " " + starty);
        for (int i = 1; i <= steps; i++)
            command.append(";sleep " + ms / 1000.0 / steps + ";input motionevent MOVE "
                + (startx + (endx - startx) * i / steps) + " " + (starty + (endy - starty) * i / steps));
        Shell(command + ";input motionevent UP " + endx + " " + endy);
    }

    public void TouchAndPress(int x, int y, String text) throws AutomationException {
        Touch(x, y);
        // input text takes %s for a space, so hello world is sent as hello%sworld.
        Shell("input text " + text.replace(" ", "%s"));
    }

    private void Shell(String command) throws AutomationException {
        Adb(System.out, "adb", "shell", command);
    }

    // stderr is copied after stdout, so that a screenshot holds the image alone.
    private void Adb(OutputStream out, String... command) throws AutomationException {
        try {
            Process process = new ProcessBuilder(command).start();
            process.getInputStream().transferTo(out);
            process.getErrorStream().transferTo(System.out);
            int code = process.waitFor();
            // Only the exit code marks failure; output on stderr alone does not.
            if (code != 0)
                throw new AutomationException("adb exited with code " + code, null);
        } catch (IOException | InterruptedException exc) {
            throw new AutomationException("Failed to run adb", exc);
        }
    }
}
