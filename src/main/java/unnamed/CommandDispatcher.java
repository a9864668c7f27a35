/*
 * Routes tasks to handlers by command id. Handlers are stored per CommandIds.COMMAND_ID in an
 * EnumMap, and dispatch passes the task to onResult of each handler registered for the task's id.
 * Duplicate adds are not filtered, so a handler added twice receives each result twice. After
 * clear the map is null, so the instance must not be used again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Set;

public class CommandDispatcher {
	public EnumMap<CommandIds.COMMAND_ID, ArrayList<CommandHandler>> listeners;

	public CommandDispatcher() {
		listeners = new EnumMap<CommandIds.COMMAND_ID, ArrayList<CommandHandler>>(
				CommandIds.COMMAND_ID.class);
	}

	public void clear() {
		synchronized (listeners) {
			listeners.clear();
			listeners = null;
		}
	}

	/**
	 * A null handler throws NullPointerException instead of being skipped. A null command id also
	 * throws, because EnumMap rejects null keys on put.
	 */
	public void addListener(CommandIds.COMMAND_ID commandId, CommandHandler listener) {
		if (listener == null) {
			throw new NullPointerException();
		}

		synchronized (listeners) {
			ArrayList<CommandHandler> list = listeners.get(commandId);

			if (list == null) {
				list = new ArrayList<CommandHandler>();
				listeners.put(commandId, list);
			}

			list.add(listener);
		}
	}

	public void removeListener(CommandHandler listener) {
		synchronized (listeners) {
			Set<CommandIds.COMMAND_ID> keys = listeners.keySet();
			for (CommandIds.COMMAND_ID key : keys) {
				ArrayList<CommandHandler> list = listeners.get(key);
				if (list == null) {
					continue;
				}

				for (Iterator<CommandHandler> iter = list.iterator(); iter.hasNext();) {
					if (iter.next() == listener) {
						iter.remove();
					}
				}
			}
		}
	}

	public void dispatch(TaskBase command) {
		if (command == null) {
			return;
		}

		synchronized (listeners) {
			CommandIds.COMMAND_ID commandId = command.getCommandId();
			ArrayList<CommandHandler> list = listeners.get(commandId);
			if (list == null) {
				return;
			}

			// The copy lets a handler register or remove handlers while results are being
			// delivered.
			for (CommandHandler listener : new ArrayList<CommandHandler>(list)) {
				if (listener != null) {
					listener.onResult(command);
				}
			}
		}
	}
}
