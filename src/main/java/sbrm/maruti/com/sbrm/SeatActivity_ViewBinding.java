/*
 * Binds SeatActivity's four @BindView fields (comingTv, seatRel, titleTv, zoomageView) to their
 * views by id, and clears them all in unbind. Each lookup is a required one, so a layout missing
 * any of these ids, or holding one of the wrong view type, fails at bind time instead of leaving a
 * null field.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;

public class SeatActivity_ViewBinding implements Unbinder {
  private SeatActivity target;

  @UiThread
  public SeatActivity_ViewBinding(SeatActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatActivity_ViewBinding(SeatActivity target, View source) {
    this.target = target;

    // The string names the field, so a missing view can be reported by field name.
    target.comingTv = Utils.findRequiredViewAsType(source, R.id.coming_tv, "field 'comingTv'", TextView.class);
    target.seatRel = Utils.findRequiredViewAsType(source, R.id.seat_rel, "field 'seatRel'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.zoomageView = Utils.findRequiredViewAsType(source, R.id.seat_layout, "field 'zoomageView'", ZoomageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatActivity target = this.target;
    // unbind may run only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound reference is dropped so the activity's views are no longer held through this
    // binding.
    target.comingTv = null;
    target.seatRel = null;
    target.titleTv = null;
    target.zoomageView = null;
  }
}
