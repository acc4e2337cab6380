// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): runs the system's ffmpeg with the given arguments
// on a background thread, feeds its progress to Config's statistics callback, and tells the return code on
// the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each executeAsync takes an id counting up from 3000, runs an external ffmpeg program with
 * -nostdin on a pooled thread, and posts its exit code to the main thread; mobile-ffmpeg instead
 * runs ffmpeg linked into the app. Output lines, ended by \r or \n, are kept for Config, and each
 * time=00:01:02.5 becomes 62500 ms for the statistics callback. A failed start gives 1, an
 * interruption 255.
 */
public class FFmpeg {
    /** The ffmpeg program run; a system property may point elsewhere. */
    static final String BINARY = System.getProperty("mobileffmpeg.binary", "ffmpeg");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final AtomicLong NEXT_ID = new AtomicLong(3000);
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private FFmpeg() {}

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long id = NEXT_ID.getAndIncrement();
        Handler main = new Handler(Looper.getMainLooper());
        List<String> args = new ArrayList<>(Arrays.asList(arguments));
        EXECUTOR.execute(() -> {
            int rc = run(id, args);
            main.post(() -> callback.apply(id, rc));
        });
        return id;
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        return executeAsync(parseArguments(command), callback);
    }

    private static int run(long id, List<String> arguments) {
        List<String> command = new ArrayList<>();
        command.add(BINARY);
        command.add("-nostdin");
        command.addAll(arguments);
        StringBuilder output = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder line = new StringBuilder();
                int c;
                // ffmpeg ends its status lines with \r: read both \r and \n as line ends
                while ((c = reader.read()) != -1) {
                    if (c == '\r' || c == '\n') {
                        if (line.length() > 0) onLine(id, line.toString(), output);
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }
                if (line.length() > 0) onLine(id, line.toString(), output);
            }
            return process.waitFor();
        } catch (IOException | RuntimeException e) {
            // ffmpeg could not be started (missing program, a null argument...)
            output.append(e).append('\n');
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        } finally {
            Config.lastCommandOutput(output.toString());
        }
    }

    private static void onLine(long id, String line, StringBuilder output) {
        output.append(line).append('\n');
        Matcher m = TIME.matcher(line);
        if (m.find()) {
            String frac = (m.group(4) + "00").substring(0, 3);
            int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                    + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(frac);
            Config.statistics(new Statistics(id, ms));
        }
    }

    /** Splits a command line into arguments at spaces, keeping quoted ('...' or "...") parts whole. */
    public static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else current.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArg = true;
            } else if (Character.isWhitespace(c)) {
                if (inArg) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArg = false;
                }
            } else {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg) args.add(current.toString());
        return args.toArray(new String[0]);
    }
}
