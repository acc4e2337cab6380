// Stand-in for android-http-download-manager (com.coolerfall:android-http-download-manager): order in which
// queued downloads start.
package com.coolerfall.download;

public enum Priority {
    LOW, NORMAL, HIGH
}
