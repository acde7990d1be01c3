package com.samsung;

/**
 * Holds one custom permission name as a nested string constant.
 */
public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE = "com.sworldapp.android.permission.C2D_MESSAGE";
   }
}
