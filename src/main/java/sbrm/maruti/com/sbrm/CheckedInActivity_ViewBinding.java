/*
 * Binds CheckedInActivity's title field to the TextView with id title and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. findRequiredViewAsType fails if the view is
 * missing or has a different type.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckedInActivity_ViewBinding implements Unbinder {
  private CheckedInActivity target;

  @UiThread
  public CheckedInActivity_ViewBinding(CheckedInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedInActivity_ViewBinding(CheckedInActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedInActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
