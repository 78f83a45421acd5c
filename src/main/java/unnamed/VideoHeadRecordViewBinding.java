/*
 * Binds VideoHeadRecordActivity's views by id into its fields and routes the clicks of seven of
 * them to its onViewClicked. unbind undoes both. The binding keeps the target until unbind, which
 * clears every listener and field and then the target, so it can run only once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.luck.picture.lib.ugc.shortvideo.view.RecordProgressView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.VideoHeadRecordActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoHeadRecordViewBinding<T extends VideoHeadRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The views given the shared click listener, kept so unbind can clear exactly those.
   */
  private View[] clickViews;

  public VideoHeadRecordViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One debouncing listener serves every clickable view and passes the tapped view to
    // onViewClicked, with quick repeated taps dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup is required: a missing id or a view of another type fails the binding, and the
    // quoted field and method names appear in that error.
    target.ivClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'", ImageView.class);
    target.ivTorch = finder.findRequiredViewAsType(source, R.id.iv_torch, "field 'ivTorch' and method 'onViewClicked'", ImageView.class);
    target.ivSwitchCamera = finder.findRequiredViewAsType(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'onViewClicked'", ImageView.class);
    target.recordProgressView = finder.findRequiredViewAsType(source, R.id.record_progress_view, "field 'recordProgressView'", RecordProgressView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.progressTime = finder.findRequiredViewAsType(source, R.id.progress_time, "field 'progressTime'", TextView.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'", ImageView.class);
    target.btnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'", ImageView.class);
    target.ivBeautiful = finder.findRequiredViewAsType(source, R.id.iv_beautiful, "field 'ivBeautiful' and method 'onViewClicked'", ImageView.class);
    target.ivStartRecord = finder.findRequiredViewAsType(source, R.id.iv_start_record, "field 'ivStartRecord' and method 'onViewClicked'", ImageView.class);
    target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.rlTopController = finder.findRequiredViewAsType(source, R.id.rl_top_controller, "field 'rlTopController'", RelativeLayout.class);
    target.rlBottomController = finder.findRequiredViewAsType(source, R.id.rl_bottom_controller, "field 'rlBottomController'", RelativeLayout.class);

    // Seven views take clicks; the progress bar, the texts, the video view and the two controller
    // layouts are only bound.
    clickViews = new View[] {target.ivClose, target.btnCommit, target.btnDelete, target.ivTorch, target.ivSwitchCamera, target.ivStartRecord, target.ivBeautiful};
    for (View v : clickViews) {
      v.setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;

    // After this the activity's fields are null, so activity code that runs after unbind must not
    // touch them.
    target.ivClose = null;
    target.ivTorch = null;
    target.ivSwitchCamera = null;
    target.recordProgressView = null;
    target.tvHint = null;
    target.progressTime = null;
    target.btnDelete = null;
    target.btnCommit = null;
    target.ivBeautiful = null;
    target.ivStartRecord = null;
    target.videoView = null;
    target.rlTopController = null;
    target.rlBottomController = null;

    this.target = null;
  }
}
