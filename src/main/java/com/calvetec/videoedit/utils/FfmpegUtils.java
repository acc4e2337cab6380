package com.calvetec.videoedit.utils;

/**
 * Joins ffmpeg arguments into the single command line FFmpeg.executeAsync(String, ...) parses.
 */
public class FfmpegUtils {
    public static String makeCommand(String[] cmd) {
        StringBuilder command = new StringBuilder();
        for (String part : cmd) {
            if (command.length() > 0) command.append(' ');
            // Arguments with spaces (paths) are quoted so they stay one argument.
            if (part.contains(" ")) command.append('"').append(part).append('"');
            else command.append(part);
        }
        return command.toString();
    }
}
