/*
 * Writes error messages and exception stack traces both to a daily log file under the user's home
 * directory and to standard error. One shared instance opens the file lazily on the first log call
 * and keeps the writer open for the rest of the process.
 */
package com.renvanor.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ErrorLog {

    private static ErrorLog INSTANCE = new ErrorLog();

    /**
     * Null until the first log call; after that the same writer is reused, so a process that runs
     * past midnight keeps writing to the file named for its first day.
     */
    private PrintWriter writer;

    public static ErrorLog getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads logging at once cannot both create a writer; the file is opened
     * in append mode, and auto-flush flushes on each println.
     */
    private synchronized PrintWriter getWriter() {
        if (writer != null) {
            return writer;
        }
        String string = System.getProperty("user.home");
        String fileName = new SimpleDateFormat("yyyyMMdd").format(new Date());
        File file = new File(string, ".swing-inspector/swing-inspector_" + fileName + ".log");
        // Creates the hidden folder if it is absent; if the file cannot be opened, the IOException
        // is rethrown unchecked, so the log call itself throws.
        file.getParentFile().mkdirs();
        try {
            writer = new PrintWriter(new FileWriter(file, true), true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return writer;
    }

    public final void log(final Object o) {
        PrintWriter w = getWriter();
        // Throwables get their full stack trace rather than their toString text.
        if (o instanceof Throwable) {
            ((Throwable) o).printStackTrace(w);
            ((Throwable) o).printStackTrace();
        } else {
            w.println(o);
            System.err.println(o);
        }

    }
}
