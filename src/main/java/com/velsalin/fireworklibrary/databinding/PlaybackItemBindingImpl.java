/*
 * Binds a Video and a VideoViewFragment to the playback_item views. Setters store a variable, OR a
 * bit into mDirtyFlags under synchronized(this) and request a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the view groups whose inputs changed. Click
 * listeners update on 0x10; caption, creator name, avatar and ad or frameless visibility on 0x2 or
 * 0x10; share visibility on 0x1, 0x8 or 0x10. The handler's enableShare ObservableBoolean is
 * registered as local field 0, so its changes return through onFieldChange. Three click listeners
 * share _internalCallbackOnClick, which picks the handler method by sourceId.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class PlaybackItemBindingImpl extends PlaybackItemBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id. Slots 0 to 8 are not listed; they are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.player_view, 9);
        sViewsWithIds.put(R.id.reveal_icon, 10);
        sViewsWithIds.put(R.id.video_type, 11);
        sViewsWithIds.put(R.id.overlay, 12);
        sViewsWithIds.put(R.id.animated_container, 13);
        sViewsWithIds.put(R.id.description_container, 14);
        sViewsWithIds.put(R.id.cta_container, 15);
        sViewsWithIds.put(R.id.light, 16);
        sViewsWithIds.put(R.id.colorful, 17);
        sViewsWithIds.put(R.id.ad_parent_layout, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attached to the share view; it reports source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Attached to the cta view; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PlaybackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indexes 0 through 19, matching the highest index, 19, read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public PlaybackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, used for eventHandler.enableShare.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (com.velsalin.fireworklibrary.views.VideoView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.back.setTag(null);
        this.caption.setTag(null);
        this.cta.setTag(null);
        // bindings[2] has no public field; it is the text view whose visibility follows the
        // open_auction_ad check.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.outerParentLayout.setTag(null);
        this.profilePicture.setTag(null);
        this.revealContainer.setTag(null);
        this.share.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first binding pass, driven by bit 0x10,
        // installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, since each mask tested in executeBindings includes it:
                // 0x1f, 0x12, 0x19 and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in the order video, pos, eventHandler. An unknown id returns false and
        // changes nothing.
        if (BR.video == variableId) {
            setVideo((com.velsalin.fireworklibrary.Video) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.velsalin.fireworklibrary.views.VideoViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.velsalin.fireworklibrary.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings does not read mPos.
        this.mPos = Pos;
    }
    public void setEventHandler(@Nullable com.velsalin.fireworklibrary.views.VideoViewFragment EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x8 reaches only the share-visibility group (mask 0x19). Listeners read
            // mEventHandler at click time, so they need no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeEnableShare((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnableShare(androidx.databinding.ObservableBoolean EnableShare, int fieldId) {
        // An ObservableBoolean reports a change with BR._all. This sets 0x1 and returns true,
        // which makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Later setter calls set fresh bits and trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // video
        com.velsalin.fireworklibrary.Video video = mVideo;
        // video.creator
        com.velsalin.fireworklibrary.Creator videoCreator = null;
        // video.video_type
        java.lang.String videoVideoType = null;
        // eventHandler
        com.velsalin.fireworklibrary.views.VideoViewFragment eventHandler = mEventHandler;
        java.lang.String videoCaption = null;
        // eventHandler.enableShare
        androidx.databinding.ObservableBoolean eventHandlerEnableShare = null;
        int videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE = 0;
        boolean videoVideoTypeOpenAuctionAd = false;
        boolean eventHandlerEnableShareGet = false;
        int eventHandlerEnableShareViewGONEViewVISIBLE = 0;
        java.lang.String videoCreatorUsernameSubstring1 = null;
        int videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE1 = 0;
        java.lang.String videoCreatorUsernameSubstringVideoVideoType1 = null;
        java.lang.String videoCreatorUsernameSubstringVideoVideoType1Substring1 = null;
        boolean videoVideoTypeFrameless = false;
        java.lang.String videoCreatorUsername = null;
        java.lang.String videoCreatorAvatarUrl = null;
        int videoVideoTypeFrameless0 = 0;

        // 0x1f is the union of every input bit (0x1, 0x2, 0x8, 0x10). When none is set, no value
        // is computed and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12: the video changed or a full rebind is pending.
            if ((dirtyFlags & 0x12L) != 0) {

                // A null video leaves caption, type and creator null, so both type checks stay
                // false. The ad-only view hides, title and avatar show, and the reveal container
                // hides.
                if (video != null) {
                    // read video.video_type
                    videoVideoType = video.getVideo_type();
                    // read video.caption
                    videoCaption = video.getCaption();
                    // read video.creator
                    videoCreator = video.getCreator();
                }


                // equalsIgnoreCase also matches mixed-case spellings of the same types; a null
                // type matches neither.
                if (videoVideoType != null) {
                    // read video.video_type.equalsIgnoreCase("open_auction_ad")
                    videoVideoTypeOpenAuctionAd = videoVideoType.equalsIgnoreCase("open_auction_ad");
                    // read video.video_type.equalsIgnoreCase("frameless")
                    videoVideoTypeFrameless = videoVideoType.equalsIgnoreCase("frameless");
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(videoVideoTypeOpenAuctionAd) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(videoVideoTypeFrameless) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A null creator leaves the username and avatar URL null, so displayCircularImage
                // receives a null URL.
                if (videoCreator != null) {
                    // read video.creator.username
                    videoCreatorUsername = videoCreator.getUsername();
                    // read video.creator.avatar_url
                    videoCreatorAvatarUrl = videoCreator.getAvatar_url();
                }
                    // read video.video_type.equalsIgnoreCase("open_auction_ad") ? View.GONE : View.VISIBLE
                    videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE = ((videoVideoTypeOpenAuctionAd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read video.video_type.equalsIgnoreCase("open_auction_ad") ? View.VISIBLE : View.GONE
                    videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE1 = ((videoVideoTypeOpenAuctionAd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read video.video_type.equalsIgnoreCase("frameless") ? View.VISIBLE : View.GONE
                    videoVideoTypeFrameless0 = ((videoVideoTypeFrameless) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // An empty username gives "" + "", the empty text. For
                // example, "alice" becomes "A" + "lice" = "Alice", with toUpperCase using the
                // default locale. A null username or creator gives null + null, the text
                // "nullnull".
                if (videoCreatorUsername != null) {
                    // read video.creator.username.substring(1)
                    videoCreatorUsernameSubstring1 = videoCreatorUsername.substring(Math.min(1, videoCreatorUsername.length()));
                    // read video.creator.username.substring(0, 1)
                    videoCreatorUsernameSubstringVideoVideoType1 = videoCreatorUsername.substring(0, Math.min(1, videoCreatorUsername.length()));
                }
                    // username with its first letter upper-cased
                    videoCreatorUsernameSubstringVideoVideoType1Substring1 = ((videoCreatorUsernameSubstringVideoVideoType1 != null) ? videoCreatorUsernameSubstringVideoVideoType1.toUpperCase() : null) + videoCreatorUsernameSubstring1;
            }
            // 0x19: share visibility depends on the enableShare value, on which handler is set, or
            // on a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                if (eventHandler != null) {
                    // read eventHandler.enableShare
                    eventHandlerEnableShare = eventHandler.getEnableShare();
                }
                // Runs even with null, so the previously watched ObservableBoolean is dropped when
                // the handler or its field changes. Registering the new one routes its changes to
                // onChangeEnableShare.
                updateRegistration(0, eventHandlerEnableShare);


                // A missing handler or enableShare counts as false, which hides share.
                if (eventHandlerEnableShare != null) {
                    // read eventHandler.enableShare.get()
                    eventHandlerEnableShareGet = eventHandlerEnableShare.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(eventHandlerEnableShareGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read eventHandler.enableShare.get() ? View.VISIBLE : View.GONE
                    eventHandlerEnableShareViewGONEViewVISIBLE = ((eventHandlerEnableShareGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full rebind. They carry no data, so changes to the
        // variables do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.back.setOnClickListener(mCallback2);
            this.cta.setOnClickListener(mCallback3);
            this.share.setOnClickListener(mCallback4);
        }
        // For an ad video, mboundView2 is VISIBLE and profilePicture and title are GONE; any other
        // type reverses that. revealContainer is VISIBLE only for frameless.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, videoCaption);
            this.mboundView2.setVisibility(videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE1);
            this.profilePicture.setVisibility(videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE);
            // Runs whatever the visibility, so the avatar is loaded even while profilePicture is
            // GONE for an ad.
            com.velsalin.fireworklibrary.adapters.ImageAdapter.displayCircularImage(this.profilePicture, videoCreatorAvatarUrl, null);
            this.revealContainer.setVisibility(videoVideoTypeFrameless0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoCreatorUsernameSubstringVideoVideoType1Substring1);
            this.title.setVisibility(videoVideoTypeOpenAuctionAdInt1Int0ViewGONEInt1ViewGONE);
        }
        // enableShare true gives VISIBLE; false or missing gives GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.share.setVisibility(eventHandlerEnableShareViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // video != null
        boolean videoJavaLangObjectNull = false;
        // eventHandler
        com.velsalin.fireworklibrary.views.VideoViewFragment eventHandler = mEventHandler;
        // video
        com.velsalin.fireworklibrary.Video video = mVideo;
        // video.web_share_url
        java.lang.String videoWebShareUrl = null;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler != null && video != null
        boolean eventHandlerJavaLangObjectNullVideoJavaLangObjectNull = false;



        // Handler and video are read from the fields at tap time, so a click uses the values last
        // set, not those last bound.
        switch(sourceId) {
            // cta tap: forwarded to onClickHandler when a handler is set.
            case 2: {
                // eventHandler
                eventHandler = mEventHandler;
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickHandler(callbackArg_0);
                }
                break;
            }
            // share tap: needs both handler and video. The URL passed is whatever getWeb_share_url
            // returns, possibly null.
            case 3: {
                // eventHandler
                eventHandler = mEventHandler;
                // video
                video = mVideo;



                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // video != null
                videoJavaLangObjectNull = (video) != (null);
                eventHandlerJavaLangObjectNullVideoJavaLangObjectNull = (eventHandlerJavaLangObjectNull) && (videoJavaLangObjectNull);
                if (eventHandlerJavaLangObjectNullVideoJavaLangObjectNull) {

                        // read video.web_share_url
                        videoWebShareUrl = video.getWeb_share_url();


                    eventHandler.share(callbackArg_0, videoWebShareUrl);
                }
                break;
            }
            // back tap: forwarded to onBackPressed when a handler is set.
            case 1: {
                // eventHandler
                eventHandler = mEventHandler;
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onBackPressed(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler.enableShare
        flag 1 (0x2L): video
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): eventHandler.enableShare.get() is false
        flag 6 (0x40L): eventHandler.enableShare.get() is true
        flag 7 (0x80L): video.video_type.equalsIgnoreCase("open_auction_ad") is false
        flag 8 (0x100L): video.video_type.equalsIgnoreCase("open_auction_ad") is true
        flag 9 (0x200L): video.video_type.equalsIgnoreCase("frameless") is false
        flag 10 (0x400L): video.video_type.equalsIgnoreCase("frameless") is true
        flag 11 (0x800L): video.video_type.equalsIgnoreCase("open_auction_ad") is false
        flag 12 (0x1000L): video.video_type.equalsIgnoreCase("open_auction_ad") is true
    flag mapping end*/
}
