/*
 * Prints messages to standard output or standard error through one shared instance. logException
 * writes the message and then the stack trace to standard error.
 */
package log;

public class ConsoleLogger {

    public static final ConsoleLogger instance = new ConsoleLogger();

    public void print(String message) {
        System.out.println(message);
    }

    public void printError(String message) {
        System.err.println(message);
    }

    public void logException(Throwable t) {
        printError(t.getMessage());
        t.printStackTrace();
    }
}
