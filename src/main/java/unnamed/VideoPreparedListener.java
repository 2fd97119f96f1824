/*
 * Acts as a MediaPlayer prepared callback that captures a builder, container, style and two
 * dimensions when it is constructed. Once the player reports it is prepared, it passes all of them
 * together with that player to VideoNudgeBuilder's static method b. As a result, work that needs
 * the prepared player waits until the player is ready instead of running when the listener is
 * created.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder;
import com.moengage.inapp.internal.model.style.ContainerStyle;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final VideoNudgeBuilder builder;
  public final FrameLayout container;
  public final ContainerStyle containerStyle;
  public final ViewDimension firstDimension;
  public final ViewDimension secondDimension;

  public VideoPreparedListener(VideoNudgeBuilder builder, FrameLayout container, ContainerStyle containerStyle, ViewDimension firstDimension, ViewDimension secondDimension) {
    super();
    this.builder = builder;
    this.container = container;
    this.containerStyle = containerStyle;
    this.firstDimension = firstDimension;
    this.secondDimension = secondDimension;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    // The two dimensions are passed in the order they were given to the constructor, so swapping
    // them at construction swaps them in the call to b as well.
    ViewDimension firstDimension = this.firstDimension;
    ViewDimension secondDimension = this.secondDimension;
    VideoNudgeBuilder.b(this.builder, this.container, this.containerStyle, firstDimension, secondDimension, mediaPlayer);
  }
}
