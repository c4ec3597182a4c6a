/*
 * Forwards a dialog's cancel event to a static handler on HomeContainerActivity, passing along the
 * activity captured when this listener was built.
 */
package ai.ixvozo.main;

import android.content.DialogInterface;

public final class HomeContainerCancelListener implements DialogInterface.OnCancelListener {
  public final HomeContainerActivity activity;

  public HomeContainerCancelListener(HomeContainerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    HomeContainerActivity.handleDialogCancel(activity);
  }
}
