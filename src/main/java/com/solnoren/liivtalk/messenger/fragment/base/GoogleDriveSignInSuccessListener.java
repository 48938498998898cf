/*
 * Passes a successful Google sign-in task result, cast to GoogleSignInAccount, to the
 * ChatBaseFragment given at construction. A result of any other type makes the cast throw.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

public final class GoogleDriveSignInSuccessListener
  implements OnSuccessListener
{
  private final ChatBaseFragment fragment;

  public GoogleDriveSignInSuccessListener(ChatBaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    fragment.onGoogleDriveSignInSuccess((GoogleSignInAccount)paramObject);
  }
}
