/*
 * Binds five views of an AgendaActivity into its fields, looking each one up by id in a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. The bindings can be cleared only once.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgendaActivity_ViewBinding implements Unbinder {
  private AgendaActivity target;

  @UiThread
  public AgendaActivity_ViewBinding(AgendaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgendaActivity_ViewBinding(AgendaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root view or the view has another type; the
    // quoted field name goes into that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.comingTv = Utils.findRequiredViewAsType(source, R.id.coming_tv, "field 'comingTv'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.title = null;
    target.comingTv = null;
    target.rel = null;
    target.tvHead = null;
  }
}
