// Stand-in for the Tencent UGC SDK's TXUGCPartsManager: the recorded parts (files) and their durations.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each part's path and duration in parallel lists under one lock; only package code adds
 * parts.
 */
public class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<String>();
    private final List<Integer> durations = new ArrayList<Integer>();

    public synchronized List<String> getPartsPathList() {
        return new ArrayList<String>(paths);
    }

    /** Total milliseconds of all parts. */
    public synchronized int getDuration() {
        int total = 0;
        for (int d : durations) {
            total += d;
        }
        return total;
    }

    public synchronized void deleteLastPart() {
        if (!paths.isEmpty()) {
            new File(paths.remove(paths.size() - 1)).delete();
            durations.remove(durations.size() - 1);
        }
    }

    public synchronized void deleteAllParts() {
        while (!paths.isEmpty()) {
            deleteLastPart();
        }
    }

    synchronized void addPart(String path, int durationMs) {
        paths.add(path);
        durations.add(durationMs);
    }
}
