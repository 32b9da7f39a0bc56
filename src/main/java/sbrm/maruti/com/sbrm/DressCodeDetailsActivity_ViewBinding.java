/*
 * Fills the two @BindView fields of DressCodeDetailsActivity from a view tree, and clears them
 * again when unbind is called.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DressCodeDetailsActivity_ViewBinding implements Unbinder {
  private DressCodeDetailsActivity target;

  @UiThread
  public DressCodeDetailsActivity_ViewBinding(DressCodeDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressCodeDetailsActivity_ViewBinding(DressCodeDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.dress_rel, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressCodeDetailsActivity target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relativeLayout = null;
  }
}
