/*
 * Links AgendaActivityOld's three annotated view fields to views found by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as that
 * root. A missing view, or one of another type, makes findRequiredViewAsType throw with the
 * field's name in the message.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgendaActivityOld_ViewBinding implements Unbinder {
  private AgendaActivityOld target;

  @UiThread
  public AgendaActivityOld_ViewBinding(AgendaActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgendaActivityOld_ViewBinding(AgendaActivityOld target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.comingTv = Utils.findRequiredViewAsType(source, R.id.coming_tv, "field 'comingTv'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaActivityOld target = this.target;
    // Unbinding works once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.comingTv = null;
    target.rel = null;
  }
}
