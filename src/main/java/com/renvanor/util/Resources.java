/*
 * Loads images and streams from the classpath by relative path, using this class's own loader or,
 * when that is null, the current thread's context loader.
 */
package com.renvanor.util;

import java.io.InputStream;

import javax.swing.ImageIcon;

public class Resources {
  private Resources() {
  }

  public static ImageIcon refreshIcon() {
    return load("icon/refresh.png");
  }

  public static ImageIcon load(String path) {
    return new ImageIcon(classLoader().getResource(path));
  }

  private static ClassLoader classLoader() {
    ClassLoader loader = Resources.class.getClassLoader();
    // A null loader means the bootstrap loader loaded this class, so the context loader is used
    // instead.
    if (loader == null) {
      loader = Thread.currentThread().getContextClassLoader();
    }
    return loader;
  }

  public static ImageIcon renvaNorIcon() {
    return load("icon/swing-inspector.png");
  }

  public static ImageIcon forwardIcon() {
    return load("icon/icon_forword_r.png");
  }

  public static ImageIcon backIcon() {
    return load("icon/icon_back_r.png");
  }

  public static InputStream openResource(String path) {
    return classLoader().getResourceAsStream(path);
  }
}
