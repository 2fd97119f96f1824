/*
 * Binds the audio_story_menu_layout, a RelativeLayout root holding one AppCompatImageView that is
 * found by id. inflate creates the tree and passes its root to bind, which looks up the image view
 * and builds the binding from the root and that view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class AudioStoryMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgAudioStoryMenu;

  public AudioStoryMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgAudioStoryMenu) {
    this.rootView = rootView;
    this.imgAudioStoryMenu = imgAudioStoryMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioStoryMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioStoryMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_story_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioStoryMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id set to the missing view's id, which
    // here can only be R.id.img_audio_story_menu.
    missingId: {
      id = R.id.img_audio_story_menu;
      AppCompatImageView imgAudioStoryMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStoryMenu == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException.
      return new AudioStoryMenuLayoutBinding((RelativeLayout) rootView, imgAudioStoryMenu);
    }
    // When the view is missing, its resource name is reported and null is returned rather than
    // thrown. Both inflate methods then return null too, so callers must check before using the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
