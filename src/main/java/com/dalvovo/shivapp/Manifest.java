/*
 * Exposes one app-scoped permission name as a compile-time string constant.
 */
package com.dalvovo.shivapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dalvovo.shivapp.permission.C2D_MESSAGE";
  }
}
