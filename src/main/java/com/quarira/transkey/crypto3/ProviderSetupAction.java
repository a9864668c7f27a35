package com.quarira.transkey.crypto3;

import java.security.PrivilegedAction;

/** Sets up the provider.
 * @see TransKeyProvider
 * */
class ProviderSetupAction implements PrivilegedAction<Void> {

  final TransKeyProvider provider;

  ProviderSetupAction(TransKeyProvider provider) {
    super();
    this.provider = provider;
  }

  @Override
  /**
   * Registers the provider's services.
   */
  public Void run() {
    provider.registerServices();
    return null;
  }
}
