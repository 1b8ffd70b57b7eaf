/*
 * Checked exception carrying a message and an optional cause for failed device actions.
 */
package com.garsavio.automation;

public class AutomationException extends Exception {
    public AutomationException(String message, Throwable cause) {
        super(message, cause);
    }
}
