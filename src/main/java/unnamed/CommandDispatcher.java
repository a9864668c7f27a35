package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Set;

public class CommandDispatcher {
	public EnumMap<CommandIds.COMMAND_ID, ArrayList<ResultListener>> listeners;

	public CommandDispatcher() {
		listeners = new EnumMap<CommandIds.COMMAND_ID, ArrayList<ResultListener>>(
				CommandIds.COMMAND_ID.class);
	}

	public void clear() {
		synchronized (listeners) {
			listeners.clear();
			listeners = null;
		}
	}

	public void addListener(CommandIds.COMMAND_ID commandId, ResultListener listener) {
		if (listener == null) {
			throw new NullPointerException();
		}

		synchronized (listeners) {
			ArrayList<ResultListener> list = listeners.get(commandId);

			if (list == null) {
				list = new ArrayList<ResultListener>();
				listeners.put(commandId, list);
			}

			list.add(listener);
		}
	}

	public void removeListener(ResultListener listener) {
		synchronized (listeners) {
			Set<CommandIds.COMMAND_ID> keys = listeners.keySet();
			for (CommandIds.COMMAND_ID key : keys) {
				ArrayList<ResultListener> list = listeners.get(key);
				if (list == null) {
					continue;
				}

				for (Iterator<ResultListener> iter = list.iterator(); iter.hasNext();) {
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
			ArrayList<ResultListener> list = listeners.get(commandId);
			if (list == null) {
				return;
			}

			for (ResultListener listener : list) {
				if (listener != null) {
					listener.onResult(command);
				}
			}
		}
	}
}
