/*
 * Binds a VideoActivity's cancel icon and video view from its layout, and routes debounced clicks
 * on the icon to the activity's onCancelActionClick. unbind undoes this by clearing both fields
 * and the icon's click listener, and it can succeed only once per binding.
 */
package sbrm.maruti.com.sbrm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View cancelActionView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onCancelActionClick'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", ImageView.class);
    // The view is kept here so that unbind can remove its listener after the activity's field has
    // been set to null.
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelActionClick();
      }
    });
    target.vWelcome = Utils.findRequiredViewAsType(source, R.id.vv_welcome, "field 'vWelcome'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelAction = null;
    target.vWelcome = null;

    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
