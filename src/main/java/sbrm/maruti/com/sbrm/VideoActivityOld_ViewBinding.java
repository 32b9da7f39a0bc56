/*
 * Connects VideoActivityOld's annotated fields to views found under a given root view. Taps on the
 * cancel and play/pause views are routed to the activity's handler methods through
 * DebouncingOnClickListener, which ignores clicks arriving in quick succession. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls the four fields and removes
 * both click listeners, and may be called only once.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoActivityOld_ViewBinding implements Unbinder {
  private VideoActivityOld target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on; view2131230956 plays
   * the same role for play/pause.
   */
  private View view2131230784;

  private View view2131230956;

  @UiThread
  public VideoActivityOld_ViewBinding(VideoActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivityOld_ViewBinding(final VideoActivityOld target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw IllegalStateException naming the field when the id is
    // not found under source.
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surface'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onCancelActionClick'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", ImageView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelActionClick();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'playImage' and method 'onPlayClick'");
    target.playImage = Utils.castView(view, R.id.play_pause, "field 'playImage'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivityOld target = this.target;
    // target is cleared first, so a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surface = null;
    target.cancelAction = null;
    target.seekBar = null;
    target.playImage = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
