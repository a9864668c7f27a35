/*
 * Process-wide registry that maps integer keys to lists of Callback objects, and on dispatch calls
 * onCallback on each listener stored under that key. getInstance creates the single instance the
 * first time it is called. clear drops both the map and the instance, so callers must call
 * getInstance again afterwards, because the old object's map is null. Adding, removing and
 * dispatching all lock the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CallbackRegistry {
    public HashMap<Integer, ArrayList<Callback>> listeners;
    public static CallbackRegistry instance;
    public static final int DEFAULT_KEY = 10001;

    private CallbackRegistry() {
        listeners = new HashMap<Integer, ArrayList<Callback>>();
    }

    public static CallbackRegistry getInstance() {
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    /**
     * Null listeners are ignored. A listener is kept at most once per key, compared by identity,
     * so a repeated add does nothing. The same object may still be stored under several keys.
     */
    public void addListener(int key, Callback listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            ArrayList<Callback> list = listeners.get(key);

            if (list == null) {
                list = new ArrayList<Callback>();
                listeners.put(key, list);
            }

            for (Callback l : list)
                if (l == listener) {
                    return;
                }

            list.add(listener);
        }
    }

    /**
     * Removes the listener by identity from every key. Lists that become empty stay in the map,
     * and dispatch skips them.
     */
    public void removeListener(Callback listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            for (int key : listeners.keySet()) {
                ArrayList<Callback> list = listeners.get(key);
                if (list == null) {
                    continue;
                }

                for (Iterator<Callback> iter = list.iterator(); iter.hasNext();) {
                    if (iter.next() == listener)
                        iter.remove();
                }
            }
        }
    }

    public void clear() {
        synchronized (listeners) {
            listeners.clear();
            listeners = null;
            instance = null;
        }
    }

    public void dispatch(int key) {
        synchronized (listeners) {
            ArrayList<Callback> list = listeners.get(key);

            if (list != null && list.isEmpty() == false) {
                // Iterating over a copy lets a callback add or remove listeners during dispatch
                // without a ConcurrentModificationException. Such calls run on the same thread,
                // which already holds the reentrant lock.
                for (Callback listener : new ArrayList<Callback>(list)) {
                    if (listener != null) {
                        listener.onCallback();
                    }
                }
            }
        }
    }

}
