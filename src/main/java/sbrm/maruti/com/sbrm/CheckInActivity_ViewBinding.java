/*
 * Binds the title text and check-in button of a CheckInActivity by id from a root view, which
 * defaults to the window's decor view. It nulls both fields on unbind, and a second unbind throws.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or the view is not of the requested type, naming the field in
    // the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.check_in = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'check_in'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.check_in = null;
  }
}
