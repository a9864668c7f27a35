package com.telsarix.v3mobileplus.interfaces;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Looks for Frida in this app's process: its agent or gadget library mapped into memory (/proc/self/maps) or its
 * threads (gum-js-loop, pool-frida). {@link #checkMemory()} is 1 when found (ERR_FRIDA_DETECTED), else 0.
 */
public class MemoryCheckManager {
    private static final String[] MAPPED = {"frida", "libgum"};
    private static final String[] THREADS = {"gum-js-loop", "pool-frida", "frida"};
    private static MemoryCheckManager instance;

    public static synchronized MemoryCheckManager getInstance() {
        if (instance == null) {
            instance = new MemoryCheckManager();
        }
        return instance;
    }

    public int checkMemory() {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = r.readLine()) != null) {
                String l = line.toLowerCase();
                for (String s : MAPPED) {
                    if (l.contains(s)) {
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
        }
        File[] tasks = new File("/proc/self/task").listFiles();
        if (tasks != null) {
            for (File task : tasks) {
                try (BufferedReader r = new BufferedReader(new FileReader(new File(task, "comm")))) {
                    String name = r.readLine();
                    if (name == null) {
                        continue;
                    }
                    for (String s : THREADS) {
                        if (name.trim().equals(s) || (s.equals("frida") && name.contains(s))) {
                            return 1;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }
}
