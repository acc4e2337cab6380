// Stand-in for Pluto's exceptions plugin (com.plutolib.plugins:exceptions): the app's handler hears of each
// uncaught exception first, then the handler that was in place before runs as usual.
package com.pluto.plugins.exceptions;

public final class PlutoExceptions {
    private PlutoExceptions() {}

    public static void setExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handler.uncaughtException(thread, throwable);
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }
}
