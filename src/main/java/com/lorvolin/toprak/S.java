package com.lorvolin.toprak;

import android.app.AppComponentFactory;
import android.content.pm.ApplicationInfo;

/** Component factory that loads libtoprak; classes with natives pass themselves to {@link #b}. */
public final class S extends AppComponentFactory {
  static {
    // Runs when S is initialized. Rp's static block calls S.b, so the library is loaded before any
    // natives are bound.
    System.loadLibrary("toprak");
  }

  private static ClassLoader loader;

  public static native void b(Class<?> bridge);

  private static native byte[] p(int selector);

  /**
   * Returns the parent unchanged, so components load through the default class loader.
   */
  @Override
  public ClassLoader instantiateClassLoader(ClassLoader parent, ApplicationInfo app) {
    return parent;
  }
}
