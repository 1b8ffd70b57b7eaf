/*
 * Runs one automation command, described by a WildMonkeyParams, against an IWildMonkey. Process
 * wraps Dispatch in an ExecutionContext. Outside debug mode, that context sends output streams to
 * a "runner" file in the system temp directory. It prints the stack trace of any exception and
 * rethrows it, and resets the streams in every case. Dispatch picks the monkey call from the
 * params' action and converts its arguments.
 */
package com.garsavio;

import com.garsavio.automation.AutomationException;
import com.garsavio.automation.IWildMonkey;
import com.garsavio.util.OutStreams;
import com.garsavio.util.RxUtil;

public class CommandProcessor {

    /**
     * Set once by the constructor and receives every command that Dispatch makes.
     */
    IWildMonkey monkey;
    
    protected class ExecutionContext {
        WildMonkeyParams params;

        ExecutionContext(WildMonkeyParams params) {
            this.params = params;
        }

        void Execute(IExecutionContextAction action) throws Exception {
            try {
                // Output goes to a file only when debug is off; in debug mode it stays where it
                // was.
                if (!params.debug) {
                    String dir = GetTempDir();
                    if (dir != null) {
                        // For example, a temp dir of "/tmp" gives "/tmp/runner".
                        OutStreams.SetToFile(new java.io.File(dir, "runner").getPath());
                    }
                }
                action.Do();
            } catch (Exception exc) {
                String error = RxUtil.getStackTrace(exc);
                System.err.println(error);
                OutStreams.Reset();
                if (params.debug)
                    System.err.println(error);
                // The exception is rethrown so that Process's caller still sees the failure.
                throw exc;
            } finally {
                // Runs on both success and failure, so streams are restored after every action.
                OutStreams.Reset();
            }
        }
    }

    interface IExecutionContextAction {
        void Do() throws AutomationException;
    }

    public CommandProcessor(IWildMonkey monkey) {
        this.monkey = monkey;
    }
    
    void Process(WildMonkeyParams params) throws Exception {
        ExecutionContext ctx = new ExecutionContext(params);
        ctx.Execute(new IExecutionContextAction() {
            @Override
            public void Do() throws AutomationException {
                Dispatch(params);
            }
        });
    }

    protected void Dispatch(WildMonkeyParams params) throws AutomationException {
        WildMonkeyParams.Action action = params.getAction();
        switch (action) {
        	
        	case Touch: {
        		int x = params.Arg0AsInt();
        		int y = params.Arg1AsInt();
        		monkey.Touch(x, y);
        		break;
        	}
        	
            case Press: {
                String key = params.Arg0AsString();
                monkey.Press(key);
                break;
            }

            case Screenshot: {
                String path = params.Arg0AsString();
                monkey.SaveImage(path);
                break;
            }
                
            case Swipe: {
            	// The argument holds six integers separated by semicolons, such as
            	// "10;20;300;400;5;6", used in that order; fewer than six parts throws
            	// ArrayIndexOutOfBoundsException.
            	int[] args = SplitToInts(params.Arg0AsString(), ";");
            	monkey.Swipe(args[0], args[1], args[2], args[3], args[4], args[5]);
            	break;
            }
            
            case TouchAndPress: {
            	int posx = params.Arg0AsInt();
        		int posy = params.Arg1AsInt();
            	String text = params.Arg2AsString();
            	monkey.TouchAndPress(posx, posy, text);
            }
            	
            // Actions without a case do nothing.
            default:
                break;
        	}
    	}
        
    /**
     * split treats the separator as a regex. A part that is not an integer, including an empty
     * argument, makes parseInt throw NumberFormatException.
     */
    private int[] SplitToInts(String arg, String separator) {
		String[] parts = arg.split(separator);
		int[] ints = new int[parts.length];
		for(int i = 0; i < parts.length; i++)
			ints[i] = Integer.parseInt(parts[i]);
		return ints;
	}
    
    /**
     * Returns null if reading the property throws, and Execute then skips the file redirection.
     */
    private String GetTempDir()
    {
        try {
            return System.getProperty("java.io.tmpdir");
        }
        catch (Exception exc) {
            System.out.println("Failed to get temp dir.");
            return null;
        }
    }
}
