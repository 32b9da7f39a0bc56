/*
 * Binds LampLighting's three view fields by id from a root view and clears them again on unbind().
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LampLighting_ViewBinding implements Unbinder {
  private LampLighting target;

  @UiThread
  public LampLighting_ViewBinding(LampLighting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampLighting_ViewBinding(LampLighting target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks here at bind time.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
    target.ivOnImage = Utils.findRequiredViewAsType(source, R.id.on_image, "field 'ivOnImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampLighting target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivOnImage = null;
    target.titleTv = null;
  }
}
