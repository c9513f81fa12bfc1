/*
 * Holds the app's custom permission name for JPush messages.
 */
package com.dordenor.esf;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dordenor.esf.permission.JPUSH_MESSAGE";
  }
}
