/*
 * Hands every failed Google sign-in task result to the static
 * ChatBaseFragment.onGoogleDriveSignInFailure, through one shared stateless instance.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.google.android.gms.tasks.OnFailureListener;

public final class GoogleDriveSignInFailureListener
  implements OnFailureListener
{
  public static final GoogleDriveSignInFailureListener INSTANCE = new GoogleDriveSignInFailureListener();

  private GoogleDriveSignInFailureListener() {}
  
  @Override
  public final void onFailure(Exception paramException)
  {
    ChatBaseFragment.onGoogleDriveSignInFailure(paramException);
  }
}
