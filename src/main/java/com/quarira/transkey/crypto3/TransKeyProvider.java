/*
 * Builds a security provider whose entries are filled in during construction, and installs one
 * instance into the process-wide provider list. The constructor runs registerServices through a
 * privileged action. register() creates the instance and inserts it at the index where an
 * installed provider's name matches, or appends it if none matches. A class-wide lock and a static
 * flag stop repeat installs.
 */
package com.quarira.transkey.crypto3;

import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.ServiceNames;

import java.security.AccessController;
import java.security.Provider;
import java.security.Security;

public final class TransKeyProvider extends Provider {
	private static final String EMPTY_VALUE = "";

	public static final String DEFAULT_NAME = EMPTY_VALUE;
	/**
	 * Read and written only under the class lock; it stays false after a SecurityException, so a
	 * later register() call tries again.
	 */
	private static boolean registered = false;

	/**
	 * Registers the service entries of this provider.
	 */
	final void registerServices() {
		// Each put writes into this provider's own property table, so a repeated key replaces the
		// earlier value.
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
		put(ServiceNames.xorDecode(""), PopupWindows.xorDecode(""));
	}

	/**
	 * Installs this provider once: at the position of the matching installed
	 * provider if one is found, otherwise at the end of the provider list.
	 */
	public static void register() {
		synchronized (TransKeyProvider.class) {
			if (!registered) {
				try {
					// The instance is built before the scan, so its entries already exist whether
					// it is later inserted, appended or rejected.
					Provider p = new TransKeyProvider();
					Provider[] providers = Security.getProviders();
					for(int i = 0; i < providers.length; i++) {
						if(providers[i].getName().equals(ServiceNames.xorDecode(""))) {
							Security.insertProviderAt(p, i);
	                        registered = true;
	                        // Returning here still releases the class lock and skips the append
	                        // below.
	                        return;
						}
					}

					Security.addProvider(p);
					registered = true;
				} catch (SecurityException sec) {
					// The failure is printed and swallowed, so callers get no signal that
					// installation did not happen.
					System.out.println(PopupWindows.xorDecode("") + sec);
				}
			}
		}
	}

	public TransKeyProvider() {
		super(DEFAULT_NAME, 0.1,EMPTY_VALUE);
		// Safe to call during construction only because the class is final, so no subclass
		// override of registerServices can run on a partly built object.
		AccessController.doPrivileged(new ProviderSetupAction(this));
	}

}
