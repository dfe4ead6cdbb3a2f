/*
 * Holds one lazily loaded settings object, read from the user's settings file or else from a
 * bundled default XML, and writes it back as formatted XML. A shutdown hook and saveAsync both run
 * SettingsSaver, which calls save. Because save and getSettings lock the same class monitor, a
 * save never overlaps a load.
 */
package com.renvanor.util;

import com.renvanor.log.ErrorLog;
import com.renvanor.xml.settings.ObjectFactory;
import com.renvanor.xml.settings.SettingsType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public final class SettingsStore {
  private static SettingsType settings;
  
  // persist the settings when the JVM exits
  static {
    Runtime.getRuntime().addShutdownHook(new Thread(new SettingsSaver()));
  }

  /**
   * Returns the cached object once loaded. If the user file fails to parse, the error is logged
   * and the default resource is tried. If that also fails, the result is null and loading is tried
   * again on the next call.
   */
  public static synchronized SettingsType getSettings() {
    if (settings != null) {
      return settings;
    }

    File file = settingsFile();
    if (file.exists() && file.isFile()) {
      try {
        settings = unmarshal(new FileInputStream(file));
        return settings;
      }
      catch (Throwable e) {
        ErrorLog.getInstance().log(e);
      }
    }

    try {
      settings = unmarshal(Resources.openResource("swing-inspector-settings-default.xml"));
    }
    catch (JAXBException e) {
      ErrorLog.getInstance().log(e);
    }
    return settings;
  }

  private static SettingsType unmarshal(InputStream inputStream) throws JAXBException {
    try {
      JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
      Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
      // The root must be the settings element registered in ObjectFactory, whose value is the
      // SettingsType.
      JAXBElement<SettingsType> element = (JAXBElement<SettingsType>) unmarshaller.unmarshal(inputStream);
      return element.getValue();
    }
    finally {
      try {
        inputStream.close();
      }
      catch (IOException e) {
        ErrorLog.getInstance().log(e);
      }
    }
  }

  public static void saveAsync() {
    new Thread(new SettingsSaver()).start();
  }
  
  static synchronized void save() {
    try {
      JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class);

      ObjectFactory objectFactory = new ObjectFactory();
      // Goes through getSettings, so a save before any read first loads the file or default.
      JAXBElement<SettingsType> element = objectFactory.createSettings(getSettings());
      Marshaller marshaller = jaxbContext.createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, false);
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Creates the .swing-inspector folder under user.home so the file can be written on the
      // first save.
      settingsFile().getParentFile().mkdirs();
      marshaller.marshal(element, settingsFile());
    }
    catch (Exception e) {
      ErrorLog.getInstance().log(e);
    }
  }
  
  public static File settingsFile() {
    return new File(System.getProperty("user.home"), ".swing-inspector/swing-inspector-settings.xml");
  }
}
