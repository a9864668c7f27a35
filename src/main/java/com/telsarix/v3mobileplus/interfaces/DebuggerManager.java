package com.telsarix.v3mobileplus.interfaces;

import android.os.Debug;

import com.telsarix.v3mobileplus.interfaces.parser.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The debugger check of the root-check scope 0x10, done in this app's own process: a Java debugger attached
 * or another process tracing it (TracerPid in /proc/self/status). A detection is a root-check entry
 * (detectedType, reason, ruleid, description, ret) like those the antivirus app reports.
 */
public class DebuggerManager {
    /** detectedType of a debugger detection: the scope bit that asks for it. */
    public static final int DETECTED_TYPE_DEBUGGER = 0x10;
    private static final int REASON_JDWP = 1;
    private static final int REASON_TRACER = 2;
    private static DebuggerManager instance;

    public static synchronized DebuggerManager getInstance() {
        if (instance == null) {
            instance = new DebuggerManager();
        }
        return instance;
    }

    /** The detection as JSON, or "" when no debugger is attached. */
    public String checkDebugger() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return detection(REASON_JDWP, "debugger connected");
        }
        int tracer = tracerPid();
        if (tracer > 0) {
            return detection(REASON_TRACER, "traced by pid " + tracer);
        }
        return "";
    }

    /** The detection when a debugger is attached, otherwise the root-check result as given. */
    public String checkDebugger(String rootData) {
        String detected = checkDebugger();
        return detected.isEmpty() ? rootData : detected;
    }

    private String detection(int reason, String description) {
        JSONObject o = new JSONObject();
        o.put("detectedType", DETECTED_TYPE_DEBUGGER);
        o.put("reason", reason);
        o.put("ruleid", 0);
        o.put("description", description);
        o.put("ret", 1);
        return o.toString();
    }

    private int tracerPid() {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    return Integer.parseInt(line.substring(10).trim());
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
