/*
 * Drives main with sample command lines. It compares the text of a runner file in the system temp
 * directory with the adb command lines each action should issue, or for a screenshot it reads back
 * the saved image.
 */
package com.garsavio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;

public class WildMonkeyTest {
    static String Run(String... args) throws Exception {
        WildMonkey.main(args);
        // Trimming drops surrounding whitespace, such as a final newline, before the comparison.
        return Files.readString(new File(System.getProperty("java.io.tmpdir"), "runner").toPath()).trim();
    }

    @Test
    public void Touch() throws Exception {
        assertEquals("adb shell input tap 10 20", Run("Touch", "10", "20"));
    }

    @Test
    public void Press() throws Exception {
        assertEquals("adb shell input keyevent KEYCODE_BACK", Run("Press", "KEYCODE_BACK"));
    }

    @Test
    public void Screenshot() throws Exception {
        File file = File.createTempFile("shot", ".png");
        WildMonkey.main(new String[] { "Screenshot", file.getPath() });
        // Only the width is checked, so the file must hold a readable image and nothing else.
        assertEquals(1, ImageIO.read(file).getWidth());
    }

    @Test
    public void Swipe() throws Exception {
        // Steps 2 and 100 ms give sleeps of 0.05 s and a midpoint of 5 10.
        assertEquals("adb shell input motionevent DOWN 0 0;sleep 0.05;input motionevent MOVE 5 10;sleep 0.05;"
            + "input motionevent MOVE 10 20;input motionevent UP 10 20", Run("Swipe", "0;0;10;20;2;100"));
    }

    @Test
    public void TouchAndPress() throws Exception {
        // The tap comes before the text command, and the space in hello world appears as %s.
        assertEquals("adb shell input tap 7 8\nadb shell input text hello%sworld", Run("TouchAndPress", "7", "8", "hello world"));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void SwipeWithTooFewValuesFails() throws Exception {
        // Swipe takes six values, as in the test above; passing three is expected to end in
        // ArrayIndexOutOfBoundsException even with -debug set.
        WildMonkey.main(new String[] { "-debug", "Swipe", "1;2;3" });
    }
}
