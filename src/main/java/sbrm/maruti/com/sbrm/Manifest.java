/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package sbrm.maruti.com.sbrm;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="sbrm.maruti.com.sbrm.permission.C2D_MESSAGE";
  }
}
