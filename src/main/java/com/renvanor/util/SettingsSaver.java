/*
 * Runnable that writes the current settings through SettingsStore.save.
 */
package com.renvanor.util;

final class SettingsSaver implements Runnable {
  SettingsSaver() {
  }

  @Override
  public final void run() {
    SettingsStore.save();
  }
}
